/**
 * A point on the map that an attack or a missile aims at; enabled once it is hit.
 */
public final class LabeledPoint {
    public int x;
    public int y;
    /**
     * Starts false; the constructor sets only the position.
     */
    public boolean enabled;

    public LabeledPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
