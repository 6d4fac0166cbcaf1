/*
 * Callback that hands a picked row index from a list to the object that owns that list.
 */
package app.navbar.listener;

public interface PositionListener {
    void onPositionSelected(int position);
}
