/*
 * Opens a socket connection on its own thread and wires up the connection's streams and worker
 * threads. run first starts a watchdog thread. It sets the connecting and running flags, opens the
 * URL through Connector and takes data streams from it. It then starts the writer and reader
 * threads, records the connect time, sends an opening packet, clears connecting and calls
 * handler.onConnect. Any failure on that path closes the connection and reports onError when a
 * handler is set.
 */
import javax.microedition.io.Connector;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

public final class ConnectionOpener implements Runnable
{
    private final String url;
    final Connection connection;
    private static int[] intConstants;

    static {
        initConstants();
    }

    public final void run() {
        try {
            // The watchdog is started before Connector.open so that it is already counting while
            // the open call blocks.
            Connection.setWatchdog(this.connection, new Thread(new ConnectionWatchdog(this)));
            Connection.getWatchdog(this.connection).start();
            this.connection.lastTime = System.currentTimeMillis();
            this.connection.connecting = (ConnectionOpener.intConstants[0] != 0);
            this.connection.running = (ConnectionOpener.intConstants[0] != 0);
            // The cast requires the URL to yield a SocketConnection; any other connection type
            // throws ClassCastException, which ends up in the catch below.
            this.connection.socket = (SocketConnection)Connector.open(this.url);
            this.connection.out = ((OutputConnection)this.connection.socket).openDataOutputStream();
            this.connection.in = ((InputConnection)this.connection.socket).openDataInputStream();
            // Both streams must be assigned before these threads start, because the reader and
            // writer use connection.in and connection.out directly.
            Connection.setReaderThread(this.connection, new Thread(Connection.newReader(this.connection)));
            Connection.setWriterThread(this.connection, new Thread(Connection.newWriter(this.connection)));
            Connection.getWriterThread(this.connection).start();
            Connection.getReaderThread(this.connection).start();
            Connection.setConnectTime(this.connection, System.currentTimeMillis());
            final PacketBuffer buf = new PacketBuffer((byte)ConnectionOpener.intConstants[1]);
            // The opening packet carries only a type byte taken from intConstants[1].
            Connection.send(this.connection, buf);
            // connecting is reset only after the streams, threads and first send have succeeded,
            // so the watchdog still sees it set if any earlier step hangs.
            this.connection.connecting = (ConnectionOpener.intConstants[2] != 0);
            this.connection.handler.onConnect();
        } catch (Exception e) {
            e.printStackTrace();//DBG
            // close runs whether or not a handler exists; only the callback depends on the
            // handler.
            this.connection.close();

            if (isNotNull(this.connection.handler)) {
                this.connection.handler.onError();
            }
        }
    }

    private static void initConstants() {
        ConnectionOpener.intConstants = new int[3];
        ConnectionOpener.intConstants[0] = " ".length();
        ConnectionOpener.intConstants[1] = -(4 + 58 - 27 + 134 ^ 58 + 168 - 123 + 75);
        ConnectionOpener.intConstants[2] = (0x34 ^ 0x56 ^ (0x5D ^ 0x36)) & (68 + 104 - 112 + 86 ^ 41 + 10 - 49 + 153 ^ -" ".length());
    }

    /**
     * Only stores its arguments; nothing happens until run is called.
     */
    ConnectionOpener(Connection s, String url) {
        this.connection = s;
        this.url = url;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }
}
