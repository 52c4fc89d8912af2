/**
 * Plain mutable record of one set of character stats, from experience and level to gold, with no
 * behaviour.
 */
public final class StatBlock {

    public int exp;
    public int level;
    public int hp;
    public int mp;
    public int maxHp;
    public int maxMp;
    public int attack;
    public int defense;
    public int moveSpeed;
    public int hitRate;
    public int dodge;
    public int critChance;
    public int gold;
}
