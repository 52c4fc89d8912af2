/**
 * Holds three static byte tables, primaryTables, secondaryTables and altFrames, which are built
 * once during class initialization entirely from constants8. It also holds per-instance state
 * fields.
 */
public final class CodeTables extends WidgetContainer {
  public int count;
  public boolean grounded;
  private byte animId;
  public int index;
  private Actor backing;
  public boolean active;
  private static Hud hud;
  public short icon;
  private long lastHitTime;
  public int posY;
  public short width;
  public boolean active2;
  public static Entry[] entries;
  private static int[] constants8;
  public int tick;
  public static Actor context;
  private EntityList controller;
  private byte animFrame;
  public int mode2;
  public int frameIndex;
  public int nextFrame;
  public int goalX;
  private byte mode;
  private long bitsPending;
  private static long cooldownMs;
  /**
   * This initializer runs per instance but reads a static table. It works only because class
   * initialization, including initConstants8 in the static block, completes before any constructor
   * body runs.
   */
  public int facing = CodeTables.constants8[4];
  public boolean closed;
  public int phase;
  public int hold;
  public boolean alive;
  public boolean visible;
  /**
   * Outer length is constants8[0]. Slots are filled at the indices constants8[1] through
   * constants8[53], in an order unrelated to their numeric position.
   */
  private static byte[][] primaryTables;
  public int bitCount;
  /**
   * Outer length is constants8[53]. Every slot from constants8[1] to constants8[51] has a row of
   * length constants8[8].
   */
  private static byte[][] secondaryTables;
  public short height;
  public boolean enabled;
  private int posX;
  private int baseY;
  private short lengthShort;
  public int kind;
  private CodeTables carrier;
  public static EntityList entities;
  private int speed;
  private boolean flipped;
  public boolean selected;
  public Actor player;
  private int delay;
  private int timer;
  private int step;
  public int cooldown;
  private Bounds bounds;
  private int offset;
  /**
   * This starts at the same value as facing. The two are separate int fields, so changing one
   * later does not move the other.
   */
  private int bound = CodeTables.constants8[4];
  private Actor lastHit;
  /**
   * Outer length is constants8[53]. Most slots hold an all-zero row of length constants8[1], a few
   * hold the constants8[6] pattern, and the tail matches secondaryTables.
   */
  private static byte[][] altFrames;

