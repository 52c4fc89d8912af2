/**
 * Fights in place: reset records the current map, zone and position as the target. Each execute
 * tick then hunts there with -1 arguments, and travels back only while Player.autoActive is on.
 * selectTarget adds a skill cast before locating the target by the player's position.
 */
public final class SelfAttack extends AutoMode {
	public final void execute() {

		if (isNonZero(AutoMode.isBlocked() ? 1 : 0)) {
			if (isNonZero(Player.autoActive ? 1 : 0)) {
				AutoMode.handleBlock(true);
			}
		} else {
			if (isZero(AutoMode.reviveDisabled ? 1 : 0) && isNonZero(Player.getInstance().isDead ? 1 : 0)) {
				handleDeath();
			} else {
				if (isEqual(this.targetMapId, Config.mapId) && (!isZero(this.resolved ? 1 : 0) || isEqual(this.targetZoneId, Config.zoneId))) {
					this.lockTarget(-1);
					this.hunt(-1, -1);
				} else {
					// When autoActive is off and the player is away from the target, the tick does
					// nothing.
					if (isNonZero(Player.autoActive ? 1 : 0)) {
						this.moveTo(this.targetMapId, this.targetZoneId, this.targetX, this.targetY);
					}
				}
			}
		}
	}

	protected final CodeTables selectTarget(final Player player, final int mode, final int skillId, final Player other, final boolean force) {
		// The cast happens only when skills are enabled and skillList is non-empty; both paths
		// return the same locate result.
		if (isNonZero(GameState.skillEnabled ? 1 : 0) && isPositive(GameState.skillList.size())) {
			this.castSkill(skillId, force);
			return locate(player.x, player.y);
		}
		return locate(player.x, player.y);
	}

	@Override
	public final void reset() {
		super.reset();
		this.targetMapId = Config.mapId;
		this.targetZoneId = Config.zoneId;
		this.targetX = Player.getInstance().x;
		this.targetY = Player.getInstance().y;
	}

	public final String toString() {
		return "Tự đánh";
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

	private static boolean isPositive(final int i) {
		return i > 0;
	}
}
