/**
 * A speech bubble; while one is shown its button takes the centre soft key.
 */
public final class SpeechBubble {
    public static SpeechBubble current;
    public Widget frame;
}
