/**
 * Both flags are static, so the phase is shared by every instance and outlives one; reset() clears
 * them.
 */
public final class AutoPlayTask extends AutoMode {
    /*
     * Trạng thái: (false, false) chuẩn bị ở map mục tiêu, (true, false) chờ ở map 110,
     * (true, true) đang ở map 111.
     */

    private static boolean phaseA = false, phaseB = false;

    // Thời gian gửi lệnh gần nhất ở giai đoạn đầu.
    private long lastSwapTime = 0;
    // Thời gian di chuyển hoặc gửi lệnh gần nhất ở giai đoạn hai.
    private long lastMoveTime;
    // Thời gian bắt đầu giai đoạn.
    private long phaseStart = 0;
    // Thời gian tiếp cận mục tiêu gần nhất.
    private long lastCheckTime = 0;

    public final void execute() {
        if (Player.getInstance().isDead) {
            // When dead in map 111 it only waits. Revival happens only in other maps.
            if (Config.mapId == 111)
                sleep(500L);
            else
                revive(true);
            return;
        }
        /*
         * Chưa bắt đầu.
         */
        if (!phaseA && !phaseB) {

            // Đã ở map 110 thì sang giai đoạn hai.
            if (Config.mapId == 110) {
                // Reaching map 110 from the start state moves straight to the waiting phase,
                // whatever the target map is.
                phaseA = true;
                phaseB = false;
                return;
            }
            // Đã ở đúng map và khu của mục tiêu.
            else if (Config.mapId == GameState.ringMap && Config.zoneId == GameState.ringZone) {
                // The player must stand on exactly the same coordinates as player 0 before any
                // command is sent.
                Player anchor = World.findPlayer(0);
                if (Player.getInstance().x != anchor.x || Player.getInstance().y != anchor.y) {
                    // Chạy đến chỗ nhân vật đó.
                    Player.moveTo(anchor.x, anchor.y);
                    sleep(1000L);
                    return;
                }
                // Gửi lệnh cho mục tiêu, tối đa 5 giây một lần.
                for (int i = 0; i < World.players.size(); i++) {
                    Player other = (Player) World.players.elementAt(i);
                    if (GameState.opponentName.equals(other.name)) {
                        // lastSwapTime is updated inside the loop, so a name that appears twice
                        // sends only once per 5 s window.
                        if (System.currentTimeMillis() - lastSwapTime >= 5000) {
                            Dispatcher.getInstance().arenaCommand((short) 2, GameState.opponentName);
                            Engine.awaitResponse();
                            lastSwapTime = System.currentTimeMillis();
                        }
                    }
                }
                return;
            }
            // Chưa ở map mục tiêu.
            else if (Config.mapId != GameState.ringMap) {
                // In maps 111, 129 and 149 it leaves the map first instead of travelling directly.
                if (Config.mapId == 111 || Config.mapId == 129 || Config.mapId == 149) {
                    sleep(1000L);
                    leaveMap();
                    return;
                } else {
                    moveTo(GameState.ringMap, GameState.ringZone, -1, -1);
                    return;
                }
            }
            // Reached only when the map is the target map but the zone differs.
            changeZone(GameState.ringZone);
            return;
        }
        // Đang chờ ở map 110.
        else if (phaseA && !phaseB) {
            if (Config.mapId == 111) {
                // Entering map 111 starts the clock that the 59 s attack delay below measures
                // from.
                phaseStart = System.currentTimeMillis();
                phaseA = true;
                phaseB = true;
                return;
            } else if (Config.mapId == 110) {
                Player heo = World.findPlayer(0);
                if (Player.getInstance().x != heo.x || Player.getInstance().y != heo.y) {
                    Player.moveTo(heo.x, heo.y);
                    sleep(1000L);
                    lastMoveTime = System.currentTimeMillis();
                    return;
                }
                // lastMoveTime is set after every walk, so command 3 waits 3 s after the last
                // move. After sending, the 3 s pause plus the reset makes sends at least about 6 s
                // apart.
                if (System.currentTimeMillis() - lastMoveTime >= 3000) {
                    Dispatcher.getInstance().arenaCommand((short) 3, "1000");
                    Engine.awaitResponse();
                    sleep(3000L);
                    lastMoveTime = System.currentTimeMillis();
                    return;
                }
            } else {
                // Moved out of map 110 to another map (revived elsewhere, say): back to the start state.
                phaseA = false;
            }
            return;
        } else if (phaseA && phaseB) {
            // Rời map 111 thì quay về trạng thái đầu.
            if (Config.mapId != 111) {
                // Leaving map 111 for any reason restarts the whole cycle from the first phase.
                phaseA = false;
                phaseB = false;
                phaseStart = System.currentTimeMillis();
                return;
            }
            // No attack happens until 59000 ms after entering map 111.
            if (System.currentTimeMillis() - phaseStart >= 59000) {
                Player target = null;
                for (int i = 0; i < World.players.size(); i++) {
                    Player enemy = (Player) World.players.elementAt(i);
                    if (enemy.name.equals(GameState.opponentName)) {
                        target = enemy;
                        break;
                    }
                }
                // If the named player is not present, it goes back to the start state.
                if (target == null) {
                    phaseA = false;
                    phaseB = false;
                    phaseStart = System.currentTimeMillis();
                    return;
                }
                if (AutoMode.currentSkill != null && target.hp > 0) {
                    int maxDx;
                    Actor as = AutoMode.currentSkill;
                    Player me = Player.getInstance();
                    // Type 2 skills go on self. Every other type attacks the target.
                    if (as.template.level == 2) {
                        Dispatcher.getInstance().selectSkill(as.template.kind);
                        Dispatcher.getInstance().castOnSelf();
                    } else {
                        // Only types 1 and 3 check range, with 30 units of slack on each axis.
                        // With rangeX 100 it moves only when more than 130 away. The attack is
                        // still sent even while it approaches.
                        if (as.template.level == 1 || as.template.level == 3) {
                            maxDx = as.height + 30;
                            // Đứng xa hơn tầm skill + 30 thì di chuyển.
                            if (Trig.abs(me.x - target.x) > maxDx
                                    || Trig.abs(me.y - target.y) > (as.posY + 30)) {
                                // Tối đa 1,5 giây tiếp cận một lần.
                                if (System.currentTimeMillis() - lastCheckTime > 1500) {
                                    approachPlayer(target);
                                    lastCheckTime = System.currentTimeMillis();
                                }
                            }
                        }
                        // The lists are cleared so the server receives only this one player. The
                        // last argument is 2 when the player list holds the target.
                        AutoMode.mobTargets.removeAllElements();
                        AutoMode.playerTargets.removeAllElements();
                        AutoMode.playerTargets.addElement(target);
                        Dispatcher.getInstance().selectSkill(as.template.kind);
                        Dispatcher.getInstance().sendSelection(AutoMode.mobTargets, AutoMode.playerTargets, 2);
                    }
                    // Skill.
                    if (System.currentTimeMillis() - as.startTime >= as.delay + 50) {
                        as.startTime = System.currentTimeMillis();
                        as.running = true;
                        if (!GameState.hideEffects) {
                            me.useSkill(World.skillEffects[as.template.kind], 0);
                        }
                    }
                    lastActionTime = System.currentTimeMillis();
                }
            }
            return;
        }
    }

    public final void reset() {
        // The static phase flags are cleared here because init() is not shown touching them.
        super.reset();
        phaseA = false;
        phaseB = false;
    }

    public final String toString() {
        return "Lôi win";
    }
}
