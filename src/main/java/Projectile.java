/**
 * Holds a moving object: a type, a definition looked up by id in ItemRegistry, start and current
 * points, per-axis speeds and a state byte. The four-argument constructor sets state 1; the
 * six-argument one gives a fixed vertical speed of 5 and leaves state 0. moveTo jumps to a target
 * and sets state 2.
 */
public final class Projectile {
   public byte state;
   public int type;
   private static int[] intConstants;
   public int curX;
   public int curY;
   public ItemDef info;
   public int speedX;
   public EffectAnimation shape;
   public int speedY;
   public boolean alive = intConstants[0] != 0;
   public int startY;
   public int startX;
   public long timestamp = 0L;

   static {
      initConstants();
   }

   public Projectile(short type, short id, int x, int y) {
      this.type = type;
      this.info = ItemRegistry.findById(id);
      this.curX = x;
      this.startX = x;
      this.curY = y;
      this.startY = y;
      this.state = (byte)intConstants[3];
   }

   public Projectile(short type, short id, int startX, int startY, int targetX, int targetY) {
      this.type = type;
      this.info = ItemRegistry.findById(id);
      this.startX = targetX;
      this.startY = startY;
      this.curX = targetX;
      this.curY = targetY;
      // Arithmetic shift by 2 takes a quarter, rounding down: a span of 10 gives 2, and a span of
      // -10 gives -3.
      this.speedX = targetX - startX >> intConstants[1];
      this.speedY = intConstants[2];
   }

   private static void initConstants() {
      intConstants = new int[4];
      intConstants[0] = 0;
      intConstants[1] = 2;
      intConstants[2] = 5;
      intConstants[3] = 1;
   }

   public final void moveTo(int targetX, int targetY) {
      this.curX = targetX;
      this.curY = targetY;
      this.speedX = targetX - this.startX >> intConstants[1];
      this.speedY = targetY - this.startY >> intConstants[1];
      this.state = (byte)intConstants[1];
   }
}
