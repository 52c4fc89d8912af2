/**
 * The player's settings, and the network session they go with.
 */
public final class Settings {
    private static Settings instance;
    private static final Connection connection = new Connection();
    public boolean lowMemory;
    public boolean autoDownload = true;

    public static Settings getInstance() {
        if (instance == null) {
            instance = new Settings();
            // Loaded once, on first use: the two bytes are the flags in save's order, and nonzero
            // means true; without a saved record the field defaults stay.
            byte[] data = Preferences.loadBytes("settings");
            if (data != null) {
                instance.lowMemory = data[0] != 0;
                instance.autoDownload = data[1] != 0;
            }
        }
        return instance;
    }

    public static Connection getConnection() {
        return connection;
    }

    public void save() {
        // Each flag is written as one byte, 1 or 0, in the order getInstance reads them.
        Preferences.saveBytes("settings", new byte[] {(byte) (lowMemory ? 1 : 0), (byte) (autoDownload ? 1 : 0)});
    }

    /** Ends the session with the server. */
    public void reset() {
        connection.close();
    }
}
