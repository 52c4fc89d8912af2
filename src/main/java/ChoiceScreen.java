/**
 * Shows a wrapped message above two labelled input fields stacked near the bottom of the screen,
 * with up to three controls along the bottom edge. layoutOptions sets the margin, label width and
 * field boxes, and should run before setup, because setup's wrap width uses the margin that
 * layoutOptions sets. After that, update runs each frame. It moves focus between the fields from
 * keys or the pointer and points rightControl at the focused field's control. handleKey and draw
 * then act on the selected field.
 */
public final class ChoiceScreen extends InputBindings implements ActionHandler {
    private String[] lines;
    /**
     * Zero means optionA is selected; any other value means optionB.
     */
    private int selected;
    public InputField optionA;
    public InputField optionB;
    private int lineCount;
    /**
     * Width of the longer label, so that both fields start at the same x.
     */
    private int labelWidth;
    /**
     * Side margin: 40 px, or 10 px on screens at most 176 px wide.
     */
    private int scale;
    private static int[] constants;

    static {
        initConstants();
    }

    public ChoiceScreen() {
        new Widget("", constants[0], null);
        this.optionA = new InputField();
        this.optionB = new InputField();
    }

    private static boolean isNonZero(int x) {
        return x != 0;
    }

    // keys or a pointer hit select one of the two options; the selected one gets focus and
    // updates, then the controls are placed along the bottom
    public final void update() {
        // Key index 2 selects the first option and key index 8 selects the second. Both are
        // checked, so if both keys are pressed in one frame, the second option wins.
        if (isNonZero(Clock.keysPressed[constants[5]] ? 1 : 0)) {
            this.selected = constants[2];
        }

        if (isNonZero(Clock.keysPressed[constants[15]] ? 1 : 0)) {
            this.selected = constants[8];
        }

        if (isZero(this.selected)) {
            this.optionA.focused = constants[8] != 0;
            this.optionB.focused = constants[2] != 0;
            this.rightControl = this.optionA.control;
            this.optionA.update();
        } else {
            this.optionA.focused = constants[2] != 0;
            this.optionB.focused = constants[8] != 0;
            this.rightControl = this.optionB.control;
            this.optionB.update();
        }

        // Pointer hover changes selected after this frame's focus and update step, so the new
        // focus takes effect on the next frame.
        if (isNonZero(Clock.pointerEnabled ? 1 : 0) && isNonZero(Clock.pointerActive ? 1 : 0) && isNonZero(Clock.pointerMoved ? 1 : 0)) {
            if (isNonZero(Clock.isPointerIn(this.optionA.x, this.optionA.y, this.optionA.width, this.optionA.height) ? 1 : 0)) {
                this.selected = constants[2];
            }

            if (isNonZero(Clock.isPointerIn(this.optionB.x, this.optionB.y, this.optionB.width, this.optionB.height) ? 1 : 0)) {
                this.selected = constants[8];
            }
        }

        // The controls are placed relative to the screen centre, 26 px above the bottom. On a 400
        // px screen the left control is at x 40, the centre control at 165 and the right control
        // at 288.
        if (isNotNull(this.leftControl)) {
            this.leftControl.x = Clock.screenWidth / constants[5] - constants[16];
            this.leftControl.y = Clock.screenHeight - constants[17];
        }

        if (isNotNull(this.centerControl)) {
            this.centerControl.x = Clock.screenWidth / constants[5] - constants[18];
            this.centerControl.y = Clock.screenHeight - constants[17];
        }

        if (isNotNull(this.rightControl)) {
            this.rightControl.x = Clock.screenWidth / constants[5] + constants[19];
            this.rightControl.y = Clock.screenHeight - constants[17];
        }

        super.update();
    }

    // opens the choice screen: clears both option panels, wraps the message, takes the given
    // widgets and registers itself as the active dialog
    public final void setup(String message, Widget widgetA, Widget widgetB, int labelA, int labelB) {
        this.optionA.setText("");
        this.optionA.setMode(labelA);
        this.optionB.setText("");
        this.optionB.setMode(labelB);
        // Wrap width is screenWidth minus three margins, so a 240 px screen with scale 40 gives
        // 120 px.
        this.lines = Fonts.dialogFont.wrapLines(message, Clock.screenWidth - this.scale * constants[10]);
        this.lineCount = Fonts.dialogFont.splitLines(message, Clock.screenWidth - this.scale * constants[10]).size();
        this.leftControl = widgetA;
        this.centerControl = widgetB;
        // Setting centerControl to a non-null widgetB also hides the MessageQueue bar while this
        // dialog is active.
        Clock.activeDialog = this;
    }

