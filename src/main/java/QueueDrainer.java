/**
 * Forwards queued packets to a Connection from a loop that keeps running while the connection's
 * running flag is set. Every 10 ms it checks Connection.isReady. When the connection is ready, it
 * takes the element at index constants[0] and passes it to Connection.send, repeating until the
 * queue is empty. Callers add packets with enqueue or drop all pending ones with clear.
 */
public final class QueueDrainer implements Runnable {
   private SyncVector queue;
   private static int[] constants;
   private Connection sink;

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   public final void run() {
      try {
         // while the sink is running, forward queued packets whenever it is ready
         while (!isZero(this.sink.running ? 1 : 0)) {
            if (isNonZero(Connection.isReady(this.sink) ? 1 : 0)) {
               while (!isNonPositive(this.queue.size())) {
                  PacketBuffer packet = (PacketBuffer)this.queue.elementAt(constants[0]);
                  // The element is removed right after it is read, so each packet is sent once and
                  // the inner loop always shrinks the queue.
                  this.queue.removeElementAt(constants[0]);
                  Connection.send(this.sink, packet);
               }
            }

            // An interrupt during this sleep is caught outside the loop, which ends the thread
            // quietly.
            Thread.sleep(10L);
         }
      } catch (InterruptedException ex) {
      }
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static void initConstants() {
      constants = new int[1];
      constants[0] = (0x17 ^ 0xb ^ (0x59 ^ 0xa)) & (0x75 ^ 0x26 ^ (0xaf ^ 0xb3) ^ -" ".length());
   }

   private static boolean isNonPositive(int value) {
      return value <= 0;
   }
   public QueueDrainer(Connection settings) {
      this.sink = settings;
      this.queue = new SyncVector();
   }

   static {
      initConstants();
   }

   public final void clear() {
      this.queue.removeAllElements();
   }

   public final void enqueue(PacketBuffer packet) {
      this.queue.addElement(packet);
   }
}
