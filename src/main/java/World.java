/*
 * Runs the map screen each frame. update reads the keys and the pointer, walks the local player,
 * moves every other figure and effect, and puts the camera on the player. paint then draws the map
 * and all it holds, shifted by the camera, and after that the layers fixed to the screen. The
 * figure lists are static and shared with the code that fills them, and reset empties them when
 * the map is left. While showingList is set, a list takes the soft keys and picks rows in place of
 * the usual chat, act and menu buttons.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The in-game screen: the map of Config with its NPCs, mobs, other players, ground items and the
 * local player, the camera that follows it, and the menu background state the other screens
 * share.
 */
public final class World extends GameScreen implements ActionHandler {
    public static final Image buttonImage = button(0x5A3C22);
    public static final Image buttonPressedImage = button(0x8C6238);
    /** Effect sprite sheets, frames stacked downwards; there is no art for them, so they are blank. */
    public static final Image tinyEffectSheet = Image.createImage(3, 3 * 16);
    public static final Image largeEffectSheet = Image.createImage(20, 20 * 16);
    public static final Image tallEffectSheet = Image.createImage(14, 15 * 16);
    public static final Image smallEffectSheet = Image.createImage(8, 8 * 16);
    public static final Image smallEffectSheetAlt = Image.createImage(8, 8 * 16);
    public static final Image mediumEffectSheet = Image.createImage(14, 14 * 16);
    public static final Image missileSheet = Image.createImage(31, 23 * 16);
    /** The menu background's scroll position. */
    public static int scrollOffset;
    public static Object pending;
    /** The panel of the menu screens. */
    public static int panelX;
    public static int panelY;
    public static int panelWidth;
    public static int panelHeight;
    /** Part image sets of the figures, by id; there is no art for them, so every part is blank. */
    public static final ItemSlots[] slotSets = new ItemSlots[32];
    /** What an upgrade to each level needs (stone points) and costs (coins), by kind of item. */
    public static final int[] weaponUpgradeNeeds = {2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28, 30, 32};
    public static final int[] weaponUpgradeCosts = {100, 200, 300, 400, 500, 600, 700, 800, 900, 1000, 1100, 1200, 1300, 1400, 1500, 1600};
    public static final int[] clothingUpgradeNeeds = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};
    /**
     * These three names refer to arrays above, not to copies, so writing an entry through one
     * changes the other too.
     */
    public static final int[] clothingUpgradeCosts = weaponUpgradeCosts;
    public static final int[] accessoryUpgradeNeeds = clothingUpgradeNeeds;
    public static final int[] accessoryUpgradeCosts = weaponUpgradeCosts;
    /** The item being upgraded, and the materials sent with it (the server's answer empties them). */
    public static Offer upgradingItem;
    public static Offer[] upgradeMaterials = new Offer[18];
    /** HP potions in the bag. */
    public static int potionCount;
    /** Players in each zone of the map. */
    public int[] zonePlayerCounts = new int[0];
    /** The experience each level needs. */
    public static long[] expTable = new long[256];
    /** A trade is open; our side of it (at most 12 bag items); the coins offered, the step (1
     *  locked, 2 accepted), and whether the partner has locked (1). */
    public static boolean tradeOpen;
    public static Offer[] tradeOffers = new Offer[12];
    public int tradeMode;
    public int tradeStep;
    public int waitCount;
    /** The party (Item). */
    public static final SyncVector items = new SyncVector();
    /** The effect of each skill, by the skill's template. */
    public static final short[] skillEffects = new short[256];
    /** The skill icons, 18 px each; there is no art for them, so it is blank. */
    public static final Image iconSheet = Image.createImage(18 * 16, 18);
    /** The option templates of the items. */
    public static Book[] books = new Book[0];
    public static final EffectAnimation[] effectAnimations = new EffectAnimation[256];
    /** The mobs (CodeTables), other players (Player), NPCs (CellSprite) and ground items (GroundItem) of the map. */
    public static final SyncVector mobs = new SyncVector();
    public static final SyncVector players = new SyncVector();
    public static final SyncVector cellSprites = new SyncVector();
    public static final SyncVector groundItems = new SyncVector();
    /** The camera: the part of the map on screen. */
    public static int viewX;
    public static int viewY;
    public static int viewWidth;
    public static int viewHeight;
    public static int shakeActive;
    public static int shakeTime;
    /** The chat is shown, its current tab's lines up to scrollIndex. */
    public static boolean chatVisible;
    public static int scrollIndex;
    /** A list shown over the world (the bot menu, the bot list): its row, its size, and that it is a menu. */
    public static boolean inMenu;
    public static int selectedIndex;
    /**
     * The default list size in px; setListBounds changes it, and listX and listY centre the list
     * with it.
     */
    private static int listWidth = 160;
    private static int listHeight = 200;
    public boolean showingList;
    public String listTitle = "";
    public Vector listItems = new Vector();
    /** The list's soft keys: left, centre, right. */
    public Widget leftCommand;
    public Widget centerCommand;
    public Widget rightCommand;
    /** The NPC kind the local player stands at, or -1. */
    private static byte activeKind = -1;
    private static World instance;
    private final Pointer pad = new Pointer();
    private boolean padHeld;

    static {
        CodeTables.entries = new SpriteInfo[256];
        for (int i = 0; i < slotSets.length; i++) {
            slotSets[i] = new ItemSlots();
        }
        for (int i = 0; i < effectAnimations.length; i++) {
            effectAnimations[i] = new EffectAnimation(i);
        }
    }

    /**
     * Synchronized, so two threads asking at once still share one instance.
     */
    public static synchronized World getInstance() {
        if (instance == null) {
            instance = new World();
        }
        return instance;
    }

    /** Leaves the map: its figures and effects are dropped. */
    public static void reset(boolean all) {
        // Only with all set are the lists emptied; false leaves everything as it is.
        if (all) {
            mobs.removeAllElements();
            players.removeAllElements();
            cellSprites.removeAllElements();
            groundItems.removeAllElements();
            AbstractEffectManager.pendingEffects.removeAllElements();
            MarkerLayer.clear();
            GameState.effects.removeAllElements();
        }
    }

    public static void setPanelSize(int width, int height) {
        panelWidth = width;
        panelHeight = height;
    }

    /** A line for the player, in the message bar. */
    public static void showMessage(String text) {
        MessageQueue.enqueue(text);
    }

    /** The shop the player has opened, or 0. */
    public static int shopId;

    public static void setMode(int shop) {
        shopId = shop;
    }

    public static void setListBounds(int width, int height) {
        listWidth = width;
        listHeight = height;
    }

    public void closeList() {
        showingList = false;
        inMenu = false;
    }

    /** Shows the newest line of the current chat tab. */
    public void scrollToBottom() {
        // The index of the tab's last line, which is -1 for an empty tab.
        scrollIndex = Menu.getInstance().current().lines.size() - 1;
    }

    /** Finds the NPC kind the local player stands at. */
    public static void refresh() {
        Player self = Player.getInstance();
        // Reset before the scan; when several NPCs are within 48 px on both axes, the last in list
        // order wins.
        activeKind = -1;
        for (int i = 0; i < cellSprites.size(); i++) {
            CellSprite npc = (CellSprite) cellSprites.elementAt(i);
            if (Trig.abs(npc.x - self.x) < 48 && Trig.abs(npc.y - self.y) < 48) {
                activeKind = (byte) npc.cell.kind;
            }
        }
    }

    public static byte activeKind() {
        return activeKind;
    }

    /**
     * Other players are searched before NPC figures, and both lists are read as Player, so an NPC
     * is found by the same id field.
     */
    public static Player findPlayer(int id) {
        for (int i = 0; i < players.size(); i++) {
            Player p = (Player) players.elementAt(i);
            if (p.id == id) {
                return p;
            }
        }
        for (int i = 0; i < cellSprites.size(); i++) {
            Player p = (Player) cellSprites.elementAt(i);
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    public static Player findPlayer(String name) {
        for (int i = 0; i < players.size(); i++) {
            Player p = (Player) players.elementAt(i);
            if (p.name.equals(name)) {
                return p;
            }
        }
        return null;
    }

    /** Walks to an NPC, when it is on the map (at most 5 s), and talks to it: menu row, and choice in it. */
    public static void talkToNpc(int npc, int menu, int choice) {
        Player figure = findPlayer(npc);
        // Re-aims the walk every 100 ms, for at most 50 tries, until the NPC is within 24 px along
        // x; the request is sent whether or not it was reached or found.
        for (int i = 0; i < 50 && figure != null && Trig.abs(figure.x - Player.getInstance().x) > 24; i++) {
            Player.moveTo(figure.x, figure.y);
            ListStore.sleep(100);
        }
        Dispatcher.getInstance().talkToNpc(npc, menu, choice);
    }

    public static CodeTables findMob(int id) {
        for (int i = 0; i < mobs.size(); i++) {
            CodeTables mob = (CodeTables) mobs.elementAt(i);
            if (mob.id == id) {
                return mob;
            }
        }
        return null;
    }

    private final Widget act = new Widget(Icons.actLabel, this, 1, null);

    private final Widget chat = new Widget(Icons.chatLabel, this, 2, null);
    private final Widget menu = new Widget(Icons.menuLabel, this, 4, null);

    public void show() {
        super.show();
        Engine.start();
    }

    /** Keys type into the chat while it is typing. */
    public void onEvent(int key) {
        if (ChatPanel.getInstance().typing) {
            ChatPanel.getInstance().handleKey(key);
        }
    }

    /** The centre key: picks up an item at the player's feet, else attacks the nearest mob in reach. */
    public void onAction(int id, Object tag) {
        // The ids come from the widgets: 1 act, 2 chat and 4 menu as built below, and 3 closes the
        // list.
        if (id == 3) {
            closeList();
        }
        if (id == 4) {
            Clock.menuScreen.open();
        }
        if (id == 2) {
            ChatPanel.getInstance().open();
        }
        if (id == 88827 || id == 88828) {
            showMessage(id == 88827 ? Icons.smsSent : Icons.smsFailed);
        }
        // The rest is the act button; any other id stops here.
        if (id != 1) {
            return;
        }
        Player self = Player.getInstance();
        // Picking up comes first: the first ground item within 24 px on both axes is requested and
        // no attack is made.
        for (int i = 0; i < groundItems.size(); i++) {
            GroundItem item = (GroundItem) groundItems.elementAt(i);
            if (Trig.abs(item.x - self.x) < 24 && Trig.abs(item.y - self.y) < 24) {
                Dispatcher.getInstance().pickUpItem(item.id);
                return;
            }
        }
        CodeTables nearest = null;
        for (int i = 0; i < mobs.size(); i++) {
            CodeTables mob = (CodeTables) mobs.elementAt(i);
            int d = Trig.distance(mob.posX, mob.posY, self.x, self.y);
            // Only living mobs under 96 px away count, and the nearest so far is measured again at
            // each comparison.
            if (mob.hp > 0 && d < 96 && (nearest == null || d < Trig.distance(nearest.posX, nearest.posY, self.x, self.y))) {
                nearest = mob;
            }
        }
        if (nearest != null) {
            self.targetEntity = nearest;
            // The chosen mob is sent as a list of one, with an empty second list.
            SyncVector targets = new SyncVector();
            targets.addElement(nearest);
            Dispatcher.getInstance().sendSelection(targets, new SyncVector(), 1);
        }
    }

    public void onUpdate() {
        update();
    }

    /** One step of the world: the local player walks, the figures and effects move, the camera follows. */
    public void update() {
        // The menu screen is shown whenever a list is open.
        Clock.menuScreen.visible = showingList;
        if (showingList) {
            updateList();
        } else {
            leftButton = chat;
            rightButton = menu;
            // Centre button priority: an open speech bubble, then the chat tab while typing, else
            // act.
            centerButton = SpeechBubble.current != null ? SpeechBubble.current.frame : ChatPanel.getInstance().typing ? ChatPanel.getInstance().tabButton : act;
        }
        // Backward loops let an update remove its own entry without skipping the next one; the
        // same holds for the mob and effect loops below.
        for (int i = GameState.effects.size() - 1; i >= 0; i--) {
            ((Swarm) GameState.effects.elementAt(i)).update();
        }
        // The pad holds the direction keys while the pointer is down, and lets them go once on release.
        if (Clock.pointerDown || padHeld) {
            pad.update();
            // padHeld keeps the pad updated for one more frame after release, so it can let the
            // keys go.
            padHeld = Clock.pointerDown;
        }
        Pointer.tick();
        Player self = Player.getInstance();
        // A tap on a figure focuses it (the menu's PK list entries take the focused player).
        if (Clock.pointerReleased && Clock.pointerClicked) {
            for (int i = 0; i < players.size(); i++) {
                Player p = (Player) players.elementAt(i);
                if (Clock.isPointerIn(p.x - viewX - 12, p.y - viewY - p.height, 24, p.height)) {
                    self.selected = self.target = p;
                }
            }
        }
        // Keys 4 and 1 go left and 6 and 3 go right, and left wins when both are held; with no
        // key, the walk goal steers.
        int dx = key(4) || key(1) ? -1 : key(6) || key(3) ? 1 : 0;
        if (dx == 0) {
            dx = Player.stepToGoal();
        }
        // Keys 2, 1 and 3 all jump, so 1 and 3 jump while moving.
        self.walk(dx, key(2) || key(1) || key(3));
        self.update();
        updateAll(players);
        updateAll(cellSprites);
        for (int i = mobs.size() - 1; i >= 0; i--) {
            ((CodeTables) mobs.elementAt(i)).update();
        }
        Vector effects = AbstractEffectManager.pendingEffects;
        for (int i = effects.size() - 1; i >= 0; i--) {
            ((AbstractEffectManager) effects.elementAt(i)).update();
        }
        viewWidth = Clock.screenWidth;
        // The camera's size follows the screen every frame, so a new screen size takes effect at
        // once.
        viewHeight = Clock.screenHeight;
        // Centres the camera on the player along x and puts them two thirds down the screen,
        // clamped to the map: x 50 on a 240 px screen gives 50 - 120 = -70, clamped to 0.
        viewX = Math.max(0, Math.min(self.x - viewWidth / 2, Config.mapWidth - viewWidth));
        viewY = Math.max(0, Math.min(self.y - viewHeight * 2 / 3, Config.mapHeight - viewHeight));
        // A shake ends once shakeTime passes 10; until then paint moves the view by 2 px back and
        // forth.
        if (shakeActive > 0 && ++shakeTime > 10) {
            shakeActive = 0;
        }
    }

    /** The list takes the soft keys; 2 and 8 or a tap pick a row. */
    private void updateList() {
        leftButton = leftCommand;
        centerButton = centerCommand;
        rightButton = rightCommand;
        int size = listItems.size();
        // Up and down wrap around: from row 0 of 5, key 2 goes to (0 + 5 - 1) % 5 = 4.
        if (Clock.keysPressed[2] && size > 0) {
            selectedIndex = (selectedIndex + size - 1) % size;
        }
        if (Clock.keysPressed[8] && size > 0) {
            selectedIndex = (selectedIndex + 1) % size;
        }
        int row = Fonts.normal.getHeight();
        // Only the rows drawn take a tap: from the first shown, as many as the panel holds.
        int first = firstRow(row);
        // The panel holds (listHeight - 1) / row - 1 rows below the title: 200 px with 16 px rows
        // gives 12 - 1 = 11.
        int shown = Math.min(size - first, (listHeight - 1) / row - 1);
        if (Clock.pointerPressed && Clock.isPointerIn(listX(), listY() + row + 4, listWidth, shown * row)) {
            // Turns the tap's y into a row; the rows start one row plus 4 px below the panel top,
            // as in paintList.
            selectedIndex = first + (Clock.pointerY - listY() - row - 4) / row;
        }
    }

    /** The first row the list shows: it scrolls to keep the selected one in view. */
    private static int firstRow(int row) {
        // Scrolls once the selection passes listHeight / row - 2: with 200 px and 16 px rows, row
        // 10 keeps the first row at 0 and row 12 moves it to 2.
        return Math.max(0, selectedIndex - (listHeight / row - 2));
    }

    private static int listX() {
        return (Clock.screenWidth - listWidth) / 2;
    }

    private static int listY() {
        // Centred in the space above the soft-key row, and never above the top of the screen.
        return Math.max(0, (Clock.screenHeight - GameScreen.slotHeight - listHeight) / 2);
    }

    private void paintList(ScaledGraphics g) {
        int x = listX();
        int y = listY();
        int row = Fonts.normal.getHeight();
        int first = firstRow(row);
        GuiDrawer.drawPanel(x, y, listWidth, listHeight, g);
        Fonts.titleFont.drawString(g, listTitle, x + listWidth / 2, y + 2, 2);
        // Stops when the next row would pass the panel's bottom; the +2 counts the title row and
        // the row itself.
        for (int i = first; i < listItems.size() && (i - first + 2) * row < listHeight; i++) {
            int top = y + 4 + (i - first + 1) * row;
            if (i == selectedIndex) {
                g.setColor(GuiDrawer.bottomTexture);
                g.fillRectangle(x + 2, top, listWidth - 4, row);
            }
            // String.valueOf lets the list hold any object and draw it by its toString.
            Fonts.normal.drawString(g, String.valueOf(listItems.elementAt(i)), x + 6, top, 0);
        }
        GuiDrawer.drawSlotRow(g, leftCommand, centerCommand, rightCommand);
    }

    private static boolean key(int slot) {
        // A key counts while it is held and on the frame it is pressed.
        return Clock.keysHeld[slot] || Clock.keysPressed[slot];
    }

    private static void updateAll(Vector figures) {
        for (int i = figures.size() - 1; i >= 0; i--) {
            ((Player) figures.elementAt(i)).update();
        }
    }

    public void paint(ScaledGraphics g) {
        // Removes any offset left by earlier drawing, so the screen starts at 0,0.
        g.translate(-g.getOffsetX(), -g.getOffsetY());
        g.setClip(0, 0, Clock.screenWidth, Clock.screenHeight);
        g.setColor(0x6FA8DC);
        g.fillRectangle(0, 0, Clock.screenWidth, Clock.screenHeight);
        // The shake alternates between -2 and +2 px as shakeTime goes odd and even.
        int shake = shakeActive > 0 ? (shakeTime % 2) * 4 - 2 : 0;
        // From here on, drawing is in map coordinates, and the order sets the layers: map, ground
        // items, NPCs, mobs, other players, the local player, then effects.
        g.translate(-viewX + shake, -viewY);
        Config.paint(g);
        for (int i = 0; i < groundItems.size(); i++) {
            ((GroundItem) groundItems.elementAt(i)).paint(g);
        }
        paintAll(cellSprites, g);
        for (int i = 0; i < mobs.size(); i++) {
            ((CodeTables) mobs.elementAt(i)).draw(g);
        }
        paintAll(players, g);
        Player.getInstance().paint(g);
        Vector effects = AbstractEffectManager.pendingEffects;
        for (int i = 0; i < effects.size(); i++) {
            ((AbstractEffectManager) effects.elementAt(i)).paint(g);
        }
        for (int i = 0; i < GameState.effects.size(); i++) {
            ((Swarm) GameState.effects.elementAt(i)).draw(g);
        }
        // Undoes the camera shift, so the layers after this stay fixed to the screen.
        g.translate(viewX - shake, viewY);
        MarkerLayer.paint(g);
        Player.getInstance().paintStatus(g);
        if (chatVisible) {
            ChatPanel.getInstance().paint(g);
        }
        if (SpeechBubble.current != null) {
            SpeechBubble.current.paint(g);
        }
        if (showingList) {
            paintList(g);
        }
        Pointer.draw(g);
        super.paint(g);
    }

    private static void paintAll(Vector figures, ScaledGraphics g) {
        for (int i = 0; i < figures.size(); i++) {
            ((Player) figures.elementAt(i)).paint(g);
        }
    }

    /** The soft-key button: a plain framed block, as there is no art for it. */
    private static Image button(int color) {
        // One soft-key slot in size, filled with the colour and framed in the GUI colour; drawRect
        // covers width + 1 px, hence the -1.
        Image image = Image.createImage(GameScreen.slotWidth, GameScreen.slotHeight);
        Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(GuiDrawer.bottomTexture);
        g.drawRect(0, 0, image.getWidth() - 1, image.getHeight() - 1);
        return image;
    }
}
