/**
 * Turns newline-separated, comma-separated records into display lines collected in result. Each
 * non-blank line becomes its first token with a c0, c1 or c2 prefix chosen by the integer in its
 * second token. After that come an Icons.labels entry, the third token passed through
 * TextUtil.formatNumber, Icons.labels[0] and the fourth token. A line that throws while being
 * parsed is dropped on its own, and the other lines are kept.
 */
public final class LineFormatter {
    private static int[] constants;
    public Offer[] items;
    public String notes;
    public String source;
    public int offset;
    public int index;
    public int columnCount;
    public int total;
    public int headerCount;
    public int groupCount;
    public String header;
    public int flagCount;
    public int depth;
    public int lineCount;
    public int errorCount;
    public String title;
    public String result;

    private static boolean isEqual(int first, int second) {
        return first == second;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    static {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[7];
        // x & ~x is always zero, so constants[0] is 0; constants[1] to constants[3] are 1, 2 and 3
        // from the string lengths.
        constants[0] = (0x94 ^ 0xc0) & ~(0x94 ^ 0xc0);
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 0x37 ^ 0x32 ^ " ".length();
        constants[5] = 0x44 ^ 0x41;
        constants[6] = 0x29 ^ 0x2f;
    }

    public final void formatLines(String input) {
        String[] segments = TextUtil.split(input, "\n");
        // Cleared on every call, so output from an earlier call is discarded even when every line
        // is skipped.
        result = "";

        try {
            // Runs i from 0 while i is below segments.length; an empty input gives an empty
            // result.
            for (int i = constants[0]; !isAtLeast(i, segments.length); ++i) {
                String segment;
                // Only lines that are non-empty after trimming are processed; blank lines add
                // nothing, not even a newline.
                if (isZero((segment = segments[i].trim()).equals("") ? 1 : 0)) {
                    // Per-line guard: a non-numeric category, or fewer than four fields for a
                    // recognized category, throws here and loses only that line.
                    try {
                        String[] tokens = TextUtil.split(segment, ",");
                        String formatted = tokens[constants[0]];

                        // Example: "Gold,1,500,x" gives category 1, so the line becomes c1Gold, a
                        // space, Icons.labels[2], the formatted 500, Icons.labels[0] and x, with
                        // single spaces between them.
                        int category = Integer.parseInt(tokens[constants[1]]);
                        // Categories 0 and constants[4] put the label straight after the name with
                        // no space; the other branches insert a space first.
                        if (isZero(category)) {
                            formatted = new StringBuffer("c0").append(formatted).toString();
                            formatted = new StringBuffer(String.valueOf(formatted)).append(Icons.labels[constants[1]])
                                    .append(" ").append(TextUtil.formatNumber(tokens[constants[2]])).append(" ")
                                    .append(Icons.labels[constants[0]]).append(" ").append(tokens[constants[3]]).toString();
                        } else if (isEqual(category, constants[1])) {
                            formatted = new StringBuffer("c1").append(formatted).toString();
                            formatted = new StringBuffer(String.valueOf(formatted)).append(" ")
                                    .append(Icons.labels[constants[2]]).append(" ")
                                    .append(TextUtil.formatNumber(tokens[constants[2]])).append(" ")
                                    .append(Icons.labels[constants[0]]).append(" ").append(tokens[constants[3]]).toString();
                        } else if (isEqual(category, constants[2])) {
                            formatted = new StringBuffer("c2").append(formatted).toString();
                            formatted = new StringBuffer(String.valueOf(formatted)).append(" ")
                                    .append(Icons.labels[constants[3]]).append(" ")
                                    .append(TextUtil.formatNumber(tokens[constants[2]])).append(" ")
                                    .append(Icons.labels[constants[0]]).append(" ").append(tokens[constants[3]]).toString();
                        } else if (isEqual(category, constants[3])) {
                            // Category 3 shares the c1 prefix with category 1 but uses a different
                            // label.
                            formatted = new StringBuffer("c1").append(formatted).toString();
                            formatted = new StringBuffer(String.valueOf(formatted)).append(" ")
                                    .append(Icons.labels[constants[4]]).append(" ")
                                    .append(TextUtil.formatNumber(tokens[constants[2]])).append(" ")
                                    .append(Icons.labels[constants[0]]).append(" ").append(tokens[constants[3]]).toString();
                        } else if (isEqual(category, constants[4])) {
                            // The constants[4] case also uses c1, with the label at
                            // Icons.labels[constants[5]].
                            formatted = new StringBuffer("c1").append(formatted).toString();
                            formatted = new StringBuffer(String.valueOf(formatted)).append(Icons.labels[constants[5]])
                                    .append(" ").append(TextUtil.formatNumber(tokens[constants[2]])).append(" ")
                                    .append(Icons.labels[constants[0]]).append(" ").append(tokens[constants[3]]).toString();
                        } else if (isEqual(category, constants[5])) {
                            // The constants[5] case uses c2, with the label at
                            // Icons.labels[constants[6]].
                            formatted = new StringBuffer("c2").append(formatted).toString();
                            formatted = new StringBuffer(String.valueOf(formatted)).append(" ")
                                    .append(Icons.labels[constants[6]]).append(" ")
                                    .append(TextUtil.formatNumber(tokens[constants[2]])).append(" ")
                                    .append(Icons.labels[constants[0]]).append(" ").append(tokens[constants[3]]).toString();
                        }

                        // Each kept line ends with a newline; a category matching no branch still
                        // reaches here, with formatted left as the bare first token.
                        result = new StringBuffer(String.valueOf(result)).append(formatted).append("\n").toString();
                    } catch (Exception ex) {
                        // malformed lines are skipped
                    }
                }
            }
        } catch (Exception ex) {
            // Ends the call and keeps whatever lines were already appended to result.
            return;
        }
    }

    private static boolean isAtLeast(int first, int second) {
        return first >= second;
    }

    /**
     * Sets the string fields to empty; items stays null and the int fields stay 0.
     */
    public LineFormatter() {
        title = "";
        header = "";
        result = "";
        source = "";
        notes = "";
        new SyncVector();
    }
}
