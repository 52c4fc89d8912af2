/**
 * A task rule that holds once the player's taskStep has moved past the value it had when the rule
 * was built. The constructor records that baseline from the Player singleton, isSatisfied compares
 * a given player's taskStep against it, and handleInput ignores all input.
 */
public final class ThresholdRule extends BaseTask {
    private static int[] filterConstants;

    private int baseline;

    static {
        initConstants();
    }

    public final void handleInput(Player player, int first, byte second) {
    }

    public final String toString() {
        return "Tr\u1ea3 NV";
    }

    public final boolean isSatisfied(Player player) {
        if (isGreater(player.taskStep, baseline)) {
            // filterConstants[0] is 1, so this branch returns true; for example, baseline 3 and
            // taskStep 4 take it.
            return filterConstants[0] != 0;
        }
        return filterConstants[1] != 0;
    }

    private static boolean isGreater(int i, int i1) {
        return i > i1;
    }

    private static void initConstants() {
        filterConstants = new int[2];
        filterConstants[0] = " ".length();
        filterConstants[1] = (54 + 139 - 62 + 108 ^ 113 + 24 - 77 + 114) & (0x2b ^ 0x60 ^ (0x82 ^ 0x88) ^ -" ".length());
    }

    public ThresholdRule() {
        // The baseline comes from the singleton at construction, not from the player later passed
        // to isSatisfied.
        baseline = Player.getInstance().taskStep;
    }
}
