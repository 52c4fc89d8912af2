/**
 * Character creation screen with a name field, a role selector, a subrole selector and a preview
 * of the parts the choice gives. Its selection state is static, so all instances share it.
 */
public final class CharCreateScreen extends GameScreen implements ActionHandler {
    private int mode;
    private Widget leftArrow;
    private Widget rightArrow;
    private static int selectedCol;
    private static int selectedRow;
    private static int focusArea; // 0 = menu, 1 = role selector, 2 = subrole selector
    private static Bounds2 menu;
    private static CharCreateScreen instance;

    private static int constants3[];
    private static int columnC[];
    /**
     * layoutTable has 2 rows of 4 entries, and selectedRow and selectedCol index it directly.
     * Icons.roleNames must therefore have at most 2 entries and each subrole row at most 4.
     */
    private static int[][] layoutTable;
    private static int columnB[];

    static {
        // initConstants3 must run first, because initTables reads its sizes and values from
        // constants3.
        initConstants3();
        initTables();
    }

    public CharCreateScreen() {
        mode = constants3[1];
        // On a 128-wide screen the panel is 128x120 at the origin. Otherwise it is 170x190,
        // centred horizontally and placed at (height - 220) / 2. For example, a 176x208 screen
        // gives panelX 3 and panelY -6.
        if (Clock.screenWidth == constants3[14]) {
            World.setPanelSize(constants3[14], constants3[15]);
            World.panelX = (Clock.screenWidth - constants3[14]) / constants3[0];
            World.panelY = constants3[1];
        }
        else {
            World.setPanelSize(constants3[16], constants3[17]);
            World.panelX = (Clock.screenWidth - constants3[16]) / constants3[0];
            World.panelY = (Clock.screenHeight - constants3[18]) / constants3[0];
        }
        selectedRow = constants3[4];
        menu = new Bounds2();
        menu.label = Icons.nameLabel;
        menu.width = constants3[19];
        menu.x = World.panelX + constants3[20];
        // The menu is centred with width 100. On 128-wide screens the width then drops to 60, and
        // paint recentres it with that width.
        menu.x = World.panelX + World.panelWidth / constants3[0] - menu.width / constants3[0];
        menu.y = World.panelY + constants3[21];
        if (Clock.screenWidth == constants3[14]) {
            menu.width = constants3[22];
        }
        menu.height = constants3[5];
        // constants3[4] is 1, so the name field starts editable.
        menu.editable = constants3[4] != 0;
        menu.setMode(constants3[1]);
        selectedRow = constants3[4];
        selectedCol = constants3[1];
        leftSprite = new Widget(Icons.playLabel, this, constants3[23], null);
        topSprite = new Widget(Icons.backLabel, this, constants3[24], null);
        // Both selector widgets sit at the panel centre, 100 and 140 px below its top. rightArrow
        // (id 8002) shows the role and leftArrow the subrole.
        rightArrow = new Widget("", this, constants3[25], World.panelX + World.panelWidth / constants3[0] - GameScreen.cameraCol / constants3[0], World.panelY + constants3[26] + constants3[27]);
        leftArrow = new Widget("", this, constants3[28], World.panelX + World.panelWidth / constants3[0] - GameScreen.cameraCol / constants3[0], World.panelY + constants3[26] + constants3[26]);
        rightSprite = menu.control;
    }

    public final void show() {
        // frameCount % 2 and % 4 give a varying starting pick that always fits the 2x4
        // layoutTable.
        selectedRow = Clock.frameCount % constants3[0];
        selectedCol = Clock.frameCount % constants3[2];
        super.show();
    }

