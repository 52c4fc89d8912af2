/*
 * Lacks getTimestamp, which the JSR-120 Message interface also declares.
 */
package javax.wireless.messaging;

/** Stand-in for the phone's messaging API (JSR-120), which the host does not have: a message. */
public interface Message {
    void setAddress(String address);

    String getAddress();
}
