/**
 * Animates a short-lived effect held in GameState.effects, in one of two modes chosen by the
 * constructor. With a player (state 1), one sprite rises to a randomly raised point above its
 * start, then homes in on the player and removes itself on arrival or after its timer runs out.
 * Without one (state 2), five sprites drift upward while swaying between bounds 20 pixels either
 * side of the start x, and the effect is removed once one climbs above y 0. draw shows the same
 * two alternating images in both modes.
 */
public final class Swarm {
   private int state;
   private int timer;
   private int[] xs;
   private int[] ys;
   private int[] dirs;
   private int centerX;
   private int centerY;
   private int posX;
   private int posY;
   private Player target;
   /**
    * Homing mode only: 1 while rising, 2 while chasing.
    */
   private int phase;
   private static int[] constants;
   static {
      Swarm.initConstants();
   }

   public final void draw(final ScaledGraphics gfx) {
      if (!isEqual(this.state, constants[2])) {
         for (int i = constants[6]; !isGreaterOrEqual(i, this.xs.length); ++i) {
            // Image 1433 when frameCount % 5 is 3 or 4, otherwise 1434.
            if (isGreater(Clock.frameCount % constants[4], constants[3])) {
               Draw.drawImage(gfx, constants[14], this.xs[i], this.ys[i], constants[6], constants[9]);
               continue;
            }
            Draw.drawImage(gfx, constants[15], this.xs[i], this.ys[i], constants[6], constants[9]);
         }
         return;
      }
      if (isGreater(Clock.frameCount % constants[4], constants[3])) {
         Draw.drawImage(gfx, constants[14], this.posX, this.posY, constants[6], constants[9]);
         return;
      }
      Draw.drawImage(gfx, constants[15], this.posX, this.posY, constants[6], constants[9]);
   }

   public final void update() {
      if (isEqual(this.state, constants[2])) {
         // A homing effect with no target removes itself at once.
         if (isNull(this.target)) {
            GameState.effects.removeElement(this);
            return;
         }
         // Rise to centerY first, then home in on the target
         if (isEqual(this.phase, constants[2])) {
            if (isGreater(this.posY, this.centerY)) {
               this.posY -= constants[3];
               // x moves by 1 - frameCount % 3, giving +1, 0 or -1, as y climbs 2 per frame.
               this.posX += constants[2] - Clock.frameCount % constants[9];
            } else {
               this.phase = constants[3];
            }
            // Held at 100 throughout the rise, so the chase countdown starts from 100.
            this.timer = constants[10];
            return;
         }
         --this.timer;
         // Moves a tenth of the gap when both axes are 50 or more away, otherwise a quarter;
         // example: gap (100, 60) moves (10, 6), gap (100, 30) moves (25, 7).
         if (isGreaterOrEqual(Trig.abs(this.target.x - this.posX), constants[11]) && isGreaterOrEqual(Trig.abs(this.target.y - this.posY), constants[11])) {
            this.posX += (this.target.x - this.posX) / constants[7];
            this.posY += (this.target.y - this.posY) / constants[7];
         } else {
            this.posX += (this.target.x - this.posX) / constants[12];
            this.posY += (this.target.y - this.posY) / constants[12];
         }
         // Once the timer is negative the sprite snaps to half the target's height above target.y,
         // and is removed when the timer reaches -6.
         if (isNegative(this.timer)) {
            this.posX = this.target.x;
            this.posY = this.target.y - this.target.height / constants[3];
            if (isLess(this.timer, constants[13])) {
               GameState.effects.removeElement(this);
               return;
            }
         }
         else if (isLess(Trig.abs(this.target.x - this.posX), constants[7]) && isLess(Trig.abs(this.target.y - this.posY), constants[7])) {
            GameState.effects.removeElement(this);
            return;
         }
      }
      else if (isEqual(this.state, constants[3])) {
         for (int i = constants[6]; !isGreaterOrEqual(i, this.xs.length); ++i) {
            // Each sprite climbs 0 to 4 pixels a frame, by frameCount % 5.
            this.ys[i] -= Clock.frameCount % constants[4];
            if (isEqual(this.dirs[i], constants[8])) {
               this.xs[i] -= constants[2];
            }
            else {
               this.xs[i] += constants[2];
            }
            // Direction flips once x reaches centerX - 20 or centerX + 20.
            if (!isGreater(this.xs[i], this.centerX - constants[1]) || isGreaterOrEqual(this.xs[i], this.centerX + constants[1])) {
               this.dirs[i] = -this.dirs[i];
            }
            // Any one sprite passing y 0 removes the whole effect; the loop still moves the rest.
            if (isNegative(this.ys[i])) {
               GameState.effects.removeElement(this);
            }
         }
      }
   }

   public Swarm(final int xPos, final int yPos, final Player player) {
      this.posX = xPos;
      this.posY = yPos;
      this.centerX = xPos;
      // Rise target is 20 plus Trig.randomInt(40) pixels above the start.
      this.centerY = yPos - (Trig.randomInt(Swarm.constants[0]) + Swarm.constants[1]);
      this.phase = Swarm.constants[2];
      this.state = Swarm.constants[2];
      this.target = player;
   }

   public Swarm(final int x, final int y) {
      this.phase = Swarm.constants[2];
      this.state = Swarm.constants[3];
      this.centerX = x;
      this.centerY = y;
      // Five sprites start at random x in centerX plus or minus 20, 10 pixels above y, even
      // indices moving right (+1) and odd ones left (-1).
      this.xs = new int[Swarm.constants[4]];
      this.ys = new int[Swarm.constants[4]];
      this.dirs = new int[Swarm.constants[4]];
      this.timer = Swarm.constants[5];
      for (int i = Swarm.constants[6]; !isGreaterOrEqual(i, this.xs.length); ++i) {
         this.xs[i] = Trig.randomInRange(x - Swarm.constants[1], x + Swarm.constants[1]);
         this.ys[i] = y - Swarm.constants[7];
         this.dirs[i] = ((i % Swarm.constants[3] == 0) ? Swarm.constants[2] : Swarm.constants[8]);
      }
   }

   private static boolean isNegative(final int i) {
      return i < 0;
   }

   private static boolean isLess(final int a, final int b) {
      return a < b;
   }

   private static boolean isGreater(final int a, final int b) {
      return a > b;
   }

   private static boolean isEqual(final int a, final int b) {
      return a == b;
   }

   private static boolean isNull(final Object o) {
      return o == null;
   }

   private static boolean isGreaterOrEqual(final int a, final int b) {
      return a >= b;
   }

   private static void initConstants() {
      Swarm.constants = new int[16];
      Swarm.constants[0] = 40;
      Swarm.constants[1] = 20;
      Swarm.constants[2] = 1;
      Swarm.constants[3] = 2;
      Swarm.constants[4] = 5;
      Swarm.constants[5] = 300;
      Swarm.constants[6] = 0;
      Swarm.constants[7] = 10;
      Swarm.constants[8] = -1;
      Swarm.constants[9] = 3;
      Swarm.constants[10] = 100;
      Swarm.constants[11] = 50;
      Swarm.constants[12] = 4;
      Swarm.constants[13] = -5;
      Swarm.constants[14] = 1433;
      Swarm.constants[15] = 1434;
   }
}
