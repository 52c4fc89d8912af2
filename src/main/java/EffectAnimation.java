/**
 * A short animation: image ids with their offsets, one a frame. There is no art for the effects,
 * so each animation shows its own id's image for four frames.
 */
public final class EffectAnimation {
    public final int id;
    /**
     * Always four frames, and the constructor fills every one.
     */
    public final Frame[] frames = new Frame[4];

    public EffectAnimation(int id) {
        this.id = id;
        for (int i = 0; i < frames.length; i++) {
            frames[i] = new Frame();
            frames[i].imageId = id;
            // Every frame shows the same image and sits 4 units higher than the last: offsets 0,
            // -4, -8, -12.
            frames[i].offsetY = -4 * i;
        }
    }

    /** One frame of an animation. */
    public static final class Frame {
        public int imageId;
        public int offsetX;
        public int offsetY;
    }
}
