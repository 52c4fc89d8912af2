/**
 * Game and bot globals.
 */
public final class GameState {
    /** Milliseconds per frame of the canvas loop. */
    public static int frameTime = 50;
}
