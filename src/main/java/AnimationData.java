/**
 * Holds the timing and frame state of one animation; the constructor sets startTime to the current
 * clock and timeOffset to zero, and leaves the arrays null.
 */
public final class AnimationData {

    public long startTime;
    public Bounds[] sprites;
    public short[] indices;
    public long timeOffset;
    public AnimationFrame[] frames;
    /** The frame being shown. */
    public int position;

    public AnimationData() {
        this.timeOffset = 0L;
        this.startTime = System.currentTimeMillis();
    }
}
