/**
 * Runs one tick of an automatic hunt. If the player is blocked it handles that first, and if not
 * yet on targetMapId it travels there. On the right map it keeps or picks a live mob whose kind
 * equals state and whose icon equals level, optionally revives a fallen ally, and then attacks
 * with the current skill or a rotated one. When no matching mob remains, it marks the map cleared
 * if nothing alive is left and moves state and targetMapId to the next of three kind/map pairs.
 * Once all three slots are set it saves and stops rotating. execute is meant to be called
 * repeatedly, and the inherited lastActionTime carries the timing between calls.
 */
public final class LevelBot extends AutoMode {

    /**
     * Mob kind being hunted. It cycles through 198, 199 and 200, and state - 198 indexes slots.
     */
    private int state;
    /**
     * Value a mob's icon must equal to be targeted. It starts at 0 and becomes 4 the first time
     * the cycle moves from 198 back to 199.
     */
    private int level;
    /**
     * One flag per kind in the cycle, set when that kind's map was found with no live mob; all
     * three set triggers the save.
     */
    private boolean[] slots;

    public LevelBot() {
        reset();
        this.targetMapId = 157;
        this.resolved = true;
        this.targetZoneId = -2;
        this.state = 199;
        this.level = 0;
        this.slots = new boolean[3];
    }

