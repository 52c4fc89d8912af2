/*
 * Keeps one shared table of ItemDef objects keyed by their short id. register fills it, and
 * lookups go either directly by id or by a linear scan over names.
 */
import java.util.Enumeration;

public final class ItemRegistry {
   public static SyncHashtable items;
   private static int[] constants;

   static {
      initConstants();
      items = new SyncHashtable();
   }

   // Category 2 matches any requested category.
   public static ItemDef findByName(String name, byte category) {
      Enumeration elements = items.elements();

      // Returns the first match in enumeration order, or null once the scan ends; the name passed
      // in must include the " (id)" suffix ItemDef adds.
      while (isNonZero(elements.hasMoreElements() ? 1 : 0)) {
         ItemDef item = (ItemDef)elements.nextElement();
         if (isNonZero(item.name.equals(name) ? 1 : 0) && (isEqual(item.category, constants[0]) || isEqual(item.category, category))) {
            return item;
         }
      }

      return null;
   }

   private static void initConstants() {
      constants = new int[1];
      constants[0] = "  ".length();
   }

   public static short getGroup(short id) {
      // The id is expected to be registered, because the lookup result is dereferenced directly.
      return findById(id).group;
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   public static void register(ItemDef item) {
      items.put(new Short(item.id), item);
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   public static ItemDef findById(short id) {
      return (ItemDef)items.get(new Short(id));
   }

   private static boolean isNotEqual(int left, int right) {
      return left != right;
   }
}
