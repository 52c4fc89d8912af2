/**
 * A character on the map: the local player, another player, or an NPC figure (CellSprite). Its
 * figure is drawn from three part sets of World.slotSets. The local player walks and jumps on the
 * tiles of Config and reports where it stands; the others go where the server puts them.
 */
public class Player extends WidgetContainer {
    /** Per animation frame, per part (head, body, legs, weapon): {slot, dx, dy}. */
    public static final int[][][] partLayout = {
        {{0, 0, 40}, {1, 0, 26}, {2, 0, 12}, {3, 9, 28}},
        {{4, 0, 39}, {5, 0, 25}, {6, 0, 11}, {7, 9, 27}}};
    /** The bobbing of a floating mob, one offset a frame. */
    public static final int[] bobOffsets = {0, 1, 2, 1, 0, -1, -2, -1};
    /**
     * Made by getInstance on first use; update and walk treat this one figure as the local player
     * and every other Player as remote.
     */
    private static Player instance;
    /** The bot answers what waits and walks back on its own. */
    public static boolean autoActive = true;
    /** Bot options: revive the party, rotate the skills, buff the group, use skill 31, heal when
     *  low, buff oneself, refill supplies; HP and MP in percent below which potions are used; the
     *  hunt's mode, reach and filter. */
    public static boolean reviveAllies = true;
    public static boolean rotateSkills = true;
    public static boolean useGroupBuffs;
    public static boolean allowKind31;
    public static boolean healWhenLow = true;
    public static boolean autoBuff = true;
    public static boolean autoRefill;
    public static int lowHpPercent = 50;
    public static int mpPercent = 30;
    public static int huntMode;
    public static int huntRange = 200;
    public static int huntFilter;
    /** Where the local player walks on its own, or -1. */
    private static int walkGoal = -1;

    public int id;
    public String name = "";
    public int x;
    public int y;
    public int height = 44;
    /** 1 faces right, -1 left. */
    public int direction = 1;
    /** 14 is dead. */
    public int state;
    public int level;
    public int coins;
    public boolean isDead;
    /** The class: 0 none, 6 the one with the revive skill. */
    public int classId;
    /** The skills (Actor) and the effects on it (TemplateInstance). */
    public final SyncVector skills = new SyncVector();
    public final SyncVector effects = new SyncVector();
    /** The party leader or a trade partner, when there is one. */
    public Object partner;
    /** The quest: its id, the step reached and how many steps it has. */
    public int taskId;
    public int taskStep;
    public int taskSteps;
    public int hp;
    public int maxHp;
    public int mp;
    public int maxMp;
    public long exp;
    /** The part sets of the figure: head, body, legs. */
    public int head;
    public int body;
    public int legs;
    public byte role;
    public int typeId;
    /** Nonzero draws the plain figure in place of an NPC's own. */
    public int defaultPaint;
    public int animFrame;
    public EffectAnimation effect;
    public int effectFrame = -1;
    public int activity;
    public int assignment;
    public AnimationData animation;
    public int controlMode;
    public int selectedSlot;
    /** The mob and the player in focus. */
    public CodeTables targetEntity;
    public Player target;
    /** The PK type: 0 none, 1, 3 fighting; the player it is locked on and the one it follows (-1 none). */
    public int pkMode;
    public int lockedId = -1;
    public int followId = -1;
    /** Actions since the last item use; experience, the other experience and PK points. */
    public int actionCount;
    public final SyncVector queue = new SyncVector();
    /** The player it follows (quest 17), and the factions it fights (-1 none) and belongs to. */
    public Player leader;
    public int enemyFactionId = -1;
    public int targetFactionId = -1;
    public int factionId = -1;
    /** What it wears, by item kind (1 weapon), and its gender (1 or 2). */
    public final Offer[] equippedItems = new Offer[16];
    public int gender = 1;
    /** The quest NPC: its map and id. */
    public int taskNpcMap;
    public byte taskNpcId;
    public long altExp;
    public int pkPoint;
    public Object selected;
    public Offer[] bagItems = new Offer[0];
    /** Where the server last put this figure. */
    public int goalX;
    public int goalY;
    /**
     * Vertical speed in px a frame, negative while rising; onGround is set only by fall.
     */
    private int fallSpeed;
    private boolean onGround;
    /**
     * Time in ms of the last hit, which paint reads to flash a red frame for 200 ms.
     */
    private long hitTime;

    /**
     * Synchronized, so two threads asking at once still share one instance.
     */
    public static synchronized Player getInstance() {
        if (instance == null) {
            instance = new Player();
        }
        return instance;
    }

    /** Walks the local player to a spot of the map, a step each frame; -1 stops it. */
    public static void moveTo(int x, int y) {
        // The walk is steered by x alone: stepToGoal turns walkGoal into a direction each frame
        // that World.update sees no direction key, and clears it on arrival.
        walkGoal = x;
    }

