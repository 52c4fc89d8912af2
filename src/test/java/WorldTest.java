/*
 * Enters the world from a data file and walks one test through it, checking the client's state
 * against the server's log: the figures on arrival, a walk, a kill with its drop and removal, a
 * pick-up, a potion, a zone change and the chat panel.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** In the world: its figures, walking, attacks that kill, drops, pick-ups, item use, zone change. */
public class WorldTest {
    static server.GameServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = Client.enterWorld("/world.txt");
        // Waits up to 2 s, 40 times 50 ms, for the first ground item, so the counts below see the
        // zone as it was sent.
        for (int i = 0; i < 40 && World.groundItems.size() == 0; i++) {
            Thread.sleep(50);
        }
    }


    @Test
    public void theWorldLivesAndAnswersThePlayer() throws Exception {
        assertEquals(1, World.mobs.size());
        assertEquals(1, World.cellSprites.size());
        assertEquals(1, World.players.size());
        assertEquals("Potion", ((GroundItem) World.groundItems.elementAt(0)).name);
        assertEquals(3, Player.getInstance().bagItems[0].count);

        // The right key walks; the server hears where the player is.
        GameCanvas.instance.keyPressed(-4);
        Thread.sleep(20 * GameState.frameTime);
        GameCanvas.instance.keyReleased(-4);
        assertTrue(server.await("move Hero", 3000));
        assertTrue(Player.getInstance().x > 48);

        // The centre key attacks the mob in reach until it dies and drops its gold.
        CodeTables mob = (CodeTables) World.mobs.elementAt(0);
        // Up to six presses, 100 ms apart, stopping as soon as the kill is logged; in Session each
        // hit costs the mob 15 plus Hero's level.
        for (int i = 0; i < 6 && !server.log().contains("kill mob 1"); i++) {
            Client.press(-5);
            Thread.sleep(100);
        }
        assertTrue(server.await("kill mob 1", 3000));
        assertEquals(0, mob.hp);
        assertTrue(server.await("drop", 3000));
        // Session removes a dead mob after 1000 ms and brings it back after 5000 ms, so a 1500 ms
        // wait falls between the two.
        Thread.sleep(1500);
        assertNull(World.findMob(1));

        // Walking onto the gold and pressing the centre key picks it up.
        GroundItem gold = (GroundItem) World.groundItems.elementAt(World.groundItems.size() - 1);
        Player.getInstance().x = gold.x;
        Client.press(-5);
        assertTrue(server.await("pickup Hero item " + gold.id, 3000));
        Thread.sleep(300);
        assertEquals("Gold", Player.getInstance().bagItems[1].info.name.substring(0, 4));

        // A potion heals.
        int hp = Player.getInstance().hp;
        // In Session, template 16 heals 50 HP up to the maximum and takes one from the stack, so 3
        // becomes 2.
        Dispatcher.getInstance().useItem(0);
        assertTrue(server.await("use Hero slot 0 HP potion", 3000));
        Thread.sleep(300);
        assertTrue(Player.getInstance().hp > hp);
        assertEquals(2, Player.getInstance().bagItems[0].count);

        // A zone change loads the other zone's mobs.
        Dispatcher.getInstance().changeZone(1, -1);
        assertTrue(server.await("zone Hero 1", 3000));
        Thread.sleep(500);
        assertEquals(1, Config.zoneId);
        // Zone 1's mob has id 3, unlike mob 1 of zone 0.
        assertEquals(3, ((CodeTables) World.mobs.elementAt(0)).id);

        // The chat opens before any chat line came, and the game goes on: its cancel key closes it.
        Client.press(-6);
        assertTrue(ChatPanel.getInstance().typing);
        Client.press(-7);
        assertFalse(ChatPanel.getInstance().typing);
    }
}
