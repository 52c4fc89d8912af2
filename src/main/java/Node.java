/**
 * A point of a lightning bolt's path: its place, the index of the point it grows from (-1 for the
 * root) and its state (-1 on the main line or not reached yet).
 */
public final class Node {
    public int x;
    public int y;
    /**
     * Kept as a byte, so the constructor narrows its int index with a cast.
     */
    public byte parent;
    public short state = -1;

    public Node(int x, int y, int parent) {
        this.x = x;
        this.y = y;
        this.parent = (byte) parent;
    }
}
