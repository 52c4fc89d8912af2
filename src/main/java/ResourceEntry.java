/**
 * A plain record pairing a numeric resource id with its path and display name.
 */
public final class ResourceEntry {

    public int resourceId;
    public String resourcePath;
    public String displayName;
}
