/*
 * Wraps lcdui fonts with a colour and converts between logical units and device pixels through
 * ScaledGraphics.scale. drawString multiplies the logical position by scale, while stringWidth and
 * getHeight divide device sizes by it, so layout code works only in logical units. Many of the
 * public names are aliases of a few shared instances. splitLines and wrapLines break text to a
 * logical width using the same width measure.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The text fonts, each an lcdui font with its colour. Align 0 is left, 1 right and 2 centred.
 */
public final class Fonts {
    public static int defaultColor = 0xFFFFFF;
    /**
     * defaultColor is read once here, so changing it later does not recolour these fonts.
     */
    public static final Fonts normal = new Fonts(Font.SIZE_MEDIUM, Font.STYLE_PLAIN, defaultColor);
    /**
     * Aliases refer to the same Fonts object, not copies.
     */
    public static final Fonts regular = normal;
    public static final Fonts textFont = normal;
    public static final Fonts defaultFont = normal;
    public static final Fonts dialogFont = normal;
    public static final Fonts buttonFont = new Fonts(Font.SIZE_SMALL, Font.STYLE_BOLD, 0xFFFFFF);
    public static final Fonts titleFont = new Fonts(Font.SIZE_MEDIUM, Font.STYLE_BOLD, 0xFFE080);
    public static final Fonts large = new Fonts(Font.SIZE_LARGE, Font.STYLE_BOLD, defaultColor);
    public static final Fonts small = new Fonts(Font.SIZE_SMALL, Font.STYLE_PLAIN, defaultColor);
    public static final Fonts labelFont = small;
    public static final Fonts chatFont = small;
    public static final Fonts numberFont = small;
    public static final Fonts baseFont = small;
    public static final Fonts emphasis = buttonFont;
    public static int labelColor = 0xFFFF80;
    /** The outline colour of drawText. */
    public static int outline = 0x000000;

    private final Font font;
    private final int color;

    private Fonts(int size, int style, int color) {
        this.font = Font.getFont(Font.FACE_SYSTEM, style, size);
        this.color = color;
    }

    public void drawString(ScaledGraphics g, String text, int x, int y, int align) {
        drawString(g, text, x, y, align, color);
    }

    public void drawString(ScaledGraphics g, String text, int x, int y, int align, int color) {
        // Align 2 centres and align 1 right-aligns: "abc" 30 units wide at x 100 starts at 85 when
        // centred and at 70 when right-aligned. Any other value draws from x.
        int left = align == 2 ? x - stringWidth(text) / 2 : align == 1 ? x - stringWidth(text) : x;
        g.setColor(color);
        g.graphics.setFont(font);
        // The left edge is already computed, so the anchor is always TOP|LEFT, and y is the top of
        // the text.
        g.graphics.drawString(text, left * ScaledGraphics.scale, y * ScaledGraphics.scale, Graphics.TOP | Graphics.LEFT);
    }

    /** Text with a one-pixel outline of the given colour around it. */
    public void drawText(ScaledGraphics g, String text, int x, int y, int align, int outlineColor) {
        // Four copies are shifted one logical unit in each direction in the outline colour, then
        // the text is drawn in the font's own colour on top.
        drawString(g, text, x - 1, y, align, outlineColor);
        drawString(g, text, x + 1, y, align, outlineColor);
        drawString(g, text, x, y - 1, align, outlineColor);
        drawString(g, text, x, y + 1, align, outlineColor);
        drawString(g, text, x, y, align);
    }

    public int stringWidth(String text) {
        // Integer division rounds down: at scale 2, a width of 15 device pixels counts as 7.
        return font.stringWidth(text) / ScaledGraphics.scale;
    }

    public int getHeight() {
        return font.getHeight() / ScaledGraphics.scale;
    }

    /** Breaks the text at spaces and newlines into lines no wider than width. */
    public SyncVector splitLines(String text, int width) {
        SyncVector lines = new SyncVector();
        int start = 0;
        // Using <= makes a trailing newline or an empty text add one empty line: "a\n" gives "a"
        // and "".
        while (start <= text.length()) {
            int newline = text.indexOf('\n', start);
            int end = newline < 0 ? text.length() : newline;
            String para = text.substring(start, end);
            // Cuts the paragraph again and again until the remainder fits.
            while (stringWidth(para) > width) {
                int cut = para.length() - 1;
                // Shortens from the end until the prefix fits, but stops at one character even if
                // that is still too wide.
                while (cut > 0 && stringWidth(para.substring(0, cut)) > width) {
                    cut--;
                }
                // Prefers the last space at or before the cut; a space at index 0 is not used.
                int space = para.lastIndexOf(' ', cut);
                if (space > 0) {
                    cut = space;
                }
                // At least one character leaves para on each pass, so even a single too-wide
                // character ends the loop.
                cut = Math.max(cut, 1);
                lines.addElement(para.substring(0, cut));
                // trim drops the space at the break and any leading spaces of the rest.
                para = para.substring(cut).trim();
            }
            lines.addElement(para);
            // Moves past the newline itself to the next paragraph.
            start = end + 1;
        }
        return lines;
    }

    public String[] wrapLines(String text, int width) {
        // The SyncVector is used here as a java.util.Vector, so copyInto fills the array in order.
        Vector lines = splitLines(text, width);
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
