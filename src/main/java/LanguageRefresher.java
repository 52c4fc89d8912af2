/**
 * Counts update calls in a static counter shared by every instance. Once the count before an
 * update is above constants[1], each later update switches to the main screen if the indLanguage
 * preference is non-negative, or to the language screen otherwise.
 */
public final class LanguageRefresher extends GameScreen {
   public static int count;
   private static int[] constants;

   private static void initConstants() {
      constants = new int[2];
      constants[0] = " ".length();
      constants[1] = 0x49 ^ 0x57 ^ (0x92 ^ 0x89);
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   public final void onUpdate() {
      int previous = count;
      count += constants[0];
      // The count before the increment is compared, so the switch begins on the update after count
      // first exceeds constants[1].
      if (isGreater(previous, constants[1])) {
         if (isNonNegative(Preferences.getInt("indLanguage"))) {
            Clock.prepare();
            Clock.mainScreen.show();
         } else {
            Clock.prepare();
            Clock.languageScreen.show();
         }
      }
   }

   static {
      initConstants();
   }

   private static boolean isGreater(int left, int right) {
      return left > right;
   }
}
