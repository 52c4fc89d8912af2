/**
 * Plays one EffectAnimation from World.effectAnimations as an entry in pendingEffects: each spawn
 * method builds a sprite and adds it there, and update removes it. A sprite either stays at a
 * fixed point or follows a Player, whose position paint copies before drawing. Its lifetime is
 * either a number of passes through the frames (life) or a clock deadline (expireTime, which only
 * spawnTimed sets). A sprite with animation id 120 clears Clock.effect120Playing when it runs out.
 * Sprites following a player other than the local one are checked periodically and dropped once
 * that player leaves World.players.
 */
public final class EffectSprite extends AbstractEffectManager {
    private EffectAnimation animation;
    private int x;
    private int y;
    /**
     * Multiplies each frame's horizontal offset in paint; 1 keeps the offsets and draws
     * untransformed, while any other value draws with transform 2.
     */
    private int stepRate;
    private Player target;
    /**
     * Passes left in life mode; 1 and 0 both play the animation once, because the removal check
     * follows the decrement.
     */
    private short life;
    private int frame;
    /**
     * Zero means life mode; otherwise it holds the System.currentTimeMillis value after which the
     * sprite is removed.
     */
    private long expireTime;
    private static int[] constants;

    private static boolean isPositive(int a)
    {
    	return a > 0;
    }

    public static void spawnSprite(int effectIdx, int x, int y, int life)
    {
    EffectSprite spr = new EffectSprite();
        	
    spr.animation = World.effectAnimations[effectIdx];
    spr.x = x;
    spr.y = y;
    spr.life = (short)life;
    pendingEffects.addElement(spr);
    }

    private static boolean notSameRef(Object a, Object b)
    {
    	return a != b;
    }

    private static boolean isNotNull(Object a)
    {
    	return a != null;
    }

    public final void paint(ScaledGraphics g)
    {
    if(isNotNull(target))
    	{
        x = target.x;
        y = target.y;
    	}
    // With stepRate -1 and a frame offsetX of 5, the frame is drawn 5 pixels left of x.
    int posX = x+animation.frames[frame].offsetX*stepRate;
    int posY = y+animation.frames[frame].offsetY;
    
    if((isNonZero(Clock.isOnScreen(posX, posY) ? 1 : 0)))
    	{
    	int anim = animation.frames[frame].imageId;
        // constants[3] is 2 and constants[1] is 0, so only stepRate 1 draws with transform 0.
        int transform = constants[3];
        if(equalInts(stepRate, constants[0]))
            transform = constants[1];
        Draw.drawImage(g, anim, posX, posY, transform, constants[4]);
        	
        return;
    	}
    	
    return;
    }

    private static void initConstants()
    {
    constants = new int[7];
    constants[0] = 1;
    constants[1] = 2 & ~2;
    constants[2] = ~0x4016 & 0x43fe;
    constants[3] = 2;
    constants[4] = 0x3 ^ 0x0;
    constants[5] = 120;
    constants[6] = 0x63 ^ 0x68;
    	return;
    }
    
    static {
    initConstants();
    }
    
    public EffectSprite()
    {frame = 0;
    stepRate = 1;
    life = 0;
    expireTime = 0L;
    
        return;
        }

    private static boolean equalInts(int a, int b)
    {
    	return a == b ;
    }

    public static void spawnFollowing(int effectIdx, Player p, int life)
    {
    EffectSprite spr = new EffectSprite();
    spr.animation = World.effectAnimations[effectIdx];
    spr.target = p;
    spr.life = (short)life;
    pendingEffects.addElement(spr);
    	
    return;
    }

    private static boolean greaterOrEqual(int a, int b)
    {
    	return a >= b;
    }

    private static boolean isNonZero(int a)
    {
    	return a != 0;
    }

    private static int compareLong(long a, long b)
    {
    	return (a < b) ? -1 : ((a == b) ? 0 : 1);
    }

    public static void spawnTimed(int effectIdx, Player p, int duration)
    {
    EffectSprite spr = new EffectSprite();
        	
    spr.animation = World.effectAnimations[effectIdx];
    spr.target = p;
    // The duration is scaled by constants[2] and added to the current time; life stays 0 because
    // timed mode never reads it.
    spr.expireTime = duration*constants[2] + System.currentTimeMillis();
    pendingEffects.addElement(spr);
        	
    return;
    }

    private static boolean isNonPositive(int a)
    {
        return a <= 0;
    }

    public static void spawnWithStep(int effectIdx, int x, int y, int life, byte stepRate)
    {
    EffectSprite spr = new EffectSprite();
    	
    spr.animation = World.effectAnimations[effectIdx];
    spr.x = x;
    spr.y = y;
    spr.life = (short)life;
    spr.stepRate = stepRate;
    pendingEffects.addElement(spr);
        	
        return;
        }

    public final void update()
    {
    // Timed sprites loop their frames until the deadline passes, whatever life holds.
    if(isNonZero(compareLong(expireTime, 0L)))
    	{
            frame++;
            if(greaterOrEqual(frame, animation.frames.length))
                frame = constants[1];
            // Removed on the first update strictly after expireTime.
            if(isPositive(compareLong(System.currentTimeMillis() - expireTime, 0L)))
            {
                if(equalInts(animation.id, constants[5]))
                    Clock.effect120Playing = (constants[1] != 0);
                pendingEffects.removeElement(this);
                
                return;
            }
        }
    	
    else
        {frame++;
            // frame is bumped before the bound check, so after any update it is a valid index for
            // paint, provided the animation has at least one frame.
            if(greaterOrEqual(frame, animation.frames.length))
            {
                life--;
                if(isNonPositive(life))
                {
                    if(equalInts(animation.id, constants[5]))
                        Clock.effect120Playing = (constants[1] != 0);
                    pendingEffects.removeElement(this);
                        	
                    return;
                }
                frame = constants[1];
            }
        }
    // Periodically drop effects bound to players that are no longer present
    if(isZero(Clock.frameCount % constants[6]) && isNotNull(target) && notSameRef(target, Player.getInstance())
       && isZero(((World.players.contains(target))? 1 : 0)))
    	{
    	pendingEffects.removeElement(this);
    	}
    }

    private static boolean isZero(int a)
    {
    	return a == 0;
    }
}
