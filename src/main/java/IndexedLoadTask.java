/**
 * Runnable that clamps its start index into Config.entries, loads that entry, and then runs the
 * same cleanup as a finished load: garbage collection, Draw.clear in low-memory mode,
 * Clock.finishLoading and clearing Clock.loading.
 */
public final class IndexedLoadTask implements Runnable {
    private static int[] constants;
    private final int startIndex;

    static {
        initConstants();
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    public final void run() {
        l1:
        {
            try {
                int index;
                // A negative index becomes 0 and one at or past the end becomes size - 1, so 7
                // with 5 entries loads entry 4; with no entries the index ends as -1.
                if (isNegative(index = this.startIndex)) {
                    index = constants[0];
                }

                if (isGreaterOrEqual(index, Config.entries.size())) {
                    index = Config.entries.size() - constants[1];
                }

                Config.loadEntry(index);
            } catch (Exception e) {
                // Load failures are only printed, so the cleanup below still runs.
                e.printStackTrace();
                break l1;
            }
            "".length();
            if ((0xc1 ^ 0xc4) == 0) {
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

    IndexedLoadTask(int startIndex) {
        this.startIndex = startIndex;
    }

    private static boolean isGreaterOrEqual(int i, int i1) {
        return i >= i1;
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = (0xd2 ^ 0x98) & ~(8 ^ 0x42);
        constants[1] = " ".length();
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }
}
