/**
 * Builds a character from a typed name, a chosen role (row) and a chosen subrole (column), draws a
 * preview of head, weapon and offhand parts, and sends the result to Dispatcher.createCharacter.
 * updateAll moves focus among three areas on key presses and sends further key steps to whichever
 * area has focus. onAction handles the four widget ids: create, leave, and step the role or
 * subrole. The selection lives in static fields that keep their values on the instance getInstance
 * creates on demand, and paint reads them each frame to pick slot sets from the tables the static
 * initializer fills. Most numbers are read from the constants array, so it is filled before any
 * other code runs.
 */
public final class CharCreateScreen extends GameScreen implements ActionHandler {
    /**
     * Starts at 0 and is set to 1 or 2 by the selector actions in onAction, where it is compared
     * with focusArea.
     */
    private int mode;
    /**
     * Touch widget with action id 8003 that shows the subrole name on touch screens; it sits 140
     * below the panel top, one 40-pixel row under rightArrow.
     */
    private Widget leftArrow;
    /**
     * Touch widget with action id 8002 that shows the role name on touch screens; it sits 100
     * below the panel top, near where paint draws the role text at 66 plus a 40-pixel rowHeight.
     */
    private Widget rightArrow;
    /**
     * Indexes the subrole names of the chosen role and the second level of headSets; it wraps
     * using the length of subroleNames row 0.
     */
    private static int selectedCol;
    /**
     * Indexes Icons.roleNames and picks the row of headSets, weaponSets and offhandSets.
     */
    private static int selectedRow;
    private static int focusArea; // 0 = name field, 1 = role selector, 2 = subrole selector
    /**
     * Static, so paint, updateAll and onEvent share one field; each new CharCreateScreen replaces
     * it.
     */
    private static InputField nameField;
    /**
     * Created by the first getInstance call; because the selection fields are static, their values
     * last from one showing to the next.
     */
    private static CharCreateScreen instance;

    /**
     * Holds the numbers the code uses as literals, filled by initConstants: index 0 is 2, 1 is 0,
     * 4 is 1 and 7 is 3, so x / constants[0] halves and selectedRow -= constants[4] steps by one.
     */
    private static int constants[];
    /**
     * One World.slotSets index for the offhand part per role, read by selectedRow in paint.
     */
    private static int offhandSets[];
    /**
     * headSets has 2 rows of 4 entries, and selectedRow and selectedCol index it directly.
     * Icons.roleNames must therefore have at most 2 entries and each subrole row at most 4.
     */
    private static int[][] headSets;
    /**
     * One World.slotSets index for the weapon part per role, read by selectedRow in paint.
     */
    private static int weaponSets[];

    static {
        // initConstants must run first, because initTables reads its sizes and values from
        // constants.
        initConstants();
        initTables();
    }

    public CharCreateScreen() {
        mode = constants[1];
        // A screen exactly 128 wide gets a 128x120 panel at (0, 0), since (128 - 128) / 2 is 0.
        // Other widths get a 170x190 panel centred across, with the vertical offset taken from
        // 220, so a 240x320 screen places it at (35, 50).
        if (Clock.screenWidth == constants[14]) {
            World.setPanelSize(constants[14], constants[15]);
            World.panelX = (Clock.screenWidth - constants[14]) / constants[0];
            World.panelY = constants[1];
        }
        else {
            World.setPanelSize(constants[16], constants[17]);
            World.panelX = (Clock.screenWidth - constants[16]) / constants[0];
            World.panelY = (Clock.screenHeight - constants[18]) / constants[0];
        }
        selectedRow = constants[4];
        nameField = new InputField();
        nameField.label = Icons.nameLabel;
        nameField.width = constants[19];
        nameField.x = World.panelX + constants[20];
        // The name field is centred with width 100. On 128-wide screens the width then drops to 60, and
        // paint recentres it with that width.
        nameField.x = World.panelX + World.panelWidth / constants[0] - nameField.width / constants[0];
        // 62 below the panel top, the same y that paint sets again each frame.
        nameField.y = World.panelY + constants[21];
        if (Clock.screenWidth == constants[14]) {
            nameField.width = constants[22];
        }
        nameField.height = constants[5];
        // constants[4] is 1, so the name field starts editable.
        nameField.editable = constants[4] != 0;
        nameField.setMode(constants[1]);
        // The starting pick is role 1, subrole 0, but show overwrites both with a frame-based
        // pick.
        selectedRow = constants[4];
        selectedCol = constants[1];
        // Play and Back report ids 8000 and 8001 to onAction, with this screen as their handler.
        centerButton = new Widget(Icons.playLabel, this, constants[23], null);
        leftButton = new Widget(Icons.backLabel, this, constants[24], null);
        // Centred on the panel using the slot width, 100 below its top; on touch screens paint
        // fills the empty text with the role name.
        rightArrow = new Widget("", this, constants[25], World.panelX + World.panelWidth / constants[0] - GameScreen.slotWidth / constants[0], World.panelY + constants[26] + constants[27]);
        leftArrow = new Widget("", this, constants[28], World.panelX + World.panelWidth / constants[0] - GameScreen.slotWidth / constants[0], World.panelY + constants[26] + constants[26]);
        // The right soft key starts as the name field's control; updateAll puts it back while
        // focus is 0 and clears it while the role selector has focus.
        rightButton = nameField.control;
    }

