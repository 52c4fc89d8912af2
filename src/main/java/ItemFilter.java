/**
 * Which bag items ItemSweeper sells: those of the template chosen in the menu.
 */
public final class ItemFilter {
    /**
     * Starts at -1 until a template is chosen.
     */
    public static int template = -1;

    public static boolean accepts(Offer item) {
        // A null offer is rejected; item.info must be non-null, or this throws.
        return item != null && item.info.id == template;
    }
}
