/*
 * Abstract screen contract: subclasses draw in paint, take key events by key code and pointer
 * press, drag and release events by coordinates, and advance their own state in update.
 */
import javax.microedition.lcdui.Graphics;

public abstract class BaseView {

    protected abstract void paint(Graphics graphics);

    protected abstract void onKeyReleased(int keyCode);

    protected abstract void onKeyPressed(int keyCode);

    protected abstract void onPointerPressed(int x, int y);

    protected abstract void onPointerDragged(int x, int y);

    protected abstract void onPointerReleased(int x, int y);

    protected abstract void update();
}
