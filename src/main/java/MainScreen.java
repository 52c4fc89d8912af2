/*
 * Shows the login form and turns its submit into a server connection. show() sets the screen's
 * exit and center buttons, then fills the form and prefills the account saved at the last login
 * attempt. onAction with id 2 only rebuilds the form. Any other id reads the server address, saves
 * the account and opens the connection with a MessageHandler that carries the typed account,
 * password and address.
 */
import javax.microedition.lcdui.TextField;

/**
 * The main screen: the login form, account and password, in a ChoiceScreen. Log in connects to
 * the server of the setting "server" (the MIDlet's application property, else the preference).
 */
public final class MainScreen extends GameScreen implements ActionHandler {
    private final ChoiceScreen form = new ChoiceScreen();

    public void show() {
        super.show();
        rightButton = new Widget(Icons.exitLabel, Clock.instance, 8885, null);
        // Id 2 comes back to onAction, which only reopens the form and resets its fields.
        centerButton = new Widget(Icons.loginTitle, this, 2, null);
        openForm();
    }

    private void openForm() {
        form.layoutOptions(Icons.accountLabel, Icons.passwordLabel);
        form.setup(Icons.loginTitle, new Widget(Icons.exitLabel, Clock.instance, 8885, null),
                new Widget(Icons.loginLabel, this, 1, null), TextField.ANY, TextField.PASSWORD);
        String account = Preferences.loadString("account");
        // Only the account is prefilled; the password field starts empty each time the form is
        // built.
        form.optionA.setText(account == null ? "" : account);
    }

    /** The server's address: the application property, else the stored preference, else null. */
    public static String serverAddress() {
        String address = AppHost.midlet.getAppProperty("Server-Address");
        return address != null ? address : Preferences.loadString("server");
    }

    public void onAction(int id, Object tag) {
        if (id == 2) {
            openForm();
            return;
        }
        // Any id other than 2, in practice the login button with id 1, goes on to the login.
        String address = serverAddress();
        if (address == null) {
            MessageHandler.alert(Icons.noServer);
            return;
        }
        // The account is saved only once an address is found, so a missing server keeps the
        // previously saved account.
        Preferences.saveString("account", form.optionA.getText());
        Clock.showStatus(Icons.busyText);
        Settings.getConnection().open(address, new MessageHandler(form.optionA.getText(), form.optionB.getText(), address));
    }

    public void paint(ScaledGraphics g) {
        // The background is drawn first so the buttons that super.paint draws land on top of it.
        Clock.drawBackground(g);
        super.paint(g);
    }
}
