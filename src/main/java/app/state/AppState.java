/*
 * Holds one public static int counter, starting at 0, that any code in the process can read or
 * change.
 */
package app.state;

public class AppState {
    public static int counter = 0;
}
