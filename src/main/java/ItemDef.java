/**
 * Describes one item. The constructor stores its arguments but appends the id to the name, so name
 * "Sword" with id 7 becomes "Sword (7)", which is the form ItemRegistry.findByName compares
 * against. isLowKind is true for kind 0 through 15 and isHighKind for 23 through 25. Because kind
 * is a signed byte, negative kinds fall in neither range. The other fields are stored unchanged.
 */
public final class ItemDef {
   public String label;
   public String name;
   public short id;
   public boolean enabled;
   public byte category;
   public byte kind;
   public byte rarity;
   public short group;
   public short level;
   private static int[] constants;

   static {
      initConstants();
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static boolean isAtMost(int left, int right) {
      return left <= right;
   }

   private static boolean isAtLeast(int left, int right) {
      return left >= right;
   }

   public ItemDef(short id, byte kind, byte category, String name, String label, byte rarity, short group, short level, boolean enabled) {
      this.id = id;
      this.kind = kind;
      this.category = category;
      this.name = name + " (" + this.id + ")";
      this.label = label;
      this.rarity = rarity;
      this.group = group;
      this.level = level;
      this.enabled = enabled;
   }

   public final boolean isLowKind() {
      boolean result;
      if (isNonNegative(this.kind) && isAtMost(this.kind, constants[0])) {
         result = constants[1] != 0;
      } else {
         result = constants[2] != 0;
      }

      return result;
   }

   public final boolean isHighKind() {
      boolean result;
      if (isAtLeast(this.kind, constants[3]) && isAtMost(this.kind, constants[4])) {
         result = constants[1] != 0;
      } else {
         result = constants[2] != 0;
      }

      return result;
   }

   private static void initConstants() {
      constants = new int[5];
      constants[0] = 152 ^ 151;
      constants[1] = " ".length();
      constants[2] = 0;
      constants[3] = 23;
      constants[4] = 25;
   }
}
