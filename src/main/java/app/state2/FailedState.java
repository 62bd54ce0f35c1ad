/*
 * Failed state. It has no equals override, so compare with the shared instance.
 */
package app.state2;

public final class FailedState extends UiState {
    public static final FailedState instance = new FailedState();

    public FailedState() {
        super(null);
    }
}
