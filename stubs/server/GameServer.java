package server;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for the game server: plain Java SE, listening on 127.0.0.1. Its world is read from a
 * data file (see World), and it applies what the client sends to that world, answering with the
 * messages MessageHandler reads. It prints one line per message it receives, decoded.
 *
 * Usage: java -cp target/classes server.GameServer PORT DATAFILE
 */
public final class GameServer {
    private final World world;
    private final List<String> log = new ArrayList<String>();
    private ServerSocket socket;

    public GameServer(World world) {
        this.world = world;
    }

    public static void main(String[] args) throws Exception {
        GameServer server = new GameServer(World.read(new BufferedReader(new FileReader(args[1]))));
        System.out.println("listening on 127.0.0.1:" + server.start(Integer.parseInt(args[0])));
        // The listening thread is a daemon, so that tests can run the server in-process.
        Thread.sleep(Long.MAX_VALUE);
    }

    /** Listens on the loopback port (0 for any free one) and returns it. */
    public int start(int port) throws IOException {
        socket = new ServerSocket(port, 10, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(new Runnable() {
            public void run() {
                try {
                    while (true) {
                        final Socket client = socket.accept();
                        new Thread(new Runnable() {
                            public void run() {
                                new Session(GameServer.this, client).run();
                            }
                        }).start();
                    }
                } catch (IOException e) {
                    // closed
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
        return socket.getLocalPort();
    }

    public void stop() throws IOException {
        socket.close();
    }

    public World world() {
        return world;
    }

    /** The lines logged so far. */
    public synchronized List<String> log() {
        return new ArrayList<String>(log);
    }

    synchronized void log(String line) {
        log.add(line);
        System.out.println(line);
        notifyAll();
    }

    /** Waits up to ms for a logged line that contains text. */
    public synchronized boolean await(String text, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            for (String line : log) {
                if (line.contains(text)) {
                    return true;
                }
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            wait(left);
        }
    }

    /**
     * The frames of one connection: a type byte, a u16 length (or 0xE0, the type and a 4-byte
     * length), the body. The client's first message (0xE5) asks for the key; the answer carries it
     * chained-XORed, and from then on every byte both ways is XORed with it.
     */
    static final class Frames {
        private final DataInputStream in;
        private final OutputStream out;
        private byte[] key;
        private int readPos;
        private int writePos;

        Frames(InputStream in, OutputStream out) {
            this.in = new DataInputStream(in);
            this.out = out;
        }

        private int read() throws IOException {
            int b = in.readUnsignedByte();
            return key == null ? b : (b ^ key[readPos++ % key.length]) & 0xFF;
        }

        /** Reads one frame: [0] is the type, the rest the body. */
        byte[] readFrame() throws IOException {
            int type = read();
            int length;
            if (type == 0xE0) {
                type = read();
                length = read() << 24 | read() << 16 | read() << 8 | read();
            } else {
                length = read() << 8 | read();
            }
            byte[] frame = new byte[length + 1];
            frame[0] = (byte) type;
            for (int i = 1; i <= length; i++) {
                frame[i] = (byte) read();
            }
            return frame;
        }

        synchronized void write(int type, byte[] body) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bytes.write(type);
            bytes.write(body.length >> 8);
            bytes.write(body.length);
            bytes.write(body);
            byte[] raw = bytes.toByteArray();
            if (key != null) {
                for (int i = 0; i < raw.length; i++) {
                    raw[i] ^= key[writePos++ % key.length];
                }
            }
            out.write(raw);
            out.flush();
        }

        /** Sends the key, plain, and switches both directions to it. */
        synchronized void sendKey() throws IOException {
            byte[] fresh = new byte[8];
            new Random().nextBytes(fresh);
            byte[] body = new byte[fresh.length + 1];
            body[0] = (byte) fresh.length;
            body[1] = fresh[0];
            for (int i = 1; i < fresh.length; i++) {
                body[i + 1] = (byte) (fresh[i] ^ fresh[i - 1]);
            }
            write(0xE5, body);
            key = fresh;
        }
    }

    /** A message body being written. */
    static final class Out {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final DataOutputStream data = new DataOutputStream(bytes);
    }

    static DataInputStream body(byte[] frame) {
        return new DataInputStream(new ByteArrayInputStream(frame, 1, frame.length - 1));
    }
}
