/*
 * Each test gives Hero a quest on the shared server, starts AutoTask and awaits the log lines that
 * prove one step. The methods run in name order against one log that is never cleared, so e_
 * builds on the staff that a_ raised to level 1.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** AutoTask's steps that wait for the server: the upgrades of quests 12 and 13, the duel of quest 13, the zone choice of quest 11, the fight of quest 15, a map that does not come. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TaskStepTest {
    static server.GameServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = Client.enterWorld("/tasksteps.txt");
        Thread.sleep(500);
    }

    /** Stops the bot, gives the player a quest on the server, takes him to a map and starts AutoTask. */
    static void startAt(int[] quest, int map) throws Exception {
        Client.choose("Dừng bot");
        // The server uses this very array: [0] is the quest, [1] the step, [2] the last step, [3]
        // the mob kind whose kills count and [5] the quest's NPC, and Session raises [1] in place.
        server.world().character("Hero").quest = quest;
        Dispatcher.getInstance().changeMap(map);
        // Waits at most 4 s, 40 times 100 ms, for the map; if it never comes, the mode is started
        // anyway.
        for (int i = 0; i < 40 && Config.mapId != map; i++) {
            Thread.sleep(100);
        }
        Client.choose("Auto Nhiệm Vụ 20");
        Client.answer("1");
    }

    @Test
    public void a_quest12UpgradesOnceAndMovesOn() throws Exception {
        // The worn staff is taken off into the free bag slot 0 and upgraded there.
        startAt(new int[] {12, 1, 4, -1, 22, 7}, 22);
        assertTrue(server.await("upgrade Hero slot 0 Staff level 1", 8000));
        assertTrue(server.await("quest Hero 12 step 2/4", 3000));
        assertTrue(server.await("travel Hero 4", 5000));
        // The log holds no level 2 line, so the staff was upgraded only once, for 100 coins, from
        // level 0 to 1.
        assertFalse(server.log().toString().contains("level 2"));
    }

    @Test
    public void b_quest11ChangesToTheFullestZone() throws Exception {
        startAt(new int[] {11, 1, 3, 5, 28, 13}, 28);
        assertTrue(server.await("zone Hero", 8000));
        String first = null;
        // Keeps only the first zone line: once first is set, the ternary hands it back unchanged.
        for (String line : server.log()) {
            first = first == null && line.startsWith("zone Hero") ? line : first;
        }
        assertEquals("zone Hero 2", first);
    }

    @Test
    public void c_quest15FightsOnTheMapItsNpcTakesItTo() throws Exception {
        startAt(new int[] {15, 1, 4, 5, 22, 6}, 22);
        // Only the fight map's mob is of the quest's kind.
        assertTrue(server.await("quest Hero 15 step 2/4", 10000));
    }

    @Test
    public void d_aMapChangeTheServerRefusesIsAskedAgain() throws Exception {
        // Quest 14 hunts on map 29, which the world lacks: no map comes, and the mode goes on asking.
        startAt(new int[] {14, 0, 4, 5, 22, 6}, 22);
        assertTrue(server.await("travel Hero 29", 5000));
        Thread.sleep(7000);
        // A travel line later than the first shows the move was asked for again; Session logs each
        // travel but sends no map, because the world has no map 29.
        assertTrue(server.log().lastIndexOf("travel Hero 29") > server.log().indexOf("travel Hero 29"));
    }

    @Test
    public void e_quest13TakesOffUpgradesAndWearsTheWeapon() throws Exception {
        startAt(new int[] {13, 1, 4, 5, 22, 6}, 22);
        assertTrue(server.await("wear Hero Staff level 2", 10000));
        java.util.List<String> log = server.log();
        int unequip = log.lastIndexOf("unequip Hero Staff");
        // The wear must come before the last unequip and the level 2 upgrade after it, so the
        // staff is off when it is raised, for 200 coins.
        assertTrue(unequip > log.indexOf("wear Hero Staff level 1"));
        assertTrue(log.indexOf("upgrade Hero slot 0 Staff level 2") > unequip);
    }

    @Test
    public void f_quest13DuelsOnItsFightMapAndMovesOn() throws Exception {
        startAt(new int[] {13, 2, 3, 5, 22, 6}, 22);
        assertTrue(server.await("kill player Duelist", 10000));
        assertTrue(server.await("quest Hero 13 step 3/3", 3000));
    }
}