    public final void updateAll() {
        // Key 2 moves focus up and key 8 moves it down. Both wrap across Icons.rowLabels.length
        // rows.
        if (Clock.keysPressed[constants3[0]]) {
            focusArea -= constants3[4];
            if (focusArea < 0) {
                focusArea = Icons.rowLabels.length - constants3[4];
            }
        }
        if (Clock.keysPressed[constants3[33]]) {
            focusArea += constants3[4];
            if (focusArea >= Icons.rowLabels.length) {
                focusArea = constants3[1];
            }
        }
        // Only with focus 0 does the menu's button become the right soft key and the menu get
        // updated.
        menu.focused = focusArea == 0;
        if (focusArea == 0) {
            rightSprite = menu.control;
            menu.update();
        }
        if (focusArea == constants3[4]) {
            // Keys 4 and 6 step the role with wrap-around. With focus 1 the right soft key is
            // removed.
            if (Clock.keysPressed[constants3[2]]) {
                selectedRow -= constants3[4];
                if (selectedRow < 0) {
                    selectedRow = Icons.roleNames.length - constants3[4];
                }
            }
            if (Clock.keysPressed[constants3[34]]) {
                selectedRow += constants3[4];
                if (selectedRow > Icons.roleNames.length - constants3[4]) {
                    selectedRow = constants3[1];
                }
            }
            rightSprite = null;
        }
        if (focusArea == constants3[0]) {
            if (Clock.keysPressed[constants3[2]]) {
                selectedCol -= constants3[4];
                if (selectedCol < 0) {
                    // The wrap bound comes from row 0 of subroleNames whatever role is chosen, so
                    // every row needs that same length.
                    selectedCol = Icons.subroleNames[constants3[1]].length - constants3[4];
                }
            }
            if (Clock.keysPressed[constants3[34]]) {
                selectedCol += constants3[4];
                if (selectedCol > Icons.subroleNames[constants3[1]].length - constants3[4]) {
                    selectedCol = constants3[1];
                }
            }
        }
        // A press in the panel from 65 px below its top returns focus to the name field.
        if (Clock.pointerPressed && Clock.isPointerIn(World.panelX + constants3[35], World.panelY + constants3[36], World.panelWidth - constants3[35], GameScreen.cameraLimit)) {
            focusArea = constants3[1];
        }
        super.updateAll();
        // Input is cleared only after super.updateAll, so the base class still sees this frame's
        // presses.
        Clock.resetKeys();
        Clock.resetPointer();
    }

    public final void onUpdate() {
        World.scrollOffset += constants3[4];
        // The background moves 1 px per frame and restarts at 100 once past three screen widths
        // plus 100. At width 176 it wraps after 628.
        if (World.scrollOffset > Clock.screenWidth * constants3[7] + constants3[19]) {
            World.scrollOffset = constants3[19];
        }
        // Only on touch screens at least 320 wide do the soft keys move to a bar 26 px above the
        // bottom edge: back at centre-160, play at centre-35, right key at centre+88.
        if (Clock.touchScreen && Clock.screenWidth >= constants3[29]) {
            if (topSprite != null) {
                topSprite.x = Clock.screenWidth / constants3[0] - constants3[30];
                topSprite.y = Clock.screenHeight - constants3[5];
            }
            if (leftSprite != null) {
                leftSprite.x = Clock.screenWidth / constants3[0] - constants3[31];
                leftSprite.y = Clock.screenHeight - constants3[5];
            }
            if (rightSprite != null) {
                rightSprite.x = Clock.screenWidth / constants3[0] + constants3[32];
                rightSprite.y = Clock.screenHeight - constants3[5];
            }
        }
        if (leftArrow != null) {
            leftArrow.updatePress();
        }
        if (rightArrow != null) {
            rightArrow.updatePress();
        }
    }

    public final void onEvent(int param) {
        menu.handleKey(param);
    }

