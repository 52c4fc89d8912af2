/**
 * Marks the ranked mobs (icon above 0) that are off screen with an arrow at the screen's edge.
 */
public final class MarkerLayer {
    /**
     * Shared by the packet reader, which adds and removes mobs, and by paint, which walks it by
     * index every frame.
     */
    private static final SyncVector marked = new SyncVector();

    public static void add(CodeTables mob) {
        marked.addElement(mob);
    }

    public static void remove(CodeTables mob) {
        marked.removeElement(mob);
    }

    public static void clear() {
        marked.removeAllElements();
    }

    public static void paint(ScaledGraphics g) {
        for (int i = 0; i < marked.size(); i++) {
            CodeTables mob = (CodeTables) marked.elementAt(i);
            // World position minus the view origin gives the mob's position on screen.
            int sx = mob.posX - World.viewX;
            int sy = mob.posY - World.viewY;
            // Only mobs outside the screen get a marker; one exactly on an edge counts as inside.
            if (sx < 0 || sx > Clock.screenWidth || sy < 0 || sy > Clock.screenHeight) {
                // The marker is clamped inside the screen: with a width of 240, sx of -50 gives x
                // 4 and sx of 300 gives 232; y stays between 28 and the height less 8 and the slot
                // bar.
                int x = Math.max(4, Math.min(sx, Clock.screenWidth - 8));
                int y = Math.max(28, Math.min(sy, Clock.screenHeight - 8 - GameScreen.slotHeight));
                g.setColor(0xFF4040);
                g.fillRectangle(x, y, 5, 5);
            }
        }
    }
}
