// Nhóm menu — lưu tiêu đề và danh sách template quái
public final class MenuGroup {
    public MonsterTemplate[] menus;
    public String title;
    public int count;
}
