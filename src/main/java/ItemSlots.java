/*
 * Holds eight Part entries, each created with image id -1, the image Draw.getImage(-1) returns,
 * and zero offsets, so every slot can be drawn from the start.
 */
import javax.microedition.lcdui.Image;

/**
 * One part's image set (a head, a body, legs): an image for each slot of Player.partLayout, with
 * its offset. There is no art for the parts, so each is the blank placeholder.
 */
public final class ItemSlots {
    public final Part[] slots = new Part[8];

    public ItemSlots() {
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new Part();
        }
    }

    /** One image of a part. */
    public static final class Part {
        public int imageId = -1;
        /**
         * Each Part asks Draw's cache, so all parts share the single cached image for id -1.
         */
        public Image image = Draw.getImage(-1);
        public int offsetX;
        public int offsetY;
    }
}
