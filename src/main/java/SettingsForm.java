/*
 * LCDUI form that edits three bot settings kept in GameState: a maximum and minimum xu and a
 * controller name. loadSettings reads them from the Setting_Bot preference record as two ints and
 * a UTF string. Save parses the fields, writes the same three values in the same order, stores the
 * bytes and shows a confirmation. Every command path ends by returning the display to the game
 * canvas. If parsing fails partway, GameState may already hold some of the new values.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public class SettingsForm extends Form implements CommandListener {

    private TextField maxField;
    private TextField controlField;
    private TextField minField;
    /**
     * Used as TextField maximum sizes and input constraints and as Command types and priorities in
     * the constructor.
     */
    private static int[] constants;
    private Command saveCommand;

    static {
        initConstants();
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isSame(Object left, Object right) {
        return left == right;
    }

    private static void initConstants() {
        constants = new int[6];
        constants[0] = 85 + 96 - 169 + 121 ^ 7 + 42 - -84 + 7;
        constants[1] = "  ".length();
        constants[2] = ~0x2500 & 0xf673f;
        constants[3] = (159 + 5 - 47 + 99 ^ 34 + 90 - 38 + 45)
                & (239 + 244 - 477 + 240 ^ 28 + 119 - 116 + 142 ^ -" ".length());
        constants[4] = 7 + 36 - -60 + 80 ^ 53 + 76 - 49 + 99;
        constants[5] = 0x4f ^ 0 ^ (3 ^ 0x4b);
    }

    /**
     * Without a stored record GameState is left as is. A short or corrupt record fails mid-read
     * and returns, keeping the fields read so far; for example, a record with only two ints
     * updates maxXu and minXu and keeps the old name.
     */
    static void loadSettings() {
        byte[] data;
        if (isNotNull(data = Preferences.loadBytes("Setting_Bot"))) {
            ByteArrayInputStream input = new ByteArrayInputStream(data);
            DataInputStream dataIn = new DataInputStream(input);

            try {
                GameState.maxXu = dataIn.readInt();
                GameState.minXu = dataIn.readInt();
                GameState.controllerName = dataIn.readUTF();
                dataIn.close();
                input.close();
            } catch (Exception ex) {
                return;
            }
            "".length();
            if ((0x3f ^ 0x3b) <= "   ".length()) {
                return;
            }
        }
    }

    /**
     * Only the save command writes anything; Cancel and any other command go straight to the final
     * line that shows the canvas.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (isSame(command, this.saveCommand)) {
            OutputStream output = new ByteArrayOutputStream();
            DataOutputStream dataOut = new DataOutputStream(output);

            try {
                // Values go into GameState before anything is written, so a bad minimum after a
                // good maximum leaves maxXu changed but nothing saved.
                GameState.maxXu = Integer.parseInt(this.maxField.getString());
                GameState.minXu = Integer.parseInt(this.minField.getString());
                GameState.controllerName = this.controlField.getString();
                // Write order must match the read order in loadSettings: max, min, then name.
                dataOut.writeInt(GameState.maxXu);
                dataOut.writeInt(GameState.minXu);
                dataOut.writeUTF(GameState.controllerName);
                dataOut.flush();
                output.flush();
                Preferences.saveBytes("Setting_Bot", ((ByteArrayOutputStream) output).toByteArray());
                World.showMessage("Lưu cài đặt thành công");
            } catch (Exception ex) {
                Display.getDisplay(AppHost.midlet).setCurrent(GameCanvas.getInstance());
                return;
            }

            "".length();
            if ("  ".length() > "  ".length()) {
                return;
            }
        }

        Display.getDisplay(AppHost.midlet).setCurrent(GameCanvas.getInstance());
    }

    public SettingsForm() {
        super("Cài đặt");

        // Fields are prefilled from GameState when the form is built, so later changes to
        // GameState do not show in an existing form.
        this.append(this.maxField = new TextField("Xu max", String.valueOf(GameState.maxXu), constants[0], constants[1]));
        "".length();
        this.append(this.minField = new TextField("Xu min", String.valueOf(GameState.minXu), constants[0], constants[1]));
        "".length();
        this.append(this.controlField = new TextField("Ingame điều khiển", GameState.controllerName, constants[2], constants[3]));
        "".length();
        this.addCommand(this.saveCommand = new Command("Save", constants[4], constants[3]));
        this.addCommand(new Command("Cancel", constants[5], constants[3]));
        this.setCommandListener(this);
    }

    public void show() {
        Display.getDisplay(AppHost.midlet).setCurrent(this);
    }
}
