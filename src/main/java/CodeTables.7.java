/**
 * Per-creature state for one monster, with static tables shared by every instance. entries is
 * indexed by kind. idleFrames and altFrames are indexed by kind minus numbers[55].
 */
public final class CodeTables extends WidgetContainer {
    /**
     * Indexed directly by kind. A kind outside the array throws, and a null slot makes update do
     * nothing for that creature.
     */
    public static CreatureType[] entries;
    public boolean friendly;
    public short icon;
    public short width;
    public int height;
    public short lengthShort;
    public boolean grounded;
    public boolean active;
    public boolean alive;
    public boolean active2;
    public boolean flipped;
    private boolean removable;
    public int index;
    public boolean active3;
    public int mode;
    public int kind;
    public int phase;
    public int speed;
    public int count;
    public int posX;
    public int posY;
    public int goalX;
    public int baseY;
    public static Actor player;
    public int tick;
    private int delay;
    private short code;
    private int timer;
    private int hold;
    private int animSet;
    private int frameIndex;
    private int nextFrame;
    public int bitCount;
    private Actor lastHit;
    private Actor context;
    private Controller controller;
    private byte animId;
    private byte attackSet;
    private int cooldown;
    /**
     * Used as a millisecond timestamp. The falling mode compares it against
     * System.currentTimeMillis() with a fixed 1200 ms window.
     */
    private long bitsPending;
    /**
     * The numbers table must be filled before any instance is created, because this field
     * initializer reads it during construction.
     */
    public int facing = CodeTables.numbers[4];
    private CodeTables carrier;
    private TargetPoint bounds;
    private long lastHitTime;
    /**
     * Milliseconds added to lastHitTime before the hit-reaction mode may end.
     */
    private static long recoverDelay;
    private static int[] numbers;
    /**
     * One frame row per kind, starting at kind numbers[55]. The column is picked by frameCount
     * modulo the row length, so every row needs at least one entry.
     */
    private static byte[][] idleFrames;
    private static byte[][] altFrames;

    /**
     * A non-null target sends attack mode down the linked path, which calls updateLinked instead
     * of the creature's own attack. The own-attack path clears lastHit again when its frame row
     * runs out.
     */
    public final void setTarget(final Actor target) {
        this.lastHit = target;
    }