    public final void show() {
        // frameCount % 2 and % 4 give a varying starting pick that always fits the 2x4
        // headSets.
        selectedRow = Clock.frameCount % constants[0];
        selectedCol = Clock.frameCount % constants[2];
        super.show();
    }

    public final void updateAll() {
        // Key index 2 moves focus back by one and key index 8 moves it forward, each wrapping
        // across Icons.rowLabels; with three labels, going back from focus 0 gives 2.
        if (Clock.keysPressed[constants[0]]) {
            focusArea -= constants[4];
            if (focusArea < 0) {
                focusArea = Icons.rowLabels.length - constants[4];
            }
        }
        if (Clock.keysPressed[constants[33]]) {
            focusArea += constants[4];
            if (focusArea >= Icons.rowLabels.length) {
                focusArea = constants[1];
            }
        }
        // Only with focus 0 does the name field's button become the right soft key and the name field get
        // updated.
        nameField.focused = focusArea == 0;
        if (focusArea == 0) {
            rightButton = nameField.control;
            nameField.update();
        }
        // While the role selector has focus, key index 4 steps the role back and key index 6 steps
        // it forward, wrapping over Icons.roleNames, and no right soft key is shown.
        if (focusArea == constants[4]) {
            if (Clock.keysPressed[constants[2]]) {
                selectedRow -= constants[4];
                if (selectedRow < 0) {
                    selectedRow = Icons.roleNames.length - constants[4];
                }
            }
            if (Clock.keysPressed[constants[34]]) {
                selectedRow += constants[4];
                if (selectedRow > Icons.roleNames.length - constants[4]) {
                    selectedRow = constants[1];
                }
            }
            rightButton = null;
        }
        // The subrole selector wraps over the length of subroleNames row 0 whichever role is
        // chosen, which keeps selectedCol inside the 4-wide headSets rows.
        if (focusArea == constants[0]) {
            if (Clock.keysPressed[constants[2]]) {
                selectedCol -= constants[4];
                if (selectedCol < 0) {
                    selectedCol = Icons.subroleNames[constants[1]].length - constants[4];
                }
            }
            if (Clock.keysPressed[constants[34]]) {
                selectedCol += constants[4];
                if (selectedCol > Icons.subroleNames[constants[1]].length - constants[4]) {
                    selectedCol = constants[1];
                }
            }
        }
        // A press inside the strip that starts 5 right of and 65 below the panel corner and is one
        // field high moves focus to the name field. The name field is handled above this check, so
        // the change first acts in the next update.
        if (Clock.pointerPressed && Clock.isPointerIn(World.panelX + constants[35], World.panelY + constants[36], World.panelWidth - constants[35], GameScreen.fieldHeight)) {
            focusArea = constants[1];
        }
        // The key and pointer state is cleared only after the base update, so the base class still
        // sees this frame's input.
        super.updateAll();
        Clock.resetKeys();
        Clock.resetPointer();
    }

