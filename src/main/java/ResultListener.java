/**
 * Callback with two methods: one takes no arguments, the other receives message type and data
 * strings.
 */
public interface ResultListener {
    void onComplete();

    void onEvent(String msgType, String msgData);
}
