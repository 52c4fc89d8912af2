/*
 * Starts the PvP modes from the menu in a world loaded from pvp.txt and follows each through the
 * server's log. The tests share one client and one server and run in name order, a_ to d_. Each
 * mode is either stopped by hand or must end on its own. The last test sets the arena's opponent,
 * map and zone in GameState before starting, then moves the player between maps to check where the
 * mode walks.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The PvP modes, started from the menu: AutoAttack, AutoPkState, AutoPk, AutoPlayTask. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PvpTest {
    static server.GameServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = Client.enterWorld("/pvp.txt");
        Thread.sleep(500);
    }

    @Test
    public void a_autoAttackRevivesBuffsAndAttacks() throws Exception {
        // Chosen before the buff entry, and run first.
        Client.choose("Đánh người: tắt");
        Client.choose("Buff HS Xa");
        assertTrue(server.await("revive player Buddy", 8000));
        assertTrue(server.await("skill Hero 11", 8000));
        assertTrue(server.await("selfcast Hero", 8000));
        assertTrue(server.await("attack Hero -> player Enemy", 8000));
        Client.choose("Dừng bot");
    }

    @Test
    public void b_autoPkStateWaitsAtItsSpotAndChats() throws Exception {
        Client.choose("Auto đứng chờ pk");
        // The answer is typed into the input dialog the mode opens, and confirmed.
        Client.answer("1 0 72 24");
        assertTrue(server.await("chat Hero: chao a. e dung day tu chieu", 8000));
        Client.choose("Dừng bot");
    }

    @Test
    public void c_autoPkFightsUntilItsThreshold() throws Exception {
        Client.choose("Auto pk âm");
        Client.answer("1 0 300 24 0");
        assertTrue(server.await("pk Hero 3", 8000));
        assertTrue(server.await("kill player Cat", 15000));
        // Once the count falls to 0, the mode must be gone by the time this line is logged, since
        // no wait follows.
        assertTrue(server.await("pk Hero 0", 8000));
        assertNull(GameState.currentMode);
        // The skill hits 3 at most: Dan, the fourth in reach, is left.
        assertFalse(server.log().toString().contains("player Dan"));
    }

    @Test
    public void d_autoPlayTaskGoesToTheArena() throws Exception {
        // Set directly rather than through the settings form, so the mode reads them when it
        // starts.
        GameState.opponentName = "Champ";
        GameState.ringMap = 1;
        GameState.ringZone = 0;
        Client.choose("Lôi win");
        assertTrue(server.await("arena Hero 2 Champ", 10000));
        assertTrue(server.await("arena Hero 3 1000", 10000));
        assertTrue(server.await("travel Hero 111", 10000));

        // Back in the waiting room it walks from x 48 to the referee at 120; taken from there to
        // another map, it starts over: on the ring's map it walks to the keeper again.
        for (int i = 0; i < 100 && Config.mapId != 111; i++) {
            Thread.sleep(50);
        }
        Dispatcher.getInstance().changeMap(110);
        // On map 110, the wait lasts until the player has walked past x 60.
        for (int i = 0; i < 100 && (Config.mapId != 110 || Player.getInstance().x < 60); i++) {
            Thread.sleep(50);
        }
        assertEquals(110, Config.mapId);
        Dispatcher.getInstance().changeMap(1);
        // Up to 10 seconds for the walk to end at x 96.
        for (int i = 0; i < 100 && (Config.mapId != 1 || Player.getInstance().x != 96); i++) {
            Thread.sleep(100);
        }
        assertEquals(96, Player.getInstance().x);
    }
}
