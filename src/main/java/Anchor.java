/**
 * Anchor holds a mutable point whose originY keeps the starting y; gap starts at 3 and active
 * starts false.
 */
public final class Anchor {
   public int x;
   public int y;
   public int originY;
   public boolean active;
   public int gap = Anchor.constants[0];
   private static int[] constants;

   static {
      initConstants();
   }

   private static void initConstants() {
      constants = new int[2];
      constants[0] = "   ".length();
      constants[1] = 0;
   }

   public Anchor(int x, int y) {
      this.x = x;
      this.y = y;
      this.originY = y;
      this.active = constants[1] != 0;
   }
}
