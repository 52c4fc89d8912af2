/*
 * Holds one item instance: its shared definition in info, a code, a position, a remaining time and
 * a vector of entries, each entry a VerseRef that pairs a book with a verse number. Classification
 * methods test code or info.kind against fixed value sets read from the static table, and isReady
 * combines five of the code tests. Entry queries scan entries and match on book.first or
 * book.count. copy duplicates every entry, so copyAtTime can shift verse numbers by position
 * without touching the source. The remaining field is shown either as a coarse duration or as a
 * GMT+7 date.
 */
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.microedition.lcdui.Image;

public final class Offer {
   public boolean active;
   public boolean opened;
   public int kind;
   public int quality;
   public int position;
   public int column;
   public long remaining;
   public ItemDef info;
   public TimedImage owner;
   public int rowIndex;
   public int level;
   public SyncVector entries;
   public int code;
   public int slot;
   public int useCount;
   public Image icon;
   public int count;
   /**
    * These instance initializers read intConstants, which the static block fills during class
    * initialization before any Offer is built; each of these flags starts false.
    */
   public boolean selected = intConstants[0] != 0;
   public boolean visible = intConstants[0] != 0;
   public boolean locked = intConstants[0] != 0;
   public long stamp;
   public int group;
   private static int[] intConstants;
   public int baseTime = intConstants[0];
   public long resetTime = 0L;
   public long expireTime = 0L;

   static {
      initConstants();
   }

   /**
    * Value table read by index throughout. Several indexes serve unrelated checks: index 12 holds
    * 15 and is read by isTypeA, hasLevelInRange and copyAtTime, so changing one entry changes
    * every test that reads it.
    */
   private static void initConstants() {
      intConstants = new int[40];
      intConstants[0] = 0;
      intConstants[1] = 1;
      intConstants[2] = 6;
      intConstants[3] = 7;
      intConstants[4] = 8;
      intConstants[5] = 9;
      intConstants[6] = 19;
      intConstants[7] = 10;
      intConstants[8] = 11;
      intConstants[9] = 12;
      intConstants[10] = 13;
      intConstants[11] = 14;
      intConstants[12] = 15;
      intConstants[13] = 17;
      intConstants[14] = 18;
      intConstants[15] = 20;
      intConstants[16] = 21;
      intConstants[17] = 22;
      intConstants[18] = 23;
      intConstants[19] = 24;
      intConstants[20] = 25;
      intConstants[21] = 26;
      intConstants[22] = 16;
      intConstants[23] = 3;
      intConstants[24] = 150;
      intConstants[25] = 5;
      intConstants[26] = 29;
      intConstants[27] = 33;
      intConstants[28] = 34;
      intConstants[29] = 2;
      intConstants[30] = 4;
      intConstants[31] = 39;
      intConstants[32] = 27;
      intConstants[33] = 28;
      intConstants[34] = 32;
      intConstants[35] = 40;
      intConstants[36] = 50;
      intConstants[37] = 60;
      intConstants[38] = 85;
      intConstants[39] = -1;
   }

   private static boolean isNonZero(int a) {
      return a != 0;
   }

   /**
    * True only when none of isUnused, isTypeB, isTypeA, isTypeC and isMarked holds, that is when
    * code lies outside 2, 6, 8, 14, 15, 16 to 29, 32 and 34; code 7 gives true and code 15 gives
    * false.
    */
   public final boolean isReady() {
      return isZeroInt(this.isUnused() ? 1 : 0)
            && isZeroInt(this.isTypeB() ? 1 : 0)
            && isZeroInt(this.isTypeA() ? 1 : 0)
            && isZeroInt(this.isTypeC() ? 1 : 0)
            && isZeroInt(this.isMarked() ? 1 : 0)
         ? intConstants[1] != 0
         : intConstants[0] != 0;
   }

