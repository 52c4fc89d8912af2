/*
 * The tests run in name order on one client and server, so the bag carries over: a_ gains 7 of
 * template 31, b_ gives away template 30, and c_ finds template 16 still at 5.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The trade modes, started from the menu: AutoLoot takes what a partner gives, AutoTrade gives. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TradeTest {
    static server.GameServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = Client.enterWorld("/trade.txt");
        Thread.sleep(500);
    }

    @Test
    public void a_autoLootAcceptsTheOpenTrade() throws Exception {
        // The trade is already open: the data file's trader record makes the server open it when
        // Hero is selected.
        assertTrue(World.tradeOpen);
        Client.choose("Auto Nhận Đồ");
        // AutoLoot offers nothing back: no coins and an empty item list.
        assertTrue(server.await("trade offer Hero coins 0 items", 5000));
        assertTrue(server.await("trade done Hero gave 0 got 7 Fang", 10000));
        Thread.sleep(300);
        assertFalse(World.tradeOpen);
        assertEquals(7, Player.countItem(31));
        Client.choose("Dừng bot");
    }

    @Test
    public void b_autoTradeGivesTheItemsOfItsTemplate() throws Exception {
        Client.choose("Auto Giao Dịch");
        // A partner's name and the template whose items go to that partner.
        Client.answer("Zed 30");
        assertTrue(server.await("trade request Hero -> Zed", 8000));
        assertTrue(server.await("trade offer Hero coins 0 items Bone Bone", 8000));
        // Gave 6 is the summed count of the offered slots.
        assertTrue(server.await("trade done Hero gave 6", 10000));
        Thread.sleep(500);
        assertEquals(0, Player.countItem(30));
        assertEquals(5, Player.countItem(16));
        Client.choose("Dừng bot");
    }

    @Test
    public void c_autoTradeKeepsLookingForAnAbsentPlayer() throws Exception {
        Client.choose("Auto Giao Dịch");
        Client.answer("Nobody 16");
        // With the partner absent, the mode must still be AutoTrade after two seconds and its
        // items must be untouched.
        Thread.sleep(2000);
        assertTrue(GameState.currentMode instanceof AutoTrade);
        assertEquals(5, Player.countItem(16));
    }
}
