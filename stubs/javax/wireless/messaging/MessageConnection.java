/*
 * Lacks JSR-120's receive, listener, segment count and message-type constants.
 */
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

/** Stand-in for the phone's messaging API (JSR-120): a connection that sends messages. */
public interface MessageConnection extends Connection {
    Message newMessage(String type);

    void send(Message message) throws IOException;
}
