/**
 * Game and bot globals: the running bot mode, the bot's settings and stores.
 */
public final class GameState {
    /** Milliseconds per frame of the canvas loop. */
    public static int frameTime = 50;
    /** Frames since the player last touched the pad. */
    public static int idleCounter;
    /** Hides the hint banner. */
    public static boolean hintsHidden;
    /** The swarms flying over the world. */
    public static final java.util.Vector effects = new java.util.Vector();
    /** The type of the last message from the server, and how many have come. */
    public static byte lastPacketType;
    /**
     * Raised once for each applied message by packetHandled; Engine.awaitResponse waits for it to
     * change.
     */
    public static int packetCount;
    /** The running bot mode, or null. */
    public static AutoMode currentMode;
    /** "Setting_Bot" (SettingsForm): the coin bounds and the player who controls the bot. */
    public static int maxXu;
    public static int minXu;
    public static String controllerName = "";
    /** "V6danhvong" (SettingsForm2): the arena opponent, the arena and the reputation map and zone. */
    public static String opponentName = "";
    public static int ringMap;
    public static int ringZone;
    public static int rankMap;
    public static int rankZone;
    /** "List_acc" and "List_second": the bot list, a name and a number each. */
    public static final SyncVector botNames = new SyncVector();
    public static final SyncVector botValues = new SyncVector();
    /** "nmSleep": milliseconds to wait after arriving on a new map. */
    public static long nextMapDelay = 1000;
    /** Cast the skills of skillList before hunting. */
    public static boolean skillEnabled;
    public static final SyncVector skillList = new SyncVector();

    /** AutoPk: the map, spot and zone of the fights, and the zone to rest in (-1 unset). */
    public static int pkMapId = -1;
    public static int pkX = -1;
    public static int pkY = -1;
    public static int pkZoneId;
    public static int waitZoneId;
    /** AutoAttack attacks players, and the friends it revives. */
    public static boolean autoLoot;
    /**
     * The names isFriend checks; contains compares by equals.
     */
    public static final SyncVector pending = new SyncVector();
    /** How far the bot goes for ground items, -1 for anywhere. */
    public static int pickupRange = -1;
    /** Skip the skills' effects on the player. */
    public static boolean hideEffects;
    /** Overrides of the skills' reach (Actor.getPosX, getPosY, getHeight). */
    public static boolean posXOverridden;
    public static boolean posYOverridden;
    public static boolean heightOverridden;
    public static int posXOverride;
    public static int posYOverride;
    public static int heightOverride;

    /** Notes the type of a message from the server as it is read. */
    public static synchronized void recordPacket(byte type, byte[] body) {
        // The body is ignored and only the type is kept; this locks the same class monitor as
        // packetHandled.
        lastPacketType = type;
    }

    /** A message from the server has been applied: wakes whoever waits for one. */
    public static synchronized void packetHandled() {
        // A counter rather than a flag means a waiter that took its snapshot before waiting cannot
        // miss a message.
        packetCount++;
        // Wakes every thread waiting in Engine.awaitResponse, and each one rechecks the count.
        GameState.class.notifyAll();
    }

    /** Stops the running mode. */
    public static void clearMode() {
        // Engine.run reads currentMode before every step, so the next step sees null and does
        // nothing.
        currentMode = null;
    }

    /** The bot's work is done: the settings are saved and the mode ends. */
    public static void save() {
        // The settings are written before the mode is dropped.
        Settings.getInstance().save();
        clearMode();
    }

    /** The quest mode is done: it ends. */
    public static void stopAuto() {
        clearMode();
    }

    /** The mode cannot go on (another quest): it ends. */
    public static void restart() {
        clearMode();
    }

    /** The player stands still. */
    public static void holdPosition() {
        Player.moveTo(-1, -1);
    }

    public static boolean isFriend(String name) {
        return pending.contains(name);
    }

    /** A player not to attack: the one who controls the bot. */
    public static boolean isBlocked(String name) {
        // Throws NullPointerException if name is null, since equals is called on it.
        return name.equals(controllerName);
    }

    /** At the start of each AutoAttack pass: the friend list is the server's to keep, so there is nothing to refresh. */
    public static void tick() {
    }

    /** Refills only with coins above the lower bound. */
    public static boolean canRefill() {
        // The bound is strict: coins equal to minXu refuse a refill.
        return Player.getInstance().coins > minXu;
    }

    /** Loads the stores, at the start. */
    public static void load() {
        // Loads in order: both settings forms, then the lists, then the map delay.
        SettingsForm.loadSettings();
        SettingsForm2.load();
        ListStore.loadLists();
        String delay = Preferences.loadString("nmSleep");
        if (delay != null) {
            // A malformed stored value makes parseLong throw NumberFormatException out of load.
            nextMapDelay = Long.parseLong(delay);
        }
    }
}
