import static org.junit.Assert.assertTrue;

/** Starts the MIDlet in the host, with no window, and drives it through the canvas as a player would. */
final class Client {

    static void start() throws Exception {
        // The host gives a MIDlet this property; loaded by the system class loader, it reads the JVM's.
        System.setProperty("microedition.platform", "MicroEmulator");
        org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "AppHost"});
        waitFor(LanguageScreen.class);
    }

    /** Starts the stand-in server on the data file, the client, and logs in past the language picker. */
    static server.GameServer startWithServer(String dataFile) throws Exception {
        server.GameServer stand = new server.GameServer(server.World.read(new java.io.BufferedReader(
                new java.io.InputStreamReader(Client.class.getResourceAsStream(dataFile), "UTF-8"))));
        int port = stand.start(0);
        start();
        Preferences.saveString("server", "socket://127.0.0.1:" + port);
        press(-5);
        waitFor(MainScreen.class);
        return stand;
    }

    static void waitFor(Class screen) throws InterruptedException {
        for (int i = 0; i < 200 && !screen.isInstance(Clock.currentScreen); i++) {
            Thread.sleep(50);
        }
        assertTrue("screen " + screen + " not shown: " + Clock.currentScreen, screen.isInstance(Clock.currentScreen));
    }

    static void press(int keyCode) throws InterruptedException {
        GameCanvas.instance.keyPressed(keyCode);
        GameCanvas.instance.keyReleased(keyCode);
        Thread.sleep(3 * GameState.frameTime);
    }

    static void type(String text) throws InterruptedException {
        for (int i = 0; i < text.length(); i++) {
            press(text.charAt(i));
        }
    }

    /** Fills the login form and presses its log-in button. */
    static void logIn(String account, String password) throws InterruptedException {
        // The form keeps the last account; clear it first.
        for (int i = 0; i < 12; i++) {
            press(-8);
        }
        type(account);
        press(-2);
        type(password);
        press(-5);
    }
}
