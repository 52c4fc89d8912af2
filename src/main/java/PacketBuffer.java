/*
 * Wraps one packet of a given type for either reading or writing. The byte-array constructor opens
 * a DataInputStream over received bytes for getDataInput and records the packet with GameState.
 * The type-only constructor opens a DataOutputStream for getDataOutput, and toBytes returns what
 * has been written to it.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PacketBuffer {
    private ByteArrayOutputStream outBytes = null;
    private DataInputStream input = null;
    private ByteArrayInputStream inBytes = null;
    public byte type;
    private DataOutputStream output = null;

    public final DataInputStream getDataInput() {
        return this.input;
    }

    public final DataOutputStream getDataOutput() {
        return this.output;
    }

    /**
     * Leaves both streams null, so getDataInput and getDataOutput return null and close does
     * nothing.
     */
    public PacketBuffer() {
        this.inBytes = null;
        this.input = null;
    }

    public PacketBuffer(byte type, byte buf[]) {
        this.inBytes = null;
        this.input = null;
        this.type = type;
        this.inBytes = new ByteArrayInputStream(buf);
        this.input = new DataInputStream(this.inBytes);
        GameState.recordPacket(type, buf);
    }

    public PacketBuffer(byte type) {
        this.inBytes = null;
        this.input = null;
        this.type = type;
        this.outBytes = new ByteArrayOutputStream();
        this.output = new DataOutputStream(this.outBytes);
    }

    public final void close() {
        try {
            if (this.input != null) {
                this.input.close();
            }
            if (this.output != null) {
                this.output.close();
            }
        }
        catch (IOException exception) {
        }
    }

    /**
     * Only a buffer from the type-only constructor has output bytes. The copy holds everything
     * written so far, because the data stream writes straight into the byte array.
     */
    public final byte[] toBytes() {
        return this.outBytes.toByteArray();
    }
}
