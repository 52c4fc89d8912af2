/*
 * Reads the server's messages into the shared game state and handles the connection's callbacks.
 * MainScreen creates one with the typed account, password and address; onConnect sends the login
 * with them, onError only alerts, and onTimeout returns to the login screen before alerting.
 * onPacket dispatches on the packet type and reads the body in the order of the table below,
 * writing into World, Player, Config, CodeTables and the screens' fields. Several types rely on
 * earlier ones: mob images and mob lists need the mob kind from type 6, and mob or player updates
 * need the figure already added. Every packet, handled or not, ends with GameState.packetHandled.
 */
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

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
 *                         then the local player: FIGURE, int mp, int max mp, short level
 *  5     figure           byte what (0 player, 1 NPC), FIGURE
 *  6     mob template     short kind, UTF name, byte range, byte pattern, byte speed, byte frames
 *  7     mob              short id, short kind, int hp, int max hp, short x, short y, byte rank (2 a boss)
 *  8     move             int id, short x, short y (a player)
 *  9     remove           byte what (0 player, 1 NPC, 2 mob, 3 ground item), int id
 *  10    hp               byte what (0 player, 2 mob), int id, int hp, int attacker (-1 none)
 *  11    ground item      int id, short template, short x, short y, UTF name
 *  12    bag              u8 slots, int coins, u8 n, n x ITEM, u8 m, m x ITEM (the worn items,
 *                         each in the slot of its kind; its bag slot is the one it takes when
 *                         taken off)
 *  13    mob images       short kind, u8 n, n x (int length, PNG bytes; 0 for no art)
 *  14    zone             byte zone
 *  15    mob attacks      short mob, int player
 *  16    chat             byte tab kind (2 private), UTF sender, UTF text
 *  17    notice           UTF text, on the banner at the top
 *  18    hint             UTF text, on the hint banner
 *  19    speech           UTF text, in a bubble
 *  20    SMS request      UTF text, short number; the result comes back as action 88827 or 88828
 *  21    URL request      UTF address
 *  22    effect           byte what (0 player, 2 mob), int id, short effect, byte style:
 *                         0 skill effect on it, 1 sprite, 2 homing missile, 3 lightning, 4 swarm
 *  23    effect data      short effect, the layout of SkillEffect.parseData
 *  24    effect image     short effect, PNG bytes
 *  25    skills           u8 n, n x (short template, byte type: 1 attack, 2 buff, 3 heal, 4 revive,
 *                         short effect, int cooldown ms, short reach x, short reach y, byte targets)
 *  26    quest            short quest, byte step, byte steps, short NPC map, byte NPC id
 *  27    party            u8 n, n x int player id (the local player's among them)
 *  28    experience       long exp, long other exp, int PK points, short level, byte class
 *  29    experience table u8 n, n x long (the experience of each level)
 *  30    figure state     int player id, byte state (14 dead), byte PK type
 *  31    trade opened     int partner id
 *  32    partner locked
 *  33    trade closed
 *  34    leader           int player id: the player to follow (quest 17)
 *  35    zone players     u8 n, n x int (players in each zone)
 *  36    upgrade          byte level: the upgraded item's level; its materials are used
 *
 * ITEM is byte slot, short template, byte kind, byte category, int count, UTF name, byte level.
 * FIGURE is int id, UTF name, byte role, byte head, byte body, byte legs, short x, short y,
 * int hp, int max hp.
 */
public final class MessageHandler implements InputListener {
    /**
     * Held only to send the login once the connection is open.
     */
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
        // One ok button, whose action id 8882 goes to Clock.instance; setting activeDialog puts
        // the box over the current screen.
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
        // The login screen is shown first so the alert sits over it.
        Clock.mainScreen.show();
        alert(Icons.connectionLost);
    }

    public void onPacket(PacketBuffer packet) {
        DataInputStream in = packet.getDataInput();
        try {
            switch (packet.type) {
                case 1:
                    // Settings are reset before the reason is shown.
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
                case 5:
                    readFigureAdd(in);
                    return;
                case 6:
                    readTemplate(in);
                    return;
                case 7:
                    readMob(in);
                    return;
                case 8:
                    Player p = World.findPlayer(in.readInt());
                    if (p != null) {
                        // Only the goal is set; the current position is not changed here.
                        p.goalX = in.readShort();
                        p.goalY = in.readShort();
                    }
                    return;
                case 9:
                    // Java evaluates arguments left to right, so the reads follow the body's field
                    // order here and in the other calls that read inline.
                    remove(in.readByte(), in.readInt());
                    return;
                case 10:
                    readHp(in.readByte(), in.readInt(), in.readInt(), in.readInt());
                    return;
                case 11:
                    World.groundItems.addElement(new GroundItem(in.readInt(), in.readShort(), in.readShort(), in.readShort(), in.readUTF()));
                    return;
                case 12:
                    readBag(in);
                    return;
                case 13:
                    readImages(in);
                    return;
                case 14:
                    World.reset(true);
                    // The world is cleared before the zone is loaded on a separate thread.
                    new Thread(new IndexedLoadTask(in.readByte())).start();
                    return;
                case 16:
                    ChatPanel.receive(in.readByte(), in.readUTF(), in.readUTF());
                    return;
                case 17:
                    NoticeQueue.addMessage(in.readUTF(), 40, Fonts.defaultFont);
                    return;
                case 18:
                    Pointer.showText(in.readUTF());
                    return;
                case 19:
                    SpeechBubble.current = new SpeechBubble(in.readUTF());
                    return;
                case 20:
                    TextUtil.sendSms(in.readUTF(), in.readShort());
                    return;
                case 21:
                    TextUtil.openUrl(in.readUTF());
                    return;
                case 22:
                    readEffect(in.readByte(), in.readInt(), in.readShort(), in.readByte());
                    return;
                case 23:
                    // rest takes every byte left in the packet, which is the effect's data.
                    EffectCache.getItem(in.readShort()).parseData(rest(in));
                    return;
                case 24:
                    EffectCache.loadEffect(in.readShort(), rest(in));
                    return;
                case 25:
                    readSkills(in);
                    return;
                case 26:
                    Player.getInstance().taskId = in.readShort();
                    Player.getInstance().taskStep = in.readByte();
                    Player.getInstance().taskSteps = in.readByte();
                    Player.getInstance().taskNpcMap = in.readShort();
                    Player.getInstance().taskNpcId = in.readByte();
                    return;
                case 27:
                    // The party list is rebuilt from scratch; a member's icon is the local player
                    // when the id matches, otherwise the looked-up figure, which can be null.
                    World.items.removeAllElements();
                    for (int n = in.readUnsignedByte(); n > 0; n--) {
                        Item member = new Item(in.readInt());
                        member.icon = member.id == Player.getInstance().id ? Player.getInstance() : World.findPlayer(member.id);
                        World.items.addElement(member);
                    }
                    return;
                case 28:
                    Player self = Player.getInstance();
                    self.exp = in.readLong();
                    self.altExp = in.readLong();
                    self.pkPoint = in.readInt();
                    self.level = in.readShort();
                    self.classId = in.readByte();
                    return;
                case 29:
                    // Levels fill expTable from index 0; the table's size is the one World gives
                    // it.
                    for (int n = in.readUnsignedByte(), i = 0; i < n; i++) {
                        World.expTable[i] = in.readLong();
                    }
                    return;
                case 30:
                    Player figure = World.findPlayer(in.readInt());
                    if (figure != null) {
                        figure.state = in.readByte();
                        figure.pkMode = in.readByte();
                    }
                    return;
                case 31:
                    // waitCount becomes 0 when a trade opens and 1 when the partner locks.
                    World.getInstance().waitCount = 0;
                    World.tradeOpen = true;
                    return;
                case 32:
                    World.getInstance().waitCount = 1;
                    return;
                case 33:
                    World.tradeOpen = false;
                    return;
                case 34:
                    Player.getInstance().leader = World.findPlayer(in.readInt());
                    return;
                case 35:
                    int[] counts = new int[in.readUnsignedByte()];
                    for (int i = 0; i < counts.length; i++) {
                        counts[i] = in.readInt();
                    }
                    World.getInstance().zonePlayerCounts = counts;
                    return;
                case 36:
                    if (World.upgradingItem != null) {
                        // The upgraded item's new level goes into its position field.
                        World.upgradingItem.position = in.readByte();
                    }
                    // The used materials are dropped by replacing the array with 18 empty slots.
                    World.upgradeMaterials = new Offer[18];
                    return;
                // Placed after 36 in the source, this case is still reached by its type.
                case 15:
                    CodeTables mob = World.findMob(in.readShort());
                    Player target = World.findPlayer(in.readInt());
                    if (mob != null && target != null) {
                        mob.configure(target);
                    }
                    return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs after every return in the switch, after an IOException, and for types that
            // match no case.
            GameState.packetHandled();
        }
    }

    private static void readCharacters(DataInputStream in) throws IOException {
        SelectorScreen list = SelectorScreen.getInstance();
        // The arrays are replaced each time, so a shorter list leaves no names from an earlier
        // one.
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
            // At most three characters are kept.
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
        // The list opens with the first character selected, after any open dialog is closed.
        list.hasSelection = true;
        list.selectedIndex = 0;
        Clock.closeDialog();
        list.show();
    }

    /** A new map: its figures are dropped at once, its tiles are built by CleanupTask. */
    private static void readMap(DataInputStream in) throws IOException {
        // The loading flag is set before the map's fields are read.
        Clock.loading = true;
        Config.mapId = in.readShort();
        Config.zoneId = in.readByte();
        Config.zoneCount = in.readByte();
        Config.safeMap = in.readBoolean();
        Config.mapName = in.readUTF();
        int width = in.readShort();
        int height = in.readShort();
        // One flag byte per tile, row after row: a 40 by 30 map carries 1200 bytes.
        byte[] flags = new byte[width * height];
        in.readFully(flags);
        Config.receive(width, height, flags);
        // The old map's figures are dropped before the local player is read into the same Player
        // instance.
        World.reset(true);
        Player self = Player.getInstance();
        readFigure(in, self);
        self.mp = in.readInt();
        self.maxMp = in.readInt();
        self.level = in.readShort();
        // Tile building for the map id runs on a separate thread.
        new Thread(new CleanupTask(Config.mapId)).start();
    }

    private static void readFigureAdd(DataInputStream in) throws IOException {
        // Byte 0 adds a player; any other value is read as an NPC.
        if (in.readByte() == 0) {
            Player p = new Player();
            readFigure(in, p);
            World.players.addElement(p);
            return;
        }
        CellInfo cell = new CellInfo();
        Player figure = new Player();
        readFigure(in, figure);
        cell.kind = figure.role;
        cell.leftFrame = figure.head;
        cell.middleFrame = figure.body;
        cell.rightFrame = figure.legs;
        cell.text = figure.name;
        // The table of cells grows by one: with three cells the new array has four and the NPC
        // uses index 3.
        CellInfo[] cells = new CellInfo[CellSprite.cells == null ? 1 : CellSprite.cells.length + 1];
        if (CellSprite.cells != null) {
            System.arraycopy(CellSprite.cells, 0, cells, 0, cells.length - 1);
        }
        cells[cells.length - 1] = cell;
        CellSprite.cells = cells;
        CellSprite npc = new CellSprite(0, figure.x, figure.y, cells.length - 1);
        npc.id = figure.id;
        npc.name = figure.name;
        // Goal equals position, so the NPC starts out standing.
        npc.goalX = npc.x;
        npc.goalY = npc.y;
        World.cellSprites.addElement(npc);
    }

    /** A mob kind: its frames are shown in order, two while it walks. */
    private static void readTemplate(DataInputStream in) throws IOException {
        SpriteInfo kind = new SpriteInfo();
        int id = in.readShort();
        // The kind number is also kept in the duration field, cut to a short.
        kind.duration = (short) id;
        kind.name = in.readUTF();
        kind.type = in.readByte();
        kind.originX = in.readByte();
        kind.originY = in.readByte();
        int frames = in.readByte();
        kind.palette = new byte[] {0, 1};
        // Both rows list the frames 0 to frames-1 in order.
        kind.frameData = new byte[2][frames];
        for (int i = 0; i < frames; i++) {
            kind.frameData[0][i] = kind.frameData[1][i] = (byte) i;
        }
        // The slot is indexed by kind, so a later template of the same kind replaces it.
        CodeTables.entries[id] = kind;
    }

    private static void readMob(DataInputStream in) throws IOException {
        short id = in.readShort();
        int kind = in.readShort();
        int hp = in.readInt();
        int maxHp = in.readInt();
        short x = in.readShort();
        short y = in.readShort();
        byte rank = in.readByte();
        CodeTables mob = new CodeTables(id, false, false, false, false, false, kind, 0, hp, 0, maxHp, x, y, (byte) 5, rank, rank == 2, false);
        World.mobs.addElement(mob);
        // Any rank above 0 gets an off-screen marker; rank 2 also sets the boss flag.
        if (rank > 0) {
            MarkerLayer.add(mob);
        }
    }

    private static void remove(byte what, int id) {
        if (what == 2) {
            CodeTables mob = World.findMob(id);
            World.mobs.removeElement(mob);
            MarkerLayer.remove(mob);
        } else if (what == 3) {
            // Walking backwards keeps removals from skipping the next item, and every item with
            // the id goes.
            for (int i = World.groundItems.size() - 1; i >= 0; i--) {
                if (((GroundItem) World.groundItems.elementAt(i)).id == id) {
                    World.groundItems.removeElementAt(i);
                }
            }
        } else {
            // Players and NPCs are both removed from both lists by the figure that findPlayer
            // returns.
            Player p = World.findPlayer(id);
            World.players.removeElement(p);
            World.cellSprites.removeElement(p);
        }
    }

    /** A mob that is hit reels, and falls when its HP is gone; a player at 0 is dead. */
    private static void readHp(byte what, int id, int hp, int attacker) {
        // The attacker is the local player when the ids match, otherwise the figure found by id.
        Player by = attacker == Player.getInstance().id ? Player.getInstance() : World.findPlayer(attacker);
        if (what == 2) {
            CodeTables mob = World.findMob(id);
            if (mob == null) {
                return;
            }
            mob.backing = by;
            // Lower but positive HP wakes the mob: 80 down to 50 is a hit, and 50 up to 80 only
            // sets the value.
            if (hp <= 0) {
                mob.reset();
            } else {
                boolean hit = hp < mob.hp;
                mob.hp = hp;
                if (hit) {
                    mob.wake();
                }
            }
            return;
        }
        Player p = id == Player.getInstance().id ? Player.getInstance() : World.findPlayer(id);
        if (p != null) {
            if (hp < p.hp) {
                // The damage is the drop in HP: 100 down to 70 passes 30.
                p.receiveAttack(p.hp - hp, 0, false, (short) 0);
            }
            p.hp = hp;
            // State 14 marks the dead, as the table above says; any positive HP gives state 0.
            p.state = hp <= 0 ? 14 : 0;
            p.isDead = hp <= 0;
        }
    }

    private static void readBag(DataInputStream in) throws IOException {
        // The bag size is the server's slot count, and each item goes into the slot it names.
        Offer[] bag = new Offer[in.readUnsignedByte()];
        Player.getInstance().coins = in.readInt();
        for (int i = in.readUnsignedByte(); i > 0; i--) {
            Offer item = readItem(in);
            bag[item.slot] = item;
        }
        Player.getInstance().bagItems = bag;
        Offer[] worn = Player.getInstance().equippedItems;
        // The worn array is cleared in place, not replaced, and is then filled by each item's
        // kind.
        for (int i = 0; i < worn.length; i++) {
            worn[i] = null;
        }
        for (int i = in.readUnsignedByte(); i > 0; i--) {
            Offer item = readItem(in);
            worn[item.info.kind] = item;
        }
        // The potion count is taken again from the new bag.
        World.potionCount = Player.countItem(16);
    }

    private static Offer readItem(DataInputStream in) throws IOException {
        Offer item = new Offer();
        item.slot = in.readByte();
        short template = in.readShort();
        byte kind = in.readByte();
        byte category = in.readByte();
        item.count = in.readInt();
        String name = in.readUTF();
        item.position = in.readByte();
        // A template not yet known is registered with the fields just read, so later lookups find
        // the same definition.
        item.info = ItemRegistry.findById(template);
        if (item.info == null) {
            item.info = new ItemDef(template, kind, category, name, "", (byte) 0, (short) 0, (short) 0, true);
            ItemRegistry.register(item.info);
        }
        return item;
    }

    /** The frames of a mob kind; a frame with no art is the blank placeholder. */
    private static void readImages(DataInputStream in) throws IOException {
        int kind = in.readShort();
        Image[] images = new Image[in.readUnsignedByte()];
        for (int i = 0; i < images.length; i++) {
            byte[] png = new byte[in.readInt()];
            in.readFully(png);
            // An empty image stands for no art and takes the blank image; the kind must already
            // have come in a type 6 message.
            images[i] = png.length == 0 ? Draw.getImage(-1) : Draw.createImage(png);
        }
        CodeTables.entries[kind].images = images;
    }

    /** The local player's skills; the first attack skill is the one the bot uses. */
    private static void readSkills(DataInputStream in) throws IOException {
        Player self = Player.getInstance();
        self.skills.removeAllElements();
        // Cleared first so the choice below picks from the new list only.
        AutoMode.currentSkill = null;
        for (int n = in.readUnsignedByte(); n > 0; n--) {
            Actor skill = new Actor();
            skill.template = new MonsterTemplate();
            // The template number is cut to a byte; skillEffects is indexed by kind & 0xFF, so
            // kind 200, stored as -56, is still index 200.
            skill.template.kind = (byte) in.readShort();
            skill.id = skill.template.kind;
            skill.template.level = in.readByte();
            skill.template.index = in.readShort();
            skill.delay = in.readInt();
            skill.height = in.readShort();
            skill.posY = in.readShort();
            skill.maxTargets = in.readByte();
            World.skillEffects[skill.template.kind & 0xFF] = (short) skill.template.index;
            self.skills.addElement(skill);
            // The level field holds the skill type, so the first skill of type 1, attack, becomes
            // the bot's skill.
            if (AutoMode.currentSkill == null && skill.template.level == 1) {
                AutoMode.currentSkill = skill;
            }
        }
    }

    private static byte[] rest(DataInputStream in) throws IOException {
        // available() gives the bytes left in the packet's body.
        byte[] bytes = new byte[in.available()];
        in.readFully(bytes);
        return bytes;
    }

    /** An effect on a mob or a player; missiles and lightning fly to it from the local player. */
    private static void readEffect(byte what, int id, short effect, byte style) {
        WidgetContainer target;
        int x;
        int y;
        if (what == 2) {
            CodeTables mob = World.findMob(id);
            target = mob;
            // Effects aim 10 above a mob's position and 20 above a player's.
            x = mob == null ? 0 : mob.posX;
            y = mob == null ? 0 : mob.posY - 10;
        } else {
            Player p = id == Player.getInstance().id ? Player.getInstance() : World.findPlayer(id);
            target = p;
            x = p == null ? 0 : p.x;
            y = p == null ? 0 : p.y - 20;
        }
        // Nothing happens when the mob or player is not known.
        if (target == null) {
            return;
        }
        Player self = Player.getInstance();
        if (style == 0) {
            // The effect stays on the target for 3000 ms from now.
            target.items.addElement(new SkillEffect(effect, System.currentTimeMillis() + 3000, 0));
        } else if (style == 1) {
            EffectSprite.spawnSprite(effect, x, y, 3);
        } else if (style == 2) {
            HomingMissile.spawnTargeted(self.x, self.y - 20, new LabeledPoint(x, y), effect);
        } else if (style == 3) {
            SyncVector points = new SyncVector();
            points.addElement(new Node(x, y, 0));
            LightningBolt.spawn(points, new Node(self.x, self.y - 20, -1), 0xAAB7FC);
        } else {
            GameState.effects.addElement(new Swarm(x, y, self));
        }
    }

    /** id, name, role, head, body, legs, x, y, hp, max hp. */
    private static void readFigure(DataInputStream in, Player p) throws IOException {
        p.id = in.readInt();
        p.name = in.readUTF();
        p.role = in.readByte();
        p.head = in.readByte();
        p.body = in.readByte();
        p.legs = in.readByte();
        // Goal equals position, so a new figure starts out standing.
        p.x = p.goalX = in.readShort();
        p.y = p.goalY = in.readShort();
        p.hp = in.readInt();
        p.maxHp = in.readInt();
    }
}
