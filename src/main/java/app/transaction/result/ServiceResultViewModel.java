/*
 * Picks the result screen after a service order from the type given at construction:
 * "agrochemical" and "drone_service" each get their own screen, and every other type gets the
 * default one. The title field starts empty and nothing here sets it.
 */
package app.transaction.result;

import androidx.databinding.ObservableField;

import app.data.ApiService;
import app.viewmodel.GenericDisposableViewModel;

import android.app.Application;

public final class ServiceResultViewModel extends GenericDisposableViewModel<ResultView> {
    private ObservableField<String> title;
    private final String type;

    public ServiceResultViewModel(Application application, ApiService apiService, String type) {
        this.type = type;
        this.title = new ObservableField("");
        new ObservableField<>("");

    }

    public final void submit() {
        // A switch on a String throws NullPointerException when type is null, so callers must pass
        // a value. The two named cases skip a missing view, while the default case calls the view
        // directly.
        switch (this.type) {
            case "agrochemical": {
                final ResultView resultView = this.getValue();
                if (resultView != null) {
                    resultView.showAgrochemicalResult();
                }
                break;
            }
            case "drone_service": {
                final ResultView resultView = this.getValue();
                if (resultView != null) {
                    resultView.showDroneResult();
                }
                break;
            }
            default:
                this.getValue().showDefaultResult();
        }
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }
}