   /**
    * Treats remaining as milliseconds, turns it into whole seconds and picks the largest unit
    * reached (30-day months, weeks, days, hours or minutes), truncating the count. Example:
    * 90,000,000 ms is 90,000 s, which is below a week but at least a day, so the result is 1 and
    * Icons.days. Zero or a negative value gives Icons.permanent; a positive value under 60 s gives
    * an empty string.
    */
   public final String getRemainingText() {
      if (isNonPositive(compareLongsSigned(this.remaining, 0L))) {
         return Icons.permanent;
      } else if (isNonNegativeInt(compareLongsSigned(this.remaining / 1000L, 2592000L))) {
         return this.remaining / 1000L / 2592000L + " " + Icons.months;
      } else if (isNonNegativeInt(compareLongsSigned(this.remaining / 1000L, 604800L))) {
         return this.remaining / 1000L / 604800L + " " + Icons.weeks;
      } else if (isNonNegativeInt(compareLongsSigned(this.remaining / 1000L, 86400L))) {
         return this.remaining / 1000L / 86400L + " " + Icons.days;
      } else if (isNonNegativeInt(compareLongsSigned(this.remaining / 1000L, 3600L))) {
         return this.remaining / 1000L / 3600L + " " + Icons.hours;
      } else {
         return isNonNegativeInt(compareLongsSigned(this.remaining / 1000L, 60L)) ? this.remaining / 1000L / 60L + " " + Icons.minutes : "";
      }
   }

   private static int compareTimes(long a, long b) {
      return a < b ? -1 : (a == b ? 0 : 1);
   }

   /**
    * True only for code 7 or 9.
    */
   public final boolean isSmall() {
      return isNotEqual(this.code, intConstants[3]) && isNotEqual(this.code, intConstants[5]) ? intConstants[0] != 0 : intConstants[1] != 0;
   }

   /**
    * True when info.kind lies in 29 to 33 inclusive; info must be set.
    */
   public final boolean isEnded() {
      return isLessOrEqual(intConstants[26], this.info.kind) && isLessOrEqual(this.info.kind, intConstants[27]) ? intConstants[1] != 0 : intConstants[0] != 0;
   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }

   /**
    * Returns the verse of the first non-null entry whose book.first is 85, or -1 when there is
    * none or entries is null.
    */
   public final int findValue() {
      if (isNotNullObj(this.entries)) {
         for (int i = intConstants[0]; !isGreaterOrEqual(i, this.entries.size()); i++) {
            VerseRef ref;
            if (isNotNullObj(ref = (VerseRef)this.entries.elementAt(i)) && isEqual(ref.book.first, intConstants[38])) {
               return ref.verse;
            }
         }
      }

      return intConstants[39];
   }

   private static boolean isNonNegativeInt(int a) {
      return a >= 0;
   }

   private static boolean isNonPositive(int a) {
      return a <= 0;
   }

   /**
    * Compares the tier derived from info.rarity with the stored position.
    */
   public final boolean matchesTier() {
      return isEqual(this.getTier(), this.position) ? intConstants[1] != 0 : intConstants[0] != 0;
   }

   /**
    * Maps info.rarity to a tier by half-open bands: 1 to 19 gives 4, 20 to 39 gives 8, 40 to 49
    * gives 12 and 50 to 59 gives 14. Anything else, including zero, negatives and 60 or more,
    * gives 16. Example: rarity 45 gives 12.
    */
   public final int getTier() {
      if (isPositiveInt(this.info.rarity) && isLessThan(this.info.rarity, intConstants[15])) {
         return intConstants[30];
      } else if (isGreaterOrEqual(this.info.rarity, intConstants[15]) && isLessThan(this.info.rarity, intConstants[35])) {
         return intConstants[4];
      } else if (isGreaterOrEqual(this.info.rarity, intConstants[35]) && isLessThan(this.info.rarity, intConstants[36])) {
         return intConstants[9];
      } else {
         return isGreaterOrEqual(this.info.rarity, intConstants[36]) && isLessThan(this.info.rarity, intConstants[37]) ? intConstants[11] : intConstants[22];
      }
   }

