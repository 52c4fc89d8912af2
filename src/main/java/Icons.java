/**
 * The text table: the strings the screens show, in the two languages of LanguageScreen (0
 * Vietnamese, 1 English).
 */
public final class Icons {
    public static int languageIndex;
    public static final String[] languageNames = {"Tiếng Việt", "English"};
    public static String languageTitle;
    public static String ok;
    public static String backLabel;
    public static String selectLabel;
    public static String exitLabel;
    public static String busyText;
    public static String defaultIcon;
    public static String editLabel;

    private static final String[][] TEXTS = {
        {"Ngôn ngữ", "OK", "Trở về", "Chọn", "Thoát", "Xin chờ...", "Đóng", "Nhập"},
        {"Language", "OK", "Back", "Select", "Exit", "Please wait...", "Close", "Edit"}};

    static {
        loadLanguage();
    }

    public static void loadLanguage() {
        String[] t = TEXTS[languageIndex];
        languageTitle = t[0];
        ok = t[1];
        backLabel = t[2];
        selectLabel = t[3];
        exitLabel = t[4];
        busyText = t[5];
        defaultIcon = t[6];
        editLabel = t[7];
    }
}