    public final void onUpdate() {
        // Advances the scroll offset by one per update and wraps it back to 100 once it passes
        // three screen widths plus 100; on a 240-wide screen it cycles from 100 to 820.
        World.scrollOffset += constants[4];
        if (World.scrollOffset > Clock.screenWidth * constants[7] + constants[19]) {
            World.scrollOffset = constants[19];
        }
        if (Clock.touchScreen && Clock.screenWidth >= constants[29]) {
            if (leftButton != null) {
                leftButton.x = Clock.screenWidth / constants[0] - constants[30];
                leftButton.y = Clock.screenHeight - constants[5];
            }
            if (centerButton != null) {
                centerButton.x = Clock.screenWidth / constants[0] - constants[31];
                centerButton.y = Clock.screenHeight - constants[5];
            }
            if (rightButton != null) {
                rightButton.x = Clock.screenWidth / constants[0] + constants[32];
                rightButton.y = Clock.screenHeight - constants[5];
            }
        }
        // Both selector widgets check for presses on every update, whatever area has focus.
        if (leftArrow != null) {
            leftArrow.updatePress();
        }
        if (rightArrow != null) {
            rightArrow.updatePress();
        }
    }

    public final void onEvent(int param) {
        // Each key event goes to the name field, whichever area has focus.
        nameField.handleKey(param);
    }

