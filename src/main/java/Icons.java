/**
 * The text table: the strings the screens show, in the two languages of LanguageScreen (0
 * Vietnamese, 1 English).
 */
public final class Icons {
    /** The version of this text table, sent in the handshake. */
    public static final byte version = 1;
    /**
     * Index into TEXTS and languageNames, 0 or 1; after changing it, loadLanguage must run to
     * refresh the fields.
     */
    public static int languageIndex;
    /**
     * Each language name is written in that language, in the same order as the TEXTS rows.
     */
    public static final String[] languageNames = {"Tiếng Việt", "English"};
    public static String languageTitle;
    public static String ok;
    public static String backLabel;
    public static String selectLabel;
    public static String exitLabel;
    public static String busyText;
    /**
     * Filled from entry 6, the close text.
     */
    public static String defaultIcon;
    public static String editLabel;
    public static String nameLabel;
    public static String playLabel;
    public static String waitText;
    public static String defaultHint;
    public static String tooFewItems;
    public static String permanent;
    public static String months;
    public static String weeks;
    public static String days;
    public static String hours;
    public static String minutes;
    public static String loginTitle;
    public static String loginLabel;
    public static String accountLabel;
    public static String passwordLabel;
    public static String noServer;
    public static String connectFailed;
    public static String connectionLost;
    public static String actLabel;
    public static String menuLabel;
    public static String chatLabel;
    public static String sendLabel;
    public static String tabLabel;
    public static String smsSent;
    public static String smsFailed;
    /** The chat tabs: [0] the title, then the lines each starts with. */
    public static String[] firstMenuText;
    public static String[] secondMenuText;
    public static String[] thirdMenuText;
    public static String[] fourthMenuText;
    /** The first line of a private tab. */
    public static String extraLine;
    /** Name and level, the labels of a character. */
    public static String[] fieldNames;
    public static String[] roleNames;
    /** The looks of each role; every row as long as the first. */
    public static String[][] subroleNames;
    /** The rows of character creation: name, role, look. */
    public static String[] rowLabels;
    /** [0] the unit of an amount, [1] to [5] kinds of reward; [1] to [3] also the ranks of a mob. */
    public static String[] labels;

    /**
     * One row per language, indexed identically; loadLanguage reads entries 0 to 65, so every row
     * must hold 66 entries in the same order.
     */
    private static final String[][] TEXTS = {
        {"Ngôn ngữ", "OK", "Trở về", "Chọn", "Thoát", "Xin chờ...", "Đóng", "Nhập", "Tên", "Chơi", "Đang vào game...",
            "Chạm vào màn hình để đi", "Không đủ vật phẩm", "Vĩnh viễn", "tháng", "tuần", "ngày", "giờ", "phút",
            "Đăng nhập", "Vào", "Tài khoản", "Mật khẩu", "Chưa đặt máy chủ", "Không kết nối được", "Mất kết nối", "Đánh", "Menu", "Chat", "Gửi", "Kênh", "Đã gửi tin nhắn", "Không gửi được tin nhắn", "Thế giới", "Kênh chat chung", "Bang", "Kênh của bang", "Hệ thống", "Tin của trò chơi", "Chạm Kênh để đổi kênh", "Gõ phím để viết", "Nhóm", "Kênh của nhóm", "Tin riêng, chỉ hai người thấy",
            "Nhân vật", "Cấp", "Kiếm khách", "Pháp sư", "Tóc ngắn", "Tóc dài", "Tóc buộc", "Mũ", "Tóc xanh", "Tóc đỏ", "Tóc bạc", "Khăn",
            "Tên", "Phái", "Kiểu", " xu", " Tinh anh", " Thủ lĩnh", " Boss", " vật phẩm", " kinh nghiệm", " điểm"},
        {"Language", "OK", "Back", "Select", "Exit", "Please wait...", "Close", "Edit", "Name", "Play", "Entering the game...",
            "Touch the screen to walk", "Not enough items", "Permanent", "months", "weeks", "days", "hours", "minutes",
            "Log in", "Enter", "Account", "Password", "No server is set", "Cannot connect", "Connection lost", "Act", "Menu", "Chat", "Send", "Tab", "Message sent", "Message not sent", "World", "Everyone's channel", "Clan", "Your clan's channel", "System", "News of the game", "Tab changes the channel", "Type with the keys", "Party", "Your party's channel", "Private: only the two of you see this",
            "Character", "Level", "Swordsman", "Mage", "Short hair", "Long hair", "Tied hair", "Hat", "Blue hair", "Red hair", "Grey hair", "Scarf",
            "Name", "Class", "Look", " coins", " Elite", " Chief", " Boss", " items", " experience", " points"}};

    static {
        // Runs once when the class loads, with languageIndex 0, so every field is set before first
        // use.
        loadLanguage();
    }

    public static void loadLanguage() {
        // An index outside 0 to 1 throws ArrayIndexOutOfBoundsException before any field changes.
        String[] t = TEXTS[languageIndex];
        languageTitle = t[0];
        ok = t[1];
        backLabel = t[2];
        selectLabel = t[3];
        exitLabel = t[4];
        busyText = t[5];
        defaultIcon = t[6];
        editLabel = t[7];
        nameLabel = t[8];
        playLabel = t[9];
        waitText = t[10];
        defaultHint = t[11];
        tooFewItems = t[12];
        permanent = t[13];
        months = t[14];
        weeks = t[15];
        days = t[16];
        hours = t[17];
        minutes = t[18];
        loginTitle = t[19];
        loginLabel = t[20];
        accountLabel = t[21];
        passwordLabel = t[22];
        noServer = t[23];
        connectFailed = t[24];
        connectionLost = t[25];
        actLabel = t[26];
        menuLabel = t[27];
        chatLabel = t[28];
        sendLabel = t[29];
        tabLabel = t[30];
        smsSent = t[31];
        smsFailed = t[32];
        // Each call builds new arrays, so arrays taken before a language change keep the old
        // texts.
        firstMenuText = new String[] {t[33], t[34]};
        secondMenuText = new String[] {t[35], t[36]};
        // The system tab takes four entries: its title and then three lines.
        thirdMenuText = new String[] {t[37], t[38], t[39], t[40]};
        fourthMenuText = new String[] {t[41], t[42]};
        extraLine = t[43];
        fieldNames = new String[] {t[44], t[45]};
        roleNames = new String[] {t[46], t[47]};
        // Two roles with four looks each: entries 48 to 51 belong to role 0 and 52 to 55 to role
        // 1.
        subroleNames = new String[][] {{t[48], t[49], t[50], t[51]}, {t[52], t[53], t[54], t[55]}};
        rowLabels = new String[] {t[56], t[57], t[58]};
        // Seven entries, 59 to 65; each begins with a space so it can follow a number directly.
        labels = new String[] {t[59], t[60], t[61], t[62], t[63], t[64], t[65]};
    }
}
