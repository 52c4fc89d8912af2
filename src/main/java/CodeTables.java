/*
 * Represents one creature in the world. Per-instance fields hold its position, home point, facing,
 * health and a numeric state. The static side holds the shared constants array, the per-kind
 * sprite metadata in entries, and three frame tables that the static block builds once. Each tick,
 * update() dispatches on state to cases that fall, pause, approach and attack, patrol, bob,
 * recover or idle. These cases hand work to move(), updateState() and updateKnockback(), and then
 * update() calls moveTowardTarget(). draw() renders the current frame, a health bar for the
 * player's target and the flag overlays, but only when canMove() accepts the creature.
 * initConstants() must run before anything else, because almost every index, limit and value is
 * read from constants.
 */
import javax.microedition.lcdui.Image;

/**
 * Holds three static byte tables, primaryTables, secondaryTables and altFrames, which are built
 * once during class initialization entirely from constants. It also holds per-instance state
 * fields.
 */
public final class CodeTables extends WidgetContainer {
  /**
   * Upper reference for the health bar. draw() divides hp by the larger of maxHp and hp, so an hp
   * above maxHp fills the bar completely instead of overflowing it. When both are zero, the fill
   * is 0 and no division by zero happens. Nothing in this class changes it after construction.
   */
  public int maxHp;
  /**
   * Set by the constructor and cleared in update case 1. While it is true, move() returns right
   * after its closed handling. draw() lays the constants[160] image over the creature's feet. The
   * approach steps in updateState and update case 3 may pull posX toward the target. The
   * return-home easing in those same methods needs this flag to be false, so one value of the flag
   * allows one kind of movement and blocks the other.
   */
  public boolean grounded;
  /**
   * Animation row chosen by setAttributes. updateState, and the non-negative-code path of update
   * case 3, copy it into animSet and then index entries[kind].frameData with it. It must therefore
   * be a valid row of that kind's frameData whenever an alive creature runs those paths, or the
   * array access throws.
   */
  private byte animId;
  /**
   * Holds the creature's drawn width, not a list position. For a non-alive creature, draw() fills
   * it from the first image's width the first time it is zero. For an alive creature, draw() sets
   * it to constants[41] on every call. Later code uses it for the health bar width, the
   * flipped-overlay offsets and the horizontal offset of effects spawned beside the creature.
   */
  public int index;
  /**
   * Player that last knocked this creature back. updateKnockback reads its direction and x.
   * reset(), move() and updateKnockback choose their drift rule by whether it is set.
   * updateKnockback clears it once the cooldown has run out, so every null check after that treats
   * the creature as having no backing player.
   */
  public Player backing;
  public boolean active;
  /**
   * Static, so it holds only the helper from the most recent construction of a kind constants[59]
   * creature. Every such construction still appends its own helper to entities, so earlier helpers
   * stay reachable there even after this reference moves on.
   */
  private static OutOfBoundsCheck hud;
  /**
   * Label index. When positive, draw() looks it up in Icons.labels and picks the font and height
   * from its value. A positive icon also makes the removal step in update() call
   * MarkerLayer.remove. Alive creatures pass it to HomingMissile.spawn when they fire a ranged
   * attack.
   */
  public short icon;
  /**
   * Stamped with the current time by the random roll in move()'s walking pattern. Update case 2
   * leaves its pause for patterns 0 to 3 only after cooldownMs milliseconds have passed since this
   * time. A creature that has never rolled compares against the default of zero.
   */
  private long lastHitTime;
  /**
   * Vertical world position. canMove compares it with the view, allowing an extra margin at the
   * bottom. Update case 1 resets it together with posX when the creature leaves the level box.
   * Case 6 clamps it to baseY on landing.
   */
  public int posY;
  /**
   * findAlive matches its argument against this value. A non-alive creature passes it to
   * HomingMissile.spawn in place of icon when it fires. The constructor narrows its int argument
   * to short, so a value outside the short range wraps around.
   */
  public short width;
  /**
   * Cleared in update case 1. While it is set, draw() alternates two overlay images by frame
   * parity, and move() skips the movement switch and parks the frame at constants[1]. Both the
   * approach and the return-home steps are also blocked, so the creature holds its position during
   * attacks.
   */
  public boolean active2;
  /**
   * Sprite metadata per kind, shared by every creature. The constructor reads entries[kind].images
   * without a null check, so the slot must be filled before a creature of that kind is built.
   * canMove and update() skip a creature whose slot is null.
   */
  public static SpriteInfo[] entries;
  /**
   * initConstants fills it with 174 computed ints. Almost every index, length, threshold, offset
   * and stored value in this class is read from here rather than written inline, so reordering its
   * entries would change behaviour everywhere.
   */
  private static int[] constants;
  /** The name update() gives the constant table. */
  private static int[] numbers;
  /**
   * Despite its name, only getSlot reads it, to choose the colour of the health bar fill. It is
   * set once from the constructor argument and does not change with the clock.
   */
  public int tick;
  /**
   * Optional player read by update case 1. When it is set, its level picks the drift rule for the
   * falling creature. When it is null, Player.getInstance() is consulted instead.
   */
  public static Player player;
  /**
   * Created with each instance. update() gets past its second guard when this is non-null or the
   * kind's sprite type is zero.
   */
  private SyncVector controller = new SyncVector();
  /**
   * Index into Player.bobOffsets for the vertical bob in draw(). The constructor sets it to
   * constants[54], and move() pattern 4 resets it there on its bob ticks. draw() advances it only
   * for four kinds, and a negative value adds no bob.
   */
  private byte animFrame;
  /**
   * The mode that update()'s switch dispatches on; it handles cases 1 through 9. A zero state
   * makes update() skip the creature entirely and makes canMove() return false, so draw() skips it
   * too.
   */
  public int state;
  /**
   * Position within the current frameData row or palette. updateState, update cases 3 and 5, and
   * move() advance it or read it. Each resets it to constants[1] when it runs past the end of the
   * row it steps through, so the row lengths set its range.
   */
  public int frameIndex;
  /**
   * Image or layer index that draw() renders. For a non-alive creature it indexes
   * entries[kind].images, and canMove rejects values out of range. For an alive creature it
   * indexes getTile().layers. Almost every state writes it each tick.
   */
  public int nextFrame;
  /**
   * Home X position, set from the spawn posX. Patrols stay within goalX plus or minus the kind's
   * type. Leaving that band moves attack approaches into their return phase, and the return step
   * eases posX back toward this value.
   */
  public int goalX;
  /**
   * Effect style used when a follow or attack animation completes. Zero spawns an EffectSprite. A
   * value of constants[4] spawns a ParticleSpawner burst, but only when code is non-negative. In
   * updateState and moveTowardTarget, any other value spawns nothing.
   */
  private byte mode;
  /**
   * Time in milliseconds written by reset(). One branch of draw() shrinks the sprite in 400 ms
   * stages measured from it. Update case 1 puts kinds numbers[63] and numbers[64] back into state
   * numbers[1] once more than 1200 ms have passed since it.
   */
  private long bitsPending;
  /**
   * Static, so every creature shares the delay rolled by the most recent constructor call. Update
   * case 2 adds it to lastHitTime to decide when the pause for walking patterns may end.
   */
  private static long cooldownMs;
  /**
   * This initializer runs per instance but reads a static table. It works only because class
   * initialization, including initConstants in the static block, completes before any constructor
   * body runs.
   */
  public int facing = CodeTables.constants[4];
  /**
   * Set by reset(). While it is true, every unpaused move() call rewrites state, timer, delay and
   * hold. updateKnockback combines it with backing to choose between knockdown and recovery when
   * the cooldown runs out.
   */
  public boolean closed;
  /**
   * Passed unchanged, together with speed, to receiveAttack and to HomingMissile.spawn. Nothing in
   * this class writes it.
   */
  public int phase;
  /**
   * Countdown that stops update case 1 from bouncing again right after a wall bounce. A bounce
   * sets it to numbers[17], and the case decrements it while it is positive. Knockdowns clear it.
   */
  public int hold;
  /**
   * Selects the drawing and animation style. When it is true, draw() builds the frame from
   * AnimationFrame parts, and the animation steps through frameData or palette. When it is false,
   * nextFrame indexes images directly, and draw() measures the first image to get the creature's
   * size.
   */
  public boolean alive;
  /**
   * When set, draw() adds the constants[157] marker above the creature. The marker's height
   * depends on whether a bar or a label is also drawn. Update case 1 clears it.
   */
  public boolean friendly;
  /**
   * Outer length is constants[0]. Slots are filled at the indices constants[1] through
   * constants[53], in an order unrelated to their numeric position.
   */
  private static byte[][] primaryTables;
  /**
   * Current health. At zero or below, update() switches to state numbers[4] unless id equals
   * numbers[54], and removes the creature if removable is set. reset() sets it to constants[1].
   * Update case 1 refills it from getTile().frameIndex after the creature leaves the level.
   */
  public int hp;
  /**
   * Outer length is constants[53]. Every slot from constants[1] to constants[51] has a row of
   * length constants[8].
   */
  private static byte[][] secondaryTables;
  /**
   * Effect id passed to the spawn calls. In update case 3 its sign selects the path. A negative
   * code runs the attack approach against context or bounds. A non-negative code plays the
   * animation and spawns this effect at context.
   */
  public short code;
  /**
   * Cleared in update case 1. While it is set, draw() cycles three overlay images above the
   * creature, and move() skips the movement switch. The approach steps need it set, while the
   * return-home steps need it clear.
   */
  public boolean active3;
  /**
   * Horizontal world position. The constructor fills it from a short, but it is stored as an int,
   * so later movement can take it beyond the short range without wrapping.
   */
  public int posX;
  /**
   * Home Y position, set from the spawn posY. Update case 6 lands the creature on it, the
   * return-home steps ease toward it, and move() patterns 4 and 5 keep their vertical bob within a
   * band around it.
   */
  public int baseY;
  /**
   * Identity that findById matches. Several paths also use id modulo a constant as a per-creature
   * offset, so creatures of the same kind step, wait and bob slightly differently.
   */
  public short id;
  /**
   * Index into entries, so it must lie within that array. readTable, update case 1 and update case
   * 9 also index the frame tables with kind minus constants[55]. That difference must be a valid
   * row of the table in question whenever those paths run.
   */
  public int kind;
  /**
   * Creature that moveTowardTarget follows and that updateState aims at. It is cleared when the
   * follow ends or when the updateState animation finishes. While it or lastHit is set, update
   * case 3 hands the tick to updateState.
   */
  private CodeTables carrier;
  /**
   * Shared container. The constructor appends the OutOfBoundsCheck helper here for kind
   * constants[59]. Nothing else in this class adds to it or reads it.
   */
  public static SyncVector entities;
  /**
   * Passed with phase to receiveAttack and to HomingMissile.spawn. This class never changes it
   * after construction.
   */
  public int speed;
  /**
   * When set, draw() cycles four images through four positions around the sprite, advancing with
   * the frame count. Update case 1 clears it.
   */
  public boolean flipped;
  /**
   * When set, update() removes the creature from World.mobs as soon as hp is zero or below at the
   * end of a tick.
   */
  public boolean removable;
  /**
   * Player that this creature attacks. configure() sets it. The attack paths read its position and
   * call its receiveAttack, and the guard at the top of update() clears it after delivering a
   * pending hit. Paths that read context.x assume it is non-null.
   */
  public Player context;
  /**
   * Counter whose meaning depends on state. In cases 1 and 6 it is a falling speed added to posY.
   * In cases 2 and 4 it is a wait counter. In case 3 and updateState it is a phase flag: zero
   * means approach and constants[4] means return home.
   */
  private int delay;
  /**
   * Horizontal drift added to posX on each tick of update case 1. reset(), move() and
   * updateKnockback set it from facing or from backing. In case 3 it instead counts approach
   * ticks, and more than numbers[13] of them forces the attack.
   */
  private int timer;
  /**
   * Drawn height of the creature, measured or fixed by draw() together with index. Bars, labels
   * and overlays are placed relative to it, and some effects spawn at half of it.
   */
  public int height;
  /**
   * Knockback countdown read by updateKnockback. While it stays positive after the decrement, the
   * creature is pushed; at zero or below the knockback ends. wake() sets it, and most other states
   * clear it every tick.
   */
  public int cooldown;
  /**
   * Alternate target used when animSet equals constants[4]. attach() sets it. Update case 3 aims
   * at its x and y, sets its enabled flag when it is within reach, and otherwise passes it to
   * HomingMissile.spawnTargeted.
   */
  private LabeledPoint bounds;
  /**
   * Selects the target in update case 3: zero means context and constants[4] means bounds. In
   * updateState it also serves as the frameData row, copied from animId. configure() and attach()
   * choose its value.
   */
  private int animSet;
  /**
   * Vertical direction multiplier for the bob in move() patterns 4 and 5. It flips between
   * constants[4] and constants[54] at the edges of the band around baseY, and pattern 5 also flips
   * it on solid ground.
   */
  private int bound = CodeTables.constants[4];
  /**
   * Player that moveTowardTarget follows. updateState prefers it over carrier as the target.
   * setTarget() sets it, and the same events that clear carrier clear it.
   */
  private Player lastHit;
  /**
   * Outer length is constants[53]. Most slots hold an all-zero row of length constants[1], a few
   * hold the constants[6] pattern, and the tail matches secondaryTables.
   */
  private static byte[][] altFrames;