    // Advances the creature's state machine by one tick.
    public final void update() {
        // The whole tick is skipped unless the kind has an entry with images, and either the
        // creature is alive or its current frame index points at a loaded image. Mode 0 also skips
        // everything, including movement and removal. The kind must be a valid index into entries.
        if (entries[this.kind] != null && entries[this.kind].images != null
                && (this.alive || this.nextFrame < entries[this.kind].images.length
                        && entries[this.kind].images[this.nextFrame] != null)
                && this.mode != 0) {
            // These three kinds cannot act without a context, so they are forced into mode
            // numbers[8] on every tick until a context is set.
            if (this.context == null && (this.kind == numbers[55] || this.kind == numbers[56] || this.kind == numbers[57])) {
                this.mode = numbers[8];
            }
            // Only creatures with a controller, or whose entry type is 0, are stepped. Everything
            // else keeps its state untouched.
            if (this.controller != null || entries[this.kind].type == 0) {
                // When the creature has left attack mode with a strike still pending, that strike
                // is delivered now. It is delivered before context is cleared, because the call
                // needs the context. Reordering these lines would lose the hit.
                if (this.mode != numbers[3] && this.active) {
                    if (this.context != null) {
                        this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                        this.context = null;
                    }
                    this.active = (numbers[1] != 0);
                }
                // This runs before the switch, so a creature with no bits left switches to mode
                // numbers[4] in the same tick, unless lengthShort equals numbers[54].
                if (this.bitCount <= 0 && this.lengthShort != numbers[54]) {
                    this.mode = numbers[4];
                }
                switch (this.mode) {
                    case 1: {
                        this.friendly = (numbers[1] != 0);
                        this.active2 = (numbers[1] != 0);
                        this.flipped = (numbers[1] != 0);
                        this.grounded = (numbers[1] != 0);
                        this.active3 = (numbers[1] != 0);
                        // Every kind except numbers[63] and numbers[64] falls and drifts here.
                        // Those two only wait out the timestamp check at the end of this case.
                        if (this.kind != numbers[63] && this.kind != numbers[64]) {
                            // Delay grows by numbers[4] before it is added to posY, so the fall
                            // speeds up. Starting from delay d with step s, three ticks move posY
                            // by 3d + 6s.
                            this.delay += numbers[4];
                            this.posY += this.delay;
                            // The player's stage picks the drift rule. If there is no player,
                            // Actor.current() is used instead. If a player exists but has no
                            // stage, the drift is not adjusted at all.
                            if (CodeTables.player != null) {
                                if (CodeTables.player.stage != null) {
                                    if (CodeTables.player.stage.config.level > numbers[65]) {
                                        // Above level numbers[65], the drift grows away from zero
                                        // every numbers[10] frames. At lower levels it shrinks
                                        // toward zero every numbers[5] frames. A timer between
                                        // numbers[54] and numbers[4] is never changed here.
                                        if (Clock.frameCount % numbers[10] == 0) {
                                            if (this.timer > numbers[4]) {
                                                this.timer += numbers[6];
                                            }
                                            else if (this.timer < numbers[54]) {
                                                this.timer -= numbers[6];
                                            }
                                        }
                                    }
                                    else if (Clock.frameCount % numbers[5] == 0) {
                                        if (this.timer > numbers[4]) {
                                            this.timer -= numbers[4];
                                        }
                                        else if (this.timer < numbers[54]) {
                                            this.timer += numbers[4];
                                        }
                                    }
                                }
                            }
                            else if (Actor.current() != null && Actor.current().stage != null) {
                                if (Actor.current().stage.config.level > numbers[65]) {
                                    if (Clock.frameCount % numbers[10] == 0) {
                                        if (this.timer > numbers[4]) {
                                            this.timer += numbers[6];
                                        }
                                        else if (this.timer < numbers[54]) {
                                            this.timer -= numbers[6];
                                        }
                                    }
                                }
                                else if (Clock.frameCount % numbers[5] == 0) {
                                    if (this.timer > numbers[4]) {
                                        this.timer -= numbers[4];
                                    }
                                    else if (this.timer < numbers[54]) {
                                        this.timer += numbers[4];
                                    }
                                }
                            }
                            // The drift is applied after it is adjusted, so a change takes effect
                            // in the same tick.
                            this.posX += this.timer;
                            int nextFrame;
                            if (this.kind == numbers[66] || this.kind == numbers[67]) {
                                nextFrame = numbers[7];
                            }
                            else if (this.kind == numbers[55] || this.kind == numbers[68] || this.kind == numbers[58] || this.kind == numbers[56] || this.kind == numbers[69] || this.kind == numbers[70]) {
                                nextFrame = numbers[9];
                            }
                            else if (this.kind == numbers[71] || this.kind == numbers[72] || this.kind == numbers[73] || this.kind == numbers[74] || this.kind == numbers[75] || this.kind == numbers[76] || this.kind == numbers[77]) {
                                nextFrame = numbers[2];
                            }
                            else if (this.kind == numbers[78] || this.kind == numbers[79]) {
                                nextFrame = numbers[7];
                            }
                            else if (this.kind == numbers[57]) {
                                nextFrame = numbers[8];
                            }
                            else if (this.kind == numbers[80] || this.kind == numbers[81] || this.kind == numbers[82] || this.kind == numbers[83] || this.kind == numbers[84] || this.kind == numbers[85] || this.kind == numbers[86]) {
                                nextFrame = numbers[3];
                            }
                            else if (this.kind == numbers[87]) {
                                nextFrame = numbers[10];
                            }
                            else if (this.kind == numbers[88]) {
                                nextFrame = numbers[6];
                            }
                            else if (this.kind == numbers[89]) {
                                nextFrame = numbers[11];
                            }
                            else if (this.alive) {
                                nextFrame = numbers[11];
                            }
                            else {
                                nextFrame = numbers[5];
                            }
                            this.nextFrame = nextFrame;
                            // Level bounds are in level units, scaled by numbers[25] to match
                            // positions. Only the bottom is checked vertically, so a creature can
                            // rise any distance and stay in bounds.
                            if (this.posY <= Level.bottom * numbers[25] && this.posX >= Level.left * numbers[25]
                                    && this.posX <= Level.right * numbers[25]) {
                                // bounce off walls flagged in the tile map
                                if (this.hold == 0 && (TileMap.flagsAt(this.posX, this.posY) & numbers[5]) == numbers[5]) {
                                    int bounced;
                                    // A fast fall rebounds with the fixed value numbers[90]. A
                                    // slower one simply reverses its vertical speed.
                                    if (this.delay > numbers[2]) {
                                        bounced = numbers[90];
                                    }
                                    else {
                                        bounced = -this.delay;
                                    }
                                    this.delay = bounced;
                                    this.hold = numbers[17];
                                }
                                if (this.hold > 0) {
                                    this.hold -= numbers[4];
                                }
                                break;
                            }
                            // left the level: reset to the idle state
                            this.delay = numbers[1];
                            this.timer = numbers[1];
                            this.posX = this.posY = numbers[1];
                            // The bit count is refilled from the current tile when the creature is
                            // reset.
                            this.bitCount = this.getTile().frameIndex;
                            this.mode = numbers[1];
                            // Kinds below numbers[55] have no idle row, so they take frame
                            // numbers[1]. Others pick from their idleFrames row by frame count.
                            // For example, frameCount 10 with a row of length 4 selects column 2.
                            if (this.kind < numbers[55]) {
                                this.nextFrame = numbers[1];
                            }
                            else {
                                final int frame = Clock.frameCount % CodeTables.idleFrames[this.kind - numbers[55]].length;
                                this.nextFrame = CodeTables.idleFrames[this.kind - numbers[55]][frame];
                            }
                            this.cooldown = numbers[1];
                            // This return skips moveTowardTarget, the removal check and updateAll
                            // for this tick, so a creature reset here is not removed until a later
                            // tick.
                            return;
                        }
                        // Here bitsPending is read as the time the wait began. After 1200 ms the
                        // creature drops to mode numbers[1].
                        if (System.currentTimeMillis() - this.bitsPending > 1200L) {
                            this.mode = numbers[1];
                        }
                        break;
                    }
                    case 2: {
                        this.cooldown = numbers[1];
                        switch (entries[this.kind].mode) {
                            case 0:
                            case 1:
                            case 2:
                            case 3: {
                                if (this.kind == numbers[66] || this.kind == numbers[67]) {
                                    this.nextFrame = numbers[4];
                                }
                                else if (this.kind == numbers[78] || this.kind == numbers[57] || this.kind == numbers[68] || this.kind == numbers[58] || this.kind == numbers[56] || this.kind == numbers[69] || this.kind == numbers[72] || this.kind == numbers[73] || this.kind == numbers[79] || this.kind == numbers[74]) {
                                    this.nextFrame = numbers[4];
                                }
                                else if (this.kind == numbers[55] || this.kind == numbers[56]) {
                                    this.nextFrame = numbers[7];
                                }
                                else if (this.kind == numbers[89]) {
                                    this.nextFrame = numbers[2];
                                }
                                else {
                                    this.nextFrame = numbers[1];
                                }
                                this.delay += numbers[4];
                                // Leaving this mode needs two things. The delay must pass a
                                // threshold that varies with lengthShort, and at least
                                // recoverDelay milliseconds must have passed since lastHitTime.
                                // Java's remainder keeps the sign of the dividend, so a negative
                                // lengthShort lowers the threshold. Comparing the difference
                                // against zero avoids adding the two times on the other side of
                                // the comparison.
                                if (this.delay > numbers[11] + this.lengthShort % numbers[11] && System.currentTimeMillis() - (this.lastHitTime + CodeTables.recoverDelay) >= 0L) {
                                    this.mode = numbers[6];
                                }
                                if (this.alive) {
                                    // Live creatures alternate between frames numbers[1] and
                                    // numbers[4], flipping on frameCount modulo numbers[91].
                                    this.nextFrame = ((Clock.frameCount % numbers[91] > numbers[4]) ? numbers[1] : numbers[4]);
                                }
                                break;
                            }
                            case 4:
                            case 5: {
                                if (!this.alive) {
                                    if (this.kind < numbers[55]) {
                                        this.nextFrame = ((Clock.frameCount % numbers[2] > numbers[4]) ? numbers[1] : numbers[4]);
                                    }
                                    else {
                                        this.nextFrame = this.readTable(Clock.frameCount);
                                    }
                                }
                                else {
                                    // frameIndex must stay inside the palette. The cycling in mode
                                    // numbers[5] wraps it at the palette's last index.
                                    this.nextFrame = entries[this.kind].palette[this.frameIndex];
                                }
                                this.delay += numbers[4];
                                // The exit threshold here depends only on lengthShort modulo
                                // numbers[3], so it ignores the recovery delay.
                                if (this.delay > this.lengthShort % numbers[3]) {
                                    this.mode = numbers[6];
                                }
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                        break;
                    }
                    case 3: {
                        if (this.carrier == null && this.lastHit == null) {
                            int targetX;
                            // A negative code selects the direct attack driven by context or
                            // bounds. A code of zero or more plays a coded effect at the end of
                            // the frame row.
                            if (this.code < 0) {
                                int nextFrame;
                                if (this.kind == numbers[66] || this.kind == numbers[67]) {
                                    nextFrame = numbers[7];
                                }
                                else if (this.kind == numbers[68] || this.kind == numbers[58] || this.kind == numbers[56]) {
                                    nextFrame = numbers[7];
                                }
                                else if (this.kind == numbers[57]) {
                                    nextFrame = numbers[9];
                                }
                                else if (this.kind == numbers[69] || this.kind == numbers[72] || this.kind == numbers[73] || this.kind == numbers[79] || this.kind == numbers[78] || this.kind == numbers[75] || this.kind == numbers[76] || this.kind == numbers[77] || this.kind == numbers[59]) {
                                    nextFrame = numbers[3];
                                }
                                else if (this.kind == numbers[88]) {
                                    nextFrame = numbers[2];
                                }
                                else if (this.kind == numbers[87] || this.kind == numbers[55] || this.kind == numbers[57] || this.kind == numbers[68] || this.kind == numbers[56] || this.kind == numbers[89]) {
                                    nextFrame = this.pickLookup(Clock.frameCount);
                                }
                                else if (Clock.frameCount % numbers[2] > numbers[4]) {
                                    if (entries[this.kind].mode == numbers[6]) {
                                        nextFrame = numbers[3];
                                    }
                                    else {
                                        nextFrame = numbers[1];
                                    }
                                }
                                else {
                                    nextFrame = numbers[4];
                                }
                                this.nextFrame = nextFrame;
                                if (this.delay == 0) {
                                    targetX = numbers[1];
                                    int targetY = numbers[1];
                                    // animSet 0 aims at context, and numbers[4] aims at bounds.
                                    // Any other value leaves the target at numbers[1]. With
                                    // animSet 0, context must be non-null before this line.
                                    if (this.animSet == 0) {
                                        targetX = this.context.x;
                                        targetY = this.context.y;
                                    }
                                    else if (this.animSet == numbers[4]) {
                                        targetX = this.bounds.x;
                                        targetY = this.bounds.y;
                                    }
                                    if (MathUtil.abs(targetX - this.posX) < numbers[25] || MathUtil.abs(targetX - this.posX) < numbers[6] || entries[this.kind].mode == 0) {
                                        if (this.kind == numbers[55] || this.kind == numbers[68] || this.kind == numbers[58] || this.kind == numbers[56]) {
                                            this.nextFrame = numbers[7];
                                        }
                                        else if (this.kind == numbers[57]) {
                                            this.nextFrame = numbers[9];
                                        }
                                        else if (this.kind == numbers[69] || this.kind == numbers[72] || this.kind == numbers[73] || this.kind == numbers[79] || this.kind == numbers[78] || this.kind == numbers[59]) {
                                            this.nextFrame = numbers[3];
                                        }
                                        else if (this.kind == numbers[87] || this.kind == numbers[55] || this.kind == numbers[56] || this.kind == numbers[89]) {
                                            this.nextFrame = this.pickLookup(Clock.frameCount);
                                        }
                                        else {
                                            this.nextFrame = ((entries[this.kind].images.length == numbers[3]) ? numbers[1] : numbers[3]);
                                        }
                                    }
                                    // Live creatures near the target, or those whose entry mode is
                                    // 0, use the short-image rule. This overrides the choices made
                                    // just above.
                                    if (this.alive && (MathUtil.abs(targetX - this.posX) < numbers[49] || MathUtil.abs(targetX - this.posX) < numbers[11] || entries[this.kind].mode == 0)) {
                                        this.nextFrame = ((entries[this.kind].images.length == numbers[3]) ? numbers[1] : numbers[3]);
                                    }
                                    // For live creatures the frame comes from frameData. Row
                                    // numbers[4] is used when far away on both axes, and row
                                    // numbers[1] otherwise. Each row wraps by its own length,
                                    // because the rows can differ in length.
                                    if (this.alive) {
                                        this.frameIndex += numbers[4];
                                        if (MathUtil.abs(targetX - this.posX) >= numbers[49] && MathUtil.abs(targetY - this.posY) >= numbers[11]) {
                                            if (this.frameIndex >= entries[this.kind].frameData[numbers[4]].length) {
                                                this.frameIndex = numbers[1];
                                            }
                                            this.nextFrame = entries[this.kind].frameData[numbers[4]][this.frameIndex];
                                        }
                                        else {
                                            if (this.frameIndex >= entries[this.kind].frameData[numbers[1]].length) {
                                                this.frameIndex = numbers[1];
                                            }
                                            this.nextFrame = entries[this.kind].frameData[numbers[1]][this.frameIndex];
                                        }
                                    }
                                    // These frames end the approach by switching to the return
                                    // phase (delay numbers[4]).
                                    if (this.nextFrame == numbers[3] || this.nextFrame == numbers[7] || this.nextFrame == numbers[9]) {
                                        this.delay = numbers[4];
                                    }
                                    if (entries[this.kind].mode != 0 && !this.active2 && this.grounded && this.active3) {
                                        // The step truncates toward zero, so it cannot close a gap
                                        // smaller than the divisor. Arrival and reach are
                                        // therefore judged by distance tests, not by equality.
                                        // Movement here needs grounded and active3 set, and
                                        // active2 clear.
                                        this.posX += (targetX - this.posX) / numbers[3];
                                    }
                                    // Straying more than the entry's type from goalX on either
                                    // side cuts the approach short and sends the creature home.
                                    if (this.posX > this.goalX + entries[this.kind].type) {
                                        this.delay = numbers[4];
                                    }
                                    if (this.posX < this.goalX - entries[this.kind].type) {
                                        this.delay = numbers[4];
                                    }
                                    // Only entry modes numbers[2] and numbers[6] also close the
                                    // vertical gap.
                                    if ((entries[this.kind].mode == numbers[2] || entries[this.kind].mode == numbers[6]) && !this.active2) {
                                        this.posY += (targetY - this.posY) / numbers[21];
                                    }
                                    // The timer counts approach ticks. Once it passes numbers[13],
                                    // the attack below resolves whatever the distance.
                                    this.timer += numbers[4];
                                    // The attack resolves when the creature is in melee reach, the
                                    // target is very close on both axes, the approach has timed
                                    // out, the return phase is already set, or the last frames of
                                    // row numbers[1] are reached with tile duration numbers[92] or
                                    // numbers[93].
                                    if (this.alive && MathUtil.abs(targetX - this.posX) < numbers[49] && MathUtil.abs(targetY - this.posY) < numbers[16]
                                            || MathUtil.abs(targetX - this.posX) < numbers[13] && MathUtil.abs(targetY - this.posY) < numbers[13]
                                            || this.timer > numbers[13] || this.delay == numbers[4]
                                            || entries != null && entries[this.kind].frameData != null
                                            && this.frameIndex == entries[this.kind].frameData[numbers[1]].length - numbers[5]
                                            && (this.getTile().duration == numbers[92] || this.getTile().duration == numbers[93])) {
                                        // Setting the return phase first means that, whichever
                                        // branch below runs, the creature heads home on the next
                                        // tick.
                                        this.delay = numbers[4];
                                        if (this.animSet == 0) {
                                            if (this.alive && MathUtil.abs(targetX - this.posX) < numbers[49] && MathUtil.abs(targetY - this.posY) < numbers[16]) {
                                                // close range: strike the target directly
                                                this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                this.active = (numbers[1] != 0);
                                                if (this.getTile().duration == numbers[67]) {
                                                    if (this.context.x > this.posX) {
                                                        Effects.spawnSprite(numbers[94], this.posX, this.posY, numbers[4]);
                                                    }
                                                    else {
                                                        Effects.spawnWithStep(numbers[94], this.posX, this.posY, numbers[4], (byte)numbers[54]);
                                                    }
                                                }
                                                else if (this.getTile().duration == numbers[66]) {
                                                    if (this.context.x > this.posX) {
                                                        Effects.spawnSprite(numbers[95], this.posX, this.posY, numbers[4]);
                                                    }
                                                    else {
                                                        Effects.spawnWithStep(numbers[95], this.posX, this.posY, numbers[4], (byte)numbers[54]);
                                                    }
                                                }
                                                else if (this.getTile().duration == numbers[96]) {
                                                    Effects.spawnFollowing(numbers[97], this.context, numbers[3]);
                                                }
                                                else if (this.getTile().duration == numbers[98]) {
                                                    // In this branch shakeTime is reset even when the
                                                    // target is not the current actor. Later branches
                                                    // reset both values only for the current actor.
                                                    if (this.context == Actor.current()) {
                                                        Level.shakeActive = numbers[4];
                                                    }
                                                    Level.shakeTime = numbers[1];
                                                    Effects.spawnSprite(numbers[99], this.context.x, this.baseY + TileMap.groundOffset, numbers[5]);
                                                    Effects.spawnSprite(numbers[99], this.context.x - numbers[41], this.baseY + TileMap.groundOffset, numbers[5]);
                                                    Effects.spawnSprite(numbers[99], this.context.x + numbers[41], this.baseY + TileMap.groundOffset, numbers[5]);
                                                }
                                                else if (this.getTile().duration == numbers[100]) {
                                                    if (this.context == Actor.current()) {
                                                        Level.shakeActive = numbers[4];
                                                        Level.shakeTime = numbers[1];
                                                    }
                                                    if (this.context.x > this.posX) {
                                                        Effects.spawnSprite(numbers[101], this.posX, this.posY - this.height / numbers[5] + numbers[6], numbers[4]);
                                                    }
                                                    else {
                                                        Effects.spawnSprite(numbers[102], this.posX, this.posY - this.height / numbers[5] + numbers[6], numbers[4]);
                                                    }
                                                    Effects.spawnSprite(numbers[103], this.context.x, this.context.y - this.context.height / numbers[5], numbers[5]);
                                                    Effects.spawnSprite(numbers[103], this.context.x - numbers[41], this.context.y - this.context.height / numbers[5], numbers[5]);
                                                    Effects.spawnSprite(numbers[103], this.context.x + numbers[41], this.context.y - this.context.height / numbers[5], numbers[5]);
                                                }
                                                else if (this.getTile().duration == numbers[104]) {
                                                    if (this.context.x > this.posX) {
                                                        Effects.spawnSprite(numbers[105], this.posX + this.index / numbers[5], this.posY - this.height / numbers[5] - numbers[6], numbers[4]);
                                                    }
                                                    else {
                                                        Effects.spawnWithStep(numbers[105], this.posX - this.index / numbers[5], this.posY - this.height / numbers[5] - numbers[6], numbers[4], (byte)numbers[54]);
                                                    }
                                                    Effects.spawnFollowing(numbers[106], this.context, numbers[5]);
                                                }
                                                else if (this.getTile().duration == numbers[107]) {
                                                    if (this.context == Actor.current()) {
                                                        Level.shakeActive = numbers[4];
                                                        Level.shakeTime = numbers[1];
                                                    }
                                                    Effects.spawnFollowing(numbers[108], this.context, numbers[5]);
                                                }
                                                else if (this.getTile().duration != numbers[109] && this.getTile().duration != numbers[110]) {
                                                    if (this.getTile().duration != numbers[111] && this.getTile().duration != numbers[112]) {
                                                        if (this.getTile().duration != numbers[113] && this.getTile().duration != numbers[114]) {
                                                            if (this.getTile().duration == numbers[115]) {
                                                                if (this.context.x > this.posX) {
                                                                    Effects.spawnSprite(numbers[116], this.posX + this.index / numbers[5], this.posY - numbers[6], numbers[4]);
                                                                }
                                                                else {
                                                                    Effects.spawnWithStep(numbers[116], this.posX - this.index / numbers[5], this.posY - numbers[6], numbers[4], (byte)numbers[54]);
                                                                }
                                                                Effects.spawnFollowing(numbers[108], this.context, numbers[4]);
                                                            }
                                                            else if (this.getTile().duration != numbers[117] && this.getTile().duration != numbers[118]) {
                                                                if (this.getTile().duration == numbers[93]) {
                                                                    if (this.context.x > this.posX) {
                                                                        Effects.spawnSprite(numbers[119], this.posX + this.index / numbers[5], this.posY, numbers[4]);
                                                                    }
                                                                    else {
                                                                        Effects.spawnWithStep(numbers[119], this.posX - this.index / numbers[5], this.posY, numbers[4], (byte)numbers[54]);
                                                                    }
                                                                }
                                                                else if (this.getTile().duration == numbers[92]) {
                                                                    if (this.context.x > this.posX) {
                                                                        Effects.spawnSprite(numbers[95], this.posX + this.index / numbers[5], this.posY, numbers[4]);
                                                                    }
                                                                    else {
                                                                        Effects.spawnWithStep(numbers[95], this.posX - this.index / numbers[5], this.posY, numbers[4], (byte)numbers[54]);
                                                                    }
                                                                }
                                                                else if (this.getTile().duration == numbers[120]) {
                                                                    if (this.context.x > this.posX) {
                                                                        Effects.spawnSprite(numbers[121], this.posX + this.index / numbers[5], this.posY, numbers[4]);
                                                                    }
                                                                    else {
                                                                        Effects.spawnWithStep(numbers[121], this.posX - this.index / numbers[5], this.posY, numbers[4], (byte)numbers[54]);
                                                                    }
                                                                }
                                                                else if (this.getTile().duration == numbers[122]) {
                                                                    if (this.context.x > this.posX) {
                                                                        Effects.spawnSprite(numbers[113], this.posX + this.index / numbers[5], this.posY, numbers[4]);
                                                                    }
                                                                    else {
                                                                        Effects.spawnWithStep(numbers[113], this.posX - this.index / numbers[5], this.posY, numbers[4], (byte)numbers[54]);
                                                                    }
                                                                }
                                                                else if (this.getTile().duration == numbers[123]) {
                                                                    if (this.context.x > this.posX) {
                                                                        Effects.spawnSprite(numbers[94], this.posX + this.index / numbers[5], this.posY, numbers[4]);
                                                                    }
                                                                    else {
                                                                        Effects.spawnWithStep(numbers[94], this.posX - this.index / numbers[5], this.posY, numbers[4], (byte)numbers[54]);
                                                                    }
                                                                }
                                                                else if (this.getTile().duration == numbers[124]) {
                                                                    if (this.context.x > this.posX) {
                                                                        Effects.spawnSprite(numbers[113], this.posX + this.index / numbers[5], this.posY, numbers[4]);
                                                                    }
                                                                    else {
                                                                        Effects.spawnWithStep(numbers[113], this.posX - this.index / numbers[5], this.posY, numbers[4], (byte)numbers[54]);
                                                                    }
                                                                }
                                                                else if (this.getTile().duration == numbers[125]) {
                                                                    if (this.context.x > this.posX) {
                                                                        Effects.spawnSprite(numbers[126], this.posX + this.index / numbers[5], this.posY, numbers[4]);
                                                                        Effects.spawnSprite(numbers[127], this.context.x, this.context.y, numbers[4]);
                                                                    }
                                                                    else {
                                                                        Effects.spawnWithStep(numbers[126], this.posX - this.index / numbers[5], this.posY, numbers[4], (byte)numbers[54]);
                                                                        Effects.spawnSprite(numbers[127], this.context.x, this.context.y, numbers[54]);
                                                                    }
                                                                }
                                                                else if (this.getTile().duration == numbers[128]) {
                                                                    if (this.context.x > this.posX) {
                                                                        Effects.spawnSprite(numbers[126], this.posX + this.index / numbers[5], this.posY, numbers[4]);
                                                                        Effects.spawnSprite(numbers[78], this.context.x, this.context.y, numbers[4]);
                                                                    }
                                                                    else {
                                                                        Effects.spawnWithStep(numbers[126], this.posX - this.index / numbers[5], this.posY, numbers[4], (byte)numbers[54]);
                                                                        Effects.spawnSprite(numbers[78], this.context.x, this.context.y, numbers[54]);
                                                                    }
                                                                }
                                                            }
                                                            else {
                                                                if (this.context.x > this.posX) {
                                                                    Effects.spawnSprite(numbers[119], this.posX + this.index / numbers[5], this.posY, numbers[4]);
                                                                }
                                                                else {
                                                                    Effects.spawnWithStep(numbers[119], this.posX - this.index / numbers[5], this.posY, numbers[4], (byte)numbers[54]);
                                                                }
                                                                Effects.spawnFollowing(numbers[106], this.context, numbers[4]);
                                                            }
                                                        }
                                                        else {
                                                            if (this.context == Actor.current()) {
                                                                Level.shakeActive = numbers[4];
                                                                Level.shakeTime = numbers[1];
                                                            }
                                                            Effects.spawnFollowing(numbers[129], this.context, numbers[5]);
                                                            Effects.spawnSprite(numbers[130], this.context.x - numbers[41], this.context.y - numbers[41], numbers[4]);
                                                            Effects.spawnSprite(numbers[130], this.context.x + numbers[41], this.context.y - numbers[41], numbers[4]);
                                                            Effects.spawnSprite(numbers[130], this.context.x - numbers[21], this.context.y, numbers[5]);
                                                            Effects.spawnSprite(numbers[130], this.context.x + numbers[21], this.context.y, numbers[5]);
                                                        }
                                                    }
                                                    else {
                                                        if (this.context.x > this.posX) {
                                                            Effects.spawnSprite(numbers[95], this.posX + this.index / numbers[5], this.posY, numbers[4]);
                                                        }
                                                        else {
                                                            Effects.spawnWithStep(numbers[95], this.posX - this.index / numbers[5], this.posY, numbers[4], (byte)numbers[54]);
                                                        }
                                                        Effects.spawnWithStep(numbers[131], this.posX, this.posY, numbers[4], (byte)this.facing);
                                                        Effects.spawnFollowing(numbers[108], this.context, numbers[4]);
                                                    }
                                                }
                                                else {
                                                    if (this.context == Actor.current()) {
                                                        Level.shakeActive = numbers[4];
                                                        Level.shakeTime = numbers[1];
                                                    }
                                                    Effects.spawnFollowing(numbers[129], this.context, numbers[5]);
                                                    Effects.spawnSprite(numbers[130], this.context.x - numbers[41], this.context.y - numbers[41], numbers[4]);
                                                    Effects.spawnSprite(numbers[130], this.context.x + numbers[41], this.context.y - numbers[41], numbers[4]);
                                                    Effects.spawnSprite(numbers[130], this.context.x - numbers[21], this.context.y, numbers[5]);
                                                    Effects.spawnSprite(numbers[130], this.context.x + numbers[21], this.context.y, numbers[5]);
                                                }
                                            }
                                            else if (MathUtil.abs(targetX - this.posX) >= numbers[25] || MathUtil.abs(targetY - this.posY) >= numbers[16]) {
                                                // out of reach: ranged attack
                                                if (this.alive) {
                                                    if (this.getTile().duration == numbers[67]) {
                                                        if (this.context.x > this.posX) {
                                                            Effects.spawnSprite(numbers[71], this.context.x, this.context.y, numbers[4]);
                                                        }
                                                        else {
                                                            Effects.spawnWithStep(numbers[71], this.context.x, this.context.y, numbers[4], (byte)numbers[54]);
                                                        }
                                                    }
                                                    else if (this.getTile().duration == numbers[66]) {
                                                        if (this.context.x > this.posX) {
                                                            Effects.spawnSprite(numbers[56], this.context.x, this.context.y, numbers[4]);
                                                        }
                                                        else {
                                                            Effects.spawnWithStep(numbers[56], this.context.x, this.context.y, numbers[4], (byte)numbers[54]);
                                                        }
                                                    }
                                                    else if (this.getTile().duration != numbers[96] && this.getTile().duration != numbers[98]) {
                                                        if (this.getTile().duration == numbers[100]) {
                                                            Effects.spawnFollowing(numbers[132], this.context, numbers[5]);
                                                            this.active = (numbers[1] != 0);
                                                            this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                        }
                                                        else if (this.getTile().duration == numbers[104]) {
                                                            if (this.context == Actor.current()) {
                                                                Level.shakeActive = numbers[4];
                                                                Level.shakeTime = numbers[1];
                                                            }
                                                            Effects.spawnFollowing(numbers[133], this.context, numbers[5]);
                                                            this.active = (numbers[1] != 0);
                                                            this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                        }
                                                        else if (this.getTile().duration == numbers[107]) {
                                                            Projectiles.spawn(this.posX + (this.facing - numbers[4]) * numbers[31], this.posY - numbers[31], this.alive, this.icon, this.getTile().duration, this.speed, this.phase, this.context);
                                                        }
                                                        else if (this.getTile().duration != numbers[109] && this.getTile().duration != numbers[110]) {
                                                            if (this.getTile().duration != numbers[111] && this.getTile().duration != numbers[112]) {
                                                                if (this.getTile().duration != numbers[113] && this.getTile().duration != numbers[114]) {
                                                                    if (this.getTile().duration == numbers[115]) {
                                                                        Effects.spawnFollowing(numbers[134], this.context, numbers[5]);
                                                                        this.active = (numbers[1] != 0);
                                                                        this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                                    }
                                                                    else if (this.getTile().duration != numbers[117] && this.getTile().duration != numbers[118]) {
                                                                        if (this.getTile().duration == numbers[93]) {
                                                                            Effects.spawnSprite(numbers[129], this.context.x + numbers[6], this.context.y, numbers[4]);
                                                                            Effects.spawnSprite(numbers[129], this.context.x - numbers[6], this.context.y, numbers[4]);
                                                                            Effects.spawnFollowing(numbers[129], this.context, numbers[4]);
                                                                            this.active = (numbers[1] != 0);
                                                                            this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                                        }
                                                                        else if (this.getTile().duration == numbers[92]) {
                                                                            Effects.spawnSprite(numbers[135], this.context.x + numbers[6], this.context.y, numbers[4]);
                                                                            Effects.spawnSprite(numbers[135], this.context.x - numbers[6], this.context.y, numbers[4]);
                                                                            Effects.spawnFollowing(numbers[135], this.context, numbers[4]);
                                                                            this.active = (numbers[1] != 0);
                                                                            this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                                        }
                                                                        else if (this.getTile().duration == numbers[120]) {
                                                                            Effects.spawnSprite(numbers[94], this.context.x + numbers[6], this.context.y, numbers[4]);
                                                                            Effects.spawnSprite(numbers[94], this.context.x - numbers[6], this.context.y, numbers[4]);
                                                                            Effects.spawnFollowing(numbers[94], this.context, numbers[4]);
                                                                            this.active = (numbers[1] != 0);
                                                                            this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                                        }
                                                                        else if (this.getTile().duration == numbers[122]) {
                                                                            Effects.spawnSprite(numbers[121], this.context.x + numbers[6], this.context.y, numbers[4]);
                                                                            Effects.spawnSprite(numbers[121], this.context.x - numbers[6], this.context.y, numbers[4]);
                                                                            Effects.spawnFollowing(numbers[121], this.context, numbers[4]);
                                                                            this.active = (numbers[1] != 0);
                                                                            this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                                        }
                                                                        else if (this.getTile().duration == numbers[123]) {
                                                                            Effects.spawnSprite(numbers[113], this.context.x + numbers[6], this.context.y, numbers[4]);
                                                                            Effects.spawnSprite(numbers[113], this.context.x - numbers[6], this.context.y, numbers[4]);
                                                                            Effects.spawnFollowing(numbers[113], this.context, numbers[4]);
                                                                            this.active = (numbers[1] != 0);
                                                                            this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                                        }
                                                                        else if (this.getTile().duration == numbers[124]) {
                                                                            Effects.spawnSprite(numbers[95], this.context.x + numbers[6], this.context.y, numbers[4]);
                                                                            Effects.spawnSprite(numbers[95], this.context.x - numbers[6], this.context.y, numbers[4]);
                                                                            Effects.spawnFollowing(numbers[95], this.context, numbers[4]);
                                                                            this.active = (numbers[1] != 0);
                                                                            this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                                        }
                                                                        else if (this.getTile().duration == numbers[125]) {
                                                                            Effects.spawnSprite(numbers[136], this.context.x + numbers[6], this.context.y, numbers[4]);
                                                                            Effects.spawnSprite(numbers[136], this.context.x - numbers[6], this.context.y, numbers[4]);
                                                                            Effects.spawnFollowing(numbers[136], this.context, numbers[4]);
                                                                            Effects.spawnFollowing(numbers[127], this.context, numbers[4]);
                                                                            this.active = (numbers[1] != 0);
                                                                            this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                                        }
                                                                        else if (this.getTile().duration == numbers[128]) {
                                                                            Effects.spawnSprite(numbers[137], this.context.x + numbers[6], this.context.y, numbers[4]);
                                                                            Effects.spawnSprite(numbers[137], this.context.x - numbers[6], this.context.y, numbers[4]);
                                                                            Effects.spawnFollowing(numbers[137], this.context, numbers[4]);
                                                                            Effects.spawnFollowing(numbers[78], this.context, numbers[4]);
                                                                            this.active = (numbers[1] != 0);
                                                                            this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                                        }
                                                                    }
                                                                    else {
                                                                        Effects.spawnFollowing(numbers[138], this.context, numbers[4]);
                                                                        this.active = (numbers[1] != 0);
                                                                        this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                                    }
                                                                }
                                                                else {
                                                                    Projectiles.spawn(this.posX + (this.facing - numbers[4]) * numbers[16], this.posY - numbers[21], this.alive, this.icon, this.getTile().duration, this.speed, this.phase, this.context);
                                                                }
                                                            }
                                                            else {
                                                                if (this.context == Actor.current()) {
                                                                    Level.shakeActive = numbers[4];
                                                                    Level.shakeTime = numbers[1];
                                                                }
                                                                Effects.spawnFollowing(numbers[139], this.context, numbers[4]);
                                                                this.active = (numbers[1] != 0);
                                                                this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                            }
                                                        }
                                                        else {
                                                            if (this.context == Actor.current()) {
                                                                Level.shakeActive = numbers[4];
                                                                Level.shakeTime = numbers[1];
                                                            }
                                                            Effects.spawnFollowing(numbers[140], this.context, numbers[5]);
                                                            Effects.spawnSprite(numbers[141], this.context.x - numbers[21], this.context.y, numbers[5]);
                                                            Effects.spawnSprite(numbers[141], this.context.x + numbers[21], this.context.y, numbers[5]);
                                                            this.active = (numbers[1] != 0);
                                                            this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                        }
                                                    }
                                                    else {
                                                        Projectiles.spawn(this.posX + (this.facing - numbers[4]) * numbers[16], this.posY - numbers[21], this.alive, this.icon, this.getTile().duration, this.speed, this.phase, this.context);
                                                    }
                                                }
                                                else {
                                                    // Creatures that are not alive always fire from a
                                                    // fixed offset. They pass width where live creatures
                                                    // pass icon.
                                                    Projectiles.spawn(this.posX - numbers[6], this.posY + this.facing * numbers[11], this.alive, this.width, this.getTile().duration, this.speed, this.phase, this.context);
                                                }
                                                // The strike flag is reset on every ranged path,
                                                // including those that only spawned a projectile.
                                                this.active = (numbers[1] != 0);
                                            }
                                            else {
                                                // In the middle band, out of melee reach but inside
                                                // numbers[25] and numbers[16], the hit lands with no
                                                // effect.
                                                this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                this.active = (numbers[1] != 0);
                                            }
                                        }
                                        else if (this.animSet == numbers[4]) {
                                            if (MathUtil.abs(targetX - this.posX) < numbers[25] && MathUtil.abs(targetY - this.posY) < numbers[16]) {
                                                this.bounds.enabled = (numbers[4] != 0);
                                            }
                                            else if (this.alive) {
                                                Projectiles.spawnTargeted(this.posX - numbers[6], this.posY + this.facing * numbers[11] - numbers[21], this.bounds);
                                            }
                                            else {
                                                Projectiles.spawnTargeted(this.posX - numbers[6], this.posY + this.facing * numbers[11], this.bounds);
                                            }
                                            this.active = (numbers[1] != 0);
                                        }
                                    }
                                    // Facing is updated after this tick's movement, so it reflects
                                    // the new position.
                                    this.facing = ((this.posX < targetX) ? numbers[4] : numbers[54]);
                                    break;
                                }
                                // Returning home only moves creatures whose grounded and active3
                                // flags are both clear, which is the opposite of the approach
                                // rule.
                                if (this.delay == numbers[4]) {
                                    // walk back to the home position
                                    if (entries[this.kind].mode != 0 && !this.active2 && !this.grounded && !this.active3) {
                                        this.posX += (this.goalX - this.posX) / numbers[2];
                                        this.posY += (this.baseY - this.posY) / numbers[2];
                                    }
                                    // Arrival uses a tolerance of numbers[6] on both axes. It then
                                    // switches to mode numbers[5] and clears the counters, so the
                                    // next attack starts fresh.
                                    if (MathUtil.abs(this.goalX - this.posX) < numbers[6] && MathUtil.abs(this.baseY - this.posY) < numbers[6]) {
                                        this.mode = numbers[5];
                                        this.delay = numbers[1];
                                        this.timer = numbers[1];
                                    }
                                }
                                break;
                            }
                            if (this.delay == 0) {
                                targetX = this.context.x;
                                final int targetY = this.context.y;
                                // attackSet is copied into animSet on every tick, so changing
                                // attackSet mid-attack switches the frame row.
                                this.animSet = this.attackSet;
                                this.facing = ((this.posX >= targetX) ? numbers[1] : numbers[4]);
                                if (this.alive) {
                                    this.frameIndex += numbers[4];
                                    // The wrap check runs before the frame is read at the end of
                                    // this block, so the row is never indexed past its end. A wrap
                                    // also ends the attack and clears carrier and lastHit, which
                                    // re-enables the creature's own attack on later turns.
                                    if (this.frameIndex >= entries[this.kind].frameData[this.animSet].length) {
                                        this.frameIndex = numbers[1];
                                        this.mode = numbers[5];
                                        this.carrier = null;
                                        this.lastHit = null;
                                        this.delay = numbers[1];
                                        this.timer = numbers[1];
                                    }
                                    // The effect fires once per pass through the row, on the tick
                                    // the index reaches its length minus numbers[4]. A row shorter
                                    // than that never fires it. A negative code is excluded from
                                    // the area effect, but not from the plain one.
                                    if (this.frameIndex == entries[this.kind].frameData[this.animSet].length - numbers[4]) {
                                        if (this.animId == 0) {
                                            Effects.spawnWithStep(this.code, targetX, targetY, numbers[4], (byte)((this.facing == 0) ? numbers[54] : numbers[4]));
                                        }
                                        else if (this.animId == numbers[4] && this.code >= 0) {
                                            AreaEffects.spawn(this.code, targetX, targetY, (byte)numbers[4], (short)numbers[54], (this.facing == 0) ? numbers[54] : numbers[4]);
                                        }
                                    }
                                    this.nextFrame = entries[this.kind].frameData[this.attackSet][this.frameIndex];
                                }
                                else {
                                    Effects.spawnWithStep(this.code, targetX, targetY, numbers[4], (byte)((this.facing == 0) ? numbers[54] : numbers[4]));
                                }
                                if (entries[this.kind].mode != 0 && !this.active2 && this.grounded && this.active3) {
                                    this.posX += (targetX - this.posX) / numbers[3];
                                }
                                if (this.posX > this.goalX + entries[this.kind].type) {
                                    this.delay = numbers[4];
                                }
                                if (this.posX < this.goalX - entries[this.kind].type) {
                                    this.delay = numbers[4];
                                }
                                break;
                            }
                            if (this.delay == numbers[4]) {
                                if (entries[this.kind].mode != 0 && !this.active2 && !this.grounded && !this.active3) {
                                    this.posX += (this.goalX - this.posX) / numbers[2];
                                    this.posY += (this.baseY - this.posY) / numbers[2];
                                }
                                if (MathUtil.abs(this.goalX - this.posX) < numbers[6] && MathUtil.abs(this.baseY - this.posY) < numbers[6]) {
                                    this.mode = numbers[5];
                                    // This path also resets frameIndex, unlike the direct-attack
                                    // return above.
                                    this.frameIndex = numbers[1];
                                    this.delay = numbers[1];
                                    this.timer = numbers[1];
                                }
                            }
                            break;
                        }
                        // This is reached only when carrier or lastHit is set. The creature's own
                        // attack path above always breaks out of the switch first, so it never
                        // reaches this call.
                        this.updateLinked();
                        break;
                    }
                    case 4: {
                        this.cooldown = numbers[1];
                        this.nextFrame = numbers[1];
                        this.delay += numbers[4];
                        // After a pause that varies with lengthShort, the creature is lifted by
                        // numbers[5] and switches to mode numbers[6].
                        if (this.delay > numbers[41] + this.lengthShort % numbers[6]) {
                            this.posY -= numbers[5];
                            this.mode = numbers[6];
                            this.delay = numbers[1];
                        }
                        break;
                    }
                    case 5: {
                        try {
                            // The palette index advances every numbers[2] frames and wraps to
                            // numbers[1] after the palette's last entry.
                            if (Clock.frameCount % numbers[2] == 0 && this.alive) {
                                this.frameIndex += numbers[4];
                                if (this.frameIndex > entries[this.kind].palette.length - numbers[4]) {
                                    this.frameIndex = numbers[1];
                                }
                            }
                        }
                        catch (Exception ex) {
                            // creatures without a palette keep their frame
                        }
                        this.cooldown = numbers[1];
                        this.move();
                        break;
                    }
                    case 6: {
                        this.cooldown = numbers[1];
                        // Delay grows by numbers[4] before it is added, so the drop speeds up.
                        // Starting from delay d with step s, three ticks move posY by 3d + 6s. The
                        // position is clamped to baseY on landing, so it never ends below it.
                        this.delay += numbers[4];
                        this.posY += this.delay;
                        if (this.posY >= this.baseY) {
                            this.posY = this.baseY;
                            this.delay = numbers[1];
                            this.mode = numbers[6];
                        }
                        break;
                    }
                    case 7: {
                        this.updateAi();
                        break;
                    }
                    case 8: {
                        this.nextFrame = numbers[1];
                        // Creatures in mode numbers[8] hold frame numbers[1] and do nothing else
                        // until something outside this switch changes the mode.
                        break;
                    }
                    case 9: {
                        // This is valid only for kinds at or above numbers[55]. Unlike the idle
                        // reset, there is no guard for smaller kinds here, so a smaller kind gives
                        // a negative row index. The mode ends the first time the chosen frame
                        // equals numbers[4].
                        final int frame = Clock.frameCount % CodeTables.altFrames[this.kind - numbers[55]].length;
                        this.nextFrame = CodeTables.altFrames[this.kind - numbers[55]][frame];
                        if (this.nextFrame == numbers[4]) {
                            this.mode = numbers[8];
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
                // This runs after every mode, but not on the tick the falling creature was reset.
                this.moveTowardTarget();
                // A creature is removed only when it is flagged removable and its bit count has
                // run out. Its marker is removed only when it has a positive icon.
                if (this.removable && this.bitCount <= 0) {
                    Level.monsters.removeElement(this);
                    if (this.icon > 0) {
                        MarkerLayer.remove(this);
                    }
                }
                // This runs after any removal above, so a creature just taken out of
                // Level.monsters still gets this final call for this tick, with the mode the
                // switch left behind.
                this.updateAll((byte)numbers[4], this.mode);
            }
        }
    }

    private static boolean isNull(final Object value) {
        return value == null;
    }

    private static boolean lessThan(final int left, final int right) {
        return left < right;
    }

    private static boolean isNotNull(final Object value) {
        return value != null;
    }
}
