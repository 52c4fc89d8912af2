/**
 * Draws the screen frame, panels and the soft-key row. borderSize is the panel colour and
 * bottomTexture the frame and highlight colour.
 */
public final class GuiDrawer {
    public static int borderSize = 0x3A2A1C;
    public static int bottomTexture = 0xC89B4B;

    public static void drawFrameEdge(ScaledGraphics g) {
        g.setColor(bottomTexture);
        // Width and height minus one place the right and bottom lines on the last pixels inside
        // the screen.
        g.drawRectangle(0, 0, Clock.screenWidth - 1, Clock.screenHeight - 1);
    }

    /**
     * Draws the three soft-key widgets: a widget at 0,0 takes its slot at the bottom edge (left,
     * centre, right), any other at its own place. The slot in GameScreen.highlightedSlot is lit.
     */
    public static void drawSlotRow(ScaledGraphics g, Widget left, Widget centre, Widget right) {
        Widget[] widgets = {left, centre, right};
        // Top of the slot row, one slot height above the bottom edge.
        int y = Clock.screenHeight - GameScreen.slotHeight;
        // Slot x for left, centre and right: with a screen width of 240 and a slot width of 60,
        // these are 0, 90 and 180.
        int[] slotX = {0, (Clock.screenWidth - GameScreen.slotWidth) / 2, Clock.screenWidth - GameScreen.slotWidth};
        for (int i = 0; i < 3; i++) {
            Widget w = widgets[i];
            if (w == null) {
                continue;
            }
            // A widget at 0,0 is treated as unplaced, so one really meant for 0,0 is also moved
            // into its slot.
            boolean inSlot = w.x == 0 && w.y == 0;
            int dx = inSlot ? slotX[i] : 0;
            int dy = inSlot ? y : 0;
            // Translates so the widget paints in its own coordinates; the reverse translate below
            // restores the origin for later widgets and the caller.
            g.translate(dx, dy);
            w.paint(g);
            // Only slot-placed widgets can be highlighted, and the frame is drawn after the widget
            // so it sits on top.
            if (inSlot && GameScreen.highlightedSlot == i) {
                g.setColor(bottomTexture);
                g.drawRectangle(0, 0, GameScreen.slotWidth - 1, GameScreen.slotHeight - 1);
            }
            g.translate(-dx, -dy);
        }
    }

    public static void drawPanel(int x, int y, int width, int height, ScaledGraphics g) {
        g.setColor(borderSize);
        // 8 and 8 are the arc width and height of the corners.
        g.fillRoundedRect(x, y, width, height, 8, 8);
        g.setColor(bottomTexture);
        g.drawRoundedRect(x, y, width, height, 8, 8);
    }

    /** The shadow line under a box. */
    public static void drawPanelShadow(int x, int y, int width, int height, ScaledGraphics g) {
        g.setColor(0x000000);
        // Two black lines one unit past the bottom and right edges, each starting 2 units in, give
        // a shadow to the lower right.
        g.drawLine(x + 2, y + height + 1, x + width + 1, y + height + 1);
        g.drawLine(x + width + 1, y + 2, x + width + 1, y + height + 1);
    }

    /** The frame of a box that is not selected. */
    public static void drawTopEdge(int x, int y, int width, int height, ScaledGraphics g) {
        g.setColor(borderSize);
        g.fillRectangle(x, y, width, height);
        g.setColor(0x7A6A5A);
        g.drawRectangle(x, y, width, height);
    }

    /** The frame of the selected box. */
    public static void drawBottomEdge(int x, int y, int width, int height, ScaledGraphics g) {
        g.setColor(borderSize);
        g.fillRectangle(x, y, width, height);
        g.setColor(bottomTexture);
        g.drawRectangle(x, y, width, height);
        // A second outline one unit inside doubles the border of the selected box.
        g.drawRectangle(x + 1, y + 1, width - 2, height - 2);
    }

    /** A panel with the lines at its top, centred, one font height apart. */
    public static void drawTextLines(ScaledGraphics g, int x, int y, int width, int height, String[] lines) {
        drawPanel(x, y, width, height, g);
        for (int i = 0; i < lines.length; i++) {
            Fonts.dialogFont.drawString(g, lines[i], x + width / 2, y + 4 + i * Fonts.dialogFont.getHeight(), 2);
        }
    }
}
