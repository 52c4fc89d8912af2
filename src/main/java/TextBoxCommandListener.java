/*
 * Handles commands from a text box edited for an InputField. Only a command whose label equals
 * Icons.ok copies the box's text into the owner. Every command then puts GameCanvas.instance back
 * on the MIDlet's display and sets its full-screen mode from intConstants[0]. The same value is
 * stored in owner.fullScreen so the field's flag matches the canvas.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

public final class TextBoxCommandListener implements CommandListener
{
    private InputField owner;
    private final TextBox textBox;
    private static int[] intConstants;

    static {
        initConstants();
    }

    private static void initConstants() {
        TextBoxCommandListener.intConstants = new int[1];
        TextBoxCommandListener.intConstants[0] = " ".length();
    }

    public final void commandAction(final Command cmd, final Displayable disp) {
        // Labels are compared by string equality, so any command labelled like Icons.ok counts as
        // confirming.
        if (isNonZero(cmd.getLabel().equals(Icons.ok) ? 1 : 0)) {
            this.owner.setText(this.textBox.getString());
        }

        // This runs for every command, so leaving the box by any command always returns to the
        // canvas.
        Display.getDisplay(AppHost.midlet).setCurrent(GameCanvas.instance);
        GameCanvas.instance.setFullScreenMode(TextBoxCommandListener.intConstants[0] != 0);
        this.owner.fullScreen = (TextBoxCommandListener.intConstants[0] != 0);
    }

    TextBoxCommandListener(InputField owner, final TextBox text) {
        this.owner = owner;
        this.textBox = text;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }
}
