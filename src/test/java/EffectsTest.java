/*
 * Enters the world from effects.txt and checks what the server pushes on arrival. These are a chat
 * line in a menu tab, notices merged in NoticeQueue, a skill effect with its image, a homing
 * missile, and an SMS sent through the phone; the test then sends a chat line. The setup waits for
 * the log line for resource 2 7 and for the first pending effect, and keeps that effect so the
 * test can watch it leave the queue.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** What the server sends on entering: a chat line, a notice, a skill effect on a mob, an SMS request; and chat typed in the client. */
public class EffectsTest {
    static server.GameServer server;
    static Object missile;

    @BeforeClass
    public static void start() throws Exception {
        server = Client.enterWorld("/effects.txt");
        assertTrue(server.await("resource 2 7", 3000));
        // Polls every 10 ms for up to a second until an effect is queued.
        for (int i = 0; i < 100 && AbstractEffectManager.pendingEffects.size() == 0; i++) {
            Thread.sleep(10);
        }
        // If nothing has been queued by then, firstElement throws and the class fails in setup.
        missile = AbstractEffectManager.pendingEffects.firstElement();
        Thread.sleep(500);
    }

    /**
     * Checks the menu's tabs, each a TextBuffer, for one of the given kind whose lines contain the
     * text.
     */
    static boolean tabHas(int kind, String text) {
        Menu menu = Menu.getInstance();
        for (int i = 0; i < menu.items.size(); i++) {
            TextBuffer tab = (TextBuffer) menu.items.elementAt(i);
            if (tab.kind == kind && tab.lines.toString().indexOf(text) >= 0) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void serverMessagesShowAndChatGoesOut() throws Exception {
        assertTrue(tabHas(0, "Hello there"));
        // The notice on show is read from NoticeQueue's private static field.
        assertEquals("Double exp tonight", ((MessageEntry) Client.value(NoticeQueue.class, "current")).text);
        // A notice with the same lead, come while the shown one slides in, is merged into it: the
        // longer text is measured, and the banner slides on.
        Client.set(NoticeQueue.class, "currentX", Clock.screenWidth);
        Client.set(NoticeQueue.class, "state", 0);
        NoticeQueue.addMessage("Double exp x3", 40, Fonts.defaultFont);
        MessageEntry notice = (MessageEntry) Client.value(NoticeQueue.class, "current");
        // The new tail is added after a comma: "Double exp tonight" and "x3" become "Double exp
        // tonight, x3".
        assertEquals("Double exp tonight, x3", notice.text);
        assertEquals(notice.font.stringWidth(notice.text), Client.field(NoticeQueue.class, "textWidth"));
        // State 0 still holds, so the merge does not restart or end the slide.
        assertEquals(0, Client.field(NoticeQueue.class, "state"));

        // The skill effect on the mob has its layout and its image from the server.
        CodeTables mob = World.findMob(1);
        SkillEffect effect = (SkillEffect) mob.items.elementAt(0);
        assertEquals(4, effect.layers.size());
        // Effect 7 is the resource whose load the setup waited for.
        assertNotNull(EffectCache.getEffect((short) 7).image);
        // The missile flown at it draws the sprite of its effect, and reaches the mob before it times out (60 frames).
        assertEquals(8, Client.field(HomingMissile.class, "kind"));
        // No limit here: the loop ends only once the missile leaves the pending list.
        while (AbstractEffectManager.pendingEffects.contains(missile)) {
            Thread.sleep(50);
        }
        assertTrue(Client.field(missile, "age") <= 60);

        // The SMS went out through the phone, and the result shows in the message bar.
        assertEquals("sms://5555: Buy 100 gems", org.microemu.cldc.sms.Connection.sent.elementAt(0));
        assertEquals(Icons.smsSent, ((MessageEntry) Client.value(MessageQueue.class, "current")).text);

        // The left soft key opens the chat; typed text goes to the server, and its echo to the tab.
        Client.press(-6);
        assertTrue(ChatPanel.getInstance().typing);
        Client.type("hi all");
        // A second press of the left soft key sends the typed line.
        Client.press(-6);
        assertTrue(server.await("chat Hero: hi all", 3000));
        // The pause lets the server's echo arrive before the tab is searched.
        Thread.sleep(300);
        assertTrue(tabHas(0, "hi all"));
    }
}
