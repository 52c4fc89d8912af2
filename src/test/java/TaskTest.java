/*
 * Starts AutoTask from the menu and awaits its server lines: the NPC talks, class 1, the travel to
 * map 28 and a kill. Each await scans the whole log, so the test proves that each step happened,
 * not the order they came in.
 */
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** AutoTask, started from the menu at quest 9: it takes a class from the NPCs, then hunts on map 28. */
public class TaskTest {
    static server.GameServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = Client.enterWorld("/task.txt");
        Thread.sleep(500);
    }

    @Test
    public void autoTaskTakesItsClassThenHunts() throws Exception {
        Client.choose("Auto Nhiệm Vụ 20");
        Client.answer("1");
        assertTrue(server.await("talk Hero npc 5 1 0", 8000));
        assertTrue(server.await("talk Hero npc 9 1 0", 8000));
        assertTrue(server.await("class Hero 1", 8000));
        assertTrue(server.await("travel Hero 28", 8000));
        assertTrue(server.await("kill mob 1", 10000));
    }
}
