/**
 * Visits each zone index in turn, skipping the current zone, and ends the whole run once any mob
 * is alive, has positive HP and a nonzero state.
 */
public final class UnitMover implements Runnable {
    private static int[] moveConstants;

    static {
        initConstants();
    }

    private static boolean isNotEqual(int i, int i1) {
        return i != i1;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * Six entries: start and end zone index, the id looked up with findPlayer, the distance limit,
     * the changeZone argument and the mob scan start.
     */
    private static void initConstants() {
        moveConstants = new int[6];
        moveConstants[0] = 71 + 78 - 119 + 142 ^ 138 + 54 - 126 + 97;
        moveConstants[1] = 0x40 ^ 0x4d;
        moveConstants[2] = 142 + 145 - 142 + 28 ^ 168 + 140 - 226 + 105;
        moveConstants[3] = -" ".length();
        moveConstants[4] = (0x7d ^ 0x65) & ~(0xa4 ^ 0xbc);
        moveConstants[5] = 0x45 ^ 0x4c ^ (0x26 ^ 0x31);
    }

    UnitMover() {
    }

    private static boolean isGreater(int i, int i1) {
        return i > i1;
    }

    private static boolean isLessOrEqual(int i, int i1) {
        return i <= i1;
    }

    private static boolean isGreaterOrEqual(int i, int i1) {
        return i >= i1;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    public final void run() {
        int index = moveConstants[0];
        "".length();
        if ("   ".length() == 0) {
            return;
        }
        // Walk through the zones until a live entry shows up
        for (; !isGreaterOrEqual(index, moveConstants[5]); index++) {
            l1: {
                Player player;
                // The current zone is skipped, and a zone is entered only if findPlayer returns
                // someone; otherwise just the mob scan runs for this index.
                if (isNotEqual(Config.zoneId, index) && isNotNull(player = World.findPlayer(moveConstants[1]))) {
                    // The local player walks to that player first when they are farther than
                    // moveConstants[2] on either axis; within the limit on both axes no move is
                    // made.
                    if (!isLessOrEqual(Math.abs(player.x - Player.getInstance().x), moveConstants[2]) || isGreater(Math.abs(player.y - Player.getInstance().y), moveConstants[2])) {
                        Player.moveTo(player.x, player.y);
                        "".length();
                    }
                    // The second argument is -1, set by initConstants.
                    Dispatcher.getInstance().changeZone(index, moveConstants[3]);
                    // Waiting for the map load before the pause and the mob scan lets World.mobs
                    // reflect the new zone.
                    Config.waitMapLoad();
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        Exception failure = e;
                        // Leaving only the labelled block means an interrupt still lets the mob
                        // scan run for this zone.
                        break l1;
                    }
                    "".length();
                    if (-"   ".length() >= 0) {
                        return;
                    }
                }
            }
            int slot = moveConstants[4];
            "".length();
            if (-(0x3d ^ 0x39) > 0) {
                return;
            }
            // The scan runs for every zone index, including the skipped current zone and zones
            // with no matching player.
            for (; !isGreaterOrEqual(slot, World.mobs.size()); slot++) {
                CodeTables entry;
                // All three checks must hold: a mob that is dead, has hp 0 or has state 0 does not
                // stop the run.
                if (isNonZero((entry = (CodeTables) World.mobs.elementAt(slot)).alive ? 1 : 0) && isPositive(entry.hp) && isNonZero(entry.state)) {
                    // Returning here ends the whole run and leaves the player in the zone where
                    // the mob was found; if no zone has one, run ends after the last index.
                    return;
                }
            }
        }
    }
}
