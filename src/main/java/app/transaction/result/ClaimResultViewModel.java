/*
 * Picks the result screen after a transaction from the string given at construction: exactly
 * "transaction_claim" calls showClaimResult, and anything else, including null, calls
 * showDefaultResult. Intrinsics.areEqual tolerates a null string, but the view returned by
 * getValue must be non-null when submit runs.
 */
package app.transaction.result;

import androidx.databinding.ObservableField;

import app.viewmodel.GenericDisposableViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ClaimResultViewModel extends GenericDisposableViewModel<ResultView> {

    private final String resultTransaction;
    private final ObservableField<String> title;

    public ClaimResultViewModel(String resultTransaction) {
        this.resultTransaction = resultTransaction;

        this.title = new ObservableField<>("");
        new ObservableField("");
    }

    public final void submit() {
        if (Intrinsics.areEqual(this.resultTransaction, "transaction_claim")) {
            this.getValue().showClaimResult();
        } else {
            this.getValue().showDefaultResult();
        }
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }

}
