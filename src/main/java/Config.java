/**
 * The current map and zone, and the menu background.
 */
public final class Config {
    /** The menu background, 0 to 8. */
    public static byte backgroundIndex;
}