   /**
    * True when info.kind is 34.
    */
   public final boolean isFlagged() {
      return isEqual(this.info.kind, intConstants[28]) ? intConstants[1] != 0 : intConstants[0] != 0;
   }

   /**
    * Builds a new Offer that shares the info object but gets a fresh vector with a new VerseRef
    * per entry, reusing each book and copying each verse, so verse edits on the copy leave this
    * offer unchanged. Fields not assigned here, such as kind, owner, icon, stamp, baseTime,
    * resetTime and expireTime, keep their defaults.
    */
   public final Offer copy() {
      Offer result = new Offer();
      result.info = this.info;
      if (isNotNullObj(this.entries)) {
         result.entries = new SyncVector();

         for (int i = intConstants[0]; !isGreaterOrEqual(i, this.entries.size()); i++) {
            VerseRef ref = new VerseRef();
            ref.book = ((VerseRef)this.entries.elementAt(i)).book;
            ref.verse = ((VerseRef)this.entries.elementAt(i)).verse;
            result.entries.addElement(ref);
         }
      }

      result.count = this.count;
      result.slot = this.slot;
      result.useCount = this.useCount;
      result.remaining = this.remaining;
      result.active = this.active;
      result.quality = this.quality;
      result.position = this.position;
      result.column = this.column;
      result.rowIndex = this.rowIndex;
      result.level = this.level;
      result.group = this.group;
      result.code = this.code;
      result.opened = this.opened;
      return result;
   }

   private static boolean isGreaterOrEqual(int a, int b) {
      return a >= b;
   }

   /**
    * True when code is 15.
    */
   public final boolean isTypeA() {
      return isEqual(this.code, intConstants[12]) ? intConstants[1] != 0 : intConstants[0] != 0;
   }

   /**
    * True when code is 14.
    */
   public final boolean isTypeB() {
      return isEqual(this.code, intConstants[11]) ? intConstants[1] != 0 : intConstants[0] != 0;
   }

   private static boolean isLessOrEqual(int a, int b) {
      return a <= b;
   }

   private static boolean isNotEqual(int a, int b) {
      return a != b;
   }

   /**
    * True when code is 32.
    */
   public final boolean isTypeC() {
      return isEqual(this.code, intConstants[34]) ? intConstants[1] != 0 : intConstants[0] != 0;
   }

   /**
    * True when info.kind is between 0 and 15 inclusive.
    */
   public final boolean hasLevelInRange() {
      return isNonNegativeInt(this.info.kind) && isLessOrEqual(this.info.kind, intConstants[12]) ? intConstants[1] != 0 : intConstants[0] != 0;
   }

   /**
    * Unlike getRemainingText, this reads remaining as a point in time in milliseconds since the
    * epoch and prints it in GMT+7 as day/month/year, then the hour, an h, the minute and an
    * apostrophe; zero or a negative value gives Icons.permanent.
    */
   public final String formatDate() {
      if (isNonPositive(compareTimes(this.remaining, 0L))) {
         return Icons.permanent;
      } else {
         Calendar cal;
         (cal = Calendar.getInstance()).setTimeZone(TimeZone.getTimeZone("GMT+7"));
         cal.setTime(new Date(this.remaining));
         // The indexes resolve to the java.util.Calendar field numbers 11, 12, 5, 2 and 1, that is
         // HOUR_OF_DAY, MINUTE, DAY_OF_MONTH, MONTH and YEAR. MONTH counts from 0, hence the added
         // 1. No field is zero-padded, so seven minutes prints as 7.
         int hour = cal.get(intConstants[8]);
         int minute = cal.get(intConstants[9]);
         int day = cal.get(intConstants[25]);
         int month = cal.get(intConstants[29]) + intConstants[1];
         int year = cal.get(intConstants[1]);
         return day + "/" + month + "/" + year + " " + hour + "h" + minute + "'";
      }
   }

