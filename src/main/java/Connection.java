/*
 * Keeps one socket session with the game server, along with its XOR stream key. open closes any
 * earlier session and starts a ConnectionOpener thread; the static helpers let that opener, the
 * PacketReader and the QueueDrainer read and set the private threads, times and key, so the
 * session's state lives here while the work runs on those threads. Outgoing packets go through
 * send into the queue, while the static send writes a frame directly under the connection's lock.
 * Both directions XOR with the same key but keep separate positions in it.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

/**
 * The network session. ConnectionOpener opens the socket on its own thread and asks for the key
 * (0xE5); PacketReader reads the frames and hands them to the handler; QueueDrainer writes what
 * send queues once the key is in. A frame is a type byte, then a u16 length (or 0xE0, the type
 * and a 4-byte length), then the body; once the key is in, every byte both ways is XORed with the
 * key, each direction keeping its own place in it.
 */
public final class Connection {
    public InputListener handler;
    public long lastTime;
    public boolean connecting;
    /** True from the start of the open until close. */
    public boolean running;
    public SocketConnection socket;
    public DataOutputStream out;
    public DataInputStream in;
    public byte[] payload;
    public int received;
    public int totalSize;
    public String progress = "";
    private byte[] key;
    private int readPos;
    private int writePos;
    private long connectTime;
    private Thread watchdog;
    private Thread reader;
    private Thread writer;
    private QueueDrainer queue;

    /** Opens a new session to url ("socket://host:port"); any open one is closed first. */
    public void open(String url, InputListener handler) {
        // The earlier session is closed before any of its state is replaced.
        close();
        this.handler = handler;
        // Clearing the key and both positions makes the new session start unencrypted from key
        // index 0.
        key = null;
        readPos = writePos = 0;
        queue = null;
        new Thread(new ConnectionOpener(this, url)).start();
    }

    /** Queues a packet; it is written once the key is in. */
    public void send(PacketBuffer packet) {
        // Until newWriter creates the queue, packets are dropped.
        if (queue != null) {
            queue.enqueue(packet);
        }
    }

    public synchronized void close() {
        running = false;
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            // the socket is gone either way
        }
        socket = null;
        if (queue != null) {
            // Packets still waiting are dropped along with the closed session.
            queue.clear();
        }
    }

    static void setWatchdog(Connection c, Thread t) {
        c.watchdog = t;
    }

    static Thread getWatchdog(Connection c) {
        return c.watchdog;
    }

    static void setReaderThread(Connection c, Thread t) {
        c.reader = t;
    }

    static Thread getReaderThread(Connection c) {
        return c.reader;
    }

    static void setWriterThread(Connection c, Thread t) {
        c.writer = t;
    }

    static Thread getWriterThread(Connection c) {
        return c.writer;
    }

    static Runnable newReader(Connection c) {
        return new PacketReader(c);
    }

    static Runnable newWriter(Connection c) {
        c.queue = new QueueDrainer(c);
        return c.queue;
    }

    static void setConnectTime(Connection c, long time) {
        c.connectTime = time;
    }

    static long getConnectTime(Connection c) {
        return c.connectTime;
    }

    static boolean isReady(Connection c) {
        return c.key != null;
    }

    static boolean isEncrypted(Connection c) {
        return c.key != null;
    }

    /** Undoes the key on one received byte; before the key is in, the byte is left as it is. */
    static byte decode(Connection c, byte b) {
        // Each received byte advances readPos, so bytes must be decoded in arrival order; with a
        // 4-byte key, bytes use key[0] to key[3] and then repeat.
        return c.key == null ? b : (byte) (b ^ c.key[c.readPos++ % c.key.length]);
    }

    static void applyPayload(Connection c) {
        // The payload just received becomes the key, and from then on decode and write XOR every
        // byte.
        c.key = c.payload;
    }

    /** Writes one frame at once, bypassing the queue; a failed write is left to the reader to find. */
    static void send(Connection c, PacketBuffer packet) {
        byte[] body = packet.toBytes();
        // Locking on the connection keeps each frame whole and writePos in step when several
        // threads write.
        synchronized (c) {
          try {
            // Bodies over 65535 bytes take the long form: 0xE0 (written as -32), the type, then
            // the length in 4 big-endian bytes; 70000 bytes is written as 0x00 0x01 0x11 0x70.
            if (body.length > 0xFFFF) {
                c.write(-32);
                c.write(packet.type);
                for (int shift = 24; shift >= 0; shift -= 8) {
                    c.write(body.length >> shift);
                }
            } else {
                c.write(packet.type);
                // A 300-byte body writes 0x01 and then 0x2C as its length.
                c.write(body.length >> 8);
                c.write(body.length);
            }
            for (int i = 0; i < body.length; i++) {
                c.write(body[i]);
            }
            c.out.flush();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
    }

    private void write(int b) throws IOException {
        // writeByte keeps only the low 8 bits, so the shifted lengths need no masking.
        out.writeByte(key == null ? b : b ^ key[writePos++ % key.length]);
    }
}
