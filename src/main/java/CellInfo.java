/**
 * Cell description
 *
 */
public final class CellInfo {
    /**
     * Cell's kind
     */
    public int kind;
    /**
     * ItemSlots index of left image
     */
    public int leftFrame;
    /**
     * ItemSlots index of middle image
     */
    public int middleFrame;
    /**
     * ItemSlots index of right image
     */
    public int rightFrame;
    /**
     * Cell's name
     */
    public String text;
    /**
     * Label table
     */
    public String[][] labels;
}