    // computes the widest option label and lays out both option panels near the bottom of the screen
    public final void layoutOptions(String labelA, String labelB) {
        if (isGreater(Fonts.dialogFont.stringWidth(labelA), Fonts.dialogFont.stringWidth(labelB))) {
            this.labelWidth = Fonts.dialogFont.stringWidth(labelA);
        } else {
            this.labelWidth = Fonts.dialogFont.stringWidth(labelB);
        }

        // The selection resets to its starting value each time the fields are laid out.
        this.scale = constants[1];
        this.selected = constants[2];
        if (isLessOrEqual(Clock.screenWidth, constants[3])) {
            this.scale = constants[4];
        }

        // With a 240 px screen, scale 40 and labelWidth 50, x is 100 and width is 240 - 80 - 50 -
        // 20 = 90, so the field ends at 190, which is scale + 10 from the right edge.
        this.optionA.x = this.scale + this.labelWidth + constants[4];
        // optionA sits one fieldHeight row above optionB. Both boxes are fieldHeight + 2 high.
        this.optionA.y = Clock.screenHeight - GameScreen.fieldHeight * constants[5] - constants[6];
        this.optionA.width = Clock.screenWidth - constants[5] * this.scale - this.labelWidth - constants[7];
        this.optionA.height = GameScreen.fieldHeight + constants[5];
        this.optionA.focused = constants[8] != 0;
        this.optionA.label = labelA;
        this.optionB.x = this.scale + this.labelWidth + constants[4];
        // With fieldHeight 20, optionA's y is H - 90 and optionB's y is H - 63, so the 22 px boxes
        // are 5 px apart.
        this.optionB.y = Clock.screenHeight - GameScreen.fieldHeight - constants[9];
        this.optionB.width = Clock.screenWidth - constants[5] * this.scale - this.labelWidth - constants[7];
        this.optionB.height = GameScreen.fieldHeight + constants[5];
        this.optionB.label = labelB;
        // rightControl starts on optionA's control, matching optionA's initial focus.
        this.rightControl = this.optionA.control;
    }

    private static void initConstants() {
        constants = new int[20];
        constants[0] = 1000;
        constants[1] = 40;
        constants[2] = (0xec ^ 0xb3) & ~(0xd3 ^ 0xad) & ((0xb8 ^ 0xa3) ^ -1);
        constants[3] = 176;
        constants[4] = 10;
        constants[5] = 2;
        constants[6] = 50;
        constants[7] = 20;
        constants[8] = 1;
        constants[9] = 43;
        constants[10] = 3;
        constants[11] = 85;
        constants[12] = 13;
        constants[13] = 80;
        constants[14] = 5;
        constants[15] = 8;
        constants[16] = 160;
        constants[17] = 26;
        constants[18] = 35;
        constants[19] = 88;
    }

    private static boolean isLessOrEqual(int a, int b) {
        return a <= b;
    }

    // routes the key to whichever option panel is currently selected
    public final void handleKey(int key) {
        if (isZero(this.selected)) {
            this.optionA.handleKey(key);
        } else {
            this.optionB.handleKey(key);
        }

        super.handleKey(key);
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isZero(int x) {
        return x == 0;
    }

    public final void draw(ScaledGraphics graphics) {
        // The text box is 80 + 13 px per line high and ends 85 + slotHeight px above the bottom,
        // so extra lines make it grow upward. Its width is the screen width minus two margins.
        GuiDrawer.drawTextLines(graphics, this.scale, Clock.screenHeight - constants[11] - GameScreen.slotHeight - this.lineCount * constants[12], Clock.screenWidth - (this.scale << constants[8]), constants[13] + this.lineCount * constants[12], this.lines);
        // Each label plus ": " starts labelWidth + 5 px left of its field, 5 px below the field's
        // top.
        Fonts.dialogFont.drawString(graphics, new StringBuffer(String.valueOf(this.optionA.label)).append(": ").toString(), this.optionA.x - this.labelWidth - constants[14], this.optionA.y + constants[14], constants[2]);
        this.optionA.draw(graphics);
        // The clip is reset to the whole screen between the two fields, so the second label is
        // drawn under a full-screen clip.
        graphics.setClip(constants[2], constants[2], Clock.screenWidth, Clock.screenHeight);
        Fonts.dialogFont.drawString(graphics, new StringBuffer(String.valueOf(this.optionB.label)).append(": ").toString(), this.optionB.x - this.labelWidth - constants[14], this.optionB.y + constants[14], constants[2]);
        this.optionB.draw(graphics);
        super.draw(graphics);
    }

    public final void onAction(int actionId, Object source) {
    }
}
