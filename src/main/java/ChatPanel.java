/**
 * The chat: the tabs of Menu shown over the world, and the line being typed. While it is typing,
 * the left soft key sends, the centre one switches the tab and the right one cancels. A line
 * starts with its colour: c0 to c8, and c3@ before a sender's name.
 */
public final class ChatPanel implements ActionHandler {
    /**
     * One colour per prefix digit 0 to 8; a line with no prefix uses entry 0, white.
     */
    private static final int[] COLORS = {0xFFFFFF, 0xFFFF40, 0xB0B0B0, 0x80FF80, 0x80C0FF, 0xFF80FF, 0x40FFFF, 0xFFC080, 0xFF8040};
    private static ChatPanel instance;
    public boolean typing;
    /**
     * The ids 1, 2 and 3 passed here are the ones onAction switches on.
     */
    public final Widget sendButton = new Widget(Icons.sendLabel, this, 1, null);
    public final Widget tabButton = new Widget(Icons.tabLabel, this, 2, null);
    public final Widget cancelButton = new Widget(Icons.backLabel, this, 3, null);
    private final InputField field = new InputField();

    public static ChatPanel getInstance() {
        if (instance == null) {
            instance = new ChatPanel();
        }
        return instance;
    }

    /** Shows the chat, ready to type. */
    public void open() {
        // The labels are read from Icons again on each open, so the current texts show.
        sendButton.text = Icons.sendLabel;
        tabButton.text = Icons.tabLabel;
        cancelButton.text = Icons.backLabel;
        typing = true;
        field.setText("");
        // Jumping to the bottom shows the newest lines first.
        World.getInstance().scrollToBottom();
        World.chatVisible = true;
    }

    public void handleKey(int key) {
        field.handleKey(key);
    }

    public void onAction(int id, Object tag) {
        TextBuffer tab = Menu.getInstance().current();
        // Empty text sends nothing; after a send the field is cleared for the next line.
        if (id == 1 && field.getText().length() > 0) {
            // A tab of kind 2 is a private tab, and its name is the recipient.
            if (tab.kind == 2) {
                Dispatcher.getInstance().chatTo(tab.name, field.getText());
            } else {
                Dispatcher.getInstance().chat(field.getText());
            }
            field.setText("");
        } else if (id == 2) {
            Menu.getInstance().next();
            World.getInstance().scrollToBottom();
        } else if (id == 3) {
            typing = false;
            World.chatVisible = false;
        }
    }

    /** A line from the server: kind 2 goes to the sender's private tab, the others to the tab of their kind. */
    public static void receive(int kind, String sender, String text) {
        Menu menu = Menu.getInstance();
        if (kind == 2) {
            // Private lines are stored under the sender, used both as the tab key and as its name.
            menu.setItemValue(sender, sender, text);
            return;
        }
        for (int i = 0; i < menu.items.size(); i++) {
            TextBuffer tab = (TextBuffer) menu.items.elementAt(i);
            if (tab.kind == kind) {
                tab.appendPrefixed(sender, text);
            }
        }
    }

    /** The current tab's lines up to World.scrollIndex, over the upper half of the screen. */
    public void paint(ScaledGraphics g) {
        TextBuffer tab = Menu.getInstance().current();
        int height = Clock.screenHeight / 2;
        g.setColor(0x202020);
        g.fillRectangle(0, 0, Clock.screenWidth, height);
        Fonts.titleFont.drawString(g, tab.name, Clock.centerX, 2, 2);
        int lineHeight = Fonts.chatFont.getHeight();
        int y = height - 2 * lineHeight - 4;
        // Lines are drawn newest first, upward from just above the input field, until the next one
        // would reach the title row. With lineHeight 12 and height 160 the first line sits at y
        // 132 and 10 lines fit, down to y 24.
        for (int i = Math.min(World.scrollIndex, tab.lines.size() - 1); i >= 0 && y > lineHeight; i--, y -= lineHeight) {
            String line = (String) tab.lines.elementAt(i);
            int color = 0;
            // A line such as "c3@name: hi" takes colour 3 and is drawn as "name: hi"; "c5text"
            // drops only its first two characters.
            if (line.length() > 1 && line.charAt(0) == 'c' && Character.isDigit(line.charAt(1))) {
                color = line.charAt(1) - '0';
                line = line.substring(line.length() > 2 && line.charAt(2) == '@' ? 3 : 2);
            }
            Fonts.chatFont.drawString(g, line, 4, y, 0, COLORS[color]);
        }
        // The field's bounds are set again on every paint, just below the chat lines.
        field.x = 4;
        field.y = height - lineHeight - 4;
        field.width = Clock.screenWidth - 8;
        field.height = lineHeight + 2;
        field.draw(g);
    }
}
