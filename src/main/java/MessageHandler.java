import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads the server's messages and fills the state the screens read. Each message is a type and
 * a body (DataInput, big-endian; UTF is a u16 length and modified UTF-8):
 *
 *  type  message          body
 *  1     login refused    UTF reason
 *  2     characters       u8 n, n x (UTF name, int level, UTF description, byte role,
 *                         byte head, byte body, byte legs, byte weapon)
 *  3     alert            UTF text
 *  4     enter map        short map, byte zone, byte zone count, bool safe, UTF map name,
 *                         short width, short height (tiles), width x height tile flag bytes,
 *                         then the local player: int id, UTF name, byte role, byte head,
 *                         byte body, byte legs, short x, short y, int hp, int max hp,
 *                         int mp, int max mp, short level
 */
public final class MessageHandler implements InputListener {
    private final String account;
    private final String password;
    private final String server;

    public MessageHandler(String account, String password, String server) {
        this.account = account;
        this.password = password;
        this.server = server;
    }

    /** A message box with one button that closes it. */
    public static void alert(String text) {
        Clock.dialogPanel.setup(text, null, new Widget(Icons.ok, Clock.instance, 8882, null), null);
        Clock.activeDialog = Clock.dialogPanel;
    }

    public void onConnect() {
        Dispatcher.getInstance().login(account, password, server);
    }

    public void onError() {
        alert(Icons.connectFailed);
    }

    public void onTimeout() {
        Clock.mainScreen.show();
        alert(Icons.connectionLost);
    }

    public void onPacket(PacketBuffer packet) {
        DataInputStream in = packet.getDataInput();
        try {
            switch (packet.type) {
                case 1:
                    Settings.getInstance().reset();
                    alert(in.readUTF());
                    return;
                case 2:
                    readCharacters(in);
                    return;
                case 3:
                    alert(in.readUTF());
                    return;
                case 4:
                    readMap(in);
                    return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void readCharacters(DataInputStream in) throws IOException {
        SelectorScreen list = SelectorScreen.getInstance();
        list.labels = new String[3];
        list.values = new int[3];
        list.descriptions = new String[3];
        list.codes = new byte[3];
        list.leftIds = new int[3];
        list.midLeftIds = new int[3];
        list.midRightIds = new int[3];
        list.rightIds = new int[3];
        int count = in.readUnsignedByte();
        for (int i = 0; i < count; i++) {
            String name = in.readUTF();
            int level = in.readInt();
            String description = in.readUTF();
            if (i < 3) {
                list.labels[i] = name;
                list.values[i] = level;
                list.descriptions[i] = description;
                list.codes[i] = in.readByte();
                list.leftIds[i] = in.readByte();
                list.midLeftIds[i] = in.readByte();
                list.midRightIds[i] = in.readByte();
                list.rightIds[i] = in.readByte();
            }
        }
        list.hasSelection = true;
        list.selectedIndex = 0;
        Clock.closeDialog();
        list.show();
    }

    private static void readMap(DataInputStream in) throws IOException {
        int id = in.readShort();
        int zone = in.readByte();
        Config.zoneCount = in.readByte();
        Config.isSafeMap = in.readBoolean();
        String name = in.readUTF();
        int width = in.readShort();
        int height = in.readShort();
        byte[] flags = new byte[width * height];
        in.readFully(flags);
        World.reset(true);
        Config.setMap(id, zone, name, width, height, flags);
        Player self = Player.getInstance();
        readFigure(in, self);
        self.mp = in.readInt();
        self.maxMp = in.readInt();
        self.level = in.readShort();
        Clock.waiting = false;
        Clock.closeDialog();
        World.getInstance().show();
    }

    /** id, name, role, head, body, legs, x, y, hp, max hp. */
    private static void readFigure(DataInputStream in, Player p) throws IOException {
        p.id = in.readInt();
        p.name = in.readUTF();
        p.role = in.readByte();
        p.head = in.readByte();
        p.body = in.readByte();
        p.legs = in.readByte();
        p.x = p.goalX = in.readShort();
        p.y = p.goalY = in.readShort();
        p.hp = in.readInt();
        p.maxHp = in.readInt();
    }
}
