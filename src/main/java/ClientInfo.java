/**
 * What the client tells the server about itself in the handshake.
 */
public final class ClientInfo {
    public static final byte clientType = 1;
    public static final byte provider = 0;
    public static final int versionCode = 100;
    public static final String versionName = "1.0.0";
    /** This client plays no sound. */
    public static final boolean sound = false;

    /** 0 for screens narrower than 176 px, 1 up to 240, 2 above. */
    public static byte sizeClass() {
        // The width is read from Clock, so Clock.init must run first; for example, widths 176 and
        // 240 give 1, 241 gives 2, and 160 gives 0.
        return (byte) (Clock.screenWidth < 176 ? 0 : Clock.screenWidth <= 240 ? 1 : 2);
    }
}
