/**
 * Character selection screen showing three stored entries side by side; the entry is chosen by
 * keys, by pointer, or by the soft button that sends action 1000 to onAction.
 */
public final class SelectorScreen extends GameScreen implements ActionHandler {

    /**
     * Lookup table filled by the static block before any instance exists. Every size, offset, key
     * index, action id and small integer used here is read from it: entries 21, 2, 18 and 6 serve
     * as 0, 1, 2 and 3. Changing one entry changes every place that reads that index.
     */
    private static int[] constants;
    /**
     * Lazily created singleton; the layout fields below are set only in the constructor, so they
     * are computed once for the lifetime of this instance.
     */
    private static SelectorScreen instance;
    /**
     * Label last handed to the dispatcher by select; static, so it is readable without the screen
     * instance.
     */
    public static String selectedName;
    /**
     * Per-entry value passed to Player.defaultSlots when an entry's left slot set cannot be drawn
     * as stored.
     */
    public byte[] codes;
    /**
     * This and the next three arrays hold, per entry, indexes into World.slotSets for the four
     * parts drawn in paint.
     */
    public int[] leftIds;
    public int[] midLeftIds;
    public int[] midRightIds;
    public int[] rightIds;
    /**
     * A null label marks an empty entry: paint draws nothing in that panel, select opens the
     * creation screen, and show counts only non-null labels.
     */
    public String[] labels;
    public int[] values;
    public String[] descriptions;
    private int itemWidth;
    private int itemHeight;
    private int itemGap;
    private int originX;
    private int originY;
    private Widget firstButton;
    /**
     * 0 to 2 for a highlighted panel, -1 after the pointer is released outside the panels; select
     * indexes labels with it directly.
     */
    public int selectedIndex;
    /**
     * Frames left before a confirmed tap turns into a selection; set in updateAll and counted down
     * in onUpdate.
     */
    private int pendingDelay;
    /**
     * Starts true and show clears it as soon as any label is non-null; while it stays true, show
     * opens the creation screen.
     */
    public boolean hasSelection;

    static {
        initConstants();
        selectedName = "";
    }

    public SelectorScreen() {
        super();
        itemWidth = constants[0];
        itemHeight = constants[1];
        hasSelection = constants[2] != 0;

        if (Clock.screenWidth < constants[3]) {
            itemWidth = constants[4];
        }

        itemGap = constants[5];
        // The shift binds after the subtraction, so the panels are centred and then nudged left;
        // for a 240-pixel screen, (240 - 3*48) >> 1 = 48, minus 5 gives originX 43.
        originX = (Clock.screenWidth - constants[6] * itemWidth >> constants[2]) - constants[7];
        originY = Clock.centerY - (itemHeight >> constants[2]) + constants[8];

        // Wider touch screens get bigger panels; for width 300, (300 - 222) >> 1 = 39, and since
        // 300 < 320 the gap drops to 6 and originX becomes 39 - 6 = 33.
        if (Clock.touchScreen && Clock.screenWidth > constants[9]) {
            itemWidth = constants[10];
            itemGap = constants[11];
            itemHeight = constants[12];
            originX = (Clock.screenWidth - constants[6] * itemWidth >> constants[2]) - constants[13];
            originY = Clock.centerY - (itemHeight >> constants[2]);
            if (Clock.screenWidth < constants[14]) {
                itemGap = constants[15];
                originX = (Clock.screenWidth - constants[6] * itemWidth >> constants[2]) - constants[15];
            }
        }

        leftButton = null;
        // Ids 1000 and 1001 come back through onAction as select and back.
        firstButton = new Widget(Icons.selectLabel, this, constants[16], null);
        // Same action id as the first button, so pressing it also reaches select through onAction.
        centerButton = new Widget("", this, constants[16], null);
        rightButton = new Widget(Icons.backLabel, this, constants[17], null);
        leftButton = firstButton;

        // On touch screens only the back button is kept; selection happens by tapping a panel.
        if (Clock.touchScreen) {
            centerButton = null;
            leftButton = null;
        }

        if (Clock.touchScreen && Clock.screenWidth >= constants[14]) {
            // On touch screens at least 320 wide, the back button moves to half the width plus 88,
            // 26 pixels above the bottom edge.
            rightButton.x = Clock.screenWidth / constants[18] + constants[19];
            rightButton.y = Clock.screenHeight - constants[20];
        }
    }

