package app.tables;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A panel with a scrolling text area that is revalidated on every caret move.
 */
public class EditorPanel extends JPanel {
    private final JTextArea textArea = new JTextArea();

    public EditorPanel() {
        super(new BorderLayout());
        textArea.addCaretListener(new CaretRevalidator(this, textArea));
        add(new JScrollPane(textArea), BorderLayout.CENTER);
    }

    public JTextArea getTextArea() {
        return textArea;
    }
}
