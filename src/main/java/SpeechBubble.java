/**
 * What an NPC says, in a bubble over the world; its button, on the centre soft key, closes it.
 */
public final class SpeechBubble implements ActionHandler {
    public static SpeechBubble current;
    /**
     * Action id 1 sends the button's press to onAction, which clears current; World.update shows
     * this frame as the centre button while current is set.
     */
    public final Widget frame = new Widget(Icons.ok, this, 1, null);
    private final String[] lines;

    public SpeechBubble(String text) {
        // The text is wrapped once, to the screen width less 40 px.
        lines = Fonts.dialogFont.wrapLines(text, Clock.screenWidth - 40);
    }

    public void onAction(int id, Object tag) {
        current = null;
    }

    public void paint(ScaledGraphics g) {
        // The box is as tall as its lines plus 10 px and sits 12 px above the soft-key row.
        int height = lines.length * Fonts.dialogFont.getHeight() + 10;
        GuiDrawer.drawTextLines(g, 16, Clock.screenHeight - GameScreen.slotHeight - height - 12, Clock.screenWidth - 32, height, lines);
    }
}