    public final void paint(ScaledGraphics gfx) {
        try {
            Clock.drawBackground(gfx);
            GuiDrawer.drawPanel(World.panelX, World.panelY, World.panelWidth, World.panelHeight, gfx);
            int rowHeight = constants3[37];
            if (Clock.screenWidth == constants3[14]) {
                rowHeight = constants3[38];
            }
            // The head part set depends on both selections, while weapon and offhand depend only
            // on the role. Row 0 uses sets 9 and 10; row 1 uses 0 and 1.
            int headSlot = layoutTable[selectedRow][selectedCol];
            int weaponSlot = columnB[selectedRow];
            int offhandSlot = columnC[selectedRow];
            ItemSlots headSlots = World.slotSets[headSlot];
            ItemSlots weaponSlots = World.slotSets[weaponSlot];
            ItemSlots offhandSlots = World.slotSets[offhandSlot];
            int centerX = Clock.screenWidth / constants3[0];
            int baseY = World.panelY + constants3[39];
            // Part p draws frame partLayout[0][p][0], shifted partLayout[0][p][1] right and
            // partLayout[0][p][2] up from (centreX, panelY + 50), plus the frame's own offsets.
            Draw.drawImage(gfx, headSlots.slots[Player.partLayout[constants3[1]][constants3[1]][constants3[1]]].image, centerX + Player.partLayout[constants3[1]][constants3[1]][constants3[4]] + headSlots.slots[Player.partLayout[constants3[1]][constants3[1]][constants3[1]]].offsetX, baseY - Player.partLayout[constants3[1]][constants3[1]][constants3[0]] + headSlots.slots[Player.partLayout[constants3[1]][constants3[1]][constants3[1]]].offsetY, constants3[1], constants3[1]);
            Draw.drawImage(gfx, weaponSlots.slots[Player.partLayout[constants3[1]][constants3[4]][constants3[1]]].image, centerX + Player.partLayout[constants3[1]][constants3[4]][constants3[4]] + weaponSlots.slots[Player.partLayout[constants3[1]][constants3[4]][constants3[1]]].offsetX, baseY - Player.partLayout[constants3[1]][constants3[4]][constants3[0]] + weaponSlots.slots[Player.partLayout[constants3[1]][constants3[4]][constants3[1]]].offsetY, constants3[1], constants3[1]);
            Draw.drawImage(gfx, offhandSlots.slots[Player.partLayout[constants3[1]][constants3[0]][constants3[1]]].image, centerX + Player.partLayout[constants3[1]][constants3[0]][constants3[4]] + offhandSlots.slots[Player.partLayout[constants3[1]][constants3[0]][constants3[1]]].offsetX, baseY - Player.partLayout[constants3[1]][constants3[0]][constants3[0]] + offhandSlots.slots[Player.partLayout[constants3[1]][constants3[0]][constants3[1]]].offsetY, constants3[1], constants3[1]);
            if (!Clock.touchScreen) {
                for (int row = constants3[1]; row < Icons.rowLabels.length; row++) {
                    if (focusArea == row) {
                        // Markers flank the focused row, and rows after the first rise 5 px. Both
                        // markers move 1 px inward on 3 of every 7 frames. Row 1 with rowHeight 40
                        // lands at panelY + 111.
                        int offset = row > 0 ? constants3[40] : constants3[1];
                        int selected = offset;
                        int tile = constants3[41];
                        int posX = World.panelX + constants3[13];
                        Draw.drawImage(gfx, tile, posX + ((Clock.frameCount % constants3[42] > constants3[7]) ? constants3[4] : constants3[1]), World.panelY + constants3[43] + row * rowHeight + selected, constants3[0], TileTable.tileKindG);
                        tile = constants3[41];
                        posX = World.panelX + World.panelWidth - constants3[44];
                        Draw.drawImage(gfx, tile, posX - ((Clock.frameCount % constants3[42] > constants3[7]) ? constants3[4] : constants3[1]), World.panelY + constants3[43] + row * rowHeight + selected, constants3[1], TileTable.tileKindG);
                    }
                }
            }
            if (Clock.touchScreen) {
                rightArrow.text = Icons.roleNames[selectedRow];
                rightArrow.paint(gfx);
                leftArrow.text = Icons.subroleNames[selectedRow][selectedCol];
                leftArrow.paint(gfx);
            }
            else {
                GuiDrawer.drawPanelShadow(rightArrow.x, rightArrow.y, rightArrow.width, rightArrow.height, gfx);
                // The focused selector gets a filled background, then its shadow is drawn again
                // over the fill.
                if (focusArea == constants3[4]) {
                    gfx.setColor(GuiDrawer.bottomTexture);
                    gfx.fillRectangle(rightArrow.x, rightArrow.y, rightArrow.width, rightArrow.height);
                    GuiDrawer.drawPanelShadow(rightArrow.x, rightArrow.y, rightArrow.width, rightArrow.height, gfx);
                }
                GuiDrawer.drawPanelShadow(leftArrow.x, leftArrow.y, leftArrow.width, leftArrow.height, gfx);
                if (focusArea == constants3[0]) {
                    gfx.setColor(GuiDrawer.bottomTexture);
                    gfx.fillRectangle(leftArrow.x, leftArrow.y, leftArrow.width, leftArrow.height);
                    GuiDrawer.drawPanelShadow(leftArrow.x, leftArrow.y, leftArrow.width, leftArrow.height, gfx);
                }
                // Role and subrole labels sit one and two row heights below panelY + 66, which is
                // +106 and +146 with rowHeight 40.
                Fonts.regular.drawString(gfx, Icons.roleNames[selectedRow], World.panelX + constants3[45], World.panelY + constants3[46] + rowHeight, constants3[0]);
                Fonts.regular.drawString(gfx, Icons.subroleNames[selectedRow][selectedCol], World.panelX + constants3[45], World.panelY + constants3[46] + (rowHeight << constants3[4]), constants3[0]);
            }
            // Recentred every frame so that the width set for 128-wide screens takes effect.
            menu.x = World.panelX + World.panelWidth / constants3[0] - menu.width / constants3[0];
            menu.y = World.panelY + constants3[21];
            menu.label = Icons.nameLabel;
            menu.draw(gfx);
            super.paint(gfx);
            gfx.setColor(constants3[1]);
        }
        catch (Exception exception) {
            System.out.println("CreateCharScr.paint(): " + 0);
            exception.printStackTrace();
        }
    }

