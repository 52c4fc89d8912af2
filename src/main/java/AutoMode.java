/**
 * A bot mode. GameState.currentMode runs one; the Engine thread calls execute() again and again
 * while the world is shown. The helpers travel, hunt mobs, pick up items and revive; each does
 * one step a call.
 */
public abstract class AutoMode {
    /** Modes do not revive the dead player. */
    public static boolean reviveDisabled;
    /** The map, zone and spot the mode keeps to; x and y -1 for anywhere on the map. */
    public int targetMapId = -1;
    public int targetZoneId = -1;
    public int targetX = -1;
    public int targetY = -1;
    /** The zone does not matter on the target map. */
    public boolean resolved;
    /** The skill attacks use, and the mobs and players an attack aims at. */
    public static Actor currentSkill;
    /**
     * Static, so every mode reads and fills the same two lists.
     */
    public static final SyncVector mobTargets = new SyncVector();
    public static final SyncVector playerTargets = new SyncVector();
    /** When the mode last acted, cast a skill, pulled its target; a PK flag waits to be cleared. */
    public long lastActionTime;
    public long lastSkillTime;
    public long lastPullTime;
    public boolean castReady;
    /** A configurator has set the mode up. */
    public boolean configured;
    /**
     * Time of the last hunt attack; hunt sends at most one every 600 ms.
     */
    private long lastAttack;
    /**
     * Time of the last revive request, used for the 3 s spacing in revive.
     */
    private long lastRevive;

    /** One step of the mode. */
    protected abstract void execute();

    /** Clears the mode's state: it keeps to where the player is. */
    public void reset() {
        // The mode anchors to the current map and zone; x and y of -1 let it roam the whole map.
        targetMapId = Config.mapId;
        targetZoneId = Config.zoneId;
        targetX = -1;
        targetY = -1;
        // True only when the target map is the current one and it has at most one zone.
        resolved = Config.hasZones(targetMapId);
    }

    /** A message box or a speech bubble from the server waits for an answer; the menu's own input does not. */
    public static boolean isBlocked() {
        return SpeechBubble.current != null || Clock.activeDialog == Clock.dialogPanel;
    }

    /** Answers what waits: closes it. */
    public static void handleBlock(boolean accept) {
        // Clearing SpeechBubble.current and the dialog makes isBlocked false on its next check.
        SpeechBubble.current = null;
        Clock.closeDialog();
    }

    /** The mode holds its attacks while the player is dead. */
    public boolean isPaused() {
        return Player.getInstance().isDead;
    }

    /** The player is walking or a map is loading. */
    public boolean isBusy() {
        return Clock.loading || Player.isWalking();
    }

    public void approachPlayer(Player p) {
        Player.moveTo(p.x, p.y);
    }

    /** Whether a player is dead (not to attack, but to revive). */
    public static boolean canAttack(Player p) {
        // A player with hp 0 or below, or in state 14, counts here; findNearest and findTarget
        // skip such players.
        return p.hp <= 0 || p.state == 14;
    }

    /** Whether another player is hostile: fighting (PK type 3) or locked on this one. */
    public boolean canTarget(Player me, Player other) {
        return other.pkMode == 3 || other.lockedId == me.id || other.id == me.lockedId;
    }

    /** The nearest live hostile player within range px, or null. */
    public Player findNearest(Player me, int range) {
        Player best = null;
        for (int i = 0; i < World.players.size(); i++) {
            Player p = (Player) World.players.elementAt(i);
            int d = Trig.distance(p.x, p.y, me.x, me.y);
            // A candidate must fail canAttack, be hostile, lie within range (any negative range
            // means no limit) and be closer than the best so far; ties keep the earlier player.
            // For example, with range 100 and hostile players at 80 px and 60 px, the one at 60 px
            // is chosen.
            if (!canAttack(p) && canTarget(me, p) && (range < 0 || d <= range) && (best == null || d < Trig.distance(best.x, best.y, me.x, me.y))) {
                best = p;
            }
        }
        return best;
    }

    /** A live player of the PK list on the map, or null. */
    public Player findTarget(Player me) {
        for (int i = 0; i < World.players.size(); i++) {
            Player p = (Player) World.players.elementAt(i);
            // Returns the first match in World.players order, not the nearest one.
            if (!canAttack(p) && AccountStore.contains(p.name)) {
                return p;
            }
        }
        return null;
    }

    /** A party member to buff is on the map. */
    public boolean hasTarget() {
        // Only the first element of World.items is checked; an empty list yields false.
        return World.items.size() > 0 && ((Item) World.items.firstElement()).icon != null;
    }

    /** Leaves a map the server put the player in, back to where it came from. */
    public void leaveMap() {
        // Setting loading before the request lets waitMapLoad wait until the load clears it or 5 s
        // pass.
        Clock.loading = true;
        Dispatcher.getInstance().changeMap(-1);
        Config.waitMapLoad();
    }

    public void changeZone(int zone) {
        // The current map is passed, so moveTo skips its map step and goes straight to the zone
        // step.
        moveTo(Config.mapId, zone, -1, -1);
    }

    public void approachMob(CodeTables mob) {
        Player.moveTo(mob.posX, mob.posY);
    }

    /** An NPC takes the player to a fight: waits for its map, then hunts there while a mob lives. */
    public static void startFighting() {
        // The loop ends when another mode replaces this one, the map changes, or no live mob is
        // left.
        AutoMode mode = GameState.currentMode;
        Clock.loading = true;
        Config.waitMapLoad();
        int map = Config.mapId;
        while (mode == GameState.currentMode && map == Config.mapId && mode.locate(Player.getInstance().x, Player.getInstance().y) != null) {
            mode.hunt(-1, -1);
            // 100 ms between steps keeps the loop from spinning while hunt's 600 ms attack spacing
            // runs.
            sleep(100);
        }
    }

