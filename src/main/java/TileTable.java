/**
 * Holds static lookup data built once from a private constants array: a 17-row transition table
 * with four entries per row, a 17-entry table of packed integers and eight public tile-kind
 * numbers. The static block fills constants first, then copies the kinds and builds each row in
 * turn. No code in the class writes to the tables afterwards, while the tile-kind fields are not
 * final.
 */
public final class TileTable {
  /**
   * Indexed by row 0 to 16, then column 0 to 3. Every entry is -1 or a number from 0 to 16, so any
   * non-negative entry is itself a valid row index.
   */
  public static final int[][] transitionTable;
  /**
   * Set by the static block to 17, 20, 24, 33, 36, 40, 3 and 6, in order from A to H.
   */
  public static int tileKindA;
  public static int tileKindB;
  public static int tileKindC;
  public static int tileKindD;
  public static int tileKindE;
  public static int tileKindF;
  public static int tileKindG;
  public static int tileKindH;
  /**
   * 17 entries in the same index space as the transition rows. Indices 5, 10 and 13 stay 0,
   * indices 3 and 4 share one value, and so do 11 and 12.
   */
  public static final int[] sizeTable;
  /**
   * Read only by the static block, which fills it through initConstants before any other use.
   */
  private static int[] constants;

  static {
    // Must run first, since every assignment below reads constants.
    initConstants();
    tileKindA = constants[0];
    tileKindB = constants[1];
    tileKindC = constants[2];
    tileKindD = constants[3];
    tileKindE = constants[4];
    tileKindF = constants[5];
    tileKindG = constants[6];
    tileKindH = constants[7];
    // Rows are filled out of order, but by the end all 17, from 0 to 16, are non-null.
    int[][] transitions = new int[constants[0]][];
    // Rows 0 and 2 are fresh four-entry arrays left all zero, and row 1 below maps every column to
    // 1.
    transitions[constants[8]] = new int[constants[9]];
    int key1 = constants[10];
    int[] values1 = new int[constants[9]];
    values1[constants[8]] = constants[10];
    values1[constants[10]] = constants[10];
    values1[constants[11]] = constants[10];
    values1[constants[6]] = constants[10];
    transitions[key1] = values1;
    transitions[constants[11]] = new int[constants[9]];
    // Rows 3 and 4 map every column to 2 and 3. In rows 3 to 12, every non-negative entry is one
    // or two less than the row index, so following an entry from those rows always leads to a
    // lower row.
    int key2 = constants[6];
    int[] values2 = new int[constants[9]];
    values2[constants[8]] = constants[11];
    values2[constants[10]] = constants[11];
    values2[constants[11]] = constants[11];
    values2[constants[6]] = constants[11];
    transitions[key2] = values2;
    int key3 = constants[9];
    int[] values3 = new int[constants[9]];
    values3[constants[8]] = constants[6];
    values3[constants[10]] = constants[6];
    values3[constants[11]] = constants[6];
    values3[constants[6]] = constants[6];
    transitions[key3] = values3;
    // Row 5 is {4, -1, -1, 4}: columns 1 and 2 give -1, and columns 0 and 3 give 4.
    int key4 = constants[12];
    int[] values4 = new int[constants[9]];
    values4[constants[8]] = constants[9];
    values4[constants[10]] = constants[13];
    values4[constants[11]] = constants[13];
    values4[constants[6]] = constants[9];
    transitions[key4] = values4;
    int key5 = constants[7];
    int[] values5 = new int[constants[9]];
    values5[constants[8]] = constants[12];
    values5[constants[10]] = constants[12];
    values5[constants[11]] = constants[12];
    values5[constants[6]] = constants[13];
    transitions[key5] = values5;
    int key6 = constants[14];
    int[] values6 = new int[constants[9]];
    values6[constants[8]] = constants[7];
    values6[constants[10]] = constants[7];
    values6[constants[11]] = constants[7];
    values6[constants[6]] = constants[12];
    transitions[key6] = values6;
    // Row 8 is {7, 7, -1, -1}, while row 7 above is {6, 6, 6, 5}.
    int key7 = constants[15];
    int[] values7 = new int[constants[9]];
    values7[constants[8]] = constants[14];
    values7[constants[10]] = constants[14];
    values7[constants[11]] = constants[13];
    values7[constants[6]] = constants[13];
    transitions[key7] = values7;
    int key8 = constants[16];
    int[] values8 = new int[constants[9]];
    values8[constants[8]] = constants[15];
    values8[constants[10]] = constants[15];
    values8[constants[11]] = constants[15];
    values8[constants[6]] = constants[14];
    transitions[key8] = values8;
    int key9 = constants[17];
    int[] values9 = new int[constants[9]];
    values9[constants[8]] = constants[16];
    values9[constants[10]] = constants[13];
    values9[constants[11]] = constants[13];
    values9[constants[6]] = constants[15];
    transitions[key9] = values9;
    int key10 = constants[18];
    int[] values10 = new int[constants[9]];
    values10[constants[8]] = constants[17];
    values10[constants[10]] = constants[13];
    values10[constants[11]] = constants[13];
    values10[constants[6]] = constants[16];
    transitions[key10] = values10;
    // Row 12 is {11, -1, -1, -1}, so only column 0 leads anywhere.
    int key11 = constants[19];
    int[] values11 = new int[constants[9]];
    values11[constants[8]] = constants[18];
    values11[constants[10]] = constants[13];
    values11[constants[11]] = constants[13];
    values11[constants[6]] = constants[13];
    transitions[key11] = values11;
    // Rows 13 to 16 map their non-negative columns to the row's own index; for example, row 14 is
    // {14, 14, 14, -1}.
    int key12 = constants[20];
    int[] values12 = new int[constants[9]];
    values12[constants[8]] = constants[20];
    values12[constants[10]] = constants[20];
    values12[constants[11]] = constants[13];
    values12[constants[6]] = constants[13];
    transitions[key12] = values12;
    int key13 = constants[21];
    int[] values13 = new int[constants[9]];
    values13[constants[8]] = constants[21];
    values13[constants[10]] = constants[21];
    values13[constants[11]] = constants[21];
    values13[constants[6]] = constants[13];
    transitions[key13] = values13;
    int key14 = constants[22];
    int[] values14 = new int[constants[9]];
    values14[constants[8]] = constants[22];
    values14[constants[10]] = constants[22];
    values14[constants[11]] = constants[13];
    values14[constants[6]] = constants[13];
    transitions[key14] = values14;
    int key15 = constants[23];
    int[] values15 = new int[constants[9]];
    values15[constants[8]] = constants[23];
    values15[constants[10]] = constants[23];
    values15[constants[11]] = constants[23];
    values15[constants[6]] = constants[13];
    transitions[key15] = values15;
    transitionTable = transitions;
    int[] sizes = new int[constants[0]];
    sizes[constants[8]] = constants[24];
    sizes[constants[10]] = constants[25];
    sizes[constants[11]] = constants[26];
    sizes[constants[6]] = constants[27];
    sizes[constants[9]] = constants[27];
    sizes[constants[7]] = constants[28];
    sizes[constants[14]] = constants[29];
    sizes[constants[15]] = constants[30];
    sizes[constants[16]] = constants[31];
    sizes[constants[18]] = constants[32];
    sizes[constants[19]] = constants[32];
    sizes[constants[21]] = constants[33];
    sizes[constants[22]] = constants[34];
    sizes[constants[23]] = constants[35];
    sizeTable = sizes;
  }

