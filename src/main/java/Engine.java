/**
 * The bot's thread: it runs GameState.currentMode's step again and again while the world is
 * shown, and it waits for the server's replies.
 */
public final class Engine implements Runnable {
    /**
     * Non-null while a loop is running; run clears it on exit, so a later start can create a new
     * thread.
     */
    private static Thread thread;

    /** Starts the thread, once. */
    public static synchronized void start() {
        if (thread == null) {
            // start is synchronized, so two callers cannot both see null and start two threads.
            thread = new Thread(new Engine());
            thread.start();
        }
    }

    /** Before another mode starts: the player stops walking. */
    public static void prepare() {
        Player.moveTo(-1, -1);
    }

    /** Waits, at most 3 s, for the server's next message. */
    public static void awaitResponse() {
        // Snapshot of the count; any packetHandled after this point raises it and ends the wait.
        int seen = GameState.packetCount;
        long end = System.currentTimeMillis() + 3000;
        // Waits on the same class monitor that packetHandled notifies, since that method is static
        // synchronized on GameState.
        synchronized (GameState.class) {
            while (GameState.packetCount == seen && System.currentTimeMillis() < end) {
                try {
                    // Wakes at least every 100 ms to recheck the deadline; an interrupt returns at
                    // once.
                    GameState.class.wait(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /** Waits for the server's answer to a pick-up: the bag came back. */
    public static boolean isItemPicked() {
        awaitResponse();
        // True only if the last recorded type is 12; after a timeout this reads whatever type came
        // last.
        return GameState.lastPacketType == 12;
    }

    public void run() {
        while (GameCanvas.running) {
            AutoMode mode = GameState.currentMode;
            // A step runs only while the world screen is current and not loading; otherwise the
            // loop just idles.
            if (mode != null && Clock.currentScreen instanceof World && !Clock.loading) {
                try {
                    mode.execute();
                } catch (Exception e) {
                    // An exception from one step is printed, and the loop goes on to the next
                    // step.
                    e.printStackTrace();
                }
            }
            // Limits the loop to about ten steps a second.
            ListStore.sleep(100);
        }
        thread = null;
    }
}