    /** The local player is walking to a spot. */
    public static boolean isWalking() {
        return walkGoal >= 0;
    }

    /** The direction that brings the local player to its spot: -1, 0 or 1. */
    static int stepToGoal() {
        int dx = walkGoal - getInstance().x;
        // Within 3 px the walk ends, because walk moves 3 px a step and would step past the spot:
        // x 100 with goal 102 snaps x to 102 and returns 0.
        if (walkGoal < 0 || Trig.abs(dx) <= 3) {
            // The last step lands on the spot.
            if (walkGoal >= 0) {
                getInstance().x = walkGoal;
            }
            walkGoal = -1;
            return 0;
        }
        // Otherwise the sign of the distance, so goal 50 from x 100 gives -1.
        return dx < 0 ? -1 : 1;
    }

    /** The bag slot of the first item of a template, or -1. */
    public static int indexOf(int template) {
        // Empty slots are null and skipped; the first match wins, so several stacks of one
        // template report the lowest slot.
        Offer[] bag = getInstance().bagItems;
        for (int i = 0; i < bag.length; i++) {
            if (bag[i] != null && bag[i].info.id == template) {
                return i;
            }
        }
        return -1;
    }

    /** Uses the first bag item of a template (16 is the HP potion, 17 the MP one). */
    public void useItem(int template) {
        // No request is sent when the bag has no such item.
        int slot = indexOf(template);
        if (slot >= 0) {
            Dispatcher.getInstance().useItem(slot);
        }
    }

    /** Shows a skill's effect on this figure. */
    public void useSkill(short effect, int style) {
        // Adds an effect that ends one second from now to this figure's own items list.
        items.addElement(new SkillEffect(effect, System.currentTimeMillis() + 1000, 0));
    }

    /** The first bag item of a template, or null. */
    public static Offer findItem(int template) {
        // Goes through indexOf, so it gives the same first stack that useItem would use.
        int slot = indexOf(template);
        return slot < 0 ? null : getInstance().bagItems[slot];
    }

    public static boolean hasItem(int template) {
        return indexOf(template) >= 0;
    }

    /** How many items of a template the bag holds. */
    public static int countItem(int template) {
        // Unlike indexOf, this adds the count of every stack of the template.
        int count = 0;
        Offer[] bag = getInstance().bagItems;
        for (int i = 0; i < bag.length; i++) {
            if (bag[i] != null && bag[i].info.id == template) {
                count += bag[i].count;
            }
        }
        return count;
    }

    /** The upgrade points of the stones (template 26) in the bag. */
    public static int getStonePoints() {
        int points = 0;
        Offer[] bag = getInstance().bagItems;
        for (int i = 0; i < bag.length; i++) {
            if (bag[i] != null && bag[i].info.id == 26) {
                // Each stone counts by its kind, capped at 15 to stay inside the 16-entry table,
                // times its stack: three stones of kind 2 give 3 * 3 = 9 points.
                points += World.clothingUpgradeNeeds[Math.min(bag[i].info.kind, 15)] * bag[i].count;
            }
        }
        return points;
    }

    /**
     * Counts null slots, so the result is never more than bagItems.length.
     */
    public static int getFreeSlots() {
        int free = 0;
        Offer[] bag = getInstance().bagItems;
        for (int i = 0; i < bag.length; i++) {
            free += bag[i] == null ? 1 : 0;
        }
        return free;
    }

    /** The potions in the bag. */
    public static int countSupplies() {
        int count = 0;
        Offer[] bag = getInstance().bagItems;
        for (int i = 0; i < bag.length; i++) {
            // Both potion templates, 16 and 17, are counted together.
            if (bag[i] != null && (bag[i].info.id == 16 || bag[i].info.id == 17)) {
                count += bag[i].count;
            }
        }
        return count;
    }

    public static int getHealth() {
        return getInstance().hp;
    }

    /** The look a role has before its parts are known. */
    public static ItemSlots defaultSlots(byte role) {
        // The low four bits of role pick the set, so the index stays in 0 to 15 of the 32 sets.
        return World.slotSets[role & 0x0F];
    }

    public boolean isVisible() {
        // x is the figure's centre with a 20 px margin on each side, and y is its feet, so the
        // figure spans y - height to y; it is visible when that box overlaps the camera rectangle.
        return x + 20 >= World.viewX && x - 20 <= World.viewX + World.viewWidth
                && y >= World.viewY && y - height <= World.viewY + World.viewHeight;
    }

