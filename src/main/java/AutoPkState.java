/**
 * Waits at a fixed position on a map and greets every 30 seconds.
 */
public final class AutoPkState extends AutoMode {

    private long lastTick;

    public final String toString() {
        return "Auto đứng chờ pk";
    }

    public final void onStart() {
        super.prepare();
        // If any one of map, x or y is unset (-1), all three are reset to the defaults together.
        if (AutoConfig.waitMapId == -1 || AutoConfig.waitX == -1 || AutoConfig.waitY == -1) {
            AutoConfig.waitMapId = 70;
            AutoConfig.waitX = 1500;
            AutoConfig.waitY = 528;
        }
        targetMapId = AutoConfig.waitMapId;
        targetZoneId = AutoConfig.waitZoneId;
        targetMap = GameMap.lookup(AutoConfig.waitMapId);
    }

    protected final void update() {
        // A pending action comes first, and the next update waits 1.5 s.
        if (AutoMode.hasPendingAction()) {
            handlePendingAction(true);
            delay(1500L);
            return;
        }

        if (targetMapId == GameMap.currentMapId && targetZoneId == GameMap.currentZoneId) {
            if (Player.getInstance().x != AutoConfig.waitX || Player.getInstance().y != AutoConfig.waitY) {
                // An unset wait point is taken from where the player stands, so the next pass
                // finds it already reached.
                if (AutoConfig.waitX == -1 || AutoConfig.waitY == -1) {
                    AutoConfig.waitX = Player.getInstance().x;
                    AutoConfig.waitY = Player.getInstance().y;
                } else {
                    Player.moveTo(AutoConfig.waitX, AutoConfig.waitY);
                }
                // The position is checked again after half a second, and no greeting is sent until
                // the player is in place.
                delay(500L);
                return;
            }

            AutoConfig.standStill();

            long waitTime = 30000L;
            // lastTick starts at 0, so the first greeting goes out as soon as the player is in
            // place.
            if (System.currentTimeMillis() - lastTick >= waitTime) {
                AutoConfig.service.sendChat("chao a. e dung day tu chieu");
                lastTick = System.currentTimeMillis();
            }
            return;
        }
        // This runs when not yet in the target map and zone. targetX and targetY are not set in
        // this class.
        goTo(targetMapId, targetZoneId, targetX, targetY);
    }
}
