/**
 * Bottom-of-screen message dialog with up to three buttons, with button handling inherited from
 * InputBindings. setup wraps the text to the screen width minus the margins, places the given
 * widgets on one row near the bottom edge and sizes the text box from the line count. draw paints
 * a panel, an optional indicator and the centred lines, then the inherited controls on top. While
 * the timer is positive, each update counts it down and can close the dialog through Clock. show
 * reuses setup with the busy text and no buttons, and makes this the active dialog.
 */
public final class DialogPanel extends InputBindings {

    /**
     * Offsets, sizes and thresholds for layout and the timer, filled once by initConstants in the
     * static block.
     */
    private static int[] constants;

    private String[] lines;
    /**
     * Left margin; the panel spans screen width minus twice this value, and the constructor
     * replaces it on narrow screens. The static block fills constants before any instance exists,
     * so this initializer can read it.
     */
    private int originX = constants[0];
    /**
     * Frames left before auto-close; zero or below means the dialog never closes by itself.
     */
    public int timer;
    /**
     * When set, draw moves the text down 8 pixels and draws an indicator above it; setup resets it
     * on every call.
     */
    public boolean highlighted;
    /**
     * Height of the panel box; setup recomputes it from the wrapped line count.
     */
    private int textHeight;

    static {
        initConstants();
    }

    private static boolean isLessOrEqual(int left, int right) {
        return left <= right;
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    /**
     * Counts the timer down by one per call and closes the dialog when the decrement lands on 0.
     * The base update always runs afterwards.
     */
    public final void update() {
        // Count the timer down and close the dialog when it runs out
        if (isPositive(this.timer)) {
            // Only a decrement that lands exactly on the comparison value closes the dialog; the
            // timer is then pinned there, so later updates skip the countdown.
            this.timer -= constants[3];
            if (isEqual(this.timer, constants[11])) {
                Clock.closeDialog();
                this.timer = constants[11];
            }
        }
        // The inherited update runs whether or not the timer moved.
        super.update();
    }

    public final void setup(String text, Widget left, Widget center, Widget right) {
        // The wrap width uses the same originX shift as the panel width in draw, less an extra
        // inner margin, so wrapped lines fit inside the panel.
        this.lines = Fonts.defaultFont.wrapLines(text, Clock.screenWidth - ((this.originX << constants[3]) + constants[4]));
        this.leftControl = left;
        this.centerControl = center;
        this.rightControl = right;

        // With a centre button there are three slots around the screen center, otherwise two;
        // all buttons share one y near the bottom edge.
        if (isNotNull(center)) {
            // Button x positions are offsets from screen width divided by constants[5], so the row
            // stays centred on any screen width.
            this.centerControl.x = Clock.screenWidth / constants[5] - constants[6];
            this.centerControl.y = Clock.screenHeight - constants[7];
            if (isNotNull(left)) {
                this.leftControl.x = Clock.screenWidth / constants[5] - constants[8];
                this.leftControl.y = Clock.screenHeight - constants[7];
            }
            if (isNotNull(right)) {
                this.rightControl.x = Clock.screenWidth / constants[5] + constants[9];
                this.rightControl.y = Clock.screenHeight - constants[7];
                "".length();
                if ((0xa ^ 0x7e ^ (0xdc ^ 0xac)) <= -" ".length()) {
                    return;
                }
            }
        } else {
            if (isNotNull(left)) {
                this.leftControl.x = Clock.screenWidth / constants[5] - constants[10];
                this.leftControl.y = Clock.screenHeight - constants[7];
            }
            if (isNotNull(right)) {
                this.rightControl.x = Clock.screenWidth / constants[5] + constants[2];
                this.rightControl.y = Clock.screenHeight - constants[7];
            }
        }

        // Short text keeps the default height; once the line count reaches constants[12], the
        // height becomes lines times font height plus padding, e.g. 4 lines of 12 pixels give 48
        // plus the padding.
        this.highlighted = constants[11] != 0;
        this.textHeight = constants[10];
        if (isAtLeast(this.lines.length, constants[12])) {
            this.textHeight = this.lines.length * Fonts.defaultFont.getHeight() + constants[13];
        }
    }

    private static void initConstants() {
        constants = new int[16];
        constants[0] = 0x15 ^ 0xb;
        constants[1] = 0x11 + 0x44 - -0x5a + 0x1;
        constants[2] = 0xfc ^ 0x86 ^ (0xdb ^ 0xab);
        constants[3] = " ".length();
        constants[4] = 0x44 ^ 0x1c ^ (0x64 ^ 0x14);
        constants[5] = "  ".length();
        constants[6] = 0x39 ^ 0x1a;
        constants[7] = 0x2c ^ 0x75 ^ (0x4 ^ 0x47);
        constants[8] = 0x2f ^ 0x5c;
        constants[9] = 0xbb ^ 0x96;
        constants[10] = 0x57 ^ 0x7;
        constants[11] = (0xea ^ 0xc4 ^ (0xff ^ 0xc3)) & (0x64 ^ 0x2 ^ (0x4 ^ 0x70) ^ -" ".length());
        constants[12] = 127 + 110 - 131 + 42 ^ 85 + 110 - 80 + 30;
        constants[13] = 0xae ^ 0xc7 ^ (0x58 ^ 0x25);
        constants[14] = 0x83 ^ 0xc0 ^ (0x6b ^ 0xe);
        constants[15] = 0x74 ^ 0x78;
    }

    private static boolean isAtLeast(int value, int min) {
        return value >= min;
    }

    public DialogPanel() {
        // Screens no wider than constants[1] get a different margin, which also changes the wrap
        // width used by setup.
        if (isLessOrEqual(Clock.screenWidth, constants[1])) {
            this.originX = constants[2];
        }
    }

    public final void draw(ScaledGraphics graphics) {
        // The panel's top is measured up from the bottom edge by textHeight plus constants[14], so
        // extra lines make it grow upward.
        int top = Clock.screenHeight - this.textHeight - constants[14];

        GuiDrawer.drawPanel(this.originX, top, Clock.screenWidth - (this.originX << constants[3]), this.textHeight, graphics);

        // Centres the block of lines in the box: for example, textHeight 60 with 3 lines of 12
        // leaves 24, so the first line starts 12 below top, then moves up by constants[5].
        int textY = top + (this.textHeight - this.lines.length * Fonts.defaultFont.getHeight()) / constants[5] - constants[5];

        if (isNonZero(this.highlighted ? 1 : 0)) {
            textY += 8;
            Clock.drawIndicator(Clock.centerX, textY - constants[15], graphics);
        }

        int index = constants[11];
        "".length();
        if ("   ".length() <= 0) {
            return;
        }

        // Each line is drawn at centerX with anchor constants[5], one font height further down
        // than the last.
        while (!isAtLeast(index, this.lines.length)) {
            Fonts.defaultFont.drawString(graphics, this.lines[index], Clock.centerX, textY, constants[5]);
            index++;
            textY += Fonts.defaultFont.getHeight();
        }

        // Inherited controls are drawn last, over the panel and text.
        super.draw(graphics);
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    public final void show() {
        // The busy text is shown with no buttons, so the dialog can only be closed from code, e.g.
        // by the timer or Clock.closeDialog.
        setup(Icons.busyText, null, null, null);
        Clock.activeDialog = this;
    }
}
