import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** Starts the MIDlet in the host, with no window, and drives it through the canvas. */
public class StartTest {

    @BeforeClass
    public static void start() throws Exception {
        org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "AppHost"});
        waitFor(LanguageScreen.class);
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
        Thread.sleep(4 * GameState.frameTime);
    }

    @Test
    public void pickedLanguageIsStoredAndSkipsThePickerNextTime() throws Exception {
        // A touch screen starts with no row picked, a keypad one on the first row.
        press(-2);
        if (Clock.touchScreen) {
            press(-2);
        }
        press(-5);
        waitFor(MainScreen.class);
        assertEquals(1, Preferences.getInt("indLanguage"));
        assertEquals("Exit", Icons.exitLabel);

        new LanguageRefresher().show();
        waitFor(MainScreen.class);

        // The login form's left soft key is exit.
        press(-6);
        assertTrue(!GameCanvas.running);
    }
}
