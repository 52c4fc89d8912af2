public final class RepaintTask implements Runnable {
    private final Offer view;
    private static int[] constants;

    static {
        initConstants();
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = 0;
    }

    private static boolean isZero(int x) {
        return x == 0;
    }

    // calls dispatch(slot) up to useCount times, sleeping 20 ms each; stops once the player's health
    // is gone or the current view is no longer the world
    public final void run() {
        try {
            // i counts dispatches, and view.useCount is how many to run.
            int i = constants[0];

            while (isLess(i, this.view.useCount)) {
                // Stops early once health drops to 0 or below, or once the world is no longer the
                // current view.
                if (isNonPositive(Player.getHealth())) {
                    break;
                }

                if (isZero(Clock.currentScreen instanceof World ? 1 : 0)) {
                    return;
                }

                Dispatcher.getInstance().useItem(this.view.slot);
                // About 20 ms per step, so a useCount of 50 takes at least one second. An interrupt
                // ends the loop silently.
                Thread.sleep(20L);
                ++i;
            }
        } catch (InterruptedException exc) {
            return;
        }
    }

    RepaintTask(Offer view) {
        this.view = view;
    }

    private static boolean isNonPositive(int x) {
        return x <= 0;
    }
}
