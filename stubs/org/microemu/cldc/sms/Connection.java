package org.microemu.cldc.sms;

import java.io.IOException;
import java.util.Vector;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

/**
 * Stand-in for the phone's SMS: the host opens it for "sms://NUMBER". It sends nothing; it
 * records each text message it is given, with its address, and prints it.
 */
public final class Connection implements ClosedConnection, MessageConnection {
    /** The messages sent, each "address: text". */
    public static final Vector sent = new Vector();
    private String address;

    public javax.microedition.io.Connection open(String name) throws IOException {
        Connection connection = new Connection();
        connection.address = name;
        return connection;
    }

    /**
     * The type is ignored and a text message always comes back, whereas in JSR-120 a binary type
     * gives a binary message and an unknown type throws.
     */
    public Message newMessage(String type) {
        Text message = new Text();
        message.setAddress(address);
        return message;
    }

    public void send(Message message) throws IOException {
        String line = message.getAddress() + ": " + ((TextMessage) message).getPayloadText();
        sent.addElement(line);
        System.out.println("sms " + line);
    }

    public void close() {
    }

    private static final class Text implements TextMessage {
        private String address;
        private String text;

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setPayloadText(String text) {
            this.text = text;
        }

        public String getPayloadText() {
            return text;
        }
    }
}
