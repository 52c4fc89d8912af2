/**
 * Book record; VerseRef fills its title's "#" with a verse number.
 */
public final class Book {
   public int first;
   public int count;
   public String title;
}
