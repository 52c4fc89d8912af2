/**
 * Pairs a string name with a byte value, both public and mutable.
 */
public class NamedByte {

    public String name;
    public byte value;

    public NamedByte(final String name, final byte value) {
        this.name = name;
        this.value = value;
    }

    public NamedByte() {
    }
}
