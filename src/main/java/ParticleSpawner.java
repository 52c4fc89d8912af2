/**
 * A burst of particles: count dots fly out from a point and fade after life frames; dir -1 sends
 * them left, 1 right.
 */
public final class ParticleSpawner extends AbstractEffectManager {
    private final int[] px;
    private final int[] py;
    private final int[] vx;
    private final int[] vy;
    private final int color;
    private int life;

    private ParticleSpawner(short code, int x, int y, int count, int life, int dir) {
        px = new int[count];
        py = new int[count];
        vx = new int[count];
        vy = new int[count];
        // Every particle starts at the burst point with its own random speed, sideways along dir
        // and always upward because vy is negated.
        for (int i = 0; i < count; i++) {
            px[i] = x;
            py[i] = y;
            vx[i] = dir * Trig.randomInRange(1, 5);
            vy[i] = -Trig.randomInRange(1, 6);
        }
        // Puts code into each of the red, green and blue bytes and inverts the result: code 1
        // gives 0x010101, so the colour is 0xFEFEFE.
        this.color = 0xFFFFFF ^ (code * 0x10101);
        this.life = life;
    }

    public static void spawn(short code, int x, int y, byte count, short life, int dir) {
        // Count below 1 becomes 1, negative life becomes 10 frames, and dir 0 becomes 1 (right).
        pendingEffects.addElement(new ParticleSpawner(code, x, y, Math.max(1, count), life < 0 ? 10 : life, dir == 0 ? 1 : dir));
    }

    public void update() {
        for (int i = 0; i < px.length; i++) {
            px[i] += vx[i];
            // The post-increment applies vy and then adds 1, like gravity: a particle launched at
            // -3 rises 3, 2 and 1 px, then falls faster each frame.
            py[i] += vy[i]++;
        }
        if (--life <= 0) {
            pendingEffects.removeElement(this);
        }
    }

    public void paint(ScaledGraphics g) {
        g.setColor(color);
        for (int i = 0; i < px.length; i++) {
            g.fillRectangle(px[i] - 1, py[i] - 1, 2, 2);
        }
    }
}
