/*
 * Keeps two shared caches keyed by the decimal string of a short id: one for decoded effect images
 * and one for skill effect records. getEffect fills an image entry on demand, first from stored
 * bytes and then, at most once per ten seconds, from a bundled /eff_auto PNG. If both fail and
 * auto download is on, it asks the Dispatcher to fetch the image. loadEffect is where fetched
 * bytes arrive and become the entry's image. getItem returns a cached SkillEffect, creating an
 * empty one and requesting its data the first time an id is seen.
 */
import javax.microedition.lcdui.Image;

public final class EffectCache {
    private static int[] constants;
    /**
     * Maps String.valueOf(effId), such as "-5", to a CachedImage; nothing here ever removes an
     * entry.
     */
    public static SyncHashtable effectCache;
    public static SyncHashtable itemCache;

    private static int compareLong(long a, long b) {
        return (a < b) ? -1 : ((a == b) ? 0 : 1);
    }

    /**
     * Decodes only when data is non-empty; an empty array instead stamps the entry's time in
     * seconds, which pushes back getEffect's next fallback attempt by ten seconds. Any exception,
     * such as from null data or bytes Image.createImage rejects, is swallowed after the entry has
     * been stored.
     */
    public static void loadEffect(short effId, byte[] data)
    {
    	try {
            CachedImage img = (CachedImage)effectCache.get(String.valueOf(effId));
            if(isNull(img))
                img = new CachedImage();
            // Stored before decoding, so the entry exists even if decoding then fails.
            effectCache.put(String.valueOf(effId), img);
        	"".length();
        	if (" ".length() > "  ".length()) {
        		return;
        	}
            
            if(isPositive(data.length))
            {
                img.image = Image.createImage(data, constants[0], data.length);
                return;
            }
            img.time = (int)(System.currentTimeMillis() / 1000L);
        }catch(Exception event) { return; }
        
    return;
    }

    private static boolean isPositive(int a)
    {
        return a > 0;
    }

    static {
        initConstants();
        effectCache = new SyncHashtable();
        itemCache = new SyncHashtable();
    }
    
    /**
     * Returns the same object for an id on every call; only the first call creates it and sends a
     * data request, so that first result is still empty when returned.
     */
    public static SkillEffect getItem(short itemId)
    {
        SkillEffect item = (SkillEffect)itemCache.get(String.valueOf(itemId));
        if(isNull(item))
        {
            item = new SkillEffect();
            itemCache.put(String.valueOf(itemId), item);
        	"".length();
        	if (-(1 ^ 3) > 0) {
        		return null;
        	}
            
            Dispatcher.getInstance().requestEffectData(itemId);
        }
        
        return item;
    }

    private static boolean isNull(Object a)
    {
    	return a == null;
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = 0;
    }

    private static boolean isNonNegative(int a) {
        return a >= 0;
    }

    private static boolean isNonZero(int a)
    {
        return a != 0;
    }

    private static boolean isNotNull(Object a)
    {
    	return a != null;
    }

    /**
     * Returns null only when an exception escapes the lookup.
     */
    public static CachedImage getEffect(short effId)
    {	try {
			CachedImage img = (CachedImage)effectCache.get(String.valueOf(effId));
			// A missing entry and an entry without an image both go through the reload; the
			// stored-bytes lookup runs on every such call, and only the resource and network
			// fallbacks are throttled.
			if (!isNotNull(img) || (isNotNull(img) && isNull(img.image))) {
				if (isNull(img)) {
					img = new CachedImage();
					effectCache.put(String.valueOf(effId), img);
			    	"".length();
				}
			
				img.image = Draw.createImage(Preferences.loadBytes((new StringBuffer()).append("effect ").append(effId).toString()));
				// Retry at most every 10 seconds while the image is missing
				if (isNull(img.image) && isPositive(compareLong((System.currentTimeMillis() / 1000L) - img.time, 10L))) {
					int now = (int)(System.currentTimeMillis() / 1000L);
					img.time = now;
			        // Negative ids skip the bundled resource and go straight to the download
			        // check.
			        if(isNonNegative(effId))
			            img.image = Draw.loadImage((new StringBuffer()).append("/eff_auto/").append(effId).append(".png").toString());
			        if(isNull(img.image) && isNonZero(((Settings.getInstance().autoDownload)? 1 : 0)))
			        {
			            Dispatcher.getInstance().requestEffectImage(effId);
			            // Restamped so the request itself starts a fresh ten-second wait.
			            img.time = (int)(System.currentTimeMillis() / 1000L);
			        }
			        System.currentTimeMillis();
				}
			}

			return img;
    	}catch(Exception event) { return null; }
    }
}