  static {
    // This call must stay first in the block. Every array length, slot index and stored value
    // below is read from constants, so any later line run before it would fail on a null array.
    initConstants();
    // numbers is a second name for the same array object, not a copy, so update() reads exactly
    // the values initConstants wrote through constants.
    numbers = constants;
    // entities is created after initConstants and before the tables are built. Nothing else in
    // this block reads it.
    entities = new SyncVector();

    // Table sizes, indices and values all come from constants; unset entries stay 0.
    byte[][] tables = new byte[constants[0]][];
    // A single scratch reference serves for every row. Each row is a new array before it is
    // stored, so pointing row at the next array leaves the rows already placed in tables
    // unchanged.
    byte[] row;

    // Rows of length constants[2] are written at constants[1], [4], [5] and [3], so
    // constants[2] must be greater than all four. The same bound applies to every later row of
    // this length.
    row = new byte[constants[2]];
    row[constants[1]] = (byte) constants[3];
    row[constants[4]] = (byte) constants[2];
    row[constants[5]] = (byte) constants[6];
    row[constants[3]] = (byte) constants[7];
    // Any slot between 0 and constants[0] - 1 that is never named in this section stays null.
    // Only the indices written here are guaranteed to hold a row.
    tables[constants[1]] = row;
    // A slot built with new byte[constants[4]] gets a row with no explicit writes, so every entry
    // is 0. The slot is still non-null, so code reading its length needs no null check. The same
    // holds for every later slot built this way.
    tables[constants[4]] = new byte[constants[4]];
    // Rows of length constants[8] are written at constants[1], [4], [5], [3], [2], [6], [7] and
    // [9], so constants[8] must be greater than each of those.
    row = new byte[constants[8]];
    row[constants[1]] = (byte) constants[5];
    row[constants[4]] = (byte) constants[5];
    row[constants[5]] = (byte) constants[5];
    row[constants[3]] = (byte) constants[5];
    row[constants[2]] = (byte) constants[3];
    row[constants[6]] = (byte) constants[3];
    row[constants[7]] = (byte) constants[3];
    row[constants[9]] = (byte) constants[3];
    tables[constants[5]] = row;
    // Rows of length constants[5] are only written at constants[4], which therefore has to be
    // below constants[5].
    row = new byte[constants[5]];
    row[constants[4]] = (byte) constants[4];
    tables[constants[3]] = row;
    row = new byte[constants[5]];
    row[constants[4]] = (byte) constants[4];
    tables[constants[2]] = row;
    // Rows of length constants[3] are written at constants[1], [4] and [5], so constants[3]
    // must exceed those three. Rows of this length that set only [4] and [5] leave entry
    // constants[1] at 0.
    row = new byte[constants[3]];
    row[constants[1]] = (byte) constants[3];
    row[constants[4]] = (byte) constants[2];
    row[constants[5]] = (byte) constants[6];
    tables[constants[6]] = row;
    tables[constants[7]] = new byte[constants[4]];
    // Rows of length constants[7] are written at constants[1], [4], [5], [3], [2] and [6], so
    // constants[7] must exceed all six.
    row = new byte[constants[7]];
    row[constants[1]] = (byte) constants[3];
    row[constants[4]] = (byte) constants[3];
    row[constants[5]] = (byte) constants[2];
    row[constants[3]] = (byte) constants[2];
    row[constants[2]] = (byte) constants[6];
    row[constants[6]] = (byte) constants[6];
    tables[constants[9]] = row;
    tables[constants[8]] = new byte[constants[4]];
    row = new byte[constants[3]];
    row[constants[1]] = (byte) constants[3];
    row[constants[4]] = (byte) constants[2];
    row[constants[5]] = (byte) constants[6];
    tables[constants[10]] = row;
    // Rows of length constants[6] are written at constants[4], [5], [3] and [2] here. In
    // altFrames they are also written at constants[1], so constants[6] must exceed all five.
    row = new byte[constants[6]];
    row[constants[4]] = (byte) constants[4];
    row[constants[5]] = (byte) constants[5];
    row[constants[3]] = (byte) constants[3];
    row[constants[2]] = (byte) constants[2];
    tables[constants[11]] = row;
    row = new byte[constants[3]];
    row[constants[1]] = (byte) constants[3];
    row[constants[4]] = (byte) constants[2];
    row[constants[5]] = (byte) constants[6];
    tables[constants[12]] = row;
    row = new byte[constants[3]];
    row[constants[1]] = (byte) constants[2];
    row[constants[4]] = (byte) constants[6];
    row[constants[5]] = (byte) constants[7];
    tables[constants[13]] = row;
    tables[constants[14]] = new byte[constants[4]];
    row = new byte[constants[5]];
    row[constants[4]] = (byte) constants[4];
    tables[constants[15]] = row;
    row = new byte[constants[5]];
    row[constants[4]] = (byte) constants[4];
    tables[constants[16]] = row;
    row = new byte[constants[7]];
    row[constants[1]] = (byte) constants[3];
    row[constants[4]] = (byte) constants[3];
    row[constants[5]] = (byte) constants[2];
    row[constants[3]] = (byte) constants[2];
    row[constants[2]] = (byte) constants[6];
    row[constants[6]] = (byte) constants[6];
    tables[constants[17]] = row;
    row = new byte[constants[3]];
    row[constants[4]] = (byte) constants[4];
    row[constants[5]] = (byte) constants[5];
    tables[constants[18]] = row;
    row = new byte[constants[3]];
    row[constants[4]] = (byte) constants[4];
    row[constants[5]] = (byte) constants[5];
    tables[constants[19]] = row;
    row = new byte[constants[2]];
    row[constants[1]] = (byte) constants[6];
    row[constants[4]] = (byte) constants[7];
    row[constants[5]] = (byte) constants[9];
    row[constants[3]] = (byte) constants[8];
    tables[constants[20]] = row;
    row = new byte[constants[3]];
    row[constants[4]] = (byte) constants[4];
    row[constants[5]] = (byte) constants[5];
    tables[constants[21]] = row;
    row = new byte[constants[3]];
    row[constants[4]] = (byte) constants[4];
    row[constants[5]] = (byte) constants[5];
    tables[constants[22]] = row;
    row = new byte[constants[3]];
    row[constants[4]] = (byte) constants[4];
    row[constants[5]] = (byte) constants[5];
    tables[constants[23]] = row;
    row = new byte[constants[2]];
    row[constants[1]] = (byte) constants[3];
    row[constants[4]] = (byte) constants[2];
    row[constants[5]] = (byte) constants[6];
    row[constants[3]] = (byte) constants[7];
    tables[constants[24]] = row;
    row = new byte[constants[3]];
    row[constants[4]] = (byte) constants[4];
    row[constants[5]] = (byte) constants[5];
    tables[constants[25]] = row;
    row = new byte[constants[2]];
    row[constants[4]] = (byte) constants[4];
    row[constants[5]] = (byte) constants[5];
    row[constants[3]] = (byte) constants[3];
    tables[constants[26]] = row;
    row = new byte[constants[3]];
    row[constants[4]] = (byte) constants[4];
    row[constants[5]] = (byte) constants[5];
    tables[constants[27]] = row;
    row = new byte[constants[3]];
    row[constants[4]] = (byte) constants[4];
    row[constants[5]] = (byte) constants[5];
    tables[constants[28]] = row;
    row = new byte[constants[3]];
    row[constants[4]] = (byte) constants[4];
    row[constants[5]] = (byte) constants[5];
    tables[constants[29]] = row;
    row = new byte[constants[3]];
    row[constants[4]] = (byte) constants[4];
    row[constants[5]] = (byte) constants[5];
    tables[constants[30]] = row;
    tables[constants[31]] = new byte[constants[4]];
    tables[constants[32]] = new byte[constants[4]];
    tables[constants[33]] = new byte[constants[4]];
    tables[constants[34]] = new byte[constants[4]];
    row = new byte[constants[3]];
    row[constants[4]] = (byte) constants[4];
    row[constants[5]] = (byte) constants[5];
    tables[constants[35]] = row;
    tables[constants[36]] = new byte[constants[4]];
    tables[constants[37]] = new byte[constants[4]];
    row = new byte[constants[7]];
    row[constants[5]] = (byte) constants[4];
    row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5];
    row[constants[6]] = (byte) constants[5];
    tables[constants[38]] = row;
    // This is the only row of length constants[11]. It is written at eight positions up to
    // constants[10], so constants[11] must be greater than each of them.
    row = new byte[constants[11]];
    row[constants[5]] = (byte) constants[4];
    row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5];
    row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3];
    row[constants[9]] = (byte) constants[3];
    row[constants[8]] = (byte) constants[2];
    row[constants[10]] = (byte) constants[2];
    tables[constants[39]] = row;
    // From here through slot constants[51], the rows carry the same six values at constants[5],
    // [3], [2], [6], [7] and [9]. Positions constants[1] and constants[4] keep 0. Each row is
    // its own array, so writing into one slot's row never changes another's.
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[40]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[41]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[42]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[43]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[44]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[45]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[46]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[47]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[48]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[49]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[50]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[51]] = row;
    row = new byte[constants[5]];
    row[constants[4]] = (byte) constants[4];
    tables[constants[52]] = row;
    row = new byte[constants[5]];
    row[constants[4]] = (byte) constants[4];
    // This store uses slot constants[53], so the length of primaryTables, constants[0], must be
    // larger than constants[53]. The other two tables stop one short of that index.
    tables[constants[53]] = row;
    // readTable picks a row of this table by kind minus constants[55] and cycles through the row
    // by frame count. The local tables variable is then pointed at a new array for the next table.
    primaryTables = tables;

    // This table's length is constants[53], and the highest slot filled in this section is
    // constants[52]. So constants[53] must be larger than every slot index written from here to
    // secondaryTables, or the store throws ArrayIndexOutOfBoundsException. Slot constants[53]
    // itself does not exist in this array.
    tables = new byte[constants[53]][];
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[1]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[4]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[5]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[3]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[2]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[6]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[7]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[9]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[8]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[10]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[11]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[12]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[13]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[14]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[15]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[16]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[17]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[18]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[19]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[20]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[21]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[22]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[23]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[24]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[25]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[26]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[27]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[28]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[29]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[30]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[31]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[32]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[33]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[34]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[35]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[36]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[37]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[38]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[39]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[40]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[41]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[42]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[43]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[44]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[45]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[46]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[47]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[48]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[49]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[50]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[51]] = row;
    // Unlike the other slots in this section, constants[52] holds an all-zero row of length
    // constants[4] rather than the constants[8] pattern.
    tables[constants[52]] = new byte[constants[4]];
    // Update case 1 picks its idle frame from this table after the creature leaves the level. It
    // indexes the table by kind minus constants[55], as readTable does.
    secondaryTables = tables;

    // altFrames has the same length as secondaryTables, so the same rule holds. constants[53]
    // must exceed each slot index written in this section, and any slot never written stays null.
    tables = new byte[constants[53]][];
    row = new byte[constants[6]];
    row[constants[1]] = (byte) constants[6]; row[constants[4]] = (byte) constants[2];
    row[constants[5]] = (byte) constants[3]; row[constants[3]] = (byte) constants[5];
    row[constants[2]] = (byte) constants[4];
    tables[constants[1]] = row;
    // These slots get an all-zero row of length constants[1] rather than null. Only slots
    // constants[1], [9], [8], [10] and [12] carry the five-value pattern of length constants[6].
    tables[constants[4]] = new byte[constants[1]];
    tables[constants[5]] = new byte[constants[1]];
    tables[constants[3]] = new byte[constants[1]];
    tables[constants[2]] = new byte[constants[1]];
    tables[constants[6]] = new byte[constants[1]];
    tables[constants[7]] = new byte[constants[1]];
    row = new byte[constants[6]];
    row[constants[1]] = (byte) constants[6]; row[constants[4]] = (byte) constants[2];
    row[constants[5]] = (byte) constants[3]; row[constants[3]] = (byte) constants[5];
    row[constants[2]] = (byte) constants[4];
    tables[constants[9]] = row;
    row = new byte[constants[6]];
    row[constants[1]] = (byte) constants[6]; row[constants[4]] = (byte) constants[2];
    row[constants[5]] = (byte) constants[3]; row[constants[3]] = (byte) constants[5];
    row[constants[2]] = (byte) constants[4];
    tables[constants[8]] = row;
    row = new byte[constants[6]];
    row[constants[1]] = (byte) constants[6]; row[constants[4]] = (byte) constants[2];
    row[constants[5]] = (byte) constants[3]; row[constants[3]] = (byte) constants[5];
    row[constants[2]] = (byte) constants[4];
    tables[constants[10]] = row;
    tables[constants[11]] = new byte[constants[1]];
    row = new byte[constants[6]];
    row[constants[1]] = (byte) constants[6]; row[constants[4]] = (byte) constants[2];
    row[constants[5]] = (byte) constants[3]; row[constants[3]] = (byte) constants[5];
    row[constants[2]] = (byte) constants[4];
    tables[constants[12]] = row;
    tables[constants[13]] = new byte[constants[1]];
    tables[constants[14]] = new byte[constants[1]];
    tables[constants[15]] = new byte[constants[1]];
    tables[constants[16]] = new byte[constants[1]];
    tables[constants[17]] = new byte[constants[1]];
    tables[constants[18]] = new byte[constants[1]];
    tables[constants[19]] = new byte[constants[1]];
    tables[constants[20]] = new byte[constants[1]];
    tables[constants[21]] = new byte[constants[1]];
    tables[constants[22]] = new byte[constants[1]];
    tables[constants[23]] = new byte[constants[1]];
    tables[constants[24]] = new byte[constants[1]];
    tables[constants[25]] = new byte[constants[1]];
    tables[constants[26]] = new byte[constants[1]];
    tables[constants[27]] = new byte[constants[1]];
    tables[constants[28]] = new byte[constants[1]];
    tables[constants[29]] = new byte[constants[1]];
    tables[constants[30]] = new byte[constants[1]];
    tables[constants[31]] = new byte[constants[1]];
    tables[constants[32]] = new byte[constants[1]];
    tables[constants[33]] = new byte[constants[1]];
    tables[constants[34]] = new byte[constants[1]];
    tables[constants[35]] = new byte[constants[1]];
    tables[constants[36]] = new byte[constants[1]];
    tables[constants[37]] = new byte[constants[1]];
    tables[constants[38]] = new byte[constants[1]];
    tables[constants[39]] = new byte[constants[1]];
    tables[constants[40]] = new byte[constants[1]];
    tables[constants[41]] = new byte[constants[1]];
    // From constants[42] through constants[51], altFrames repeats the six-value pattern used in
    // secondaryTables. Each slot gets a separate array, so altering one leaves the matching row in
    // the other tables as it is.
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[42]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[43]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[44]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[45]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[46]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[47]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[48]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[49]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[50]] = row;
    row = new byte[constants[8]];
    row[constants[5]] = (byte) constants[4]; row[constants[3]] = (byte) constants[4];
    row[constants[2]] = (byte) constants[5]; row[constants[6]] = (byte) constants[5];
    row[constants[7]] = (byte) constants[3]; row[constants[9]] = (byte) constants[3];
    tables[constants[51]] = row;
    // As in secondaryTables, the last filled slot, constants[52], holds an all-zero row of length
    // constants[4].
    tables[constants[52]] = new byte[constants[4]];
    // Update case 9 cycles through this table by frame count and ends that state as soon as it
    // reads the value constants[4].
    altFrames = tables;
  }


    /**
     * Guards the particle branches, so a negative code is never handed to ParticleSpawner.spawn by
     * moveTowardTarget or updateState.
     */
    private static boolean isNonNegative(int val) {
        return val >= 0;
    }

    /**
     * Sets the creature up to attack player. It sets active, stores player as context, clears
     * delay and timer, enters state constants[3] and picks an opening nextFrame from kind. animSet
     * is zeroed at the end, so update case 3 aims at context rather than bounds.
     */
    public final void configure(Player player) {
        this.active = constants[4] != 0;
        this.context = player;
        this.delay = constants[1];
        this.timer = constants[1];
        this.state = constants[3];
        // The groups are tested from top to bottom, and the first match wins. Kinds constants[55],
        // [68] and [56] also appear in the later pickLookup group, and [57] is caught by the group
        // just above that one. So in that last group, only kinds constants[87] and constants[89]
        // actually reach pickLookup.
        if (notEqual(this.kind, constants[66]) && notEqual(this.kind, constants[67])) {
            if (!notEqual(this.kind, constants[55]) || !notEqual(this.kind, constants[68])
                    || !notEqual(this.kind, constants[58]) || !notEqual(this.kind, constants[56])) {
                this.nextFrame = constants[7];
            } else if (!notEqual(this.kind, constants[142]) || !notEqual(this.kind, constants[143])
                    || !notEqual(this.kind, constants[144]) || !notEqual(this.kind, constants[145])) {
                this.nextFrame = constants[5];
            } else if (isEqual(this.kind, constants[57])) {
                this.nextFrame = constants[9];
            } else if (!notEqual(this.kind, constants[72]) || !notEqual(this.kind, constants[74])
                    || !notEqual(this.kind, constants[75]) || !notEqual(this.kind, constants[77])
                    || !notEqual(this.kind, constants[76])) {
                this.nextFrame = constants[3];
            } else if (!notEqual(this.kind, constants[73]) || !notEqual(this.kind, constants[80])
                    || !notEqual(this.kind, constants[88])) {
                this.nextFrame = constants[2];
            } else if (!notEqual(this.kind, constants[87]) || !notEqual(this.kind, constants[55])
                    || !notEqual(this.kind, constants[57]) || !notEqual(this.kind, constants[68])
                    || !notEqual(this.kind, constants[56]) || !notEqual(this.kind, constants[89])) {
                // The opening frame depends on the current frame count, so creatures set up on
                // different ticks start on different frames of their sequence.
                this.nextFrame = pickLookup(Clock.frameCount);
            } else {
                this.nextFrame = constants[1];
            }
        } else {
            this.nextFrame = constants[1];
        }

        this.animSet = constants[1];
    }

    /**
     * Returns the metadata shared by every creature of this kind, so a write through the result
     * affects all of them at once.
     */
    public final SpriteInfo getTile() {
        return CodeTables.entries[this.kind];
    }

    // 每帧向目标靠近一段距离，足够接近时在目标处生成效果并停止跟随
    private void moveTowardTarget() {
        // The carrier and the lastHit target are handled independently in the same call, so both
        // can move this creature in one tick. The lastHit step then starts from the position the
        // carrier step produced.
        if (isNotNull(this.carrier)) {
            // An alive creature does not move toward the carrier. Its state is only set to
            // constants[3], and the lastHit check below still runs afterward.
            if (isNonZero(this.alive ? 1 : 0)) {
                this.state = constants[3];
            } else {
                int dx = this.carrier.posX - this.posX;
                int dy = this.carrier.posY - this.posY;
                // Each axis closes a 1/constants[2] share of its gap. A gap of dx gives a step of
                // dx / constants[2], truncated toward zero. A gap smaller in size than the divisor
                // therefore gives a step of zero, and the proximity test below ends the follow
                // instead.
                this.posX += dx / constants[2];
                this.posY += dy / constants[2];
                int flipX;
                // facing becomes constants[1] when the creature is at or to the right of the
                // carrier, and constants[4] when it is to the left. The spawn flip below is
                // derived from this value.
                if (isAtLeast(this.posX, this.carrier.posX)) {
                    flipX = constants[1];
                } else {
                    flipX = constants[4];
                }

                this.facing = flipX;
                // The follow ends when the carrier's state equals constants[4] or is zero, or when
                // both axes are within constants[21].
                if (!notEqual(this.carrier.state, constants[4]) || !isNonZero(this.carrier.state)
                        || lessThan(Trig.abs(dx), constants[21]) && lessThan(Trig.abs(dy), constants[21])) {
                    // The arrival effect lands on the carrier's position, not on this creature's.
                    // With mode zero, a code equal to constants[54] is replaced by constants[171]
                    // for the sprite.
                    if (isZero(this.mode)) {
                        int spriteId;
                        if (isEqual(this.code, constants[54])) {
                            spriteId = constants[171];
                        } else {
                            spriteId = this.code;
                        }
                        int targetX = this.carrier.posX;
                        int targetY = this.carrier.posY;
                        int flip;
                        // A zero facing maps to flip constants[54]; any other facing maps to
                        // constants[4]. The particle branch uses the same mapping.
                        if (isZero(this.facing)) {
                            flip = constants[54];
                        } else {
                            flip = constants[4];
                        }

                        EffectSprite.spawnSprite(spriteId, targetX, targetY, flip);
                    } else if (isEqual(this.mode, constants[4]) && isNonNegative(this.code)) {
                        short particleCode = this.code;
                        int targetX = this.carrier.posX;
                        int targetY = this.carrier.posY;
                        int count = constants[4];
                        int life = constants[54];
                        int flip;
                        if (isZero(this.facing)) {
                            flip = constants[54];
                        } else {
                            flip = constants[4];
                        }

                        ParticleSpawner.spawn(particleCode, targetX, targetY, (byte) count, (short) life, flip);
                    }

                    // Clearing carrier ends the follow, so each follow spawns its arrival effect
                    // once. Clearing it also stops updateState from aiming at the carrier.
                    this.carrier = null;
                }
            }
        }

        if (isNotNull(this.lastHit)) {
            // While alive, neither target moves this sprite; state is only reset.
            if (isNonZero(this.alive ? 1 : 0)) {
                this.state = constants[3];
                return;
            }

            // Same easing as the carrier branch, but toward the player's x and y fields instead of
            // posX and posY.
            int dx = this.lastHit.x - this.posX;
            int dy = this.lastHit.y - this.posY;
            this.posX += dx / constants[2];
            this.posY += dy / constants[2];
            int flipX;
            if (isAtLeast(this.posX, this.lastHit.x)) {
                flipX = constants[1];
            } else {
                flipX = constants[4];
            }

            this.facing = flipX;
            // Unlike the carrier branch, this follow ends when the player's state is constants[6]
            // or constants[15], or when both gaps are within constants[21]. && binds tighter than
            // ||.
            if (!notEqual(this.lastHit.state, constants[6]) || !notEqual(this.lastHit.state, constants[15])
                    || lessThan(Trig.abs(dx), constants[21]) && lessThan(Trig.abs(dy), constants[21])) {
                if (isZero(this.mode)) {
                    int spriteId;
                    if (isEqual(this.code, constants[54])) {
                        spriteId = constants[171];
                    } else {
                        spriteId = this.code;
                    }

                    int targetX = this.lastHit.x;
                    int targetY = this.lastHit.y;
                    int flip;
                    if (isZero(this.facing)) {
                        flip = constants[54];
                    } else {
                        flip = constants[4];
                    }

                    EffectSprite.spawnSprite(spriteId, targetX, targetY, flip);
                } else if (isEqual(this.mode, constants[4]) && isNonNegative(this.code)) {
                    short particleCode = this.code;
                    int targetX = this.lastHit.x;
                    int targetY = this.lastHit.y;
                    int count = constants[4];
                    int life = constants[54];
                    int flip;
                    if (isZero(this.facing)) {
                        flip = constants[54];
                    } else {
                        flip = constants[4];
                    }

                    ParticleSpawner.spawn(particleCode, targetX, targetY, (byte) count, (short) life, flip);
                }

                // Clearing lastHit ends the follow. If carrier is still set, updateState falls
                // back to aiming at the carrier.
                this.lastHit = null;
            }
        }

    }

    /**
     * Stores the effect code, the animation row and the effect style used by the follow and attack
     * paths. There is no validation, so animId must be a valid frameData row for this kind before
     * an animation path reads it.
     */
    public final void setAttributes(short code, byte animId, byte mode) {
        this.code = code;
        this.animId = animId;
        this.mode = mode;
    }



	// Fills the shared table of integer constants used throughout the class.
	private static void initConstants() {
		// Allocates 174 slots, indices 0 to 173. Each entry depends only on literals, not on other
		// entries, so the order of the assignments does not matter. The array itself must exist
		// before the static block reads any index.
		CodeTables.constants = new int[174];
		CodeTables.constants[0] = 165 ^ 144;
		CodeTables.constants[1] = (20 ^ 14) & ~(8 ^ 18);
		CodeTables.constants[2] = 179 ^ 189 ^ (112 ^ 122);
		CodeTables.constants[3] = 3 ^ 0;
		CodeTables.constants[4] = 1 ^ 0;
		CodeTables.constants[5] = 4 ^ 6;
		CodeTables.constants[6] = 197 ^ 192;
		CodeTables.constants[7] = 126 ^ 121 ^ 1;
		CodeTables.constants[8] = 22 ^ 30;
		CodeTables.constants[9] = 6 ^ 1;
		CodeTables.constants[10] = 18 ^ 27;
		CodeTables.constants[11] = 166 ^ 172;
		CodeTables.constants[12] = 95 ^ 5 ^ (16 ^ 65);
		CodeTables.constants[13] = 241 ^ 193 ^ (18 ^ 46);
		CodeTables.constants[14] = 39 ^ 42;
		CodeTables.constants[15] = 170 ^ 185 ^ (41 ^ 52);
		CodeTables.constants[16] = 89 ^ 21 ^ (54 ^ 117);
		CodeTables.constants[17] = 26 ^ 10;
		CodeTables.constants[18] = 35 ^ 50;
		CodeTables.constants[19] = 16 ^ 2;
		CodeTables.constants[20] = 100 ^ 121 ^ (72 ^ 70);
		CodeTables.constants[21] = 149 ^ 129;
		CodeTables.constants[22] = 33 ^ 10 ^ (161 ^ 159);
		CodeTables.constants[23] = 186 ^ 172;
		CodeTables.constants[24] = 21 + 136 - 13 + 28 ^ 63 + 154 - 204 + 174;
		CodeTables.constants[25] = 77 ^ 85;
		CodeTables.constants[26] = 71 ^ 94;
		CodeTables.constants[27] = 13 + 54 - -28 + 66 ^ 155 + 39 - 165 + 158;
		CodeTables.constants[28] = 130 + 51 - 134 + 107 ^ 119 + 10 - 52 + 52;
		CodeTables.constants[29] = 243 ^ 135 ^ (30 ^ 118);
		CodeTables.constants[30] = 143 ^ 146;
		CodeTables.constants[31] = 142 ^ 144;
		CodeTables.constants[32] = 177 ^ 174;
		CodeTables.constants[33] = 64 ^ 103 ^ (144 ^ 151);
		CodeTables.constants[34] = 105 ^ 72;
		CodeTables.constants[35] = 70 ^ 67 ^ (124 ^ 91);
		CodeTables.constants[36] = 150 + 9 - 114 + 114 ^ 167 + 1 - 1 + 21;
		CodeTables.constants[37] = 137 ^ 179 ^ (145 ^ 143);
		CodeTables.constants[38] = 158 + 62 - 172 + 114 ^ 50 + 66 - -3 + 16;
		CodeTables.constants[39] = 185 ^ 153 ^ (43 ^ 45);
		CodeTables.constants[40] = 188 ^ 155;
		CodeTables.constants[41] = 137 + 144 - 250 + 141 ^ 10 + 119 - 60 + 63;
		CodeTables.constants[42] = 66 + 89 - 31 + 11 ^ 138 + 152 - 270 + 154;
		CodeTables.constants[43] = 104 ^ 116 ^ (122 ^ 76);
		CodeTables.constants[44] = 101 + 65 - 58 + 44 ^ 89 + 80 - 114 + 124;
		CodeTables.constants[45] = 183 ^ 166 ^ (250 ^ 199);
		CodeTables.constants[46] = 164 ^ 137;
		CodeTables.constants[47] = 52 ^ 38 ^ (70 ^ 122);
		CodeTables.constants[48] = 167 + 167 - 289 + 127 ^ 89 + 22 - 91 + 111;
		CodeTables.constants[49] = 1 ^ (77 ^ 124);
		CodeTables.constants[50] = 185 ^ 136;
		CodeTables.constants[51] = 148 ^ 166;
		CodeTables.constants[52] = 77 ^ 126;
		CodeTables.constants[53] = 113 ^ 69;
		CodeTables.constants[54] = -(1 ^ 0);
		CodeTables.constants[55] = (91 ^ 31) + (138 + 16 - 80 + 73) - (94 ^ 49) + (96 ^ 32);
		CodeTables.constants[56] = 38 + 157 - 135 + 119;
		CodeTables.constants[57] = 53 + 163 - 83 + 42;
		CodeTables.constants[58] = 88 + 30 - 11 + 70;
		CodeTables.constants[59] = 165 + 10 - 132 + 159;
		CodeTables.constants[60] = 141 + 103 - 149 + 127 ^ 23 + 30 - 6 + 139;
		CodeTables.constants[61] = -(~1588 & 30271) & (~5 & 30687);
		CodeTables.constants[62] = ~16960 & 20460;
		CodeTables.constants[63] = 9 ^ 107;
		CodeTables.constants[64] = 70 ^ 37;
		CodeTables.constants[65] = 141 ^ 148 ^ (52 ^ 101);
		CodeTables.constants[66] = 148 + 14 - 45 + 92;
		CodeTables.constants[67] = (117 ^ 21) + (192 ^ 176) - (33 + 50 - -22 + 26) + (87 + 79 - 87 + 54);
		CodeTables.constants[68] = 39 + 20 - 57 + 174;
		CodeTables.constants[69] = (24 ^ 69) + (59 ^ 55) - -(35 ^ 21) + (16 ^ 5);
		CodeTables.constants[70] = 137 + 75 - 161 + 140;
		CodeTables.constants[71] = 136 + 23 - 12 + 31;
		CodeTables.constants[72] = 154 + 102 - 188 + 113;
		CodeTables.constants[73] = 32 + 86 - 8 + 73;
		CodeTables.constants[74] = 93 + 61 - 139 + 169 + (138 ^ 144) - (229 ^ 184) + (11 ^ 79);
		CodeTables.constants[75] = 73 + 95 - 119 + 104 + (4 + 7 - -80 + 54) - (71 + 0 - -60 + 49) + (77 ^ 11);
		CodeTables.constants[76] = 58 + 173 - 227 + 188;
		CodeTables.constants[77] = 14 + 52 - 46 + 174;
		CodeTables.constants[78] = 155 + 101 - 219 + 136;
		CodeTables.constants[79] = 93 + 121 - 202 + 133 + (121 ^ 68) - (206 ^ 185) + (108 ^ 13);
		CodeTables.constants[80] = (77 ^ 44) + (63 ^ 16) - (62 ^ 26) + (162 ^ 156);
		CodeTables.constants[81] = 116 + 129 - 188 + 138;
		CodeTables.constants[82] = 69 + 131 - 76 + 72;
		CodeTables.constants[83] = 30 + 9 - -54 + 104;
		CodeTables.constants[84] = (70 ^ 9) + (22 ^ 106) - (49 + 84 - 114 + 132) + (110 + 20 - 69 + 73);
		CodeTables.constants[85] = (11 ^ 96) + (172 ^ 155) - (93 ^ 121) + (254 ^ 193);
		CodeTables.constants[86] = (227 ^ 167) + (111 + 147 - 213 + 116) - (6 + 44 - -19 + 81) + (88 ^ 55);
		CodeTables.constants[87] = (56 ^ 45) + (174 ^ 134) - -(69 ^ 65) + (124 ^ 6);
		CodeTables.constants[88] = 157 + 74 - 42 + 4;
		CodeTables.constants[89] = 25 + 26 - -12 + 69 + (157 ^ 133) - (246 ^ 193) + (141 ^ 196);
		CodeTables.constants[90] = -(7 ^ 3);
		CodeTables.constants[91] = 112 ^ 64 ^ (64 ^ 21);
		CodeTables.constants[92] = 3 + 31 - -31 + 101;
		CodeTables.constants[93] = 126 + 86 - 59 + 14;
		CodeTables.constants[94] = (38 ^ 127) + (152 ^ 149) - (89 ^ 123) + (204 ^ 134);
		CodeTables.constants[95] = 169 ^ 132 ^ (27 ^ 90);
		CodeTables.constants[96] = 33 ^ 83;
		CodeTables.constants[97] = 59 + 191 - 238 + 194 ^ 65 + 11 - 44 + 97;
		CodeTables.constants[98] = 99 + 164 - 167 + 107 ^ 181 + 70 - 135 + 68;
		CodeTables.constants[99] = 202 ^ 129 ^ (41 ^ 51);
		CodeTables.constants[100] = 205 ^ 185;
		CodeTables.constants[101] = 10 ^ 92;
		CodeTables.constants[102] = 110 ^ 54;
		CodeTables.constants[103] = 142 + 53 - 142 + 198 ^ 89 + 145 - 231 + 169;
		CodeTables.constants[104] = (89 ^ 0) + (140 ^ 159) - (133 ^ 164) + (81 ^ 110);
		CodeTables.constants[105] = 72 ^ 17;
		CodeTables.constants[106] = 51 ^ 66 ^ (14 ^ 37);
		CodeTables.constants[107] = 44 + 128 - 122 + 89;
		CodeTables.constants[108] = 120 ^ 35;
		CodeTables.constants[109] = 130 + 83 - 121 + 48;
		CodeTables.constants[110] = 97 + 44 - 78 + 98;
		CodeTables.constants[111] = 135 + 101 - 222 + 127;
		CodeTables.constants[112] = 126 + 117 - 206 + 125;
		CodeTables.constants[113] = (241 ^ 190) + (11 ^ 14) - (129 ^ 191) + (251 ^ 129);
		CodeTables.constants[114] = 112 + 60 - 88 + 79;
		CodeTables.constants[115] = 30 + 67 - -6 + 57;
		CodeTables.constants[116] = 89 ^ 34;
		CodeTables.constants[117] = (223 ^ 136) + (99 ^ 49) - (79 ^ 34) + (172 ^ 196);
		CodeTables.constants[118] = 103 + 107 - 151 + 106;
		CodeTables.constants[119] = 181 ^ 165 ^ (89 ^ 52);
		CodeTables.constants[120] = 52 + 54 - 53 + 145;
		CodeTables.constants[121] = 136 + 11 - 34 + 30;
		CodeTables.constants[122] = 193 + 193 - 358 + 171;
		CodeTables.constants[123] = (161 ^ 167) + (41 + 1 - -80 + 41) - (218 ^ 162) + (66 + 130 - 165 + 120);
		CodeTables.constants[124] = (73 ^ 68) + (1 ^ 97) - -(108 ^ 87) + (39 ^ 6);
		CodeTables.constants[125] = (32 ^ 21) + (136 + 36 - 108 + 127) - (3 ^ 72) + (27 ^ 57);
		CodeTables.constants[126] = (73 ^ 120) + (199 ^ 191) - (58 ^ 83) + (53 ^ 106);
		CodeTables.constants[127] = 58 + 33 - 85 + 150;
		CodeTables.constants[128] = 37 + 187 - 160 + 140;
		CodeTables.constants[129] = 109 ^ 4 ^ (113 ^ 104);
		CodeTables.constants[130] = 19 ^ 126;
		CodeTables.constants[131] = 114 ^ 8;
		CodeTables.constants[132] = 6 ^ 28 ^ (106 ^ 36);
		CodeTables.constants[133] = 124 ^ 79 ^ (237 ^ 141);
		CodeTables.constants[134] = 16 + 228 - 182 + 187 ^ 33 + 129 - 62 + 33;
		CodeTables.constants[135] = 8 + 231 - 166 + 162 ^ 102 + 7 - 0 + 74;
		CodeTables.constants[136] = (226 ^ 167) + (29 ^ 21) - (75 ^ 93) + (213 ^ 139);
		CodeTables.constants[137] = 92 + 38 - 109 + 132;
		CodeTables.constants[138] = 166 ^ 145 ^ (75 ^ 2);
		CodeTables.constants[139] = 228 ^ 130 ^ (122 ^ 101);
		CodeTables.constants[140] = 119 ^ 25;
		CodeTables.constants[141] = 26 ^ 114;
		CodeTables.constants[142] = (145 ^ 142) + (15 ^ 18) - -(3 ^ 0) + (98 ^ 8);
		CodeTables.constants[143] = (96 ^ 69) + (143 ^ 199) - -(102 ^ 78) + (130 ^ 148);
		CodeTables.constants[144] = 130 + 141 - 252 + 153;
		CodeTables.constants[145] = 7 + 91 - 1 + 85;
		CodeTables.constants[146] = -(96 ^ 127 ^ (152 ^ 130));
		CodeTables.constants[147] = 132 + 106 - 41 + 8;
		CodeTables.constants[148] = (55 ^ 15) + (156 + 111 - 188 + 107) - (146 + 111 - 231 + 171) + (13 + 144 - 64 + 68);
		CodeTables.constants[149] = 3 + 140 - 8 + 49 + (54 + 49 - 79 + 123) - (~6752 & 7026) + (94 + 79 - 123 + 100);
		CodeTables.constants[150] = 70 + 125 - 97 + 110;
		CodeTables.constants[151] = (126 ^ 55) + (38 ^ 120) - (40 ^ 102) + (6 + 99 - 22 + 47);
		CodeTables.constants[152] = ~31248 & 31705;
		CodeTables.constants[153] = -(~10253 & 14367) & (~1540 & 6111);
		CodeTables.constants[154] = ~14848 & 15307;
		CodeTables.constants[155] = ~0 & 16777215;
		CodeTables.constants[156] = ~2081 & 3069;
		CodeTables.constants[157] = -(~20905 & 32699) & (~0 & 12287);
		CodeTables.constants[158] = ~6660 & 7742;
		CodeTables.constants[159] = -(~1028 & 5702) & (~16770 & 22527);
		CodeTables.constants[160] = -(~9297 & 32471) & (~64 & 23527);
		CodeTables.constants[161] = -(~19048 & 27263) & (~7168 & 16382);
		CodeTables.constants[162] = -(~232 & 31993) & (~0 & 32759);
		CodeTables.constants[163] = -(~5121 & 31771) & (~0 & 27647);
		CodeTables.constants[164] = -(~24932 & 28015) & (~0 & 4095);
		CodeTables.constants[165] = ~13313 & 14327;
		CodeTables.constants[166] = ~6152 & 7167;
		CodeTables.constants[167] = ~9221 & 10237;
		CodeTables.constants[168] = ~23296 & 56319;
		CodeTables.constants[169] = ~16924 & 7460735;
		CodeTables.constants[170] = ~871 & 16712551;
		CodeTables.constants[171] = 136 ^ 179;
		CodeTables.constants[172] = 62 ^ 23 ^ (26 ^ 84);
		CodeTables.constants[173] = 32 ^ 78 ^ (5 ^ 2);
	}

	private static boolean isNotPositive(final int n) {
		return n <= 0;
	}

	/**
	 * Scans World.mobs from the last element to the first and returns the highest-index match
	 * on id. Returns null when the list is empty or nothing matches.
	 */
	public static CodeTables findById(final int id) {
		// Starts at the last index. An empty list gives a start below zero, so the loop body never
		// runs and null is returned.
		int index = World.mobs.size() - CodeTables.constants[4];
		"".length();
		if ((0x1C ^ 0x18) < 0) {
			return null;
		}
		while (!isNegative(index)) {
			final CodeTables mob;
			// Each element is cast to CodeTables, so a list holding another type throws
			// ClassCastException here. A null element fails isNotNull and is skipped.
			if (isNotNull(mob = (CodeTables) World.mobs.elementAt(index)) && isEqual(mob.id, id)) {
				return mob;
			}
			--index;
		}
		return null;
	}

	/**
	 * Three-way compare that returns -1, 0 or 1. draw() only tests for the negative result, which
	 * means the elapsed time is still below the stage limit being checked.
	 */
	private static int compareLong2(final long n, final long n2) {
		return (n >= n2) ? ((n > n2) ? 1 : 0) : -1;
	}

	private static boolean isSameRef(final Object o, final Object o2) {
		return o == o2;
	}

	/**
	 * The carrier drives both moveTowardTarget and updateState. When lastHit is also set,
	 * updateState aims at lastHit instead, while moveTowardTarget still follows both.
	 */
	public final void setCarrier(final CodeTables carrier) {
		this.carrier = carrier;
	}

	// State 0 follows the carrier or target and plays the animation; state 1 moves back to the goal position.
	private void updateState() {
		// delay zero is the approach phase and delay equal to constants[4] is the return phase.
		// Any other delay value leaves this call without effect.
		if (isZero(this.delay)) {
			// With neither carrier nor lastHit set, the target stays at constants[1] on both axes,
			// and the creature faces and eases toward that point.
			int targetX = CodeTables.constants[1];
			int targetY = CodeTables.constants[1];
			if (isNotNull(this.carrier)) {
				targetX = this.carrier.posX;
				targetY = this.carrier.posY;
			}
			// lastHit is checked after carrier, so when both are set the player's position
			// replaces the carrier's.
			if (isNotNull(this.lastHit)) {
				targetX = this.lastHit.x;
				targetY = this.lastHit.y;
			}
			// animSet is overwritten with animId here, so the length checks below and the frame
			// read at the end use the same frameData row.
			this.animSet = this.animId;
			int facing;
			if (isAtLeast(this.posX, targetX)) {
				facing = CodeTables.constants[1];
				"".length();
				if (((0x5F ^ 0x6) & ~(0xF6 ^ 0xAF)) != 0) {
					return;
				}
			}
			else {
				facing = CodeTables.constants[4];
			}
			this.facing = facing;
			if (isNonZero(this.alive ? 1 : 0)) {
				// Each alive call advances one frame. When frameIndex reaches the row length, the
				// animation restarts at constants[1], and the creature switches to state
				// constants[5] with both targets cleared and both counters zeroed.
				++this.frameIndex;
				if (isAtLeast(this.frameIndex, CodeTables.entries[this.kind].frameData[this.animSet].length)) {
					this.frameIndex = CodeTables.constants[1];
					this.state = CodeTables.constants[5];
					this.carrier = null;
					this.lastHit = null;
					this.delay = CodeTables.constants[1];
					this.timer = CodeTables.constants[1];
				}
				// The effect fires when frameIndex equals the row length minus constants[5], so
				// each pass through the row spawns it once. Update case 3 uses length minus
				// numbers[4] for the same purpose.
				if (isEqual(this.frameIndex, CodeTables.entries[this.kind].frameData[this.animSet].length - CodeTables.constants[5])) {
					if (isZero(this.mode)) {
						int code;
						// The constants[54] code value means "no code given", and constants[171]
						// is spawned in its place.
						if (isEqual(this.code, CodeTables.constants[54])) {
							code = CodeTables.constants[171];
							"".length();
							if (null != null) {
								return;
							}
						}
						else {
							code = this.code;
						}
						int flip;
						if (isZero(this.facing)) {
							flip = CodeTables.constants[54];
							"".length();
							if ("   ".length() > (0x9C ^ 0x98)) {
								return;
							}
						}
						else {
							flip = CodeTables.constants[4];
						}
						// The effect lands on the target position rather than on the creature,
						// with the flip derived from facing.
						EffectSprite.spawnWithStep(code, targetX, targetY, CodeTables.constants[4], (byte)flip);
						"".length();
						if (-"   ".length() >= 0) {
							return;
						}
					}
					else if (isEqual(this.mode, CodeTables.constants[4]) && isNonNegative(this.code)) {
						int flip;
						if (isZero(this.facing)) {
							flip = CodeTables.constants[54];
							"".length();
							if (-"  ".length() > 0) {
								return;
							}
						}
						else {
							flip = CodeTables.constants[4];
						}
						ParticleSpawner.spawn(this.code, targetX, targetY, (byte)CodeTables.constants[4], (short)CodeTables.constants[54], flip);
					}
				}
				// After a restart above, frameIndex is constants[1], so this reads the first entry
				// of the row rather than one past its end.
				this.nextFrame = CodeTables.entries[this.kind].frameData[this.animId][this.frameIndex];
			}
			// Follows horizontally only while grounded and active3 are set and active2 is clear.
			// Each tick closes a fraction of the gap. Integer division truncates toward zero, so
			// once the gap is smaller in size than constants[3], the step is 0.
			if (isNonZero(CodeTables.entries[this.kind].originX) && isZero(this.active2 ? 1 : 0) && isNonZero(this.grounded ? 1 : 0) && isNonZero(this.active3 ? 1 : 0)) {
				this.posX += (targetX - this.posX) / CodeTables.constants[3];
			}
			// Leaving the patrol band around goalX in either direction sets the return phase,
			// which starts on the next call.
			if (isGreater(this.posX, this.goalX + CodeTables.entries[this.kind].type)) {
				this.delay = CodeTables.constants[4];
			}
			if (lessThan(this.posX, this.goalX - CodeTables.entries[this.kind].type)) {
				this.delay = CodeTables.constants[4];
			}
		}
		else if (isEqual(this.delay, CodeTables.constants[4])) {
			// The return step needs grounded and active3 both clear, the opposite of the approach
			// step. A creature with both set is not eased home here, but the arrival test below
			// still runs and can end the return if the creature is already close.
			if (isNonZero(CodeTables.entries[this.kind].originX) && isZero(this.active2 ? 1 : 0) && isZero(this.grounded ? 1 : 0) && isZero(this.active3 ? 1 : 0)) {
				// Eases both axes toward the home point by a fraction of the gap. A gap smaller in
				// size than constants[2] gives a step of 0.
				this.posX += (this.goalX - this.posX) / CodeTables.constants[2];
				this.posY += (this.baseY - this.posY) / CodeTables.constants[2];
			}
			// Arrival needs both gaps below constants[6]. Movement stalls at some gap below
			// constants[2], so arrival is only certain when constants[2] does not exceed
			// constants[6].
			if (lessThan(Trig.abs(this.goalX - this.posX), CodeTables.constants[6]) && lessThan(Trig.abs(this.baseY - this.posY), CodeTables.constants[6])) {
				// Arrival restarts the animation from constants[1] and hands the creature to state
				// constants[5], clearing both counters.
				this.state = CodeTables.constants[5];
				this.frameIndex = CodeTables.constants[1];
				this.delay = CodeTables.constants[1];
				this.timer = CodeTables.constants[1];
			}
		}
	}


    private static boolean isGreater(int left, int right) {
        if (left <= right) return "".length() >= (112 + 65 - 123 + 79 ^ 123 + 82 - 149 + 89);
        return " ".length() >= 0;
    }

    /**
     * Draws the creature at posX and the bobbed y. The order is size measurement, body, health bar
     * and label, then the status overlays. Only creatures accepted by canMove() are drawn, so any
     * off-screen or invalid frame is skipped before an image is touched.
     */
    public final void draw(ScaledGraphics scaledgraphics) {
        if (isNonZero(canMove() ? 1 : 0)) {
            // y is a local copy, so the bob changes only where things are drawn and never changes
            // posY.
            int y = posY;
            // These four kinds advance animFrame once per draw call. Their bob speed therefore
            // follows the draw rate rather than update ticks.
            if (!notEqual(kind, constants[147]) || !notEqual(kind, constants[148]) || !notEqual(kind, constants[149]) || isEqual(kind, constants[150])) {
                animFrame = (byte) (animFrame + constants[4]);
                // After the last entry of Player.bobOffsets, the index wraps back to constants[1].
                if (isGreater(animFrame, Player.bobOffsets.length - constants[4])) animFrame = (byte) constants[1];
            }
            if (isNonNegative(animFrame)) y += Player.bobOffsets[animFrame];
            SpriteInfo spriteinfo = entries[kind];
            // A non-alive creature measures its first image once: index and height are filled only
            // while they are zero and are reused afterward. An alive creature takes a fixed
            // constants[41] for both on every call.
            if (isZero(alive ? 1 : 0)) {
                if (isZero(index)) index = ScaledGraphics.getImageWidth(spriteinfo.images[constants[1]]);
                if (isZero(height)) height = ScaledGraphics.getImageHeight(spriteinfo.images[constants[1]]);
            } else {
                index = constants[41];
                height = constants[41];
            }
            // renderAll and paintAll are called before and after the body at the same position, so
            // what they draw sits behind and in front of the sprite.
            renderAll(scaledgraphics, posX, y);
            // Any exception while drawing the body is printed and swallowed. The bar, label and
            // overlays below are still drawn.
            try {
                // transform constants[1] draws the image unmirrored for a positive facing, and
                // constants[5] mirrors it otherwise. Kind constants[151] is drawn unmirrored
                // whatever its facing.
                int transform = isPositive(facing) ? constants[1] : constants[5];
                if (isEqual(kind, constants[151])) transform = constants[1];
                // && binds tighter than ||, so the normal body path runs for any state other than
                // constants[4], and in that state for kinds other than constants[63] and
                // constants[64]. Those two kinds in state constants[4] take the timed shrinking
                // branch instead.
                if (notEqual(kind, constants[63]) && !isEqual(kind, constants[64]) || !isEqual(state, constants[4])) {
                    if (isNonZero(alive ? 1 : 0)) {
                        // An alive creature is built from layered parts. Without layers, no body
                        // is drawn at all.
                        if (isNotNull(getTile().layers)) {
                            // For alive creatures nextFrame indexes layers here, not images.
                            AnimationFrame animationframe = getTile().layers[nextFrame];
                            // Each part names a rectangle in the first image through partIndex and
                            // sets, and is drawn at its own offset from the creature.
                            for (int part = constants[1]; !isAtLeast(part, animationframe.offsetX.length); part++) {
                                SpriteInfo tile = getTile();
                                byte boundIndex = animationframe.partIndex[part];
                                Bounds boundingbox = tile.sets[boundIndex];
                                // A positive facing draws the part unmirrored at +offsetX with
                                // anchor constants[21]. Otherwise the part is mirrored with
                                // transform constants[5], offsetX is negated and the anchor is
                                // constants[25], so the whole figure flips around posX.
                                if (isPositive(facing))
                                    scaledgraphics.drawRegion(getTile().images[constants[1]], boundingbox.startX, boundingbox.startY, boundingbox.endX - boundingbox.startX, boundingbox.endY - boundingbox.startY, constants[1], posX + animationframe.offsetX[part], y + animationframe.offsetY[part] - constants[4], constants[21]);
                                else
                                    scaledgraphics.drawRegion(getTile().images[constants[1]], boundingbox.startX, boundingbox.startY, boundingbox.endX - boundingbox.startX, boundingbox.endY - boundingbox.startY, constants[5], posX - animationframe.offsetX[part], y + animationframe.offsetY[part] - constants[4], constants[25]);
                            }
                        }
                    } else
                        scaledgraphics.drawRegion(spriteinfo.images[nextFrame], constants[1], constants[1], ScaledGraphics.getImageWidth(spriteinfo.images[nextFrame]), ScaledGraphics.getImageHeight(spriteinfo.images[nextFrame]), transform, posX, y, TileTable.tileKindD);
                } else {
                    // Draw the sprite in stages depending on the time elapsed since bitsPending
                    long now = System.currentTimeMillis();
                    // Within 400 ms of bitsPending the whole image is drawn. Up to 800 ms, a
                    // constants[3]/constants[6] share of its height is drawn. Up to 1200 ms, a
                    // 1/constants[3] share is drawn, and after that no body at all. For example, a
                    // 60-high image shows 60 * constants[3] / constants[6] rows in the second
                    // stage.
                    if (isNegative(compareLong2(now - bitsPending, 400L)))
                        scaledgraphics.drawRegion(spriteinfo.images[nextFrame], constants[1], constants[1], ScaledGraphics.getImageWidth(spriteinfo.images[nextFrame]), ScaledGraphics.getImageHeight(spriteinfo.images[nextFrame]), transform, posX, y, TileTable.tileKindD);
                    else if (isNegative(compareLong2(now - bitsPending, 800L)))
                        scaledgraphics.drawRegion(spriteinfo.images[nextFrame], constants[1], constants[1], ScaledGraphics.getImageWidth(spriteinfo.images[nextFrame]), constants[3] * ScaledGraphics.getImageHeight(spriteinfo.images[nextFrame]) / constants[6], transform, posX, y, TileTable.tileKindD);
                    else if (isNegative(compareLong2(now - bitsPending, 1200L)))
                        scaledgraphics.drawRegion(spriteinfo.images[nextFrame], constants[1], constants[1], ScaledGraphics.getImageWidth(spriteinfo.images[nextFrame]), ScaledGraphics.getImageHeight(spriteinfo.images[nextFrame]) / constants[3], transform, posX, y, TileTable.tileKindD);
                    // The overlay cycles with Clock.frameCount independently of the elapsed-time stages
                    // above; tick values past the last test draw nothing.
                    if (lessThan(Clock.frameCount % constants[8], constants[5]))
                        Draw.drawImage(scaledgraphics, constants[152], posX, y, constants[1], TileTable.tileKindD);
                    else if (lessThan(Clock.frameCount % constants[8], constants[2]))
                        Draw.drawImage(scaledgraphics, constants[153], posX, y, constants[1], TileTable.tileKindD);
                    else if (lessThan(Clock.frameCount % constants[8], constants[7]))
                        Draw.drawImage(scaledgraphics, constants[154], posX, y, constants[1], TileTable.tileKindD);
                }
                paintAll(scaledgraphics, posX, y);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // barY starts at the bobbed y and may be raised below for two kinds. Labels and
            // markers in the targeted branch are placed relative to it.
            int barY = y;

            // Bar above the entity the player has targeted
            if (isNotNull(Player.getInstance().targetEntity) && isNonZero(Player.getInstance().targetEntity.equals(this) ? 1 : 0) && notEqual(state, constants[4])) {

                // The two branches below are line-for-line copies apart from the width narrowing
                // for kinds above constants[93]; a change to the bar must be made in both.
                if (isNonZero(alive ? 1 : 0)) {
                    int maxValue = maxHp;
                    if (lessThan(maxHp, hp)) maxValue = hp;
                    // The long literal keeps hp times 100 from overflowing int. Example:
                    // maxHp 50, hp 20 gives 40; maxHp 30, hp 45 raises maxValue to 45
                    // and gives 100.
                    int fill = isZero(maxValue) ? 0 : (int) (hp * 100L / maxValue);
                    // barWidth starts from index, which is either the measured image width or the
                    // fixed alive value.
                    int barWidth = index;
                    int barHeight = constants[2];

                    // In this branch alive is true, so the test always passes. The bar is always
                    // constants[7] high and widened by barWidth / constants[5].
                    if (!notEqual(icon, constants[4]) || !notEqual(icon, constants[5])
                            || !notEqual(icon, constants[3]) || isNonZero(alive ? 1 : 0)) {
                        barHeight = constants[7];
                        barWidth += barWidth / constants[5];
                    }
                    // The fixed 2 is added after the widening, so it is not scaled with the bar.
                    barWidth += 2;
                    // fill turns the percentage into a share of barWidth: percentage times
                    // barWidth, divided by constants[60]. For example, a barWidth of 30 and 40
                    // percent give 1200 before the division.
                    fill = barWidth * fill / constants[60];
                    // A lower limit of constants[5] keeps part of the fill visible even when hp is
                    // zero.
                    if (lessThan(fill, constants[5])) fill = constants[5];
                    // These two kinds have their bar raised by constants[21], and the label and
                    // marker move up with it.
                    if (!notEqual(kind, constants[109]) || isEqual(kind, constants[115]))
                        barY = y - constants[21];

                    // Kinds constants[94] and constants[121] get the constants[156] image at the
                    // bar position instead of the three-part bar.
                    if (notEqual(kind, constants[94]) && notEqual(kind, constants[121])) {
                        // The background rectangle is drawn first, then the fill in the getSlot
                        // colour, then the outline. All three share the same left edge and top, so
                        // the fill grows from the left.
                        scaledgraphics.setColor(constants[155]);
                        scaledgraphics.fillRectangle(posX - barWidth / constants[5] - constants[4], barY - height - constants[13], barWidth, barHeight);
                        scaledgraphics.setColor(getSlot());
                        scaledgraphics.fillRectangle(posX - barWidth / constants[5] - constants[4], barY - height - constants[13], fill, barHeight);
                        scaledgraphics.setColor(constants[1]);
                        scaledgraphics.drawRectangle(posX - barWidth / constants[5] - constants[4], barY - height - constants[13], barWidth, barHeight);
                    } else {
                        Draw.drawImage(scaledgraphics, constants[156], posX, barY - height, constants[1], constants[34]);
                    }
                } else {
                    int maxValue = maxHp;
                    if (lessThan(maxHp, hp)) maxValue = hp;
                    int fill = isZero(maxValue) ? 0 : (int) (hp * 100L / maxValue);
                    int barWidth = index;
                    // Only in this branch are kinds above constants[93] given a narrower bar.
                    if (isGreater(kind, constants[93])) barWidth = index / constants[5];
                    int barHeight = constants[2];

                    // Here alive is false, so only an icon of constants[4], constants[5] or
                    // constants[3] enlarges the bar.
                    if (!notEqual(icon, constants[4]) || !notEqual(icon, constants[5])
                            || !notEqual(icon, constants[3]) || isNonZero(alive ? 1 : 0)) {
                        barHeight = constants[7];
                        barWidth += barWidth / constants[5];
                    }
                    barWidth += 2;
                    fill = barWidth * fill / constants[60];
                    if (lessThan(fill, constants[5])) fill = constants[5];
                    if (!notEqual(kind, constants[109]) || isEqual(kind, constants[115]))
                        barY = y - constants[21];

                    if (notEqual(kind, constants[94]) && notEqual(kind, constants[121])) {
                        scaledgraphics.setColor(constants[155]);
                        scaledgraphics.fillRectangle(posX - barWidth / constants[5] - constants[4], barY - height - constants[13], barWidth, barHeight);
                        scaledgraphics.setColor(getSlot());
                        scaledgraphics.fillRectangle(posX - barWidth / constants[5] - constants[4], barY - height - constants[13], fill, barHeight);
                        scaledgraphics.setColor(constants[1]);
                        scaledgraphics.drawRectangle(posX - barWidth / constants[5] - constants[4], barY - height - constants[13], barWidth, barHeight);
                    } else {
                        Draw.drawImage(scaledgraphics, constants[156], posX, barY - height, constants[1], constants[34]);
                    }
                }
                // A positive icon shows its label above the bar. Values other than the three
                // tested select no font and draw no label, but the friendly marker is still placed
                // at label height.
                if (isPositive(icon)) {
                    if (isEqual(icon, constants[4]))
                        Fonts.regular.drawText(scaledgraphics, Icons.labels[icon], posX, barY - height - constants[27], constants[5], Fonts.outline);
                    else if (isEqual(icon, constants[5]))
                        Fonts.regular.drawText(scaledgraphics, Icons.labels[icon], posX, barY - height - constants[27], constants[5], Fonts.outline);
                    else if (isEqual(icon, constants[3]))
                        Fonts.emphasis.drawText(scaledgraphics, Icons.labels[icon], posX, barY - height - constants[27], constants[5], Fonts.outline);
                    if (isNonZero(friendly ? 1 : 0))
                        Draw.drawImage(scaledgraphics, constants[157], posX, barY - height - constants[29], constants[1], constants[34]);
                } else {
                    // Without a label, the friendly marker sits lower, constants[16] above the
                    // bar's reference point.
                    if (isNonZero(friendly ? 1 : 0))
                        Draw.drawImage(scaledgraphics, constants[157], posX, barY - height - constants[16], constants[1], constants[34]);
                }
            } else if (isPositive(icon)) {

                // An untargeted creature shows its label without a bar, so the label offset is
                // constants[21] rather than constants[27].
                if (isEqual(icon, constants[4]))
                    Fonts.regular.drawText(scaledgraphics, Icons.labels[icon], posX, y - height - constants[21], constants[5], Fonts.outline);
                else if (isEqual(icon, constants[5]))
                    Fonts.regular.drawText(scaledgraphics, Icons.labels[icon], posX, y - height - constants[21], constants[5], Fonts.outline);
                else if (isEqual(icon, constants[3]))
                    Fonts.emphasis.drawText(scaledgraphics, Icons.labels[icon], posX, y - height - constants[21], constants[5], Fonts.outline);
                if (isNonZero(friendly ? 1 : 0))
                    Draw.drawImage(scaledgraphics, constants[157], posX, y - height - constants[23], constants[1], constants[34]);
            } else {
                // With neither bar nor label, the friendly marker sits just constants[6] above the
                // sprite's top.
                if (isNonZero(friendly ? 1 : 0))
                    Draw.drawImage(scaledgraphics, constants[157], posX, y - height - constants[6], constants[1], constants[34]);
            }

            if (isNonZero(active2 ? 1 : 0)) {
                // Alternates between two sprites as Clock.frameCount advances.
                if (isZero(Clock.frameCount % constants[5]))
                    Draw.drawImage(scaledgraphics, constants[158], posX, y - height / constants[5], constants[1], constants[3]);
                else
                    Draw.drawImage(scaledgraphics, constants[159], posX, y - height / constants[5], constants[1], constants[3]);
            }

            // The grounded overlay is drawn at the creature's own position, not above it.
            if (isNonZero(grounded ? 1 : 0))
                Draw.drawImage(scaledgraphics, constants[160], posX, y, constants[1], constants[34]);

            if (isNonZero(active3 ? 1 : 0)) {

                // Cycles through three images by frame count modulo constants[7]. Phase values
                // matched by none of the tests draw nothing on that tick.
                int phase = Clock.frameCount % constants[7];
                if (isNonZero(phase) && notEqual(phase, constants[4])) {

                    if (notEqual(phase, constants[5]) && notEqual(phase, constants[3])) {
                        if (!notEqual(phase, constants[2]) || isEqual(phase, constants[6]))
                            Draw.drawImage(scaledgraphics, constants[161], posX, y - height - constants[6], constants[1], constants[3]);
                    } else
                        Draw.drawImage(scaledgraphics, constants[162], posX, y - height - constants[6], constants[1], constants[3]);

                } else
                    Draw.drawImage(scaledgraphics, constants[163], posX, y - height - constants[6], constants[1], constants[3]);
            }
            if (isNonZero(flipped ? 1 : 0)) {

                // Sixteen branches move four images through four spots around the sprite: left
                // near the top, right at the top, left at the feet and right just above the feet.
                // Each frame-count step shows the next image. Phase values matched by none of the
                // branches draw nothing.
                int phase = Clock.frameCount % constants[17];
                if (isZero(phase))
                    Draw.drawImage(scaledgraphics, constants[164], posX - index / constants[5], y - height + height / constants[2], constants[1], constants[3]);
                else if (isEqual(phase, constants[4]))
                    Draw.drawImage(scaledgraphics, constants[165], posX - index / constants[5], y - height + height / constants[2], constants[1], constants[3]);
                else if (isEqual(phase, constants[5]))
                    Draw.drawImage(scaledgraphics, constants[166], posX - index / constants[5], y - height + height / constants[2], constants[1], constants[3]);
                else if (isEqual(phase, constants[3]))
                    Draw.drawImage(scaledgraphics, constants[167], posX - index / constants[5], y - height + height / constants[2], constants[1], constants[3]);
                else if (isEqual(phase, constants[2]))
                    Draw.drawImage(scaledgraphics, constants[164], posX + index / constants[5], y - height, constants[1], constants[3]);
                else if (isEqual(phase, constants[6]))
                    Draw.drawImage(scaledgraphics, constants[165], posX + index / constants[5], y - height, constants[1], constants[3]);
                else if (isEqual(phase, constants[7]))
                    Draw.drawImage(scaledgraphics, constants[166], posX + index / constants[5], y - height, constants[1], constants[3]);
                else if (isEqual(phase, constants[9]))
                    Draw.drawImage(scaledgraphics, constants[167], posX + index / constants[5], y - height, constants[1], constants[3]);
                else if (isEqual(phase, constants[8]))
                    Draw.drawImage(scaledgraphics, constants[164], posX - index / constants[5], y, constants[1], constants[3]);
                else if (isEqual(phase, constants[10]))
                    Draw.drawImage(scaledgraphics, constants[165], posX - index / constants[5], y, constants[1], constants[3]);
                else if (isEqual(phase, constants[11]))
                    Draw.drawImage(scaledgraphics, constants[166], posX - index / constants[5], y, constants[1], constants[3]);
                else if (isEqual(phase, constants[12]))
                    Draw.drawImage(scaledgraphics, constants[167], posX - index / constants[5], y, constants[1], constants[3]);
                else if (isEqual(phase, constants[13]))
                    Draw.drawImage(scaledgraphics, constants[164], posX + index / constants[5], y - height / constants[2], constants[1], constants[3]);
                else if (isEqual(phase, constants[14]))
                    Draw.drawImage(scaledgraphics, constants[165], posX + index / constants[5], y - height / constants[2], constants[1], constants[3]);
                else if (isEqual(phase, constants[15]))
                    Draw.drawImage(scaledgraphics, constants[166], posX + index / constants[5], y - height / constants[2], constants[1], constants[3]);
                else if (isEqual(phase, constants[16]))
                    Draw.drawImage(scaledgraphics, constants[167], posX + index / constants[5], y - height / constants[2], constants[1], constants[3]);
            }
        }
    }

    /**
     * Walks World.mobs from the last index downward, so a later entry wins over an earlier one
     * with the same width; null slots are skipped and null is returned when nothing matches.
     */
    public static CodeTables findAlive(int targetWidth) {
        // Starts one below the size, so an empty list returns null without calling elementAt.
        for (int idx = World.mobs.size() - constants[4]; !isNegative(idx); idx--) {
            CodeTables entity = (CodeTables) World.mobs.elementAt(idx);
            // The alive flag passes only through isZero here, the same test draw uses to choose
            // the measured-size branch.
            if (isNotNull(entity) && isEqual(entity.width, targetWidth) && isZero(entity.alive ? 1 : 0))
                return entity;
        }
        return null;
    }

    private static int compareLong(long left, long right) {
        return left < right ? -" ".length() : left == right ? "".length() : " ".length();
    }

    private static boolean notEqual(int left, int right) {
        return left != right;
    }


    /**
     * Every rejecting path returns the constants[1] flag. Only an on-screen, drawable entity with
     * a nonzero state gets the constants[4] flag.
     */
    public final boolean canMove() {
        // The four view tests come first, so an off-screen creature is rejected before entries is
        // touched.
        if (CodeTables.lessThan(this.posX, World.viewX)) {
            return constants[1] != 0;
        }
        if (CodeTables.isGreater(this.posX, World.viewX + World.viewWidth)) {
            return constants[1] != 0;
        }
        if (CodeTables.lessThan(this.posY, World.viewY)) {
            return constants[1] != 0;
        }
        // The bottom edge gets an extra margin of constants[31] that the other edges do not.
        if (CodeTables.isGreater(this.posY, World.viewY + World.viewHeight + constants[31])) {
            return constants[1] != 0;
        }
        // A null sprite entry is rejected before any access to its images.
        if (CodeTables.isNull(entries[this.kind])) {
            return constants[1] != 0;
        }
        if (CodeTables.isZero(this.alive ? 1 : 0)) {
            // Non-alive creatures index images directly with nextFrame, so both the index and the
            // image itself are checked before draw() uses them.
            if (CodeTables.isAtLeast(this.nextFrame, entries[this.kind].images.length)) {
                return constants[1] != 0;
            }
            if (CodeTables.isNull(entries[this.kind].images[this.nextFrame])) {
                return constants[1] != 0;
            }
            // Kinds constants[56], [57] and [59] are rejected in state constants[8]. Kind
            // constants[68] is rejected while its frame is constants[4] or zero.
            if (CodeTables.notEqual(this.kind, constants[56]) && CodeTables.notEqual(this.kind, constants[57]) && CodeTables.notEqual(this.kind, constants[59])) {
                if (CodeTables.isEqual(this.kind, constants[68]) && (!CodeTables.notEqual(this.nextFrame, constants[4]) || CodeTables.isZero(this.nextFrame))) {
                    return constants[1] != 0;
                }
            } else if (CodeTables.isEqual(this.state, constants[8])) {
                return constants[1] != 0;
            }
        }
        // A creature that passes every test is drawn only when its state is nonzero, matching
        // update()'s own guard.
        if (CodeTables.isNonZero(this.state)) {
            return constants[4] != 0;
        }
        return constants[1] != 0;
    }

    /**
     * Starts a knockdown. hp is set to constants[1], and bitsPending records the time from which
     * draw()'s shrinking stages and update case 1's 1200 ms timeout are measured.
     */
    public final void reset() {
        this.hp = constants[1];
        this.bitsPending = System.currentTimeMillis();
        // With a backing player only closed is set here. move() rewrites state, timer and delay
        // the next time it runs, using the backing player's direction.
        if (CodeTables.isNotNull(this.backing)) {
            this.closed = constants[4] != 0;
            "".length();
            if (((0x35 ^ 0x3B) & ~(2 ^ 0xC)) == (0x28 ^ 0x2C)) {
                return;
            }
        } else {
            // Without a backing player the creature enters state constants[4] immediately, with
            // delay constants[146] and a drift opposite to its facing.
            this.closed = constants[4] != 0;
            this.hp = constants[1];
            this.state = constants[4];
            this.delay = constants[146];
            // The sign of timer is opposite to facing. Shifting left by constants[5] multiplies
            // its size by two to that power.
            this.timer = - this.facing << constants[5];
            this.hold = constants[1];
        }
    }

    // Picks the hit frame for the sprite and pushes the entity back while the cooldown runs.
    private void updateKnockback() {
        // While the clock is paused there is no frame change and no push, and the cooldown is not
        // decremented either.
        if (CodeTables.isZero(Clock.paused ? 1 : 0)) {
            int frame;
            // Alive creatures pick a hit frame from the tile's duration value, with constants[11]
            // for durations not listed. Non-alive creatures take constants[5].
            if (CodeTables.isNonZero(this.alive ? 1 : 0)) {
                if (CodeTables.isEqual(this.getTile().duration, constants[128])) {
                    frame = constants[10];
                    "".length();
                    if (null != null) {
                        return;
                    }
                } else if (CodeTables.isEqual(this.getTile().duration, constants[125])) {
                    frame = constants[10];
                    "".length();
                    if (((0xDD ^ 0xC2 ^ (0x5C ^ 0x11)) & (0x8B ^ 0xB8 ^ (0xCD ^ 0xAC) ^ -" ".length())) != 0) {
                        return;
                    }
                } else if (CodeTables.isEqual(this.getTile().duration, constants[107])) {
                    frame = constants[2];
                    "".length();
                    if (-" ".length() >= 0) {
                        return;
                    }
                } else if (CodeTables.isEqual(this.getTile().duration, constants[115])) {
                    frame = constants[13];
                    "".length();
                    if (null != null) {
                        return;
                    }
                } else {
                    frame = constants[11];
                    "".length();
                    if ((0xAC ^ 0xC4 ^ (0x36 ^ 0x5B)) == 0) {
                        return;
                    }
                }
            } else {
                frame = constants[5];
            }
            // The duration chain right below may replace this frame. That chain is tested whatever
            // the alive flag is.
            this.nextFrame = frame;
            // Durations constants[66] and constants[67], and each listed group, map to fixed
            // frames. In the innermost group, a duration that is not listed keeps the frame chosen
            // above.
            if (CodeTables.notEqual(this.getTile().duration, constants[66]) && CodeTables.notEqual(this.getTile().duration, constants[67])) {
                if (CodeTables.isEqual(this.getTile().duration, constants[111])) {
                    this.nextFrame = constants[14];
                    "".length();
                    if ((0xB8 ^ 0x8D ^ (0x4C ^ 0x7D)) > (45 + 19 - -68 + 8 ^ 51 + 11 - 5 + 79)) {
                        return;
                    }
                } else if (CodeTables.notEqual(this.getTile().duration, constants[142]) && CodeTables.notEqual(this.getTile().duration, constants[80])
                        && CodeTables.notEqual(this.getTile().duration, constants[143]) && CodeTables.notEqual(this.getTile().duration, constants[144])
                        && CodeTables.notEqual(this.getTile().duration, constants[145])) {
                    if (CodeTables.notEqual(this.getTile().duration, constants[55]) && CodeTables.notEqual(this.getTile().duration, constants[68]) && CodeTables.notEqual(this.getTile().duration, constants[58])
                            && CodeTables.notEqual(this.getTile().duration, constants[56]) && CodeTables.notEqual(this.getTile().duration, constants[69])) {
                        if (CodeTables.notEqual(this.getTile().duration, constants[78]) && CodeTables.notEqual(this.getTile().duration, constants[79])) {
                            if (CodeTables.notEqual(this.getTile().duration, constants[72]) && CodeTables.notEqual(this.getTile().duration, constants[71])
                                    && CodeTables.notEqual(this.getTile().duration, constants[74]) && CodeTables.notEqual(this.getTile().duration, constants[59])) {
                                if (CodeTables.isEqual(this.getTile().duration, constants[89])) {
                                    this.nextFrame = constants[11];
                                    "".length();
                                    if (" ".length() >= "   ".length()) {
                                        return;
                                    }
                                } else if (CodeTables.isEqual(this.getTile().duration, constants[73])) {
                                    this.nextFrame = constants[6];
                                    "".length();
                                    if (null != null) {
                                        return;
                                    }
                                } else if (CodeTables.isEqual(this.getTile().duration, constants[57])) {
                                    this.nextFrame = constants[8];
                                    "".length();
                                    if (((0xA ^ 0x66 ^ (0x20 ^ 0x67))
                                            & (88 + 133 - 110 + 27 ^ 144 + 136 - 196 + 77 ^ -" ".length()))
                                            == "   ".length()) {
                                        return;
                                    }
                                }
                            } else {
                                this.nextFrame = constants[2];
                                "".length();
                                if (null != null) {
                                    return;
                                }
                            }
                        } else {
                            this.nextFrame = constants[7];
                            "".length();
                            if (((0xAA ^ 0x80) & ~(0x36 ^ 0x1C)) != 0) {
                                return;
                            }
                        }
                    } else {
                        this.nextFrame = constants[9];
                        "".length();
                        if (((0x21 ^ 0x36 ^ "   ".length()) & (34 + 71 - 6 + 33 ^ 117 + 120 - 103 + 10 ^ -" ".length()))
                                != 0) {
                            return;
                        }
                    }
                } else {
                    this.nextFrame = constants[3];
                    "".length();
                    if (null != null) {
                        return;
                    }
                }
            } else {
                this.nextFrame = constants[3];
            }
            // cooldown drops by constants[4] on every unpaused call. The push only happens while
            // the result stays positive.
            this.cooldown -= constants[4];
            // Only sprites with a nonzero originX are pushed, and only while posX lies strictly
            // inside the patrol band. A creature at or beyond the band edge stays where it is
            // while the cooldown runs down.
            if (CodeTables.isPositive(this.cooldown)) {
                if (CodeTables.isNonZero(entries[this.kind].originX)) {
                    // backing is read here without a null check, so it must still be set whenever
                    // cooldown is positive. The push is opposite to backing.direction and doubled
                    // by the left shift of constants[4] bits.
                    int knockback = -this.backing.direction << constants[4];
                    if (CodeTables.isGreater(this.posX, this.goalX - entries[this.kind].type) && CodeTables.lessThan(this.posX, this.goalX + entries[this.kind].type)) {
                        // Returning here skips the expiry branch. Expiry runs on a later call,
                        // once cooldown drops to zero or below.
                        this.posX -= knockback;
                        return;
                    }
                }
            } else {
                // && binds tighter than ||, so this reads as (backing set and closed) or hp
                // zero. With no backing the drift comes from facing, as in reset().
                if (CodeTables.isNotNull(this.backing) && !CodeTables.isZero(this.closed ? 1 : 0) || !CodeTables.isNonZero(this.hp)) {
                    // Same outcome as reset(): state constants[4], delay constants[146], hold
                    // cleared, and a drift taken from backing or from facing.
                    this.state = constants[4];
                    // With a backing player, the drift follows backing.direction shifted by
                    // constants[3] bits. Without one, it uses the reset() rule based on facing.
                    this.timer = CodeTables.isNotNull(this.backing) ? this.backing.direction << constants[3] : -this.facing << constants[5];
                    this.delay = constants[146];
                    this.hold = constants[1];
                } else {
                    // Otherwise the creature recovers into state constants[6], facing away from
                    // the backing player's direction.
                    this.state = constants[6];
                    if (CodeTables.isNotNull(this.backing)) {
                        this.facing = -this.backing.direction;
                        // Within constants[25] of backing horizontally the entity takes mode
                        // constants[5] instead of constants[6].
                        if (CodeTables.lessThan(Trig.abs(this.posX - this.backing.x), constants[25])) {
                            this.state = constants[5];
                        }
                    }
                    // hold, timer and delay get the same cleared value, and cooldown is zeroed, so
                    // the recovered state starts without leftover motion.
                    int cleared = constants[1];
                    this.hold = cleared;
                    this.timer = cleared;
                    this.delay = cleared;
                    this.cooldown = constants[1];
                    "".length();
                    if ((0x88 ^ 0x8C) < ((0x91 ^ 0xB1) & ~(0x16 ^ 0x36))) {
                        return;
                    }
                }
                // The backing player is dropped on both outcomes, so the null checks afterward
                // treat the creature as having no backing player.
                this.backing = null;
            }
        }
    }

    /**
     * Builds a creature at (posX, posY) and records that point as its home in goalX and baseY.
     * Requires entries[kind] to be non-null. A kind with no images yet gets a new array and an
     * image load request through Dispatcher.
     */
    public CodeTables(short id, boolean friendly, boolean active2, boolean flipped, boolean grounded, boolean active3, int kind, int tick, int hp, int width, int maxHp, short posX, short posY, byte state, byte icon, boolean alive, boolean removable) {
        // These set the same values as the field initializers, so the defaults are fixed before
        // the arguments are copied in.
        this.facing = constants[4];
        this.bound = constants[4];
        // bitsPending starts at zero, so draw()'s timed stages and the update case 1 timeout
        // measure from that zero value until reset() stamps a real time.
        this.bitsPending = 0L;
        this.frameIndex = constants[1];
        this.active = constants[4] != 0;
        this.closed = constants[1] != 0;
        // animFrame starts at constants[54]; draw() adds a bob only once the index is
        // non-negative.
        this.animFrame = (byte)constants[54];
        this.friendly = friendly;
        this.active2 = active2;
        this.flipped = flipped;
        this.grounded = grounded;
        this.active3 = active3;
        this.tick = tick;
        this.id = id;
        this.kind = kind;
        this.hp = hp;
        // width is narrowed to short, so int arguments beyond that range wrap.
        this.width = (short)width;
        this.posX = posX;
        this.goalX = posX;
        this.posY = posY;
        this.baseY = posY;
        // The five listed kinds ignore the state argument and always start in mode constants[8].
        // canMove relies on this when it tests those kinds against constants[8].
        if (CodeTables.notEqual(kind, constants[55]) && CodeTables.notEqual(kind, constants[56]) && CodeTables.notEqual(kind, constants[57]) && CodeTables.notEqual(kind, constants[58]) && CodeTables.notEqual(kind, constants[59])) {
            this.state = state;
            "".length();
            if (null != null) {
                throw null;
            }
        } else {
            this.state = constants[8];
        }
        this.maxHp = maxHp;
        this.icon = icon;
        this.alive = alive;
        // Kind constants[59] gets a helper placed constants[60] above its home point. The helper
        // is registered in entities and pointed back at this creature through
        // OutOfBoundsCheck.target.
        if (CodeTables.isEqual(kind, constants[59])) {
            hud = new OutOfBoundsCheck(this.goalX, this.baseY - constants[60]);
            CodeTables.entities.addElement(hud);
            OutOfBoundsCheck.target = this;
        }
        // images is shared by every entity of the same kind because entries is static. It is
        // created once with length constants[1] and then handed to loadImages.
        if (CodeTables.isNull(entries[kind].images)) {
            entries[kind].images = new Image[constants[1]];
            Dispatcher.getInstance().loadImages(kind);
        }
        // Rerolled on every construction and shared by all creatures; update case 2 reads it.
        cooldownMs = Trig.randomInRange(constants[61], constants[62]);
        this.removable = removable;
    }

    /**
     * Only entities with positive hp can be woken. The rest keep their cooldown and mode.
     */
    public final void wake() {
        // Gives the creature a cooldown of constants[2] and puts it in state constants[9]. A
        // creature with zero or negative hp is left unchanged.
        if (CodeTables.isPositive(this.hp)) {
            this.cooldown = constants[2];
            this.state = constants[9];
        }
    }

    // Moves the entity according to its sprite's movement type and picks the next frame.
    private void move() {
        // Any exception ends the update silently and keeps whatever fields were already changed.
        // An example is an index past palette or images.
        try {
            // A paused clock skips all movement, including the closed handling below.
            if (CodeTables.isNonZero(Clock.paused ? 1 : 0)) {
                return;
            }
            // A closed entity is put into the same state that updateKnockback sets when its
            // cooldown expires while closed; with no backing, the one reset() gives it.
            if (CodeTables.isNonZero(this.closed ? 1 : 0)) {
                this.state = constants[4];
                this.timer = CodeTables.isNotNull(this.backing) ? this.backing.direction << constants[3] : -this.facing << constants[5];
                this.delay = constants[146];
                this.hold = constants[1];
            }
            // Grounded creatures stop here, after the closed handling, so in this call they
            // neither move nor change frame.
            if (!CodeTables.isZero(this.grounded ? 1 : 0)) {
                return;
            }
            // With active2 or active3 set, the movement switch is skipped and the frame is parked
            // at constants[1] at the bottom of the method.
            if (CodeTables.isZero(this.active2 ? 1 : 0) && CodeTables.isZero(this.active3 ? 1 : 0)) {
                // originX selects the movement pattern. 0 stands still, 1 to 3 walk horizontally,
                // 4 adds a vertical bob, and 5 adds a bob that can land on solid ground. Other
                // values leave position and frame unchanged.
                switch (entries[this.kind].originX) {
                    case 0: {
                        // Kind constants[68] also switches to state constants[10] while standing.
                        if (CodeTables.isEqual(this.kind, constants[68])) {
                            this.state = constants[10];
                        }
                        this.nextFrame = constants[1];
                        return;
                    }
                    case 1: 
                    case 2: 
                    case 3: {
                        // step is the speed per tick, taken from originY and then adjusted below
                        // by tick parity or by id.
                        byte step = entries[this.kind].originY;
                        // With this step value the entity skips its move on ticks where
                        // Clock.frameCount % constants[5] equals constants[4].
                        if (CodeTables.isEqual(entries[this.kind].originY, constants[4])) {
                            if (CodeTables.isEqual(Clock.frameCount % constants[5], constants[4])) {
                                return;
                            }
                        } else if (CodeTables.isGreater(step, constants[5])) {
                            // Larger steps get a per-entity offset from id, so entities
                            // of the same kind spread apart. The compound assignment narrows back
                            // to byte without a cast.
                            step += this.id % constants[5];
                            "".length();
                            if ((0x36 ^ 0x32) == 0) {
                                return;
                            }
                        } else if (CodeTables.isEqual(Clock.frameCount % constants[5], constants[4])) {
                            // Smaller steps other than constants[4] lose constants[4] on alternate
                            // ticks. Their average speed therefore lies between step minus
                            // constants[4] and step.
                            step -= constants[4];
                        }
                        // facing supplies the sign, so the same step moves the creature left or
                        // right.
                        this.posX += step * this.facing;
                        // This random roll occasionally switches state and stamps lastHitTime in
                        // the middle of a patrol.
                        if (CodeTables.isEqual(Trig.randomInRange(constants[1], entries[this.kind].type), entries[this.kind].type / constants[3])) {
                            this.state = constants[5];
                            this.lastHitTime = System.currentTimeMillis();
                        }
                        // The patrol range is goalX ± type. Crossing either edge flips facing, and
                        // only kinds constants[55] and constants[58] also change state and reset
                        // delay.
                        if (CodeTables.isGreater(this.posX, this.goalX + entries[this.kind].type)) {
                            this.facing = constants[54];
                            if (!CodeTables.notEqual(this.kind, constants[55]) || CodeTables.isEqual(this.kind, constants[58])) {
                                this.state = constants[10];
                                this.delay = constants[1];
                                "".length();
                                if (((0x73 ^ 0x64) & ~(0x4E ^ 0x59)) != 0) {
                                    return;
                                }
                            }
                        } else if (CodeTables.lessThan(this.posX, this.goalX - entries[this.kind].type)) {
                            this.facing = constants[4];
                            if (!CodeTables.notEqual(this.kind, constants[55]) || CodeTables.isEqual(this.kind, constants[58])) {
                                this.state = constants[10];
                                this.delay = constants[1];
                            }
                        }
                        // Non-alive entities below kind constants[55] toggle between two frames
                        // by tick, and the remaining kinds read the tick-based table. Alive
                        // entities take palette[frameIndex] instead.
                        if (CodeTables.isZero(this.alive ? 1 : 0)) {
                            if (CodeTables.lessThan(this.kind, constants[55])) {
                                int frame = CodeTables.isGreater(Clock.frameCount % constants[2], constants[4]) != false ? constants[1] : constants[4];
                                this.nextFrame = frame;
                                return;
                            }
                            this.nextFrame = this.readTable(Clock.frameCount);
                            return;
                        }
                        this.nextFrame = entries[this.kind].palette[this.frameIndex];
                        return;
                    }
                    case 4: {
                        // Pattern 4's speed is originY plus an id-based offset, cast back to byte.
                        byte step = (byte)(entries[this.kind].originY + this.id % constants[5]);
                        this.posX += step * this.facing;
                        // The bob moves only on ticks where frameCount % constants[11] is greater
                        // than constants[5]. The four kinds that draw() bobs itself are excluded.
                        // Those ticks also reset animFrame to constants[54].
                        if (CodeTables.isGreater(Clock.frameCount % constants[11], constants[5]) && CodeTables.notEqual(this.kind, constants[147]) && CodeTables.notEqual(this.kind, constants[148]) && CodeTables.notEqual(this.kind, constants[149]) && CodeTables.notEqual(this.kind, constants[150])) {
                            this.animFrame = (byte)constants[54];
                            // posY moves by step times bound, so the vertical speed matches the
                            // horizontal one.
                            this.posY += step * this.bound;
                        }
                        if (CodeTables.isGreater(this.posX, this.goalX + entries[this.kind].type)) {
                            this.facing = constants[54];
                            // Only kinds constants[56] and constants[57] switch state at the band
                            // edge, but delay is reset for every kind.
                            if (!CodeTables.notEqual(this.kind, constants[56]) || CodeTables.isEqual(this.kind, constants[57])) {
                                this.state = constants[10];
                            }
                            this.delay = constants[1];
                            "".length();
                            if (-(0x79 ^ 0x7D) >= 0) {
                                return;
                            }
                        } else if (CodeTables.lessThan(this.posX, this.goalX - entries[this.kind].type)) {
                            this.facing = constants[4];
                            if (!CodeTables.notEqual(this.kind, constants[56]) || CodeTables.isEqual(this.kind, constants[57])) {
                                this.state = constants[10];
                            }
                            this.delay = constants[1];
                        }
                        // The vertical band runs from baseY + constants[25] down to baseY -
                        // (constants[21] + ticks % constants[11]). The upper limit therefore
                        // shifts from tick to tick.
                        if (CodeTables.isGreater(this.posY, this.baseY + constants[25])) {
                            this.bound = constants[54];
                            "".length();
                            if (((0x1C ^ 0x5D ^ (0xE7 ^ 0x9B)) & (0x7A ^ 0x70 ^ (0x17 ^ 0x20) ^ -" ".length())) > 0) {
                                return;
                            }
                        } else if (CodeTables.lessThan(this.posY, this.baseY - (constants[21] + Clock.frameCount % constants[11]))) {
                            this.bound = constants[4];
                        }
                        if (CodeTables.isZero(this.alive ? 1 : 0)) {
                            if (CodeTables.lessThan(this.kind, constants[55])) {
                                int frame = CodeTables.isGreater(Clock.frameCount % constants[2], constants[4]) != false ? constants[1] : constants[4];
                                this.nextFrame = frame;
                                return;
                            }
                            this.nextFrame = this.readTable(Clock.frameCount);
                            return;
                        }
                        this.nextFrame = entries[this.kind].palette[this.frameIndex];
                        return;
                    }
                    case 5: {
                        // Same speed rule as pattern 4: originY plus id % constants[5], narrowed
                        // to byte.
                        byte step = (byte)(entries[this.kind].originY + this.id % constants[5]);
                        this.posX += step * this.facing;
                        // The vertical step adds tick- and id-dependent jitter on top of
                        // the horizontal step.
                        byte verticalStep = (byte)(step + (Clock.frameCount + this.id) % constants[5]);
                        if (CodeTables.isGreater(Clock.frameCount % constants[11], constants[5])) {
                            this.posY += verticalStep * this.bound;
                        }
                        if (CodeTables.isGreater(this.posX, this.goalX + entries[this.kind].type)) {
                            this.facing = constants[54];
                            // Here, kinds other than constants[56] and constants[57] switch to
                            // state constants[5]; those two switch to constants[10].
                            if (CodeTables.notEqual(this.kind, constants[56]) && CodeTables.notEqual(this.kind, constants[57])) {
                                this.state = constants[5];
                                "".length();
                                if ("  ".length() == -" ".length()) return;
                            } else {
                                this.state = constants[10];
                            }
                            this.delay = constants[1];
                            "".length();
                            if (((0x1A ^ 0x34) & ~(0x76 ^ 0x58)) != 0) return;
                        } else if (CodeTables.lessThan(this.posX, this.goalX - entries[this.kind].type)) {
                            this.facing = constants[4];
                            if (CodeTables.notEqual(this.kind, constants[56]) && CodeTables.notEqual(this.kind, constants[57])) {
                                this.state = constants[5];
                                "".length();
                                if ("   ".length() <= " ".length()) return;
                            } else {
                                this.state = constants[10];
                            }
                            this.delay = constants[1];
                        }
                        if (CodeTables.isGreater(this.posY, this.baseY + constants[25])) {
                            this.bound = constants[54];
                            "".length();
                            if (" ".length() > "   ".length()) return;
                        } else if (CodeTables.lessThan(this.posY, this.baseY - (constants[21] + Clock.frameCount % constants[11]))) {
                            this.bound = constants[4];
                        }
                        // Touching solid ground always turns the bob back. On some ticks the
                        // entity is also snapped to the surface and switches to mode
                        // constants[2].
                        if (CodeTables.isNonZero(Config.isSolid(this.posX, this.posY, constants[5]) ? 1 : 0)) {
                            if (CodeTables.isGreater(Clock.frameCount % constants[11], constants[6])) {
                                this.posY = Config.surfaceY(this.posY);
                                this.state = constants[2];
                                this.delay = constants[1];
                            }
                            this.bound = constants[54];
                        }
                        if (CodeTables.isZero(this.alive ? 1 : 0)) {
                            if (CodeTables.lessThan(this.kind, constants[55])) {
                                // This alternation uses constants[3] where patterns 1 to 4 use
                                // constants[1].
                                int frame = CodeTables.isGreater(Clock.frameCount % constants[2], constants[4]) != false ? constants[3] : constants[4];
                                this.nextFrame = frame;
                                return;
                            }
                            this.nextFrame = this.readTable(Clock.frameCount);
                            return;
                        }
                        this.nextFrame = entries[this.kind].palette[this.frameIndex];
                        return;
                    }
                    // Patterns that are not listed return without touching position or frame.
                    default:
                        return;
                }
            }
            // Reached only when active2 or active3 is set, since every case of the switch returns.
            this.nextFrame = constants[1];
            return;
        }
        catch (Exception exception) {
            return;
        }
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }

    /**
     * Only tick values above constants[4] can map to slot constants[168] or constants[169].
     * Everything else gets constants[170].
     */
    public final int getSlot() {
        if (CodeTables.isGreater(this.tick, constants[4])) {
            if (CodeTables.isEqual(this.tick, constants[5])) {
                return constants[168];
            }
            if (CodeTables.isEqual(this.tick, constants[3])) {
                return constants[169];
            }
        }
        return constants[170];
    }


    private int pickLookup(int frame) {
    // A negative frame leaves a negative remainder, which matches no case and falls through to the
    // default below.
    int index = frame % constants[6];
    // Kinds constants[71] and constants[89] share one sequence; [89] adds a fifth case. Kinds
    // constants[55] and [58] share another, and [56] and [57] a third that differs from it only at
    // index 0.
    if (isEqual(this.kind, constants[71])) {
          switch(index) {
          case 0:
             return constants[6];
          case 1:
             return constants[7];
          case 2:
             return constants[9];
          case 3:
             return constants[8];
          }
       } else if (isEqual(this.kind, constants[55])) {
          switch(index) {
          case 0:
             return constants[4];
          case 1:
             return constants[5];
          case 2:
             return constants[3];
          case 3:
             return constants[2];
          case 4:
             return constants[6];
          }
       } else if (isEqual(this.kind, constants[56])) {
          switch(index) {
          case 0:
             return constants[1];
          case 1:
             return constants[5];
          case 2:
             return constants[3];
          case 3:
             return constants[2];
          case 4:
             return constants[6];
          }
       } else if (isEqual(this.kind, constants[57])) {
          switch(index) {
          case 0:
             return constants[1];
          case 1:
             return constants[5];
          case 2:
             return constants[3];
          case 3:
             return constants[2];
          case 4:
             return constants[6];
          }
       } else if (isEqual(this.kind, constants[68])) {
          switch(index) {
          case 0:
             return constants[5];
          case 1:
             return constants[3];
          case 2:
             return constants[2];
          case 3:
             return constants[6];
          case 4:
             return constants[7];
          }
       } else if (isEqual(this.kind, constants[58])) {
          switch(index) {
          case 0:
             return constants[4];
          case 1:
             return constants[5];
          case 2:
             return constants[3];
          case 3:
             return constants[2];
          case 4:
             return constants[6];
          }
       } else if (isEqual(this.kind, constants[89])) {
          switch(index) {
          case 0:
             return constants[6];
          case 1:
             return constants[7];
          case 2:
             return constants[9];
          case 3:
             return constants[8];
          case 4:
             return constants[10];
          }
       }

       // Any kind that is not listed, and any index past a kind's cases, returns constants[1].
       return constants[1];
    }

   /**
    * Switches the creature to attacking bounds instead of context. animSet constants[4] makes
    * update case 3 aim at bounds, and state constants[3] starts that case.
    */
   public final void attach(LabeledPoint bounds) {
      this.bounds = bounds;
      // delay and timer both restart from constants[1] whenever new bounds are attached.
      this.delay = constants[1];
      this.timer = constants[1];
      this.state = constants[3];
      this.animSet = constants[4];
   }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private int readTable(int frame) {
        // The row is picked by kind minus constants[55] before the exclusion test, so even the
        // excluded kinds need a row in primaryTables or this throws. A negative frame gives a
        // negative index, and an empty row throws on the modulo.
        int index = frame % primaryTables[this.kind - constants[55]].length;
        // Kinds in this exclusion list always get constants[1] instead of a table entry.
        return notEqual(this.kind, constants[120]) && notEqual(this.kind, constants[122]) && notEqual(this.kind, constants[123]) && notEqual(this.kind, constants[124]) && notEqual(this.kind, constants[125]) && notEqual(this.kind, constants[128]) ? primaryTables[this.kind - constants[55]][index] : constants[1];
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    public final void reportStatus() {
    // Spawns one following effect chosen by kind. Kinds matched by no branch spawn nothing. Most
    // branches attach the effect to Player.getInstance(), and the last three attach it to context.
    if (isEqual(this.kind, constants[100])) {
          EffectSprite.spawnFollowing(constants[132], Player.getInstance(), constants[4]);
       } else if (isEqual(this.kind, constants[98])) {
          EffectSprite.spawnFollowing(constants[99], Player.getInstance(), constants[4]);
       } else if (isEqual(this.kind, constants[104])) {
          EffectSprite.spawnFollowing(constants[106], Player.getInstance(), constants[4]);
       } else if (isEqual(this.kind, constants[107])) {
          EffectSprite.spawnFollowing(constants[108], Player.getInstance(), constants[4]);
       } else if (notEqual(this.kind, constants[109]) && notEqual(this.kind, constants[110])) {
          // Kinds constants[111] to constants[114] share effect constants[139] across two
          // branches.
          if (!notEqual(this.kind, constants[111]) || isEqual(this.kind, constants[112])) {
             EffectSprite.spawnFollowing(constants[139], Player.getInstance(), constants[4]);
          } else if (!notEqual(this.kind, constants[113]) || isEqual(this.kind, constants[114])) {
             EffectSprite.spawnFollowing(constants[139], Player.getInstance(), constants[4]);
          } else if (isEqual(this.kind, constants[115])) {
             EffectSprite.spawnFollowing(constants[134], Player.getInstance(), constants[4]);
          } else if (!notEqual(this.kind, constants[117]) || isEqual(this.kind, constants[118])) {
             // From this branch on, the effect follows the stored context player rather than
             // Player.getInstance().
             EffectSprite.spawnFollowing(constants[138], this.context, constants[4]);
          } else if (isEqual(this.kind, constants[92])) {
             EffectSprite.spawnFollowing(constants[172], this.context, constants[4]);
          } else if (isEqual(this.kind, constants[93])) {
             EffectSprite.spawnFollowing(constants[173], this.context, constants[4]);
          }
       } else {
          // Kinds constants[109] and constants[110] end up here and are the only ones spawned
          // with constants[5] instead of constants[4].
          EffectSprite.spawnFollowing(constants[140], Player.getInstance(), constants[5]);
       }
    }

    private static boolean isAtMost(int n, int n2) {
        return n <= n2;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean isNegative(int n) {
    return n < 0;
   }


    /**
     * updateState prefers lastHit over carrier. moveTowardTarget follows it until the player is
     * reached or the player's state ends the follow.
     */
    public final void setTarget(final Player target) {
        this.lastHit = target;
    }

    // Advances the creature's state machine by one tick.
    public final void update() {
        // Nothing happens unless the sprite entry and its images exist, the current frame can be
        // drawn or the creature is alive, and state is nonzero.
        if (entries[this.kind] != null && entries[this.kind].images != null
                && (this.alive || this.nextFrame < entries[this.kind].images.length
                        && entries[this.kind].images[this.nextFrame] != null)
                && this.state != 0) {
            // Three kinds with no context are parked in state numbers[8].
            if (this.context == null && (this.kind == numbers[55] || this.kind == numbers[56] || this.kind == numbers[57])) {
                this.state = numbers[8];
            }
            if (this.controller != null || entries[this.kind].type == 0) {
                // A pending hit is delivered once. If the creature is active and not in state
                // numbers[3], context.receiveAttack is called, context is cleared, and active is
                // switched off.
                if (this.state != numbers[3] && this.active) {
                    if (this.context != null) {
                        this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                        this.context = null;
                    }
                    this.active = (numbers[1] != 0);
                }
                // This runs before the switch, so a creature with no bits left switches to mode
                // numbers[4] in the same tick, unless id equals numbers[54].
                if (this.hp <= 0 && this.id != numbers[54]) {
                    this.state = numbers[4];
                }
                // Each case handles one mode. After the switch, moveTowardTarget and removal run
                // for every state, except when case 1 returns early at the level exit.
                switch (this.state) {
                    case 1: {
                        // Case 1 is the fall after a knockdown, and all status flags are cleared
                        // first.
                        this.friendly = (numbers[1] != 0);
                        this.active2 = (numbers[1] != 0);
                        this.flipped = (numbers[1] != 0);
                        this.grounded = (numbers[1] != 0);
                        this.active3 = (numbers[1] != 0);
                        // Kinds numbers[63] and numbers[64] skip the fall. They go to state
                        // numbers[1] once more than 1200 ms have passed since reset().
                        if (this.kind != numbers[63] && this.kind != numbers[64]) {
                            // delay grows by numbers[4] each tick and is added to posY, so the
                            // fall speeds up. Starting from delay zero, three ticks move posY by
                            // 1, 2 and 3 times numbers[4], six times in all.
                            this.delay += numbers[4];
                            this.posY += this.delay;
                            // The player's stage picks the drift rule. If there is no player,
                            // Player.getInstance() is used instead. If a player exists but has no
                            // stage, the drift is not adjusted at all.
                            if (CodeTables.player != null) {
                                if (CodeTables.player != null) {
                                    // Above level numbers[65], every numbers[10]-th tick the drift
                                    // speeds up by numbers[6] in its current direction. Otherwise,
                                    // every numbers[5]-th tick it slows by numbers[4]. A timer
                                    // between numbers[54] and numbers[4] inclusive is left as it
                                    // is.
                                    if (CodeTables.player.level > numbers[65]) {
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
                            else if (Player.getInstance() != null && Player.getInstance() != null) {
                                if (Player.getInstance().level > numbers[65]) {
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
                            // The drift is applied after any adjustment, so a change takes effect
                            // on the same tick.
                            this.posX += this.timer;
                            int nextFrame;
                            // The falling frame is chosen by kind group. Kinds not in any group
                            // fall back to numbers[11] if alive and numbers[5] if not.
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
                            // The level box is Config's bottom, left and right, each multiplied by
                            // numbers[25]. Only the bottom limits Y, so a creature above the top
                            // still counts as inside.
                            if (this.posY <= Config.bottom * numbers[25] && this.posX >= Config.left * numbers[25]
                                    && this.posX <= Config.right * numbers[25]) {
                                // bounce off walls flagged in the tile map
                                if (this.hold == 0 && (Config.flagsAt(this.posX, this.posY) & numbers[5]) == numbers[5]) {
                                    int bounced;
                                    // A fall faster than numbers[2] becomes the upward speed
                                    // numbers[90]. A slower fall is simply reversed.
                                    if (this.delay > numbers[2]) {
                                        bounced = numbers[90];
                                    }
                                    else {
                                        bounced = -this.delay;
                                    }
                                    this.delay = bounced;
                                    // hold blocks further bounces for numbers[17] ticks, so a
                                    // creature still touching the same wall does not bounce back
                                    // and forth.
                                    this.hold = numbers[17];
                                }
                                if (this.hold > 0) {
                                    this.hold -= numbers[4];
                                }
                                // Inside the level the creature keeps falling in this state. The
                                // reset path below runs only once it leaves the box.
                                break;
                            }
                            // left the level: reset to the idle state
                            this.delay = numbers[1];
                            this.timer = numbers[1];
                            // Both axes are set to numbers[1], and the creature goes idle in state
                            // numbers[1] with its cooldown cleared.
                            this.posX = this.posY = numbers[1];
                            // The HP is refilled from the current tile when the creature is
                            // reset.
                            this.hp = this.getTile().frameIndex;
                            this.state = numbers[1];
                            // Kinds below numbers[55] have no idle row, so they take frame
                            // numbers[1]. Others pick from their secondaryTables row by frame count.
                            // For example, frameCount 10 with a row of length 4 selects column 2.
                            if (this.kind < numbers[55]) {
                                this.nextFrame = numbers[1];
                            }
                            else {
                                final int frame = Clock.frameCount % CodeTables.secondaryTables[this.kind - numbers[55]].length;
                                this.nextFrame = CodeTables.secondaryTables[this.kind - numbers[55]][frame];
                            }
                            this.cooldown = numbers[1];
                            return;
                        }
                        if (System.currentTimeMillis() - this.bitsPending > 1200L) {
                            this.state = numbers[1];
                        }
                        break;
                    }
                    case 2: {
                        // Case 2 is a pause whose length and frame depend on the originX pattern.
                        this.cooldown = numbers[1];
                        switch (entries[this.kind].originX) {
                            case 0:
                            case 1:
                            case 2:
                            case 3: {
                                // Kind numbers[56] is caught by the second group, so of the third
                                // group only numbers[55] gets numbers[7].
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
                                // threshold that varies with id, and at least
                                // cooldownMs milliseconds must have passed since lastHitTime.
                                // Java's remainder keeps the sign of the dividend, so a negative
                                // id lowers the threshold. Comparing the difference
                                // against zero avoids adding the two times on the other side of
                                // the comparison.
                                if (this.delay > numbers[11] + this.id % numbers[11] && System.currentTimeMillis() - (this.lastHitTime + CodeTables.cooldownMs) >= 0L) {
                                    this.state = numbers[6];
                                }
                                if (this.alive) {
                                    // Alive creatures alternate between two frames by frame count
                                    // modulo numbers[91], overriding the frame chosen above.
                                    this.nextFrame = ((Clock.frameCount % numbers[91] > numbers[4]) ? numbers[1] : numbers[4]);
                                }
                                break;
                            }
                            case 4:
                            case 5: {
                                // Patterns 4 and 5 choose the frame as move() does: a two-frame
                                // toggle below numbers[55], readTable for other non-alive kinds,
                                // and palette for alive ones.
                                if (!this.alive) {
                                    if (this.kind < numbers[55]) {
                                        this.nextFrame = ((Clock.frameCount % numbers[2] > numbers[4]) ? numbers[1] : numbers[4]);
                                    }
                                    else {
                                        this.nextFrame = this.readTable(Clock.frameCount);
                                    }
                                }
                                else {
                                    this.nextFrame = entries[this.kind].palette[this.frameIndex];
                                }
                                this.delay += numbers[4];
                                // The exit threshold here depends only on id modulo
                                // numbers[3], so it ignores the recovery delay.
                                if (this.delay > this.id % numbers[3]) {
                                    this.state = numbers[6];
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
                        // With a carrier or lastHit set, this case hands the tick to updateState.
                        // Otherwise, the sign of code selects the attack path or the direct-effect
                        // path.
                        if (this.carrier == null && this.lastHit == null) {
                            int targetX;
                            if (this.code < 0) {
                                int nextFrame;
                                // Frame while attacking, chosen by kind; it may be replaced below
                                // by strike frames or animation.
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
                                    if (entries[this.kind].originX == numbers[6]) {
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
                                    // animSet picks the target: zero for context and numbers[4]
                                    // for bounds. Any other value leaves the target at numbers[1]
                                    // on both axes.
                                    if (this.animSet == 0) {
                                        targetX = this.context.x;
                                        targetY = this.context.y;
                                    }
                                    else if (this.animSet == numbers[4]) {
                                        targetX = this.bounds.x;
                                        targetY = this.bounds.y;
                                    }
                                    // Close to the target horizontally, or for standing sprites,
                                    // the frame switches to the kind's strike frame.
                                    if (Trig.abs(targetX - this.posX) < numbers[25] || Trig.abs(targetX - this.posX) < numbers[6] || entries[this.kind].originX == 0) {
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
                                    // Alive creatures near the target switch between image sets by
                                    // the length of images: numbers[1] when there are numbers[3]
                                    // images, numbers[3] otherwise.
                                    if (this.alive && (Trig.abs(targetX - this.posX) < numbers[49] || Trig.abs(targetX - this.posX) < numbers[11] || entries[this.kind].originX == 0)) {
                                        this.nextFrame = ((entries[this.kind].images.length == numbers[3]) ? numbers[1] : numbers[3]);
                                    }
                                    // Alive creatures animate. When far away on both axes they use
                                    // frameData row numbers[4], otherwise row numbers[1]. Either
                                    // row restarts from numbers[1] at its end.
                                    if (this.alive) {
                                        this.frameIndex += numbers[4];
                                        if (Trig.abs(targetX - this.posX) >= numbers[49] && Trig.abs(targetY - this.posY) >= numbers[11]) {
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
                                    // Landing on one of three strike frames ends the approach
                                    // phase on this tick.
                                    if (this.nextFrame == numbers[3] || this.nextFrame == numbers[7] || this.nextFrame == numbers[9]) {
                                        this.delay = numbers[4];
                                    }
                                    if (entries[this.kind].originX != 0 && !this.active2 && this.grounded && this.active3) {
                                        this.posX += (targetX - this.posX) / numbers[3];
                                    }
                                    if (this.posX > this.goalX + entries[this.kind].type) {
                                        this.delay = numbers[4];
                                    }
                                    if (this.posX < this.goalX - entries[this.kind].type) {
                                        this.delay = numbers[4];
                                    }
                                    // Pattern numbers[2] and numbers[6] sprites also close a
                                    // 1/numbers[21] share of the vertical gap each tick.
                                    if ((entries[this.kind].originX == numbers[2] || entries[this.kind].originX == numbers[6]) && !this.active2) {
                                        this.posY += (targetY - this.posY) / numbers[21];
                                    }
                                    // timer counts approach ticks. Once it exceeds numbers[13],
                                    // the attack below fires.
                                    this.timer += numbers[4];
                                    // The attack fires when any of these holds: alive and close on
                                    // both axes; very close on both axes; timer past numbers[13];
                                    // the return flag already set; or the strike frame of a
                                    // duration numbers[92] or numbers[93] row. && binds tighter
                                    // than ||.
                                    if (this.alive && Trig.abs(targetX - this.posX) < numbers[49] && Trig.abs(targetY - this.posY) < numbers[16]
                                            || Trig.abs(targetX - this.posX) < numbers[13] && Trig.abs(targetY - this.posY) < numbers[13]
                                            || this.timer > numbers[13] || this.delay == numbers[4]
                                            || entries != null && entries[this.kind].frameData != null
                                            && this.frameIndex == entries[this.kind].frameData[numbers[1]].length - numbers[5]
                                            && (this.getTile().duration == numbers[92] || this.getTile().duration == numbers[93])) {
                                        // The return phase starts as the attack is made, so each
                                        // approach attacks once before the creature heads home.
                                        this.delay = numbers[4];
                                        if (this.animSet == 0) {
                                            if (this.alive && Trig.abs(targetX - this.posX) < numbers[49] && Trig.abs(targetY - this.posY) < numbers[16]) {
                                                // close range: strike the target directly
                                                this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                this.active = (numbers[1] != 0);
                                                // The tile's duration picks the melee effects.
                                                // Several branches start the screen shake only when
                                                // context is the local player.
                                                if (this.getTile().duration == numbers[67]) {
                                                    if (this.context.x > this.posX) {
                                                        EffectSprite.spawnSprite(numbers[94], this.posX, this.posY, numbers[4]);
                                                    }
                                                    else {
                                                        EffectSprite.spawnWithStep(numbers[94], this.posX, this.posY, numbers[4], (byte)numbers[54]);
                                                    }
                                                }
                                                else if (this.getTile().duration == numbers[66]) {
                                                    if (this.context.x > this.posX) {
                                                        EffectSprite.spawnSprite(numbers[95], this.posX, this.posY, numbers[4]);
                                                    }
                                                    else {
                                                        EffectSprite.spawnWithStep(numbers[95], this.posX, this.posY, numbers[4], (byte)numbers[54]);
                                                    }
                                                }
                                                else if (this.getTile().duration == numbers[96]) {
                                                    EffectSprite.spawnFollowing(numbers[97], this.context, numbers[3]);
                                                }
                                                else if (this.getTile().duration == numbers[98]) {
                                                    // shakeTime is reset even when another player is
                                                    // hit, while shakeActive is set only for the local
                                                    // player.
                                                    if (this.context == Player.getInstance()) {
                                                        World.shakeActive = numbers[4];
                                                    }
                                                    World.shakeTime = numbers[1];
                                                    EffectSprite.spawnSprite(numbers[99], this.context.x, this.baseY + Config.groundOffset, numbers[5]);
                                                    EffectSprite.spawnSprite(numbers[99], this.context.x - numbers[41], this.baseY + Config.groundOffset, numbers[5]);
                                                    EffectSprite.spawnSprite(numbers[99], this.context.x + numbers[41], this.baseY + Config.groundOffset, numbers[5]);
                                                }
                                                else if (this.getTile().duration == numbers[100]) {
                                                    if (this.context == Player.getInstance()) {
                                                        World.shakeActive = numbers[4];
                                                        World.shakeTime = numbers[1];
                                                    }
                                                    if (this.context.x > this.posX) {
                                                        EffectSprite.spawnSprite(numbers[101], this.posX, this.posY - this.height / numbers[5] + numbers[6], numbers[4]);
                                                    }
                                                    else {
                                                        EffectSprite.spawnSprite(numbers[102], this.posX, this.posY - this.height / numbers[5] + numbers[6], numbers[4]);
                                                    }
                                                    EffectSprite.spawnSprite(numbers[103], this.context.x, this.context.y - this.context.height / numbers[5], numbers[5]);
                                                    EffectSprite.spawnSprite(numbers[103], this.context.x - numbers[41], this.context.y - this.context.height / numbers[5], numbers[5]);
                                                    EffectSprite.spawnSprite(numbers[103], this.context.x + numbers[41], this.context.y - this.context.height / numbers[5], numbers[5]);
                                                }
                                                else if (this.getTile().duration == numbers[104]) {
                                                    if (this.context.x > this.posX) {
                                                        EffectSprite.spawnSprite(numbers[105], this.posX + this.index / numbers[5], this.posY - this.height / numbers[5] - numbers[6], numbers[4]);
                                                    }
                                                    else {
                                                        EffectSprite.spawnWithStep(numbers[105], this.posX - this.index / numbers[5], this.posY - this.height / numbers[5] - numbers[6], numbers[4], (byte)numbers[54]);
                                                    }
                                                    EffectSprite.spawnFollowing(numbers[106], this.context, numbers[5]);
                                                }
                                                else if (this.getTile().duration == numbers[107]) {
                                                    if (this.context == Player.getInstance()) {
                                                        World.shakeActive = numbers[4];
                                                        World.shakeTime = numbers[1];
                                                    }
                                                    EffectSprite.spawnFollowing(numbers[108], this.context, numbers[5]);
                                                }
                                                else if (this.getTile().duration != numbers[109] && this.getTile().duration != numbers[110]) {
                                                    if (this.getTile().duration != numbers[111] && this.getTile().duration != numbers[112]) {
                                                        if (this.getTile().duration != numbers[113] && this.getTile().duration != numbers[114]) {
                                                            if (this.getTile().duration == numbers[115]) {
                                                                if (this.context.x > this.posX) {
                                                                    EffectSprite.spawnSprite(numbers[116], this.posX + this.index / numbers[5], this.posY - numbers[6], numbers[4]);
                                                                }
                                                                else {
                                                                    EffectSprite.spawnWithStep(numbers[116], this.posX - this.index / numbers[5], this.posY - numbers[6], numbers[4], (byte)numbers[54]);
                                                                }
                                                                EffectSprite.spawnFollowing(numbers[108], this.context, numbers[4]);
                                                            }
                                                            else if (this.getTile().duration != numbers[117] && this.getTile().duration != numbers[118]) {
                                                                if (this.getTile().duration == numbers[93]) {
                                                                    if (this.context.x > this.posX) {
                                                                        EffectSprite.spawnSprite(numbers[119], this.posX + this.index / numbers[5], this.posY, numbers[4]);
                                                                    }
                                                                    else {
                                                                        EffectSprite.spawnWithStep(numbers[119], this.posX - this.index / numbers[5], this.posY, numbers[4], (byte)numbers[54]);
                                                                    }
                                                                }
                                                                else if (this.getTile().duration == numbers[92]) {
                                                                    if (this.context.x > this.posX) {
                                                                        EffectSprite.spawnSprite(numbers[95], this.posX + this.index / numbers[5], this.posY, numbers[4]);
                                                                    }
                                                                    else {
                                                                        EffectSprite.spawnWithStep(numbers[95], this.posX - this.index / numbers[5], this.posY, numbers[4], (byte)numbers[54]);
                                                                    }
                                                                }
                                                                else if (this.getTile().duration == numbers[120]) {
                                                                    if (this.context.x > this.posX) {
                                                                        EffectSprite.spawnSprite(numbers[121], this.posX + this.index / numbers[5], this.posY, numbers[4]);
                                                                    }
                                                                    else {
                                                                        EffectSprite.spawnWithStep(numbers[121], this.posX - this.index / numbers[5], this.posY, numbers[4], (byte)numbers[54]);
                                                                    }
                                                                }
                                                                else if (this.getTile().duration == numbers[122]) {
                                                                    if (this.context.x > this.posX) {
                                                                        EffectSprite.spawnSprite(numbers[113], this.posX + this.index / numbers[5], this.posY, numbers[4]);
                                                                    }
                                                                    else {
                                                                        EffectSprite.spawnWithStep(numbers[113], this.posX - this.index / numbers[5], this.posY, numbers[4], (byte)numbers[54]);
                                                                    }
                                                                }
                                                                else if (this.getTile().duration == numbers[123]) {
                                                                    if (this.context.x > this.posX) {
                                                                        EffectSprite.spawnSprite(numbers[94], this.posX + this.index / numbers[5], this.posY, numbers[4]);
                                                                    }
                                                                    else {
                                                                        EffectSprite.spawnWithStep(numbers[94], this.posX - this.index / numbers[5], this.posY, numbers[4], (byte)numbers[54]);
                                                                    }
                                                                }
                                                                else if (this.getTile().duration == numbers[124]) {
                                                                    if (this.context.x > this.posX) {
                                                                        EffectSprite.spawnSprite(numbers[113], this.posX + this.index / numbers[5], this.posY, numbers[4]);
                                                                    }
                                                                    else {
                                                                        EffectSprite.spawnWithStep(numbers[113], this.posX - this.index / numbers[5], this.posY, numbers[4], (byte)numbers[54]);
                                                                    }
                                                                }
                                                                else if (this.getTile().duration == numbers[125]) {
                                                                    if (this.context.x > this.posX) {
                                                                        EffectSprite.spawnSprite(numbers[126], this.posX + this.index / numbers[5], this.posY, numbers[4]);
                                                                        EffectSprite.spawnSprite(numbers[127], this.context.x, this.context.y, numbers[4]);
                                                                    }
                                                                    else {
                                                                        EffectSprite.spawnWithStep(numbers[126], this.posX - this.index / numbers[5], this.posY, numbers[4], (byte)numbers[54]);
                                                                        EffectSprite.spawnSprite(numbers[127], this.context.x, this.context.y, numbers[54]);
                                                                    }
                                                                }
                                                                else if (this.getTile().duration == numbers[128]) {
                                                                    if (this.context.x > this.posX) {
                                                                        EffectSprite.spawnSprite(numbers[126], this.posX + this.index / numbers[5], this.posY, numbers[4]);
                                                                        EffectSprite.spawnSprite(numbers[78], this.context.x, this.context.y, numbers[4]);
                                                                    }
                                                                    else {
                                                                        EffectSprite.spawnWithStep(numbers[126], this.posX - this.index / numbers[5], this.posY, numbers[4], (byte)numbers[54]);
                                                                        EffectSprite.spawnSprite(numbers[78], this.context.x, this.context.y, numbers[54]);
                                                                    }
                                                                }
                                                            }
                                                            else {
                                                                if (this.context.x > this.posX) {
                                                                    EffectSprite.spawnSprite(numbers[119], this.posX + this.index / numbers[5], this.posY, numbers[4]);
                                                                }
                                                                else {
                                                                    EffectSprite.spawnWithStep(numbers[119], this.posX - this.index / numbers[5], this.posY, numbers[4], (byte)numbers[54]);
                                                                }
                                                                EffectSprite.spawnFollowing(numbers[106], this.context, numbers[4]);
                                                            }
                                                        }
                                                        else {
                                                            if (this.context == Player.getInstance()) {
                                                                World.shakeActive = numbers[4];
                                                                World.shakeTime = numbers[1];
                                                            }
                                                            EffectSprite.spawnFollowing(numbers[129], this.context, numbers[5]);
                                                            EffectSprite.spawnSprite(numbers[130], this.context.x - numbers[41], this.context.y - numbers[41], numbers[4]);
                                                            EffectSprite.spawnSprite(numbers[130], this.context.x + numbers[41], this.context.y - numbers[41], numbers[4]);
                                                            EffectSprite.spawnSprite(numbers[130], this.context.x - numbers[21], this.context.y, numbers[5]);
                                                            EffectSprite.spawnSprite(numbers[130], this.context.x + numbers[21], this.context.y, numbers[5]);
                                                        }
                                                    }
                                                    else {
                                                        if (this.context.x > this.posX) {
                                                            EffectSprite.spawnSprite(numbers[95], this.posX + this.index / numbers[5], this.posY, numbers[4]);
                                                        }
                                                        else {
                                                            EffectSprite.spawnWithStep(numbers[95], this.posX - this.index / numbers[5], this.posY, numbers[4], (byte)numbers[54]);
                                                        }
                                                        EffectSprite.spawnWithStep(numbers[131], this.posX, this.posY, numbers[4], (byte)this.facing);
                                                        EffectSprite.spawnFollowing(numbers[108], this.context, numbers[4]);
                                                    }
                                                }
                                                else {
                                                    if (this.context == Player.getInstance()) {
                                                        World.shakeActive = numbers[4];
                                                        World.shakeTime = numbers[1];
                                                    }
                                                    EffectSprite.spawnFollowing(numbers[129], this.context, numbers[5]);
                                                    EffectSprite.spawnSprite(numbers[130], this.context.x - numbers[41], this.context.y - numbers[41], numbers[4]);
                                                    EffectSprite.spawnSprite(numbers[130], this.context.x + numbers[41], this.context.y - numbers[41], numbers[4]);
                                                    EffectSprite.spawnSprite(numbers[130], this.context.x - numbers[21], this.context.y, numbers[5]);
                                                    EffectSprite.spawnSprite(numbers[130], this.context.x + numbers[21], this.context.y, numbers[5]);
                                                }
                                            }
                                            else if (Trig.abs(targetX - this.posX) >= numbers[25] || Trig.abs(targetY - this.posY) >= numbers[16]) {
                                                // out of reach: ranged attack
                                                if (this.alive) {
                                                    if (this.getTile().duration == numbers[67]) {
                                                        if (this.context.x > this.posX) {
                                                            EffectSprite.spawnSprite(numbers[71], this.context.x, this.context.y, numbers[4]);
                                                        }
                                                        else {
                                                            EffectSprite.spawnWithStep(numbers[71], this.context.x, this.context.y, numbers[4], (byte)numbers[54]);
                                                        }
                                                    }
                                                    else if (this.getTile().duration == numbers[66]) {
                                                        if (this.context.x > this.posX) {
                                                            EffectSprite.spawnSprite(numbers[56], this.context.x, this.context.y, numbers[4]);
                                                        }
                                                        else {
                                                            EffectSprite.spawnWithStep(numbers[56], this.context.x, this.context.y, numbers[4], (byte)numbers[54]);
                                                        }
                                                    }
                                                    else if (this.getTile().duration != numbers[96] && this.getTile().duration != numbers[98]) {
                                                        if (this.getTile().duration == numbers[100]) {
                                                            EffectSprite.spawnFollowing(numbers[132], this.context, numbers[5]);
                                                            this.active = (numbers[1] != 0);
                                                            this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                        }
                                                        else if (this.getTile().duration == numbers[104]) {
                                                            if (this.context == Player.getInstance()) {
                                                                World.shakeActive = numbers[4];
                                                                World.shakeTime = numbers[1];
                                                            }
                                                            EffectSprite.spawnFollowing(numbers[133], this.context, numbers[5]);
                                                            this.active = (numbers[1] != 0);
                                                            this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                        }
                                                        else if (this.getTile().duration == numbers[107]) {
                                                            // The missile's start shifts horizontally by (facing
                                                            // - numbers[4]) times numbers[31], so it depends on
                                                            // which way the creature faces.
                                                            HomingMissile.spawn(this.posX + (this.facing - numbers[4]) * numbers[31], this.posY - numbers[31], this.alive, this.icon, this.getTile().duration, this.speed, this.phase, this.context);
                                                        }
                                                        else if (this.getTile().duration != numbers[109] && this.getTile().duration != numbers[110]) {
                                                            if (this.getTile().duration != numbers[111] && this.getTile().duration != numbers[112]) {
                                                                if (this.getTile().duration != numbers[113] && this.getTile().duration != numbers[114]) {
                                                                    if (this.getTile().duration == numbers[115]) {
                                                                        EffectSprite.spawnFollowing(numbers[134], this.context, numbers[5]);
                                                                        this.active = (numbers[1] != 0);
                                                                        this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                                    }
                                                                    else if (this.getTile().duration != numbers[117] && this.getTile().duration != numbers[118]) {
                                                                        if (this.getTile().duration == numbers[93]) {
                                                                            EffectSprite.spawnSprite(numbers[129], this.context.x + numbers[6], this.context.y, numbers[4]);
                                                                            EffectSprite.spawnSprite(numbers[129], this.context.x - numbers[6], this.context.y, numbers[4]);
                                                                            EffectSprite.spawnFollowing(numbers[129], this.context, numbers[4]);
                                                                            this.active = (numbers[1] != 0);
                                                                            this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                                        }
                                                                        else if (this.getTile().duration == numbers[92]) {
                                                                            EffectSprite.spawnSprite(numbers[135], this.context.x + numbers[6], this.context.y, numbers[4]);
                                                                            EffectSprite.spawnSprite(numbers[135], this.context.x - numbers[6], this.context.y, numbers[4]);
                                                                            EffectSprite.spawnFollowing(numbers[135], this.context, numbers[4]);
                                                                            this.active = (numbers[1] != 0);
                                                                            this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                                        }
                                                                        else if (this.getTile().duration == numbers[120]) {
                                                                            EffectSprite.spawnSprite(numbers[94], this.context.x + numbers[6], this.context.y, numbers[4]);
                                                                            EffectSprite.spawnSprite(numbers[94], this.context.x - numbers[6], this.context.y, numbers[4]);
                                                                            EffectSprite.spawnFollowing(numbers[94], this.context, numbers[4]);
                                                                            this.active = (numbers[1] != 0);
                                                                            this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                                        }
                                                                        else if (this.getTile().duration == numbers[122]) {
                                                                            EffectSprite.spawnSprite(numbers[121], this.context.x + numbers[6], this.context.y, numbers[4]);
                                                                            EffectSprite.spawnSprite(numbers[121], this.context.x - numbers[6], this.context.y, numbers[4]);
                                                                            EffectSprite.spawnFollowing(numbers[121], this.context, numbers[4]);
                                                                            this.active = (numbers[1] != 0);
                                                                            this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                                        }
                                                                        else if (this.getTile().duration == numbers[123]) {
                                                                            EffectSprite.spawnSprite(numbers[113], this.context.x + numbers[6], this.context.y, numbers[4]);
                                                                            EffectSprite.spawnSprite(numbers[113], this.context.x - numbers[6], this.context.y, numbers[4]);
                                                                            EffectSprite.spawnFollowing(numbers[113], this.context, numbers[4]);
                                                                            this.active = (numbers[1] != 0);
                                                                            this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                                        }
                                                                        else if (this.getTile().duration == numbers[124]) {
                                                                            EffectSprite.spawnSprite(numbers[95], this.context.x + numbers[6], this.context.y, numbers[4]);
                                                                            EffectSprite.spawnSprite(numbers[95], this.context.x - numbers[6], this.context.y, numbers[4]);
                                                                            EffectSprite.spawnFollowing(numbers[95], this.context, numbers[4]);
                                                                            this.active = (numbers[1] != 0);
                                                                            this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                                        }
                                                                        else if (this.getTile().duration == numbers[125]) {
                                                                            EffectSprite.spawnSprite(numbers[136], this.context.x + numbers[6], this.context.y, numbers[4]);
                                                                            EffectSprite.spawnSprite(numbers[136], this.context.x - numbers[6], this.context.y, numbers[4]);
                                                                            EffectSprite.spawnFollowing(numbers[136], this.context, numbers[4]);
                                                                            EffectSprite.spawnFollowing(numbers[127], this.context, numbers[4]);
                                                                            this.active = (numbers[1] != 0);
                                                                            this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                                        }
                                                                        else if (this.getTile().duration == numbers[128]) {
                                                                            EffectSprite.spawnSprite(numbers[137], this.context.x + numbers[6], this.context.y, numbers[4]);
                                                                            EffectSprite.spawnSprite(numbers[137], this.context.x - numbers[6], this.context.y, numbers[4]);
                                                                            EffectSprite.spawnFollowing(numbers[137], this.context, numbers[4]);
                                                                            EffectSprite.spawnFollowing(numbers[78], this.context, numbers[4]);
                                                                            this.active = (numbers[1] != 0);
                                                                            this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                                        }
                                                                    }
                                                                    else {
                                                                        EffectSprite.spawnFollowing(numbers[138], this.context, numbers[4]);
                                                                        this.active = (numbers[1] != 0);
                                                                        this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                                    }
                                                                }
                                                                else {
                                                                    HomingMissile.spawn(this.posX + (this.facing - numbers[4]) * numbers[16], this.posY - numbers[21], this.alive, this.icon, this.getTile().duration, this.speed, this.phase, this.context);
                                                                }
                                                            }
                                                            else {
                                                                if (this.context == Player.getInstance()) {
                                                                    World.shakeActive = numbers[4];
                                                                    World.shakeTime = numbers[1];
                                                                }
                                                                EffectSprite.spawnFollowing(numbers[139], this.context, numbers[4]);
                                                                this.active = (numbers[1] != 0);
                                                                this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                            }
                                                        }
                                                        else {
                                                            if (this.context == Player.getInstance()) {
                                                                World.shakeActive = numbers[4];
                                                                World.shakeTime = numbers[1];
                                                            }
                                                            EffectSprite.spawnFollowing(numbers[140], this.context, numbers[5]);
                                                            EffectSprite.spawnSprite(numbers[141], this.context.x - numbers[21], this.context.y, numbers[5]);
                                                            EffectSprite.spawnSprite(numbers[141], this.context.x + numbers[21], this.context.y, numbers[5]);
                                                            this.active = (numbers[1] != 0);
                                                            this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                        }
                                                    }
                                                    else {
                                                        HomingMissile.spawn(this.posX + (this.facing - numbers[4]) * numbers[16], this.posY - numbers[21], this.alive, this.icon, this.getTile().duration, this.speed, this.phase, this.context);
                                                    }
                                                }
                                                else {
                                                    // Non-alive shooters pass width where alive ones
                                                    // pass icon, and start lower by facing times
                                                    // numbers[11].
                                                    HomingMissile.spawn(this.posX - numbers[6], this.posY + this.facing * numbers[11], this.alive, this.width, this.getTile().duration, this.speed, this.phase, this.context);
                                                }
                                                this.active = (numbers[1] != 0);
                                            }
                                            else {
                                                // Within reach, but not close enough for the alive
                                                // melee branch, the hit is delivered directly with
                                                // no effects.
                                                this.context.receiveAttack(this.speed, this.phase, this.alive, this.getTile().duration);
                                                this.active = (numbers[1] != 0);
                                            }
                                        }
                                        else if (this.animSet == numbers[4]) {
                                            // bounds is enabled when reached. Otherwise a targeted
                                            // missile is sent at it, starting higher for alive
                                            // creatures.
                                            if (Trig.abs(targetX - this.posX) < numbers[25] && Trig.abs(targetY - this.posY) < numbers[16]) {
                                                this.bounds.enabled = (numbers[4] != 0);
                                            }
                                            else if (this.alive) {
                                                HomingMissile.spawnTargeted(this.posX - numbers[6], this.posY + this.facing * numbers[11] - numbers[21], this.bounds);
                                            }
                                            else {
                                                HomingMissile.spawnTargeted(this.posX - numbers[6], this.posY + this.facing * numbers[11], this.bounds);
                                            }
                                            this.active = (numbers[1] != 0);
                                        }
                                    }
                                    // Facing is recomputed toward the target after every approach
                                    // tick, whether or not an attack fired.
                                    this.facing = ((this.posX < targetX) ? numbers[4] : numbers[54]);
                                    break;
                                }
                                // Return phase: the same easing and arrival rule as updateState,
                                // but arrival here does not reset frameIndex.
                                if (this.delay == numbers[4]) {
                                    // walk back to the home position
                                    if (entries[this.kind].originX != 0 && !this.active2 && !this.grounded && !this.active3) {
                                        this.posX += (this.goalX - this.posX) / numbers[2];
                                        this.posY += (this.baseY - this.posY) / numbers[2];
                                    }
                                    if (Trig.abs(this.goalX - this.posX) < numbers[6] && Trig.abs(this.baseY - this.posY) < numbers[6]) {
                                        this.state = numbers[5];
                                        this.delay = numbers[1];
                                        this.timer = numbers[1];
                                    }
                                }
                                break;
                            }
                            // Direct path for a non-negative code: play the animation aimed at
                            // context and spawn the effect on the last frame of the row.
                            if (this.delay == 0) {
                                targetX = this.context.x;
                                final int targetY = this.context.y;
                                this.animSet = this.animId;
                                this.facing = ((this.posX >= targetX) ? numbers[1] : numbers[4]);
                                if (this.alive) {
                                    this.frameIndex += numbers[4];
                                    if (this.frameIndex >= entries[this.kind].frameData[this.animSet].length) {
                                        this.frameIndex = numbers[1];
                                        this.state = numbers[5];
                                        this.carrier = null;
                                        this.lastHit = null;
                                        this.delay = numbers[1];
                                        this.timer = numbers[1];
                                    }
                                    // This path fires at row length minus numbers[4], while
                                    // updateState fires at length minus numbers[5].
                                    if (this.frameIndex == entries[this.kind].frameData[this.animSet].length - numbers[4]) {
                                        if (this.mode == 0) {
                                            EffectSprite.spawnWithStep(this.code, targetX, targetY, numbers[4], (byte)((this.facing == 0) ? numbers[54] : numbers[4]));
                                        }
                                        else if (this.mode == numbers[4] && this.code >= 0) {
                                            ParticleSpawner.spawn(this.code, targetX, targetY, (byte)numbers[4], (short)numbers[54], (this.facing == 0) ? numbers[54] : numbers[4]);
                                        }
                                    }
                                    this.nextFrame = entries[this.kind].frameData[this.animId][this.frameIndex];
                                }
                                else {
                                    // Non-alive creatures spawn the effect on every tick of this
                                    // phase, whatever the mode.
                                    EffectSprite.spawnWithStep(this.code, targetX, targetY, numbers[4], (byte)((this.facing == 0) ? numbers[54] : numbers[4]));
                                }
                                if (entries[this.kind].originX != 0 && !this.active2 && this.grounded && this.active3) {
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
                                if (entries[this.kind].originX != 0 && !this.active2 && !this.grounded && !this.active3) {
                                    this.posX += (this.goalX - this.posX) / numbers[2];
                                    this.posY += (this.baseY - this.posY) / numbers[2];
                                }
                                if (Trig.abs(this.goalX - this.posX) < numbers[6] && Trig.abs(this.baseY - this.posY) < numbers[6]) {
                                    this.state = numbers[5];
                                    this.frameIndex = numbers[1];
                                    this.delay = numbers[1];
                                    this.timer = numbers[1];
                                }
                            }
                            break;
                        }
                        // updateState takes its target from carrier or lastHit.
                        this.updateState();
                        break;
                    }
                    case 4: {
                        // Case 4 waits on frame numbers[1]. Because the hp test above runs every
                        // tick, a creature with hp at zero or below is put back into this state on
                        // every call.
                        this.cooldown = numbers[1];
                        this.nextFrame = numbers[1];
                        this.delay += numbers[4];
                        // After a pause that varies with id, the creature is lifted by
                        // numbers[5] and switches to mode numbers[6].
                        if (this.delay > numbers[41] + this.id % numbers[6]) {
                            this.posY -= numbers[5];
                            this.state = numbers[6];
                            this.delay = numbers[1];
                        }
                        break;
                    }
                    case 5: {
                        try {
                            // Every numbers[2]-th tick an alive creature advances its palette
                            // frame, wrapping at the end. The try block keeps creatures without a
                            // palette moving.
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
                        // move() then handles movement and chooses the frame for this tick.
                        this.move();
                        break;
                    }
                    case 6: {
                        this.cooldown = numbers[1];
                        // Case 6 falls back toward baseY with accelerating speed and snaps onto it
                        // when it reaches or passes it.
                        this.delay += numbers[4];
                        this.posY += this.delay;
                        if (this.posY >= this.baseY) {
                            this.posY = this.baseY;
                            this.delay = numbers[1];
                            this.state = numbers[6];
                        }
                        break;
                    }
                    case 7: {
                        // The knockback runs while in this state, and updateKnockback decides when
                        // it ends.
                        this.updateKnockback();
                        break;
                    }
                    case 8: {
                        // Parked: frame numbers[1] and no movement.
                        this.nextFrame = numbers[1];
                        break;
                    }
                    case 9: {
                        // Plays the altFrames row for this kind by frame count until an entry
                        // equals numbers[4], then parks in state numbers[8].
                        final int frame = Clock.frameCount % CodeTables.altFrames[this.kind - numbers[55]].length;
                        this.nextFrame = CodeTables.altFrames[this.kind - numbers[55]][frame];
                        if (this.nextFrame == numbers[4]) {
                            this.state = numbers[8];
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
                // Runs after the switch for every state, so following a carrier or lastHit
                // continues whatever the mode.
                this.moveTowardTarget();
                // A creature is removed only when it is flagged removable and its HP has
                // run out. Its marker is removed only when it has a positive icon.
                if (this.removable && this.hp <= 0) {
                    // The creature is taken out of the shared list here, but this call still runs
                    // to its end.
                    World.mobs.removeElement(this);
                    if (this.icon > 0) {
                        MarkerLayer.remove(this);
                    }
                }
                // This runs after any removal above, so a creature just taken out of
                // World.mobs still gets this final call for this tick, with the mode the
                // switch left behind.
                this.updateAll((byte)numbers[4], this.state);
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
