/**
 * Keeps one shared menu made of TextBuffer entries, a cursor index that wraps at both ends, and a
 * list of distinct string tags. getInstance creates the menu lazily, and reset drops it so the
 * next call rebuilds it. The constructor adds four entries and appends extra "c8"-prefixed lines
 * to each; further entries come from addItem or setItemValue.
 */
public final class Menu {

    public SyncVector items;
    public SyncVector tags;
    /**
     * Cursor into items; previous and next wrap it, while select and setIndex store a value
     * without checking it.
     */
    public int index;

    public static boolean optionF;
    public static boolean optionE;
    public static boolean optionD;
    public static boolean optionC;

    private static int[] constants;
    private static Menu instance;


    public Menu() {
        items = new SyncVector();
        index = constants[1];
        tags = new SyncVector();

        // Each entry is named by element 0 of its text array, and findItem locates it again by
        // that name.
        items.addElement(new TextBuffer(Icons.firstMenuText[constants[1]], constants[1]));
        items.addElement(new TextBuffer(Icons.secondMenuText[constants[1]], constants[0]));
        items.addElement(new TextBuffer(Icons.thirdMenuText[constants[1]], constants[2]));
        items.addElement(new TextBuffer(Icons.fourthMenuText[constants[1]], constants[3]));

        // The third entry gets elements 1, 2 and 3 of its array, in that order, as extra lines.
        final TextBuffer entry = findItem(Icons.thirdMenuText[constants[1]]);
        entry.appendLines(new StringBuffer("c8").append(Icons.thirdMenuText[constants[0]]).toString());
        entry.appendLines(new StringBuffer("c8").append(Icons.thirdMenuText[constants[4]]).toString());
        entry.appendLines(new StringBuffer("c8").append(Icons.thirdMenuText[constants[2]]).toString());

        findItem(Icons.secondMenuText[constants[1]]).appendLines(new StringBuffer("c8").append(Icons.secondMenuText[constants[0]]).toString());
        findItem(Icons.fourthMenuText[constants[1]]).appendLines(new StringBuffer("c8").append(Icons.fourthMenuText[constants[0]]).toString());
        findItem(Icons.firstMenuText[constants[1]]).appendLines(new StringBuffer("c8").append(Icons.firstMenuText[constants[0]]).toString());
    }

    public static Menu getInstance() {
        return (instance = (isNull(instance) ? new Menu() : instance));
    }

    /**
     * Returns the first instance of an item whose name is equal to the value passed
     */
    public final TextBuffer findItem(final String name) {
        // Linear scan that returns the first entry whose name equals the argument, or null when
        // none matches.
        for (int i = constants[1]; isLess(i, items.size()); ++i) {
            final TextBuffer entry = (TextBuffer) items.elementAt(i);
            if (isTrue(entry.name.equals(name) ? 1 : 0)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Adds tag only when no equal string is already present, so tags never holds duplicates.
     */
    public final void addTag(final String tag) {
        for (int i = constants[1]; isLess(i, tags.size()); ++i) {
            if (isTrue(((String) tags.elementAt(i)).equals(tag) ? 1 : 0)) {
                return;
            }
        }
        tags.addElement(tag);
    }

    /**
     * New entries take 2 as their second argument, and unless Clock.hideExtraLine is set, a
     * "c2"-prefixed Icons.extraLine is appended.
     */
    public final TextBuffer addItem(final String name) {
        final TextBuffer entry = new TextBuffer(name, constants[4]);
        if (isZero(Clock.hideExtraLine ? 1 : 0)) {
            entry.appendLines(new StringBuffer("c2").append(Icons.extraLine).toString());
        }
        items.addElement(entry);
        return entry;
    }

    public final void select(final TextBuffer entry) {
        // Stores whatever items.indexOf returns for entry, without checking it.
        index = items.indexOf(entry);
    }

    public final TextBuffer current() {
        return (TextBuffer) items.elementAt(index);
    }

    public final void selectLast() {
        index = items.size() - constants[0];
    }

    public final void previous() {
        // Decrementing below 0 wraps to the last item: with 4 items, index 0 becomes 3.
        if (isNegative(--index)) {
            index = items.size() - constants[0];
        }
    }

    public final void next() {
        // Advancing past size - 1 wraps to constants[1]: with 4 items, index 3 wraps around.
        if (isGreater(++index, items.size() - constants[0])) {
            index = constants[1];
        }
    }

    public final void setIndex(final int index) {
        this.index = index;
    }

    /**
     * Returns true at the first equal tag and false otherwise.
     */
    public final boolean hasTag(final String tag) {
        for (int i = constants[1]; isLess(i, tags.size()); ++i) {
            if (isTrue(((String) tags.elementAt(i)).equals(tag) ? 1 : 0)) {
                return constants[0] != 0;
            }
        }
        return constants[1] != 0;
    }

    /**
     * Removes only the first equal tag, which matches addTag keeping at most one.
     */
    public final void removeTag(final String tag) {
        for (int i = constants[1]; isLess(i, tags.size()); ++i) {
            if (isTrue(((String) tags.elementAt(i)).equals(tag) ? 1 : 0)) {
                tags.removeElementAt(i);
                return;
            }
        }
    }

    /**
     * Find-or-create: a missing name first gets a new entry through addItem, then the prefixed
     * text is appended.
     */
    public final void setItemValue(final String name, final String prefix, final String text) {
        TextBuffer entry;
        if (isNull(entry = findItem(name))) {
            entry = addItem(name);
        }
        entry.appendPrefixed(prefix, text);
    }

    /**
     * The next getInstance builds a fresh menu holding only the four default entries and no tags.
     */
    public static void reset() {
        instance = null;
    }

    /**
     * Entries 0, 2 and 4 are 1, 3 and 2, and constants[1] serves as the starting index.
     */
    private static void initConstants() {
        constants = new int[5];
        constants[0] = " ".length();
        constants[1] = (65 + 3 - -130 + 4 ^ 131 + 40 - 159 + 127) & (121 + 252 - 186 + 67 ^ 50 + 21 - -64 + 56 ^ -" ".length());
        constants[2] = "   ".length();
        constants[3] = 0xd ^ 0x9;
        constants[4] = "  ".length();
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isTrue(final int n) {
        return n != 0;
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    static {
        initConstants();
    }
}