    private static void initConstants3() {
        constants3 = new int[47];
        constants3[0] = 1 + 1;
        constants3[1] = 1 & ~(1 | 0);
        constants3[2] = 4;
        constants3[3] = 11;
        constants3[4] = 1 + 0;
        constants3[5] = 26;
        constants3[6] = 27;
        constants3[7] = 1 + 1 + 1;
        constants3[8] = 28;
        constants3[9] = 23;
        constants3[10] = 24;
        constants3[11] = 25;
        constants3[12] = 9;
        constants3[13] = 10;
        constants3[14] = 128;
        constants3[15] = 120;
        constants3[16] = 170;
        constants3[17] = 190;
        constants3[18] = 220;
        constants3[19] = 100;
        constants3[20] = 45;
        constants3[21] = 62;
        constants3[22] = 60;
        constants3[23] = 8000;
        constants3[24] = 8001;
        constants3[25] = 8002;
        constants3[26] = 70;
        constants3[27] = 30;
        // Evaluates to 8003, the id onAction treats as the subrole step.
        constants3[28] = ~24628 & 32631;
        constants3[29] = 320;
        constants3[30] = 160;
        constants3[31] = 35;
        constants3[32] = 88;
        constants3[33] = 8;
        constants3[34] = 6;
        constants3[35] = 5;
        constants3[36] = 65;
        constants3[37] = 40;
        constants3[38] = 20;
        constants3[39] = 50;
        constants3[40] = -5;
        constants3[41] = ~18434 & 19423;
        constants3[42] = 7;
        constants3[43] = 76;
        constants3[44] = 15;
        constants3[45] = 85;
        constants3[46] = 66;
    }

    private static void initTables() {
        // Row 0 is {11, 26, 27, 28} and row 1 is {2, 23, 24, 25}. columnB ends as {9, 0} because
        // its second entry is never set; columnC is {10, 1}.
        layoutTable = new int[constants3[0]][];
        layoutTable[constants3[1]] = new int[constants3[2]];
        layoutTable[constants3[1]][constants3[1]] = constants3[3];
        layoutTable[constants3[1]][constants3[4]] = constants3[5];
        layoutTable[constants3[1]][constants3[0]] = constants3[6];
        layoutTable[constants3[1]][constants3[7]] = constants3[8];
        layoutTable[constants3[4]] = new int[constants3[2]];
        layoutTable[constants3[4]][constants3[1]] = constants3[0];
        layoutTable[constants3[4]][constants3[4]] = constants3[9];
        layoutTable[constants3[4]][constants3[0]] = constants3[10];
        layoutTable[constants3[4]][constants3[7]] = constants3[11];
        (columnB = new int[constants3[0]])[constants3[1]] = constants3[12];
        (columnC = new int[constants3[0]])[constants3[1]] = constants3[13];
        columnC[constants3[4]] = constants3[4];
    }

    public static CharCreateScreen getInstance() {
        // Built once. Its layout follows the screen size at the first call.
        if (instance == null) {
            instance = new CharCreateScreen();
        }

        return instance;
    }

    public final void onAction(int id, Object data) {
        switch (id) {
            case 8000:
                // The layoutTable entry sent is the head part set chosen.
                Dispatcher.getInstance().sendStringTwoBytes(menu.getText(), selectedRow, layoutTable[selectedRow][selectedCol]);
                return;
            case 8001:
                if (SelectorScreen.getInstance().hasSelection) {
                    Clock.mainScreen.show();
                }
                else {
                    SelectorScreen.getInstance().show();
                }
                return;
            case 8002:
                // 8002 always steps the role backward and 8003 always steps the subrole forward.
                // Each also moves focus to its selector, so the mode test always passes.
                mode = constants3[4];
                focusArea = constants3[4];
                if (mode == focusArea) {
                    selectedRow -= constants3[4];
                    if (selectedRow < 0) {
                        selectedRow = Icons.roleNames.length - constants3[4];
                        return;
                    }
                }
                break;
            case 8003:
                mode = constants3[0];
                focusArea = constants3[0];
                if (mode == focusArea) {
                    selectedCol += constants3[4];
                    if (selectedCol > Icons.subroleNames[constants3[1]].length - constants3[4]) {
                        selectedCol = constants3[1];
                        break;
                    }
                }
            default:
                break;
        }
    }
}