    public final void paint(ScaledGraphics gfx) {
        try {
            Clock.drawBackground(gfx);
            GuiDrawer.drawPanel(World.panelX, World.panelY, World.panelWidth, World.panelHeight, gfx);
            // Selector text rows are 40 apart, or 20 on 128-wide screens.
            int rowHeight = constants[37];
            if (Clock.screenWidth == constants[14]) {
                rowHeight = constants[38];
            }
            // Role and subrole pick the slot sets: the head set comes from headSets, and the
            // weapon and offhand sets depend on the role alone. For role 0, subrole 1 that gives
            // head set 26, weapon 9 and offhand 10.
            int headSlot = headSets[selectedRow][selectedCol];
            int weaponSlot = weaponSets[selectedRow];
            int offhandSlot = offhandSets[selectedRow];
            ItemSlots headSlots = World.slotSets[headSlot];
            ItemSlots weaponSlots = World.slotSets[weaponSlot];
            ItemSlots offhandSlots = World.slotSets[offhandSlot];
            // Parts are placed about the screen centre rather than the panel centre, 50 below the
            // panel top.
            int centerX = Clock.screenWidth / constants[0];
            int baseY = World.panelY + constants[39];
            // For each part k (0 head, 1 weapon, 2 offhand), Player.partLayout[0][k] holds the
            // slot index in its first entry, an x offset that is added in its second and a y
            // offset that is subtracted in its third; the slot's own offsets are added on top.
            Draw.drawImage(gfx, headSlots.slots[Player.partLayout[constants[1]][constants[1]][constants[1]]].image, centerX + Player.partLayout[constants[1]][constants[1]][constants[4]] + headSlots.slots[Player.partLayout[constants[1]][constants[1]][constants[1]]].offsetX, baseY - Player.partLayout[constants[1]][constants[1]][constants[0]] + headSlots.slots[Player.partLayout[constants[1]][constants[1]][constants[1]]].offsetY, constants[1], constants[1]);
            Draw.drawImage(gfx, weaponSlots.slots[Player.partLayout[constants[1]][constants[4]][constants[1]]].image, centerX + Player.partLayout[constants[1]][constants[4]][constants[4]] + weaponSlots.slots[Player.partLayout[constants[1]][constants[4]][constants[1]]].offsetX, baseY - Player.partLayout[constants[1]][constants[4]][constants[0]] + weaponSlots.slots[Player.partLayout[constants[1]][constants[4]][constants[1]]].offsetY, constants[1], constants[1]);
            Draw.drawImage(gfx, offhandSlots.slots[Player.partLayout[constants[1]][constants[0]][constants[1]]].image, centerX + Player.partLayout[constants[1]][constants[0]][constants[4]] + offhandSlots.slots[Player.partLayout[constants[1]][constants[0]][constants[1]]].offsetX, baseY - Player.partLayout[constants[1]][constants[0]][constants[0]] + offhandSlots.slots[Player.partLayout[constants[1]][constants[0]][constants[1]]].offsetY, constants[1], constants[1]);
            if (!Clock.touchScreen) {
                // Only the focused row gets the pair of marker tiles: the left one 10 in from the
                // panel edge, the right one 15 in from the far edge. Both shift one pixel inward
                // on frames whose count mod 7 is 4 to 6. Rows after the first are raised by 5, so
                // row 1 with 40-pixel rows sits 111 below the panel top.
                for (int row = constants[1]; row < Icons.rowLabels.length; row++) {
                    if (focusArea == row) {
                        int offset = row > 0 ? constants[40] : constants[1];
                        int selected = offset;
                        int tile = constants[41];
                        int posX = World.panelX + constants[13];
                        Draw.drawImage(gfx, tile, posX + ((Clock.frameCount % constants[42] > constants[7]) ? constants[4] : constants[1]), World.panelY + constants[43] + row * rowHeight + selected, constants[0], TileTable.tileKindG);
                        tile = constants[41];
                        posX = World.panelX + World.panelWidth - constants[44];
                        Draw.drawImage(gfx, tile, posX - ((Clock.frameCount % constants[42] > constants[7]) ? constants[4] : constants[1]), World.panelY + constants[43] + row * rowHeight + selected, constants[1], TileTable.tileKindG);
                    }
                }
            }
            // Touch screens show the choices as labels on the two selector widgets. Otherwise the
            // widget boxes are drawn as shaded frames, filled when their area has focus, and the
            // names are drawn as text one and two rows below y 66.
            if (Clock.touchScreen) {
                rightArrow.text = Icons.roleNames[selectedRow];
                rightArrow.paint(gfx);
                leftArrow.text = Icons.subroleNames[selectedRow][selectedCol];
                leftArrow.paint(gfx);
            }
            else {
                GuiDrawer.drawPanelShadow(rightArrow.x, rightArrow.y, rightArrow.width, rightArrow.height, gfx);
                if (focusArea == constants[4]) {
                    gfx.setColor(GuiDrawer.bottomTexture);
                    gfx.fillRectangle(rightArrow.x, rightArrow.y, rightArrow.width, rightArrow.height);
                    GuiDrawer.drawPanelShadow(rightArrow.x, rightArrow.y, rightArrow.width, rightArrow.height, gfx);
                }
                GuiDrawer.drawPanelShadow(leftArrow.x, leftArrow.y, leftArrow.width, leftArrow.height, gfx);
                if (focusArea == constants[0]) {
                    gfx.setColor(GuiDrawer.bottomTexture);
                    gfx.fillRectangle(leftArrow.x, leftArrow.y, leftArrow.width, leftArrow.height);
                    GuiDrawer.drawPanelShadow(leftArrow.x, leftArrow.y, leftArrow.width, leftArrow.height, gfx);
                }
                Fonts.regular.drawString(gfx, Icons.roleNames[selectedRow], World.panelX + constants[45], World.panelY + constants[46] + rowHeight, constants[0]);
                // rowHeight shifted left by one is two rows, which places the subrole under the
                // role.
                Fonts.regular.drawString(gfx, Icons.subroleNames[selectedRow][selectedCol], World.panelX + constants[45], World.panelY + constants[46] + (rowHeight << constants[4]), constants[0]);
            }
            // The name field is recentred on every paint using its current width, which is 60 on
            // 128-wide screens.
            nameField.x = World.panelX + World.panelWidth / constants[0] - nameField.width / constants[0];
            nameField.y = World.panelY + constants[21];
            nameField.label = Icons.nameLabel;
            nameField.draw(gfx);
            // Base widgets and soft keys are drawn after the panel and preview, so they appear on
            // top; the colour is then reset to 0.
            super.paint(gfx);
            gfx.setColor(constants[1]);
        }
        catch (Exception exception) {
            // An exception while drawing is printed with its stack trace and the rest of that
            // frame is skipped, instead of the exception leaving paint.
            System.out.println("CreateCharScr.paint(): " + 0);
            exception.printStackTrace();
        }
    }

