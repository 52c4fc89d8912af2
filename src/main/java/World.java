import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The in-game screen, with the menu background state the other screens share.
 */
public final class World extends GameScreen {
    public static final Image buttonImage = button(0x5A3C22);
    public static final Image buttonPressedImage = button(0x8C6238);
    /** The menu background's scroll position. */
    public static int scrollOffset;
    public static int viewHeight;
    public static Object pending;
    private static World instance;

    public static World getInstance() {
        if (instance == null) {
            instance = new World();
        }
        return instance;
    }

    /** Drops the world, so the next entry starts from a new one. */
    public static void reset(boolean all) {
        if (all) {
            instance = null;
        }
    }

    /** The action of a widget that has no handler of its own. */
    public void handleAction(int id, Object tag) {
    }

    /** The soft-key button: a plain framed block, as there is no art for it. */
    private static Image button(int color) {
        Image image = Image.createImage(GameScreen.cameraCol, GameScreen.cameraRow);
        Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(GuiDrawer.bottomTexture);
        g.drawRect(0, 0, image.getWidth() - 1, image.getHeight() - 1);
        return image;
    }
}
