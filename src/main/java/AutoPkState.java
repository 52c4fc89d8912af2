/**
 * Waits at a fixed position on a map and greets every 30 seconds.
 */
public final class AutoPkState extends AutoMode {

    private long lastTick;

    public final String toString() {
        return "Auto đứng chờ pk";
    }

    public final void onStart() {
        super.reset();
        // If any of the three saved values is unset (-1), all three fall back to the same default
        // spot.
        if (GameState.pkMapId == -1 || GameState.pkX == -1 || GameState.pkY == -1) {
            GameState.pkMapId = 70;
            GameState.pkX = 1500;
            GameState.pkY = 528;
        }
        targetMapId = GameState.pkMapId;
        targetZoneId = GameState.waitZoneId;
        resolved = Config.hasZones(GameState.pkMapId);
    }

    public final void execute() {
        // While blocked, hand control to the block handler and back off for 1.5 seconds before the
        // next pass.
        if (AutoMode.isBlocked()) {
            handleBlock(true);
            sleep(1500L);
            return;
        }

        // Standing still and chatting only happen on the target map and zone; anywhere else the
        // mode travels there first.
        if (targetMapId == Config.mapId && targetZoneId == Config.zoneId) {
            if (Player.getInstance().x != GameState.pkX || Player.getInstance().y != GameState.pkY) {
                // If the saved coordinates were cleared, the current position becomes the new
                // waiting spot instead of walking anywhere.
                if (GameState.pkX == -1 || GameState.pkY == -1) {
                    GameState.pkX = Player.getInstance().x;
                    GameState.pkY = Player.getInstance().y;
                } else {
                    Player.moveTo(GameState.pkX, GameState.pkY);
                }
                // Returning after a short pause lets the next pass recheck the position before any
                // greeting.
                sleep(500L);
                return;
            }

            GameState.holdPosition();

            long waitTime = 30000L;
            // lastTick starts at 0 on a new instance, so the first greeting goes out as soon as
            // the player first reaches the spot, then every 30 seconds.
            if (System.currentTimeMillis() - lastTick >= waitTime) {
                Dispatcher.getInstance().chat("chao a. e dung day tu chieu");
                lastTick = System.currentTimeMillis();
            }
            return;
        }
        moveTo(targetMapId, targetZoneId, targetX, targetY);
    }
}
