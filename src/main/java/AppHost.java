/*
 * Starts the game once per process: startApp builds the canvas, lets Clock.init size everything
 * from it, makes Clock the canvas's handler, shows the canvas and runs it on a new thread. Every
 * exit path only clears GameCanvas.running, the flag the canvas loop watches.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet. The host starts it; it builds the canvas and the controller, shows the canvas and
 * starts its loop.
 */
public class AppHost extends MIDlet {
    public static AppHost midlet;

    protected void startApp() {
        // The host calls startApp again after a pause; the game is built once.
        if (midlet != null) {
            return;
        }
        midlet = this;
        GameCanvas canvas = GameCanvas.getInstance();
        // Clock.init must come before the handler assignment, since it creates Clock.instance.
        Clock.init(canvas);
        canvas.handler = Clock.instance;
        Display.getDisplay(this).setCurrent(canvas);
        new Thread(canvas).start();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        onExit("destroy");
    }

    /** Stops the canvas loop before the MIDlet ends. */
    public static void onExit(String reason) {
        System.out.println("exit: " + reason);
        GameCanvas.running = false;
    }
}
