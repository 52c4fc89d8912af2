/**
 * A kind of timed effect on a player (a buff): its id, the skill effect it belongs to, and its
 * subtype.
 */
public final class EffectTemplate {
    /**
     * All fields are public and mutable; they are set by whoever builds the template.
     */
    public int id;
    public int typeId;
    public int subtype;
}
