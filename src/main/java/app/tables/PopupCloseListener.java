package app.tables;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Reports the close of a popup menu to its graph edit mode: the release that ends the press went
 * to the menu, so the mode's drag is cancelled here.
 */
class PopupCloseListener implements PopupMenuListener {
    private final GraphEditMode mode;

    PopupCloseListener(GraphEditMode mode) {
        this.mode = mode;
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        mode.cancelDrag();
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        // only the close is reported
    }

    public void popupMenuCanceled(PopupMenuEvent e) {
        // a cancelled menu also becomes invisible, which is reported
    }
}
