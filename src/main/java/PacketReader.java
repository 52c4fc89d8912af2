/*
 * Runs as the connection's reader thread and turns the incoming byte stream into packets for as
 * long as running is set. Each frame starts with a type byte, decoded only when the connection is
 * encrypted. A marker type (intConstants[0]) is followed by the real type and a 4-byte length.
 * Otherwise a 2-byte length follows. The body is then read fully, decoded when encrypted and
 * wrapped in a PacketBuffer. One type (intConstants[10]) goes through readEncodedBlock into
 * Connection.applyPayload, and all others go to handler.onPacket. Any exception ends the loop, and
 * if the connection was still running it is closed and the handler is told of a timeout or error.
 */
import java.io.IOException;

public final class PacketReader implements Runnable
{
    private static int[] intConstants;
    private Connection connection;

    static {
        initConstants();
    }

    PacketReader(Connection connection) {
        this.connection = connection;
    }

    /** Reads a length-prefixed block, undoes its chained XOR and hands it to the connection. */
    private void readEncodedBlock(PacketBuffer packet) {
        try {
            // The length is a signed byte, so a negative value makes the array allocation throw;
            // that exception is not an IOException and reaches run's catch, ending the read loop.
            byte length = packet.getDataInput().readByte();
            this.connection.payload = new byte[length];

            for (int i = PacketReader.intConstants[5]; !isAtLeast(i, length); ++i) {
                this.connection.payload[i] = packet.getDataInput().readByte();
            }

            // Walking forward, each byte is XORed with the one intConstants[11] positions before
            // it. The earlier byte has already been changed by then, so the XOR accumulates along
            // the whole array.
            for (int i = PacketReader.intConstants[5]; !isAtLeast(i, this.connection.payload.length - PacketReader.intConstants[11]); ++i) {
                this.connection.payload[i + PacketReader.intConstants[11]] ^= this.connection.payload[i];
            }

            Connection.applyPayload(this.connection);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static int compareLongs(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean intsDiffer(int i1, int i2) {
        return i1 != i2;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private static boolean isAtLeast(int i1, int i2) {
        return i1 >= i2;
    }

    public final void run() {
        try {
            while (!isZero(this.connection.running ? 1 : 0)) {
                byte type = this.connection.in.readByte();

                if (isNonZero(Connection.isEncrypted(this.connection) ? 1 : 0)) {
                    type = Connection.decode(this.connection, type);
                }

                int length;

                // A marker byte announces the real type followed by a 4-byte length
                if (intsEqual(type, PacketReader.intConstants[0])) {
                    type = this.connection.in.readByte();

                    if (isNonZero(Connection.isEncrypted(this.connection) ? 1 : 0)) {
                        type = Connection.decode(this.connection, type);
                    }

                    // All four length bytes go through decode even when the connection is not
                    // encrypted, unlike the type byte.
                    short byte1 = Connection.decode(this.connection, this.connection.in.readByte());
                    byte byte2 = Connection.decode(this.connection, this.connection.in.readByte());
                    byte byte3 = Connection.decode(this.connection, this.connection.in.readByte());
                    byte byte4 = Connection.decode(this.connection, this.connection.in.readByte());
                    // Big-endian: each byte is masked with intConstants[1] and shifted by
                    // intConstants[2], [3] or [4], most significant first, then OR-ed together.
                    length = (byte1 & PacketReader.intConstants[1]) << PacketReader.intConstants[2] | (byte2 & PacketReader.intConstants[1]) << PacketReader.intConstants[3] | (byte3 & PacketReader.intConstants[1]) << PacketReader.intConstants[4] | byte4 & PacketReader.intConstants[1];
                } else if (isNonZero(Connection.isEncrypted(this.connection) ? 1 : 0)) {
                    byte high = this.connection.in.readByte();
                    byte low = this.connection.in.readByte();
                    // The two length bytes are read raw, then decoded and combined high byte
                    // first.
                    length = (Connection.decode(this.connection, high) & PacketReader.intConstants[1]) << PacketReader.intConstants[4] | Connection.decode(this.connection, low) & PacketReader.intConstants[1];
                } else {
                    // Unencrypted short frames use a plain big-endian unsigned length.
                    length = this.connection.in.readUnsignedShort();
                }

                byte[] data = new byte[length];
                int offset = PacketReader.intConstants[5];

                // Reads until the buffer is full or read returns intConstants[9]. If the stream
                // stops early, the remaining bytes of data stay zero and the packet is still
                // processed.
                for (int count = PacketReader.intConstants[5]; intsDiffer(count, PacketReader.intConstants[9]) && !isAtLeast(offset, length); ) {
                    count = this.connection.in.read(data, offset, length - offset);

                    if (isPositive(count)) {
                        offset += count;
                        // On each successful read, received grows by the running offset plus
                        // intConstants[6], not just by the bytes from that call.
                        this.connection.received += offset + PacketReader.intConstants[6];
                        int total = this.connection.received + this.connection.totalSize;
                        // progress shows total divided by intConstants[7] as the whole part, then
                        // the remainder divided by intConstants[8] after the point, followed by
                        // "Kb".
                        this.connection.progress = (new StringBuffer(String.valueOf(total / PacketReader.intConstants[7]))).append(".").append(total % PacketReader.intConstants[7] / PacketReader.intConstants[8]).append("Kb").toString();
                    }
                }

                if (isNonZero(Connection.isEncrypted(this.connection) ? 1 : 0)) {
                    for (int index = PacketReader.intConstants[5]; !isAtLeast(index, data.length); ++index) {
                        data[index] = Connection.decode(this.connection, data[index]);
                    }
                }

                // lastTime is refreshed only after a whole packet body has arrived.
                this.connection.lastTime = System.currentTimeMillis();
                PacketBuffer p = new PacketBuffer(type, data);

                if (intsEqual(p.type, PacketReader.intConstants[10])) {
                    this.readEncodedBlock(p);
                } else {
                    this.connection.handler.onPacket(p);
                }
            }
        } catch (Exception e) {
            // A failure seen after running has been cleared ends the thread with no close and no
            // callback.
            if (isNonZero(this.connection.running ? 1 : 0)) {
                if (isNotNull(this.connection.socket)) {
                    this.connection.close();
                }

                if (isNotNull(this.connection.handler)) {
                    // If more than 500 ms have passed since the connect time the failure counts as
                    // a timeout, otherwise as an error.
                    if (isPositive(compareLongs(System.currentTimeMillis() - Connection.getConnectTime(this.connection), 500L))) {
                        this.connection.handler.onTimeout();
                        return;
                    }
                    this.connection.handler.onError();
                    return;
                }
            }

            return;
        }
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static void initConstants() {
        PacketReader.intConstants = new int[12];
        PacketReader.intConstants[0] = -(0x80 ^ 0xA0);
        PacketReader.intConstants[1] = 140 + 129 - 176 + 162;
        PacketReader.intConstants[2] = 0x35 ^ 0x2D;
        PacketReader.intConstants[3] = 0x6B ^ 0x7B;
        PacketReader.intConstants[4] = 0x88 ^ 0x96 ^ (0xD ^ 0x1B);
        PacketReader.intConstants[5] = (0x70 ^ 0x40) & ~(0xF0 ^ 0xC0);
        PacketReader.intConstants[6] = 193 + 26 - 58 + 38 ^ 161 + 6 - 33 + 60;
        PacketReader.intConstants[7] = -(~0x40A & 0x363F) & (~0x9C8 & 0x3FFC);
        PacketReader.intConstants[8] = 0x31 ^ 0x57;
        PacketReader.intConstants[9] = -" ".length();
        PacketReader.intConstants[10] = -(0x13 ^ 0x8);
        PacketReader.intConstants[11] = " ".length();
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean intsEqual(int i1, int i2) {
        return i1 == i2;
    }
}
