/**
 * Tracks an entity with a template, drops, a position and a timed delay; isActive and drawTimerBar
 * both measure milliseconds since startTime against delay, and drawTimerBar clears running once
 * the delay has passed, so the flag is reset only while the bar is drawn. The position getters
 * return shared GameState override values in place of the actor's own whenever those overrides are
 * switched on.
 */
public final class Actor {

    public short id;
    public MonsterTemplate template;
    public Amount[] drops;
    public int level;
    public int posX;
    public int posY;
    public int height;
    public int speed;
    public int hp;
    public int delay;
    public long startTime;
    public boolean running;
    /** How many mobs or players one cast hits. */
    public int maxTargets = 1;

    /**
     * True until delay milliseconds have passed since startTime; it never changes running.
     */
    public final boolean isActive() {
        final long elapsed = System.currentTimeMillis() - startTime;
        return elapsed < delay;
    }

    public final void drawTimerBar(final int px, final int py, final ScaledGraphics g) {
        Draw.drawIcon(g, template.count, px, py);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed < delay) {
            // When running, frames whose count modulo 6 is 3, 4 or 5 switch to the lighter colour,
            // so the bar alternates every three frames.
            g.setColor(0x333333);
            // blink while running
            if (running && Clock.frameCount % 6 > 2) {
                g.setColor(0x444444);
            }
            // The long multiply keeps elapsed times 18 from overflowing; with delay 1000 and
            // elapsed 500, h is 9, so the shade covers only the lower 9 of the 18 pixels and
            // shrinks from the top.
            final int h = (int) (elapsed * 0x12L / delay);
            g.fillRectangle(px - 9, py - 9 + h, 18, 18 - h);
        } else {
            running = false;
        }
    }

    public final int getPosX() {
        // The override applies to every actor at once, not only this one.
        return GameState.posXOverridden ? GameState.posXOverride : posX;
    }

    public final int getPosY() {
        return GameState.posYOverridden ? GameState.posYOverride : posY;
    }

    public final int getHeight() {
        return GameState.heightOverridden ? GameState.heightOverride : height;
    }
}
