/*
 * Moves and draws a homing projectile that steers toward a Player or a LabeledPoint, turning at
 * most 15 degrees per turn step and speeding up each update. spawn and spawnTargeted queue
 * instances on AbstractEffectManager.pendingEffects. Each update drops a trail AnimatedSprite into
 * a static list, turns the heading, moves by a fixed-point step and checks for arrival or the age
 * limit; it then either calls the player's applyHit or sets the point's enabled flag, and dequeues
 * itself. paint draws a style-chosen image for fromSpawn missiles, or else a region of
 * World.missileSheet whose row and frame come from the direction sector found in update. The
 * static kind, frame and trail list are shared by every instance, so the latest spawn or update
 * affects all missiles.
 */
import java.util.Vector;

public final class HomingMissile extends AbstractEffectManager {
    /**
     * Sprite row per direction sector, read only at tableIndex 0..15, where the values cycle
     * 0,1,2,1; paint multiplies the row by 23 to get the source y in missileSheet.
     */
    private static byte[] rowTable;
    /**
     * Per-sector value that update copies into the static frame field, which paint passes to
     * drawRegion after the region size.
     */
    private static int[] colTable;
    /**
     * 18 ascending degree bounds (0,15,37,...,345,370); each consecutive pair forms one band,
     * giving 17 bands, and the last band (345..370) is folded back onto sector 0 so the sectors
     * wrap around zero.
     */
    private static int[] angleBands;
    private int posX;
    /**
     * When true, the constructor takes its heading from phase, and paint draws a style image
     * instead of the sheet region and trail.
     */
    private boolean fromSpawn;
    /**
     * Set only by the LabeledPoint constructor, and dereferenced only in mode 1.
     */
    private LabeledPoint target;
    /**
     * 0 homes on parent and ends with applyHit; 1 homes on target and ends by enabling it; only
     * the constructors set it.
     */
    private int mode;
    /**
     * Null for mode 1 missiles; when non-null it also runs the extra steering block at the top of
     * update.
     */
    private Player parent;
    private int posY;
    /**
     * spawnX and spawnY are not used for movement; they are passed unchanged to applyHit on
     * arrival.
     */
    private int spawnX;
    private int spawnY;
    /**
     * Trail sprites of every missile in one list; each missile's update ticks all of them and each
     * paint draws all of them.
     */
    private static Vector effects;
    /**
     * Heading in degrees; setAngle turns it into dx and dy through Trig.cos and Trig.sin.
     */
    private int angle;
    private int dx;
    private int dy;
    private int style;
    private static int[] constants;
    /**
     * Mode 1 adds 1 per update; mode 0 with a parent adds 1 in the parent block and 1 in the mode
     * 0 branch, so the limit of 60 is passed on the 31st update instead of the 61st.
     */
    private int age;
    /**
     * Set by spawn and the four-argument spawnTargeted, and read by every instance; it picks the
     * trail sprite argument and the sheet region size, and a value of 0 or below gives neither.
     */
    private static int kind;
    /**
     * Direction sector 0..15 found from the last step's angle.
     */
    private int tableIndex;
    private int frameRow;
    /**
     * Static, so it holds the sector value of whichever missile updated last.
     */
    private static int frame;
    /**
     * Starts at 1 and is read only in the fromSpawn branch of the parent constructor.
     */
    private int phase;
    /**
     * Fixed point; starts at 256 and grows by 1024 while below 8192, so it stops at 8448 after
     * eight increments.
     */
    private short speed;

    static {
        // initConstants must run first, since initLists indexes and copies from constants.
        HomingMissile.initConstants();
        HomingMissile.initLists();
    }

