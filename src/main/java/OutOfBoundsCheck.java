/**
 * Holds a point and tests whether it is inside the World view rectangle. The bounds are inclusive,
 * with an extra 30 allowed below the bottom edge. The shared static target can veto visibility
 * when its state is 8. New instances start with flags and offset at 0.
 */
public final class OutOfBoundsCheck {
    public static CodeTables target;
    public byte flags;
    public int offset = OutOfBoundsCheck.constants[0];
    public int posY;
    public int posX;
    private static int[] constants;
    public int extra;

    static {
        initConstants();
    }

    private static boolean isLess(int i, int i1) {
        return i < i1;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isGreater(int i, int i1) {
        return i > i1;
    }

    // Returns false when the position lies outside the visible world area
    public final boolean isInView() {
        // Each failed test returns constants[0], which is 0, so false; with viewY 100 and
        // viewHeight 200, posY 330 passes and 331 fails.
        if (isLess(posX, World.viewX)) {
            return constants[0] != 0;
        }
        if (isGreater(posX, World.viewX + World.viewWidth)) {
            return constants[0] != 0;
        }
        if (isLess(posY, World.viewY)) {
            return constants[0] != 0;
        }
        if (isGreater(posY, World.viewY + World.viewHeight + constants[1])) {
            return constants[0] != 0;
        }
        // A non-null target in state 8 hides every instance, whatever its position.
        if (isNotNull(target) && isEqual(target.state, constants[2])) {
            return constants[0] != 0;
        }
        return constants[3] != 0;
    }

    public OutOfBoundsCheck(int posX, int posY) {
        flags = (byte) constants[0];
        this.posX = posX;
        this.posY = posY;
    }

    private static boolean isEqual(int i, int i1) {
        return i == i1;
    }

    private static void initConstants() {
        constants = new int[4];
        constants[0] = (0x75 ^ 0x4d ^ "   ".length()) & (0x83 ^ 0xb9 ^ " ".length() ^ -" ".length());
        constants[1] = 0xc0 ^ 0x90 ^ (0xd5 ^ 0x9b);
        constants[2] = 0x5f ^ 0x57;
        constants[3] = " ".length();
    }
}
