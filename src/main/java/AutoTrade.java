/**
 * Auto mode that walks to the named player, asks for a trade, offers up to 12 items of the
 * item template templateId, then confirms.
 */
public class AutoTrade extends AutoMode {
   /**
    * Time of the last trade request in milliseconds; starting at 0 lets the first request go out
    * at once, since the elapsed time is then far over 5000 ms.
    */
   private long lastActionTime;
   private int templateId;
   private String targetName;
   /**
    * Values read by index: 12 is the offer capacity, 0 the start index and trade mode, 1 the true
    * flag and trade step, and 50 the reach on each axis.
    */
   private static int[] intConstants;

   static {
      initConstants();
   }

   /**
    * Fills a 12-slot array with up to needed bag offers whose info.id equals itemId, in bag order,
    * and leaves the rest null; a needed of zero or less gives all nulls. Example: needed 3 with
    * five matches takes the first three and leaves slots 3 to 11 null. execute caps needed at 12,
    * so count stays within the array.
    */
   public Offer[] collectMatching(int needed, int itemId) {
      Offer[] offers = Player.getInstance().bagItems;
      Offer[] matches = new Offer[intConstants[0]];
      int count = intConstants[1];

      for (int i = intConstants[1]; !isGreaterOrEqual(i, offers.length); i++) {
         if (isNotNull(offers[i]) && isEqual(offers[i].info.id, itemId) && isPositive(needed)) {
            matches[count++] = offers[i];
            needed--;
         }
      }

      return matches;
   }

   private static boolean toBool(int value) {
      return value != 0;
   }

   private static void initConstants() {
      intConstants = new int[4];
      intConstants[0] = 12;
      intConstants[1] = 0;
      intConstants[2] = 1;
      intConstants[3] = 50;
   }

   private static boolean isLessOrEqual(int a, int b) {
      return a <= b;
   }

   private static int compareLongs(long a, long b) {
      return a < b ? -1 : (a == b ? 0 : 1);
   }

   public AutoTrade(String name, int templateId) {
      this.targetName = name;
      this.templateId = templateId;
   }

   @Override
   public String toString() {
      return "Auto Giao Dịch";
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static boolean isGreaterOrEqual(int a, int b) {
      return a >= b;
   }

   /**
    * Runs one step of the mode; once a trade window is open it holds the calling thread until that
    * window closes.
    */
   protected void execute() {
      // While blocked, no trading happens; the block handler runs only when the player's auto flag
      // is set.
      if (toBool(AutoMode.isBlocked() ? 1 : 0)) {
         if (toBool(Player.autoActive ? 1 : 0)) {
            AutoMode.handleBlock(intConstants[2] != 0);
         }
      } else if (toBool(Player.hasItem(this.templateId) ? 1 : 0)) {
         Offer[] buffer = new Offer[intConstants[0]];
         // With no player of that name, approach and request are skipped and only the open-window
         // check below runs.
         Player target = World.findPlayer(this.targetName);
         if (isNotNull(target)) {
            // Both axis gaps must be at most 50: a target 40 across and 60 up fails the y test, so
            // the player walks instead.
            if (isLessOrEqual(Math.abs(target.x - Player.getInstance().x), intConstants[3])
               && !isGreaterThan(Math.abs(target.y - Player.getInstance().y), intConstants[3])) {
               if (isNonNegative(compareLongs(System.currentTimeMillis() - this.lastActionTime, 5000L))) {
                  Dispatcher.getInstance().requestTrade(target.id);
                  this.lastActionTime = System.currentTimeMillis();
               }
            } else {
               // Returning leaves the request to a later call, made once the player is within
               // reach.
               Player.moveTo(target.x, target.y);
               return;
            }
         }

         if (toBool(World.tradeOpen ? 1 : 0)) {
            // Caps the offer at 12: 30 items gives 12, and 7 items gives 7.
            int qty = isGreaterOrEqual(Player.countItem(this.templateId), intConstants[0]) ? intConstants[0] : Player.countItem(this.templateId);
            World.getInstance().tradeMode = intConstants[1];
            Offer[] sent = this.collectMatching(qty, this.templateId);
            World.tradeOffers = sent;
            Dispatcher.getInstance().offerTrade(intConstants[1], World.tradeOffers);
            World.getInstance().tradeStep = intConstants[2];
            long startTime = System.currentTimeMillis();

            // Confirm after five seconds, then drop the traded items and wait for the trade to close
            while (true) {
               if (isNonNegative(compareLongs(System.currentTimeMillis() - startTime, 5000L))) {
                  Dispatcher.getInstance().acceptTrade();
                  World.getInstance().tradeStep = intConstants[2];
                  startTime = System.currentTimeMillis();

                  for (int i = intConstants[1]; !isGreaterOrEqual(i, intConstants[0]); i++) {
                     if (isNotNull(sent[i])) {
                        // Each sent offer's slot serves as its inventory index, so those slots are
                        // cleared locally once the trade is confirmed.
                        Player.getInstance().bagItems[sent[i].slot] = null;
                     }
                  }

                  // Polls every 200 ms until the window flag clears.
                  while (!isZero(World.tradeOpen ? 1 : 0)) {
                     ListStore.sleep(200L);
                  }
                  break;
               }

               ListStore.sleep(100L);
               // If the window closes before five seconds pass, the loop ends without confirming
               // or clearing any bag slot.
               if (isZero(World.tradeOpen ? 1 : 0)) {
                  break;
               }
            }
         }
      } else {
         // Reached when the bag holds no more items of the template.
         World.showMessage("Đã giao dịch hết vp");
      }
   }

   private static boolean isGreaterThan(int a, int b) {
      return a > b;
   }

   private static boolean isNotNull(Object o) {
      return o != null;
   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }
}