    /**
     * Builds a mode 0 missile; parent must be non-null, because this constructor reads parent.x
     * and update's mode 0 branch reads parent fields on every call. A fromSpawn missile starts at
     * phase*90, which is 90 since phase starts at 1; phase then becomes 2, and it resets to 1 only
     * once it exceeds 3. Otherwise the heading is 240 when the start lies right of parent.x, else
     * 300.
     */
    private HomingMissile(final int posxParam, final int posyParam, final boolean fromSpawnParam, final int styleParam, final int spawnParamX, final int spawnParamY, final Player parent) {
        // speed is assigned before setAngle because dx and dy are scaled by it.
        this.speed = (short) HomingMissile.constants[40];
        this.phase = HomingMissile.constants[2];
        this.frameRow = HomingMissile.constants[0];
        this.mode = HomingMissile.constants[0];
        this.posX = posxParam;
        this.posY = posyParam;
        this.fromSpawn = fromSpawnParam;
        this.style = styleParam;
        this.spawnX = spawnParamX;
        this.spawnY = spawnParamY;
        this.parent = parent;
        if (isNonZero(fromSpawnParam ? 1 : 0)) {
            this.setAngle(this.phase * HomingMissile.constants[41]);
            this.phase += HomingMissile.constants[2];
            if (greaterThan(this.phase, HomingMissile.constants[4])) {
                this.phase = HomingMissile.constants[2];
            }
        }
        else if (greaterThan(posxParam, parent.x)) {
            this.setAngle(HomingMissile.constants[42]);
        }
        else {
            this.setAngle(HomingMissile.constants[43]);
        }
    }

    /**
     * Creates the shared trail list and fills the three lookup tables from constants. Worked case:
     * sector 4 covers 75..105 degrees and maps to row 0 and frame value 6; sector 2 (37..52) maps
     * to row 2 and frame value 0.
     */
    private static void initLists() {
        HomingMissile.effects = new Vector();
        HomingMissile.frame = HomingMissile.constants[0];
        // 25 slots, but only entries 0..15 are ever read, since tableIndex stays below 16.
        final byte[] rowTable = new byte[HomingMissile.constants[1]];
        rowTable[HomingMissile.constants[2]] = (byte) HomingMissile.constants[2];
        rowTable[HomingMissile.constants[3]] = (byte) HomingMissile.constants[3];
        rowTable[HomingMissile.constants[4]] = (byte) HomingMissile.constants[2];
        rowTable[HomingMissile.constants[5]] = (byte) HomingMissile.constants[2];
        rowTable[HomingMissile.constants[6]] = (byte) HomingMissile.constants[3];
        rowTable[HomingMissile.constants[7]] = (byte) HomingMissile.constants[2];
        rowTable[HomingMissile.constants[8]] = (byte) HomingMissile.constants[2];
        rowTable[HomingMissile.constants[9]] = (byte) HomingMissile.constants[3];
        rowTable[HomingMissile.constants[10]] = (byte) HomingMissile.constants[2];
        rowTable[HomingMissile.constants[11]] = (byte) HomingMissile.constants[2];
        rowTable[HomingMissile.constants[12]] = (byte) HomingMissile.constants[3];
        rowTable[HomingMissile.constants[13]] = (byte) HomingMissile.constants[2];
        rowTable[HomingMissile.constants[14]] = (byte) HomingMissile.constants[2];
        rowTable[HomingMissile.constants[15]] = (byte) HomingMissile.constants[3];
        rowTable[HomingMissile.constants[16]] = (byte) HomingMissile.constants[2];
        rowTable[HomingMissile.constants[17]] = (byte) HomingMissile.constants[2];
        rowTable[HomingMissile.constants[18]] = (byte) HomingMissile.constants[3];
        rowTable[HomingMissile.constants[19]] = (byte) HomingMissile.constants[2];
        HomingMissile.rowTable = rowTable;
        // One entry per sector; entries 0, 1 and 2 keep the default 0.
        final int[] colTable = new int[HomingMissile.constants[20]];
        colTable[HomingMissile.constants[4]] = HomingMissile.constants[7];
        colTable[HomingMissile.constants[21]] = HomingMissile.constants[6];
        colTable[HomingMissile.constants[5]] = HomingMissile.constants[6];
        colTable[HomingMissile.constants[6]] = HomingMissile.constants[6];
        colTable[HomingMissile.constants[7]] = HomingMissile.constants[3];
        colTable[HomingMissile.constants[22]] = HomingMissile.constants[3];
        colTable[HomingMissile.constants[8]] = HomingMissile.constants[4];
        colTable[HomingMissile.constants[9]] = HomingMissile.constants[4];
        colTable[HomingMissile.constants[10]] = HomingMissile.constants[21];
        colTable[HomingMissile.constants[23]] = HomingMissile.constants[5];
        colTable[HomingMissile.constants[11]] = HomingMissile.constants[5];
        colTable[HomingMissile.constants[12]] = HomingMissile.constants[5];
        colTable[HomingMissile.constants[13]] = HomingMissile.constants[2];
        HomingMissile.colTable = colTable;
        final int[] angleBands = new int[HomingMissile.constants[15]];
        angleBands[HomingMissile.constants[2]] = HomingMissile.constants[13];
        angleBands[HomingMissile.constants[3]] = HomingMissile.constants[24];
        angleBands[HomingMissile.constants[4]] = HomingMissile.constants[25];
        angleBands[HomingMissile.constants[21]] = HomingMissile.constants[26];
        angleBands[HomingMissile.constants[5]] = HomingMissile.constants[27];
        angleBands[HomingMissile.constants[6]] = HomingMissile.constants[28];
        angleBands[HomingMissile.constants[7]] = HomingMissile.constants[29];
        angleBands[HomingMissile.constants[22]] = HomingMissile.constants[30];
        angleBands[HomingMissile.constants[8]] = HomingMissile.constants[31];
        angleBands[HomingMissile.constants[9]] = HomingMissile.constants[32];
        angleBands[HomingMissile.constants[10]] = HomingMissile.constants[33];
        angleBands[HomingMissile.constants[23]] = HomingMissile.constants[34];
        angleBands[HomingMissile.constants[11]] = HomingMissile.constants[35];
        angleBands[HomingMissile.constants[12]] = HomingMissile.constants[36];
        angleBands[HomingMissile.constants[13]] = HomingMissile.constants[37];
        angleBands[HomingMissile.constants[20]] = HomingMissile.constants[38];
        angleBands[HomingMissile.constants[14]] = HomingMissile.constants[39];
        HomingMissile.angleBands = angleBands;
    }

