/**
 * One step of a skill effect: the Locations drawn above the figure (top) and below it (bottom).
 */
public final class EffectLayer {
    /**
     * Both lists are kept as the caller passed them, without a copy.
     */
    public final SyncVector top;
    public final SyncVector bottom;

    public EffectLayer(SyncVector top, SyncVector bottom) {
        this.top = top;
        this.bottom = bottom;
    }
}
