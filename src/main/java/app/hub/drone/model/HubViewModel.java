/*
 * Exposes observable visibility values for the empty, error and loading states, plus a message,
 * through getters for data binding. Nothing here creates the fields, so each stays null until it
 * is assigned from outside.
 */
package app.hub.drone.model;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

public final class HubViewModel extends ViewModel {
    public ObservableInt emptyVisibility;
    public ObservableInt errorVisibility;
    public ObservableInt loadingVisibility;
    public ObservableField<String> message;

    public final ObservableInt getEmptyVisibility() {
        return this.emptyVisibility;
    }

    public final ObservableInt getErrorVisibility() {
        return this.errorVisibility;
    }

    public final ObservableInt getLoadingVisibility() {
        return this.loadingVisibility;
    }

    public final ObservableField<String> getMessage() {
        return this.message;
    }
}
