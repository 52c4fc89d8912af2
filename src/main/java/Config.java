/*
 * Holds the current map and zone for the whole game as static state. A map arrives through receive
 * and only becomes live when loadSlot copies it into the tile array, the bounds and the zone list;
 * flagsAt, isSolid and paint then read that array. Map and zone changes elsewhere set
 * Clock.loading and call waitMapLoad, which blocks the calling thread until loading clears or 5 s
 * pass.
 */
import java.util.Hashtable;
import java.util.Vector;

/**
 * The current map and zone: the tile map (24 px tiles, each with its flags; flag 2 is solid
 * ground), its bounds in tiles, and the menu background.
 */
public final class Config {
    public static final int TILE = 24;
    /** The menu background, 0 to 8. */
    public static byte backgroundIndex;
    public static int mapId = -1;
    public static int zoneId;
    public static String mapName = "";
    /** The zones of the map, or 0 where it has none. */
    public static int zoneCount;
    public static boolean safeMap;
    public static int mapWidth;
    public static int mapHeight;
    /** The map bounds, in tiles. */
    public static int left;
    public static int right;
    public static int bottom;
    /** How far below a tile's top the ground is drawn. */
    public static int groundOffset;
    /** Shown above the kind-13 NPC. */
    public static int displayNumber;
    public static final Hashtable images = new Hashtable();
    /** The zones of the map, as IndexedLoadTask picks them. */
    public static final Vector entries = new Vector();
    private static int columns;
    /**
     * The flags of every tile in one flat array, row by row, columns entries per row.
     */
    private static byte[] tiles = new byte[0];
    private static int receivedWidth;
    private static int receivedHeight;
    private static byte[] received = new byte[0];

    /** The map that arrived, built by loadSlot. */
    public static synchronized void receive(int width, int height, byte[] flags) {
        // Only stored here; the live map changes when loadSlot runs, so the old map stays in use
        // until then.
        receivedWidth = width;
        receivedHeight = height;
        received = flags;
    }

    /** Builds the map that arrived: its size in tiles and each tile's flags, row by row. */
    public static synchronized void loadSlot(int id) {
        columns = receivedWidth;
        // The received array itself becomes the tile array; it is not copied.
        tiles = received;
        mapWidth = receivedWidth * TILE;
        mapHeight = receivedHeight * TILE;
        left = 0;
        right = receivedWidth - 1;
        bottom = receivedHeight - 1;
        // Zones are listed from 0 to zoneCount - 1; a zoneCount of 0 leaves the list empty.
        entries.removeAllElements();
        for (int zone = 0; zone < zoneCount; zone++) {
            entries.addElement(new Integer(zone));
        }
    }

    /** Moves to a zone of this map. */
    public static void loadEntry(int index) {
        // entries holds 0, 1, 2 and so on, so index 2 gives zone 2.
        zoneId = ((Integer) entries.elementAt(index)).intValue();
    }

    /** Whether a map is safe from fights: known for the current map only. */
    public static boolean isSafeMap(int map) {
        // Any other map reports false, since only the current map's flag is known.
        return map == mapId && safeMap;
    }

    /** Whether the zone does not matter on a map: the current map with at most one zone. */
    public static boolean hasZones(int map) {
        return map == mapId && zoneCount <= 1;
    }

    /** Waits, at most 5 s, until a map or zone that is loading has arrived; one that does not come is no longer awaited. */
    public static void waitMapLoad() {
        long end = System.currentTimeMillis() + 5000;
        // Polls every 50 ms; an interrupt ends the wait early.
        while (Clock.loading && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                break;
            }
        }
        Clock.loading = false;
    }

    /** The flags of the tile at pixel x, y; outside the map, none. */
    public static int flagsAt(int x, int y) {
        // Pixel 50,30 is column 2, row 1, which is index columns + 2.
        int column = x / TILE;
        int row = y / TILE;
        // Negative points, points right of the map and rows past the end of the array all read as
        // 0.
        if (x < 0 || y < 0 || column >= columns || row * columns + column >= tiles.length) {
            return 0;
        }
        return tiles[row * columns + column];
    }

    public static boolean isSolid(int x, int y, int flag) {
        // Every bit of flag must be set; flag 2 tests for solid ground.
        return (flagsAt(x, y) & flag) == flag;
    }

    /** The top of the tile that y is in. */
    public static int surfaceY(int y) {
        // For example, y 50 gives 48; Java division rounds toward zero, so y -5 gives 0.
        return y / TILE * TILE;
    }

    /** The tiles: solid ones as ground, the rest as sky. */
    public static void paint(ScaledGraphics g) {
        for (int i = 0; i < tiles.length; i++) {
            if ((tiles[i] & 2) != 0) {
                // The flat index is turned back into pixels: index 13 with 10 columns gives x 72,
                // y 24.
                int x = i % columns * TILE;
                int y = i / columns * TILE;
                g.setColor(0x6B8E23);
                g.fillRectangle(x, y + groundOffset, TILE, TILE);
                g.setColor(0x4A6318);
                g.drawRectangle(x, y + groundOffset, TILE - 1, TILE - 1);
            }
        }
    }
}