    /**
     * Runs once per tick. It adds a trail sprite and may steer toward the parent's mid-height.
     * Next it checks the mode's aim point for arrival, then turns, moves and ages the trail. On
     * arrival it dequeues and returns early, so that update neither moves the missile nor ticks
     * the trail.
     */
    @Override
    public final void update() {
        AnimatedSprite animatedSprite;
        // Trail argument by kind: above 100 gives 2, 51..100 gives 5, 31..50 gives 4, 1..30 gives
        // 3. One sprite is added per update at the position before the move.
        if (greaterThan(HomingMissile.kind, HomingMissile.constants[45])) {
            animatedSprite = new AnimatedSprite(this.posX, this.posY, HomingMissile.constants[3]);
            HomingMissile.effects.addElement(animatedSprite);
        }
        else if (greaterThan(HomingMissile.kind, HomingMissile.constants[46]) && lessOrEqual(HomingMissile.kind, HomingMissile.constants[45])) {
            animatedSprite = new AnimatedSprite(this.posX, this.posY, HomingMissile.constants[5]);
            HomingMissile.effects.addElement(animatedSprite);
        }
        else if (greaterThan(HomingMissile.kind, HomingMissile.constants[47]) && lessOrEqual(HomingMissile.kind, HomingMissile.constants[46])) {
            animatedSprite = new AnimatedSprite(this.posX, this.posY, HomingMissile.constants[21]);
            HomingMissile.effects.addElement(animatedSprite);
        }
        else if (isPositive(HomingMissile.kind) && lessOrEqual(HomingMissile.kind, HomingMissile.constants[47])) {
            animatedSprite = new AnimatedSprite(this.posX, this.posY, HomingMissile.constants[4]);
            HomingMissile.effects.addElement(animatedSprite);
        }
        if (isNotNull(this.parent)) {
            // toParentX holds the x offset to the parent, and toParentY holds the y
            // offset to a point half the parent's height above parent.y.
            int toParentX = this.parent.x - this.posX;
            int toParentY = this.parent.y - (this.parent.height >> HomingMissile.constants[2]) - this.posY;
            this.age += HomingMissile.constants[2];
            // This block steers only while the missile is 16 or more away on at least one axis and
            // age is at most 60; inside the 16-unit box it stops changing position and sector
            // here.
            if ((!lessThan(Trig.abs(toParentX), HomingMissile.constants[20]) || greaterOrEqual(Trig.abs(toParentY), HomingMissile.constants[20])) && lessOrEqual(this.age, HomingMissile.constants[48])) {
                final int targetAngle = Trig.atan2Degrees(toParentX, toParentY);
                // Turns only when the target direction is less than 90 degrees from the heading,
                // or the squared distance exceeds 4096 (over 64 units); otherwise the heading is
                // left as it is. Example: angle 30, target 100 gives a difference of 70, below 90,
                // so it turns to 45.
                if (!greaterOrEqual(Math.abs(targetAngle - this.angle), HomingMissile.constants[41]) || greaterThan(toParentX * toParentX + toParentY * toParentY, HomingMissile.constants[49])) {
                    if (lessThan(Math.abs(targetAngle - this.angle), HomingMissile.constants[13])) {
                        this.angle = targetAngle;
                    }
                    else if ((isNonNegative(targetAngle - this.angle) && !greaterOrEqual(targetAngle - this.angle, HomingMissile.constants[44])) || !greaterOrEqual(targetAngle - this.angle, HomingMissile.constants[50])) {
                        this.angle = Trig.normalizeAngle(this.angle + HomingMissile.constants[13]);
                    }
                    else {
                        this.angle = Trig.normalizeAngle(this.angle - HomingMissile.constants[13]);
                    }
                }
                // Speed ramp; see the speed field for the cap this produces.
                if (lessThan(this.speed, HomingMissile.constants[51])) {
                    this.speed += (short) HomingMissile.constants[52];
                }
                this.dx = this.speed * Trig.cos(this.angle) >> HomingMissile.constants[9];
                this.dy = this.speed * Trig.sin(this.angle) >> HomingMissile.constants[9];
                // Offset plus velocity, shifted right by 10, which divides by 1024 rounding down;
                // an offset of 2048 with dx 1024 moves 3.
                final int stepX = toParentX + this.dx >> HomingMissile.constants[9];
                this.posX += stepX;
                final int stepY = toParentY + this.dy >> HomingMissile.constants[9];
                this.posY += stepY;
                // The sector comes from the step actually taken, with the y step negated, not from
                // the heading.
                final int stepAngle = Trig.atan2Degrees(stepX, -stepY);
                // Picks the sprite direction from the angle sector; sector 0 when none matches
                int tableIndex = HomingMissile.constants[0];
                // Bands include both ends, so a bound such as 15 matches the lower band first (i =
                // 0). A match at i = 16 (345..370) is folded to sector 0.
                for (int i = HomingMissile.constants[0]; !greaterOrEqual(i, HomingMissile.angleBands.length - HomingMissile.constants[2]); ++i) {
                    if (greaterOrEqual(stepAngle, HomingMissile.angleBands[i]) && lessOrEqual(stepAngle, HomingMissile.angleBands[i + HomingMissile.constants[2]])) {
                        tableIndex = i;
                        if (greaterOrEqual(i, HomingMissile.constants[20])) {
                            tableIndex = HomingMissile.constants[0];
                        }
                        break;
                    }
                }
                this.tableIndex = tableIndex;
                // Writes the static frame, so every missile's paint uses this missile's value
                // until another updates.
                this.frameRow = HomingMissile.rowTable[this.tableIndex];
                HomingMissile.frame = HomingMissile.colTable[this.tableIndex];
            }
        }
        int toTargetX = HomingMissile.constants[0];
        int toTargetY = HomingMissile.constants[0];
        // Both modes aim 10 units above the y of their point, whereas the parent block aims at
        // half the parent's height.
        if (isNonZero(this.mode)) {
            if (isEqual(this.mode, HomingMissile.constants[2])) {
                toTargetX = this.target.x - this.posX;
                toTargetY = this.target.y - HomingMissile.constants[9] - this.posY;
                this.age += HomingMissile.constants[2];
                // Arrival means within 16 on both axes; passing the age limit counts as arriving.
                // The target is then set enabled and the missile leaves the queue.
                if (lessThan(Trig.abs(toTargetX), HomingMissile.constants[20]) && !greaterOrEqual(Trig.abs(toTargetY), HomingMissile.constants[20]) || greaterThan(this.age, HomingMissile.constants[48])) {
                    this.target.enabled = (HomingMissile.constants[2] != 0);
                    AbstractEffectManager.pendingEffects.removeElement(this);
                    return;
                }
            }
        }
        else {
            toTargetX = this.parent.x - this.posX;
            toTargetY = this.parent.y - HomingMissile.constants[9] - this.posY;
            this.age += HomingMissile.constants[2];
            // When the parent's state is 5 or 14 the missile also jumps half the remaining
            // distance each update (integer division toward zero), e.g. 101 away moves 50.
            if (!notEquals(this.parent.state, HomingMissile.constants[5]) || isEqual(this.parent.state, HomingMissile.constants[12])) {
                this.posX += (this.parent.x - this.posX) / HomingMissile.constants[3];
                this.posY += (this.parent.y - this.posY) / HomingMissile.constants[3];
            }
            if (lessThan(Trig.abs(toTargetX), HomingMissile.constants[20]) && !greaterOrEqual(Trig.abs(toTargetY), HomingMissile.constants[20]) || greaterThan(this.age, HomingMissile.constants[48])) {
                // Receives the spawn point, fromSpawn and style captured at construction, so a hit
                // is reported even when the age limit ends the flight.
                this.parent.applyHit(this.spawnX, this.spawnY, this.fromSpawn, this.style);
                AbstractEffectManager.pendingEffects.removeElement(this);
                return;
            }
        }
        // Second turn, toward the mode's aim point; with a parent the heading can turn twice, up
        // to 30 degrees, in one update.
        final int targetAngle = Trig.atan2Degrees(toTargetX, toTargetY);
        if (!greaterOrEqual(Math.abs(targetAngle - this.angle), HomingMissile.constants[41]) || greaterThan(toTargetX * toTargetX + toTargetY * toTargetY, HomingMissile.constants[49])) {
            if (lessThan(Math.abs(targetAngle - this.angle), HomingMissile.constants[13])) {
                this.angle = targetAngle;
            }
            else if ((isNonNegative(targetAngle - this.angle) && !greaterOrEqual(targetAngle - this.angle, HomingMissile.constants[44])) || !greaterOrEqual(targetAngle - this.angle, HomingMissile.constants[50])) {
                this.angle = Trig.normalizeAngle(this.angle + HomingMissile.constants[13]);
            }
            else {
                this.angle = Trig.normalizeAngle(this.angle - HomingMissile.constants[13]);
            }
        }
        // With no parent block above, speed, dx and dy are rebuilt here from the turned heading.
        if (!isNotNull(this.parent)) {
            if (lessThan(this.speed, HomingMissile.constants[51])) {
                this.speed += (short) HomingMissile.constants[52];
            }
            this.setAngle(this.angle);
        }
        // With a parent, dx and dy still hold the values from the parent block or constructor,
        // computed before the second turn.
        final int stepX = toTargetX + this.dx >> HomingMissile.constants[9];
        this.posX += stepX;
        final int stepY = toTargetY + this.dy >> HomingMissile.constants[9];
        this.posY += stepY;
        // Sprites are dropped once their frame passes 3; the i-- keeps the loop on the element
        // that slid into slot i.
        for (int i = HomingMissile.constants[0]; !greaterOrEqual(i, HomingMissile.effects.size()); ++i) {
            (animatedSprite = (AnimatedSprite) HomingMissile.effects.elementAt(i)).tickAnimation();
            if (greaterThan(animatedSprite.frame, HomingMissile.constants[4])) {
                HomingMissile.effects.removeElementAt(i--);
            }
        }
    }

