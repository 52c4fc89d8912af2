/*
 * Drives each frame of the game: the canvas forwards key and pointer events here, update turns
 * them into per-frame input, steps the active dialog and the current screen, advances the message
 * and notice queues and asks for a repaint, and paint draws the screen, the queues and any dialog
 * on top. All of the state is static and shared with the screens, which read the key slots and
 * pointer flags directly. Input follows a cycle: events set flags, update exposes the queued
 * presses, and updateInput clears them at the end of the frame unless a dialog is open.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The controller that drives the canvas: it holds the key and pointer state, the screen size, the
 * current screen and the dialogs, runs a frame on each update and repaints.
 */
public final class Clock extends BaseView implements ActionHandler {
    public static Clock instance;
    public static int screenWidth;
    public static int screenHeight;
    public static int centerX;
    public static int centerY;
    public static boolean touchScreen;
    public static boolean largeLayout;
    public static int frameCount;
    /** Key slots: 2 up, 8 down, 4 left, 6 right, 5 fire, 12 left and 13 right soft key. */
    public static boolean[] keysPressed = new boolean[14];
    public static boolean[] keysHeld = new boolean[14];
    /** Presses that came since the frame began; the next frame sees them, so none is lost. */
    private static final boolean[] keysQueued = new boolean[14];
    public static int pointerX;
    public static int pointerY;
    public static boolean pointerPressed;
    public static boolean pointerReleased;
    /** The press was a tap: the pointer has not moved far since it went down. */
    public static boolean pointerClicked;
    public static boolean pointerDown;
    public static boolean pointerDragged;
    public static boolean pointerActive;
    /** A pointer has been used on this device. */
    public static boolean pointerEnabled;
    public static boolean pointerMoved;
    /** Where the pointer went down. */
    public static int pressX;
    public static int pressY;
    /** The press landed on the soft-key row, so it does not drive the touch pad. */
    public static boolean touchBlocked;
    /** The last pointer positions of a drag, oldest first. */
    public static final LabeledPoint[] touchTrail = {new LabeledPoint(0, 0), new LabeledPoint(0, 0), new LabeledPoint(0, 0)};
    /** A smaller layout for the notice banner. */
    public static boolean simpleMode;
    /** Private chat tabs start without their explaining line. */
    public static boolean hideExtraLine;
    /** While set, the mobs hold still. */
    public static boolean paused;
    /** Effect 120 is playing. */
    public static boolean effect120Playing;
    public static GameScreen currentScreen;
    public static InputBindings activeDialog;
    public static DialogPanel dialogPanel;
    public static TextScreen inputDialog;
    public static MainScreen mainScreen;
    /** Set while the server's answer to a choice is awaited. */
    public static boolean waiting;
    /** Set while a map or zone loads. */
    public static boolean loading;
    public static LanguageScreen languageScreen;
    public static MenuScreen menuScreen = new MenuScreen();
    /** 2 draws the first menu background in place of the stored one. */
    public static int mode;
    /**
     * Set by setBackground; each step up adds 0x0A0806 to the base colour in drawBackground.
     */
    private static int background;
    /**
     * A single wrapper reused every frame; paint points it at the Graphics it is given.
     */
    private static final ScaledGraphics graphics = new ScaledGraphics();

    public static void init(GameCanvas canvas) {
        instance = new Clock();
        screenWidth = canvas.getScreenWidth();
        screenHeight = canvas.getScreenHeight();
        centerX = screenWidth / 2;
        centerY = screenHeight / 2;
        touchScreen = canvas.hasPointerEvents();
        // Screens 320 px wide or more use the large layout.
        largeLayout = screenWidth >= 320;
        GameScreen.updateSlotHeight();
        Trig.initTables();
        dialogPanel = new DialogPanel();
        new LanguageRefresher().show();
    }

    /** Loads the stored language and builds the screens. */
    public static void prepare() {
        GameState.load();
        // This install's random id, sent at login, is made on the first start.
        if (Preferences.loadString("random") == null) {
            // A nonnegative random long written in base 36; it is stored in Preferences, so later
            // starts reuse it.
            Preferences.saveString("random", Long.toString(new java.util.Random().nextLong() & Long.MAX_VALUE, 36));
        }
        // A negative stored index becomes 0, the first language.
        Icons.languageIndex = Math.max(0, Preferences.getInt("indLanguage"));
        Icons.loadLanguage();
        reloadScreens();
    }

