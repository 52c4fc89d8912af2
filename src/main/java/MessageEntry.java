/**
 * Holds one message for the message queue: its text, the font to draw it in, and how many ticks it
 * is held. The one-argument constructor uses the default font and a delay of 20.
 */
public final class MessageEntry {
    Fonts font;
    public String text;
    public int delay;
    private static int[] constants; // init-time integer constant pool

    static {
        initConstants();
    }

    public MessageEntry(String text, Fonts font, int delay) {
        this.font = font;
        this.text = text;
        this.delay = delay;
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = 20;
    }

    public MessageEntry(String text) {
        this.font = Fonts.defaultFont;
        this.text = text;
        this.delay = constants[0];
    }

    public MessageEntry() {
    }
}
