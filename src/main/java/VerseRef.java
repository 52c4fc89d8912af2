/**
 * Points to one verse of a Book and builds its display text. The constructor resolves the book
 * from World.books. label substitutes the verse number for "#" in the book title. rangeLabel
 * appends a "(start-verse)" span whose length depends on the book's first value.
 */
public final class VerseRef {
   public byte index;
   public Book book;
   public int verse;
   private static int[] constants;

   static {
      initConstants();
   }

   public final String label() {
      // book must be set before this is called; the no-argument constructor leaves it null.
      return TextUtil.replaceAll(this.book.title, "#", String.valueOf(this.verse));
   }

   private static void initConstants() {
      constants = new int[27];
      constants[0] = " ".length();
      constants[1] = 21;
      constants[2] = 22;
      constants[3] = 23;
      constants[4] = 6 ^ 51 ^ (146 ^ 191);
      constants[5] = 84 ^ 117 ^ (170 ^ 146);
      constants[6] = 19 ^ 9;
      constants[7] = 151 ^ 162 ^ (243 ^ 192);
      constants[8] = 7;
      constants[9] = 87 ^ 95;
      constants[10] = 25 ^ 16;
      constants[11] = 201 ^ 164 ^ (4 ^ 122);
      constants[12] = "  ".length();
      constants[13] = "   ".length();
      constants[14] = 4;
      constants[15] = 'ù' ^ 'ü';
      constants[16] = 183 ^ 199 ^ (221 ^ 167);
      constants[17] = 148 ^ 159;
      constants[18] = 69 ^ 73;
      constants[19] = 78 ^ 67;
      constants[20] = 14;
      constants[21] = 15;
      constants[22] = 0 ^ 69 ^ (216 ^ 140);
      constants[23] = 106 ^ 120;
      constants[24] = 19 ^ 7;
      constants[25] = 16;
      constants[26] = 50;
   }

   // Depending on the book's first entry, the label gets a "(start-verse)" range suffix.
   public final String rangeLabel() {
      String label;
      // Span 50 applies when first is 0, 1 or 21 to 26.
      if (isNonZero(this.book.first)
         && isNotEqual(this.book.first, constants[0])
         && isNotEqual(this.book.first, constants[1])
         && isNotEqual(this.book.first, constants[2])
         && isNotEqual(this.book.first, constants[3])
         && isNotEqual(this.book.first, constants[4])
         && isNotEqual(this.book.first, constants[5])
         && isNotEqual(this.book.first, constants[6])) {
         // Span 10 applies when first is 6, 7, 8, 9 or 19.
         if (isNotEqual(this.book.first, constants[7])
            && isNotEqual(this.book.first, constants[8])
            && isNotEqual(this.book.first, constants[9])
            && isNotEqual(this.book.first, constants[10])
            && isNotEqual(this.book.first, constants[11])) {
            // Span 5 applies when first is 2 to 5, 10 to 15, 17, 18 or 20.
            if (isNotEqual(this.book.first, constants[12])
               && isNotEqual(this.book.first, constants[13])
               && isNotEqual(this.book.first, constants[14])
               && isNotEqual(this.book.first, constants[15])
               && isNotEqual(this.book.first, constants[16])
               && isNotEqual(this.book.first, constants[17])
               && isNotEqual(this.book.first, constants[18])
               && isNotEqual(this.book.first, constants[19])
               && isNotEqual(this.book.first, constants[20])
               && isNotEqual(this.book.first, constants[21])
               && isNotEqual(this.book.first, constants[22])
               && isNotEqual(this.book.first, constants[23])
               && isNotEqual(this.book.first, constants[24])) {
               // Only first 16 gets a span of 3; any other value, such as 27 or a negative one,
               // gets the plain label.
               if (isEqual(this.book.first, constants[25])) {
                  // Span 3 includes the verse itself, so verse 10 gives "(8-10)".
                  int start = this.verse - constants[13] + constants[0];
                  label = TextUtil.replaceAll(this.book.title, "#", String.valueOf(this.verse)) + " (" + start + "-" + this.verse + ")";
               } else {
                  label = TextUtil.replaceAll(this.book.title, "#", String.valueOf(this.verse));
               }
            } else {
               // Verse 12 gives start 12 - 5 + 1 = 8.
               int start = this.verse - constants[15] + constants[0];
               label = TextUtil.replaceAll(this.book.title, "#", String.valueOf(this.verse)) + " (" + start + "-" + this.verse + ")";
            }
         } else {
            // Verse 15 gives start 15 - 10 + 1 = 6.
            int start = this.verse - constants[16] + constants[0];
            label = TextUtil.replaceAll(this.book.title, "#", String.valueOf(this.verse)) + " (" + start + "-" + this.verse + ")";
         }
      } else {
         // A verse below 50 yields a zero or negative start: verse 20 gives "(-29-20)", while
         // verse 60 gives "(11-60)".
         int start = this.verse - constants[26] + constants[0];
         label = TextUtil.replaceAll(this.book.title, "#", String.valueOf(this.verse)) + " (" + start + "-" + this.verse + ")";
      }

      return label;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   public VerseRef(byte bookIndex, int verse) {
      this.verse = verse;
      // bookIndex indexes World.books directly, so a negative byte or an index past the array end
      // throws ArrayIndexOutOfBoundsException.
      this.book = World.books[bookIndex];
   }

   public VerseRef() {
   }

   private static boolean isNotEqual(int left, int right) {
      return left != right;
   }
}
