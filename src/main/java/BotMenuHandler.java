/*
 * Routes menu command ids to actions: opening the bot list and deleting from it, exiting the app,
 * resetting the language, and setting the next-map delay. One shared instance is created in the
 * static initializer after the constants table is filled. Every widget built by createCommand, and
 * the input dialog's button from case 93, sends its id back to onAction on that instance. The bot
 * list shows the parallel GameState.botNames and botValues vectors as text lines. Case 103 parses
 * a name back out of the selected line and removes it from both vectors before the lists are
 * saved.
 */
import javax.microedition.midlet.MIDlet;

public final class BotMenuHandler
implements ActionHandler {
    /**
     * Table of ids, list bounds, indices and flag values read throughout; initConstants fills it
     * in the static block before instance is created.
     */
    private static int[] constants;
    /**
     * Shared handler behind every widget made by createCommand, and returned by getInstance.
     */
    private static BotMenuHandler instance;

    /**
     * Entries read "index. name: value", a format case 103 parses back; a name with no value at
     * its index in botValues is not listed.
     */
    static SyncVector buildBotList() {
        SyncVector list = new SyncVector();
        // The walk starts from the stored start index rather than a literal, so lines are numbered
        // from that value.
        int index = BotMenuHandler.constants[0];
        "".length();
        if (null != null) {
            return null;
        }
        while (!BotMenuHandler.isAtLeast(index, GameState.botNames.size()) && !BotMenuHandler.isAtLeast(index, GameState.botValues.size())) {
            String name = (String)GameState.botNames.elementAt(index);
            // Each value is unboxed as an Integer, so an element of any other type in botValues
            // throws ClassCastException here.
            int intValue = (Integer)GameState.botValues.elementAt(index);
            list.addElement(new StringBuffer(String.valueOf(index)).append(". ").append(name).append(": ").append(intValue).toString());
            ++index;
        }
        return list;
    }

    private static void initConstants() {
        BotMenuHandler.constants = new int[7];
        BotMenuHandler.constants[0] = (0x5F ^ 0x79) & ~(0x98 ^ 0xBE);
        BotMenuHandler.constants[1] = 189 + 38 - 62 + 67 ^ 61 + 37 - 74 + 158;
        BotMenuHandler.constants[2] = " ".length();
        BotMenuHandler.constants[3] = (0xf5 ^ 0xb9) + (0x5b ^ 0x70) - -(0x7a ^ 0x51) + (0x73 ^ 0x7e);
        BotMenuHandler.constants[4] = 140 + 91 - 217 + 186;
        BotMenuHandler.constants[5] = "   ".length();
        BotMenuHandler.constants[6] = 0x39 ^ 0x7c ^ (0x3d ^ 0x1f);
    }

    /**
     * Gives the sign of left minus right by comparison rather than subtraction, so long overflow
     * cannot flip it; for example (5, 0) gives 1, which isPositive then accepts.
     */
    private static int compareLongs(long left, long right) {
        return left < right ? -1 : (left == right ? 0 : 1);
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * The widget's action goes to the shared instance with actionId as the command, so pressing it
     * lands in onAction; the last constructor argument is always null here.
     */
    public static Widget createCommand(String text, int actionId) {
        return new Widget(text, BotMenuHandler.instance, actionId, null);
    }

    public static BotMenuHandler getInstance() {
        return BotMenuHandler.instance;
    }

    /**
     * Reuses the shared dialog panel with the given widget as its only button, in the centre
     * slot.
     */
    public static void openScreen(String text, Widget button) {
        Clock.dialogPanel.setup(text, null, button, null);
        Clock.activeDialog = Clock.dialogPanel;
    }

    /**
     * Cases are keyed by command id; an id with no case returns without doing anything.
     */
    public final void onAction(int commandId, Object data) {
        switch (commandId) {
            case 999: {
                // After closing the dialog, control falls through into the default case and
                // returns.
                Clock.closeDialog();
            }
            default: {
                return;
            }
            case 102: {
                // Opens the bot list view: the pointer is reset, the world is switched into list
                // mode with the selection reset, back and delete softkeys are installed, and the
                // items come from buildBotList.
                Pointer.reset();
                World.inMenu = BotMenuHandler.constants[2] != 0;
                World.getInstance().showingList = BotMenuHandler.constants[2] != 0;
                World.selectedIndex = BotMenuHandler.constants[0];
                World.setListBounds(BotMenuHandler.constants[3], BotMenuHandler.constants[4]);
                World.getInstance().rightCommand = new Widget(Icons.backLabel, BotMenuHandler.constants[5]);
                // The delete softkey is built with createCommand, so its press comes back into
                // this switch.
                World.getInstance().leftCommand = BotMenuHandler.createCommand("Xoá", BotMenuHandler.constants[6]);
                World.getInstance().centerCommand = null;
                World.getInstance().listTitle = "Danh sách Bot";
                World.getInstance().listItems = BotMenuHandler.buildBotList();
                return;
            }
            case 101: {
                // The active dialog is dropped first; a nonzero stored language index is reset in
                // memory and in preferences, the language is reloaded and preferences are flushed,
                // and screens are rebuilt so they pick up the texts.
                Clock.activeDialog = null;
                if (BotMenuHandler.isNonZero(Preferences.getInt("indLanguage"))) {
                    Icons.languageIndex = BotMenuHandler.constants[0];
                    Preferences.saveInt("indLanguage", BotMenuHandler.constants[0]);
                    Icons.loadLanguage();
                    Preferences.flush();
                }
                Clock.reloadScreens();
                Clock.menuScreen.rebuild();
                return;
            }
            case 100: {
                // Order matters: the dialog is closed, settings are saved and the clock is shut
                // down before the host exit hook and notifyDestroyed end the MIDlet; data goes
                // through String.valueOf, so null is passed as "null".
                Clock.closeDialog();
                Settings.getInstance().save();
                Clock.instance.shutdown();
                AppHost.onExit(String.valueOf(data));
                ((MIDlet)AppHost.midlet).notifyDestroyed();
                return;
            }
            case 103: {
                // The name is the text between the first ". " and the first ':' of the selected
                // line, e.g. "2. Alpha: 7" yields "Alpha"; a name that itself contains ':' would
                // be cut at that point.
                String entry = (String)World.getInstance().listItems.elementAt(World.selectedIndex);
                String name = entry.substring(entry.indexOf(". ") + ". ".length(), entry.indexOf(":"));
                // The value is removed first, at the index ListStore gives for the trimmed name,
                // while the name is still in botNames; the name is then removed by equality.
                GameState.botValues.removeElementAt(ListStore.indexOfName(name.trim()));
                GameState.botNames.removeElement(name.trim());
                "".length();
                World.getInstance().closeList();
                ListStore.saveLists();
                World.showMessage(new StringBuffer("Xoá nhân vật: ").append(name).append(" khỏi ds").toString());
                return;
            }
            case 94: {
                // The delay starts at its current value, so non-numeric input leaves it unchanged;
                // only a parsed value above zero is stored and saved under nmSleep, so "0" or "-5"
                // parse but are ignored.
                long sleepTime = GameState.nextMapDelay;
                try {
                    sleepTime = Long.parseLong(Clock.inputDialog.field.getText());
                    "".length();
                    if (null != null) {
                        return;
                    }
                }
                catch (NumberFormatException ex) {
                    // keep the previous delay when the input is not a number
                }
                if (BotMenuHandler.isPositive(BotMenuHandler.compareLongs(sleepTime, 0L))) {
                    GameState.nextMapDelay = sleepTime;
                    Preferences.saveString("nmSleep", String.valueOf(GameState.nextMapDelay));
                }
                Clock.closeDialog();
                return;
            }
            case 93: {
                // Prompts for the next-map delay with a set button wired back to this handler, and
                // prefills the field with the current delay.
                Clock.inputDialog.show("Tốc độ next map (millisecond)", new Widget("Đặt", this, BotMenuHandler.constants[1], null), BotMenuHandler.constants[2]);
                Clock.inputDialog.field.setText(String.valueOf(GameState.nextMapDelay));
            }
        }
    }

    private static boolean isAtLeast(int value, int min) {
        return value >= min;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    static {
        // The constants table must be filled before anything reads it, including onAction reached
        // through instance, so it is built first.
        BotMenuHandler.initConstants();
        instance = new BotMenuHandler();
    }
}
