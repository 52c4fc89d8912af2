/**
 * Moves a point toward the owning Player's primary target, or its secondary target when there is
 * no primary, and draws a sprite there chosen by heading. Each step aims a quarter of the target's
 * height above its y, moves each axis by a spring velocity and snaps an axis once it is within
 * four units. The move goes on while cooldown is nonzero and the point is outside a box around the
 * aim point. Otherwise the step zeroes all motion state, clears the owner's pendingTarget, resets
 * the owner and activates it when its ai flag is set. draw reads the same position and target to
 * pick a frame and a flip value from static tables built once from the constants array.
 */
public final class Mover {
   /**
    * Starts at 0 because the static block fills constants before any instance exists. While
    * nonzero, step keeps the move going until the point enters the target box, and the step that
    * counts it down to zero ends the move. A negative value is never decremented, so only reaching
    * the box ends that move.
    */
   public int cooldown = constants[39];
   /**
    * Current position, moved by step and read by draw; both axes return to 0 when a move ends.
    */
   public int posX;
   public int posY;
   /**
    * Last spring term, four times the remaining gap on its axis, added into the velocity on each
    * step.
    */
   private int springX;
   private int springY;
   /**
    * Aim point copied from the chosen target on each step; targetY sits a quarter of the target's
    * height above its y.
    */
   private int targetX;
   private int targetY;
   /**
    * Accumulated velocity; after each move only its low four bits, 0 to 15, are kept and carry
    * into the next step.
    */
   private int velX;
   private int velY;
   private Player owner;
   /**
    * Image source; draw only reads values entries 0, 1 and 2, the only numbers frameIndexTable
    * holds.
    */
   private TripleBuffer sheet;
   private static byte[] frameIndexTable;
   /**
    * Ascending bounds from 0 to 370; draw looks for the consecutive pair that brackets the
    * heading.
    */
   private static int[] angleBounds;
   private static int[] flipTable;
   /**
    * Filled by initConstants; every table and threshold in this class reads from it.
    */
   private static int[] constants;

   static {
      // Must run first, since every statement below indexes into constants.
      initConstants();
      byte[] frames = new byte[constants[0]];
      frames[constants[1]] = (byte)constants[1];
      frames[constants[2]] = (byte)constants[2];
      frames[constants[3]] = (byte)constants[1];
      frames[constants[4]] = (byte)constants[1];
      frames[constants[5]] = (byte)constants[2];
      frames[constants[6]] = (byte)constants[1];
      frames[constants[7]] = (byte)constants[1];
      frames[constants[8]] = (byte)constants[2];
      frames[constants[9]] = (byte)constants[1];
      frames[constants[10]] = (byte)constants[1];
      frames[constants[11]] = (byte)constants[2];
      frames[constants[12]] = (byte)constants[1];
      frames[constants[13]] = (byte)constants[1];
      frames[constants[14]] = (byte)constants[2];
      frames[constants[15]] = (byte)constants[1];
      frames[constants[16]] = (byte)constants[1];
      frames[constants[17]] = (byte)constants[2];
      frames[constants[18]] = (byte)constants[1];
      frameIndexTable = frames;
      // 18 bounds give 17 segments, and draw folds the last one, 345 to 370, into segment 0
      // alongside 0 to 15.
      int[] angles = new int[constants[14]];
      angles[constants[1]] = constants[12];
      angles[constants[2]] = constants[19];
      angles[constants[3]] = constants[20];
      angles[constants[21]] = constants[22];
      angles[constants[4]] = constants[23];
      angles[constants[5]] = constants[24];
      angles[constants[6]] = constants[25];
      angles[constants[26]] = constants[27];
      angles[constants[7]] = constants[28];
      angles[constants[8]] = constants[29];
      angles[constants[9]] = constants[30];
      angles[constants[31]] = constants[32];
      angles[constants[10]] = constants[33];
      angles[constants[11]] = constants[34];
      angles[constants[12]] = constants[35];
      angles[constants[36]] = constants[37];
      angles[constants[13]] = constants[38];
      angleBounds = angles;
      // 16 entries, one for each segment index draw can produce; entries 0 to 2 keep the default
      // 0.
      int[] flips = new int[constants[36]];
      flips[constants[3]] = constants[6];
      flips[constants[21]] = constants[5];
      flips[constants[4]] = constants[5];
      flips[constants[5]] = constants[5];
      flips[constants[6]] = constants[2];
      flips[constants[26]] = constants[2];
      flips[constants[7]] = constants[3];
      flips[constants[8]] = constants[3];
      flips[constants[9]] = constants[21];
      flips[constants[31]] = constants[4];
      flips[constants[10]] = constants[4];
      flips[constants[11]] = constants[4];
      flips[constants[12]] = constants[1];
      flipTable = flips;
   }

