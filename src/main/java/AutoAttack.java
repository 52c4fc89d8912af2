// Auto buff, hồi sinh từ xa và đánh mục tiêu
public final class AutoAttack extends AutoMode {
    private boolean active;
    /**
     * Time of the last revive issued by this mode. A revive is only tried once more than 3000 ms
     * have passed since then. It is separate from the inherited super.lastActionTime, which the
     * attack pass writes.
     */
    private long lastActionTime = 0L;
    /**
     * Enables the revive pass, which runs first in execute.
     */
    private boolean enabled;
    /**
     * Filled once by the static block before any instance exists. Index 0 (value 1) is read as
     * true through != 0, index 2 (value 0) starts the loops, and index 9 (value -1) is passed to
     * moveTo and findNearest.
     */
    private static int[] constants;

    static {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[16];
        constants[0] = 1;
        constants[1] = 6;
        constants[2] = 0;
        constants[3] = 4;
        constants[4] = 2;
        constants[5] = 67;
        constants[6] = 72;
        constants[7] = 47;
        constants[8] = 100;
        constants[9] = -1;
        constants[10] = 5;
        constants[11] = 257;
        constants[12] = 3;
        constants[13] = 30;
        constants[14] = 14;
        constants[15] = 15;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    private static boolean isNonPositive(int n) {
        return n <= 0;
    }

    private static boolean notEqual(int a, int b) {
        return a != b;
    }

    /**
     * Returns -1, 0 or 1 for a < b, a == b and a > b. Callers wrap it, so
     * isPositive(compareLong(elapsed, 3000L)) means elapsed > 3000, and isNonNegative(...) means
     * elapsed >= the limit.
     */
    private static int compareLong(long a, long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    public final void configure(int level, int targetLevel, boolean active, boolean enabled) {
        // Clears inherited state before the new target is stored. resolved takes Config.hasZones
        // of the map, and configured ends up true because constants[0] is 1.
        reset();
        this.targetMapId = level;
        this.targetZoneId = targetLevel;
        this.resolved = Config.hasZones(level);
        this.active = active;
        this.enabled = enabled;
        this.configured = constants[0] != 0;
    }

    public final String toString() {
        // Both flags set gives "Buff HS Xa" and only enabled gives "HSinh Xa". Any other
        // combination, including both false, falls through to "Buff Xa".
        if(isNonZero(active ? 1 : 0) && isNonZero(enabled ? 1 : 0))
            return "Buff HS Xa";
        return isNonZero(enabled ? 1 : 0) ? "HSinh Xa" : "Buff Xa";
    }

    // Mỗi lượt: hồi sinh/buff từ xa rồi đánh mục tiêu
    public final void execute() {
        // A blocked turn is handed to handleBlock(true) and does nothing else.
        if(isNonZero(isBlocked() ? 1 : 0))
        {
            handleBlock(constants[0] != 0);
            return;
        }
        // On the target map, a map with zones accepts any current zone, while a map without zones
        // needs the exact zone. Any other position falls through to moveTo at the end of the
        // method.
        if(isEqual(targetMapId, Config.mapId) && (!isZero(Config.hasZones(targetMapId) ? 1 : 0) || isEqual(targetZoneId, Config.zoneId)))
        {
            GameState.tick();
            Player self = Player.getInstance();
            // The revive pass needs enabled, plus either more than one entry in World.items or a
            // non-empty GameState.pending. It also needs self.classId equal to 6.
            if(isNonZero(enabled ? 1 : 0) && (!isAtMost(World.items.size(), constants[0]) || isPositive(GameState.pending.size())) && isEqual(self.classId, constants[1]))
            for(int i = constants[2]; !isAtLeast(i, self.skills.size()); i++)
            {
                Actor actor = (Actor)self.skills.elementAt(i);
                // Only the first skill whose template level is 4 is considered. The break after
                // this block ends the search whether or not anything was done.
                if(isNotNull(actor) && isEqual(actor.template.level, constants[3]))
                {
                    if(isPositive(compareLong(System.currentTimeMillis() - lastActionTime, 3000L)))
                    {
                        for(int j = constants[2]; !isAtLeast(j, World.items.size()); j++)
                        {
                            Item item = (Item)World.items.elementAt(j);
                            // The first item whose player is dead (hp <= 0) and whose id differs
                            // from self is handled. The character moves there, waits 500 ms,
                            // revives only if canAttack holds, then moves back. The turn ends here
                            // even when no revive was sent.
                            if(notEqual(item.id, self.id) && isNotNull(item.icon) && isNonPositive(item.icon.hp))
                            {
                                // The position is saved so the character returns to where it stood
                                // after acting at the target's spot.
                                int savedX = self.x;
                                int savedY = self.y;
                                Player target = item.icon;
                                Player.moveTo(target.x, target.y);
                                ListStore.sleep(500L);
                                if(isNonZero(AutoMode.canAttack(target) ? 1 : 0))
                                {
                                    lastActionTime = System.currentTimeMillis();
                                    Dispatcher.getInstance().revivePlayer(item.id);
                                    // Marking the skill as started and running records its
                                    // cooldown locally. useSkill then shows the effect indexed by
                                    // the skill's kind.
                                    actor.startTime = System.currentTimeMillis();
                                    actor.running = true;
                                    self.useSkill(World.skillEffects[actor.template.kind], constants[2]);
                                    ListStore.sleep(1000L);
                                }
                                Player.moveTo(savedX, savedY);
                                return;
                            }
                        }
                        // When no dead item was found, the same move, revive and return steps run
                        // for the first visible player that passes canAttack and is a GameState
                        // friend.
                        for(int k = constants[2]; !isAtLeast(k, World.players.size()); k++)
                        {
                            Player other = (Player)World.players.elementAt(k);
                            if(isNotNull(other) && isNonZero(canAttack(other) ? 1 : 0) && isNonZero(GameState.isFriend(other.name) ? 1 : 0))
                            {
                                int savedX = self.x;
                                int savedY = self.y;
                                Player.moveTo(other.x, other.y);
                                ListStore.sleep(500L);
                                if(canAttack(other))
                                {
                                    lastActionTime = System.currentTimeMillis();
                                    Dispatcher.getInstance().revivePlayer(other.id);
                                    actor.startTime = System.currentTimeMillis();
                                    actor.running = true;
                                    self.useSkill(World.skillEffects[actor.template.kind], constants[2]);
                                    ListStore.sleep(1000L);
                                }
                                Player.moveTo(savedX, savedY);
                                return;
                            }
                        }
                    }
                    break;
                }
            }
            // The buff pass aims at the player attached to the first item, or at nothing when
            // World.items is empty.
            Player firstTarget;
            if(isPositive(World.items.size()))
                firstTarget = ((Item)World.items.firstElement()).icon;
            else
                firstTarget = null;

            if(isNonZero(active ? 1 : 0) && isNonZero(hasTarget() ? 1 : 0) && isNotNull(firstTarget) && isEqual(self.classId, constants[1]))
            for(int ii = constants[2]; !isAtLeast(ii, self.skills.size()); ii++)
            {
                Actor actor = (Actor)self.skills.elementAt(ii);
                // A qualifying skill is not active and has level 2, with a kind below 67 or above
                // 72. Kind 47 also needs the target's hp below lowHpPercent of maxHp. Example:
                // maxHp 1000 with lowHpPercent 30 gives 1000*30/100 = 300, so hp 299 qualifies and
                // hp 300 does not.
                if(isNotNull(actor) && isZero(actor.isActive() ? 1 : 0) && isEqual(actor.template.level, constants[4]) && (!isAtLeast(actor.template.kind, constants[5]) || isGreater(actor.template.kind, constants[6])) && (!isEqual(actor.template.kind, constants[7]) || isLess(firstTarget.hp, firstTarget.maxHp * Player.lowHpPercent / constants[8])))
                {
                    System.currentTimeMillis();
                    for(int j = constants[2]; !isAtLeast(j, firstTarget.queue.size()); j++)
                    {
                        firstTarget.queue.elementAt(j);
                    }
                    int savedX = self.x;
                    int savedY = self.y;
                    Player.moveTo(firstTarget.x, firstTarget.y);
                    // The skill is selected by kind and cast on self while standing at the
                    // target's position. After a 1000 ms pause the character returns, and the turn
                    // ends.
                    Dispatcher.getInstance().selectSkill(actor.template.kind);
                    Dispatcher.getInstance().castOnSelf();
                    actor.startTime = System.currentTimeMillis();
                    actor.running = constants[0] != 0;
                    self.useSkill(World.skillEffects[actor.template.kind], constants[2]);
                    ListStore.sleep(1000L);
                    Player.moveTo(savedX, savedY);
                    return;
                }
            }

            // The attack pass only runs while GameState.autoLoot is set.
            if(isNonZero(GameState.autoLoot ? 1 : 0))
            {
                Player target = self.target;
                // The current target is kept if its name is in AccountStore or canTarget accepts
                // it. Otherwise the nearest target is searched with -1, with findTarget as the
                // fallback.
                if(!isNotNull(target) || isZero(AccountStore.contains(target.name) ? 1 : 0) && isZero(canTarget(self, target) ? 1 : 0))
                {
                    target = findNearest(self, constants[9]);
                    if(isNull(target))
                        target = findTarget(self);
                }
                // distFlag is 1 only for a target whose name is in AccountStore. Such a target is
                // pulled toward and switches PK mode below.
                int distFlag = isNotNull(target) && isNonZero(AccountStore.contains(target.name) ? 1 : 0) ? constants[0] : constants[2];
                // When no target remains after a PK switch, PK mode goes back to 0 once and
                // castReady is cleared.
                if(isNull(target) && isNonZero(castReady ? 1 : 0))
                {
                    Dispatcher.getInstance().setPkMode(constants[2]);
                    castReady = (constants[2] != 0);
                }
                // After at least 5 actions, item 257 is used every 5000 ms if it is found. The
                // timestamp updates even when it is missing, so the lookup repeats at most every 5
                // s.
                if(isAtLeast(self.actionCount, constants[10]) && isPositive(compareLong(System.currentTimeMillis() - lastSkillTime, 5000L)))
                {
                    Offer offer;
                    if(isNotNull(offer = Player.findItem(constants[11])) && isEqual(offer.info.id, constants[11]))
                        Dispatcher.getInstance().useItem(offer.slot);
                    lastSkillTime = System.currentTimeMillis();
                }
                // Only a target for which canAttack is false is attacked, and only when it is an
                // AccountStore name or canTarget accepts it. currentSkill is dereferenced, so it
                // must be set.
                if(isNotNull(target) && isZero(canAttack(target) ? 1 : 0) && (!isZero(distFlag) || isNonZero(canTarget(self, target) ? 1 : 0)))
                {
                    Actor skill = currentSkill;
                    if(isNonZero(distFlag))
                    {
                        // For skill levels 1 or 3, the character approaches when the target lies
                        // more than 30 beyond the skill range on either axis, at most every 1500
                        // ms. Example: with height 50, a dx of 81 triggers it and a dx of 80 does
                        // not.
                        if((!notEqual(skill.template.level, constants[0]) || isEqual(skill.template.level, constants[12])) && (!isAtMost(Trig.abs(self.x - target.x), skill.height + constants[13]) || isGreater(Trig.abs(self.y - target.y), skill.posY + constants[13])) && isPositive(compareLong(System.currentTimeMillis() - lastPullTime, 1500L)))
                        {
                            approachPlayer(target);
                            lastPullTime = System.currentTimeMillis();
                        }
                        // PK mode 3 is requested unless the target already has self locked or is
                        // in mode 3. castReady records the switch so it can be undone later.
                        if(notEqual(target.lockedId, self.id) && notEqual(target.pkMode, constants[12]))
                        {
                            castReady = (constants[0] != 0);
                            Dispatcher.getInstance().setPkMode(constants[12]);
                        }
                    }
                    // height and posY act as the half-width and half-height of a box around the
                    // target that bounds the extra victims.
                    int maxX = skill.height;
                    int maxY = skill.posY;
                    // The shared lists are reused each turn, so they must be cleared first. The
                    // target always goes first, and mobTargets stays empty in this pass.
                    mobTargets.removeAllElements();
                    playerTargets.removeAllElements();
                    playerTargets.addElement(target);
                    // The scan stops once both lists together reach skill.maxTargets.
                    for(int k = constants[2]; isLess(k, World.players.size()) && !isAtLeast(mobTargets.size() + playerTargets.size(), skill.maxTargets); k++)
                    {
                        Player cand = (Player)World.players.elementAt(k);
                        // A candidate must be alive, in a state other than 14, 5 or 15, not the
                        // target, and PK-compatible with self or locked or followed by self. It
                        // must also not be blocked and must sit inside the box. Example: a target
                        // at x=100 with maxX=40 accepts x from 60 to 140 inclusive.
                        if(isPositive(cand.hp) && notEqual(cand.state, constants[14]) && notEqual(cand.state, constants[10]) && notEqual(cand.state, constants[15])
                                && isZero(cand.equals(target) ? 1 : 0)
                                && (!notEqual(cand.pkMode, constants[12]) || !notEqual(self.pkMode, constants[12])
                                || isEqual(cand.pkMode, constants[0]) && !notEqual(self.pkMode, constants[0])
                                || isNonNegative(self.lockedId) && !notEqual(self.lockedId, cand.id)
                                || isNonNegative(self.followId) && isEqual(self.followId, cand.id))
                                && isZero(GameState.isBlocked(cand.name) ? 1 : 0)
                                && isAtMost(target.x - maxX, cand.x) && isAtMost(cand.x, target.x + maxX) && isAtMost(target.y - maxY, cand.y) && isAtMost(cand.y, target.y + maxY))
                            playerTargets.addElement(cand);
                    }
                    Dispatcher.getInstance().sendSelection(mobTargets, playerTargets, constants[4]);
                    // The skill fires only when at least its delay has passed since startTime. The
                    // local effect is drawn only when hideEffects is false, because isZero then
                    // yields 1, which equals constants[0].
                    if(isNonNegative(compareLong(System.currentTimeMillis() - skill.startTime, skill.delay)))
                    {
                        skill.startTime = System.currentTimeMillis();
                        skill.running = (constants[0] != 0);
                        if((isZero(GameState.hideEffects ? 1 : 0) ? 1 : 0) == constants[0])
                            self.useSkill(World.skillEffects[skill.template.kind], constants[2]);
                    }
                    // This timestamp is the inherited field, not the private revive timestamp.
                    super.lastActionTime = System.currentTimeMillis();
                    return;
                }
            }

            return;
        }
        // Away from the target map or zone, the turn only travels there, passing -1 for both extra
        // arguments.
        moveTo(targetMapId, targetZoneId, constants[9], constants[9]);
    }

}
