/*
 * Keeps an editable string that is drawn on the canvas and can change in two ways. handleKey
 * applies key codes the owner forwards. onAction, reached from its Widget or from a tap inside the
 * box in update, replaces the display with a native TextBox holding the current text and sets
 * fullScreen false. TextBoxCommandListener receives that TextBox's commands. The constraints given
 * to setMode go to the TextBox and also decide whether draw masks the text.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * A one-line text field drawn on the canvas. The keys its owner passes on type into it; its button
 * (or a tap on it) opens the phone's TextBox to edit it.
 */
public final class InputField implements ActionHandler {
    public int x;
    public int y;
    public int width;
    public int height;
    public String label = "";
    public boolean editable = true;
    public boolean focused;
    /** False while the native TextBox is shown in place of the canvas. */
    public boolean fullScreen = true;
    public final Widget control;
    private String text = "";
    private int mode = TextField.ANY;

    public InputField() {
        // The widget's action routes back to this field's onAction, with 1 as its action id.
        control = new Widget(Icons.editLabel, this, 1, null);
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /** The TextField constraints the native editor uses. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void update() {
        // Opens the editor only for a focused field, and only on a released click inside its box.
        if (focused && Clock.pointerReleased && Clock.pointerClicked && Clock.isPointerIn(x, y, width, height)) {
            onAction(control.actionId, null);
        }
    }

    public void handleKey(int key) {
        if (!editable) {
            return;
        }
        // Codes 8 and -8 both delete the last character; on empty text nothing happens.
        if (key == 8 || key == -8) {
            if (text.length() > 0) {
                text = text.substring(0, text.length() - 1);
            }
        } else if (key >= 32) {
            text += (char) key;
        }
    }

    public void onAction(int id, Object tag) {
        if (!editable) {
            return;
        }
        // Caps the editor at 256 characters; a current text longer than that makes the TextBox
        // constructor throw IllegalArgumentException.
        TextBox box = new TextBox(label, text, 256, mode);
        box.addCommand(new Command(Icons.ok, Command.OK, 1));
        box.addCommand(new Command(Icons.backLabel, Command.BACK, 1));
        box.setCommandListener(new TextBoxCommandListener(this, box));
        fullScreen = false;
        Display.getDisplay(AppHost.midlet).setCurrent(box);
    }

    public void draw(ScaledGraphics g) {
        g.setColor(focused ? 0xFFFFFF : 0xB0B0B0);
        g.fillRectangle(x, y, width, height);
        g.setColor(GuiDrawer.bottomTexture);
        g.drawRectangle(x, y, width, height);
        String shown = text;
        // With PASSWORD set, one asterisk is drawn per character.
        if ((mode & TextField.PASSWORD) != 0) {
            shown = "";
            for (int i = 0; i < text.length(); i++) {
                shown += "*";
            }
        }
        // The clip keeps long text inside the box; it is then reset to the full screen, which
        // replaces any clip the caller had set.
        g.setClip(x, y, width, height);
        // Align 0 draws from the left, and colour 0 is black.
        Fonts.textFont.drawString(g, shown, x + 3, y + 2, 0, 0);
        g.setClip(0, 0, Clock.screenWidth, Clock.screenHeight);
    }
}
