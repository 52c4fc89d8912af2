/**
 * Bundles one marker's data: title, kind byte, x and y offsets, amount, label, Payload content,
 * width, height and a creation time in milliseconds. The constructor first fills placeholders
 * (empty strings, a new Payload, and -1 from the constants table for amount, width and height),
 * then overwrites each with its argument and stamps createdAt with the current time.
 */
public final class Marker {
   public Payload content;
   public int amount;
   public int width;
   public int height;
   public byte kind;
   public String label;
   public long createdAt;
   public String title;
   private static int[] constants;
   static {
      Marker.initConstants();
   }
   public short offsetX;
   public short offsetY;

   public Marker(final String title, final byte kind, final short x, final short y, final int amount, final String label, final Payload content, final int width, final int height) {
      this.title = "";
      this.amount = Marker.constants[0];
      this.label = "";
      this.content = new Payload();
      this.width = Marker.constants[0];
      this.height = Marker.constants[0];
      this.title = title;
      this.offsetX = x;
      this.offsetY = y;
      this.amount = amount;
      this.label = label;
      this.content = content;
      this.width = width;
      this.height = height;
      this.createdAt = System.currentTimeMillis();
      this.kind = kind;
   }

   private static void initConstants() {
      Marker.constants = new int[1];
      Marker.constants[0] = -1;
   }
}
