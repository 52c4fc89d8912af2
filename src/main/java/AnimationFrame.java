/**
 * One composite frame of a mob: each part is a region (partIndex into SpriteInfo.sets) drawn at
 * its offset.
 */
public final class AnimationFrame {
    /**
     * The three arrays run in parallel: index i describes one part.
     */
    public byte[] partIndex;
    public short[] offsetX;
    public short[] offsetY;
}
