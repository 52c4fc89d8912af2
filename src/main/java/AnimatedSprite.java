/**
 * Keeps one frame counter for a small sprite whose state chooses both how fast it animates and
 * which sheet it is drawn from. tickAnimation advances frame on every call for state 0, and on
 * every second call (counted by tick) for states 1 to 5; any other state stays still. draw cuts
 * the current frame out of the World sheet chosen by the same state and paints it at the stored
 * offsets, with states 2 to 5 shifted 20 right and 4 down.
 */
public final class AnimatedSprite {
    private int tick;
    /**
     * Region sizes and offsets for draw and tickAnimation, filled once by the static initializer
     * before any instance exists.
     */
    private static int[] constants;

    private static void initConstants()
    {
    constants = new int[11];
    constants[0] = 0;
    constants[1] = 1;
    constants[2] = 2;
    constants[3] = 3;
    constants[4] = 4;
    constants[5] = 5;
    constants[6] = 20;
    constants[7] = 33;
    constants[8] = 15;
    constants[9] = 14;
    constants[10] = 8;
    
    return;
    }
    
    static {
    initConstants();
    }
    
    public int frame;
    private int offsetX;
    private int offsetY;
    private int state;

    private static boolean notEqualInts(int a, int b)
    {
    	return a != b;
    }

    /**
     * state never changes after construction; frame and tick both start at zero.
     */
    public AnimatedSprite(int offsetX, int offsetY, int state)
    {
    frame = constants[0];
    tick = 0;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
    this.state = state;
    
    return;
    }
    
    public final void tickAnimation()
    {
    if(state == constants[1])
    	{
        // tick is counted only in paced states, so frame moves on ticks 2, 4, 6 and so on: a fresh
        // sprite still shows frame 0 after the first call and frame 1 after the second.
        tick++;
        if(constants[0] == (tick % constants[2]))
            frame++;
        	
        return;
    	}
    if(isZero(state))
    	{
        frame++;
        return;
    	}
    
    // Any state outside 0 to 5 returns here and never animates.
    if(notEqualInts(state, constants[2]) && notEqualInts(state, constants[3]) && notEqualInts(state, constants[4])
       && notEqualInts(state, constants[5]))
        return;
    tick++;
    if(constants[0] == (tick % constants[2]))
        frame++;
        	
    return;
    }

    private static boolean isZero(int a)
    {
    	return a == 0;
    }

    private static boolean equalInts(int a, int b)
    {
    	return a == b ;
    }

    public final void draw(ScaledGraphics g)
    {
    if(isZero(state))
    	{
        // Frames are stacked vertically and stepped by the region height: for state 0, frame 4 is
        // read 12 pixels down as a 3 by 3 region.
        g.drawRegion(World.tinyEffectSheet, constants[0], frame * constants[3], constants[3], constants[3], constants[0], offsetX, offsetY, constants[0]);
        	
        return;
    	}
    if(equalInts(state, constants[1]))
    	{
        g.drawRegion(World.largeEffectSheet, constants[0], frame * constants[6], constants[6], constants[6], constants[0], offsetX, offsetY, constants[7]);
        	
        return;
    	}

    if(equalInts(state, constants[2]))
    	{
        // This sheet steps 15 pixels per frame but reads a region 14 wide and 15 tall.
        g.drawRegion(World.tallEffectSheet, constants[0], frame*constants[8], constants[9], constants[8], constants[0], offsetX + constants[6], offsetY + constants[4], constants[6]);
        	
        return;
    	}
    if(equalInts(state, constants[3]))
    	{
        // frame << 3 equals frame * 8, matching the 8 by 8 region, so frame 2 starts 16 pixels
        // down.
        g.drawRegion(World.smallEffectSheet, constants[0], frame<<constants[3], constants[10], constants[10], constants[0], offsetX +
                constants[6], offsetY + constants[4], constants[6]);
        	
        return;
    	}
    if(equalInts(state, constants[4]))
    	{
        g.drawRegion(World.smallEffectSheetAlt, constants[0], frame<<constants[3], constants[10], constants[10], constants[0], offsetX +
                constants[6], offsetY + constants[4], constants[6]);
        	
        return;
    	}
    // State 5 reads 14 by 14 regions; any state above 5 falls through and draws nothing.
    if(equalInts(state, constants[5]))
        g.drawRegion(World.mediumEffectSheet, constants[0], frame * constants[9], constants[9], constants[9], constants[0], offsetX +
                constants[6], offsetY + constants[4], constants[6]);
        	
    return;
    }
}
