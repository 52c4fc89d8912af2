/*
 * Integer-only trigonometry plus small helpers: whole-degree sine, cosine and arctangent read from
 * tables scaled by 1024, integer square roots and distances, countdown text, string splitting,
 * random numbers, a GMT+7 calendar, a clip reset and resource opening. Class loading fills the
 * shared constants array and then the sine table. initTables must then be called once to derive
 * the cosine and tangent tables before cos or atan2Degrees is used, while sin works right after
 * loading. Many methods read their limits from constants by index, so its order must stay fixed,
 * and all state is static and shared.
 */
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public final class Trig {
    // Cosine of 0..90 degrees, scaled by 1024; filled by initTables()
    private static short[] cosTable;
    // Sine of 0..90 degrees, scaled by 1024
    private static short[] sinTable;
    // Tangent of 0..90 degrees, scaled by 1024; filled by initTables()
    private static int[] tanTable;
    /**
     * Lookup values read by index throughout. Traced from initConstants: [0] is 91, [1] is 1, [3]
     * is 2, [19] is 10, [173] is 90, [174] is 0, [175] is Integer.MAX_VALUE, [176] is 180, [177]
     * is 270 and [178] is 360. The other entries feed the sine table in the static block, so
     * inserting or removing any entry shifts every index.
     */
    private static int[] constants;
    /**
     * One generator shared by randomInRange and randomInt, created at class load by the
     * no-argument constructor.
     */
    private static Random random = new Random();

    static {
        // Must run first, because every array size, slot and value below is read from constants.
        initConstants();
        final int size = constants[0];
        // Holds 91 slots, one per whole degree from 0 through 90. Slot 0 is never assigned and
        // keeps Java's default 0, which initTables later turns into the zero cosine at 90 degrees.
        final short[] array = new short[size];
        // Each statement stores one degree's scaled value by pairing an index entry with a value
        // entry: this one sets slot 1 to 18, and slot 45 later gets 724. Some lines reuse an
        // earlier entry as the index, such as constants[2] naming slot 18, so entries can serve as
        // both index and value.
        array[constants[1]] = (short)constants[2];
        array[constants[3]] = (short)constants[4];
        array[constants[5]] = (short)constants[6];
        array[constants[7]] = (short)constants[8];
        array[constants[9]] = (short)constants[10];
        array[constants[11]] = (short)constants[12];
        array[constants[13]] = (short)constants[14];
        array[constants[15]] = (short)constants[16];
        array[constants[17]] = (short)constants[18];
        array[constants[19]] = (short)constants[20];
        array[constants[21]] = (short)constants[22];
        array[constants[23]] = (short)constants[24];
        array[constants[25]] = (short)constants[26];
        array[constants[27]] = (short)constants[28];
        array[constants[29]] = (short)constants[30];
        array[constants[31]] = (short)constants[32];
        array[constants[33]] = (short)constants[34];
        array[constants[2]] = (short)constants[35];
        array[constants[36]] = (short)constants[37];
        array[constants[38]] = (short)constants[39];
        array[constants[40]] = (short)constants[41];
        array[constants[42]] = (short)constants[43];
        array[constants[44]] = (short)constants[45];
        array[constants[46]] = (short)constants[47];
        array[constants[48]] = (short)constants[49];
        array[constants[50]] = (short)constants[51];
        array[constants[52]] = (short)constants[53];
        array[constants[54]] = (short)constants[55];
        array[constants[56]] = (short)constants[57];
        array[constants[58]] = (short)constants[59];
        array[constants[60]] = (short)constants[61];
        array[constants[62]] = (short)constants[63];
        array[constants[64]] = (short)constants[65];
        array[constants[66]] = (short)constants[67];
        array[constants[68]] = (short)constants[69];
        array[constants[4]] = (short)constants[70];
        array[constants[71]] = (short)constants[72];
        array[constants[73]] = (short)constants[74];
        array[constants[75]] = (short)constants[76];
        array[constants[77]] = (short)constants[78];
        array[constants[79]] = (short)constants[80];
        array[constants[81]] = (short)constants[82];
        array[constants[83]] = (short)constants[84];
        array[constants[85]] = (short)constants[86];
        array[constants[87]] = (short)constants[88];
        array[constants[89]] = (short)constants[90];
        array[constants[91]] = (short)constants[92];
        array[constants[93]] = (short)constants[94];
        array[constants[95]] = (short)constants[96];
        array[constants[97]] = (short)constants[98];
        array[constants[99]] = (short)constants[100];
        array[constants[101]] = (short)constants[102];
        array[constants[103]] = (short)constants[104];
        array[constants[6]] = (short)constants[105];
        array[constants[106]] = (short)constants[107];
        array[constants[108]] = (short)constants[109];
        array[constants[110]] = (short)constants[111];
        array[constants[112]] = (short)constants[113];
        array[constants[114]] = (short)constants[115];
        array[constants[116]] = (short)constants[117];
        array[constants[118]] = (short)constants[119];
        array[constants[120]] = (short)constants[121];
        array[constants[122]] = (short)constants[123];
        array[constants[124]] = (short)constants[125];
        array[constants[126]] = (short)constants[127];
        array[constants[128]] = (short)constants[129];
        array[constants[130]] = (short)constants[131];
        array[constants[132]] = (short)constants[133];
        array[constants[134]] = (short)constants[135];
        array[constants[136]] = (short)constants[137];
        array[constants[8]] = (short)constants[138];
        array[constants[139]] = (short)constants[140];
        array[constants[141]] = (short)constants[142];
        array[constants[143]] = (short)constants[144];
        array[constants[145]] = (short)constants[146];
        array[constants[147]] = (short)constants[148];
        array[constants[149]] = (short)constants[150];
        array[constants[151]] = (short)constants[152];
        array[constants[153]] = (short)constants[154];
        array[constants[155]] = (short)constants[156];
        array[constants[157]] = (short)constants[158];
        array[constants[159]] = (short)constants[160];
        array[constants[161]] = (short)constants[162];
        array[constants[163]] = (short)constants[164];
        array[constants[165]] = (short)constants[166];
        array[constants[167]] = (short)constants[168];
        array[constants[169]] = (short)constants[170];
        // Slots 87 and 88 both take 1023, and the next two lines give slots 89 and 90 the value
        // 1024, so the table tops out at 1024 from 89 degrees on.
        array[constants[171]] = (short)constants[170];
        array[constants[10]] = (short)constants[172];
        array[constants[173]] = (short)constants[172];
        // Assigned only after every slot is written, so sin never reads a partly filled table.
        sinTable = array;
    }

    /**
     * Folds the normalized angle into 0..90 by quadrant. 0–89 is read directly, 90–179 mirrors
     * around 180 and negates, 180–269 shifts by 180 and negates, and 270–359 mirrors around 360.
     * For example, cos(120) reads cosTable[60], which initTables copied from sinTable[30] = 512,
     * and returns -512. cosTable is null until initTables runs, so an earlier call throws
     * NullPointerException.
     */
    public static final int cos(int normalizeAngle) {
        normalizeAngle = normalizeAngle(normalizeAngle);
        if (isNonNegative(normalizeAngle) && lessThan(normalizeAngle, constants[173])) {
            return Trig.cosTable[normalizeAngle];
        }
        if (greaterOrEqual(normalizeAngle, constants[173]) && lessThan(normalizeAngle, constants[176])) {
            return -Trig.cosTable[constants[176] - normalizeAngle];
        }
        if (greaterOrEqual(normalizeAngle, constants[176]) && lessThan(normalizeAngle, constants[177])) {
            return -Trig.cosTable[normalizeAngle - constants[176]];
        }
        return Trig.cosTable[constants[178] - normalizeAngle];
    }

    /**
     * Half-open test: the rectangle covers x up to but not including x + width, and the same for
     * y, so with x 0 and width 10 a px of 10 is outside. A zero or negative width or height
     * contains no point. constants[1] is 1 and constants[174] is 0, giving true and false.
     */
    public static boolean overlaps(final int px, final int py, final int x, final int y, final int width, final int height) {
        if (greaterOrEqual(px, x) && lessThan(px, x + width) && greaterOrEqual(py, y) && lessThan(py, y + height)) {
            return constants[1] != 0;
        }
        return constants[174] != 0;
    }

    public static int randomInRange(final int min, final int max) {
        // Returns min up to max - 1. nextInt throws IllegalArgumentException when max is not
        // greater than min.
        return min + Trig.random.nextInt(max - min);
    }

    private static boolean greaterThan(final int left, final int right) {
        return left > right;
    }

    /**
     * Moves the origin back by the negated offsets the graphics object reports, then sets the clip
     * to the full screen size from Clock, starting at 0,0.
     */
    public static void invert(final ScaledGraphics graphics) {
        graphics.translate(-graphics.getOffsetX(), -graphics.getOffsetY());
        graphics.setClip(constants[174], constants[174], Clock.screenWidth, Clock.screenHeight);
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    private static boolean isNegative(final int value) {
        return value < 0;
    }

    /**
     * Builds a two-unit label for the time left until startMillis + durationMillis, with the
     * larger unit first: days with hours, hours with minutes, minutes with seconds, or seconds
     * alone. The smaller unit is padded to two digits, and it is dropped when zero in the day and
     * hour forms. For example, 90061 s gives 1d01h, 3600 s gives 1h, 125 s gives 2m05s and 120 s
     * gives 2m00s.
     */
    public static String formatCountdown(final long startMillis, final int durationMillis) {
        final String empty = "";
        // Integer division truncates toward zero, so less than one second left, or any past
        // deadline, yields 0 or less and returns the empty string.
        final long seconds = (startMillis + durationMillis - System.currentTimeMillis()) / 1000L;
        if (isNonPositive(compareLong(seconds, 0L))) {
            return empty;
        }
        long days = 0L;
        long hours = 0L;
        // These defaults suit the lower tiers: minutes holds whole minutes and secs holds the raw
        // seconds. The tier chosen below overwrites only the fields its own format uses.
        long minutes = seconds / 60L;
        long secs = seconds;
        String result = null;
        // The labeled block lets the minutes branch leave with its own result and skip the
        // assignment from text. That path never sets text, and Java rejects reading a variable
        // that is not definitely assigned.
        format: {
            String text;
            if (isNonNegative(compareLong(seconds, 86400L))) {
                // Hours come from what is left after whole days, so 90061 s gives 1 day and 3661 /
                // 3600 = 1 hour.
                long remainder = seconds % 86400L;
                days = seconds / 86400L;
                hours = remainder / 3600L;
            }
            else if (isNonNegative(compareLong(seconds, 3600L))) {
                hours = seconds / 3600L;
                // Minutes come from the remainder after whole hours: 3725 % 3600 = 125, and 125 /
                // 60 = 2, giving 1h02m.
                minutes = seconds % 3600L / 60L;
            }
            else if (isNonNegative(compareLong(seconds, 60L))) {
                // Minutes keep the default seconds / 60 and only the seconds are reduced, so 125 s
                // gives 2 minutes and secs 5.
                secs = seconds % 60L;
            }
            if (isPositive(compareLong(days, 0L))) {
                if (isNonNegative(compareLong(days, 10L))) {
                    // Zero hours shows the days alone, fewer than ten hours pads the hour with a
                    // 0, and otherwise the hour prints as is.
                    if (isNegative(compareLong(hours, 1L))) {
                        text = new StringBuffer(String.valueOf(days)).append("d").toString();
                    }
                    else if (isNegative(compareLong(hours, 10L))) {
                        text = new StringBuffer(String.valueOf(days)).append("d0").append(hours).append("h").toString();
                    }
                    else {
                        text = new StringBuffer(String.valueOf(days)).append("d").append(hours).append("h").toString();
                    }
                }
                else {
                    if (isNonNegative(compareLong(days, 10L))) {
                        return empty;
                    }
                    if (isNegative(compareLong(hours, 1L))) {
                        text = new StringBuffer(String.valueOf(days)).append("d").toString();
                    }
                    else if (isNegative(compareLong(hours, 10L))) {
                        text = new StringBuffer(String.valueOf(days)).append("d0").append(hours).append("h").toString();
                    }
                    else {
                        text = new StringBuffer(String.valueOf(days)).append("d").append(hours).append("h").toString();
                    }
                }
            }
            else if (isPositive(compareLong(hours, 0L))) {
                if (isNonNegative(compareLong(hours, 10L))) {
                    if (isNegative(compareLong(minutes, 1L))) {
                        text = new StringBuffer(String.valueOf(hours)).append("h").toString();
                    }
                    else if (isNegative(compareLong(minutes, 10L))) {
                        text = new StringBuffer(String.valueOf(hours)).append("h0").append(minutes).append("m").toString();
                    }
                    else {
                        text = new StringBuffer(String.valueOf(hours)).append("h").append(minutes).append("m").toString();
                    }
                }
                else {
                    if (isNonNegative(compareLong(hours, 10L))) {
                        return empty;
                    }
                    if (isNegative(compareLong(minutes, 1L))) {
                        text = new StringBuffer(String.valueOf(hours)).append("h").toString();
                    }
                    else if (isNegative(compareLong(minutes, 10L))) {
                        text = new StringBuffer(String.valueOf(hours)).append("h0").append(minutes).append("m").toString();
                    }
                    else {
                        text = new StringBuffer(String.valueOf(hours)).append("h").append(minutes).append("m").toString();
                    }
                }
            }
            else {
                if (isPositive(compareLong(minutes, 0L))) {
                    String minuteText;
                    if (isNonNegative(compareLong(minutes, 10L))) {
                        if (isNonNegative(compareLong(secs, 10L))) {
                            minuteText = new StringBuffer(String.valueOf(minutes)).append("m").append(secs).append("s").toString();
                        }
                        else {
                            if (isNonNegative(compareLong(secs, 10L))) {
                                return empty;
                            }
                            minuteText = new StringBuffer(String.valueOf(minutes)).append("m0").append(secs).append("s").toString();
                        }
                    }
                    else {
                        if (isNonNegative(compareLong(minutes, 10L))) {
                            return empty;
                        }
                        if (isNonNegative(compareLong(secs, 10L))) {
                            minuteText = new StringBuffer(String.valueOf(minutes)).append("m").append(secs).append("s").toString();
                        }
                        else {
                            if (isNonNegative(compareLong(secs, 10L))) {
                                return empty;
                            }
                            minuteText = new StringBuffer(String.valueOf(minutes)).append("m0").append(secs).append("s").toString();
                        }
                    }
                    result = minuteText;
                    break format;
                }
                // Under a minute, seconds are padded to two digits, so 7 gives 07s and 42 gives
                // 42s.
                if (isNegative(compareLong(secs, 10L))) {
                    text = new StringBuffer("0").append(secs).append("s").toString();
                }
                else {
                    text = new StringBuffer(String.valueOf(secs)).append("s").toString();
                }
            }
            result = text;
        }
        return result;
    }

    private static boolean isNonNegative(final int value) {
        return value >= 0;
    }

    /**
     * Each call takes the text before the first separator and recurses on what follows with index
     * + 1. The deepest call, finding no separator, allocates an array of index + 1 slots, and each
     * level writes its piece on the way back. Callers start at index 0. For example, "a,b,c" split
     * on "," gives a, b and c; a trailing separator adds an empty last piece, and text without the
     * separator gives one element.
     */
    public static String[] split(final String text, final String separator, final int index) {
        // The separator must be non-empty. An empty one matches at 0 every time, the text never
        // shrinks, and the recursion ends in StackOverflowError.
        final int found = text.indexOf(separator);
        String[] array;
        int end;
        if (isNonNegative(found)) {
            array = split(text.substring(found + separator.length()), separator, index + constants[1]);
            end = found;
        }
        else {
            array = new String[index + constants[1]];
            end = text.length();
        }
        array[index] = text.substring(constants[174], end);
        return array;
    }

    /**
     * Returns a calendar at the current time in the fixed GMT+7 zone, whatever the default zone
     * is.
     */
    public static Calendar getCalendarGmt7() {
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
    }

    /**
     * Uses the same quadrant folding as cos but reads sinTable, which the static block fills, so
     * it works without initTables. Angles from 90 to 179 mirror without a sign change, while the
     * lower half-turn negates: sin(210) = -sinTable[30] = -512.
     */
    public static final int sin(int normalizeAngle) {
        normalizeAngle = normalizeAngle(normalizeAngle);
        if (isNonNegative(normalizeAngle) && lessThan(normalizeAngle, constants[173])) {
            return Trig.sinTable[normalizeAngle];
        }
        if (greaterOrEqual(normalizeAngle, constants[173]) && lessThan(normalizeAngle, constants[176])) {
            return Trig.sinTable[constants[176] - normalizeAngle];
        }
        if (greaterOrEqual(normalizeAngle, constants[176]) && lessThan(normalizeAngle, constants[177])) {
            return -Trig.sinTable[normalizeAngle - constants[176]];
        }
        return -Trig.sinTable[constants[178] - normalizeAngle];
    }

    // Builds the cosine and tangent tables from the sine table
    public static void initTables() {
        // Both tables get 91 entries, matching sinTable, and the loop's inclusive bound of 90
        // fills every slot.
        cosTable = new short[constants[0]];
        tanTable = new int[constants[0]];
        for (int i = constants[174]; !greaterThan(i, constants[173]); ++i) {
            // The cosine of i is the sine of 90 - i, so cosTable[90] takes sinTable[0], which is
            // 0.
            Trig.cosTable[i] = Trig.sinTable[constants[173] - i];
            // Only i = 90 has a zero cosine. It gets Integer.MAX_VALUE instead of a division by
            // zero, so the arctangent scan always stops by degree 90.
            if (isZero(Trig.cosTable[i])) {
                Trig.tanTable[i] = constants[175];
            }
            else {
                // Shifting the sine left 10 bits before dividing keeps the 1024 scale. For degree
                // 45 this gives (724 << 10) / 724 = 1024.
                Trig.tanTable[i] = ((Trig.sinTable[i] << constants[19]) / Trig.cosTable[i]);
            }
        }
    }

    private static boolean lessThan(final int left, final int right) {
        return left < right;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isNonPositive(final int value) {
        return value <= 0;
    }

    /**
     * Finds an integer square root by repeated averaging. Each step forms estimate / 2 + value /
     * (2 * estimate), an integer form of (e + value / e) / 2, and stops once a step moves the
     * estimate by at most 1. Zero and negative input return 0. For 100 the estimates run 50, 26,
     * 14, 10, 10, and the result is 10.
     */
    public static int sqrt(final int value) {
        if (isNonPositive(value)) {
            return constants[174];
        }
        int estimate = (value + constants[1]) / constants[3];
        do {
            final int previous = estimate;
            estimate = estimate / constants[3] + value / (estimate << constants[1]);
            if (lessOrEqual(Math.abs(previous - estimate), constants[1])) {
                return estimate;
            }
        } while (true);
    }

    private static boolean lessOrEqual(final int left, final int right) {
        return left <= right;
    }

    /**
     * After entry 0, the table length, the entries mostly alternate a degree and its scaled sine
     * value, in the order the static block reads them. The quadrant constants 0,
     * Integer.MAX_VALUE, 180, 270 and 360 close the list.
     */
    private static void initConstants() {
        constants = new int[] {
                91, 1, 18, 2, 36, 3, 54, 4, 71, 5,
                89, 6, 107, 7, 125, 8, 143, 9, 160, 10,
                178, 11, 195, 12, 213, 13, 230, 14, 248, 15,
                265, 16, 282, 17, 299, 316, 19, 333, 20, 350,
                21, 367, 22, 384, 23, 400, 24, 416, 25, 433,
                26, 449, 27, 465, 28, 481, 29, 496, 30, 512,
                31, 527, 32, 543, 33, 558, 34, 573, 35, 587,
                602, 37, 616, 38, 630, 39, 644, 40, 658, 41,
                672, 42, 685, 43, 698, 44, 711, 45, 724, 46,
                737, 47, 749, 48, 761, 49, 773, 50, 784, 51,
                796, 52, 807, 53, 818, 828, 55, 839, 56, 849,
                57, 859, 58, 868, 59, 878, 60, 887, 61, 896,
                62, 904, 63, 912, 64, 920, 65, 928, 66, 935,
                67, 943, 68, 949, 69, 956, 70, 962, 968, 72,
                974, 73, 979, 74, 984, 75, 989, 76, 994, 77,
                998, 78, 1002, 79, 1005, 80, 1008, 81, 1011, 82,
                1014, 83, 1016, 84, 1018, 85, 1020, 86, 1022, 87,
                1023, 88, 1024, 90, 0, 0x7fffffff, 180, 270, 360 };
    }

    /**
     * Reduces a long comparison to -1, 0 or 1, so the int predicates such as isNegative can test
     * long values without narrowing them.
     */
    private static int compareLong(final long left, final long right) {
        int result;
        if (left < right) {
            result = -1;
        }
        else if (left == right) {
            result = 0;
        }
        else {
            result = 1;
        }
        return result;
    }

    /**
     * Makes at most one subtraction and one addition, so only angles from -360 to 719 end up in
     * 0..359. For example, 450 becomes 90 and -30 becomes 330.
     */
    public static final int normalizeAngle(final int angle) {
        int result = angle;
        if (greaterOrEqual(angle, constants[178])) {
            result -= 360;
        }
        if (isNegative(result)) {
            result += 360;
        }
        return result;
    }

    /**
     * Returns the whole-degree angle of the vector (x, y), from 0 to 359, measured from the
     * positive x axis; x comes first in the parameters. It scans tanTable for the first degree
     * whose tangent reaches |y/x| scaled by 1024, then places that base angle in the quadrant
     * given by the signs. initTables must have run first. For example, x = -1 and y = 1 give a
     * ratio of 1024 and base 45, since tanTable[44] is 987, and the result is 135.
     */
    public static final int atan2Degrees(final int x, final int y) {
        // A vertical vector: positive y gives 90, and zero or negative y gives 270, so the origin
        // maps to 270.
        if (isZero(x)) {
            int result;
            if (isPositive(y)) {
                result = constants[173];
            }
            else {
                result = constants[177];
            }
            return result;
        }
        // y is shifted left 10 bits to match the table scale, so |y| must stay below 2^21 to keep
        // its value. Integer division truncates the ratio, and a zero y gives ratio 0 and base 0.
        int abs = Math.abs((y << constants[19]) / x);
        // First angle whose tangent reaches the ratio, 0 if none does
        int baseAngle = constants[174];
        int i = constants[174];
        while (!greaterThan(i, constants[173])) {
            if (greaterOrEqual(Trig.tanTable[i], abs)) {
                baseAngle = i;
                break;
            }
            ++i;
        }
        int angle = baseAngle;
        // y of zero or more with a negative x is the second quadrant, so the base mirrors to 180 -
        // base; (-5, 0) gives 180.
        if (isNonNegative(y)) {
            if (isNegative(x)) {
                angle = constants[176] - baseAngle;
            }
        }
        // When both are negative, the vector is in the third quadrant, so the angle is base + 180.
        if (isNegative(y) && isNegative(x)) {
            angle += 180;
        }
        int result = angle;
        // A negative y with a positive x (x is nonzero here) is the fourth quadrant, so the angle
        // is 360 - base; (1, -1) gives 315.
        if (isNegative(y)) {
            if (isNonNegative(x)) {
                result = constants[178] - angle;
            }
        }
        return result;
    }

    private static boolean isPositive(final int value) {
        return value > 0;
    }

    /**
     * Approximates Euclidean distance by running the same integer iteration as sqrt on the squared
     * distance. For (0,0) to (3,4) the square is 25, the estimates go 13, 6, 5, and 5 is returned.
     * The squared sum must fit in an int: a larger sum wraps, and a wrapped sum that is zero or
     * negative returns 0.
     */
    public static int distance(final int x1, final int y1, final int x2, final int y2) {
        final int squared = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
        if (isNonPositive(squared)) {
            return constants[174];
        }
        int estimate = (squared + constants[1]) / constants[3];
        do {
            final int previous = estimate;
            estimate = estimate / constants[3] + squared / (estimate << constants[1]);
            if (lessOrEqual(Math.abs(previous - estimate), constants[1])) {
                return estimate;
            }
        } while (true);
    }

    /**
     * Returns 0 up to bound - 1. bound must be positive, or nextInt throws
     * IllegalArgumentException.
     */
    public static int randomInt(final int bound) {
        return Trig.random.nextInt(bound);
    }

    /**
     * Zero takes the negating branch and stays 0. Integer.MIN_VALUE negates to itself and stays
     * negative, as with Math.abs.
     */
    public static int abs(final int value) {
        int result;
        if (isPositive(value)) {
            result = value;
        }
        else {
            result = -value;
        }
        return result;
    }

    private static boolean greaterOrEqual(final int left, final int right) {
        return left >= right;
    }

    /**
     * Opens a classpath resource through the String class. A name without a leading slash resolves
     * relative to the java.lang package, so names should start with a slash. Returns null when the
     * resource is missing; otherwise the caller owns the stream and must close it.
     */
    public static DataInputStream openResource(final String name) {
        DataInputStream dataInputStream = null;
        final InputStream resourceAsStream = "".getClass().getResourceAsStream(name);
        if (isNotNull(resourceAsStream)) {
            dataInputStream = new DataInputStream(resourceAsStream);
        }
        return dataInputStream;
    }
}
