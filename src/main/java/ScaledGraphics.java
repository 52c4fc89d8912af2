/*
 * Wraps a MIDP Graphics so callers work in logical units: positions and sizes are multiplied by
 * the static scale, which starts at 1, before reaching the real Graphics, while the offset and
 * image-size getters divide by it to convert back. Colours, transforms and anchors pass through
 * unchanged. The no-argument constructor leaves graphics null, so it must be assigned before any
 * drawing call.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Proxy for Graphics class to support screen scaling.
 */
public final class ScaledGraphics {

    public Graphics graphics;
    /**
     * Shared by every wrapper and by the static image getters, so changing it rescales all drawing
     * at once; zero would make the getters throw on division.
     */
    public static int scale;

    public ScaledGraphics(Graphics graphics) {
        this.graphics = graphics;
    }

    public ScaledGraphics() {
    }

    public final void setColor(int color) {
        graphics.setColor(color);
    }

    public final void drawImage(Image src, int x, int y, int anchor) {
        graphics.drawImage(src, x * scale, y * scale, anchor);
    }

    public final void drawRegion(Image src,
            int xSrc,
            int ySrc,
            int width,
            int height,
            int transform,
            int xDest,
            int yDest,
            int anchor) {
        // The source rectangle is scaled too, so with scale 2 a region at xSrc 10 reads from image
        // pixel 20, which assumes images already stored at scaled size.
        graphics.drawRegion(src, xSrc * scale, ySrc * scale, width * scale, height * scale, transform, xDest * scale, yDest * scale, anchor);
    }

    public final void fillRectangle(int x, int y, int width, int height) {
        graphics.fillRect(x * scale, y * scale, width * scale, height * scale);
    }

    /**
     * The corner arc sizes are scaled along with the rectangle.
     */
    public final void fillRoundedRect(int x, int y, int width, int height, int w, int h) {
        graphics.fillRoundRect(x * scale, y * scale, width * scale, height * scale, w * scale, h * scale);
    }

    public final void drawRoundedRect(int x, int y, int width, int height, int w, int h) {
        graphics.drawRoundRect(x * scale, y * scale, width * scale, height * scale, w * scale, h * scale);
    }

    public final void drawRectangle(int x, int y, int width, int height) {
        graphics.drawRect(x * scale, y * scale, width * scale, height * scale);
    }

    public final void drawArc(int x, int y, int width, int height) {
        // Angles stay 0 to 360, so this always draws a whole ellipse.
        graphics.drawArc(x * scale, y * scale, width * scale, height * scale, 0, 360);
    }

    public final void drawLine(int x1, int y1, int x2, int y2) {
        graphics.drawLine(x1 * scale, y1 * scale, x2 * scale, y2 * scale);
    }

    public final void setClip(int x, int y, int width, int height) {
        graphics.setClip(x * scale, y * scale, width * scale, height * scale);
    }

    public final void translate(int x, int y) {
        graphics.translate(x * scale, y * scale);
    }

    public final int getOffsetX() {
        // Integer division truncates: a raw translation of 7 at scale 2 reports 3.
        return graphics.getTranslateX() / scale;
    }

    public final int getOffsetY() {
        return graphics.getTranslateY() / scale;
    }

    public static int getImageWidth(Image img) {
        // A 50-pixel image at scale 2 reports a width of 25.
        return img.getWidth() / scale;
    }

    public static int getImageHeight(Image img) {
        return img.getHeight() / scale;
    }

    static {
        scale = 1;
    }
}
