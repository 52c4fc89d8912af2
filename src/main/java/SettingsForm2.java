/*
 * A settings form for an opponent name and four integers kept in GameState: ring map, ring zone,
 * rank map and rank zone. They are persisted to the "V6danhvong" record as one UTF string followed
 * by four ints, in that order. load() reads the record into GameState and then builds the single
 * form, so its fields show the loaded values. getInstance() returns null until load() has run. On
 * the save command, commandAction copies the fields back into GameState and persists them. Every
 * command then hands the display back to GameCanvas.instance.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class SettingsForm2 extends Form implements CommandListener {
  private static int[] array;
  private SettingsForm2(){
	// The constructor relies on array, which the static initializer has already filled.
	super("C\u00e0i \u0111\u1eb7t");
	nameField = new TextField("\u0110\u1ed1i th\u1ee7 l\u00e0", GameState.opponentName,
			array[0], array[1]);
	this.append(nameField);
	// The four numeric fields share array[2] and array[3] as their size and constraints, while the
	// name field uses array[0] and array[1].
	ringMapField = new TextField("Map l\u00f4i \u0111\u00e0i ", new StringBuffer().append(GameState.ringMap).toString(),
			array[2], array[3]);
	this.append(ringMapField);
	ringZoneField = new TextField("Khu l\u00f4i \u0111\u00e0i ", new StringBuffer().append(GameState.ringZone).toString(),
			array[2], array[3]);
	this.append(ringZoneField);
	rankMapField = new TextField("Map danh v\u1ecdng ", new StringBuffer().append(GameState.rankMap).toString(),
			array[2], array[3]);
	this.append(rankMapField);
	rankZoneField = new TextField("Khu danh v\u1ecdng ", new StringBuffer().append(GameState.rankZone).toString(),
			array[2], array[3]);
	this.append(rankZoneField);
	
	super.addCommand(saveCommand=new Command("\u0110\u1eb7t gi\u00e1 tr\u1ecb", array[4],
			array[5]));
	// The exit command is not kept in a field, so commandAction treats it as any command that is
	// not saveCommand.
	super.addCommand(new Command("Tho\u00e1t", array[2], array[5]));
	super.setCommandListener(this);
}

  public final void commandAction(Command command, Displayable displayable) {
    // If a field does not parse, the outer catch stops the save partway. Suppose ringZone is
    // empty: opponentName and ringMap are already updated, the later three values keep their old
    // ones, and nothing is written.
    if (isSameObject(command, this.saveCommand)) try {
        GameState.opponentName=nameField.getString().trim();
        GameState.ringMap=Integer.parseInt(ringMapField.getString());
        GameState.ringZone=Integer.parseInt(ringZoneField.getString());
        GameState.rankMap=Integer.parseInt(rankMapField.getString());
        GameState.rankZone=Integer.parseInt(rankZoneField.getString());

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
	        // This write order must match the read order in load().
	        dos.writeUTF(GameState.opponentName);
	        dos.writeInt(GameState.ringMap);
	        dos.writeInt(GameState.ringZone);
	        dos.writeInt(GameState.rankMap);
	        dos.writeInt(GameState.rankZone);
	        dos.flush();
	        baos.flush();
	        System.out.println("Save LDName="+GameState.opponentName+" ldMap="+GameState.ringMap+" ldKhu="+GameState.ringZone+
	        		" dvMap="+GameState.rankMap+" dvKhu="+GameState.rankZone);
	        Preferences.saveBytes("V6danhvong", baos.toByteArray());
          } catch (Exception e) {
            e.printStackTrace();
          }
      } catch (Exception e) {
        e.printStackTrace();
      }   
    // This runs after either command, and also after a failed parse or write.
    Display.getDisplay(AppHost.midlet).setCurrent(GameCanvas.instance);
    // Full-screen mode is turned back on or off from array[5].
    GameCanvas.instance.setFullScreenMode((array[5] != 0));
  }

  public static SettingsForm2 getInstance() {return instance;}

  private Command saveCommand;
  private TextField nameField;
  private TextField ringMapField;
  private TextField ringZoneField;
  private TextField rankMapField;
  private TextField rankZoneField;
  private static SettingsForm2 instance;

  public static void load() {
    try {
      ByteArrayInputStream is = new ByteArrayInputStream(Preferences.loadBytes("V6danhvong"));
      DataInputStream dis = new DataInputStream(is);
      	GameState.opponentName=dis.readUTF();
        GameState.ringMap = dis.readInt();
        GameState.ringZone = dis.readInt();
        GameState.rankMap = dis.readInt();
        GameState.rankZone = dis.readInt();
        dis.close();
        is.close();
        System.out.println("LDName="+GameState.opponentName+" ldMap="+GameState.ringMap+" ldKhu="+GameState.ringZone+
        		" dvMap="+GameState.rankMap+" dvKhu="+GameState.rankZone);
        
    } catch (Exception e) {
      // With a missing or short record, GameState keeps its defaults plus any values read before
      // the failure. The form is still built so that getInstance works.
      instance = new SettingsForm2();
      return;
    } 
    instance = new SettingsForm2();
  }

  /**
   * Commands are compared by reference, so only the stored saveCommand instance triggers a save.
   */
  private static boolean isSameObject(Object o1, Object o2) {
    return o1==o2;
  }

  static {
    // This fills array when the class initializes, before any constructor can index it.
    initConstants();
  }

  // values: 1024, 0 (ANY), 3, 2 (NUMERIC), 4 (OK), 1
  private static void initConstants() {
    array = new int[6];
    array[0] = ~0x7909 & 0x7d09;
    array[1] = (28 + 112 - 41 + 45 ^ 53 + 144 - 58 + 12) & (157 + 133 - 233 + 109 ^ 50 + 50 - -19 + 42 ^ -" ".length());
    array[2] = "   ".length();
    array[3] = "  ".length();
    array[4] = 0x5e ^ 0x5a;
    array[5] = " ".length();
  }

}