    public static SelectorScreen getInstance() {
        if (instance == null) {
            instance = new SelectorScreen();
        }
        return instance;
    }

    public final void onUpdate() {
        // Advances the shared scroll offset one step per frame and wraps it back to 100 once it
        // passes three screen widths plus 100.
        if ((World.scrollOffset += constants[2]) > Clock.screenWidth * constants[6] + constants[24]) {
            World.scrollOffset = constants[24];
        }
        // a confirmed tap selects the entry once the delay runs out
        if (pendingDelay > 0) {
            pendingDelay -= constants[2];
            // The tap fires exactly when the countdown reaches zero, and only if a release outside
            // the panels has not reset the index to -1 in the meantime.
            if (pendingDelay == 0 && selectedIndex >= 0) {
                select();
            }
        }
    }

    public final void show() {
        Draw.clear();
        System.gc();
        super.show();
        // Scans every label; a single non-null label is enough to clear the flag and stop.
        int i = constants[21];
        while (i < labels.length) {
            if (labels[i] != null) {
                hasSelection = constants[21] != 0;
                break;
            }
            i++;
        }
        // no stored entry at all: open the creation screen instead
        if (hasSelection) {
            CharCreateScreen.getInstance().show();
        }
    }

    public final void updateAll() {
        super.updateAll();

        // Key index 6 moves right and wraps from 2 to 0; key index 4 below moves left and wraps
        // from 0 to 2.
        if (Clock.keysPressed[constants[15]]) {
            selectedIndex = selectedIndex + constants[2];
            if (selectedIndex >= constants[6]) {
                selectedIndex = constants[21];
            }
        }

        if (Clock.keysPressed[constants[22]]) {
            selectedIndex -= constants[2];
            if (selectedIndex < 0) {
                selectedIndex = constants[18];
            }
        }

        // The hit box spans three panels plus their gaps. With originX 43, width 48 and gap 7, a
        // press at x 120 gives (120 - 43) / 55 = 1, the middle panel.
        if (Clock.pointerPressed && Clock.isPointerIn(originX, originY, constants[6] * (itemWidth + itemGap), itemHeight)) {
            int i;
            // Clamping to 0..2 keeps a press at the far edge of the box from producing an index
            // beyond the three panels.
            if ((i = (Clock.pointerX - originX) / (itemWidth + itemGap)) > constants[18]) {
                i = constants[18];
            }
            if (i < 0) {
                i = constants[21];
            }
            selectedIndex = i;
        }

        if (Clock.pointerReleased) {
            if (Clock.isPointerIn(originX, originY, constants[6] * (itemWidth + itemGap), itemHeight)) {
                // Releasing inside the box starts a 5-frame countdown rather than selecting at
                // once; releasing outside clears the highlight.
                pendingDelay = constants[7];
            } else {
                selectedIndex = constants[23];
            }
        }

        // Input is consumed here, so each press or release is handled in only one frame.
        Clock.resetKeys();
        Clock.resetPointer();
    }

    public final void onAction(int action, Object data) {
        switch (action) {
            case  1000:
                select();
                break;
            case  1001:
                // Back resets the settings before returning to the main screen.
                Settings.getInstance().reset();
                Clock.mainScreen.show();
        }
    }

