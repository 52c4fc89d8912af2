/*
 * Hashtable whose get, put, remove and clear are overridden as synchronized calls straight to the
 * parent; ActorRegistry uses it as its table of actors keyed by id.
 */
import java.util.Hashtable;

public final class SyncHashtable extends Hashtable {

    public final synchronized Object get(Object key) {
        return super.get(key);
    }

    public final synchronized Object put(Object key, Object o) {
        return super.put(key, o);
    }

    public final synchronized Object remove(Object key) {
        return super.remove(key);
    }

    public final synchronized void clear() {
        super.clear();
    }
}