   public Mover(Player owner, TripleBuffer sheet) {
      this.owner = owner;
      this.sheet = sheet;
   }

   /**
    * With neither target set, control drops straight to the end-of-move reset. Otherwise the step
    * aims, picks the velocity shift from dx + dy, moves each axis, builds the box around the aim
    * point and decides whether the move continues.
    */
   public final void step() {
      if(isNotNull(this.owner.primaryTarget) || isNotNull(this.owner.secondaryTarget)) {
         if(isNotNull(this.owner.primaryTarget)) {
            this.targetX = this.owner.primaryTarget.x;
            // Integer division truncates, so a height of 10 gives an offset of 2.
            this.targetY = this.owner.primaryTarget.y - this.owner.primaryTarget.height / constants[21];
            if(constants[39] != 0) {
               return;
            }
         } else if(isNotNull(this.owner.secondaryTarget)) {
            this.targetX = this.owner.secondaryTarget.x;
            this.targetY = this.owner.secondaryTarget.y - this.owner.secondaryTarget.height / constants[21];
         }

         // Both gaps are taken before either axis moves, so the shift choice and both snap tests
         // see the same snapshot.
         int dx = this.targetX - this.posX;
         int dy = this.targetY - this.posY;
         int shift = constants[21];
         // A delta sum below 30, negative sums included, shifts velocity by 2 instead of 4, and
         // one below 60 by 3, so each step moves four or two times as far.
         if(lessThan(dx + dy, constants[41])) {
            shift = constants[2];
            if(constants[39] != 0) {
               return;
            }
         } else if(lessThan(dx + dy, constants[40])) {
            shift = constants[3];
         }

         if(notEqual(this.posX, this.targetX)) {
            // A gap of 1 to 4, or of -1 to -4 below, snaps straight onto the target; a zero gap
            // never gets here because of the test above.
            if(isPositive(dx) && lessThan(dx, constants[4])) {
               this.posX = this.targetX;
               if(constants[39] != 0) {
                  return;
               }
            } else if(isNegative(dx) && greaterThan(dx, constants[42])) {
               this.posX = this.targetX;
               if(constants[39] != 0) {
                  return;
               }
            } else {
               // With velX at 0, dx = 100 and shift 4 give springX = 400 and a move of 25, and
               // velX becomes 400 & 15 = 0. A dx of 50 in the shift-3 band gives 200 >> 3 = 25,
               // half the gap. The shift rounds down, so a velocity of -40 with shift 4 moves by
               // -3.
               this.springX = this.targetX - this.posX << constants[2];
               this.velX += this.springX;
               this.posX += this.velX >> shift;
               // The mask also turns a negative velocity into 0 to 15; for example, -40 & 15 is 8.
               this.velX &= constants[12];
            }
         }

         if(notEqual(this.posY, this.targetY)) {
            if(isPositive(dy) && lessThan(dy, constants[4])) {
               this.posY = this.targetY;
               if(constants[39] != 0) {
                  return;
               }
            } else if(isNegative(dy) && greaterThan(dy, constants[42])) {
               this.posY = this.targetY;
               if(constants[39] != 0) {
                  return;
               }
            } else {
               // Same spring update as the x axis.
               this.springY = this.targetY - this.posY << constants[2];
               this.velY += this.springY;
               this.posY += this.velY >> shift;
               this.velY &= constants[12];
            }
         }

         // The box reaches a quarter of the target's width on each side of targetX and a quarter
         // of its height on each side of targetY. With y = 100 and height 40, targetY is 90 and
         // the box runs from 80 to 100.
         int minX = constants[39];
         int minY = constants[39];
         int maxX = constants[39];
         int maxY = constants[39];
         if(isNotNull(this.owner.primaryTarget)) {
            minX = this.targetX - this.owner.primaryTarget.width / constants[21];
            maxX = this.targetX + this.owner.primaryTarget.width / constants[21];
            minY = this.targetY - this.owner.primaryTarget.height / constants[21];
            maxY = this.targetY + this.owner.primaryTarget.height / constants[21];
            if(constants[39] != 0) {
               return;
            }
         } else if(isNotNull(this.owner.secondaryTarget)) {
            minX = this.targetX - this.owner.secondaryTarget.width / constants[21];
            maxX = this.targetX + this.owner.secondaryTarget.width / constants[21];
            minY = this.targetY - this.owner.secondaryTarget.height / constants[21];
            maxY = this.targetY + this.owner.secondaryTarget.height / constants[21];
         }

         // The countdown comes before the test below, so the step that takes cooldown from 1 to 0
         // ends the move.
         if(isPositive(this.cooldown)) {
            --this.cooldown;
         }

         // The box is closed, so a point on any edge counts as inside and ends the move.
         if(isNonZero(this.cooldown) && (!greaterOrEqual(this.posX, minX) || !lessOrEqual(this.posX, maxX) || !greaterOrEqual(this.posY, minY) || greaterThan(this.posY, maxY))) {
            return;
         }
      }

      // Reached with no target, with cooldown at zero or with the point inside the box.
      this.owner.pendingTarget = null;
      this.springX = this.springY = this.posX = this.posY = this.targetX = this.targetY = this.velX = this.velY = constants[39];
      this.owner.reset();
      if(isNonZero(this.owner.ai?constants[1]:constants[39])) {
         this.owner.activate();
      }

   }

