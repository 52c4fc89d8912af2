/*
 * A singleton full-screen canvas that forwards paint, pointer and key events to the current
 * BaseView handler and drives its update loop on its own thread. Pointer coordinates are divided
 * by scale, and the same factor is copied into ScaledGraphics. scale comes from constants[0],
 * which is 1, so coordinates pass through unchanged. handler must be assigned before the canvas is
 * painted or receives events.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

// Canvas chính — chạy toàn màn hình, chia toạ độ chạm theo tỉ lệ và chuyển sự kiện chạm/phím
public final class GameCanvas extends Canvas implements Runnable {
    public BaseView handler;
    private int scale;
    public static GameCanvas instance;
    public static boolean running;
    private static int[] constants;

    static {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = 1;
        constants[1] = 0;
    }

    public static GameCanvas getInstance() {
        // Creation is lazy and unsynchronized, so the first call should come from a single thread.
        if(instance == null)
            instance = new GameCanvas();
        return instance;
    }

    public GameCanvas() {
        scale = constants[0];
        // With scale 1 this is true, so the canvas takes the whole screen.
        setFullScreenMode(scale != 0);
        ScaledGraphics.scale = scale;
    }

    protected final void paint(Graphics g) {
        handler.paint(g);
    }

    protected final void pointerPressed(int x, int y) {
        // Integer division maps screen pixels to logical pixels. With scale 1, x and y are passed
        // through unchanged.
        handler.onPointerPressed(x / scale, y / scale);
    }

    protected final void pointerDragged(int x, int y) {
        handler.onPointerDragged(x / scale, y / scale);
    }

    protected final void pointerReleased(int x, int y) {
        handler.onPointerReleased(x / scale, y / scale);
    }

    protected final void keyPressed(int keyCode) {
        handler.onKeyPressed(keyCode);
    }

    protected final void keyReleased(int keyCode) {
        handler.onKeyReleased(keyCode);
    }

    public final void run() {
        try {
            Thread.sleep(10L);
        } catch(InterruptedException e) {
            // tiếp tục chạy vòng lặp
        }
        running = constants[0] != 0;
        // running is static, so another thread stops the loop by setting it to false. The loop
        // ends after the current frame.
        while(running) {
            try {
                long startTime = System.currentTimeMillis();
                handler.update();
                long elapsed = System.currentTimeMillis() - startTime;
                // Example: a frameTime of 50 with an update taking 20 sleeps 30. An update taking
                // 50 or more sleeps 1 so the thread still yields.
                long sleepTime = elapsed < GameState.frameTime ? GameState.frameTime - elapsed : 1L;
                try {
                    Thread.sleep(sleepTime);
                } catch(InterruptedException ie) {
                    // bỏ qua, sang khung hình tiếp theo
                }
            } catch(Exception e) {
                // Any exception from update pauses the loop for 1 s and is printed, and the loop
                // then keeps running.
                try {
                    Thread.sleep(1000L);
                } catch(InterruptedException ie) {
                    ie.printStackTrace();
                }
                e.printStackTrace();
            }
        }

    }

    public final int getScreenWidth() {
        // Reports the real width only when scale is 1 and 0 otherwise. Height follows the same
        // rule.
        return scale == constants[0] ? ((Displayable) this).getWidth() : constants[1];
    }

    public final int getScreenHeight() {
        return scale == constants[0] ? ((Displayable) this).getHeight() : constants[1];
    }

}
