public final class TextScreen extends InputBindings {
    private int offsetX = constants[0];
    private String[] lines;
    public InputField field;
    private static int[] constants; // init-time integer constant pool

    static {
        initConstants();
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    // shows the wrapped text above the input field, adds a default control and places the
    // controls along the bottom, then becomes the active dialog
    public final void show(String text, Widget back, int row) {
        try {
            this.field.setText("");
            this.field.setMode(row);
            // The wrap width is the viewport minus offsetX on both sides (shift by 1 doubles it).
            this.lines = Fonts.dialogFont.wrapLines(text, Clock.screenWidth - (offsetX << constants[5]));
            this.leftControl = new Widget(Icons.defaultIcon, Clock.getDefaultHandler(), constants[6], null);
            this.centerControl = back;
            // leftControl was just created, so this check always passes.
            if (isNotNull(this.leftControl)) {
                this.leftControl.x = Clock.screenWidth / constants[4] - constants[7];
                this.leftControl.y = Clock.screenHeight - constants[8];
            }

            if (isNotNull(this.centerControl)) {
                // Controls sit 26 px above the bottom: left at centre - 160, centre at
                // centre - 35, right at centre + 88.
                this.centerControl.x = Clock.screenWidth / constants[4] - constants[9];
                this.centerControl.y = Clock.screenHeight - constants[8];
            }

            if (isNotNull(this.rightControl)) {
                this.rightControl.x = Clock.screenWidth / constants[4] + constants[10];
                this.rightControl.y = Clock.screenHeight - constants[8];
            }

            // Set last, so an exception above leaves the previous dialog active. The exception is
            // only printed.
            Clock.activeDialog = this;
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    private static void initConstants() {
        constants = new int[13];
        constants[0] = 40;
        constants[1] = 176;
        constants[2] = 10;
        constants[3] = 43;
        constants[4] = 2;
        constants[5] = 1;
        constants[6] = 8882;
        constants[7] = 160;
        constants[8] = 26;
        constants[9] = 35;
        constants[10] = 88;
        constants[11] = 77;
        constants[12] = 69;
    }

    public TextScreen() {
        // Narrow screens of 176 px or less use a 10 px margin instead of 40.
        if (isLessOrEqual(Clock.screenWidth, constants[1])) {
            this.offsetX = constants[2];
        }

        this.field = new InputField();
        // With a 240 px viewport, offsetX is 40, so the field x is 50 and its width is 240 - 2*50
        // = 140.
        this.field.x = this.offsetX + constants[2];
        this.field.y = Clock.screenHeight - GameScreen.fieldHeight - constants[3];
        this.field.width = Clock.screenWidth - constants[4] * (this.offsetX + constants[2]);
        this.field.height = GameScreen.fieldHeight + constants[4];
        this.field.focused = constants[5] != 0;
        this.rightControl = this.field.control;
    }

    // calls update on the field and then super
    public final void update() {
        // The field updates before super, so super sees this frame's field state.
        this.field.update();
        super.update();
    }

    private static boolean isLessOrEqual(int a, int b) {
        return a <= b;
    }

    // renders the text and the field and delegates to super.draw
    public final void draw(ScaledGraphics graphics) {
        GuiDrawer.drawTextLines(graphics, this.offsetX, Clock.screenHeight - constants[11] - GameScreen.slotHeight, Clock.screenWidth - (this.offsetX << constants[5]), constants[12], this.lines);
        this.field.draw(graphics);
        super.draw(graphics);
    }

    // forwards the key to the field, then delegates to super
    public final void handleKey(int key) {
        this.field.handleKey(key);
        super.handleKey(key);
    }
}
