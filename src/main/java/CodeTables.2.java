public final class CodeTables extends WidgetContainer {
    private byte animId;
    public int speed;
    private Player context;
    public boolean alive;
    public static SpriteInfo[] entries;

    // 常量池
    private static int[] constants;

    public int baseY;
    private byte mode;
    public int mode2;
    public int posX;
    public int height;
    /**
     * Initialised from the constant pool when each instance is created, so constants must be
     * filled before any CodeTables is constructed.
     */
    public int facing = CodeTables.constants[4];
    public int count;
    public int kind;
    public int posY;
    private int animSet;
    private int timer;
    private short code;
    public int index;

    // 跟随移动的目标精灵
    private CodeTables carrier;

    private int frameIndex;
    public boolean active;
    private int delay;

    // 跟随移动的目标玩家
    private Player lastHit;

    private static boolean isNonNegative(int val) {
        return val >= 0;
    }

    public final void configure(Player player) {
        this.active = constants[4] != 0;
        this.context = player;
        this.delay = constants[1];
        this.timer = constants[1];
        this.mode2 = constants[3];
        // Kinds 66 and 67 get the same frame as any unmatched kind.
        if (notEqual(this.kind, constants[66]) && notEqual(this.kind, constants[67])) {
            // Only the first matching branch counts, so a kind listed again in a later branch
            // keeps the earlier frame.
            if (!notEqual(this.kind, constants[55]) || !notEqual(this.kind, constants[68])
                    || !notEqual(this.kind, constants[58]) || !notEqual(this.kind, constants[56])) {
                this.frameIndex = constants[7];
            } else if (!notEqual(this.kind, constants[142]) || !notEqual(this.kind, constants[143])
                    || !notEqual(this.kind, constants[144]) || !notEqual(this.kind, constants[145])) {
                this.frameIndex = constants[5];
            } else if (isEqual2(this.kind, constants[57])) {
                this.frameIndex = constants[9];
            } else if (!notEqual(this.kind, constants[72]) || !notEqual(this.kind, constants[74])
                    || !notEqual(this.kind, constants[75]) || !notEqual(this.kind, constants[77])
                    || !notEqual(this.kind, constants[76])) {
                this.frameIndex = constants[3];
            } else if (!notEqual(this.kind, constants[73]) || !notEqual(this.kind, constants[80])
                    || !notEqual(this.kind, constants[88])) {
                this.frameIndex = constants[2];
            } else if (!notEqual(this.kind, constants[87]) || !notEqual(this.kind, constants[55])
                    || !notEqual(this.kind, constants[57]) || !notEqual(this.kind, constants[68])
                    || !notEqual(this.kind, constants[56]) || !notEqual(this.kind, constants[89])) {
                this.frameIndex = frameFor(Globals.stage);
            } else {
                this.frameIndex = constants[1];
            }
        } else {
            this.frameIndex = constants[1];
        }

        this.animSet = constants[1];
    }

    public final SpriteInfo getTile() {
        // kind must be a valid index into entries, and entries must be assigned first.
        return CodeTables.entries[this.kind];
    }

    // 每帧向目标靠近一段距离，足够接近时在目标处生成效果并停止跟随
    private void moveTowardTarget() {
        if (isNotNull8(this.carrier)) {
            if (isNonZero7(this.alive ? 1 : 0)) {
                this.mode2 = constants[3];
            } else {
                int dstCur1 = this.carrier.posX - this.posX;
                int dstCur2 = this.carrier.posY - this.posY;
                // Steps by a fraction of the remaining gap using integer division, which truncates
                // toward zero, so a gap smaller than the divisor stops shrinking on that axis; the
                // closeness test below is what ends the follow.
                this.posX += dstCur1 / constants[2];
                this.posY += dstCur2 / constants[2];
                int flipX;
                if (isAtLeast2(this.posX, this.carrier.posX)) {
                    flipX = constants[1];
                } else {
                    flipX = constants[4];
                }

                this.facing = flipX;
                // The follow ends when the carrier's mode2 equals constants[4] or is zero, or when
                // both axes are within constants[21].
                if (!notEqual(this.carrier.mode2, constants[4]) || !isNonZero7(this.carrier.mode2)
                        || isLess(Trig.abs(dstCur1), constants[21]) && isLess(Trig.abs(dstCur2), constants[21])) {
                    if (isZero6(this.mode)) {
                        int spriteId;
                        // A code equal to constants[54] is replaced by constants[171] before
                        // spawning.
                        if (isEqual2(this.code, constants[54])) {
                            spriteId = constants[171];
                        } else {
                            spriteId = this.code;
                        }
                        int targetX = this.carrier.posX;
                        int targetY = this.carrier.posY;
                        int flip;
                        // Uses the facing just set from this step's position relative to the
                        // target.
                        if (isZero6(this.facing)) {
                            flip = constants[54];
                        } else {
                            flip = constants[4];
                        }

                        EffectSprite.spawnSprite(spriteId, targetX, targetY, flip);
                    } else if (isEqual2(this.mode, constants[4]) && isNonNegative(this.code)) {
                        short particleCode = this.code;
                        int targetX = this.carrier.posX;
                        int targetY = this.carrier.posY;
                        int count = constants[4];
                        int life = constants[54];
                        int flip;
                        if (isZero6(this.facing)) {
                            flip = constants[54];
                        } else {
                            flip = constants[4];
                        }

                        // The count is narrowed to byte and the life to short.
                        ParticleSpawner.spawn(particleCode, targetX, targetY, (byte) count, (short) life, flip);
                    }

                    // Cleared so the effect spawns only once. A mode matching neither branch
                    // spawns nothing but still drops the target.
                    this.carrier = null;
                }
            }
        }

        // Not an else: a carrier and a player can both be followed and resolved in the same call.
        if (isNotNull8(this.lastHit)) {
            // While alive, neither target moves this sprite; mode2 is only reset.
            if (isNonZero7(this.alive ? 1 : 0)) {
                this.mode2 = constants[3];
                return;
            }

            // Chases the player's target point, not its position.
            int dstCur1 = this.lastHit.targetX - this.posX;
            int dstCur2 = this.lastHit.targetY - this.posY;
            this.posX += dstCur1 / constants[2];
            this.posY += dstCur2 / constants[2];
            int flipX;
            if (isAtLeast2(this.posX, this.lastHit.targetX)) {
                flipX = constants[1];
            } else {
                flipX = constants[4];
            }

            this.facing = flipX;
            if (!notEqual(this.lastHit.state, constants[6]) || !notEqual(this.lastHit.state, constants[15])
                    || isLess(Trig.abs(dstCur1), constants[21]) && isLess(Trig.abs(dstCur2), constants[21])) {
                if (isZero6(this.mode)) {
                    int spriteId;
                    if (isEqual2(this.code, constants[54])) {
                        spriteId = constants[171];
                    } else {
                        spriteId = this.code;
                    }

                    int targetX = this.lastHit.targetX;
                    int targetY = this.lastHit.targetY;
                    int flip;
                    if (isZero6(this.facing)) {
                        flip = constants[54];
                    } else {
                        flip = constants[4];
                    }

                    EffectSprite.spawnSprite(spriteId, targetX, targetY, flip);
                } else if (isEqual2(this.mode, constants[4]) && isNonNegative(this.code)) {
                    short particleCode = this.code;
                    int targetX = this.lastHit.targetX;
                    int targetY = this.lastHit.targetY;
                    int count = constants[4];
                    int life = constants[54];
                    int flip;
                    if (isZero6(this.facing)) {
                        flip = constants[54];
                    } else {
                        flip = constants[4];
                    }

                    ParticleSpawner.spawn(particleCode, targetX, targetY, (byte) count, (short) life, flip);
                }

                this.lastHit = null;
            }
        }

    }

    /**
     * Only stores the values. mode picks the sprite path (zero) or the particle path in
     * moveTowardTarget.
     */
    public final void setAttributes(short code, byte animId, byte mode) {
        this.code = code;
        this.animId = animId;
        this.mode = mode;
    }

}
