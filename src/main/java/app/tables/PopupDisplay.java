package app.tables;

import java.awt.EventQueue;

import javax.swing.JPopupMenu;

/**
 * Shows popup menus on the editor view whose mouse event is being dispatched.
 */
final class PopupDisplay {
    private PopupDisplay() {
    }

    /** Shows the popup at the world point (x, y) of that view. */
    static void show(JPopupMenu popup, double x, double y) {
        EditorContext view = (EditorContext) EventQueue.getCurrentEvent().getSource();
        popup.show(view, view.toViewX(x), view.toViewY(y));
    }
}
