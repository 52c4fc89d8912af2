/**
 * After a fixed 20-second wait, checks whether the opener's connection is still marked connecting
 * and, if so, interrupts the thread registered as that connection's watchdog; otherwise, or on any
 * exception, it returns quietly.
 */
public final class ConnectionWatchdog implements Runnable
{
    private ConnectionOpener opener;

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    ConnectionWatchdog(ConnectionOpener opener) {
        this.opener = opener;
    }

    public final void run() {
        try {
            Thread.sleep(20000L);
        } catch (InterruptedException e) {
            // an interrupted wait still goes on to the check below
        }

        try {
            if (!isNonZero(this.opener.connection.connecting ? 1 : 0)) {
                return;
            }

            Connection.getWatchdog(this.opener.connection).interrupt();
        } catch (Exception e) {
            return;
        }
    }
}
