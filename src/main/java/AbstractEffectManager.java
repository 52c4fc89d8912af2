/**
 * Keeps four shared effect lists (active, paused, finished and pending), each created once in the
 * static initializer, and declares the per-tick update and paint hooks that subclasses implement.
 */
public abstract class AbstractEffectManager {

    public static SyncVector activeEffects;
    public static SyncVector pausedEffects;
    public static SyncVector finishedEffects;
    public static SyncVector pendingEffects;

    public abstract void update();

    public abstract void paint(ScaledGraphics g);

    private static void initLists() {
        pendingEffects = new SyncVector();
        finishedEffects = new SyncVector();
        activeEffects = new SyncVector();
        pausedEffects = new SyncVector();
    }

    static {
        initLists();
    }
}
