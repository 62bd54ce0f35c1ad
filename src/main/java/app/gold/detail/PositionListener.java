/*
 * Callback that receives the index of a position the user selected.
 */
package app.gold.detail;

public interface PositionListener {
    void onPositionSelected(int position);
}