    private static void initConstants() {
        // 47 entries, indices 0 to 46; initTables and the rest of the class read from it.
        constants = new int[47];
        constants[0] = 1 + 1;
        constants[1] = 1 & ~(1 | 0);
        constants[2] = 4;
        constants[3] = 11;
        constants[4] = 1 + 0;
        constants[5] = 26;
        constants[6] = 27;
        constants[7] = 1 + 1 + 1;
        constants[8] = 28;
        constants[9] = 23;
        constants[10] = 24;
        constants[11] = 25;
        constants[12] = 9;
        constants[13] = 10;
        constants[14] = 128;
        constants[15] = 120;
        constants[16] = 170;
        constants[17] = 190;
        constants[18] = 220;
        constants[19] = 100;
        constants[20] = 45;
        constants[21] = 62;
        constants[22] = 60;
        constants[23] = 8000;
        constants[24] = 8001;
        constants[25] = 8002;
        constants[26] = 70;
        constants[27] = 30;
        // Evaluates to 8003, the id onAction treats as the subrole step.
        constants[28] = ~24628 & 32631;
        constants[29] = 320;
        constants[30] = 160;
        constants[31] = 35;
        constants[32] = 88;
        constants[33] = 8;
        constants[34] = 6;
        constants[35] = 5;
        constants[36] = 65;
        constants[37] = 40;
        constants[38] = 20;
        constants[39] = 50;
        constants[40] = -5;
        constants[41] = ~18434 & 19423;
        constants[42] = 7;
        constants[43] = 76;
        constants[44] = 15;
        constants[45] = 85;
        constants[46] = 66;
    }

    private static void initTables() {
        // Row 0 is {11, 26, 27, 28} and row 1 is {2, 23, 24, 25}. weaponSets ends as {9, 0} because
        // its second entry is never set; offhandSets is {10, 1}.
        headSets = new int[constants[0]][];
        headSets[constants[1]] = new int[constants[2]];
        headSets[constants[1]][constants[1]] = constants[3];
        headSets[constants[1]][constants[4]] = constants[5];
        headSets[constants[1]][constants[0]] = constants[6];
        headSets[constants[1]][constants[7]] = constants[8];
        headSets[constants[4]] = new int[constants[2]];
        headSets[constants[4]][constants[1]] = constants[0];
        headSets[constants[4]][constants[4]] = constants[9];
        headSets[constants[4]][constants[0]] = constants[10];
        headSets[constants[4]][constants[7]] = constants[11];
        (weaponSets = new int[constants[0]])[constants[1]] = constants[12];
        (offhandSets = new int[constants[0]])[constants[1]] = constants[13];
        offhandSets[constants[4]] = constants[4];
    }

    /**
     * Creates the screen on the first call and returns the same one afterwards; the constructor
     * sizes the panel from the screen width at that moment.
     */
    public static CharCreateScreen getInstance() {
        if (instance == null) {
            instance = new CharCreateScreen();
        }

        return instance;
    }

    /**
     * Dispatches widget ids: 8000 is Play, 8001 is Back, and 8002 and 8003 are the role and
     * subrole selectors.
     */
    public final void onAction(int id, Object data) {
        switch (id) {
            case 8000:
                // The headSets entry sent is the head part set chosen.
                Dispatcher.getInstance().createCharacter(nameField.getText(), selectedRow, headSets[selectedRow][selectedCol]);
                return;
            case 8001:
                // Back goes to the main screen when the selector screen has a selection, and to
                // the selector screen otherwise.
                if (SelectorScreen.getInstance().hasSelection) {
                    Clock.mainScreen.show();
                }
                else {
                    SelectorScreen.getInstance().show();
                }
                return;
            case 8002:
                // A touch on the role widget gives focus to the role area and steps the role back
                // by one, wrapping to the last role; with two roles, role 0 becomes 1.
                mode = constants[4];
                focusArea = constants[4];
                if (mode == focusArea) {
                    selectedRow -= constants[4];
                    if (selectedRow < 0) {
                        selectedRow = Icons.roleNames.length - constants[4];
                        return;
                    }
                }
                break;
            case 8003:
                // A touch on the subrole widget gives focus to the subrole area and steps forward
                // by one, wrapping to 0 past the end of subroleNames row 0; with four subroles, 3
                // becomes 0.
                mode = constants[0];
                focusArea = constants[0];
                if (mode == focusArea) {
                    selectedCol += constants[4];
                    if (selectedCol > Icons.subroleNames[constants[1]].length - constants[4]) {
                        selectedCol = constants[1];
                        break;
                    }
                }
            default:
                break;
        }
    }
}
