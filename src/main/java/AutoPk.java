/**
 * Runs a PK routine, one tick per execute call, and setup must run first so GameState's PK map and
 * spot are filled in. Each tick derives a percentage from exp (or altExp) against World.expTable
 * and finishes once it is in range. Otherwise pkPoint and useSkill choose between two phases:
 * fighting at the stored spot in the PK zone, sending nearby players as targets, or waiting at the
 * same spot in waitZoneId. On finishing, control passes to pendingTask if one is queued.
 */
public final class AutoPk extends AutoMode {
	private boolean useSkill;
	private long lastMessageTime;
	/**
	 * Mode installed as GameState.currentMode when the routine finishes; it is nulled after the
	 * handoff so it runs only once.
	 */
	public static AutoMode pendingTask;
	/**
	 * Static, so the send throttle is shared by every instance and is not reset by creating a new
	 * one.
	 */
	private static long lastSendTime = 0L;

	public final void execute() {
		long hpSum = (isPositive(compareLong(Player.getInstance().exp,  0L)) ? Player.getInstance().exp : Player.getInstance().altExp);
        // Percent of the level's table entry: exp 1500 with expTable[level] 10000 gives 15, which
        // meets the finish test below, while 2000 gives 20 and the routine goes on.
        long hpPercent = ((hpSum * 100L) / World.expTable[Player.getInstance().level]);
		// Điều kiện kết thúc pk
		if((isPositive(compareLong(Player.getInstance().exp,  0L)) && !isPositive(compareLong(Math.abs(hpPercent),  15L)))
				|| (isNonPositive(compareLong(Player.getInstance().exp,  0L)) && !isNegative(compareLong(Math.abs(hpPercent),  0L)))) {
			Dispatcher.getInstance().setPkMode(0);
			World.showMessage("Đã pk xong!!");
			 // Engine.prepare runs before the queued mode is installed; with no queued mode the
			 // current mode is cleared instead.
			 if(isNotNull(pendingTask)) {
	            	Engine.prepare();
	                GameState.currentMode = pendingTask;
	                pendingTask = null;
	                 return;
	            }
	            GameState.clearMode();
	            return;
		}

		// useSkill adds hysteresis: once pkPoint passes 10, the else branch sets it true for any
		// value above 6, so at 8 the routine keeps waiting. Only at 6 or less is it cleared, and
		// the next tick comes back here.
		if (isLessOrEqual(Player.getInstance().pkPoint, 10) && isZero(this.useSkill ? 1 : 0)) {
			if (isNonZero(AutoMode.isBlocked() ? 1 : 0)) {
				AutoMode.handleBlock(true);
				AutoMode.sleep(1500L);
			} else {
				if (isEqual(Config.mapId, GameState.pkMapId) && isEqual(Config.zoneId, GameState.pkZoneId)) {
					if (isEqual(Player.getInstance().x, GameState.pkX) && isEqual(Player.getInstance().y, GameState.pkY)) {
						final long currentTime = System.currentTimeMillis();
						// Sends at most once per 300 ms, although this branch sleeps only 100 ms
						// per tick.
						if (isNonNegative(compareLong(currentTime - lastSendTime,  300L))) {
							// Gom người chơi ở gần và gửi danh sách
							final SyncVector targets = new SyncVector();
							int i = 0;
							// Collects living players within 50 units on both axes, capped at
							// currentSkill.maxTargets, and resends the growing list after each
							// addition. With two matches, the selection goes out first with one
							// player, then with two.
							while (!isGreaterOrEqual(i, World.players.size())) {
								Player other;
								if (isPositive((other = (Player) World.players.elementAt(i)).hp)
									&& isLessOrEqual(Math.abs(Player.getInstance().x - other.x),  50)
									&& isLessOrEqual(Math.abs(Player.getInstance().y - other.y),  50)
									&& !isGreaterOrEqual(targets.size(), currentSkill.maxTargets)) {
									targets.addElement(other);
									if (isPositive(other.hp)
										&& isLessOrEqual(Math.abs(Player.getInstance().x - other.x),  50)
										&& isLessOrEqual(Math.abs(Player.getInstance().y - other.y),  50)) {
										Dispatcher.getInstance().sendSelection(new SyncVector(), targets, 2);
										lastSendTime = System.currentTimeMillis();
									}
								}
								++i;
							}
						}
						AutoMode.sleep(100L);
					} else {
						// If no spot is stored (-1), the current position becomes the spot, so on
						// the next tick the player is already there.
						Dispatcher.getInstance().setPkMode(3);
						if (isNotEqual(GameState.pkX, -1) && isNotEqual(GameState.pkY, -1)) {
							Player.moveTo(GameState.pkX, GameState.pkY);
						} else {
							GameState.pkX = Player.getInstance().x;
							GameState.pkY = Player.getInstance().y;
						}
						AutoMode.sleep(500L);
					}
				} else {
					moveTo(GameState.pkMapId, GameState.pkZoneId, -1, -1);
				}
			}
		} else {
			// Recomputed on every tick spent in this branch, so it turns false as soon as pkPoint
			// reaches 6 or less.
			this.useSkill = ((isGreater(Player.getInstance().pkPoint, 6)) ? true : false);
			if (isNonZero(AutoMode.isBlocked() ? 1 : 0)) {
				AutoMode.handleBlock(true);
			} else {
				// Waiting happens on the PK map but in waitZoneId.
				if (!isEqual(Config.mapId, GameState.pkMapId) || isNotEqual(Config.zoneId, GameState.waitZoneId)) {
					moveTo(GameState.pkMapId, GameState.waitZoneId, -1, -1);
				} else {
					if (!isEqual(Player.getInstance().x, GameState.pkX) || isNotEqual(Player.getInstance().y, GameState.pkY)) {
						Dispatcher.getInstance().setPkMode(3);
						if (isNotEqual(GameState.pkX, -1) && isNotEqual(GameState.pkY, -1)) {
							Player.moveTo(GameState.pkX, GameState.pkY);
						} else {
							GameState.pkX = Player.getInstance().x;
							GameState.pkY = Player.getInstance().y;
						}
						AutoMode.sleep(500L);
					} else {
						GameState.holdPosition();
						// Chats at most every 30 s; lastMessageTime starts at 0, so the first idle
						// tick sends at once.
						if (isNonNegative(compareLong(System.currentTimeMillis() - lastMessageTime,  30000L))) {
							Dispatcher.getInstance().chat("buon nhu cho can");
							lastMessageTime = System.currentTimeMillis();
						}
					}
				}
			}
		}
	}

