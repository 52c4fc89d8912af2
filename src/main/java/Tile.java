/**
 * Holds a placed tile's position, label, width, solid flag and angle, with kind taken from a
 * seven-entry table built when the class loads.
 */
public final class Tile {

    public int kind;
    public int x;
    public int y;
    public String label;
    public int width;
    public boolean solid;
    /**
     * Neither constructor sets this field, so it starts at 0.
     */
    public int angle;

    private static int[] constants;

    public Tile(final int kindIndex, final int x, final int y, final String label, final int width, final boolean solid) {
        // Indexes 0 to 6 each map to their own table entry; any other index leaves kind at the
        // field default 0.
        switch (kindIndex) {
            case 0: {
                kind = constants[0];
                break;
            }
            case 1: {
                kind = constants[1];
                break;
            }
            case 2: {
                kind = constants[2];
                break;
            }
            case 3: {
                kind = constants[3];
                break;
            }
            case 4: {
                kind = constants[4];
                break;
            }
            case 5: {
                kind = constants[5];
                break;
            }
            case 6: {
                kind = constants[6];
                break;
            }
        }
        this.x = x;
        this.y = y;
        this.label = label;
        this.width = width;
        this.solid = solid;
    }

    /**
     * Leaves every field at its default value.
     */
    public Tile() {
    }

    /**
     * Builds the seven kind values that the constructor's switch reads.
     */
    private static void initConstants() {
        constants = new int[7];
        constants[0] = -(~0x50e2 & 0x7cfb) & (~0x1060 & 0x3eff);
        constants[1] = -(~0x50d & 0x1f2f) & (~0x2000 & 0x3ebf);
        constants[2] = ~0x5260 & 0x56fd;
        constants[3] = -(~0x8e & 0x75df) & (~0x80c & 0x7fdf);
        constants[4] = -(~0x60ea & 0x7deb) & (~0x2028 & 0x3fad);
        constants[5] = ~0x3008 & 0x32ac;
        constants[6] = ~0x33a0 & 0x37ff;
    }

    static {
        initConstants();
    }

}
