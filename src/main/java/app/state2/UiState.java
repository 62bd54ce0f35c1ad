/*
 * Abstract common parent of the loading, failed and data-loaded states.
 */
package app.state2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UiState {
    public UiState() {
    }

    public UiState(DefaultConstructorMarker marker) {
        this();
    }
}
