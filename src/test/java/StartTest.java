/*
 * Runs the client from its first start: picks a language, checks the stored index and the exit
 * label, shows a LanguageRefresher to land back on the main screen, then exits from the login
 * form.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** The start: the language picker on the first start, the main screen after it, and exit. */
public class StartTest {

    @BeforeClass
    public static void start() throws Exception {
        Client.start();
    }

    @Test
    public void pickedLanguageIsStoredAndSkipsThePickerNextTime() throws Exception {
        // A touch screen starts with no row picked, a keypad one on the first row.
        Client.press(-2);
        // The extra press makes up for the touch screen's empty start, so both kinds store row 1.
        if (Clock.touchScreen) {
            Client.press(-2);
        }
        Client.press(-5);
        Client.waitFor(MainScreen.class);
        assertEquals(1, Preferences.getInt("indLanguage"));
        assertEquals("Exit", Icons.exitLabel);

        new LanguageRefresher().show();
        Client.waitFor(MainScreen.class);

        // The login form's left soft key is exit.
        Client.press(-6);
        assertTrue(!GameCanvas.running);
    }
}
