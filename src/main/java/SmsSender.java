/*
 * Sends one SMS on a background thread through the Wireless Messaging API and reports the outcome
 * through callback widgets. Each call to send starts a new thread. run opens a MessageConnection
 * to the address, builds a text message addressed to it, sends it, logs it and dispatches
 * onSuccess. Any exception dispatches onFailure instead, and the connection is closed afterwards.
 */
import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class SmsSender
implements Runnable {
    private final String text;
    /**
     * Used only in the log line; send passes the address here as well.
     */
    private final String recipient;
    private final Widget onSuccess;
    private final Widget onFailure;
    private final String address;

    private SmsSender(String address, String text, String recipient, Widget onSuccess, Widget onFailure) {
        this.address = address;
        this.text = text;
        this.recipient = recipient;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    /**
     * Runs on its own thread; any exception in the try, including one thrown by the success
     * callback, dispatches onFailure instead. The connection is closed either way.
     */
    public final void run() {
        MessageConnection connection = null;
        try {
            TextMessage message;
            // The connection is cast to MessageConnection and the message to TextMessage; if the
            // address opens some other kind of connection, the cast throws and is caught, so
            // onFailure runs.
            message = (TextMessage)(connection = (MessageConnection)Connector.open(this.address)).newMessage("text");
            message.setAddress(this.address);
            message.setPayloadText(this.text);
            connection.send(message);
            System.out.println(new StringBuffer("SMS data: ").append(this.text).append(", to: ").append(this.recipient).toString());
            this.onSuccess.dispatchAction();
        }
        catch (Exception ex) {
            this.onFailure.dispatchAction();
            return;
        }
        finally {
            // Close errors are ignored, so the outcome already dispatched is not changed.
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (Exception ex) {
                // closed either way
            }
        }
        "".length();
        if (((0xD6 ^ 0xC3) & ~(0x6B ^ 0x7E)) != ((0xD5 ^ 0xB4) & ~(0x29 ^ 0x48))) {
            return;
        }
    }

    /**
     * Returns at once; the callbacks run on the new thread, not the caller's. A null callback
     * throws when run reaches it, and a null onFailure throws out of run.
     */
    public static void send(String text, String address, Widget onSuccess, Widget onFailure) {
        new Thread(new SmsSender(address, text, address, onSuccess, onFailure)).start();
    }
}
