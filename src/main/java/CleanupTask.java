/**
 * Runnable that loads the slot at its stored index through Config, then tidies up: it requests
 * garbage collection, clears Draw when the low-memory setting is on, calls Clock.finishLoading and
 * clears Clock.loading.
 */
public final class CleanupTask implements Runnable {
    private final int index;
    private static int[] constants;

    static {
        initConstants();
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    CleanupTask(int index) {
        this.index = index;
    }

    private static void initConstants() {
        constants = new int[1];
        // Evaluates to 0 (0x22 & ~0x22), so run sets Clock.loading to false.
        constants[0] = (0x61 ^ 0x43) & ~(0x98 ^ 0xba);
    }

    public final void run() {
        l1:
        {
            try {
                Config.loadSlot(index);
                "".length();
            } catch (Exception e) {
                // A failed load is only printed, and the cleanup steps below still run, so loading
                // is still ended after a failed load.
                e.printStackTrace();
                break l1;
            }
            "".length();
            if (((0x7c ^ 0x79) & ~(0x53 ^ 0x56)) <= -" ".length()) {
                return;
            }
        }

        System.gc();
        if (isNonZero(Settings.getInstance().lowMemory ? 1 : 0)) {
            Draw.clear();
        }

        Clock.finishLoading();
        Clock.loading = constants[0] != 0;
    }
}
