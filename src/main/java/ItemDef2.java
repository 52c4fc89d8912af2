public final class ItemDef2 {

    public String[] label;
    public String[] title;
    public int kind;
    public short[] ids;
    public short code;
    public String[] options;

    /**
     * label and title are wrapped into lines of width 155 using different fonts, and kind is
     * widened from byte.
     */
    public ItemDef2(byte kind, String label, String title, String[] options, short[] ids, short code) {
        this.kind = kind;
        this.label = Fonts.normal.wrapLines(label, 155);
        this.title = Fonts.small.wrapLines(title, 155);
        this.options = options;
        this.ids = ids;
        this.code = code;
    }
}
