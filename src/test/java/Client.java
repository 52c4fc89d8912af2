/*
 * Runs the MIDlet inside a headless MicroEmulator and drives it as a player would. It sends key
 * and pointer events to GameCanvas.instance, then sleeps a few frames of GameState.frameTime so
 * that the game loop can react. It waits for screens by polling Clock.currentScreen and reads
 * private fields by reflection. The usual path is startWithServer, then logIn, then waitFor on
 * SelectorScreen, then tapEntry, then waitFor on World. Because the MIDlet runs in the test's own
 * class loader, tests read and set its static state directly.
 */
import static org.junit.Assert.assertTrue;

/** Starts the MIDlet in the host, with no window, and drives it through the canvas as a player would. */
final class Client {

    static void start() throws Exception {
        // The host gives a MIDlet this property; loaded by the system class loader, it reads the JVM's.
        System.setProperty("microedition.platform", "MicroEmulator");
        // Loading the MIDlet with the system class loader puts its classes in the same loader as
        // the tests, so GameState, World and the other classes they touch are the very ones the
        // MIDlet uses.
        org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "AppHost"});
        // Returns only after the first screen is up.
        waitFor(LanguageScreen.class);
    }

    /** Starts the stand-in server on the data file, the client, and logs in past the language picker. */
    static server.GameServer startWithServer(String dataFile) throws Exception {
        server.GameServer stand = new server.GameServer(server.World.read(new java.io.BufferedReader(
                new java.io.InputStreamReader(Client.class.getResourceAsStream(dataFile), "UTF-8"))));
        // The port the server reports, and not the 0 passed in, goes into the address saved below.
        int port = stand.start(0);
        start();
        // The address must be stored before the picker is confirmed and the main screen is
        // reached.
        Preferences.saveString("server", "socket://127.0.0.1:" + port);
        press(-5);
        waitFor(MainScreen.class);
        return stand;
    }

    /** Starts the server and the client, logs in as alice and plays her first character. */
    static server.GameServer enterWorld(String dataFile) throws Exception {
        server.GameServer stand = startWithServer(dataFile);
        logIn("alice", "secret");
        waitFor(SelectorScreen.class);
        tapEntry(0);
        waitFor(World.class);
        return stand;
    }

    /** Taps the middle of a place of the character strip. */
    static void tapEntry(int index) throws Exception {
        SelectorScreen list = SelectorScreen.getInstance();
        // Places sit side by side, each itemWidth wide and itemGap apart. With originX 10,
        // itemWidth 40 and itemGap 5, index 2 gives 10 + 2*45 + 20 = 120.
        int x = field(list, "originX") + index * (field(list, "itemWidth") + field(list, "itemGap")) + field(list, "itemWidth") / 2;
        int y = field(list, "originY") + field(list, "itemHeight") / 2;
        tap(x, y);
    }

    /** Presses the pointer at a point and releases it two frames later. */
    static void tap(int x, int y) throws InterruptedException {
        GameCanvas.instance.pointerPressed(x, y);
        Thread.sleep(2 * GameState.frameTime);
        GameCanvas.instance.pointerReleased(x, y);
        // Ten frames let the tap take effect, so that tapAndType finds the text box already
        // current.
        Thread.sleep(10 * GameState.frameTime);
    }

    /** A field of the program's own that the test reads; o is the object, or the class for a static one. */
    static int field(Object o, String name) throws Exception {
        // Only for int fields: the value is unboxed from the Integer that reflection returns.
        return ((Integer) value(o, name)).intValue();
    }

    /**
     * Writes a static int field, private or not, of class c.
     */
    static void set(Class c, String name, int value) throws Exception {
        java.lang.reflect.Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.setInt(null, value);
    }

    static Object value(Object o, String name) throws Exception {
        Class c = o instanceof Class ? (Class) o : o.getClass();
        // getDeclaredField searches only the class itself, so the field must be declared there and
        // not inherited.
        java.lang.reflect.Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o instanceof Class ? null : o);
    }

    /** Opens the menu with the right soft key and picks an entry with the keys. */
    static void choose(String entry) throws InterruptedException {
        Client.press(-7);
        pick(entry);
    }

    /** Picks an entry of the list shown with the keys. */
    static void pick(String entry) throws InterruptedException {
        assertTrue(World.getInstance().showingList);
        // indexOf uses equals, so the entry must match the listed text exactly.
        int index = World.getInstance().listItems.indexOf(entry);
        assertTrue(entry + " not listed", index >= 0);
        // The key below moves the highlight one step. The loop stops on the wanted row and fails
        // if the list closes or 100 presses go by.
        for (int i = 0; World.selectedIndex != index; i++) {
            assertTrue(entry + " not reached", World.getInstance().showingList && i < 100);
            Client.press(-2);
        }
        Client.press(-5);
    }

    static void answer(String text) throws InterruptedException {
        // Writes straight into the open input dialog's field and confirms it with the centre key.
        Clock.inputDialog.field.setText(text);
        Client.press(-5);
    }

    static void waitFor(Class screen) throws InterruptedException {
        // Polls every 50 ms for up to 200 rounds, about 10 seconds.
        for (int i = 0; i < 200 && !screen.isInstance(Clock.currentScreen); i++) {
            Thread.sleep(50);
        }
        assertTrue("screen " + screen + " not shown: " + Clock.currentScreen, screen.isInstance(Clock.currentScreen));
    }

    static void press(int keyCode) throws InterruptedException {
        GameCanvas.instance.keyPressed(keyCode);
        GameCanvas.instance.keyReleased(keyCode);
        // Three frames give the loop time to act on the key before the next step.
        Thread.sleep(3 * GameState.frameTime);
    }

    static void type(String text) throws InterruptedException {
        for (int i = 0; i < text.length(); i++) {
            // Each character's code is sent as the key code.
            press(text.charAt(i));
        }
    }

    /** Fills the login form, the password by a tap on its field and the phone's text box, and presses its log-in button. */
    static void logIn(String account, String password) throws Exception {
        // The form keeps the last account; clear it first.
        for (int i = 0; i < 12; i++) {
            press(-8);
        }
        type(account);
        // The account goes into the focused field by keys; the password field is reached by a tap.
        tapAndType(((ChoiceScreen) Clock.activeDialog).optionB, password);
        press(-5);
    }

    /** Taps a text field, which opens the phone's text box, and confirms the text typed there. */
    static void tapAndType(InputField field, String text) throws Exception {
        tap(field.x + 5, field.y + 5);
        javax.microedition.lcdui.TextBox box = (javax.microedition.lcdui.TextBox) javax.microedition.lcdui.Display.getDisplay(AppHost.midlet).getCurrent();
        box.setString(text);
        // MIDP gives Displayable no public getter for its listener, so the package-private one is
        // called by reflection.
        java.lang.reflect.Method listener = javax.microedition.lcdui.Displayable.class.getDeclaredMethod("getCommandListener");
        listener.setAccessible(true);
        ((javax.microedition.lcdui.CommandListener) listener.invoke(box)).commandAction(new javax.microedition.lcdui.Command(Icons.ok, javax.microedition.lcdui.Command.OK, 1), box);
        Thread.sleep(3 * GameState.frameTime);
    }
}
