/**
 * Game and bot globals.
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
    public static int packetCount;

    /** Notes a message from the server, and wakes whoever waits for one. */
    public static synchronized void recordPacket(byte type, byte[] body) {
        lastPacketType = type;
        packetCount++;
        GameState.class.notifyAll();
    }
}
