/*
 * Vector whose add, insert, remove, clear and indexed read methods are each synchronized on the
 * instance before delegating to Vector. Any method not overridden here keeps Vector's own
 * behavior.
 */
import java.util.Vector;

// Vector với các thao tác thêm/xoá/truy cập được ghi đè đều synchronized
public final class SyncVector extends Vector {
    public final synchronized void addElement(Object o) {
        super.addElement(o);
    }

    public final synchronized void insertElementAt(Object o, int index) {
        super.insertElementAt(o, index);
    }

    public final synchronized void removeElementAt(int index) {
        super.removeElementAt(index);
    }

    public final synchronized boolean removeElement(Object o) {
        return super.removeElement(o);
    }

    public final synchronized void removeAllElements() {
        super.removeAllElements();
    }

    /**
     * Index errors come from Vector.elementAt unchanged. The lock only orders calls against the
     * other overridden methods.
     */
    public final synchronized Object elementAt(int index) {
        return super.elementAt(index);
    }

}