	public final void setup() {
		super.reset();
		// If any of map, X or Y is unset (-1), all three are reset to fixed defaults, so a partly
		// set spot is overwritten.
		if (!isNotEqual(GameState.pkMapId, -1) || !isNotEqual(GameState.pkX, -1) || isEqual(GameState.pkY, -1)) {
			GameState.pkMapId = 70;
			GameState.pkX = 1500;
			GameState.pkY = 528;
		}
		this.targetMapId = GameState.pkMapId;
		this.targetZoneId = GameState.waitZoneId;
		this.resolved = Config.hasZones(GameState.pkMapId);
	}

	public AutoPk() {
		this.lastMessageTime = 0L;
		this.useSkill = false;
	}

	public final String toString() {
		return "Auto pk âm";
	}

	private static boolean isLessOrEqual(final int lhs, final int rhs) {
		return lhs <= rhs;
	}

	private static boolean isPositive(final int i) {
		return i > 0;
	}

	private static boolean isEqual(final int lhs, final int rhs) {
		return lhs == rhs;
	}

	private static boolean isNonNegative(final int i) {
		return i >= 0;
	}

	private static boolean isNotEqual(final int lhs, final int rhs) {
		return lhs != rhs;
	}

	private static boolean isGreater(final int lhs, final int rhs) {
		return lhs > rhs;
	}

	private static boolean isNonPositive(final int i) {
		return i <= 0;
	}

	private static boolean isNegative(final int i) {
		return i < 0;
	}

	private static boolean isGreaterOrEqual(final int lhs, final int rhs) {
		return lhs >= rhs;
	}

	private static boolean isNonZero(final int i) {
		return i != 0;
	}

	private static boolean isZero(final int i) {
		return i == 0;
	}

	private static boolean isNotNull(final Object obj) {
		return obj != null;
	}

	private static int compareLong(final long lhs, final long rhs) {
		return (lhs < rhs) ? -1 : ((lhs == rhs) ? 0 : 1);
	}

}
