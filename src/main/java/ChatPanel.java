/**
 * The chat input: while it is typing, the soft keys send, switch tab or cancel.
 */
public final class ChatPanel {
    private static final ChatPanel instance = new ChatPanel();
    public boolean typing;
    public Widget sendButton;
    public Widget tabButton;
    public Widget cancelButton;

    public static ChatPanel getInstance() {
        return instance;
    }
}
