/**
 * A member of the party: the character's id, and its figure while it is on the map.
 */
public final class Item {
    public final int id;
    /**
     * Not set by the constructor, so it is null until assigned.
     */
    public Player icon;

    public Item(int id) {
        this.id = id;
    }
}