    public final void paint(ScaledGraphics g) {
        Clock.drawBackground(g);

        int i;
        // Frames are drawn for all three panels, including empty ones; only the highlighted one
        // uses the bottom-edge style.
        for (i = constants[21]; i < constants[6]; ++i) {
            if (selectedIndex == i) {
                GuiDrawer.drawBottomEdge(originX + i * (itemWidth + itemGap), originY, itemWidth, itemHeight, g);
            } else {
                GuiDrawer.drawTopEdge(originX + i * (itemWidth + itemGap), originY, itemWidth, itemHeight, g);
            }
            GuiDrawer.drawPanelShadow(originX + i * (itemWidth + itemGap), originY, itemWidth, itemHeight, g);
        }

        for (i = constants[21]; i < constants[6]; ++i) {
            if (labels[i] != null) {
                // Each id is used as an index into World.slotSets, so every id must be within that
                // array.
                ItemSlots leftSlots = World.slotSets[leftIds[i]];
                ItemSlots midLeftSlots = World.slotSets[midLeftIds[i]];
                ItemSlots midRightSlots = World.slotSets[midRightIds[i]];
                ItemSlots rightSlots = World.slotSets[rightIds[i]];
                int slotIndex;
                // A left set that is missing or has fewer than 8 slots is replaced by the player's
                // default slots for this entry's code.
                if (leftSlots.slots == null || leftSlots.slots.length < constants[25]) {
                    Player.getInstance();
                    leftSlots = Player.defaultSlots(codes[i]);
                } else {
                    slotIndex = constants[21];

                    // fall back to the default slots when one is missing or its image is not ready
                    while (true) {
                        if (slotIndex >= leftSlots.slots.length) {
                            break;
                        }

                        if (leftSlots.slots[slotIndex] != null && Draw.isReady(leftSlots.slots[slotIndex].image)) {
                            ++slotIndex;
                        } else {
                            Player.getInstance();
                            leftSlots = Player.defaultSlots(codes[i]);
                            break;
                        }
                    }
                }

                // Horizontal centre of panel i; each part image is positioned relative to it.
                int centerX = originX + i * (itemWidth + itemGap) + itemWidth / constants[18];

                if (!Clock.touchScreen) {
                    // Non-touch layout: the parts sit 16 pixels below the panel's vertical middle.
                    int baseY = originY + itemHeight / constants[18] + constants[26];
                    // Parts are drawn from partLayout rows 3, 0, 1, 2 in that order, so the
                    // right-hand part is painted first and lies underneath. Each row gives the
                    // slot index, an x offset that is added and a y offset that is subtracted, and
                    // the slot's own offsets are added on top.
                    Draw.drawImage(g, rightSlots.slots[Player.partLayout[constants[21]][constants[6]][constants[21]]].image, centerX + Player.partLayout[constants[21]][constants[6]][constants[2]] + rightSlots.slots[Player.partLayout[constants[21]][constants[6]][constants[21]]].offsetX, baseY - Player.partLayout[constants[21]][constants[6]][constants[18]] + rightSlots.slots[Player.partLayout[constants[21]][constants[6]][constants[21]]].offsetY, constants[21], constants[21]);
                    Draw.drawImage(g, leftSlots.slots[Player.partLayout[constants[21]][constants[21]][constants[21]]].image, centerX + Player.partLayout[constants[21]][constants[21]][constants[2]] + leftSlots.slots[Player.partLayout[constants[21]][constants[21]][constants[21]]].offsetX, baseY - Player.partLayout[constants[21]][constants[21]][constants[18]] + leftSlots.slots[Player.partLayout[constants[21]][constants[21]][constants[21]]].offsetY, constants[21], constants[21]);
                    Draw.drawImage(g, midLeftSlots.slots[Player.partLayout[constants[21]][constants[2]][constants[21]]].image, centerX + Player.partLayout[constants[21]][constants[2]][constants[2]] + midLeftSlots.slots[Player.partLayout[constants[21]][constants[2]][constants[21]]].offsetX, baseY - Player.partLayout[constants[21]][constants[2]][constants[18]] + midLeftSlots.slots[Player.partLayout[constants[21]][constants[2]][constants[21]]].offsetY, constants[21], constants[21]);
                    Draw.drawImage(g, midRightSlots.slots[Player.partLayout[constants[21]][constants[18]][constants[21]]].image, centerX + Player.partLayout[constants[21]][constants[18]][constants[2]] + midRightSlots.slots[Player.partLayout[constants[21]][constants[18]][constants[21]]].offsetX, baseY - Player.partLayout[constants[21]][constants[18]][constants[18]] + midRightSlots.slots[Player.partLayout[constants[21]][constants[18]][constants[21]]].offsetY, constants[21], constants[21]);
                    // Without touch, details appear only for the highlighted entry, centred on
                    // screen above the panels at 45, 28 and 16 pixels over originY.
                    if (selectedIndex == i) {
                        Fonts.large.drawString(g, new StringBuffer(String.valueOf(Icons.fieldNames[constants[21]])).append(": ").append(labels[i]).toString(), Clock.centerX, originY - constants[27], constants[18]);
                        Fonts.normal.drawString(g, new StringBuffer(String.valueOf(Icons.fieldNames[constants[2]])).append(": ").append(values[i]).toString(), Clock.centerX, originY - constants[28], constants[18], Fonts.defaultColor);
                        Fonts.normal.drawString(g, descriptions[i], Clock.centerX, originY - constants[26], constants[18], Fonts.defaultColor);
                    }
                } else {
                    // Touch layout: the parts are raised 5 pixels above the panel middle, and the
                    // text goes under each panel instead.
                    int baseY = originY + itemHeight / constants[18] - constants[7];
                    Draw.drawImage(g, rightSlots.slots[Player.partLayout[constants[21]][constants[6]][constants[21]]].image, centerX + Player.partLayout[constants[21]][constants[6]][constants[2]] + rightSlots.slots[Player.partLayout[constants[21]][constants[6]][constants[21]]].offsetX, baseY - Player.partLayout[constants[21]][constants[6]][constants[18]] + rightSlots.slots[Player.partLayout[constants[21]][constants[6]][constants[21]]].offsetY, constants[21], constants[21]);
                    Draw.drawImage(g, leftSlots.slots[Player.partLayout[constants[21]][constants[21]][constants[21]]].image, centerX + Player.partLayout[constants[21]][constants[21]][constants[2]] + leftSlots.slots[Player.partLayout[constants[21]][constants[21]][constants[21]]].offsetX, baseY - Player.partLayout[constants[21]][constants[21]][constants[18]] + leftSlots.slots[Player.partLayout[constants[21]][constants[21]][constants[21]]].offsetY, constants[21], constants[21]);
                    Draw.drawImage(g, midLeftSlots.slots[Player.partLayout[constants[21]][constants[2]][constants[21]]].image, centerX + Player.partLayout[constants[21]][constants[2]][constants[2]] + midLeftSlots.slots[Player.partLayout[constants[21]][constants[2]][constants[21]]].offsetX, baseY - Player.partLayout[constants[21]][constants[2]][constants[18]] + midLeftSlots.slots[Player.partLayout[constants[21]][constants[2]][constants[21]]].offsetY, constants[21], constants[21]);
                    Draw.drawImage(g, midRightSlots.slots[Player.partLayout[constants[21]][constants[18]][constants[21]]].image, centerX + Player.partLayout[constants[21]][constants[18]][constants[2]] + midRightSlots.slots[Player.partLayout[constants[21]][constants[18]][constants[21]]].offsetX, baseY - Player.partLayout[constants[21]][constants[18]][constants[18]] + midRightSlots.slots[Player.partLayout[constants[21]][constants[18]][constants[21]]].offsetY, constants[21], constants[21]);
                    Fonts.large.drawString(g, labels[i], centerX, originY + itemHeight / constants[18] + constants[7], constants[18]);
                    Fonts.normal.drawString(g, new StringBuffer(String.valueOf(Icons.fieldNames[constants[2]])).append(": ").append(values[i]).toString(), centerX, originY + itemHeight / constants[18] + constants[29], constants[18]);
                    // The description line is shown only on screens wider than 200.
                    if (Clock.screenWidth > constants[9]) {
                        Fonts.normal.drawString(g, descriptions[i], centerX, originY + itemHeight / constants[18] + constants[30], constants[18]);
                    }
                }
            }
        }

        super.paint(g);
    }

