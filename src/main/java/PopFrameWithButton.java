import java.awt.Button;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * PopFrame that comes with the button that opens it: the button shows the frame and brings it
 * to front.
 */
class PopFrameWithButton extends PopFrame {
    /**
     * Created here but not placed; the caller adds it to its own layout through getPopFrameButton.
     */
    private Button popFrameButton;

    public PopFrameWithButton(String title, boolean resizable, String buttonLabel) {
        super(title, resizable);
        popFrameButton = new Button(buttonLabel);
        popFrameButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                setVisible(true);
                // Raises a frame that is already visible but behind other windows, where
                // setVisible alone changes nothing.
                toFront();
            }
        });
    }

    public Button getPopFrameButton() {
        return popFrameButton;
    }

    /**
     * Applies what the frame's fields hold; the subclasses that have fields override it.
     */
    protected void processInput() {
    }

    /**
     * Adds, at the bottom, a button that applies the fields and one that hides the frame.
     */
    protected void addApplyCloseButtons() {
        Panel buttons = new Panel();
        Button apply = new Button("Actualizar");
        apply.addActionListener(new ProcessInputListener(this));
        buttons.add(apply);
        Button close = new Button("Cerrar");
        close.addActionListener(new CloseButtonListener(this));
        buttons.add(close);
        // The "South" constraint puts the panel at the bottom only under a BorderLayout.
        add("South", buttons);
    }
}