    public final void execute() {
        if (isBlocked()) {
            handleBlock(true);
            return;
        } else if (this.targetMapId != Config.mapId) {
            moveTo(this.targetMapId, this.targetZoneId, targetX, targetY);
            return;
        }
        Player player = Player.getInstance();
        main:
        if (!isPaused()) {
            CodeTables chosen = player.targetEntity;
            // The current target is dropped when dead, in state 0 or unable to move, or when more
            // than 5000 ms have passed without an attack, so a live but stuck target is eventually
            // replaced.
            if (chosen == null || chosen.state == 0 || !chosen.canMove()
                    || System.currentTimeMillis() - this.lastActionTime > 5000) {
                chosen = null;
                // Takes the first match in list order; states 0 and 1 are treated as not
                // targetable here and in the cleared check.
                for (int index = 0; index < World.mobs.size(); index++) {
                    final CodeTables entity = (CodeTables) World.mobs.elementAt(index);
                    if (entity != null && entity.hp > 0 && entity.state != 0 && entity.state != 1
                            && entity.kind == this.state && entity.icon == this.level) {
                        chosen = entity;
                        break;
                    }
                }
                // Waits at least 1000 ms since the last action, and until not busy, before judging
                // the map exhausted.
                if (chosen == null
                        && System.currentTimeMillis() - this.lastActionTime > 1000
                        && !isBusy()) {
                    // a map counts as done once no living monster is left on it
                    boolean cleared = true;
                    for (int index = 0; index < World.mobs.size(); index++) {
                        final CodeTables entity = (CodeTables) World.mobs.elementAt(index);
                        if (entity != null && entity.hp > 0 && entity.state != 0 && entity.state != 1) {
                            cleared = false;
                            break;
                        }
                    }
                    if (cleared) {
                        // For example, state 200 sets slots[2].
                        this.slots[this.state - 198] = true;
                        // break main skips the revive and attack steps but still reaches
                        // lockTarget(-1).
                        if (this.slots[0] && this.slots[1] && this.slots[2]) {
                            GameState.save();
                            break main;
                        }
                    }
                    // move on to the next monster type and its map
                    switch (this.state) {
                        // The cycle runs 199 on map 157, then 200 on 158, then 198 on 159, then
                        // back to 199 on 157.
                        case 198:
                            this.state = 199;
                            this.targetMapId = 157;
                            if (this.level == 0) {
                                this.level = 4;
                            }
                            break;
                        case 199:
                            this.state = 200;
                            this.targetMapId = 158;
                            break;
                        case 200:
                            this.state = 198;
                            this.targetMapId = 159;
                            break;
                        default:
                            break;
                    }
                    // A tick that rotates never attacks.
                    break main;
                }
            }
            // revive a fallen party member with the first ready category 4 skill
            if (Player.reviveAllies && World.items.size() > 0 && player.classId == 6
                    && player.hp > 0) {
                // Only the first skill with template level 4 is considered; the break after it
                // stops the search even if that skill is active or no ally is down.
                for (int rIndex = 0; rIndex < player.skills.size(); rIndex++) {
                    Actor actor = (Actor) player.skills.elementAt(rIndex);
                    if (actor != null && actor.template.level == 4) {
                        if (!actor.isActive()) {
                            for (int itIdx = 0; itIdx < World.items.size(); itIdx++) {
                                Item item = (Item) World.items.elementAt(itIdx);
                                // Skips the player's own entry and revives only an ally whose hp
                                // is zero or less.
                                if (item.id != player.id
                                        && item.icon != null
                                        && item.icon.hp <= 0) {
                                    final Player pl = item.icon;
                                    // Walks over only when more than 50 units away on either axis,
                                    // then pauses before sending the revive.
                                    if (Math.abs(player.x - pl.x) > 50
                                            || Math.abs(player.y - pl.y) > 50) {
                                        Player.moveTo(pl.x, pl.y);
                                    }
                                    ListStore.sleep(500L);
                                    Dispatcher.getInstance().revivePlayer(item.id);
                                    // Records the skill as started so the later cooldown checks
                                    // see it as used.
                                    actor.startTime = System.currentTimeMillis();
                                    actor.running = true;
                                    player.useSkill(World.skillEffects[actor.template.kind], 0);
                                    ListStore.sleep(1000L);
                                    // One revive ends the tick.
                                    break main;
                                }
                            }
                        }
                        break;
                    }
                }
            }
            // Attacks only if chosen still matches the hunted kind and level; chosen can be null
            // when no match was found.
            if (AutoMode.currentSkill != null && chosen != null && chosen.canMove()
                    && chosen.kind == this.state && chosen.icon == this.level) {
                Actor selectedActor = AutoMode.currentSkill;
                // Rotation happens only while the current skill is active and rotateSkills is on.
                if (selectedActor.isActive() && Player.rotateSkills) {
                    for (int actorIdx = 0; actorIdx < player.skills.size(); actorIdx++) {
                        Actor candidate = (Actor) player.skills.elementAt(actorIdx);
                        // A candidate counts as ready within 300 ms of its delay; with delay 2000,
                        // 1750 ms elapsed qualifies but 1600 does not.
                        if (candidate == null
                                || System.currentTimeMillis() - candidate.startTime < candidate.delay - 300L) {
                            continue;
                        }
                        // A level 2 self skill is picked only when no effect for it has 2 or more
                        // seconds left. Kinds 67 to 72 require no partner and useGroupBuffs, kind
                        // 31 requires allowKind31, and kind 15 requires low hp.
                        if (candidate.template.level == 2) {
                            if ((player.partner == null && Player.useGroupBuffs
                                    || candidate.template.kind < 67
                                    || candidate.template.kind > 72)
                                    && (Player.allowKind31 || candidate.template.kind != 31)
                                    && (candidate.template.kind != 15
                                    || player.hp < player.maxHp * Player.lowHpPercent / 100)) {
                                int timeInSec = (int) (System
                                        .currentTimeMillis() / 1000L);
                                boolean hasEffect = false;
                                for (int effIdx = 0; effIdx < player.effects.size(); effIdx++) {
                                    TemplateInstance buff = (TemplateInstance) player.effects
                                            .elementAt(effIdx);
                                    if (buff != null
                                            && (buff.template.typeId == candidate.template.index
                                            || (candidate.template.kind == 58 && buff.template.subtype == 7))
                                            && (buff.durationSeconds
                                            - (timeInSec - buff.startTime) >= 2)) {
                                        hasEffect = true;
                                        break;
                                    }
                                }
                                if (!hasEffect) {
                                    selectedActor = candidate;
                                    ListStore.sleep(500L);
                                    break;
                                }
                            }
                            // A level 2 skill that was not chosen is never considered as an
                            // attack.
                            continue;
                        }
                        // Against an icon 0 mob above half hp, level 3 skills are allowed, except
                        // kind 4, which needs healWhenLow and hp below the threshold.
                        if (candidate.template.level == 3 && chosen.icon == 0
                                && chosen.hp > chosen.maxHp / 2) {
                            if (candidate.template.kind == 4
                                    && (!Player.healWhenLow
                                    || player.hp >= player.maxHp * Player.lowHpPercent / 100)) {
                                continue;
                            }
                        } else {
                            // Otherwise only kinds 7, 16, 25, 34 and 43 are allowed, and none
                            // against an icon 0 mob below half hp. Kinds 7 and 16 need the mob not
                            // flipped, 25 and 34 need active2, and 43 needs active3.
                            if ((candidate.template.kind != 7
                                    && candidate.template.kind != 16
                                    && candidate.template.kind != 25
                                    && candidate.template.kind != 34
                                    && candidate.template.kind != 43)
                                    || (chosen.icon == 0 && chosen.hp < chosen.maxHp / 2)
                                    || ((candidate.template.kind == 7 || candidate.template.kind == 16)
                                    && chosen.flipped)
                                    || ((candidate.template.kind == 25 || candidate.template.kind == 34)
                                    && !chosen.active2)) {
                                continue;
                            }
                            if (candidate.template.kind == 43 && !chosen.active3) {
                                continue;
                            }
                        }
                        selectedActor = candidate;
                        ListStore.sleep(500L);
                        break;
                    }
                }
                // Level 1 and 3 skills approach first when the x gap exceeds the skill's height or
                // the y gap exceeds its posY.
                if ((selectedActor.template.level == 1 || selectedActor.template.level == 3)
                        && (Trig.abs(player.x - chosen.posX) > selectedActor.height
                        || Trig.abs(player.y - chosen.posY) > selectedActor.posY)) {
                    approachMob(chosen);
                }
                Dispatcher.getInstance().selectSkill(selectedActor.template.kind);
                if (selectedActor.template.level == 2) {
                    Dispatcher.getInstance().castOnSelf();
                } else {
                    AutoMode.mobTargets.removeAllElements();
                    AutoMode.playerTargets.removeAllElements();
                    if (chosen != null) {
                        AutoMode.mobTargets.addElement(chosen);
                        // Chosen goes first, then mobs within 100 on x and 50 on y of it, until
                        // maxTargets is reached.
                        for (int rIndex = 0; rIndex < World.mobs.size()
                                && AutoMode.mobTargets.size()
                                + AutoMode.playerTargets.size() < selectedActor.maxTargets; rIndex++) {
                            CodeTables entity = (CodeTables) World.mobs.elementAt(rIndex);
                            if (entity.state != 0 && entity.state != 1 && !entity.equals(chosen)
                                    && chosen.posX - 100 <= entity.posX && entity.posX <= chosen.posX + 100
                                    && chosen.posY - 50 <= entity.posY && entity.posY <= chosen.posY + 50) {
                                AutoMode.mobTargets.addElement(entity);
                            }
                        }
                    }
                    Dispatcher.getInstance().sendSelection(AutoMode.mobTargets, AutoMode.playerTargets, 1);
                }
                // The selection is sent regardless; startTime and running are updated only once
                // the delay has passed.
                if (System.currentTimeMillis() - selectedActor.startTime >= selectedActor.delay) {
                    selectedActor.startTime = System.currentTimeMillis();
                    selectedActor.running = true;
                    if (!GameState.hideEffects) {
                        player.useSkill(World.skillEffects[selectedActor.template.kind], 0);
                    }
                }
                // Resets the clock used by the 5000 ms retarget and 1000 ms rotation checks.
                this.lastActionTime = System.currentTimeMillis();
                // Kind 15 adds a 2 s pause.
                if (selectedActor.template.kind == 15) {
                    ListStore.sleep(2000L);
                }
            }
        }
        // Runs on every path past the travel step, including while paused.
        lockTarget(-1);
    }

    /**
     * Label shows the level being hunted.
     */
    public final String toString() {
        return new StringBuffer("Hang 9x Lvl ").append(this.level).toString();
    }
}