   /**
    * True only when info.kind is 0, 2, 4, 6 or 8.
    */
   public final boolean isRange() {
      return isNonZero(this.info.kind)
            && isNotEqual(this.info.kind, intConstants[29])
            && isNotEqual(this.info.kind, intConstants[30])
            && isNotEqual(this.info.kind, intConstants[2])
            && isNotEqual(this.info.kind, intConstants[4])
         ? intConstants[0] != 0
         : intConstants[1] != 0;
   }

   /**
    * True only when info.kind is 3, 5, 7 or 9.
    */
   public final boolean isBetween() {
      return isNotEqual(this.info.kind, intConstants[23])
            && isNotEqual(this.info.kind, intConstants[25])
            && isNotEqual(this.info.kind, intConstants[3])
            && isNotEqual(this.info.kind, intConstants[5])
         ? intConstants[0] != 0
         : intConstants[1] != 0;
   }

   private static boolean isNotNullObj(Object o) {
      return o != null;
   }

   /**
    * True when code is 34, a value that isUnused also covers.
    */
   public final boolean isMarked() {
      return isEqual(this.code, intConstants[28]) ? intConstants[1] != 0 : intConstants[0] != 0;
   }

   /**
    * Counts the non-null entries whose book.count equals category; the result is 0 when entries is
    * null.
    */
   public final int countMatching(int category) {
      int count = intConstants[0];
      if (isNotNullObj(this.entries)) {
         for (int i = intConstants[0]; !isGreaterOrEqual(i, this.entries.size()); i++) {
            VerseRef ref;
            if (isNotNullObj(ref = (VerseRef)this.entries.elementAt(i)) && isEqual(ref.book.count, category)) {
               count++;
            }
         }

         return count;
      } else {
         return count;
      }
   }

   /**
    * True only when code is 3, 4, 5 or 39.
    */
   public final boolean isSpecial() {
      return isNotEqual(this.code, intConstants[25])
            && isNotEqual(this.code, intConstants[23])
            && isNotEqual(this.code, intConstants[30])
            && isNotEqual(this.code, intConstants[31])
         ? intConstants[0] != 0
         : intConstants[1] != 0;
   }

   // Copies the offer at another position, scaling option values by the position difference
   public final Offer copyAtTime(int position) {
      // The copy always comes back active, even when the position is unchanged and no verse is
      // touched.
      Offer offer = this.copy();
      offer.active = intConstants[1] != 0;
      int diff;
      // diff is signed, so moving to a lower position subtracts from the verses.
      if (isZeroInt(diff = position - offer.position)) {
         return offer;
      } else {
         offer.position = position;
         if (isNotNullObj(offer.entries)) {
            for (int i = intConstants[0]; !isGreaterOrEqual(i, offer.entries.size()); i++) {
               VerseRef ref;
               // Each entry's verse grows by diff times a step chosen by book.first: 6 or 7 step
               // 15; 8, 9 or 19 step 10; 10 to 15, 17, 18 or 20 step 5; 21 to 26 step 150; 16 step
               // 3; any other value is left alone. Example: moving from position 2 to 5 gives diff
               // 3, and an entry with first 8 and verse 40 becomes 70.
               if (isNotEqual((ref = (VerseRef)offer.entries.elementAt(i)).book.first, intConstants[2])
                  && isNotEqual(ref.book.first, intConstants[3])) {
                  if (isNotEqual(ref.book.first, intConstants[4])
                     && isNotEqual(ref.book.first, intConstants[5])
                     && isNotEqual(ref.book.first, intConstants[6])) {
                     if (isNotEqual(ref.book.first, intConstants[7])
                        && isNotEqual(ref.book.first, intConstants[8])
                        && isNotEqual(ref.book.first, intConstants[9])
                        && isNotEqual(ref.book.first, intConstants[10])
                        && isNotEqual(ref.book.first, intConstants[11])
                        && isNotEqual(ref.book.first, intConstants[12])
                        && isNotEqual(ref.book.first, intConstants[13])
                        && isNotEqual(ref.book.first, intConstants[14])
                        && isNotEqual(ref.book.first, intConstants[15])) {
                        if (isNotEqual(ref.book.first, intConstants[16])
                           && isNotEqual(ref.book.first, intConstants[17])
                           && isNotEqual(ref.book.first, intConstants[18])
                           && isNotEqual(ref.book.first, intConstants[19])
                           && isNotEqual(ref.book.first, intConstants[20])
                           && isNotEqual(ref.book.first, intConstants[21])) {
                           if (isEqual(ref.book.first, intConstants[22])) {
                              ref.verse = ref.verse + diff * intConstants[23];
                           }
                        } else {
                           ref.verse = ref.verse + diff * intConstants[24];
                        }
                     } else {
                        ref.verse = ref.verse + diff * intConstants[25];
                     }
                  } else {
                     ref.verse = ref.verse + diff * intConstants[7];
                  }
               } else {
                  ref.verse = ref.verse + diff * intConstants[12];
               }
            }

            return offer;
         } else {
            return offer;
         }
      }
   }

