/**
 * Keeps actors in one static synchronized table keyed by their short id; registering a second
 * actor with the same id replaces the first, and getActor returns null for ids never registered.
 */
public final class ActorRegistry {

    private static SyncHashtable registry;

    public static Actor getActor(short id) {
        return (Actor) registry.get(new Short(id));
    }

    public static void register(Actor actor) {
        registry.put(new Short(actor.id), actor);
    }

    static {
        registry = new SyncHashtable();
    }
}
