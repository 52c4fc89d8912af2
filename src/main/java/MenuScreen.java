/*
 * Drives the bot's menu through the world's list: open() builds the rows, show() puts them in
 * World with this as the handler, and onAction gets back the row picked by its action id. Rows 0
 * to 14 start a mode in startMode; the rows after them are the fixed entries, numbered from 1.
 * Entries that need more input store their number in pending and then either list the bag
 * (answered with ITEM), list the mob kinds (MOB) or ask for typed numbers (NUMBER), and the later
 * answer is read according to pending. Mode rows store a negative pending and fixed entries a
 * positive one, so number() can tell them apart.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextField;

/**
 * The bot's menu, a list over the world: the modes to start, stop, the settings, the bot list, the
 * next-map delay, the PK list of the focused player, the item and zone tasks, the language and
 * exit. An entry that needs a bag item lists the bag; one that needs a number asks for it.
 */
public final class MenuScreen implements ActionHandler {
    /**
     * Action ids that the list's select button and the input dialog's OK button send back to
     * onAction.
     */
    private static final int SELECT = 1;
    private static final int ITEM = 2;
    private static final int NUMBER = 3;
    private static final int MOB = 4;
    /** The modes, first in the menu. */
    private static final String[] MODES = {"Tự đánh", "Tàn sát", "Hang 9x", "Đánh Heo", "Buff HS Xa", "HSinh Xa", "Buff Xa",
        "Auto pk âm", "Auto đứng chờ pk", "Lôi win", "Auto Nhận Đồ", "Auto Giao Dịch", "Trả NV", "Dẫn trẻ",
        "Auto Nhiệm Vụ 20"};
    /** The menu is open. */
    public boolean visible;
    /**
     * The modes followed by the fixed entries; rebuilt on every open.
     */
    private String[] entries;
    /** The entry waiting for its bag item or number. */
    private int pending;
    /**
     * The bag item picked for entry 10, kept until its use count is typed.
     */
    private Offer item;

    /** The entries, in the current language of the bot (its own texts are Vietnamese). */
    public void rebuild() {
        // The label of entry 2 shows the current state of GameState.autoLoot, which is why the
        // rows are rebuilt on each open.
        String[] fixed = {"Dừng bot", "Đánh người: " + (GameState.autoLoot ? "bật" : "tắt"), "Cài đặt", "Cài đặt 2", "Danh sách Bot", "Tốc độ next map",
            "Thêm vào ds PK", "Xoá khỏi ds PK", "Xoá hết ds PK", "Dùng vật phẩm N lần", "Bán vật phẩm",
            "Mua lặp lại", "Đổi khu", "Tìm khu có boss", "Đặt lại ngôn ngữ", "Thoát"};
        // With 15 modes and 16 fixed texts the array holds 31 rows: modes at 0 to 14, fixed
        // entries at 15 to 30.
        entries = new String[MODES.length + fixed.length];
        System.arraycopy(MODES, 0, entries, 0, MODES.length);
        System.arraycopy(fixed, 0, entries, MODES.length, fixed.length);
    }

    public void open() {
        rebuild();
        show(Icons.menuLabel, entries);
    }

    /**
     * Replaces whatever list the world shows; the selection always restarts at the first row.
     */
    private void show(String title, String[] items) {
        World world = World.getInstance();
        world.listTitle = title;
        world.listItems.removeAllElements();
        for (int i = 0; i < items.length; i++) {
            world.listItems.addElement(items[i]);
        }
        World.selectedIndex = 0;
        World.inMenu = true;
        // The list is at most 200 wide, and less on screens narrower than 208.
        World.setListBounds(Math.min(200, Clock.screenWidth - 8), Clock.screenHeight - GameScreen.slotHeight - 8);
        world.leftCommand = null;
        // The center button sends SELECT; callers that need another answer replace it after show
        // returns.
        world.centerCommand = new Widget(Icons.selectLabel, this, SELECT, null);
        world.rightCommand = new Widget(Icons.backLabel, 3);
        world.showingList = true;
    }

