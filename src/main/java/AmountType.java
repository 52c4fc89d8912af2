/**
 * The unit of an option value: its id and its pattern, where "#" stands for the value.
 */
public final class AmountType {
    public int id;
    /**
     * The default pattern shows the value alone, with no unit text.
     */
    public String pattern = "#";
}
