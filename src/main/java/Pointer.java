/**
 * Drives two things: a static timed hint message and an on-screen drag pad that turns touch drags
 * into direction keys. setMessage, showText or showDefault load the text and a timer, tick counts
 * the timer down and calls reset at zero, and draw paints the panel while the message is pending.
 * An instance's update reads Clock's press and pointer positions, anchors the pad where a drag
 * starts in the lower-left area, clamps the knob to the pad radius, and sets one entry of
 * Clock.keysHeld and Clock.keysPressed from the drag angle. Every number comes from the constants
 * table filled in the static block.
 */
public final class Pointer {

   private static String text;
   private static String subtext;
   /**
    * True after showText or showDefault; draw then adds an icon and waits until the timer has
    * dropped to 4990.
    */
   public static boolean showing;
   /**
    * Set by setMessage for any non-null text and cleared by reset; draw paints nothing while it is
    * false.
    */
   static boolean pending;
   /** When set, shown in place of the stored text. */
   public static String override;

   private static int timer;
   /**
    * Pad radius, 28 from the constants table; the pad's hit square is twice this wide.
    */
   private int radius;
   private static int[] constants;
   static {
      Pointer.initConstants();
   }
   private int pointerX;
   private int pointerY;
   /**
    * False makes the next in-area press re-anchor the pad.
    */
   private boolean wasDown;

   /**
    * Knob position; curX and curY hold the pad centre.
    */
   int destX;
   int destY;
   int curX;
   int curY;

   /**
    * Last clamped knob position that Trig.overlaps accepted, reused when a new clamp fails or
    * distance is zero.
    */
   private int lastX;
   private int lastY;

   private int deltaX;
   private int deltaY;

   private int distance;
   private int distSq;
   private int angle;

   public Pointer() {
      this.radius = constants[0];
      this.wasDown = (constants[1] != 0);
   }

   /**
    * Pointer.override, when set, replaces the stored text for drawing only and leaves the stored
    * message alone.
    */
   public static void draw(final ScaledGraphics gfx) {

      // Store default locally
      String line = Pointer.text;
      if (isNonNull(Pointer.override)) {
         line = Pointer.override;
      }

      // Draws only when a message is pending, hints are not hidden, and either the message is not
      // a showing one or its timer is at most 4990; a showText message with timer 5000 stays
      // hidden for its first ten ticks.
      if (isNonZero(pending ? constants[4] : 0) && (isZero(showing ? constants[4] : 0) || lessOrEqual(timer, constants[16])) && isZero(GameState.hintsHidden ? constants[4] : 0)) {
         // Panel is 128 by 40 at y 10 with its left edge 64 left of Clock.centerX, so it is
         // centred.
         GuiDrawer.drawPanel(Clock.centerX - constants[17], constants[18], constants[19], constants[20], gfx);

         if (isNonZero(showing ? constants[4] : 0)) {
            // Icon sits 10 pixels left of where centred text of this width would start; example:
            // text 60 wide puts it at centerX - 30 - 10, with the text at centerX + 5, y 23.
            Clock.drawIcon(Clock.centerX - Fonts.large.stringWidth(line) / constants[3] - constants[18], constants[21], gfx);
            Fonts.large.drawString(gfx, line, Clock.centerX + constants[22], constants[23], constants[3]);
         } else {
            // With a subtext the two lines go at y 18 and 32; without one the single line goes at
            // y 23.
            if (isNonNull(Pointer.subtext)) {
               Fonts.large.drawString(gfx, line, Clock.centerX, constants[24], constants[3]);
               Fonts.small.drawString(gfx, Pointer.subtext, Clock.centerX, constants[25], constants[3]);
            } else {
               Fonts.large.drawString(gfx, line, Clock.centerX, constants[23], constants[3]);
            }
         }
      }
   }

   /**
    * Loads Icons.defaultHint with no subtext and a 5000-tick timer and marks it showing, so draw
    * adds the icon.
    */
   public static void showDefault() {
      Pointer.setMessage(Icons.defaultHint, null, constants[15]);
      Pointer.showing = (constants[4] != 0);
   }

   /**
    * A null text leaves the old message in place but still sets showing.
    */
   public static void showText(final String text) {
      Pointer.setMessage(text, null, constants[15]);
      Pointer.showing = (constants[4] != 0);
   }

   /**
    * A null text leaves every field unchanged; otherwise the message becomes pending and the timer
    * replaces any running count.
    */
   public static void setMessage(final String text, final String subtext, final int timer) {
      if (isNonNull(text)) {
         Pointer.pending = (constants[4] != 0);
         Pointer.text = text;
         Pointer.subtext = subtext;
         Pointer.timer = timer;
      }
   }

