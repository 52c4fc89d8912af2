/**
 * Where one frame of a skill effect layer is drawn: x, y, the frame z, direction 1 to mirror it,
 * and flags 0 for the top layer.
 */
public final class Location {
    public final short x;
    public final short y;
    /**
     * The position and frame z are final, while direction and flags start at 0 and are set after
     * construction.
     */
    public final byte z;
    public byte direction;
    public byte flags;

    public Location(short x, short y, byte z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
