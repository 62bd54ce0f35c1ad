/*
 * Picks the result screen after a product purchase from the type given at construction:
 * "agrochemical" shows the agrochemical result, and any other type, including null, shows the
 * default one. The title field stays empty.
 */
package app.transaction.result;

import androidx.databinding.ObservableField;

import app.viewmodel.GenericDisposableViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ProductResultViewModel extends GenericDisposableViewModel<ResultView> {

    private final String type;
    private final ObservableField<String> title;

    public ProductResultViewModel(String type) {
        this.type = type;
        this.title = new ObservableField<>("");
        new ObservableField<>("");

    }

    public final void submit() {
        if (Intrinsics.areEqual(this.type, "agrochemical")) {
            ResultView resultView = this.getValue();
            // In the agrochemical case a missing view is skipped without effect, while the default
            // branch calls the view directly and so needs one attached.
            if (resultView != null) {
                resultView.showAgrochemicalResult();
            }
        } else {
            this.getValue().showDefaultResult();
        }
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }
}