    /** Moves the local player: dx -1, 0 or 1 along, and a jump when it stands on the ground. */
    public void walk(int dx, boolean jump) {
        // A direction of 0 keeps both the facing and the animation frame.
        if (dx != 0) {
            direction = dx;
            // A step is 3 px; it is refused at either map edge or where Config.isSolid reports a
            // tile 12 px above the feet, and then a jump is tried.
            int nx = x + dx * 3;
            if (nx >= 0 && nx < Config.mapWidth && !Config.isSolid(nx, y - 12, 2)) {
                x = nx;
            } else {
                // A wall ahead: jump it.
                jump = true;
            }
            // Switches between frames 0 and 1 every three frames, the two rows partLayout has.
            animFrame = (Clock.frameCount / 3) % 2;
        }
        // A jump only starts on the ground; fall adds 1 before moving, so a jump rises 9 + 8 + ...
        // + 1 = 45 px before it comes down.
        if (jump && onGround) {
            fallSpeed = -10;
            onGround = false;
        }
        fall();
        // The position goes to the server at most every fifth frame and only when it has changed;
        // goalX and goalY keep the last value sent.
        if (Clock.frameCount % 5 == 0 && (x != goalX || y != goalY)) {
            goalX = x;
            goalY = y;
            Dispatcher.getInstance().move(x, y);
        }
    }

    /** Gravity: falls until it stands on a solid tile. */
    private void fall() {
        // Speed grows by 1 a frame and is capped at 12 px a frame.
        fallSpeed = Math.min(fallSpeed + 1, 12);
        int ny = y + fallSpeed;
        // Landing is only tested while moving down, so a rising jump passes up through tiles; on
        // landing the figure snaps to the tile's surface.
        if (fallSpeed >= 0 && Config.isSolid(x, ny, 2)) {
            y = Config.surfaceY(ny);
            fallSpeed = 0;
            onGround = true;
        } else if (ny < Config.mapHeight) {
            y = ny;
            onGround = false;
        }
    }

    public void update() {
        // Remote figures close half the gap to the server's spot each frame: 40 px behind gives
        // steps of 20, 10 and 5; integer division stops them within 1 px of it.
        if (this != instance) {
            x += (goalX - x) / 2;
            y += (goalY - y) / 2;
        }
        updateAll((byte) 0, state);
    }

    /** A mob's strike reached this figure: it flashes. */
    public void receiveAttack(int damage, int extra, boolean strong, short template) {
        // Only the time is kept; paint turns it into the red flash.
        hitTime = System.currentTimeMillis();
    }

    /** A missile reached this figure: it flashes. */
    public void applyHit(int fromX, int fromY, boolean fromSpawn, int style) {
        hitTime = System.currentTimeMillis();
    }

    public void paint(ScaledGraphics g) {
        if (!isVisible()) {
            return;
        }
        renderAll(g, x, y);
        // Parts are drawn legs first, then body, then head, so each later part covers the one
        // before.
        int[] sets = {head, body, legs};
        // Facing right draws with transform 0 and facing left with 2, and the part offsets are
        // flipped by multiplying them with direction.
        int transform = direction == 1 ? 0 : 2;
        for (int part = 2; part >= 0; part--) {
            int[] layout = partLayout[animFrame][part];
            // The set id wraps modulo the 32 sets, so any head, body or legs value names some set.
            ItemSlots.Part image = World.slotSets[sets[part] % World.slotSets.length].slots[layout[0]];
            Draw.drawImage(g, image.image, x + layout[1] * direction, y - layout[2], transform, 3);
        }
        if (System.currentTimeMillis() - hitTime < 200) {
            g.setColor(0xFF0000);
            g.drawRectangle(x - 8, y - height, 16, height);
        }
        // A dead figure (state 14) gets a grey name.
        Fonts.labelFont.drawString(g, name, x, y - height - 14, 2, state == 14 ? 0x808080 : Fonts.labelColor);
        // The health bar is 24 px wide and filled in proportion, so 30 of 120 HP fills 6 px; it is
        // skipped while maxHp is 0 to avoid dividing by zero.
        if (maxHp > 0) {
            g.setColor(0x400000);
            g.fillRectangle(x - 12, y - height - 3, 24, 3);
            g.setColor(0xFF2020);
            g.fillRectangle(x - 12, y - height - 3, 24 * hp / maxHp, 3);
        }
        paintAll(g, x, y);
    }

    /** The local player's name, level, HP and MP at the top of the screen. */
    public void paintStatus(ScaledGraphics g) {
        g.setColor(0x000000);
        g.fillRectangle(0, 0, 104, 24);
        g.setColor(0xC02020);
        // The bars are 100 px long, so 45 of 90 HP draws 50 px; a zero maximum draws an empty bar
        // instead of dividing by zero.
        g.fillRectangle(2, 14, maxHp > 0 ? 100 * hp / maxHp : 0, 4);
        g.setColor(0x2040D0);
        g.fillRectangle(2, 19, maxMp > 0 ? 100 * mp / maxMp : 0, 4);
        Fonts.small.drawString(g, name + " " + level, 2, 0, 0);
    }
}
