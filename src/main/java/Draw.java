/*
 * Caches images by integer id in a shared Hashtable. The first request for an id loads it from a
 * resource path; if that load fails, the cache stores a 10 by 10 grey square instead, so a failing
 * id is never tried again. The drawImage overloads resolve an id through this cache and draw the
 * whole image through ScaledGraphics.drawRegion. clear empties the cache, so later requests load
 * from the resource again.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws images by id, loaded once from /img/<id>.png. An id with no art gets a blank placeholder
 * block.
 */
public final class Draw {
    /**
     * Keys are Integer wrappers of ids; no value is ever null, because a failed load stores
     * PLACEHOLDER.
     */
    private static final Hashtable images = new Hashtable();
    /**
     * Built once when the class loads, and the same instance is shared by every id whose load
     * failed.
     */
    private static final Image PLACEHOLDER = placeholder();

    public static Image getImage(int id) {
        Integer key = new Integer(id);
        Image image = (Image) images.get(key);
        if (image == null) {
            // Id 7 reads "/img/7.png"; a negative id such as -1 gives "/img/-1.png".
            image = loadImage("/img/" + id + ".png");
            if (image == null) {
                image = PLACEHOLDER;
            }
            // The fallback is cached too, so a missing resource costs one failed load rather than
            // one for every request.
            images.put(key, image);
        }
        return image;
    }

    /** A resource image, or null where there is none. */
    public static Image loadImage(String path) {
        try {
            // Any exception from createImage, such as a missing resource or undecodable data,
            // becomes null.
            return Image.createImage(path);
        } catch (Exception e) {
            return null;
        }
    }

    /** An image from encoded bytes, or null where there are none. */
    public static Image createImage(byte[] data) {
        // Unlike loadImage, a decoding failure here is not caught and reaches the caller.
        return data == null ? null : Image.createImage(data, 0, data.length);
    }

    public static boolean isReady(Image image) {
        return image != null;
    }

    /** Frees the loaded images. */
    public static void clear() {
        images.clear();
    }

    public static void drawImage(ScaledGraphics g, Image image, int x, int y, int transform, int anchor) {
        if (image != null) {
            // The full image is one region, so transform and anchor behave as in
            // Graphics.drawRegion.
            g.drawRegion(image, 0, 0, ScaledGraphics.getImageWidth(image), ScaledGraphics.getImageHeight(image), transform, x, y, anchor);
        }
    }

    public static void drawImage(ScaledGraphics g, int id, int x, int y, int transform, int anchor) {
        drawImage(g, getImage(id), x, y, transform, anchor);
    }

    /** An 18 px icon of World.iconSheet. */
    public static void drawIcon(ScaledGraphics g, int index, int x, int y) {
        // Only the column index % 16 on the sheet's first row is used: index 17 takes x 18, the
        // same as index 1. Anchor 3 is HCENTER|VCENTER, so the icon is centred on x, y.
        g.drawRegion(World.iconSheet, index % 16 * 18, 0, 18, 18, 0, x, y, 3);
    }

    private static Image placeholder() {
        Image image = Image.createImage(10, 10);
        Graphics g = image.getGraphics();
        g.setColor(0xB8B8B8);
        g.fillRect(0, 0, 10, 10);
        return image;
    }
}