    private void select() {
        // Throws if selectedIndex is -1, so callers must reach this only with a highlighted panel.
        if (labels[selectedIndex] != null) {
            selectedName = labels[selectedIndex];
            Dispatcher.getInstance().selectCharacter(labels[selectedIndex]);
            Clock.showStatus(Icons.waitText);
            // Shows the waiting status and sets the global waiting flag after asking the
            // dispatcher to select this character.
            Clock.waiting = constants[2] != 0;
        } else {
            CharCreateScreen.getInstance().show();
        }
    }

    private static void initConstants() {
       // The size matches the highest index read, 30; adding a new entry requires enlarging it.
       constants = new int[31];
       constants[0] = 48;
       constants[1] = 85;
       constants[2] = 1;
       constants[3] = 160;
       constants[4] = 32;
       constants[5] = 7;
       constants[6] = 3;
       constants[7] = 5;
       constants[8] = 10;
       constants[9] = 200;
       constants[10] = 74;
       constants[11] = 25;
       constants[12] = 110;
       constants[13] = 20;
       constants[14] = 320;
       constants[15] = 6;
       constants[16] = 1000;
       constants[17] = 1001;
       constants[18] = 2;
       constants[19] = 88;
       constants[20] = 26;
       constants[21] = 0;
       constants[22] = 4;
       constants[23] = -1;
       constants[24] = 100;
       constants[25] = 8;
       constants[26] = 16;
       constants[27] = 45;
       constants[28] = 28;
       constants[29] = 22;
       constants[30] = 34;
    }
}