    /** Buys ten HP potions at shop 33. */
    public static void goRefill() {
        Dispatcher.getInstance().openShop(33);
        Dispatcher.getInstance().buy(33, 1, 10);
    }

    public static void sleep(long ms) {
        ListStore.sleep(ms);
    }

    /** One step toward a map, then its zone, then a spot: a new map takes the next-map delay. */
    public void moveTo(int map, int zone, int x, int y) {
        // Only one branch runs per call, so callers repeat the call to go from map to zone to
        // spot.
        if (map >= 0 && map != Config.mapId) {
            Clock.loading = true;
            Dispatcher.getInstance().changeMap(map);
            Config.waitMapLoad();
            sleep(GameState.nextMapDelay);
        } else if (zone >= 0 && !Config.hasZones(map) && zone != Config.zoneId) {
            Clock.loading = true;
            Dispatcher.getInstance().changeZone(zone, -1);
            Config.waitMapLoad();
        } else if (x >= 0) {
            Player.moveTo(x, y);
        }
    }

    /** The dead player asks to be revived, at most every 3 s. */
    public void handleDeath() {
        revive(true);
    }

    public void revive(boolean atOnce) {
        // The first call always sends, because lastRevive starts at 0.
        if (System.currentTimeMillis() - lastRevive > 3000) {
            lastRevive = System.currentTimeMillis();
            Dispatcher.getInstance().revive();
        }
    }

    /** The mob to attack: the nearest one of template mode (-1: any), after the skill is chosen. */
    protected CodeTables selectTarget(Player player, int mode, int skillId, Player other, boolean force) {
        // The skill is selected before the mob is looked up; only the player's position is used
        // for the lookup.
        castSkill(skillId, force);
        return nearest(player.x, player.y, mode);
    }

    /** The live mob of a template (-1: any) nearest to a point. */
    private static CodeTables nearest(int x, int y, int template) {
        CodeTables best = null;
        for (int i = 0; i < World.mobs.size(); i++) {
            CodeTables mob = (CodeTables) World.mobs.elementAt(i);
            // Mobs with hp 0 or less are skipped; on equal distance the earlier mob in World.mobs
            // is kept.
            if (mob.hp > 0 && (template < 0 || mob.kind == template)
                    && (best == null || Trig.distance(mob.posX, mob.posY, x, y) < Trig.distance(best.posX, best.posY, x, y))) {
                best = mob;
            }
        }
        return best;
    }

    /** Selects a skill of GameState.skillList to attack with. */
    public void castSkill(int skillId, boolean force) {
        // A skill id of 0 or below sends nothing; without force, GameState.skillEnabled must be
        // set.
        if (skillId > 0 && (force || GameState.skillEnabled)) {
            Dispatcher.getInstance().selectSkill(skillId);
        }
    }

    /** The live mob nearest to a point. */
    public CodeTables locate(int x, int y) {
        return nearest(x, y, -1);
    }

    /** The second hunt argument: the reach of the hunt, -1 for the whole map. */
    public int buildHuntOption(int mode, int range, int filter) {
        // Mode 0 gives -1, the whole map; any other mode passes range through, so mode 2 with
        // range 150 gives 150.
        return mode == 0 ? -1 : range;
    }

    /** One step of hunting mobs of a template (-1: any) within range px (-1 or 1: the whole map): walk to it, attack it. */
    public void hunt(int template, int range) {
        Player self = Player.getInstance();
        // Attacks use the first entry of GameState.skillList, or 0 (no selection) when the list is
        // empty.
        int skill = GameState.skillList.size() > 0 ? ((Integer) GameState.skillList.elementAt(0)).intValue() : 0;
        CodeTables mob = selectTarget(self, template, skill, null, false);
        // A range of 1 or less means no limit; with range 200 and the mob 250 px away the step
        // ends without moving.
        if (mob == null || range > 1 && Trig.distance(mob.posX, mob.posY, self.x, self.y) > range) {
            return;
        }
        // Only the horizontal gap decides: more than 40 px means walk, otherwise attack.
        if (Trig.abs(mob.posX - self.x) > 40) {
            Player.moveTo(mob.posX, mob.posY);
        } else if (System.currentTimeMillis() - lastAttack > 600) {
            lastAttack = System.currentTimeMillis();
            self.targetEntity = mob;
            SyncVector mobs = new SyncVector();
            mobs.addElement(mob);
            Dispatcher.getInstance().sendSelection(mobs, new SyncVector(), 1);
        }
    }

    /** One step of picking up items of a template (-1: any): walk to the nearest, pick it up. */
    public void lockTarget(int template) {
        Player self = Player.getInstance();
        GroundItem best = null;
        for (int i = 0; i < World.groundItems.size(); i++) {
            GroundItem item = (GroundItem) World.groundItems.elementAt(i);
            // Nearness is measured by horizontal distance only; on a tie the earlier item is kept.
            if ((template < 0 || item.templateId == template) && (best == null
                    || Trig.abs(item.x - self.x) < Trig.abs(best.x - self.x))) {
                best = item;
            }
        }
        if (best == null) {
            return;
        }
        // Within 12 px horizontally the item is picked up and the step then sleeps 300 ms; farther
        // away the player walks toward it.
        if (Trig.abs(best.x - self.x) > 12) {
            Player.moveTo(best.x, best.y);
        } else {
            Dispatcher.getInstance().pickUpItem(best.id);
            sleep(300);
        }
    }
}