   /**
    * True when info.kind is 1.
    */
   public final boolean isTypeFull() {
      return isEqual(this.info.kind, intConstants[1]) ? intConstants[1] != 0 : intConstants[0] != 0;
   }

   private static boolean isZeroInt(int a) {
      return a == 0;
   }

   /**
    * Returns -1, 0 or 1 as a is below, equal to or above b, the same as compareTimes.
    */
   private static int compareLongsSigned(long a, long b) {
      return a < b ? -1 : (a == b ? 0 : 1);
   }

   private static boolean isPositiveInt(int a) {
      return a > 0;
   }

   /**
    * True when code is any of 2, 6, 8, 16 to 29 or 34, and false for every other code.
    */
   public final boolean isUnused() {
      return isNotEqual(this.code, intConstants[15])
            && isNotEqual(this.code, intConstants[16])
            && isNotEqual(this.code, intConstants[17])
            && isNotEqual(this.code, intConstants[18])
            && isNotEqual(this.code, intConstants[19])
            && isNotEqual(this.code, intConstants[20])
            && isNotEqual(this.code, intConstants[21])
            && isNotEqual(this.code, intConstants[32])
            && isNotEqual(this.code, intConstants[33])
            && isNotEqual(this.code, intConstants[26])
            && isNotEqual(this.code, intConstants[22])
            && isNotEqual(this.code, intConstants[13])
            && isNotEqual(this.code, intConstants[14])
            && isNotEqual(this.code, intConstants[6])
            && isNotEqual(this.code, intConstants[29])
            && isNotEqual(this.code, intConstants[2])
            && isNotEqual(this.code, intConstants[4])
            && isNotEqual(this.code, intConstants[28])
         ? intConstants[0] != 0
         : intConstants[1] != 0;
   }

   /**
    * True as soon as a non-null entry has book.first equal to id; false when none does or entries
    * is null.
    */
   public final boolean containsType(int id) {
      if (isNotNullObj(this.entries)) {
         for (int i = intConstants[0]; !isGreaterOrEqual(i, this.entries.size()); i++) {
            VerseRef ref;
            if (isNotNullObj(ref = (VerseRef)this.entries.elementAt(i)) && isEqual(ref.book.first, id)) {
               return intConstants[1] != 0;
            }
         }
      }

      return intConstants[0] != 0;
   }

   /**
    * Clears remaining to 0 unless info.kind is in 29 to 33; after that, both text methods return
    * Icons.permanent.
    */
   public final void resetTimer() {
      if (isZeroInt(this.isEnded() ? 1 : 0)) {
         this.remaining = 0L;
      }
   }

   private static boolean isLessThan(int a, int b) {
      return a < b;
   }
}
