/**
 * Sets the world mode and opens a shop, then sends a series of buy requests for one row and column
 * of it. run uses delayConstants[0] as the mode, the shop to open and the shop argument of each
 * buy, and counts from delayConstants[1] up to steps with a 20 ms pause between requests. The
 * constructor fixes steps, row and column for every run.
 */
public final class TimedNotifier implements Runnable {
    private final int column;

    private static int[] delayConstants;

    private final int row;

    private final int steps;

    static {
        initConstants();
    }

    private static boolean isGreaterOrEqual(int i, int i1) {
        return i >= i1;
    }

    TimedNotifier(int steps, int row, int column) {
        this.steps = steps;
        this.row = row;
        this.column = column;
    }

    public final void run() {
        // The mode is set before the shop is opened, and both happen before any buy is sent.
        World.setMode(delayConstants[0]);
        Dispatcher.getInstance().openShop(delayConstants[0]);
        int index = delayConstants[1];
        "".length();
        if (" ".length() <= ((0xb3 ^ 0x9a) & ~(0x54 ^ 0x7d))) {
            return;
        }
        // When steps is not above the start index, no buy is sent.
        for (; !isGreaterOrEqual(index, steps); index++) {
            Dispatcher.getInstance().buy(delayConstants[0], row, column);
            try {
                Thread.sleep(20L);
            } catch (InterruptedException e) {
                // An interrupt is swallowed and the next buy still follows, only without the
                // pause.
                continue;
            }
            "".length();
            if ("   ".length() == 0) {
                return;
            }
        }
    }

    private static void initConstants() {
        delayConstants = new int[2];
        delayConstants[0] = 0x2d ^ 0x58 ^ (0x5f ^ 0xb);
        delayConstants[1] = (0x2b ^ 0x38 ^ (0x32 ^ 4)) & (0x54 ^ 0x76 ^ (0x51 ^ 0x56) ^ -" ".length());
    }
}
