/**
 * The in-game menu, drawn over the world; the soft-key row is hidden while it is visible.
 */
public final class MenuScreen {
    public boolean visible;
}
