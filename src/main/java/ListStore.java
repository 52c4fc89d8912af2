import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class ListStore {
   private static int[] constants;

   /**
    * An interrupted sleep just returns early.
    */
   public static void sleep(long millis) {
      try {
         Thread.sleep(millis);
      } catch (Exception e) {
         "".length();
         if (-" ".length() != ((0xA8 ^ 0xAA) & ~(0x68 ^ 0x6E))) {
            return;
         }
      }

   }

   /**
    * Each list is stored as an int count followed by its entries: accounts as UTF strings,
    * second-list values as ints. loadLists reads the same layout back.
    */
   public static void saveLists() {
      ByteArrayOutputStream accountBytes = new ByteArrayOutputStream();
      DataOutputStream accountOut = new DataOutputStream(accountBytes);

      try {
         accountOut.writeInt(GameState.botNames.size());
         int i = constants[0];
         "".length();
         if (null != null) {
            return;
         }

         while(!isAtLeast(i, GameState.botNames.size())) {
            // writeUTF throws for a name over 65535 encoded bytes, which leaves the account list
            // unsaved.
            accountOut.writeUTF((String)GameState.botNames.elementAt(i));
            ++i;
         }

         accountOut.flush();
         accountBytes.flush();
         Preferences.saveBytes("List_acc", accountBytes.toByteArray());
      } catch (Exception e) {
         // the account list stays unsaved; the second list is still written
      }

      "".length();
      if (null != null) {
         return;
      }

      ByteArrayOutputStream secondBytes = new ByteArrayOutputStream();
      DataOutputStream secondOut = new DataOutputStream(secondBytes);

      try {
         secondOut.writeInt(GameState.botValues.size());
         int i = constants[0];
         "".length();
         if (-" ".length() > (0x7B ^ 0x6F ^ (0x63 ^ 0x16))) {
            return;
         }

         while(!isAtLeast(i, GameState.botValues.size())) {
            // A non-Integer element throws ClassCastException here; the failure is dropped and the
            // second list stays unsaved.
            secondOut.writeInt((Integer)GameState.botValues.elementAt(i));
            ++i;
         }

         secondOut.flush();
         secondBytes.flush();
         Preferences.saveBytes("List_second", secondBytes.toByteArray());
         return;
      } catch (Exception e) {
      }

      "".length();
      if (" ".length() > "   ".length()) {
         return;
      }
   }

   /**
    * Loaded entries are appended and existing contents are kept, so a second call duplicates them.
    * A missing record leaves its list unchanged.
    */
   public static void loadLists() {
      if (isNotNull(Preferences.loadBytes("List_acc"))) {
         try {
            ByteArrayInputStream accountBytes = new ByteArrayInputStream(Preferences.loadBytes("List_acc"));
            DataInputStream accountIn = new DataInputStream(accountBytes);
            int count = accountIn.readInt();
            int i = constants[0];
            "".length();
            if (null != null) {
               return;
            }

            // If the data holds fewer entries than its count, reading throws, and the entries
            // already added stay in the list.
            while(!isAtLeast(i, count)) {
               String name = accountIn.readUTF();
               GameState.botNames.addElement(name);
               ++i;
            }

            accountIn.close();
            accountBytes.close();
         } catch (Exception e) {
            "".length();
            if (null != null) {
               return;
            }
         }
      }

      if (isNotNull(Preferences.loadBytes("List_second"))) {
         try {
            ByteArrayInputStream secondBytes = new ByteArrayInputStream(Preferences.loadBytes("List_second"));
            DataInputStream secondIn = new DataInputStream(secondBytes);
            int count = secondIn.readInt();
            int i = constants[0];
            "".length();
            if (-" ".length() < -" ".length()) {
               return;
            }

            while(!isAtLeast(i, count)) {
               int value = secondIn.readInt();
               GameState.botValues.addElement(new Integer(value));
               ++i;
            }

            secondIn.close();
            secondBytes.close();
         } catch (Exception e) {
            "".length();
            if ((0xBF ^ 0xBB) < 0) {
               return;
            }
         }
      }

      int i = constants[0];
      "".length();
      if ("  ".length() <= 0) {
         return;
      }

      // Prints each account with the second-list value at the same index, so the two lists are
      // treated as parallel; an account with no value (its record missing) is not printed.
      while(!isAtLeast(i, GameState.botNames.size()) && !isAtLeast(i, GameState.botValues.size())) {
         System.out.println("ACC: " + (String)GameState.botNames.elementAt(i) + " SECOND: " + (Integer)GameState.botValues.elementAt(i));
         ++i;
      }

   }

   /**
    * Returns the index of the first entry equal to name, or -1 when there is none.
    */
   public static int indexOfName(String name) {
      int index = constants[0];
      "".length();
      if (((29 ^ 81) & ~(9 ^ 69)) > 0) {
         return (96 ^ 70) & ~(27 ^ 61);
      } else {
         while(true) {
            if (!isAtLeast(index, GameState.botNames.size())) {
               if (!((String)GameState.botNames.elementAt(index)).equals(name)) {
                  ++index;
                  continue;
               }
            } else {
               index = constants[1];
            }

            return index;
         }
      }
   }

   private static boolean isNotNull(final Object o) {
      return o != null;
   }

   private static boolean isAtLeast(final int n, final int n2) {
      return n >= n2;
   }

   private static boolean isNonZero(final int n) {
      return n != 0;
   }

   private static void initConstants() {
      constants = new int[2];
      constants[0] = (22 ^ 39 ^ (224 ^ 158)) & (204 + 68 - 150 + 94 ^ 124 + 142 - 142 + 27 ^ -" ".length());
      constants[1] = -" ".length();
   }

   static {
      initConstants();
   }
}
