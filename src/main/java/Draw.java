import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * Draws images by id, loaded once from /img/<id>.png. An id with no art is drawn blank.
 */
public final class Draw {
    private static final Hashtable images = new Hashtable();
    private static final Object MISSING = new Object();

    public static Image getImage(int id) {
        Integer key = new Integer(id);
        Object image = images.get(key);
        if (image == null) {
            try {
                image = Image.createImage("/img/" + id + ".png");
            } catch (Exception e) {
                image = MISSING;
            }
            images.put(key, image);
        }
        return image == MISSING ? null : (Image) image;
    }

    public static void drawImage(ScaledGraphics g, Image image, int x, int y, int transform, int anchor) {
        if (image != null) {
            g.drawRegion(image, 0, 0, ScaledGraphics.getImageWidth(image), ScaledGraphics.getImageHeight(image), transform, x, y, anchor);
        }
    }

    public static void drawImage(ScaledGraphics g, int id, int x, int y, int transform, int anchor) {
        drawImage(g, getImage(id), x, y, transform, anchor);
    }
}
