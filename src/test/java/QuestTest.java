/*
 * Starts the quest modes from the menu in a world loaded from quest.txt and waits for each to end
 * on its own once the server logs the next quest step. The tests run in name order on one shared
 * client and server.
 */
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The quest modes, started from the menu: ThresholdRule, PathTask. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class QuestTest {
    static server.GameServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = Client.enterWorld("/quest.txt");
        Thread.sleep(500);
    }

    /**
     * Polls up to 10 seconds for the running mode to clear itself.
     */
    static void waitForNoMode() throws InterruptedException {
        for (int i = 0; i < 100 && GameState.currentMode != null; i++) {
            Thread.sleep(100);
        }
        assertNull(GameState.currentMode);
    }

    @Test
    public void a_thresholdRuleEndsWhenTheQuestMovesOn() throws Exception {
        Client.choose("Trả NV");
        // Half a second for the mode to be installed before it is checked.
        Thread.sleep(500);
        assertTrue(GameState.currentMode instanceof ThresholdRule);
        // Talking to NPC 17 from outside the mode moves the quest on, which should end the mode.
        Dispatcher.getInstance().talkToNpc(17, 0, 0);
        assertTrue(server.await("quest Hero 17 step 1/3", 3000));
        waitForNoMode();
    }

    @Test
    public void b_pathTaskFollowsTheLeaderAndAttacksNearIt() throws Exception {
        Client.choose("Dẫn trẻ");
        assertTrue(server.await("attack Hero -> mob 1", 10000));
        assertTrue(server.await("quest Hero 17 step 2/3", 10000));
        waitForNoMode();
    }
}
