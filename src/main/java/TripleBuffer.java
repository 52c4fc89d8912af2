/**
 * Holds three ints in a public array that is zero-filled at construction.
 */
public final class TripleBuffer {

    public int[] values;

    public TripleBuffer() {
        this.values = new int[3];
    }
}