    /**
     * Sets the shared kind, then queues a mode 0 missile; the new kind also applies to missiles
     * already in flight.
     */
    public static void spawn(final int x, final int y, final boolean fromSpawn, final short kind, final int style, final int spawnX, final int spawnY, final Player player) {
        HomingMissile.kind = kind;
        AbstractEffectManager.pendingEffects.addElement(new HomingMissile(x, y, fromSpawn, style, spawnX, spawnY, player));
    }

    /**
     * fromSpawn missiles draw only a style image and return, skipping the trail; others draw a
     * sheet region chosen by kind plus all trail sprites.
     */
    @Override
    public final void paint(final ScaledGraphics scaledGraphics) {
        // For style 114 this 7-tick cycle shows the first image on ticks 0..3 and the second on
        // 4..6.
        int tick = Clock.frameCount % HomingMissile.constants[7];
        if (isNonZero(this.fromSpawn ? 1 : 0)) {
            if (isEqual(this.style, HomingMissile.constants[53])) {
                if (lessThan(tick, HomingMissile.constants[21])) {
                    Draw.drawImage(scaledGraphics, HomingMissile.constants[54], this.posX, this.posY, HomingMissile.constants[0], HomingMissile.constants[4]);
                }
                else {
                    Draw.drawImage(scaledGraphics, HomingMissile.constants[55], this.posX, this.posY, HomingMissile.constants[0], HomingMissile.constants[4]);
                }
            }
            else if (isEqual(this.style, HomingMissile.constants[56])) {
                // 20-tick cycle in four 4-tick steps; ticks 16..19 draw nothing. Styles 139, 144
                // and 163 use the same timing. A style matching no branch draws nothing.
                tick = Clock.frameCount % HomingMissile.constants[57];
                if (lessThan(tick, HomingMissile.constants[21])) {
                    Draw.drawImage(scaledGraphics, HomingMissile.constants[58], this.posX, this.posY, HomingMissile.constants[0], HomingMissile.constants[4]);
                }
                else if (lessThan(tick, HomingMissile.constants[22])) {
                    Draw.drawImage(scaledGraphics, HomingMissile.constants[59], this.posX, this.posY, HomingMissile.constants[0], HomingMissile.constants[4]);
                }
                else if (lessThan(tick, HomingMissile.constants[23])) {
                    Draw.drawImage(scaledGraphics, HomingMissile.constants[58], this.posX, this.posY, HomingMissile.constants[0], HomingMissile.constants[4]);
                }
                else if (lessThan(tick, HomingMissile.constants[20])) {
                    Draw.drawImage(scaledGraphics, HomingMissile.constants[60], this.posX, this.posY, HomingMissile.constants[0], HomingMissile.constants[4]);
                }
            }
            else if (isEqual(this.style, HomingMissile.constants[61])) {
                // 17-tick cycle, so only tick 16 draws nothing.
                tick = Clock.frameCount % HomingMissile.constants[14];
                if (lessThan(tick, HomingMissile.constants[21])) {
                    Draw.drawImage(scaledGraphics, HomingMissile.constants[62], this.posX, this.posY, HomingMissile.constants[0], HomingMissile.constants[4]);
                }
                else if (lessThan(tick, HomingMissile.constants[22])) {
                    Draw.drawImage(scaledGraphics, HomingMissile.constants[63], this.posX, this.posY, HomingMissile.constants[0], HomingMissile.constants[4]);
                }
                else if (lessThan(tick, HomingMissile.constants[23])) {
                    Draw.drawImage(scaledGraphics, HomingMissile.constants[64], this.posX, this.posY, HomingMissile.constants[0], HomingMissile.constants[4]);
                }
                else if (lessThan(tick, HomingMissile.constants[20])) {
                    Draw.drawImage(scaledGraphics, HomingMissile.constants[65], this.posX, this.posY, HomingMissile.constants[0], HomingMissile.constants[4]);
                }
            }
            else if (isEqual(this.style, HomingMissile.constants[66])) {
                tick = Clock.frameCount % HomingMissile.constants[57];
                if (lessThan(tick, HomingMissile.constants[21])) {
                    Draw.drawImage(scaledGraphics, HomingMissile.constants[67], this.posX, this.posY, HomingMissile.constants[0], HomingMissile.constants[4]);
                }
                else if (lessThan(tick, HomingMissile.constants[22])) {
                    Draw.drawImage(scaledGraphics, HomingMissile.constants[59], this.posX, this.posY, HomingMissile.constants[0], HomingMissile.constants[4]);
                }
                else if (lessThan(tick, HomingMissile.constants[23])) {
                    Draw.drawImage(scaledGraphics, HomingMissile.constants[68], this.posX, this.posY, HomingMissile.constants[0], HomingMissile.constants[4]);
                }
                else if (lessThan(tick, HomingMissile.constants[20])) {
                    Draw.drawImage(scaledGraphics, HomingMissile.constants[60], this.posX, this.posY, HomingMissile.constants[0], HomingMissile.constants[4]);
                }
            }
            else if (!notEquals(this.style, HomingMissile.constants[69]) || isEqual(this.style, HomingMissile.constants[70])) {
                tick = Clock.frameCount % HomingMissile.constants[57];
                if (lessThan(tick, HomingMissile.constants[21])) {
                    Draw.drawImage(scaledGraphics, HomingMissile.constants[67], this.posX, this.posY, HomingMissile.constants[0], HomingMissile.constants[4]);
                }
                else if (lessThan(tick, HomingMissile.constants[22])) {
                    Draw.drawImage(scaledGraphics, HomingMissile.constants[59], this.posX, this.posY, HomingMissile.constants[0], HomingMissile.constants[4]);
                }
                else if (lessThan(tick, HomingMissile.constants[23])) {
                    Draw.drawImage(scaledGraphics, HomingMissile.constants[68], this.posX, this.posY, HomingMissile.constants[0], HomingMissile.constants[4]);
                }
                else if (lessThan(tick, HomingMissile.constants[20])) {
                    Draw.drawImage(scaledGraphics, HomingMissile.constants[60], this.posX, this.posY, HomingMissile.constants[0], HomingMissile.constants[4]);
                }
            }
            return;
        }
        else if (greaterThan(HomingMissile.kind, HomingMissile.constants[45])) {
            scaledGraphics.drawRegion(World.missileSheet, HomingMissile.constants[0], this.frameRow * HomingMissile.constants[19], HomingMissile.constants[71], HomingMissile.constants[19], HomingMissile.frame, this.posX, this.posY, HomingMissile.constants[0]);
        }
        else if (greaterThan(HomingMissile.kind, HomingMissile.constants[46]) && lessOrEqual(HomingMissile.kind, HomingMissile.constants[45])) {
            scaledGraphics.drawRegion(World.missileSheet, HomingMissile.constants[0], HomingMissile.constants[0], HomingMissile.constants[12], HomingMissile.constants[12], HomingMissile.frame, this.posX, this.posY, HomingMissile.constants[0]);
        }
        else if (greaterThan(HomingMissile.kind, HomingMissile.constants[47]) && lessOrEqual(HomingMissile.kind, HomingMissile.constants[46])) {
            scaledGraphics.drawRegion(World.missileSheet, HomingMissile.constants[0], HomingMissile.constants[0], HomingMissile.constants[22], HomingMissile.constants[22], HomingMissile.frame, this.posX, this.posY, HomingMissile.constants[0]);
        }
        else if (isPositive(HomingMissile.kind) && lessOrEqual(HomingMissile.kind, HomingMissile.constants[47])) {
            scaledGraphics.drawRegion(World.missileSheet, HomingMissile.constants[0], HomingMissile.constants[0], HomingMissile.constants[22], HomingMissile.constants[22], HomingMissile.frame, this.posX, this.posY, HomingMissile.constants[0]);
        }
        int i = HomingMissile.constants[0];
        while (!greaterOrEqual(i, HomingMissile.effects.size())) {
            AnimatedSprite animatedSprite;
            // Elements are null-checked before drawing; the list is the shared trail of all
            // missiles.
            if (isNotNull(animatedSprite = (AnimatedSprite)HomingMissile.effects.elementAt(i))) {
                animatedSprite.draw(scaledGraphics);
            }
            ++i;
        }
    }

