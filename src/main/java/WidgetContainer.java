/**
 * Holds a list of SkillEffect objects and drives them each frame. updateAll advances every
 * non-null effect and drops those that have looped. renderAll and paintAll draw each remaining
 * effect's bottom and top layers in separate passes, so a caller can draw other content between
 * them. Every element must be a SkillEffect, because each loop casts it.
 */
public class WidgetContainer {
   public SyncVector items = new SyncVector();
   private static int[] constants;

   static {
      initConstants();
   }

   private static boolean isAtLeast(int left, int right) {
      return left >= right;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   public final void paintAll(ScaledGraphics graphics, int offsetX, int offsetY) {
      int index = constants[0];

      while (!isAtLeast(index, this.items.size())) {
         SkillEffect effect;
         if (isNotNull(effect = (SkillEffect)this.items.elementAt(index))) {
            effect.paintTop(graphics, offsetX, offsetY);
         }

         ++index;
      }
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   public final void updateAll(byte mode, int state) {
      int index = constants[0];

      while (!isAtLeast(index, this.items.size())) {
         SkillEffect effect;
         if (isNotNull(effect = (SkillEffect)this.items.elementAt(index))) {
            effect.advanceFrame();
            if (isNonZero(effect.looped ? 1 : 0)) {
               // The post-decrement makes the next pass revisit this index, which now holds the
               // element that followed the removed one.
               this.items.removeElementAt(index--);
            }
         }

         ++index;
      }

      // After the per-effect pass, the whole list is cleared when mode is 0 and state is 14, or
      // when mode is 1 and state is 0.
      if (isZero(mode) && isEqual(state, constants[1])) {
         this.items.removeAllElements();
      }

      if (isEqual(mode, constants[2]) && isZero(state)) {
         this.items.removeAllElements();
      }
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static void initConstants() {
      constants = new int[3];
      constants[0] = 0;
      constants[1] = 14;
      constants[2] = " ".length();
   }

   public final void renderAll(ScaledGraphics graphics, int offsetX, int offsetY) {
      int index = constants[0];

      while (!isAtLeast(index, this.items.size())) {
         SkillEffect effect;
         if (isNotNull(effect = (SkillEffect)this.items.elementAt(index))) {
            effect.paintBottom(graphics, offsetX, offsetY);
         }

         ++index;
      }
   }
}
