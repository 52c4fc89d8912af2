/**
 * Holds one global boolean switch, enabled, set from the constants table when the class loads.
 */
public final class GameFlags {

    private static int[] constants;
    public static boolean enabled;

    static {
        initConstants();
        enabled = constants[0] != 0;
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = " ".length();
    }
}