    /**
     * Builds a mode 1 missile with a null parent, so update skips the parent block; target must be
     * non-null. The setAngle call is overridden below: the heading ends at 180 whichever side of
     * target.x the start is on.
     */
    private HomingMissile(final int posxParam, final int posyParam, final LabeledPoint target) {
        this.speed = (short) HomingMissile.constants[40];
        this.phase = HomingMissile.constants[2];
        this.frameRow = HomingMissile.constants[0];
        this.mode = HomingMissile.constants[2];
        this.posX = posxParam;
        this.posY = posyParam;
        this.target = target;
        if (greaterThan(posxParam, target.x)) {
            this.setAngle(HomingMissile.constants[42]);
        }
        else {
            this.setAngle(HomingMissile.constants[43]);
        }
        this.speed = (short) HomingMissile.constants[40];
        this.angle = HomingMissile.constants[44];
        this.dx = this.speed * Trig.cos(this.angle) >> HomingMissile.constants[9];
        this.dy = this.speed * Trig.sin(this.angle) >> HomingMissile.constants[9];
    }

    /**
     * Leaves the shared kind unchanged, so the missile looks like the most recently spawned kind.
     */
    public static void spawnTargeted(final int posx, final int posy, final LabeledPoint labeledPoint) {
        AbstractEffectManager.pendingEffects.addElement(new HomingMissile(posx, posy, labeledPoint));
    }

