/*
 * Keeps a list of unique account-name strings in a static SyncVector and persists it to the
 * "V6PKS" preference record as an int count followed by that many UTF strings. The list is read
 * once when the class initializes, and every change through add, remove or clearAll rewrites the
 * whole record. generateAccounts builds a separate list of numbered labels and never touches the
 * stored list.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class AccountStore {
  private static SyncVector accounts = new SyncVector();
  private static int[] bounds;

  static {
    // bounds must be filled before the load loop reads bounds[0]; accounts is already built
    // because its initializer appears earlier in the class.
    initBounds();
    accounts.removeAllElements();
    try {
      ByteArrayInputStream is = new ByteArrayInputStream(Preferences.loadBytes("V6PKS"));
      DataInputStream dis = new DataInputStream(is);
      int count = dis.readInt();
      for (int i = bounds[0]; !isAtLeast(i, count); i++)
        accounts.addElement(dis.readUTF());
      dis.close();
      is.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  public static void clearAll() {
    accounts.removeAllElements();
    save();
  }

  public static void remove(final String name) {
    // Nothing is written when the name is absent.
    if (isNonZero(accounts.contains(name) ? 1 : 0)) {
      accounts.removeElement(name);
      save();
    }
  }

  private static boolean isZero(int i) {
    return i == 0;
  }

  private static void save() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    DataOutputStream dos = new DataOutputStream(baos);
    try {
      dos.writeInt(accounts.size());
      // Names are written in vector order, so the next load restores the same order.
      for (int i = bounds[0]; !isAtLeast(i, accounts.size()); i++) 
        dos.writeUTF((String)accounts.elementAt(i));
      dos.flush();
      baos.flush();
      Preferences.saveBytes("V6PKS", baos.toByteArray());
    } catch (Exception e) {
      e.printStackTrace();
    } 
  }

  private static boolean isNonZero(int i) {
    return i != 0;
  }

  public static void add(final String name) {
    // Duplicates are ignored, which keeps each name unique in the record.
    if (isZero(accounts.contains(name) ? 1 : 0)) {
      accounts.addElement(name);
      save();
    } 
  }

  private static void initBounds() {
    bounds = new int[2];
    // start index 0
    bounds[0] = (0x68 ^ 0x77) & ~(0x47 ^ 0x58);
    // number of generated account labels: 10
    bounds[1] = 100 + 94 - 70 + 30 ^ 88 + 100 - 120 + 76;
  }

  public static boolean contains(final String name) {
    return accounts.contains(name);
  }

  /**
   * Each call returns a new vector of labels shaped "i. acc i", for example "3. acc 3" when i is
   * 3.
   */
  public static SyncVector generateAccounts() {
    SyncVector newaccounts = new SyncVector();
    for (int i = bounds[0]; !isAtLeast(i, bounds[1]); i++) {
      newaccounts.addElement(new StringBuffer(String.valueOf(i)).append(". ").append("acc " ).append(i).toString());
    } 
    return newaccounts;
  }

  /**
   * Loops use !isAtLeast(i, n), which means i < n.
   */
  private static boolean isAtLeast(int i, int count) {
    return i >= count;
  }
  
}
