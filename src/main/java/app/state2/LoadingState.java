/*
 * Loading state. It has no equals override, so compare with the shared instance.
 */
package app.state2;

public final class LoadingState extends UiState {
    public static final LoadingState instance = new LoadingState();

    public LoadingState() {
        super(null);
    }
}
