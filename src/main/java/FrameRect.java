/**
 * The source rectangle of one frame of a skill effect's sheet.
 */
public final class FrameRect {
    /**
     * srcX and srcY are the top-left of the frame within the sheet; width and height are its size,
     * all fixed at construction.
     */
    public final int srcX;
    public final int srcY;
    public final int width;
    public final int height;

    public FrameRect(int srcX, int srcY, int width, int height) {
        this.srcX = srcX;
        this.srcY = srcY;
        this.width = width;
        this.height = height;
    }
}
