/**
 * Binds one entry of the shared static templates table to a start time and variant; templateId
 * must index a table already assigned, and the milliseconds are stored as whole seconds, so 2500
 * becomes 2.
 */
public final class TemplateInstance {

    public int startTime;
    public short variant;
    public int durationSeconds;
    public EffectTemplate template;
    public static EffectTemplate[] templates;
    private static int[] constants;

    static {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = 1000;
    }

    public TemplateInstance(byte templateId, int startTime, int durationMs, short variant) {
        this.template = templates[templateId];
        this.startTime = startTime;
        this.durationSeconds = durationMs / constants[0];
        this.variant = variant;
    }
}