  /**
   * Builds the 36-entry table. Entry 0 gives both array lengths, entries 6 to 23 supply the row
   * and column numbers and -1, and entries 24 to 35 supply the values stored in sizeTable.
   */
  private static void initConstants() {
    constants = new int[36];
    constants[0] = 17;
    constants[1] = 20;
    constants[2] = 24;
    constants[3] = 33;
    constants[4] = 36;
    constants[5] = 40;
    constants[6] = 3;
    constants[7] = 6;
    constants[8] = 0;
    constants[9] = 4;
    constants[10] = 1;
    constants[11] = 2;
    constants[12] = 5;
    constants[13] = -1;
    constants[14] = 7;
    constants[15] = 8;
    constants[16] = 9;
    constants[17] = 10;
    constants[18] = 11;
    constants[19] = 12;
    constants[20] = 13;
    constants[21] = 14;
    constants[22] = 15;
    constants[23] = 16;
    constants[24] = 0x55AAEE;
    constants[25] = 0x4880F8;
    constants[26] = 0x101010;
    constants[27] = 0x1FC3F5;
    constants[28] = 0xA0D8F8;
    constants[29] = 0x268DC6;
    constants[30] = 0x171808;
    constants[31] = 0xFFBFBC;
    constants[32] = 0x139CAA;
    constants[33] = 0x4A7EB5;
    constants[34] = 0x2E100A;
    constants[35] = 0x426A84;
  }
}
