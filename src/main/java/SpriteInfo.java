/*
 * Plain data holder for one sprite, with its name, palette, bounds, animation layers, raw frame
 * bytes, decoded images and current frame index. Only mode has an initial value, 0, taken from the
 * constants table.
 */
import javax.microedition.lcdui.Image;

// Thông tin sprite
public final class SpriteInfo {
    public byte type;
    public String name;
    public byte[] palette;
    public Bounds[] sets;
    public short duration;
    /**
     * Instance initializers run after the static block, so constants is already filled here.
     */
    public byte mode = (byte) constants[0];
    public byte originX;
    public byte originY;
    public AnimationFrame[] layers;
    public byte[][] frameData;
    public Image[] images;
    public int frameIndex;
    private static int[] constants;
    private static void initConstants() {
        constants = new int[1];
        constants[0] = 0;
    }

static {
        initConstants();
    }
}
