/*
 * Exercises the bot menu end to end against a server loaded from bot.txt. It starts and stops a
 * mode while waiting for the server's log lines, and stores bot lists and delays and reloads them
 * through GameState.load. It also saves two settings forms and reads them back, checks item and
 * zone tasks by the lines they log, and chooses exit. All tests share one client, one server and
 * the static GameState, so each starts where the previous one stopped. Name-ascending order runs
 * a_, b_, bb_ (b_ comes first because '_' sorts before 'b'), c_, and d_ last.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The bot menu: a mode started and stopped, the settings and stores, the item and zone tasks, exit. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BotTest {
    /**
     * Set once in start and shared by every test; each await is given a limit in milliseconds, and
     * its result must be true.
     */
    static server.GameServer server;

    @BeforeClass
    public static void start() throws Exception {
        // Logs in and plays the first character, so every test begins inside the world.
        server = Client.enterWorld("/bot.txt");
        Thread.sleep(500);
    }

    @Test
    public void a_selfAttackHuntsDiesRevivesTravelsBackAndStops() throws Exception {
        // Choosing the entry is enough to install the mode; it is checked before any server
        // traffic.
        Client.choose("Tự đánh");
        assertTrue(GameState.currentMode instanceof SelfAttack);
        assertTrue(server.await("attack Hero -> mob 1", 5000));
        // The mob's hit takes the player's 2 HP; the mode revives him and hunts on.
        assertTrue(server.await("revive Hero", 5000));
        assertTrue(server.await("kill mob 1", 5000));
        // The menu's input is not taken for a server's prompt while the mode runs.
        Client.choose("Mua lặp lại");
        Client.answer("1 2 3");
        assertTrue(server.await("buy Hero shop 33 row 1 x2 HP potion", 3000));
        // Moving the player to map 2 from outside the mode must make the mode travel back, which
        // shows as a travel to map 1 in the server's log.
        Dispatcher.getInstance().changeMap(2);
        assertTrue(server.await("travel Hero 1", 5000));
        Client.choose("Dừng bot");
        // Stopping clears the mode, so later tests start with none running.
        assertNull(GameState.currentMode);
    }

    @Test
    public void b_storesKeepWhatIsSet() throws Exception {
        GameState.botNames.addElement("Zed");
        GameState.botValues.addElement(new Integer(4));
        // Saved first so that the list shown below and the reload further down see this pair.
        ListStore.saveLists();
        Client.choose("Danh sách Bot");
        // Each row is built from its index, the name and the value at the same position, as in "0.
        // Zed: 4".
        assertEquals("0. Zed: 4", World.getInstance().listItems.elementAt(0));
        Client.press(-6);
        // The left soft key on this list empties the names.
        assertEquals(0, GameState.botNames.size());

        Client.choose("Tốc độ next map");
        Client.answer("soon");
        // A non-numeric answer leaves the delay at 1000.
        assertEquals(1000, GameState.nextMapDelay);
        Client.choose("Tốc độ next map");
        Client.answer("2500");
        // A number is stored as text under "nmSleep", which GameState.load reads back further
        // down.
        assertEquals("2500", Preferences.loadString("nmSleep"));

        // A tap on Rival focuses it.
        Player rival = World.findPlayer(77);
        // Screen coordinates are world coordinates minus the view origin; the tap lands 10 pixels
        // above the player's position.
        GameCanvas.instance.pointerPressed(rival.x - World.viewX, rival.y - World.viewY - 10);
        GameCanvas.instance.pointerReleased(rival.x - World.viewX, rival.y - World.viewY - 10);
        // Three frames let the game loop handle the tap before the selection is read.
        Thread.sleep(3 * GameState.frameTime);
        assertEquals(rival, Player.getInstance().selected);
        Client.choose("Thêm vào ds PK");
        // The focused player's name is what the entry adds to the account store.
        assertTrue(AccountStore.contains("Rival"));

        // What is stored comes back at the next start.
        GameState.botNames.removeAllElements();
        GameState.nextMapDelay = 0;
        GameState.load();
        // The list was emptied above, so the reload must give back an empty list, while the delay
        // comes back as 2500.
        assertEquals(0, GameState.botNames.size());
        assertEquals(2500, GameState.nextMapDelay);

        // A bot list whose numbers were not saved still loads, and lists what has both.
        GameState.botNames.addElement("Zed");
        ListStore.saveLists();
        GameState.botNames.removeAllElements();
        // Names alone now go through save and load.
        GameState.load();
        assertEquals(1, GameState.botNames.size());
        Client.choose("Danh sách Bot");
        // With a name but no number, no row is listed.
        assertEquals(0, World.getInstance().listItems.size());
        Client.press(-7);
    }

    /** Fills a settings form's fields, in order, and presses its save command. */
    static void save(javax.microedition.lcdui.Form form, String[] values) throws Exception {
        for (int i = 0; i < values.length; i++) {
            ((javax.microedition.lcdui.TextField) form.get(i)).setString(values[i]);
        }
        ((javax.microedition.lcdui.CommandListener) form).commandAction((javax.microedition.lcdui.Command) Client.value(form, "saveCommand"), form);
    }

    @Test
    public void bb_settingsFormsKeepTheirValuesAfterARestart() throws Exception {
        Client.choose("Cài đặt");
        // The form shown by this entry is the current Displayable. Its fields take 900, 100 and
        // "Boss", and the assertions below read 900 back as maxXu and "Boss" as controllerName.
        save((javax.microedition.lcdui.Form) javax.microedition.lcdui.Display.getDisplay(AppHost.midlet).getCurrent(), new String[] {"900", "100", "Boss"});
        Client.choose("Cài đặt 2");
        // Field 0 becomes opponentName ("Champ"), field 4 becomes rankZone (3), and field 1
        // ("110") is read back from the form itself.
        save(SettingsForm2.getInstance(), new String[] {"Champ", "110", "2", "40", "3"});
        GameState.maxXu = 0;
        GameState.opponentName = "";
        // Zeroing two values before the load shows that they come from storage and not from
        // memory.
        GameState.load();
        assertEquals(900, GameState.maxXu);
        assertEquals("Boss", GameState.controllerName);
        assertEquals("Champ", GameState.opponentName);
        assertEquals(3, GameState.rankZone);
        assertEquals("110", ((javax.microedition.lcdui.TextField) SettingsForm2.getInstance().get(1)).getString());
    }

    @Test
    public void c_tasksRunAgainstTheServer() throws Exception {
        Client.choose("Dùng vật phẩm N lần");
        // The centre key picks the highlighted item before the count prompt opens.
        Client.press(-5);
        Client.answer("2");
        assertTrue(server.await("use Hero slot 0 HP potion", 3000));
        Thread.sleep(500);
        // The half second lets the server's reply reach the bag before the count is read.
        assertEquals(9, Player.getInstance().bagItems[0].count);

        Client.choose("Bán vật phẩm");
        // One step down selects the second slot, which the server logs as slot 1.
        Client.press(-2);
        Client.press(-5);
        assertTrue(server.await("sell Hero slot 1 x1 Bone", 3000));

        Client.choose("Đổi khu");
        Client.answer("1");
        assertTrue(server.await("zone Hero 1", 3000));

        // The hop goes through zones 15 to 29 and stops in zone 20, the boss's.
        Client.choose("Tìm khu có boss");
        // The 10-second limit leaves room for the hops through the lower zones.
        assertTrue(server.await("zone Hero 20", 10000));
        Thread.sleep(1000);
        // The extra second gives the hop time to go on, had it not stopped in zone 20.
        assertFalse(server.log().contains("zone Hero 21"));
    }

    @Test
    public void d_exitEndsTheMidlet() throws Exception {
        Client.choose("Thoát");
        // Exit must run last, because it stops the canvas that every other test drives.
        assertFalse(GameCanvas.running);
    }
}