  static {
    // This call must stay first in the block. Every array length, slot index and stored value
    // below is read from constants8, so any later line run before it would fail on a null array.
    initConstants8();
    // entities is created after initConstants8 and before the tables are built. Nothing else in
    // this block reads it.
    entities = new EntityList();

    // Table sizes, indices and values all come from constants8; unset entries stay 0.
    byte[][] tables = new byte[constants8[0]][];
    // One row variable is reused for every table. Each row must be stored into tables before row
    // is reassigned. Moving a store below the next allocation would file the wrong row under that
    // slot and drop the earlier one.
    byte[] row;

    // Rows of length constants8[2] are written at constants8[1], [4], [5] and [3], so
    // constants8[2] must be greater than all four. The same bound applies to every later row of
    // this length.
    row = new byte[constants8[2]];
    // Each value is narrowed with (byte), so a constant outside -128..127 wraps without error; for
    // example, 200 is stored as -56. A reader that needs 0..255 has to mask with 0xFF.
    row[constants8[1]] = (byte) constants8[3];
    row[constants8[4]] = (byte) constants8[2];
    row[constants8[5]] = (byte) constants8[6];
    row[constants8[3]] = (byte) constants8[7];
    // Any slot between 0 and constants8[0] - 1 that is never named in this section stays null.
    // Only the indices written here are guaranteed to hold a row.
    tables[constants8[1]] = row;
    // A slot built with new byte[constants8[4]] gets a row with no explicit writes, so every entry
    // is 0. The slot is still non-null, so code reading its length needs no null check. The same
    // holds for every later slot built this way.
    tables[constants8[4]] = new byte[constants8[4]];
    // Rows of length constants8[8] are written at constants8[1], [4], [5], [3], [2], [6], [7] and
    // [9], so constants8[8] must be greater than each of those.
    row = new byte[constants8[8]];
    row[constants8[1]] = (byte) constants8[5];
    row[constants8[4]] = (byte) constants8[5];
    row[constants8[5]] = (byte) constants8[5];
    row[constants8[3]] = (byte) constants8[5];
    row[constants8[2]] = (byte) constants8[3];
    row[constants8[6]] = (byte) constants8[3];
    row[constants8[7]] = (byte) constants8[3];
    row[constants8[9]] = (byte) constants8[3];
    tables[constants8[5]] = row;
    // Rows of length constants8[5] are only written at constants8[4], which therefore has to be
    // below constants8[5].
    row = new byte[constants8[5]];
    row[constants8[4]] = (byte) constants8[4];
    tables[constants8[3]] = row;
    row = new byte[constants8[5]];
    row[constants8[4]] = (byte) constants8[4];
    tables[constants8[2]] = row;
    // Rows of length constants8[3] are written at constants8[1], [4] and [5], so constants8[3]
    // must exceed those three. Rows of this length that set only [4] and [5] leave entry
    // constants8[1] at 0.
    row = new byte[constants8[3]];
    row[constants8[1]] = (byte) constants8[3];
    row[constants8[4]] = (byte) constants8[2];
    row[constants8[5]] = (byte) constants8[6];
    tables[constants8[6]] = row;
    tables[constants8[7]] = new byte[constants8[4]];
    // Rows of length constants8[7] are written at constants8[1], [4], [5], [3], [2] and [6], so
    // constants8[7] must exceed all six.
    row = new byte[constants8[7]];
    row[constants8[1]] = (byte) constants8[3];
    row[constants8[4]] = (byte) constants8[3];
    row[constants8[5]] = (byte) constants8[2];
    row[constants8[3]] = (byte) constants8[2];
    row[constants8[2]] = (byte) constants8[6];
    row[constants8[6]] = (byte) constants8[6];
    tables[constants8[9]] = row;
    tables[constants8[8]] = new byte[constants8[4]];
    row = new byte[constants8[3]];
    row[constants8[1]] = (byte) constants8[3];
    row[constants8[4]] = (byte) constants8[2];
    row[constants8[5]] = (byte) constants8[6];
    tables[constants8[10]] = row;
    // Rows of length constants8[6] are written at constants8[4], [5], [3] and [2] here. In
    // altFrames they are also written at constants8[1], so constants8[6] must exceed all five.
    row = new byte[constants8[6]];
    row[constants8[4]] = (byte) constants8[4];
    row[constants8[5]] = (byte) constants8[5];
    row[constants8[3]] = (byte) constants8[3];
    row[constants8[2]] = (byte) constants8[2];
    tables[constants8[11]] = row;
    row = new byte[constants8[3]];
    row[constants8[1]] = (byte) constants8[3];
    row[constants8[4]] = (byte) constants8[2];
    row[constants8[5]] = (byte) constants8[6];
    tables[constants8[12]] = row;
    row = new byte[constants8[3]];
    row[constants8[1]] = (byte) constants8[2];
    row[constants8[4]] = (byte) constants8[6];
    row[constants8[5]] = (byte) constants8[7];
    tables[constants8[13]] = row;
    tables[constants8[14]] = new byte[constants8[4]];
    row = new byte[constants8[5]];
    row[constants8[4]] = (byte) constants8[4];
    tables[constants8[15]] = row;
    row = new byte[constants8[5]];
    row[constants8[4]] = (byte) constants8[4];
    tables[constants8[16]] = row;
    row = new byte[constants8[7]];
    row[constants8[1]] = (byte) constants8[3];
    row[constants8[4]] = (byte) constants8[3];
    row[constants8[5]] = (byte) constants8[2];
    row[constants8[3]] = (byte) constants8[2];
    row[constants8[2]] = (byte) constants8[6];
    row[constants8[6]] = (byte) constants8[6];
    tables[constants8[17]] = row;
    row = new byte[constants8[3]];
    row[constants8[4]] = (byte) constants8[4];
    row[constants8[5]] = (byte) constants8[5];
    tables[constants8[18]] = row;
    row = new byte[constants8[3]];
    row[constants8[4]] = (byte) constants8[4];
    row[constants8[5]] = (byte) constants8[5];
    tables[constants8[19]] = row;
    row = new byte[constants8[2]];
    row[constants8[1]] = (byte) constants8[6];
    row[constants8[4]] = (byte) constants8[7];
    row[constants8[5]] = (byte) constants8[9];
    row[constants8[3]] = (byte) constants8[8];
    tables[constants8[20]] = row;
    row = new byte[constants8[3]];
    row[constants8[4]] = (byte) constants8[4];
    row[constants8[5]] = (byte) constants8[5];
    tables[constants8[21]] = row;
    row = new byte[constants8[3]];
    row[constants8[4]] = (byte) constants8[4];
    row[constants8[5]] = (byte) constants8[5];
    tables[constants8[22]] = row;
    row = new byte[constants8[3]];
    row[constants8[4]] = (byte) constants8[4];
    row[constants8[5]] = (byte) constants8[5];
    tables[constants8[23]] = row;
    row = new byte[constants8[2]];
    row[constants8[1]] = (byte) constants8[3];
    row[constants8[4]] = (byte) constants8[2];
    row[constants8[5]] = (byte) constants8[6];
    row[constants8[3]] = (byte) constants8[7];
    tables[constants8[24]] = row;
    row = new byte[constants8[3]];
    row[constants8[4]] = (byte) constants8[4];
    row[constants8[5]] = (byte) constants8[5];
    tables[constants8[25]] = row;
    row = new byte[constants8[2]];
    row[constants8[4]] = (byte) constants8[4];
    row[constants8[5]] = (byte) constants8[5];
    row[constants8[3]] = (byte) constants8[3];
    tables[constants8[26]] = row;
    row = new byte[constants8[3]];
    row[constants8[4]] = (byte) constants8[4];
    row[constants8[5]] = (byte) constants8[5];
    tables[constants8[27]] = row;
    row = new byte[constants8[3]];
    row[constants8[4]] = (byte) constants8[4];
    row[constants8[5]] = (byte) constants8[5];
    tables[constants8[28]] = row;
    row = new byte[constants8[3]];
    row[constants8[4]] = (byte) constants8[4];
    row[constants8[5]] = (byte) constants8[5];
    tables[constants8[29]] = row;
    row = new byte[constants8[3]];
    row[constants8[4]] = (byte) constants8[4];
    row[constants8[5]] = (byte) constants8[5];
    tables[constants8[30]] = row;
    tables[constants8[31]] = new byte[constants8[4]];
    tables[constants8[32]] = new byte[constants8[4]];
    tables[constants8[33]] = new byte[constants8[4]];
    tables[constants8[34]] = new byte[constants8[4]];
    row = new byte[constants8[3]];
    row[constants8[4]] = (byte) constants8[4];
    row[constants8[5]] = (byte) constants8[5];
    tables[constants8[35]] = row;
    tables[constants8[36]] = new byte[constants8[4]];
    tables[constants8[37]] = new byte[constants8[4]];
    row = new byte[constants8[7]];
    row[constants8[5]] = (byte) constants8[4];
    row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5];
    row[constants8[6]] = (byte) constants8[5];
    tables[constants8[38]] = row;
    // This is the only row of length constants8[11]. It is written at eight positions up to
    // constants8[10], so constants8[11] must be greater than each of them.
    row = new byte[constants8[11]];
    row[constants8[5]] = (byte) constants8[4];
    row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5];
    row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3];
    row[constants8[9]] = (byte) constants8[3];
    row[constants8[8]] = (byte) constants8[2];
    row[constants8[10]] = (byte) constants8[2];
    tables[constants8[39]] = row;
    // From here through slot constants8[51], the rows carry the same six values at constants8[5],
    // [3], [2], [6], [7] and [9]. Positions constants8[1] and constants8[4] keep 0. Each row is
    // its own array, so writing into one slot's row never changes another's.
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[40]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[41]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[42]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[43]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[44]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[45]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[46]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[47]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[48]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[49]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[50]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[51]] = row;
    row = new byte[constants8[5]];
    row[constants8[4]] = (byte) constants8[4];
    tables[constants8[52]] = row;
    row = new byte[constants8[5]];
    row[constants8[4]] = (byte) constants8[4];
    // This store uses slot constants8[53], so the length of primaryTables, constants8[0], must be
    // larger than constants8[53]. The other two tables stop one short of that index.
    tables[constants8[53]] = row;
    // The field is assigned only after every row is stored, so the table appears whole. This runs
    // during class initialization, which the JVM finishes before another thread can use the class,
    // so no reader sees a half-built table.
    primaryTables = tables;

    // This table's length is constants8[53], and the highest slot filled in this section is
    // constants8[52]. So constants8[53] must be larger than every slot index written from here to
    // secondaryTables, or the store throws ArrayIndexOutOfBoundsException. Slot constants8[53]
    // itself does not exist in this array.
    tables = new byte[constants8[53]][];
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[1]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[4]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[5]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[3]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[2]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[6]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[7]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[9]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[8]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[10]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[11]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[12]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[13]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[14]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[15]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[16]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[17]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[18]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[19]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[20]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[21]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[22]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[23]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[24]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[25]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[26]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[27]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[28]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[29]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[30]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[31]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[32]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[33]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[34]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[35]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[36]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[37]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[38]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[39]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[40]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[41]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[42]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[43]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[44]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[45]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[46]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[47]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[48]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[49]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[50]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[51]] = row;
    // Unlike the other slots in this section, constants8[52] holds an all-zero row of length
    // constants8[4] rather than the constants8[8] pattern.
    tables[constants8[52]] = new byte[constants8[4]];
    secondaryTables = tables;

    // altFrames has the same length as secondaryTables, so the same rule holds. constants8[53]
    // must exceed each slot index written in this section, and any slot never written stays null.
    tables = new byte[constants8[53]][];
    row = new byte[constants8[6]];
    row[constants8[1]] = (byte) constants8[6]; row[constants8[4]] = (byte) constants8[2];
    row[constants8[5]] = (byte) constants8[3]; row[constants8[3]] = (byte) constants8[5];
    row[constants8[2]] = (byte) constants8[4];
    tables[constants8[1]] = row;
    // These slots get an all-zero row of length constants8[1] rather than null. Only slots
    // constants8[1], [9], [8], [10] and [12] carry the five-value pattern of length constants8[6].
    tables[constants8[4]] = new byte[constants8[1]];
    tables[constants8[5]] = new byte[constants8[1]];
    tables[constants8[3]] = new byte[constants8[1]];
    tables[constants8[2]] = new byte[constants8[1]];
    tables[constants8[6]] = new byte[constants8[1]];
    tables[constants8[7]] = new byte[constants8[1]];
    row = new byte[constants8[6]];
    row[constants8[1]] = (byte) constants8[6]; row[constants8[4]] = (byte) constants8[2];
    row[constants8[5]] = (byte) constants8[3]; row[constants8[3]] = (byte) constants8[5];
    row[constants8[2]] = (byte) constants8[4];
    tables[constants8[9]] = row;
    row = new byte[constants8[6]];
    row[constants8[1]] = (byte) constants8[6]; row[constants8[4]] = (byte) constants8[2];
    row[constants8[5]] = (byte) constants8[3]; row[constants8[3]] = (byte) constants8[5];
    row[constants8[2]] = (byte) constants8[4];
    tables[constants8[8]] = row;
    row = new byte[constants8[6]];
    row[constants8[1]] = (byte) constants8[6]; row[constants8[4]] = (byte) constants8[2];
    row[constants8[5]] = (byte) constants8[3]; row[constants8[3]] = (byte) constants8[5];
    row[constants8[2]] = (byte) constants8[4];
    tables[constants8[10]] = row;
    tables[constants8[11]] = new byte[constants8[1]];
    row = new byte[constants8[6]];
    row[constants8[1]] = (byte) constants8[6]; row[constants8[4]] = (byte) constants8[2];
    row[constants8[5]] = (byte) constants8[3]; row[constants8[3]] = (byte) constants8[5];
    row[constants8[2]] = (byte) constants8[4];
    tables[constants8[12]] = row;
    tables[constants8[13]] = new byte[constants8[1]];
    tables[constants8[14]] = new byte[constants8[1]];
    tables[constants8[15]] = new byte[constants8[1]];
    tables[constants8[16]] = new byte[constants8[1]];
    tables[constants8[17]] = new byte[constants8[1]];
    tables[constants8[18]] = new byte[constants8[1]];
    tables[constants8[19]] = new byte[constants8[1]];
    tables[constants8[20]] = new byte[constants8[1]];
    tables[constants8[21]] = new byte[constants8[1]];
    tables[constants8[22]] = new byte[constants8[1]];
    tables[constants8[23]] = new byte[constants8[1]];
    tables[constants8[24]] = new byte[constants8[1]];
    tables[constants8[25]] = new byte[constants8[1]];
    tables[constants8[26]] = new byte[constants8[1]];
    tables[constants8[27]] = new byte[constants8[1]];
    tables[constants8[28]] = new byte[constants8[1]];
    tables[constants8[29]] = new byte[constants8[1]];
    tables[constants8[30]] = new byte[constants8[1]];
    tables[constants8[31]] = new byte[constants8[1]];
    tables[constants8[32]] = new byte[constants8[1]];
    tables[constants8[33]] = new byte[constants8[1]];
    tables[constants8[34]] = new byte[constants8[1]];
    tables[constants8[35]] = new byte[constants8[1]];
    tables[constants8[36]] = new byte[constants8[1]];
    tables[constants8[37]] = new byte[constants8[1]];
    tables[constants8[38]] = new byte[constants8[1]];
    tables[constants8[39]] = new byte[constants8[1]];
    tables[constants8[40]] = new byte[constants8[1]];
    tables[constants8[41]] = new byte[constants8[1]];
    // From constants8[42] through constants8[51], altFrames repeats the six-value pattern used in
    // secondaryTables. Each slot gets a separate array, so altering one leaves the matching row in
    // the other tables as it is.
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[42]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[43]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[44]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[45]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[46]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[47]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[48]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[49]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[50]] = row;
    row = new byte[constants8[8]];
    row[constants8[5]] = (byte) constants8[4]; row[constants8[3]] = (byte) constants8[4];
    row[constants8[2]] = (byte) constants8[5]; row[constants8[6]] = (byte) constants8[5];
    row[constants8[7]] = (byte) constants8[3]; row[constants8[9]] = (byte) constants8[3];
    tables[constants8[51]] = row;
    // As in secondaryTables, the last filled slot, constants8[52], holds an all-zero row of length
    // constants8[4].
    tables[constants8[52]] = new byte[constants8[4]];
    altFrames = tables;
  }
}
