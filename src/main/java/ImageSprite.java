/*
 * Draws one cached image at a grid cell. The constructor turns a column and row into pixel
 * coordinates, and draw looks the image up by imageId in Config.images each time it is called.
 */
import javax.microedition.lcdui.Image;

public final class ImageSprite {
   public int imageId;
   private int y;
   private static int[] constants;
   private int x;

   static {
      initConstants();
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   public ImageSprite(int column, int row) {
      // Cells are 24 pixels apart: column 2 gives x = 2*24+12 = 60, and row 1 gives y = 24+24+3 =
      // 51.
      this.x = column * constants[0] + constants[1];
      this.y = row * constants[0] + constants[0] + constants[2];
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static void initConstants() {
      constants = new int[4];
      constants[0] = 24;
      constants[1] = 12;
      constants[2] = "   ".length();
      constants[3] = 33;
   }

   public final void draw(ScaledGraphics graphics) {
      // Nothing is drawn in low-memory mode or when no image is cached under imageId.
      if (isZero(Settings.getInstance().lowMemory ? 1 : 0) && isNotNull(this.lookupImage())) {
         graphics.drawImage((Image)this.lookupImage(), this.x, this.y, constants[3]);
      }
   }

   private Object lookupImage() {
      Object result;
      Object cached = Config.images.get(String.valueOf(this.imageId));
      if (isNotNull(cached)) {
         result = cached;
      } else {
         result = null;
      }

      return result;
   }
}
