/**
 * An item lying on the map, waiting to be picked up.
 */
public final class GroundItem {
    public final int id;
    public final int templateId;
    public final int x;
    public final int y;
    public final String name;
    /** The bot has picked it up already. */
    public boolean picked;

    public GroundItem(int id, int templateId, int x, int y, String name) {
        this.id = id;
        this.templateId = templateId;
        this.x = x;
        this.y = y;
        this.name = name;
    }

    public void paint(ScaledGraphics g) {
        g.setColor(0xFFD700);
        // An 8 by 8 gold square, centred on x, whose bottom edge sits on y.
        g.fillRectangle(x - 4, y - 8, 8, 8);
        // The name is centred on x, 22 units above the item's position.
        Fonts.small.drawString(g, name, x, y - 22, 2);
    }
}