    public void onAction(int id, Object tag) {
        World world = World.getInstance();
        if (id == ITEM) {
            // The bag item for the pending entry.
            item = (Offer) bagItems().elementAt(World.selectedIndex);
            world.closeList();
            // Entry 10 still needs a count; entry 11 starts at once with the picked template.
            if (pending == 10) {
                ask("Số lần");
            } else {
                ItemFilter.template = item.info.id;
                new Thread(new ItemSweeper()).start();
            }
            return;
        }
        if (id == MOB) {
            Massacre massacre = new Massacre();
            // mobKinds gives the same ascending order as the names listed in startMode, so the row
            // index selects the same kind.
            massacre.setTarget(((Integer) mobKinds().elementAt(World.selectedIndex)).intValue(), Config.mapId, Config.zoneId);
            world.closeList();
            start(massacre);
            return;
        }
        if (id == NUMBER) {
            number(Clock.inputDialog.field.getText());
            Clock.closeDialog();
            return;
        }
        // The fixed entries are numbered from 1, after the modes.
        int entry = World.selectedIndex - MODES.length + 1;
        world.closeList();
        if (entry < 1) {
            startMode(World.selectedIndex);
            return;
        }
        // Null unless the current target is a player, so the PK-list entries do nothing for a mob
        // or no target.
        Player focused = Player.getInstance().selected instanceof Player ? (Player) Player.getInstance().selected : null;
        switch (entry) {
            case 1:
                GameState.clearMode();
                return;
            case 2:
                GameState.autoLoot = !GameState.autoLoot;
                return;
            case 3:
                new SettingsForm().show();
                return;
            case 4:
                Display.getDisplay(AppHost.midlet).setCurrent(SettingsForm2.getInstance());
                return;
            case 5:
                BotMenuHandler.getInstance().onAction(102, null);
                return;
            case 6:
                BotMenuHandler.getInstance().onAction(93, null);
                return;
            case 7:
            case 8:
                if (focused != null) {
                    if (entry == 7) {
                        AccountStore.add(focused.name);
                    } else {
                        AccountStore.remove(focused.name);
                    }
                    // The name is shown as confirmation of the add or remove.
                    World.showMessage(focused.name);
                }
                return;
            case 9:
                AccountStore.clearAll();
                return;
            case 10:
            case 11:
                pending = entry;
                SyncVector bag = bagItems();
                String[] names = new String[bag.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = ((Offer) bag.elementAt(i)).info.name;
                }
                // The list's title is the entry's own text: entry 10 reads entries[24], its row in
                // the menu.
                show(entries[MODES.length + entry - 1], names);
                // Set after show, which had put in the SELECT button.
                world.centerCommand = new Widget(Icons.selectLabel, this, ITEM, null);
                return;
            case 12:
            case 13:
                pending = entry;
                // Entry 12 asks for three numbers and entry 13 for one; the answer comes back
                // through number().
                ask(entry == 12 ? "Hàng Cột Số lần" : "Khu");
                return;
            case 14:
                new Thread(new UnitMover()).start();
                return;
            case 15:
                BotMenuHandler.getInstance().onAction(101, null);
                return;
            case 16:
                BotMenuHandler.getInstance().onAction(100, null);
                return;
        }
    }

