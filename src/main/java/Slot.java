public final class Slot {
   public int count;
   public int index;
   /**
    * Starts empty rather than null.
    */
   public String text = "";
   public Offer owner;
   public int depth;
}
