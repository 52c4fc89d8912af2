// Auto nhận đồ
public class AutoLoot extends AutoMode
{
    /**
     * Filled by the static block. Index 0 (value 1) serves as true and trade step 1, index 1
     * (value 0) as trade mode, index 2 (value 12) as the offer array size, index 3 (value 2) as
     * the final trade step, and index 4 (value -1) as the moveTo arguments.
     */
    private static int[] constants;

    static {
        initConstants();
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static int compareLong(long a, long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static void initConstants() {
        constants = new int[5];
        constants[0] = 1;
        constants[1] = 0;
        constants[2] = 12;
        constants[3] = 2;
        constants[4] = -1;
    }

    public String toString()
    {
        return "Auto Nhận Đồ";
    }

    AutoLoot()
    {
        // The target is the map and zone current at construction. The mode travels only if the
        // character later leaves them.
        reset();
        targetMapId = Config.mapId;
        targetZoneId = Config.zoneId;
    }

    // Gửi yêu cầu rồi chờ phản hồi; sau 5 giây gửi lệnh tiếp theo và đợi đến khi World hết loaded
    protected void execute()
    {
        if(isNonZero(isBlocked() ? 1 : 0))
        {
            // While blocked, the block is handled only when Player.autoActive is set. Otherwise
            // the turn does nothing.
            if(isNonZero(Player.autoActive ? 1 : 0))
            {
                handleBlock(constants[0] != 0);
                return;
            }
        }
        else if(isEqual(targetMapId, Config.mapId) && isEqual(targetZoneId, Config.zoneId))
        {
            if(isNonZero(World.tradeOpen ? 1 : 0))
            {
                // Trade mode 0 is set, a fresh 12-slot offer array (all null) is offered, and the
                // step is set to 1 before waiting.
                World.getInstance().tradeMode = constants[1];
                World.tradeOffers = new Offer[constants[2]];
                Dispatcher.getInstance().offerTrade(constants[1], World.tradeOffers);
                World.getInstance().tradeStep = constants[0];
                do
                {
                    // The loop polls every 100 ms until waitCount becomes 1. It then waits 5000 ms
                    // before accepting, sets step 2, and blocks until the trade closes. If the
                    // window closes earlier, it returns without accepting.
                    if(isEqual(World.getInstance().waitCount, constants[0]))
                    {
                        long startTime = System.currentTimeMillis();
                        do
                        {
                            if(isNonNegative(compareLong(System.currentTimeMillis() - startTime, 5000L)))
                            {
                                Dispatcher.getInstance().acceptTrade();
                                World.getInstance().tradeStep = constants[3];
                                while(!isZero(World.tradeOpen ? 1 : 0))
                                    ListStore.sleep(100L);
                                return;
                            }
                            ListStore.sleep(100L);
                        } while(!isZero(World.tradeOpen ? 1 : 0));
                        return;
                    }
                    ListStore.sleep(100L);
                } while(!isZero(World.tradeOpen ? 1 : 0));
                return;
            }
        }
        else
        {
            moveTo(targetMapId, targetZoneId, constants[4], constants[4]);
        }
    }

}
