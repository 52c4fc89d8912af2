/**
 * Plain data record; Actor.drawTimerBar passes its count to Draw.drawIcon.
 */
public final class MonsterTemplate {

    public byte kind;
    public int index;
    public int level;
    public String name;
    public String[] names;
    public Actor[] actors;
    public int count;
}
