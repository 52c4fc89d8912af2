/**
 * Sells offers from the player's bag when run as a task. run walks the Player singleton's bagItems
 * from the start index in sweepConstants to the end, and for each offer that ItemFilter accepts it
 * asks the Dispatcher singleton to sell it. An exception from any step stops the sweep and is
 * printed. The static initializer fills sweepConstants before run can read it.
 */
public final class ItemSweeper implements Runnable {
    private static int[] sweepConstants;

    static {
        initConstants();
    }

    private static boolean isGreaterOrEqual(int i, int i1) {
        return i >= i1;
    }

    public final void run() {
        try {
            Player player = Player.getInstance();
            // Start index of the bag walk, set once by initConstants.
            int index = sweepConstants[0];
            "".length();
            if (null != null) {
                return;
            }
            // The bound re-reads bagItems.length on each pass, so it follows the array the player
            // holds at that moment.
            for (; !isGreaterOrEqual(index, player.bagItems.length); index++) {
                Offer item;
                // One request per offer that ItemFilter accepts, keyed by that offer's slot.
                if (isNonZero(ItemFilter.accepts(item = player.bagItems[index]) ? 1 : 0)) {
                    // The second argument is always 1, the length of the one-character string
                    // stored by initConstants.
                    Dispatcher.getInstance().sell(item.slot, sweepConstants[1]);
                }
            }
        } catch (Exception e) {
            // A failed sell ends the loop, so later bag entries are not visited on this run.
            e.printStackTrace();
            return;
        }
        "".length();
        if (null != null) {
            return;
        }
    }

    ItemSweeper() {
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static void initConstants() {
        sweepConstants = new int[2];
        sweepConstants[0] = (0x14 ^ 0x73 ^ (0x23 ^ 0x41)) & (60 + 118 - 51 + 5 ^ 85 + 111 - 85 + 18 ^ -" ".length());
        sweepConstants[1] = " ".length();
    }
}
