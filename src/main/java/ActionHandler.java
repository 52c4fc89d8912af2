/**
 * Receives the action of a Widget: its action id and its tag.
 */
public interface ActionHandler {
    /**
     * Implementations switch on id, as ChatPanel does for 1, 2 and 3.
     */
    void onAction(int id, Object tag);
}