    /** Queues a mode 1 missile of a kind, as the server's missile effect is. */
    public static void spawnTargeted(final int posx, final int posy, final LabeledPoint labeledPoint, final short kind) {
        // Because kind is static, this changes trail and sprite size for missiles already queued
        // as well.
        HomingMissile.kind = kind;
        spawnTargeted(posx, posy, labeledPoint);
    }

    /**
     * Uses the current speed, so callers set speed first. The shift by 10 divides each product by
     * 1024.
     */
    private void setAngle(final int angle) {
        this.angle = angle;
        this.dx = this.speed * Trig.cos(this.angle) >> HomingMissile.constants[9];
        this.dy = this.speed * Trig.sin(this.angle) >> HomingMissile.constants[9];
    }

    /**
     * Each helper below returns exactly its plain operator's result, so negated calls read as the
     * opposite test, e.g. !notEquals at the state check is equality.
     */
    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean notEquals(final int n, final int n2) {
        return n != n2;
    }

    private static boolean lessOrEqual(final int n, final int n2) {
        return n <= n2;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    private static boolean greaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean greaterThan(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    // Shared numeric values; positions and speeds are fixed-point with 10 fractional bits (constants[9])
    private static void initConstants() {
        // Values are reused under different meanings, so editing one changes every use.
        // constants[13] = 15 is the turn step and a band bound, and also serves as a table index.
        // constants[20] = 16 is the arrival box, the sector cap and colTable's size.
        HomingMissile.constants = new int[72];
        HomingMissile.constants[0] = 0;
        HomingMissile.constants[1] = 25;
        HomingMissile.constants[2] = 1;
        HomingMissile.constants[3] = 2;
        HomingMissile.constants[4] = 3;
        HomingMissile.constants[5] = 5;
        HomingMissile.constants[6] = 6;
        HomingMissile.constants[7] = 7;
        HomingMissile.constants[8] = 9;
        HomingMissile.constants[9] = 10;
        HomingMissile.constants[10] = 11;
        HomingMissile.constants[11] = 13;
        HomingMissile.constants[12] = 14;
        HomingMissile.constants[13] = 15;
        HomingMissile.constants[14] = 17;
        HomingMissile.constants[15] = 18;
        HomingMissile.constants[16] = 19;
        HomingMissile.constants[17] = 21;
        HomingMissile.constants[18] = 22;
        HomingMissile.constants[19] = 23;
        HomingMissile.constants[20] = 16;
        HomingMissile.constants[21] = 4;
        HomingMissile.constants[22] = 8;
        HomingMissile.constants[23] = 12;
        HomingMissile.constants[24] = 37;
        HomingMissile.constants[25] = 52;
        HomingMissile.constants[26] = 75;
        HomingMissile.constants[27] = 105;
        HomingMissile.constants[28] = 127;
        HomingMissile.constants[29] = 142;
        HomingMissile.constants[30] = 165;
        HomingMissile.constants[31] = 195;
        HomingMissile.constants[32] = 217;
        HomingMissile.constants[33] = 232;
        HomingMissile.constants[34] = 255;
        HomingMissile.constants[35] = 285;
        HomingMissile.constants[36] = 307;
        HomingMissile.constants[37] = 322;
        HomingMissile.constants[38] = 345;
        HomingMissile.constants[39] = 370;
        HomingMissile.constants[40] = 256;
        HomingMissile.constants[41] = 90;
        HomingMissile.constants[42] = 240;
        HomingMissile.constants[43] = 300;
        HomingMissile.constants[44] = 180;
        HomingMissile.constants[45] = 100;
        HomingMissile.constants[46] = 50;
        HomingMissile.constants[47] = 30;
        HomingMissile.constants[48] = 60;
        HomingMissile.constants[49] = 4096;
        HomingMissile.constants[50] = -180;
        HomingMissile.constants[51] = 8192;
        HomingMissile.constants[52] = 1024;
        HomingMissile.constants[53] = 114;
        HomingMissile.constants[54] = 1299;
        HomingMissile.constants[55] = 1307;
        HomingMissile.constants[56] = 115;
        HomingMissile.constants[57] = 20;
        HomingMissile.constants[58] = 1379;
        HomingMissile.constants[59] = 1380;
        HomingMissile.constants[60] = 1382;
        HomingMissile.constants[61] = 116;
        HomingMissile.constants[62] = 1399;
        HomingMissile.constants[63] = 1400;
        HomingMissile.constants[64] = 1401;
        HomingMissile.constants[65] = 1402;
        HomingMissile.constants[66] = 139;
        HomingMissile.constants[67] = 1459;
        HomingMissile.constants[68] = 1461;
        HomingMissile.constants[69] = 144;
        HomingMissile.constants[70] = 163;
        HomingMissile.constants[71] = 31;
    }
}
