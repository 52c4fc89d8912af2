/**
 * Runnable that looks up the player with id 13. If that player exists and is not in state 15, the
 * local player walks toward it when far away, and the zone change uses index -1. Otherwise the
 * task goes on only on six map ids and takes its index from Player.indexOf. It then asks the
 * Dispatcher to change zone with its action id, waits for the map to load and sleeps 100 ms.
 */
public final class DelayedActionTask implements Runnable {
    private static int[] constants;
    private final int actionId;

    static {
        initConstants();
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    private static boolean isLessOrEqual(int i, int i1) {
        return i <= i1;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    DelayedActionTask(int actionId) {
        this.actionId = actionId;
    }

    public final void run() {
        Player player = World.findPlayer(constants[0]);
        int i = constants[1];
        if (isNotNull(player) && isNotEqual(player.state, constants[2])) {
            // Walk toward the target when it is too far from the local player
            if (!isLessOrEqual(Math.abs(player.x - Player.getInstance().x), constants[3]) || isGreater(Math.abs(player.y - Player.getInstance().y), constants[3])) {
                // Far means more than 22 on either axis: dx 30, dy 0 moves, while dx 22, dy 22
                // does not.
                Player.moveTo(player.x, player.y);
                "".length();
                "".length();
                if (null != null) {
                    return;
                }
            }
        } else {
            if (isNotEqual(Config.mapId, constants[4]) && isNotEqual(Config.mapId, constants[5]) && isNotEqual(Config.mapId, constants[6])
                    && isNotEqual(Config.mapId, constants[7]) && isNotEqual(Config.mapId, constants[8]) && isNotEqual(Config.mapId, constants[9])) {
                return;
            }
            // indexOf(37) is kept if it is non-negative; only otherwise is indexOf(35) tried, and
            // if both are negative no zone change is made.
            if (isNegative(i = Player.indexOf(constants[10])) && isNegative(i = Player.indexOf(constants[11]))) {
                return;
            }
        }
        Dispatcher.getInstance().changeZone(actionId, i);
        Config.waitMapLoad();
        try {
            Thread.sleep(100L);
        } catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }
        "".length();
        if ((0x21 ^ 0x3f ^ (0x1c ^ 6)) <= -" ".length()) {
            return;
        }
    }

    private static void initConstants() {
        // Values: 13, -1, 15, 22, then map ids 99, 103, 134, 135, 136, 137, then 37 and 35.
        constants = new int[12];
        constants[0] = 0x6c ^ 0x61;
        constants[1] = -" ".length();
        constants[2] = 0x2d ^ 0x22;
        constants[3] = 17 + 6 - -85 + 19 ^ (0x79 ^ 0x10);
        constants[4] = 0xf2 ^ 0x91;
        constants[5] = 0xc7 ^ 0x90 ^ (0xb9 ^ 0x89);
        constants[6] = 78 + 45 - 91 + 102;
        constants[7] = (0xd7 ^ 0xa1) + (0x84 ^ 0xc0) - (8 ^ 0x43) + (0x22 ^ 0x3a);
        constants[8] = 38 + 17 - 26 + 107;
        constants[9] = (0x1e ^ 0x13) + (0xf2 ^ 0xa5) - (0x43 ^ 0x7b) + (0x9a ^ 0xc7);
        constants[10] = 0x47 ^ 0x62;
        constants[11] = 0x59 ^ 0x7a;
    }

    private static boolean isGreater(int i, int i1) {
        return i > i1;
    }

    private static boolean isNotEqual(int i, int i1) {
        return i != i1;
    }
}
