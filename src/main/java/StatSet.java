/**
 * Groups two StatBlock arrays with a count; nothing here ties count to either length.
 */
public final class StatSet {

    public int count;
    public StatBlock[] primary;
    public StatBlock[] secondary;
}
