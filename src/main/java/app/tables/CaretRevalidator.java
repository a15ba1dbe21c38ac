/*
 * Makes the text area lay itself out again on every caret move, by calling revalidate on the
 * editor for each caret event.
 */
package app.tables;

import javax.swing.JTextArea;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class CaretRevalidator implements CaretListener {
    private final JTextArea editor;
    private final EditorPanel owner;

    CaretRevalidator(EditorPanel owner, JTextArea editor) {
        super();
        this.owner = owner;
        this.editor = editor;
    }

    public void caretUpdate(CaretEvent evt) {
        editor.revalidate();
    }
}
