import javax.microedition.lcdui.Image;

/**
 * Entity that patrols around goalX/baseY, with sprite data in the static entries table indexed by
 * kind. All thresholds and states are read from constants8, so changing one index changes every
 * place that reads it.
 */
public final class CodeTables
extends WidgetContainer {
    public int bitCount;
    public boolean flipped;
    public boolean active2;
    private static OutOfBoundsCheck hud;
    public short lengthShort;
    private long bitsPending;
    public int goalX;
    public short width;
    public boolean alive;
    public static SpriteInfo[] entries;
    private static int[] constants8;
    public int count;
    private SyncVector controller = new SyncVector();
    public int mode2;
    public int posX;
    private byte animFrame;
    private long lastHitTime;
    private static long cooldownMs;
    public int facing;
    public boolean active3;
    public int kind;
    public boolean grounded;
    public boolean closed;
    public int posY;
    public short icon;
    public boolean friendly;
    private int timer;
    public int baseY;
    public static SyncVector entities;
    private int frameIndex;
    private boolean seeded;
    public boolean active;
    public Player backing;
    private int hold;
    private int delay;
    private int nextFrame;
    public int tick;
    private int cooldown;
    private int bound;

    /**
     * Every rejecting path returns the constants8[1] flag. Only an on-screen, drawable entity with
     * a nonzero mode2 gets the constants8[4] flag.
     */
    public final boolean canMove() {
        if (CodeTables.isLess(this.posX, World.viewX)) {
            return constants8[1] != 0;
        }
        if (CodeTables.isGreater(this.posX, World.viewX + World.viewWidth)) {
            return constants8[1] != 0;
        }
        if (CodeTables.isLess(this.posY, World.viewY)) {
            return constants8[1] != 0;
        }
        // The bottom edge gets an extra margin of constants8[31] that the other edges do not.
        if (CodeTables.isGreater(this.posY, World.viewY + World.viewHeight + constants8[31])) {
            return constants8[1] != 0;
        }
        // kind must also be a valid index into entries, or this check throws before it runs.
        if (CodeTables.isNull(entries[this.kind])) {
            return constants8[1] != 0;
        }
        // The frame checks below only apply to entities that are not alive.
        if (CodeTables.isZero6(this.alive ? 1 : 0)) {
            // This guards the lookup on the next check against an index past images.length. A
            // negative nextFrame is not caught here.
            if (CodeTables.isAtLeast2(this.nextFrame, entries[this.kind].images.length)) {
                return constants8[1] != 0;
            }
            if (CodeTables.isNull(entries[this.kind].images[this.nextFrame])) {
                return constants8[1] != 0;
            }
            // These three kinds are instead rejected while still in the mode the constructor
            // forces on them.
            if (CodeTables.notEqual(this.kind, constants8[56]) && CodeTables.notEqual(this.kind, constants8[57]) && CodeTables.notEqual(this.kind, constants8[59])) {
                if (CodeTables.isEqual2(this.kind, constants8[68]) && (!CodeTables.notEqual(this.nextFrame, constants8[4]) || CodeTables.isZero6(this.nextFrame))) {
                    return constants8[1] != 0;
                }
            } else if (CodeTables.isEqual2(this.mode2, constants8[8])) {
                return constants8[1] != 0;
            }
        }
        if (CodeTables.isNonZero7(this.mode2)) {
            return constants8[4] != 0;
        }
        return constants8[1] != 0;
    }

    /**
     * bitsPending is set to the reset time. When backing is set, only closed changes. Otherwise
     * the whole movement state is rebuilt.
     */
    public final void reset() {
        this.bitCount = constants8[1];
        this.bitsPending = System.currentTimeMillis();
        if (CodeTables.isNotNull8(this.backing)) {
            this.closed = constants8[4] != 0;
            "".length();
            if (((0x35 ^ 0x3B) & ~(2 ^ 0xC)) == (0x28 ^ 0x2C)) {
                return;
            }
        } else {
            this.closed = constants8[4] != 0;
            this.bitCount = constants8[1];
            this.mode2 = constants8[4];
            this.delay = constants8[146];
            // The sign of timer is opposite to facing. Shifting left by constants8[5] multiplies
            // its size by two to that power.
            this.timer = - this.facing << constants8[5];
            this.hold = constants8[1];
        }
    }

    // Picks the hit frame for the sprite and pushes the entity back while the cooldown runs.
    private void updateKnockback() {
        // Nothing changes while the game is paused, so neither frame nor cooldown advances.
        if (CodeTables.isZero6(Game.paused ? 1 : 0)) {
            int frame;
            if (CodeTables.isNonZero7(this.alive ? 1 : 0)) {
                if (CodeTables.isEqual2(this.getSpriteInfo().id, constants8[128])) {
                    frame = constants8[10];
                    "".length();
                    if (null != null) {
                        return;
                    }
                } else if (CodeTables.isEqual2(this.getSpriteInfo().id, constants8[125])) {
                    frame = constants8[10];
                    "".length();
                    if (((0xDD ^ 0xC2 ^ (0x5C ^ 0x11)) & (0x8B ^ 0xB8 ^ (0xCD ^ 0xAC) ^ -" ".length())) != 0) {
                        return;
                    }
                } else if (CodeTables.isEqual2(this.getSpriteInfo().id, constants8[107])) {
                    frame = constants8[2];
                    "".length();
                    if (-" ".length() >= 0) {
                        return;
                    }
                } else if (CodeTables.isEqual2(this.getSpriteInfo().id, constants8[115])) {
                    frame = constants8[13];
                    "".length();
                    if (null != null) {
                        return;
                    }
                } else {
                    frame = constants8[11];
                    "".length();
                    if ((0xAC ^ 0xC4 ^ (0x36 ^ 0x5B)) == 0) {
                        return;
                    }
                }
            } else {
                frame = constants8[5];
            }
            // This is the default hit frame. The sprite-id chain below overwrites it for the
            // listed ids, and every other id keeps it.
            this.nextFrame = frame;
            if (CodeTables.notEqual(this.getSpriteInfo().id, constants8[66]) && CodeTables.notEqual(this.getSpriteInfo().id, constants8[67])) {
                if (CodeTables.isEqual2(this.getSpriteInfo().id, constants8[111])) {
                    this.nextFrame = constants8[14];
                    "".length();
                    if ((0xB8 ^ 0x8D ^ (0x4C ^ 0x7D)) > (45 + 19 - -68 + 8 ^ 51 + 11 - 5 + 79)) {
                        return;
                    }
                } else if (CodeTables.notEqual(this.getSpriteInfo().id, constants8[142]) && CodeTables.notEqual(this.getSpriteInfo().id, constants8[80])
                        && CodeTables.notEqual(this.getSpriteInfo().id, constants8[143]) && CodeTables.notEqual(this.getSpriteInfo().id, constants8[144])
                        && CodeTables.notEqual(this.getSpriteInfo().id, constants8[145])) {
                    if (CodeTables.notEqual(this.getSpriteInfo().id, constants8[55]) && CodeTables.notEqual(this.getSpriteInfo().id, constants8[68]) && CodeTables.notEqual(this.getSpriteInfo().id, constants8[58])
                            && CodeTables.notEqual(this.getSpriteInfo().id, constants8[56]) && CodeTables.notEqual(this.getSpriteInfo().id, constants8[69])) {
                        if (CodeTables.notEqual(this.getSpriteInfo().id, constants8[78]) && CodeTables.notEqual(this.getSpriteInfo().id, constants8[79])) {
                            if (CodeTables.notEqual(this.getSpriteInfo().id, constants8[72]) && CodeTables.notEqual(this.getSpriteInfo().id, constants8[71])
                                    && CodeTables.notEqual(this.getSpriteInfo().id, constants8[74]) && CodeTables.notEqual(this.getSpriteInfo().id, constants8[59])) {
                                if (CodeTables.isEqual2(this.getSpriteInfo().id, constants8[89])) {
                                    this.nextFrame = constants8[11];
                                    "".length();
                                    if (" ".length() >= "   ".length()) {
                                        return;
                                    }
                                } else if (CodeTables.isEqual2(this.getSpriteInfo().id, constants8[73])) {
                                    this.nextFrame = constants8[6];
                                    "".length();
                                    if (null != null) {
                                        return;
                                    }
                                } else if (CodeTables.isEqual2(this.getSpriteInfo().id, constants8[57])) {
                                    this.nextFrame = constants8[8];
                                    "".length();
                                    if (((0xA ^ 0x66 ^ (0x20 ^ 0x67))
                                            & (88 + 133 - 110 + 27 ^ 144 + 136 - 196 + 77 ^ -" ".length()))
                                            == "   ".length()) {
                                        return;
                                    }
                                }
                            } else {
                                this.nextFrame = constants8[2];
                                "".length();
                                if (null != null) {
                                    return;
                                }
                            }
                        } else {
                            this.nextFrame = constants8[7];
                            "".length();
                            if (((0xAA ^ 0x80) & ~(0x36 ^ 0x1C)) != 0) {
                                return;
                            }
                        }
                    } else {
                        this.nextFrame = constants8[9];
                        "".length();
                        if (((0x21 ^ 0x36 ^ "   ".length()) & (34 + 71 - 6 + 33 ^ 117 + 120 - 103 + 10 ^ -" ".length()))
                                != 0) {
                            return;
                        }
                    }
                } else {
                    this.nextFrame = constants8[3];
                    "".length();
                    if (null != null) {
                        return;
                    }
                }
            } else {
                this.nextFrame = constants8[3];
            }
            // cooldown drops by constants8[4] on every unpaused call. The push only happens while
            // the result stays positive.
            this.cooldown -= constants8[4];
            if (CodeTables.isPositive(this.cooldown)) {
                if (CodeTables.isNonZero7(entries[this.kind].originX)) {
                    // backing is read here without a null check, so it must still be set whenever
                    // cooldown is positive. The push is opposite to backing.direction and doubled
                    // by the left shift of constants8[4] bits.
                    int knockback = -this.backing.direction << constants8[4];
                    // The push is applied only while posX is strictly inside goalX ± type, so a
                    // hit never carries the entity past its own patrol range.
                    if (CodeTables.isGreater(this.posX, this.goalX - entries[this.kind].type) && CodeTables.isLess(this.posX, this.goalX + entries[this.kind].type)) {
                        this.posX -= knockback;
                        return;
                    }
                }
            } else {
                // && binds tighter than ||, so this reads as (backing set and closed) or bitCount
                // zero.
                if (CodeTables.isNotNull8(this.backing) && !CodeTables.isZero6(this.closed ? 1 : 0) || !CodeTables.isNonZero7(this.bitCount)) {
                    this.mode2 = constants8[4];
                    this.timer = this.backing.direction << constants8[3];
                    this.delay = constants8[146];
                    this.hold = constants8[1];
                } else {
                    this.mode2 = constants8[6];
                    if (CodeTables.isNotNull8(this.backing)) {
                        this.facing = -this.backing.direction;
                        // Within constants8[25] of backing horizontally the entity takes mode
                        // constants8[5] instead of constants8[6].
                        if (CodeTables.isLess(Trig.abs(this.posX - this.backing.posX), constants8[25])) {
                            this.mode2 = constants8[5];
                        }
                    }
                    // hold, timer, delay and cooldown all end this branch cleared to the same
                    // value.
                    int cleared = constants8[1];
                    this.hold = cleared;
                    this.timer = cleared;
                    this.delay = cleared;
                    this.cooldown = constants8[1];
                    "".length();
                    if ((0x88 ^ 0x8C) < ((0x91 ^ 0xB1) & ~(0x16 ^ 0x36))) {
                        return;
                    }
                }
                // backing is cleared on both branches once the cooldown has run out, which ends
                // the push until a new backing is assigned.
                this.backing = null;
            }
        }
    }

    public CodeTables(short lengthShort, boolean friendly, boolean active2, boolean flipped, boolean grounded, boolean active3, int kind, int tick, int bitCount, int width, int count, short posX, short posY, byte mode2, byte icon, boolean alive, boolean seeded) {
        this.facing = constants8[4];
        this.bound = constants8[4];
        this.bitsPending = 0L;
        this.frameIndex = constants8[1];
        this.active = constants8[4] != 0;
        this.closed = constants8[1] != 0;
        this.animFrame = (byte)constants8[54];
        this.friendly = friendly;
        this.active2 = active2;
        this.flipped = flipped;
        this.grounded = grounded;
        this.active3 = active3;
        this.tick = tick;
        this.lengthShort = lengthShort;
        this.kind = kind;
        this.bitCount = bitCount;
        this.width = (short)width;
        this.posX = posX;
        // The spawn position becomes the anchor that patrol and bob limits are measured from.
        this.goalX = posX;
        this.posY = posY;
        this.baseY = posY;
        // The five listed kinds ignore the mode2 argument and always start in mode constants8[8].
        // canMove relies on this when it tests those kinds against constants8[8].
        if (CodeTables.notEqual(kind, constants8[55]) && CodeTables.notEqual(kind, constants8[56]) && CodeTables.notEqual(kind, constants8[57]) && CodeTables.notEqual(kind, constants8[58]) && CodeTables.notEqual(kind, constants8[59])) {
            this.mode2 = mode2;
            "".length();
            if (null != null) {
                throw null;
            }
        } else {
            this.mode2 = constants8[8];
        }
        this.count = count;
        this.icon = icon;
        this.alive = alive;
        // hud and OutOfBoundsCheck.target are static, so a second entity of this kind replaces
        // both. The earlier check stays in entities.
        if (CodeTables.isEqual2(kind, constants8[59])) {
            hud = new OutOfBoundsCheck(this.goalX, this.baseY - constants8[60]);
            CodeTables.entities.addElement(hud);
            OutOfBoundsCheck.target = this;
        }
        // images is shared by every entity of the same kind because entries is static. It is
        // created once with length constants8[1] and then handed to loadImages.
        if (CodeTables.isNull(entries[kind].images)) {
            entries[kind].images = new Image[constants8[1]];
            Dispatcher.getInstance().loadImages(kind);
        }
        // cooldownMs is static, so every construction re-rolls it for all instances.
        cooldownMs = Trig.randomInRange(constants8[61], constants8[62]);
        this.seeded = seeded;
    }

    /**
     * Only entities with positive bitCount can be woken. The rest keep their cooldown and mode.
     */
    public final void wake() {
        if (CodeTables.isPositive(this.bitCount)) {
            this.cooldown = constants8[2];
            this.mode2 = constants8[9];
        }
    }

    // Moves the entity according to its sprite's movement type and picks the next frame.
    private void move() {
        // Any exception ends the update silently and keeps whatever fields were already changed.
        // Examples are an index past palette or images, or a null backing at 310.
        try {
            if (CodeTables.isNonZero7(Game.paused ? 1 : 0)) {
                return;
            }
            // A closed entity is put into the same state that updateKnockback sets when its
            // cooldown expires while closed.
            if (CodeTables.isNonZero7(this.closed ? 1 : 0)) {
                this.mode2 = constants8[4];
                this.timer = this.backing.direction << constants8[3];
                this.delay = constants8[146];
                this.hold = constants8[1];
            }
            // Grounded entities neither move nor change frame here.
            if (!CodeTables.isZero6(this.grounded ? 1 : 0)) {
                return;
            }
            // When either active2 or active3 is set, movement is skipped and the frame is reset at
            // the end.
            if (CodeTables.isZero6(this.active2 ? 1 : 0) && CodeTables.isZero6(this.active3 ? 1 : 0)) {
                // originX selects the movement pattern. With 0 the entity stays still, 1 to 3
                // patrol horizontally, 4 adds a vertical bob, and 5 adds ground contact. Any other
                // value returns without touching nextFrame.
                switch (entries[this.kind].originX) {
                    case 0: {
                        if (CodeTables.isEqual2(this.kind, constants8[68])) {
                            this.mode2 = constants8[10];
                        }
                        this.nextFrame = constants8[1];
                        return;
                    }
                    case 1: 
                    case 2: 
                    case 3: {
                        byte step = entries[this.kind].originY;
                        // With this step value the entity skips its move on ticks where
                        // Clock.ticks % constants8[5] equals constants8[4].
                        if (CodeTables.isEqual2(entries[this.kind].originY, constants8[4])) {
                            if (CodeTables.isEqual2(Clock.ticks % constants8[5], constants8[4])) {
                                return;
                            }
                        } else if (CodeTables.isGreater(step, constants8[5])) {
                            // Larger steps get a per-entity offset from lengthShort, so entities
                            // of the same kind spread apart. The compound assignment narrows back
                            // to byte without a cast.
                            step += this.lengthShort % constants8[5];
                            "".length();
                            if ((0x36 ^ 0x32) == 0) {
                                return;
                            }
                        } else if (CodeTables.isEqual2(Clock.ticks % constants8[5], constants8[4])) {
                            step -= constants8[4];
                        }
                        this.posX += step * this.facing;
                        // This random roll occasionally switches mode2 and stamps lastHitTime in
                        // the middle of a patrol.
                        if (CodeTables.isEqual2(Trig.randomInRange(constants8[1], entries[this.kind].type), entries[this.kind].type / constants8[3])) {
                            this.mode2 = constants8[5];
                            this.lastHitTime = System.currentTimeMillis();
                        }
                        // The patrol range is goalX ± type. Crossing either edge flips facing, and
                        // only kinds constants8[55] and constants8[58] also change mode2 and reset
                        // delay.
                        if (CodeTables.isGreater(this.posX, this.goalX + entries[this.kind].type)) {
                            this.facing = constants8[54];
                            if (!CodeTables.notEqual(this.kind, constants8[55]) || CodeTables.isEqual2(this.kind, constants8[58])) {
                                this.mode2 = constants8[10];
                                this.delay = constants8[1];
                                "".length();
                                if (((0x73 ^ 0x64) & ~(0x4E ^ 0x59)) != 0) {
                                    return;
                                }
                            }
                        } else if (CodeTables.isLess(this.posX, this.goalX - entries[this.kind].type)) {
                            this.facing = constants8[4];
                            if (!CodeTables.notEqual(this.kind, constants8[55]) || CodeTables.isEqual2(this.kind, constants8[58])) {
                                this.mode2 = constants8[10];
                                this.delay = constants8[1];
                            }
                        }
                        // Non-alive entities below kind constants8[55] toggle between two frames
                        // by tick, and the remaining kinds read the tick-based table. Alive
                        // entities take palette[frameIndex] instead.
                        if (CodeTables.isZero6(this.alive ? 1 : 0)) {
                            if (CodeTables.isLess(this.kind, constants8[55])) {
                                int frame = CodeTables.isGreater(Clock.ticks % constants8[2], constants8[4]) != false ? constants8[1] : constants8[4];
                                this.nextFrame = frame;
                                return;
                            }
                            this.nextFrame = this.readTable(Clock.ticks);
                            return;
                        }
                        this.nextFrame = entries[this.kind].palette[this.frameIndex];
                        return;
                    }
                    case 4: {
                        // The byte cast wraps if originY plus the offset exceeds the byte range.
                        byte step = (byte)(entries[this.kind].originY + this.lengthShort % constants8[5]);
                        this.posX += step * this.facing;
                        // The vertical move only happens on some ticks and never for the four
                        // listed kinds. bound holds the vertical direction.
                        if (CodeTables.isGreater(Clock.ticks % constants8[11], constants8[5]) && CodeTables.notEqual(this.kind, constants8[147]) && CodeTables.notEqual(this.kind, constants8[148]) && CodeTables.notEqual(this.kind, constants8[149]) && CodeTables.notEqual(this.kind, constants8[150])) {
                            this.animFrame = (byte)constants8[54];
                            this.posY += step * this.bound;
                        }
                        if (CodeTables.isGreater(this.posX, this.goalX + entries[this.kind].type)) {
                            this.facing = constants8[54];
                            if (!CodeTables.notEqual(this.kind, constants8[56]) || CodeTables.isEqual2(this.kind, constants8[57])) {
                                this.mode2 = constants8[10];
                            }
                            // Unlike the 1 to 3 patterns, delay is reset at the edge for every
                            // kind here.
                            this.delay = constants8[1];
                            "".length();
                            if (-(0x79 ^ 0x7D) >= 0) {
                                return;
                            }
                        } else if (CodeTables.isLess(this.posX, this.goalX - entries[this.kind].type)) {
                            this.facing = constants8[4];
                            if (!CodeTables.notEqual(this.kind, constants8[56]) || CodeTables.isEqual2(this.kind, constants8[57])) {
                                this.mode2 = constants8[10];
                            }
                            this.delay = constants8[1];
                        }
                        // The vertical band runs from baseY + constants8[25] down to baseY -
                        // (constants8[21] + ticks % constants8[11]). The upper limit therefore
                        // shifts from tick to tick.
                        if (CodeTables.isGreater(this.posY, this.baseY + constants8[25])) {
                            this.bound = constants8[54];
                            "".length();
                            if (((0x1C ^ 0x5D ^ (0xE7 ^ 0x9B)) & (0x7A ^ 0x70 ^ (0x17 ^ 0x20) ^ -" ".length())) > 0) {
                                return;
                            }
                        } else if (CodeTables.isLess(this.posY, this.baseY - (constants8[21] + Clock.ticks % constants8[11]))) {
                            this.bound = constants8[4];
                        }
                        if (CodeTables.isZero6(this.alive ? 1 : 0)) {
                            if (CodeTables.isLess(this.kind, constants8[55])) {
                                int frame = CodeTables.isGreater(Clock.ticks % constants8[2], constants8[4]) != false ? constants8[1] : constants8[4];
                                this.nextFrame = frame;
                                return;
                            }
                            this.nextFrame = this.readTable(Clock.ticks);
                            return;
                        }
                        this.nextFrame = entries[this.kind].palette[this.frameIndex];
                        return;
                    }
                    case 5: {
                        byte step = (byte)(entries[this.kind].originY + this.lengthShort % constants8[5]);
                        this.posX += step * this.facing;
                        // The vertical step adds tick- and lengthShort-dependent jitter on top of
                        // the horizontal step.
                        byte verticalStep = (byte)(step + (Clock.ticks + this.lengthShort) % constants8[5]);
                        if (CodeTables.isGreater(Clock.ticks % constants8[11], constants8[5])) {
                            this.posY += verticalStep * this.bound;
                        }
                        if (CodeTables.isGreater(this.posX, this.goalX + entries[this.kind].type)) {
                            this.facing = constants8[54];
                            if (CodeTables.notEqual(this.kind, constants8[56]) && CodeTables.notEqual(this.kind, constants8[57])) {
                                this.mode2 = constants8[5];
                                "".length();
                                if ("  ".length() == -" ".length()) return;
                            } else {
                                this.mode2 = constants8[10];
                            }
                            this.delay = constants8[1];
                            "".length();
                            if (((0x1A ^ 0x34) & ~(0x76 ^ 0x58)) != 0) return;
                        } else if (CodeTables.isLess(this.posX, this.goalX - entries[this.kind].type)) {
                            this.facing = constants8[4];
                            if (CodeTables.notEqual(this.kind, constants8[56]) && CodeTables.notEqual(this.kind, constants8[57])) {
                                this.mode2 = constants8[5];
                                "".length();
                                if ("   ".length() <= " ".length()) return;
                            } else {
                                this.mode2 = constants8[10];
                            }
                            this.delay = constants8[1];
                        }
                        if (CodeTables.isGreater(this.posY, this.baseY + constants8[25])) {
                            this.bound = constants8[54];
                            "".length();
                            if (" ".length() > "   ".length()) return;
                        } else if (CodeTables.isLess(this.posY, this.baseY - (constants8[21] + Clock.ticks % constants8[11]))) {
                            this.bound = constants8[4];
                        }
                        // Touching solid ground always turns the bob back. On some ticks the
                        // entity is also snapped to the surface and switches to mode
                        // constants8[2].
                        if (CodeTables.isNonZero7(Config.isSolid(this.posX, this.posY, constants8[5]) ? 1 : 0)) {
                            if (CodeTables.isGreater(Clock.ticks % constants8[11], constants8[6])) {
                                this.posY = Config.surfaceY(this.posY);
                                this.mode2 = constants8[2];
                                this.delay = constants8[1];
                            }
                            this.bound = constants8[54];
                        }
                        if (CodeTables.isZero6(this.alive ? 1 : 0)) {
                            if (CodeTables.isLess(this.kind, constants8[55])) {
                                // This alternation uses constants8[3] where patterns 1 to 4 use
                                // constants8[1].
                                int frame = CodeTables.isGreater(Clock.ticks % constants8[2], constants8[4]) != false ? constants8[3] : constants8[4];
                                this.nextFrame = frame;
                                return;
                            }
                            this.nextFrame = this.readTable(Clock.ticks);
                            return;
                        }
                        this.nextFrame = entries[this.kind].palette[this.frameIndex];
                        return;
                    }
                    default:
                        return;
                }
            }
            this.nextFrame = constants8[1];
            return;
        }
        catch (Exception exception) {
            return;
        }
    }

    private static boolean isEqual2(int n, int n2) {
        return n == n2;
    }

    private static boolean isAtLeast2(int n, int n2) {
        return n >= n2;
    }

    /**
     * Only tick values above constants8[4] can map to slot constants8[168] or constants8[169].
     * Everything else gets constants8[170].
     */
    public final int getSlot() {
        if (CodeTables.isGreater(this.tick, constants8[4])) {
            if (CodeTables.isEqual2(this.tick, constants8[5])) {
                return constants8[168];
            }
            if (CodeTables.isEqual2(this.tick, constants8[3])) {
                return constants8[169];
            }
        }
        return constants8[170];
    }
}
