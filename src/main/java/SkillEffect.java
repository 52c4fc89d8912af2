/*
 * Loads one skill effect's frame rectangles, per-step sprite placements and play sequence from a
 * packed byte resource, or shares them from an already loaded cached instance, then steps and
 * draws it. The constructor calls loadEffectData, which either copies references from
 * EffectCache.itemCache or reads "/effdata/<id>" and hands the bytes to parseData. On each tick
 * advanceFrame moves frameCounter through frameOrder to choose frameIndex, and playMode decides
 * whether the end of the sequence wraps, raises looped or pauses for durationMs. paintTop and
 * paintBottom then draw the current layer's two location lists, cutting regions from the image
 * that EffectCache.getEffect returns.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

public final class SkillEffect {

    /**
     * Key for both the resource path and the EffectCache lookups.
     */
    public short effectId;
    /**
     * One EffectLayer per animation step, indexed by frameIndex; parseData splits each layer's
     * locations into top and bottom lists by their flags byte.
     */
    public SyncVector layers = new SyncVector();
    /**
     * Read as a clock time in play mode 2; the constructor maps -1 to mode 3 and 0 to mode 1.
     */
    public long lifetime;
    /**
     * Length of each pause in milliseconds; zero or less means setPaused never pauses.
     */
    public int durationMs;
    /**
     * Set when a sequence completes in modes 0 and 1, or on the last step after lifetime has
     * passed in mode 2; nothing here clears it.
     */
    public boolean looped;
    private byte playMode;
    /**
     * Index into layers, always taken from frameOrder at frameCounter.
     */
    private byte frameIndex;
    private byte frameCounter;
    /**
     * Clock time after which a paused effect is unpaused by advanceFrame.
     */
    private long resumeTime;

    /**
     * Source rectangles in the effect image, selected by each Location's z.
     */
    public FrameRect[] frames;
    public int frameWidth;
    /**
     * Largest Trig.abs(loc.y) seen across all locations during parsing.
     */
    public int frameHeight;
    /**
     * Layer indices in play order; its length sets where each mode wraps.
     */
    public byte[] frameOrder;
    public byte[] frameLengths;
    /**
     * Four slots, of which parseData fills 0, 1 and 3.
     */
    public byte[][] pixelRows;
    private boolean paused;
    /**
     * Gates painting; set by parseData or copied from a loaded cached instance.
     */
    private boolean loaded;
    /**
     * Value table used in place of literals: index 1 holds 0, index 2 holds 1, index 0 sizes the
     * four-slot arrays, and index 4 is the 7 subtracted in parseData.
     */
    private static int[] constants;

    static {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[6];
        constants[0] = 4;
        constants[1] = 0;
        constants[2] = 1;
        constants[3] = 3;
        constants[4] = 7;
        constants[5] = 2;
    }

    /**
     * These helpers each wrap a single operator; compareLongs and compareLongsAlt return -1, 0 or
     * 1.
     */
    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean intsEqual(int n, int n2) {
        return n == n2;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static int compareLongs(long l, long l2) {
        return l < l2 ? -1 : (l == l2 ? 0 : 1);
    }

    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isGreater(int n, int n2) {
        return n > n2;
    }

    /**
     * Draws the current layer's top locations (flags zero) at their offsets from the camera
     * position.
     */
    public final void paintTop(ScaledGraphics g, int cameraX, int cameraY) {
        try {
            // ensureLoaded reports false on the call that triggers a load attempt, so nothing is
            // drawn on that tick even if the load succeeds.
            if (isZero(ensureLoaded() ? 1 : 0)) return;
            if (isNonZero(this.paused ? 1 : 0)) return;
            // Guards against an empty layers list or a frameOrder entry beyond the parsed layers.
            if (!isLess(this.frameIndex, this.layers.size())) return;

            EffectLayer layer = (EffectLayer) this.layers.elementAt(this.frameIndex);
            SyncVector locations = layer.top;

            for (int i = constants[1]; !isAtLeast(i, locations.size()); ++i) {
                Location loc = (Location) locations.elementAt(i);
                FrameRect draw = this.frames[loc.z];
                // The image is fetched again for each location; if it is missing, only that
                // location is skipped and the loop goes on.
                CachedImage cachedImage = EffectCache.getEffect(this.effectId);
                if (isNotNull(cachedImage) && isNotNull(cachedImage.image)) {
                    int x = loc.x;
                    int w = draw.width;
                    int h = draw.height;
                    int sx = draw.srcX;
                    int sy = draw.srcY;
                    // The source region is clamped to the image: with an image 64 wide, srcX 50
                    // and width 20, w becomes 14; an srcX beyond the width restarts at 0.
                    if (isGreater(sx, cachedImage.image.getWidth())) sx = constants[1];
                    if (isGreater(sy, cachedImage.image.getHeight())) sy = constants[1];
                    if (isGreater(sx + w, cachedImage.image.getWidth()))
                        w = cachedImage.image.getWidth() - sx;
                    if (isGreater(sy + h, cachedImage.image.getHeight()))
                        h = cachedImage.image.getHeight() - sy;
                    Image img = cachedImage.image;
                    // Transform 2 is passed for locations whose direction is 1; all others use 0.
                    final int angle = (intsEqual(loc.direction, constants[2]) ? constants[5] : constants[1]);
                    g.drawRegion(img, sx, sy, w, h, angle, cameraX + x, cameraY + loc.y, constants[1]);
                }
            }
        } catch (Exception e) {
            // Errors are logged with the effect id and not rethrown, so one bad effect does not
            // stop the caller's paint loop.
            e.printStackTrace();
            System.err.println("Err DataSkillEff  paintBottomEff:" + this.effectId);
        }
    }

    /**
     * Shares data from a loaded cached instance when itemCache has one; otherwise reads and parses
     * the resource, falling back to EffectCache.getItem when the resource cannot be opened or
     * reading fails.
     */
    private void loadEffectData() {
        try {
            SkillEffect cached = (SkillEffect) EffectCache.itemCache
                    .get(String.valueOf(this.effectId));
            if (isNull(cached)) {
                DataInputStream dis = Trig.openResource("/effdata/" + this.effectId);
                if (isNotNull(dis)) {
                    // Reads every byte the stream reports as available into one buffer for
                    // parseData.
                    byte[] buffer = new byte[(short) dis.available()];
                    dis.read(buffer, constants[1], buffer.length);
                    dis.close();
                    this.parseData(buffer);
                    return;
                }
                EffectCache.getItem(this.effectId);
            } else {
                System.currentTimeMillis();
                if (isNotNull(cached) && isNonZero(cached.loaded ? 1 : 0)) {
                    // These assign references, so this instance and the cached one use the same
                    // layers and arrays.
                    this.layers = cached.layers;
                    this.frames = cached.frames;
                    this.frameWidth = cached.frameWidth;
                    this.frameHeight = cached.frameHeight;
                    this.frameOrder = cached.frameOrder;
                    this.frameLengths = cached.frameLengths;
                    this.pixelRows = cached.pixelRows;
                    this.loaded = cached.loaded;
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            EffectCache.getItem(this.effectId);
        }
    }

    /**
     * Advances one step of the play sequence or, while paused, checks whether resumeTime has
     * passed.
     */
    public final void advanceFrame() {
        // With no layers there is nothing to index, so the tick does nothing.
        if (isPositive(this.layers.size())) {
            try {
                if (isZero(this.paused ? 1 : 0)) {
                    switch (this.playMode) {
                        // Mode 3 (lifetime -1) plays once per pause: with four entries, moving
                        // past index 3 resets frameCounter to 0 and calls setPaused(true).
                        case 3: {
                            this.frameCounter += (byte) constants[2];
                            if (isAtLeast(this.frameCounter, this.frameOrder.length)) {
                                this.frameCounter = (byte) constants[1];
                                this.setPaused(constants[2] != 0);
                            }
                            this.frameIndex = this.frameOrder[this.frameCounter];
                            break;
                        }
                        // Mode 0 is left only by the default constructor; it wraps to the start
                        // and sets looped.
                        case 0: {
                            this.frameCounter += (byte) constants[2];
                            if (isAtLeast(this.frameCounter, this.frameOrder.length)) {
                                this.looped = constants[2] != 0;
                                this.frameCounter = (byte) constants[1];
                            }
                            this.frameIndex = this.frameOrder[this.frameCounter];
                            break;
                        }
                        // Mode 2 sets looped on the last entry once lifetime is in the past (with
                        // four entries, when frameCounter reaches 3), then pauses on wrap like
                        // mode 3.
                        case 2: {
                            this.frameCounter += (byte) constants[2];
                            if (intsEqual(this.frameCounter, (byte) (this.frameOrder.length - constants[2])) &&
                                    isNegative(compareLongsAlt(this.lifetime - System.currentTimeMillis(), 0L)))
                                this.looped = constants[2] != 0;
                            if (isAtLeast(this.frameCounter, this.frameOrder.length)) {
                                this.frameCounter = (byte) constants[1];
                                this.setPaused(constants[2] != 0);
                            }
                            this.frameIndex = this.frameOrder[this.frameCounter];
                            break;
                        }
                        // Mode 1 (lifetime 0) keeps cycling and sets looped on each wrap.
                        case 1: {
                            this.frameCounter += (byte) constants[2];
                            if (isAtLeast(this.frameCounter, this.frameOrder.length)) {
                                this.frameCounter = (byte) constants[1];
                                this.looped = constants[2] != 0;
                            }
                            this.frameIndex = this.frameOrder[this.frameCounter];
                            break;
                        }
                    }
                } else if (isNegative(compareLongsAlt(this.resumeTime - System.currentTimeMillis(), 0L))) {
                    this.setPaused(constants[1] != 0);
                }
            } catch (Exception ignored) {
            }
        }
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static int compareLongsAlt(long l, long l2) {
        return l < l2 ? -1 : (l == l2 ? 0 : 1);
    }

    /**
     * Parses a packed effect record: a byte count of 5-byte frame records, a short count of layers
     * with their locations, the play order, three length-prefixed byte rows and three trailing
     * length bytes. Any exception ends parsing silently, keeping whatever fields were already set.
     */
    public final void parseData(byte[] buffer) {
        if (isNotNull(buffer)) {
            DataInputStream dis = null;
            try {
                // Clears previous data first so that a second parse does not append layers to the
                // old ones.
                this.layers.removeAllElements();
                this.frames = null;
                dis = new DataInputStream(new ByteArrayInputStream(buffer));
                // The count is a signed byte, so a negative value throws when sizing the array and
                // ends the parse with loaded unchanged.
                final int frameCount = dis.readByte();
                this.frames = new FrameRect[frameCount];
                int maxY = constants[1];
                for (int i = constants[1]; !isAtLeast(i, frameCount); ++i) {
                    // the leading byte of each frame record is not used
                    dis.readUnsignedByte();
                    // The four unsigned bytes go to FrameRect in the order read.
                    this.frames[i] = new FrameRect(
                            dis.readUnsignedByte(), dis.readUnsignedByte(),
                            dis.readUnsignedByte(), dis.readUnsignedByte());
                }
                int layerIdx = constants[1];
                // Each location record is two shorts and three bytes: the constructor takes the
                // first three values, then direction and flags follow.
                final int layerCount = dis.readShort();
                while (!isAtLeast(layerIdx, layerCount)) {
                    int locationCount = dis.readByte();
                    SyncVector top = new SyncVector();
                    SyncVector bottom = new SyncVector();
                    int locIdx = constants[1];
                    for (; !isAtLeast(locIdx, locationCount); ++locIdx) {
                        Location loc = new Location(dis.readShort(), dis.readShort(), dis.readByte());
                        loc.direction = dis.readByte();
                        loc.flags = dis.readByte();
                        // A flags value of 0 puts the location in the top list drawn by paintTop;
                        // any other value goes to the bottom list drawn by paintBottom.
                        if (isZero(loc.flags)) {
                            top.addElement(loc);
                        } else {
                            bottom.addElement(loc);
                        }
                        if (isLess(maxY, Trig.abs(loc.y))) {
                            maxY = Trig.abs(loc.y);
                        }
                    }
                    this.layers.addElement(new EffectLayer(top, bottom));
                    ++layerIdx;
                }
                // frameWidth comes from frame 0, so a record with no frames throws here.
                this.frameWidth = this.frames[constants[1]].width;
                this.frameHeight = (short) maxY;
                // The entry count is an unsigned byte, and each entry is stored as a short
                // narrowed to a byte.
                this.frameOrder = new byte[(short) dis.readUnsignedByte()];
                for (int idx = constants[1]; !isAtLeast(idx, this.frameOrder.length); ++idx) {
                    this.frameOrder[idx] = (byte) dis.readShort();
                }
                // One byte is skipped; maxY is then reused as the length of each byte row.
                dis.readByte();
                maxY = dis.readByte();
                this.pixelRows[constants[1]] = new byte[(short) maxY];
                for (int j = constants[1]; !isAtLeast(j, maxY); ++j) {
                    this.pixelRows[constants[1]][j] = dis.readByte();
                }
                maxY = dis.readByte();
                this.pixelRows[constants[2]] = new byte[(short) maxY];
                for (int j = constants[1]; !isAtLeast(j, maxY); ++j) {
                    this.pixelRows[constants[2]][j] = dis.readByte();
                }
                maxY = dis.readByte();
                this.pixelRows[constants[3]] = new byte[(short) maxY];
                for (int j = constants[1]; !isAtLeast(j, maxY); ++j) {
                    this.pixelRows[constants[3]][j] = dis.readByte();
                }
                // loaded is set before the trailing length bytes, so a stream that ends there
                // still leaves the effect drawable.
                this.loaded = constants[2] != 0;
                try {
                    // Each slot gets its row's length minus 7, so a 10-byte row gives 3; these
                    // stay only if the three bytes below cannot be read.
                    this.frameLengths[constants[1]] = (byte) (this.pixelRows[constants[1]].length - constants[4]);
                    this.frameLengths[constants[2]] = (byte) (this.pixelRows[constants[2]].length - constants[4]);
                    this.frameLengths[constants[5]] = (byte) (this.pixelRows[constants[3]].length - constants[4]);
                    this.frameLengths[constants[3]] = (byte) (this.pixelRows[constants[3]].length - constants[4]);
                } catch (Exception ignored) {
                }
                this.frameLengths[constants[1]] = dis.readByte();
                this.frameLengths[constants[2]] = dis.readByte();
                this.frameLengths[constants[5]] = dis.readByte();
                // Slot 3 copies slot 2 rather than reading a fourth byte.
                this.frameLengths[constants[3]] = this.frameLengths[constants[5]];
            } catch (Exception ignored) {
            } finally {
                // Closes the stream in every case; a close failure is swallowed.
                try {
                    dis.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    /**
     * Pauses only when durationMs is positive and schedules resumeTime durationMs ahead, so 500
     * pauses for half a second; otherwise the effect stays unpaused and the paused modes just keep
     * cycling.
     */
    private void setPaused(boolean paused) {
        if (isPositive(this.durationMs)) {
            this.paused = paused;
            if (isNonZero(this.paused ? 1 : 0))
                this.resumeTime = System.currentTimeMillis() + this.durationMs;
        } else {
            this.paused = constants[1] != 0;
        }
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * Returns true only when data is already loaded; otherwise it starts a load attempt and
     * returns false for this call.
     */
    private boolean ensureLoaded() {
        if (isNonZero(this.loaded ? 1 : 0)) return constants[2] != 0;
        this.loadEffectData();
        return constants[1] != 0;
    }

    /**
     * Builds an empty effect with id 0 and mode 0, and sizes the four-slot arrays without loading
     * any data.
     */
    public SkillEffect() {
        new SyncVector();
        new SyncVector();
        new SyncVector();
        this.effectId = (short) constants[1];
        this.playMode = (byte) constants[1];
        this.frameLengths = new byte[constants[0]];
        this.pixelRows = new byte[constants[0]][];
    }

    /**
     * Same drawing steps as paintTop, applied to the current layer's bottom list (nonzero flags).
     */
    public final void paintBottom(ScaledGraphics g, int cameraX, int cameraY) {
        try {
            if (isZero(this.ensureLoaded() ? 1 : 0)) return;
            if (isNonZero(this.paused ? 1 : 0)) return;
            if (!isLess(this.frameIndex, this.layers.size())) return;

            EffectLayer layer = (EffectLayer) this.layers.elementAt(this.frameIndex);
            SyncVector locations = layer.bottom;

            for (int i = constants[1]; !isAtLeast(i, locations.size()); ++i) {
                Location loc = (Location) locations.elementAt(i);
                FrameRect draw = this.frames[loc.z];
                CachedImage cachedImage = EffectCache.getEffect(this.effectId);
                if (isNotNull(cachedImage) && isNotNull(cachedImage.image)) {
                    short x = loc.x;
                    int w = draw.width;
                    int h = draw.height;
                    int sx = draw.srcX;
                    int sy = draw.srcY;
                    if (isGreater(sx, cachedImage.image.getWidth())) sx = constants[1];
                    if (isGreater(sy, cachedImage.image.getHeight())) sy = constants[1];
                    if (isGreater(sx + w, cachedImage.image.getWidth()))
                        w = cachedImage.image.getWidth() - sx;
                    if (isGreater(sy + h, cachedImage.image.getHeight()))
                        h = cachedImage.image.getHeight() - sy;
                    Image img = cachedImage.image;
                    final int angle = (intsEqual(loc.direction, constants[2]) ? constants[5] : constants[1]);
                    g.drawRegion(img, sx, sy, w, h, angle, cameraX + x, cameraY + loc.y, constants[1]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println("Err DataSkillEff  paintBottomEff:" + this.effectId);
        }
    }

    public SkillEffect(short effectId, long lifetime, int durationMs) {
        new SyncVector();
        new SyncVector();
        new SyncVector();
        this.effectId = (short) constants[1];
        this.playMode = (byte) constants[1];
        this.frameLengths = new byte[constants[0]];
        this.pixelRows = new byte[constants[0]][];
        this.effectId = effectId;
        this.lifetime = lifetime;
        this.durationMs = durationMs;
        // Data is loaded before the mode is chosen, so a cached or resource-backed effect can be
        // drawn from its first paint.
        this.loadEffectData();
        // Mode choice by lifetime: -1 gives 3, 0 gives 1, and any other value, such as an absolute
        // end time, gives 2.
        if (isZero(compareLongs(lifetime, -1L)))
            this.playMode = (byte) constants[3];
        else if (isZero(compareLongs(lifetime, 0L)))
            this.playMode = (byte) constants[2];
        else
            this.playMode = (byte) constants[5];
    }
}