    /** Starts the mode of a menu row; one that needs a mob lists the mob kinds. */
    private void startMode(int index) {
        switch (index) {
            case 0:
                AutoMode self = new SelfAttack();
                self.reset();
                start(self);
                return;
            case 1:
                SyncVector kinds = mobKinds();
                String[] names = new String[kinds.size()];
                for (int i = 0; i < names.length; i++) {
                    // The kind numbers are indexes into CodeTables.entries, so each has a non-null
                    // entry with a name.
                    names[i] = CodeTables.entries[((Integer) kinds.elementAt(i)).intValue()].name;
                }
                show(MODES[1], names);
                World.getInstance().centerCommand = new Widget(Icons.selectLabel, this, MOB, null);
                return;
            case 2:
                start(new LevelBot());
                return;
            case 3:
                start(new FightTask());
                return;
            case 4:
            case 5:
            case 6:
                AutoAttack attack = new AutoAttack();
                // The two flags are cleared by one row each: row 4 passes true and true, row 5
                // false and true, row 6 true and false.
                attack.configure(Config.mapId, Config.zoneId, index != 5, index != 6);
                start(attack);
                return;
            case 7:
            case 8:
                // Stored as negative so number() does not mistake these rows for fixed entries
                // with the same numbers.
                pending = -index;
                ask(index == 7 ? "Map Khu X Y Khu-nghỉ" : "Map Khu X Y");
                return;
            case 9:
                AutoMode arena = new AutoPlayTask();
                arena.reset();
                start(arena);
                return;
            case 10:
                start(new AutoLoot());
                return;
            case 11:
                pending = -index;
                ask("Tên Vật-phẩm");
                return;
            case 12:
                start(new ThresholdRule());
                return;
            case 13:
                start(new PathTask());
                return;
            case 14:
                pending = -index;
                ask("Lớp (0-6)");
                return;
        }
    }

    /** The mob kinds the server has told of. */
    private static SyncVector mobKinds() {
        SyncVector kinds = new SyncVector();
        for (int i = 0; i < CodeTables.entries.length; i++) {
            if (CodeTables.entries[i] != null) {
                kinds.addElement(new Integer(i));
            }
        }
        return kinds;
    }

    /** Starts a mode in place of the running one. */
    public static void start(AutoMode mode) {
        // Engine.prepare runs before the new mode is set as current.
        Engine.prepare();
        GameState.currentMode = mode;
        World.showMessage(mode.toString());
    }

    /**
     * The bag's filled slots in slot order; the index in this vector is not the slot number.
     */
    private static SyncVector bagItems() {
        SyncVector items = new SyncVector();
        Offer[] bag = Player.getInstance().bagItems;
        for (int i = 0; i < bag.length; i++) {
            if (bag[i] != null) {
                items.addElement(bag[i]);
            }
        }
        return items;
    }

    private void ask(String text) {
        // The OK button sends NUMBER, which reads the dialog's field and closes the dialog.
        Clock.inputDialog.show(text, new Widget(Icons.ok, this, NUMBER, null), TextField.ANY);
    }

    /** The numbers typed for the pending entry, split by blanks; a wrong input does nothing. */
    private void number(String text) {
        // Fields are split on single blanks after trimming, so "3 5" gives two fields and a double
        // blank gives an empty field that does not parse.
        String[] f = TextUtil.split(text.trim(), " ");
        try {
            if (pending == -14) {
                start(new AutoTask(Integer.parseInt(f[0])));
            } else if (pending == -11) {
                // Needs a name and a number, for example "Sword 2".
                start(new AutoTrade(f[0], Integer.parseInt(f[1])));
            } else if (pending < 0) {
                // -7 AutoPk, -8 AutoPkState: the map, zone and spot of the fights (and the zone to rest in).
                GameState.pkMapId = Integer.parseInt(f[0]);
                GameState.pkZoneId = GameState.waitZoneId = Integer.parseInt(f[1]);
                GameState.pkX = Integer.parseInt(f[2]);
                GameState.pkY = Integer.parseInt(f[3]);
                if (pending == -7) {
                    GameState.waitZoneId = Integer.parseInt(f[4]);
                    AutoPk pk = new AutoPk();
                    pk.setup();
                    start(pk);
                } else {
                    AutoPkState wait = new AutoPkState();
                    wait.onStart();
                    start(wait);
                }
            } else if (pending == 10) {
                item.useCount = Integer.parseInt(f[0]);
                new Thread(new RepaintTask(item)).start();
            } else if (pending == 12) {
                // The three typed fields are passed in the order third, first, second.
                new Thread(new TimedNotifier(Integer.parseInt(f[2]), Integer.parseInt(f[0]), Integer.parseInt(f[1]))).start();
            } else {
                // The remaining case is entry 13, which takes one number.
                new Thread(new DelayedActionTask(Integer.parseInt(f[0]))).start();
            }
        } catch (RuntimeException e) {
            World.showMessage(text);
        }
    }
}