   public final void draw(ScaledGraphics ctx) {
      int index = 0;
      // The y gap is negated before the call; the lookup below leaves index at 0 for any heading
      // outside 0 to 370.
      int angle = Trig.atan2Degrees(this.targetX - this.posX, -(this.targetY - this.posY));

      // Find the angle segment that contains the current heading
      int segment;
      // Pairs are checked with inclusive ends, so a heading on a shared bound such as 15 takes the
      // lower segment. For example, 100 lies in 75 to 105 and gives segment 4.
      for(int i = constants[39]; !greaterOrEqual(i, angleBounds.length - constants[1]); ++i) {
         if(greaterOrEqual(angle, angleBounds[i]) && lessOrEqual(angle, angleBounds[i + constants[1]])) {
            // Segment 16 wraps to 0, which keeps index within flipTable's 16 entries.
            if(greaterOrEqual(i, constants[36])) {
               segment = constants[39];
               if(constants[39] != 0) {
                  return;
               }
            } else {
               segment = i;
            }

            index = segment;
            if(constants[39] != 0) {
               return;
            }
            break;
         }

         if(constants[39] != 0) {
            return;
         }
      }

      try {
         // index picks both the image, through frameIndexTable, and the flip argument; an
         // exception from the call does not reach the caller.
         Draw.drawImage(ctx, this.sheet.values[frameIndexTable[index]], this.posX, this.posY, flipTable[index], constants[3]);
      } catch (Exception e) {
         ;
      }

      if(constants[39] != 0) {
         ;
      }

   }

   private static boolean isNotNull(Object o) {
      return null != o;
   }

   private static boolean notEqual(int a, int b) {
      return a != b;
   }

   private static boolean isNonZero(int a) {
      return 0 != a;
   }

   private static boolean isPositive(int a) {
      return a > 0;
   }

   private static boolean isNegative(int a) {
      return a < 0;
   }

   private static boolean greaterThan(int a, int b) {
      return a > b;
   }

   private static boolean lessThan(int a, int b) {
      return a < b;
   }

   private static boolean lessOrEqual(int a, int b) {
      return a <= b;
   }

   private static boolean greaterOrEqual(int a, int b) {
      return a >= b;
   }

   /**
    * Builds the 43-entry table; changing an entry changes every table and threshold built from it.
    */
   private static void initConstants() {
      constants = new int[43];
      constants[0] = 25;
      constants[1] = 1;
      constants[2] = 2;
      constants[3] = 3;
      constants[4] = 5;
      constants[5] = 6;
      constants[6] = 7;
      constants[7] = 9;
      constants[8] = 10;
      constants[9] = 11;
      constants[10] = 13;
      constants[11] = 14;
      constants[12] = 15;
      constants[13] = 17;
      constants[14] = 18;
      constants[15] = 19;
      constants[16] = 21;
      constants[17] = 22;
      constants[18] = 23;
      constants[19] = 37;
      constants[20] = 52;
      constants[21] = 4;
      constants[22] = 75;
      constants[23] = 105;
      constants[24] = 127;
      constants[25] = 142;
      constants[26] = 8;
      constants[27] = 165;
      constants[28] = 195;
      constants[29] = 217;
      constants[30] = 232;
      constants[31] = 12;
      constants[32] = 255;
      constants[33] = 285;
      constants[34] = 307;
      constants[35] = 322;
      constants[36] = 16;
      constants[37] = 345;
      constants[38] = 370;
      constants[39] = 0;
      constants[40] = 60;
      constants[41] = 30;
      constants[42] = -5;
   }
}