    /** Builds the screens and dialogs again, in the current language. */
    public static void reloadScreens() {
        // Fresh instances are built so that every screen takes the texts of the language just
        // loaded.
        mainScreen = new MainScreen();
        languageScreen = new LanguageScreen();
        dialogPanel = new DialogPanel();
        inputDialog = new TextScreen();
    }

    public void onAction(int id, Object tag) {
        switch (id) {
            // 8882 closes the open dialog; 8885 stops the loop and ends the MIDlet.
            case 8882:
                closeDialog();
                return;
            case 8885:
                // shutdown and onExit both clear GameCanvas.running; notifyDestroyed then tells
                // the host the MIDlet has ended.
                shutdown();
                AppHost.onExit("exit");
                ((MIDlet) AppHost.midlet).notifyDestroyed();
                return;
        }
    }

    /** Stops the game loop. */
    public void shutdown() {
        GameCanvas.running = false;
    }

    public static ActionHandler getDefaultHandler() {
        return instance;
    }

    public static void closeDialog() {
        activeDialog = null;
    }

    /** A map or zone has loaded: the world is shown. */
    public static void finishLoading() {
        waiting = false;
        closeDialog();
        // The world is shown only if it is not already the current screen.
        if (!(currentScreen instanceof World)) {
            World.getInstance().show();
        }
    }

    public static void showStatus(String text) {
        // A status text with no buttons replaces whatever dialog was open.
        dialogPanel.setup(text, null, null, null);
        activeDialog = dialogPanel;
    }

    public static void setBackground(int index) {
        background = index;
    }

    /** The menu background: there is no art for it, so a plain colour for each of the nine. */
    public static void drawBackground(ScaledGraphics g) {
        // For example, index 2 gives 0x101828 + 0x14100C = 0x242834, and index 8 gives 0x605858.
        g.setColor(0x101828 + background * 0x0A0806);
        g.fillRectangle(0, 0, screenWidth, screenHeight);
    }

    /** The marker drawn above a highlighted text. */
    public static void drawIndicator(int x, int y, ScaledGraphics g) {
        g.setColor(GuiDrawer.bottomTexture);
        g.fillRectangle(x - 3, y - 3, 6, 6);
    }

    /** Whether a map point is in the camera's view. */
    public static boolean isOnScreen(int x, int y) {
        // The view is widened by 24 px on each side, so points just off the edge still count as on
        // screen.
        return Trig.overlaps(x, y, World.viewX - 24, World.viewY - 24, World.viewWidth + 48, World.viewHeight + 48);
    }

    /** The icon drawn beside a hint. */
    public static void drawIcon(int x, int y, ScaledGraphics g) {
        Draw.drawImage(g, 990, x, y, 0, 0);
    }

    public static boolean isPointerIn(int x, int y, int width, int height) {
        return Trig.overlaps(pointerX, pointerY, x, y, width, height);
    }

    public static void resetKeys() {
        for (int i = 0; i < keysPressed.length; i++) {
            keysPressed[i] = false;
            keysHeld[i] = false;
        }
    }

    /** Consumes the frame's pointer input; a press not yet released may still end as a click. */
    public static void resetPointer() {
        // A release this frame ends the click; a press still held keeps its click state.
        pointerClicked &= !pointerReleased;
        pointerPressed = pointerReleased = false;
        pointerDown = pointerDragged = pointerActive = pointerMoved = false;
    }

    /** Ends the frame's input: presses and a finished tap are seen by one frame only. */
    public static void updateInput() {
        for (int i = 0; i < keysPressed.length; i++) {
            keysPressed[i] = false;
        }
        pointerPressed = false;
        pointerMoved = false;
        if (pointerReleased) {
            // A tap stays visible for the frame its release arrives in, then clears.
            pointerReleased = pointerClicked = pointerActive = false;
        }
    }

    public static void updateTimers() {
        frameCount++;
    }