   public static void reset() {
      Pointer.text = "";
      Pointer.subtext = null;
      Pointer.showing = (constants[1] != 0);
      Pointer.timer = constants[1];
      Pointer.pending = (constants[1] != 0);
   }

   /**
    * Short-circuit skips the decrement unless the timer is positive; example: timer 1 drops to 0
    * and calls reset, while timer 0 stays 0.
    */
   public static void tick() {
      if (isPositive(Pointer.timer) && isZero(--Pointer.timer)) {
         Pointer.reset();
      }
   }

   public final void update() {
      // The pad acts only while Clock reports a press that touchBlocked does not block.
      if (isNonZero(Clock.pointerDown ? constants[4] : 0) && isZero(Clock.touchBlocked ? constants[4] : 0)) {
         pointerX = Clock.pressX;
         pointerY = Clock.pressY;

         // Accepts presses only in the lower-left area: x at most half the width minus 100 and y
         // at least half the height; example: on an 800 by 480 screen, x <= 300 and y >= 240.
         if (lessOrEqual(pointerX, (Clock.screenWidth >> constants[4]) - constants[7]) && greaterOrEqual(pointerY, Clock.screenHeight >> constants[4])) {
            // First in-area frame of a drag puts the pad centre and knob on the press point.
            if (isZero(wasDown ? constants[4] : 0)) {
               curX = (destX = pointerX);
               curY = (destY = pointerY);
            }
            wasDown = (constants[4] != 0);
            deltaX = Clock.pointerX - curX;
            deltaY = Clock.pointerY - curY;
            distSq = deltaX * deltaX + deltaY * deltaY;
            distance = Trig.sqrt(distSq);
            // Dead zone: nothing changes until the pointer is more than 4 pixels from the centre
            // on either axis.
            if (!lessOrEqual(Math.abs(deltaX), constants[5]) || greaterThan(Math.abs(deltaY), constants[5])) {
               angle = Trig.atan2Degrees(deltaX, deltaY);
               // Pointer outside the 56-wide square around the centre: the knob is projected onto
               // the radius-28 circle along the drag line.
               if (isZero(Clock.isPointerIn(curX - radius, curY - radius, radius << constants[4], radius << constants[4]) ? constants[4] : 0)) {
                  // Clamp the knob to the edge of the pad
                  if (isNonZero(distance)) {
                     // Integer division truncates; example: delta (56, 0) with distance 56 puts
                     // the knob at curX + 28, curY.
                     destX = radius * deltaX / distance;
                     destY = radius * deltaY / distance;
                     destX += curX;
                     destY += curY;
                     if (isZero(Trig.overlaps(destX, destY, curX - radius, curY - radius, radius << constants[4], radius << constants[4]) ? constants[4] : 0)) {
                        destX = lastX;
                        destY = lastY;
                     } else {
                        lastX = destX;
                        lastY = destY;
                     }
                  } else {
                     destX = lastX;
                     destY = lastY;
                  }
               } else {
                  destX = Clock.pointerX;
                  destY = Clock.pointerY;
               }
               // Clears all five direction entries of keysHeld before one is chosen, so at most
               // one stays held; keysPressed is not cleared here.
               Pointer.clearFlags();

               // Angle picks one key: (340,360] or [0,90] key 6, (290,340] key 3, (250,290] key 2,
               // (200,250] key 1, (90,200] key 4.
               if (isZero(Pointer.isSwiping() ? constants[4] : 0)) {
                  Pointer.clearFlags();
                  return;
               }

               // Map the drag angle to a direction key
               if (lessOrEqual(angle, constants[8]) && !lessOrEqual(angle, constants[9]) || greaterOrEqual(angle, constants[1]) && lessOrEqual(angle, constants[10])) {
                  // Each matching branch zeroes GameState.idleCounter, sets both arrays for its
                  // key and returns; angles below 0 or above 360 match no branch.
                  GameState.idleCounter = constants[1];
                  Clock.keysHeld[constants[6]] = (constants[4] != 0);
                  Clock.keysPressed[constants[6]] = (constants[4] != 0);
                  return;
               }
               if (greaterThan(angle, constants[11]) && lessOrEqual(angle, constants[9])) {
                  GameState.idleCounter = constants[1];
                  Clock.keysHeld[constants[2]] = (constants[4] != 0);
                  Clock.keysPressed[constants[2]] = (constants[4] != 0);
                  return;
               }
               if (greaterThan(angle, constants[12]) && lessOrEqual(angle, constants[11])) {
                  GameState.idleCounter = constants[1];
                  Clock.keysHeld[constants[3]] = (constants[4] != 0);
                  Clock.keysPressed[constants[3]] = (constants[4] != 0);
                  return;
               }
               if (greaterThan(angle, constants[13]) && lessOrEqual(angle, constants[12])) {
                  GameState.idleCounter = constants[1];
                  Clock.keysHeld[constants[4]] = (constants[4] != 0);
                  Clock.keysPressed[constants[4]] = (constants[4] != 0);
                  return;
               }
               if (greaterThan(angle, constants[10]) && lessOrEqual(angle, constants[13])) {
                  GameState.idleCounter = constants[1];
                  Clock.keysHeld[constants[5]] = (constants[4] != 0);
                  Clock.keysPressed[constants[5]] = (constants[4] != 0);
               }
            }
         }
      } else {
         // With no press the pad returns to its rest spot 50 pixels in from the left and bottom
         // edges and all direction keys are released.
         curX = (destX = constants[14]);
         curY = (destY = Clock.screenHeight - constants[14]);
         wasDown = (constants[1] != 0);
         Pointer.clearFlags();
      }
   }

