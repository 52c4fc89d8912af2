import javax.microedition.lcdui.Image;

// Ảnh có thời gian sống — khởi tạo timestamp hiện tại
public final class TimedImage {
    public Image image = null;

    public long count;

    /**
     * Timestamp tạo
     */
    public long createdAt;

    public TimedImage() {
        this.count = 0L;
        this.createdAt = System.currentTimeMillis();
    }
}
