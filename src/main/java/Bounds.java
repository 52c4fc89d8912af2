/**
 * Four public mutable ints that hold a start point and an end point in x and y.
 */
public final class Bounds {
   public int endX;
   public int endY;
   public int startX;
   public int startY;
}