   private static boolean lessOrEqual(final int a, final int b) {
      return a <= b;
   }

   private static boolean notEqual(final int a, final int b) {
      return a != b;
   }

   private static boolean greaterThan(final int a, final int b) {
      return a > b;
   }

   private static boolean isPositive(final int i) {
      return i > 0;
   }

   private static boolean isNonZero(final int i) {
      return i != 0;
   }

   private static boolean isZero(final int i) {
      return i == 0;
   }

   private static boolean isNonPositive(final int i) {
      return i <= 0;
   }

   private static boolean greaterOrEqual(final int a, final int b) {
      return a >= b;
   }

   private static boolean isNonNull(final Object o) {
      return o != null;
   }

   /**
    * Returns true at once when controlMode is 3. Otherwise compares touchTrail points 2 with 1 and
    * 1 with 0, returning false for a step that moves more than 2 pixels on both axes; any
    * exception prints its trace and returns true.
    */
   private static boolean isSwiping() {
      if (notEqual(Player.getInstance().controlMode, constants[2])) {
         for (int i = constants[3]; !isNonPositive(i); --i) {
            try {
               if (lessOrEqual(Trig.abs(Clock.touchTrail[i].x - Clock.touchTrail[i - constants[4]].x), constants[3])) {
                  continue;
               }
               if (greaterThan(Trig.abs(Clock.touchTrail[i].y - Clock.touchTrail[i - constants[4]].y), constants[3])) {
                  return constants[1] != 0;
               }
            } catch (Exception ex) {
               ex.printStackTrace();
               return constants[4] != 0;
            }
         }
      }
      return constants[4] != 0;
   }

   /**
    * Releases keysHeld indices 1, 2, 3, 4 and 6, the five keys update can set.
    */
   private static void clearFlags() {
      Clock.keysHeld[constants[4]] = (constants[1] != 0);
      Clock.keysHeld[constants[3]] = (constants[1] != 0);
      Clock.keysHeld[constants[2]] = (constants[1] != 0);
      Clock.keysHeld[constants[5]] = (constants[1] != 0);
      Clock.keysHeld[constants[6]] = (constants[1] != 0);
   }

   private static void initConstants() {
      // 1 and 0 double as true and false, 28 is the pad radius, 5000 the message timer, and 90 to
      // 360 the angle bounds.
      Pointer.constants = new int[26];
      Pointer.constants[0] = 28;
      Pointer.constants[1] = 0;
      Pointer.constants[2] = 3;
      Pointer.constants[3] = 2;
      Pointer.constants[4] = 1;
      Pointer.constants[5] = 4;
      Pointer.constants[6] = 6;
      Pointer.constants[7] = 100;
      Pointer.constants[8] = 360;
      Pointer.constants[9] = 340;
      Pointer.constants[10] = 90;
      Pointer.constants[11] = 290;
      Pointer.constants[12] = 250;
      Pointer.constants[13] = 200;
      Pointer.constants[14] = 50;
      Pointer.constants[15] = 5000;
      Pointer.constants[16] = 4990;
      Pointer.constants[17] = 64;
      Pointer.constants[18] = 10;
      Pointer.constants[19] = 128;
      Pointer.constants[20] = 40;
      Pointer.constants[21] = 30;
      Pointer.constants[22] = 5;
      Pointer.constants[23] = 23;
      Pointer.constants[24] = 18;
      Pointer.constants[25] = 32;
   }
}