    protected void update() {
        // Presses queued by key events between frames become this frame's keysPressed.
        for (int i = 0; i < keysQueued.length; i++) {
            if (keysQueued[i]) {
                keysQueued[i] = false;
                keysPressed[i] = true;
            }
        }
        // A dialog ends the frame's input itself; else the screen's own step sees the input before its keys.
        boolean dialog = activeDialog != null;
        if (dialog) {
            activeDialog.update();
        }
        currentScreen.onUpdate();
        if (!dialog) {
            currentScreen.updateAll();
        }
        // The message and notice queues advance even while a dialog is open.
        MessageQueue.update();
        NoticeQueue.update();
        // With a dialog open the frame's input is left for the dialog to end, and frameCount does
        // not advance.
        if (!dialog) {
            updateInput();
            updateTimers();
        }
        GameCanvas.instance.repaint();
    }

    protected void paint(Graphics g) {
        // The shared wrapper draws onto this frame's Graphics; the dialog is drawn last, over
        // everything else.
        graphics.graphics = g;
        currentScreen.paint(graphics);
        MessageQueue.draw(graphics);
        NoticeQueue.draw(graphics);
        if (activeDialog != null) {
            activeDialog.draw(graphics);
        }
    }

    /** The key slot of a key code, or -1. */
    private static int slotOf(int keyCode) {
        switch (keyCode) {
            // Several codes can feed one slot; for example, -1 and -38 both map to slot 2, up.
            case -1: case -38: return 2;
            case -2: case -39: return 8;
            case -3: return 4;
            case -4: return 6;
            case -5: case 10: return 5;
            case -6: case -21: return 12;
            case -7: case -22: return 13;
        }
        // Digit keys map to their own slot, so 2, 4, 6, 8 and 5 act like the d-pad and fire.
        return keyCode >= '0' && keyCode <= '9' ? keyCode - '0' : -1;
    }

    protected void onKeyPressed(int keyCode) {
        int slot = slotOf(keyCode);
        if (slot >= 0) {
            // Queued rather than set directly, so a press between frames survives updateInput
            // clearing keysPressed.
            keysQueued[slot] = true;
            keysHeld[slot] = true;
        }
        // Key events go to the open dialog if there is one, otherwise to the current screen.
        if (activeDialog != null) {
            activeDialog.handleKey(keyCode);
        } else {
            currentScreen.onEvent(keyCode);
        }
    }

    protected void onKeyReleased(int keyCode) {
        int slot = slotOf(keyCode);
        if (slot >= 0) {
            keysHeld[slot] = false;
        }
    }

    protected void onPointerPressed(int x, int y) {
        pointerX = pressX = x;
        pointerY = pressY = y;
        pointerEnabled = true;
        // A press in the bottom slotHeight pixels, the soft-key row, is flagged here.
        touchBlocked = y >= screenHeight - GameScreen.slotHeight;
        // The whole trail starts at the press point, so even the first drag has a full set of
        // earlier points.
        for (int i = 0; i < touchTrail.length; i++) {
            touchTrail[i].x = x;
            touchTrail[i].y = y;
        }
        pointerPressed = pointerDown = pointerActive = pointerClicked = pointerMoved = true;
        pointerReleased = false;
    }

    protected void onPointerDragged(int x, int y) {
        pointerX = x;
        pointerY = y;
        pointerDragged = pointerMoved = true;
        for (int i = 1; i < touchTrail.length; i++) {
            touchTrail[i - 1].x = touchTrail[i].x;
            touchTrail[i - 1].y = touchTrail[i].y;
        }
        touchTrail[touchTrail.length - 1].x = x;
        touchTrail[touchTrail.length - 1].y = y;
        // Moving more than 5 px on either axis from the press cancels the click; a press at
        // 100,100 dragged to 104,106 cancels it.
        if (Trig.abs(x - pressX) > 5 || Trig.abs(y - pressY) > 5) {
            pointerClicked = false;
        }
    }

    protected void onPointerReleased(int x, int y) {
        pointerX = x;
        pointerY = y;
        // pointerClicked is left as it is, so a tap that never moved far still counts until
        // updateInput clears it.
        pointerDown = pointerDragged = false;
        pointerReleased = true;
    }
}
