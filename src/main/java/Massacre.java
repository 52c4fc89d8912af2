/**
 * Hunts repeatedly on the map and zone given to setTarget, using the CodeTables entry at index as
 * the hunt subject. Each execute tick defers first to block handling, then to death handling.
 * After that it either refills, or hunts and then calls lockTarget with -1, or travels to the
 * target.
 */
public final class Massacre extends AutoMode {
	public int index;

	public final void execute() {
		if (isNonZero(AutoMode.isBlocked() ? 1 : 0)) {
			if (isNonZero(Player.autoActive ? 1 : 0)) {
				AutoMode.handleBlock(true);
			}
		} else {
			if (isZero(AutoMode.reviveDisabled ? 1 : 0) && isNonZero(Player.getInstance().isDead ? 1 : 0)) {
				handleDeath();
			} else {
				// When resolved is true, any zone of the target map counts; otherwise the zone
				// must match too.
				if (isEqual(this.targetMapId, Config.mapId) && (!isZero(this.resolved ? 1 : 0) || isEqual(this.targetZoneId, Config.zoneId))) {
					// Refills only when refilling is allowed, fewer than 5 supplies remain and the
					// map is not a safe map; the tick ends there.
					if (isNonZero(Player.autoRefill ? 1 : 0) && isNonZero(GameState.canRefill() ? 1 : 0) && isLess(Player.countSupplies(), 5) && isZero(Config.isSafeMap(Config.mapId) ? 1 : 0)) {
						AutoMode.goRefill();
						return;
					}
					hunt(this.index, this.buildHuntOption(Player.huntMode, Player.huntRange, Player.huntFilter));
					lockTarget(-1);
				} else {
					this.moveTo(this.targetMapId, this.targetZoneId, this.targetX, this.targetY);
				}
			}
		}
	}

	public final void setTarget(final int index, final int mapId, final int zoneId) {
		super.reset();
		this.targetMapId = mapId;
		this.targetZoneId = zoneId;
		this.resolved = Config.hasZones(this.targetMapId);
		this.index = index;
	}

	public final String toString() {
		// Guards the table lookup so a negative or out-of-range index falls back to the bare
		// label.
		if (isNonNegative(this.index) && isLess(this.index, CodeTables.entries.length)) {
			return "Tàn sát " + CodeTables.entries[this.index].name;
		}
		return "Tàn sát";
	}

	private static boolean isNonNegative(final int i) {
		return i >= 0;
	}

	private static boolean isNonZero(final int i) {
		return i != 0;
	}

	private static boolean isZero(final int i) {
		return i == 0;
	}

	private static boolean isEqual(final int lhs, final int rhs) {
		return lhs == rhs;
	}

	private static boolean isLess(final int lhs, final int rhs) {
		return lhs < rhs;
	}
}
