/**
 * Formats a number with its unit by substituting the value for "#" in the unit's pattern, caching
 * the resulting text.
 */
public final class Amount {

    public int value;
    public AmountType unit;

    public final String getText() {
        // The cache is built once, so changing value or unit after the first call still returns
        // the old text.
        if (text == null) {
            // types 0x3e, 0x40 and 0x46 are stored in thousandths
            if (unit.id != 0x3e
                    && unit.id != 0x40
                    && unit.id != 0x46) {
                text = TextUtil.replaceAll(unit.pattern, "#", "" + value);
            } else {
                // For these units a stored 1500 shows as 1.5.
                float f = ((float) value / 1000f);
                text = TextUtil.replaceAll(unit.pattern, "#", "" + f);
            }
        }
        return text;
    }

    private String text;
}
