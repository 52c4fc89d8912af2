/**
 * The main screen, opened after the language is known.
 */
public final class MainScreen extends GameScreen {

    public void show() {
        super.show();
        rightSprite = new Widget(Icons.exitLabel, Clock.instance, 8885, null);
    }

    public void paint(ScaledGraphics g) {
        Clock.drawBackground(g);
        super.paint(g);
    }
}
