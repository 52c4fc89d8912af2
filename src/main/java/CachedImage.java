/*
 * Pairs an LCDUI image with a long time value, both public and mutable.
 */
import javax.microedition.lcdui.Image;

public final class CachedImage {
   public Image image;
   public long time;
}
