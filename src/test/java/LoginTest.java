/*
 * Logs in against a server loaded from login.txt, starting on the main screen without entering the
 * world. Name order makes the refused login run before the good one. The second test creates a
 * character in the empty third place, goes back, and then enters the world with the platform
 * property removed.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Log in to the stand-in server, choose a character, create one, go back. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LoginTest {
    static server.GameServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = Client.startWithServer("/login.txt");
    }

    @Test
    public void a_wrongPasswordIsRefused() throws Exception {
        Client.logIn("alice", "wrong");
        assertTrue(server.await("login alice", 3000));
        // Polls up to 2 seconds for the refusal dialog.
        for (int i = 0; i < 40 && Clock.activeDialog != Clock.dialogPanel; i++) {
            Thread.sleep(50);
        }
        assertSame(Clock.dialogPanel, Clock.activeDialog);
        assertTrue(Clock.currentScreen instanceof MainScreen);
        Client.press(-5);
        // The centre key closes the dialog and leaves no dialog active.
        assertNull(Clock.activeDialog);
    }

    @Test
    public void b_logInCreateGoBackAndSelect() throws Exception {
        // The main screen's centre key opens the form again.
        Client.press(-5);
        Client.logIn("alice", "secret");
        Client.waitFor(SelectorScreen.class);
        SelectorScreen list = SelectorScreen.getInstance();
        assertEquals("Hero", list.labels[0]);
        assertEquals("Mage", list.labels[1]);
        // An empty place has a null label.
        assertNull(list.labels[2]);

        // The empty third place opens character creation: the name by a tap on its field, the role and hair by taps on their arrows.
        Client.tapEntry(2);
        Client.waitFor(CharCreateScreen.class);
        Client.tapAndType((InputField) Client.value(CharCreateScreen.class, "nameField"), "Neo");
        // Both expected values are read before the taps. The role is the other of 0 and 1, and the
        // hair is the next of four, wrapping around, so column 3 gives 0.
        int role = 1 - Client.field(CharCreateScreen.class, "selectedRow");
        int hair = (Client.field(CharCreateScreen.class, "selectedCol") + 1) % 4;
        for (String arrow : new String[] {"rightArrow", "leftArrow"}) {
            Widget button = (Widget) Client.value(CharCreateScreen.getInstance(), arrow);
            Client.tap(button.x + button.width / 2, button.y + button.height / 2);
        }
        Client.press(-5);
        // The head id sent to the server comes from headSets, indexed by role and then by hair.
        assertTrue(server.await("create Neo role=" + role + " head=" + ((int[][]) Client.value(CharCreateScreen.class, "headSets"))[role][hair], 3000));
        Client.waitFor(SelectorScreen.class);
        // The new label arrives after the screen shows, so it is polled for up to 2 seconds.
        for (int i = 0; i < 40 && list.labels[2] == null; i++) {
            Thread.sleep(50);
        }
        assertEquals("Neo", list.labels[2]);

        // Back closes the session and returns to the main screen.
        Client.press(-7);
        Client.waitFor(MainScreen.class);
        assertTrue(server.await("closed alice", 3000));

        // A phone that does not name its platform logs in all the same.
        System.clearProperty("microedition.platform");
        Client.logIn("alice", "secret");
        Client.waitFor(SelectorScreen.class);
        Client.tapEntry(0);
        Client.waitFor(World.class);
        assertTrue(server.await("select Hero", 3000));
        assertEquals("Hero", Player.getInstance().name);
    }
}
