/*
 * Starts each hunting mode from the menu in a world loaded from hunt.txt and checks it by the
 * lines the server logs. The tests share one client and one server, so name order runs a_, b_ and
 * c_ in turn. The first one stops its mode by hand, while the other two must end their modes on
 * their own.
 */
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The hunting modes, started from the menu: Massacre, LevelBot, FightTask. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HuntTest {
    static server.GameServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = Client.enterWorld("/hunt.txt");
        Thread.sleep(500);
    }

    @Test
    public void a_massacreHuntsTheChosenMob() throws Exception {
        Client.choose("Tàn sát");
        // After the mode's entry, a list of mob names is shown and Slime is picked from it.
        Client.pick("Slime");
        assertTrue(GameState.currentMode instanceof Massacre);
        assertTrue(server.await("kill mob 1", 8000));
        // Stopped here so the next mode starts with none running.
        Client.choose("Dừng bot");
    }

    @Test
    public void b_levelBotClearsTheThreeCavesAndEnds() throws Exception {
        Client.choose("Hang 9x");
        assertTrue(server.await("travel Hero 157", 5000));
        assertTrue(server.await("skill Hero 10", 5000));
        assertTrue(server.await("kill mob 3", 8000));
        // The longer limits cover the walk between the later kills.
        assertTrue(server.await("kill mob 4", 15000));
        assertTrue(server.await("kill mob 5", 15000));
        // Polls up to 10 seconds for the mode to clear itself after its last kill.
        for (int i = 0; i < 100 && GameState.currentMode != null; i++) {
            Thread.sleep(100);
        }
        assertNull(GameState.currentMode);
    }

    @Test
    public void c_fightTaskDoesQuest20() throws Exception {
        Client.choose("Đánh Heo");
        assertTrue(server.await("travel Hero 74", 5000));
        assertTrue(server.await("quest Hero 20 step 1/3", 8000));
        assertTrue(server.await("pickup Hero", 8000));
        assertTrue(server.await("quest Hero 20 step 2/3", 15000));
        // Five seconds here, after the second quest step is logged.
        for (int i = 0; i < 50 && GameState.currentMode != null; i++) {
            Thread.sleep(100);
        }
        assertNull(GameState.currentMode);
    }
}
