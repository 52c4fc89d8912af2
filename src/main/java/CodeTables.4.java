/**
 * An entity in World.entities that draws itself each frame: a body sprite chosen by kind from
 * entries, optional bobbing, a value bar when it is the player's target, and tick-driven overlay
 * sprites.
 */
public final class CodeTables extends WidgetContainer {

	public int count;
	private byte animFrame;
	private int nextFrame;
	private int timer;
	public short width;
	public int height;
    public int posX;
	public int posY;
	public int kind;
	public int index;
    public int baseY;
	public short icon;
	public int facing = constants8[4];
	public boolean active3;
	public boolean friendly;
	public boolean alive;
	public boolean active2;
	public boolean flipped;
	public boolean grounded;
	public int mode2;
	public static SpriteInfo[] entries;
	/**
	 * Current value of the bar; draw divides it by the larger of count and bitCount, so the fill
	 * never exceeds the full width.
	 */
	public int bitCount;
	/**
	 * Read by draw as a System.currentTimeMillis timestamp; elapsed time since it picks how much
	 * of the sprite is still drawn.
	 */
	private long bitsPending;
	private static int[] constants8;

    private static boolean isGreater(int left, int right) {
        if (left <= right) return "".length() >= (112 + 65 - 123 + 79 ^ 123 + 82 - 149 + 89);
        // Only a strictly greater left operand reaches this line and returns true.
        return " ".length() >= 0;
    }

    public final void draw(ScaledGraphics scaledgraphics) {
        if (isNonZero7(canMove() ? 1 : 0)) {
            int y = posY;
            if (!notEqual(kind, constants8[147]) || !notEqual(kind, constants8[148]) || !notEqual(kind, constants8[149]) || isEqual2(kind, constants8[150])) {
                // animFrame is a byte, so the cast truncates; the wrap below keeps it inside
                // Player.bobOffsets before it is used as an index.
                animFrame = (byte) (animFrame + constants8[4]);
                if (isGreater(animFrame, Player.bobOffsets.length - constants8[4])) animFrame = (byte) constants8[1];
            }
            // Guards the array index; a negative frame simply leaves y unbobbed.
            if (isNonNegative(animFrame)) y += Player.bobOffsets[animFrame];
            SpriteInfo spriteinfo = entries[kind];
            if (isZero6(alive ? 1 : 0)) {
                // Size is measured lazily from the first image and cached; a nonzero index or
                // height set elsewhere is kept as is.
                if (isZero6(index)) index = ScaledGraphics.getImageWidth(spriteinfo.images[constants8[1]]);
                if (isZero6(height)) height = ScaledGraphics.getImageHeight(spriteinfo.images[constants8[1]]);
            } else {
                // This branch overwrites index and height on every draw, so any earlier measured
                // size is discarded.
                index = constants8[41];
                height = constants8[41];
            }
            // renderAll runs before the body sprite and paintAll after it, so anything drawn by
            // paintAll lies on top.
            renderAll(scaledgraphics, posX, y);
            try {
                int transform = isPositive(facing) ? constants8[1] : constants8[5];
                if (isEqual2(kind, constants8[151])) transform = constants8[1];
                if (notEqual(kind, constants8[63]) && !isEqual2(kind, constants8[64]) || !isEqual2(mode2, constants8[4])) {
                    if (isNonZero7(alive ? 1 : 0)) {
                        if (isNotNull8(getTile().frames)) {
                            AnimationFrame animationframe = getTile().frames[nextFrame];
                            // Each part copies one Bounds region of the tile image; offsetX is
                            // added when facing right and subtracted when mirrored, so parts stay
                            // on the correct side.
                            for (int part = constants8[1]; !isAtLeast2(part, animationframe.offsetX.length); part++) {
                                SpriteInfo tile = getTile();
                                byte boundIndex = animationframe.partIndex[part];
                                Bounds boundingbox = tile.bounds[boundIndex];
                                if (isPositive(facing))
                                    scaledgraphics.drawRegion(getTile().images[constants8[1]], boundingbox.x, boundingbox.y, boundingbox.width, boundingbox.height, constants8[1], posX + animationframe.offsetX[part], y + animationframe.offsetY[part] - constants8[4], constants8[21]);
                                else
                                    scaledgraphics.drawRegion(getTile().images[constants8[1]], boundingbox.x, boundingbox.y, boundingbox.width, boundingbox.height, constants8[5], posX - animationframe.offsetX[part], y + animationframe.offsetY[part] - constants8[4], constants8[25]);
                            }
                        }
                    } else
                        scaledgraphics.drawRegion(spriteinfo.images[nextFrame], constants8[1], constants8[1], ScaledGraphics.getImageWidth(spriteinfo.images[nextFrame]), ScaledGraphics.getImageHeight(spriteinfo.images[nextFrame]), transform, posX, y, TileKinds.tileKindD);
                } else {
                    // Draw the sprite in stages depending on the time elapsed since bitsPending
                    long now = System.currentTimeMillis();
                    // Stages by elapsed milliseconds: under 400 the full image, under 800 a
                    // reduced height, under 1200 a further reduced height, and from 1200 on no
                    // body sprite at all.
                    if (isNegative(compareLong2(now - bitsPending, 400L)))
                        scaledgraphics.drawRegion(spriteinfo.images[nextFrame], constants8[1], constants8[1], ScaledGraphics.getImageWidth(spriteinfo.images[nextFrame]), ScaledGraphics.getImageHeight(spriteinfo.images[nextFrame]), transform, posX, y, TileKinds.tileKindD);
                    else if (isNegative(compareLong2(now - bitsPending, 800L)))
                        scaledgraphics.drawRegion(spriteinfo.images[nextFrame], constants8[1], constants8[1], ScaledGraphics.getImageWidth(spriteinfo.images[nextFrame]), constants8[3] * ScaledGraphics.getImageHeight(spriteinfo.images[nextFrame]) / constants8[6], transform, posX, y, TileKinds.tileKindD);
                    else if (isNegative(compareLong2(now - bitsPending, 1200L)))
                        scaledgraphics.drawRegion(spriteinfo.images[nextFrame], constants8[1], constants8[1], ScaledGraphics.getImageWidth(spriteinfo.images[nextFrame]), ScaledGraphics.getImageHeight(spriteinfo.images[nextFrame]) / constants8[3], transform, posX, y, TileKinds.tileKindD);
                    // The overlay cycles with Clock.tick independently of the elapsed-time stages
                    // above; tick values past the last test draw nothing.
                    if (isLess(Clock.tick % constants8[8], constants8[5]))
                        Draw.drawSprite(scaledgraphics, constants8[152], posX, y, constants8[1], TileKinds.tileKindD);
                    else if (isLess(Clock.tick % constants8[8], constants8[2]))
                        Draw.drawSprite(scaledgraphics, constants8[153], posX, y, constants8[1], TileKinds.tileKindD);
                    else if (isLess(Clock.tick % constants8[8], constants8[7]))
                        Draw.drawSprite(scaledgraphics, constants8[154], posX, y, constants8[1], TileKinds.tileKindD);
                }
                // An exception thrown while drawing the body is printed and skips paintAll, but
                // the bar and overlays below still draw.
                paintAll(scaledgraphics, posX, y);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            int barY = y;

            // Bar above the entity the player has targeted
            if (isNotNull8(Player.getInstance().target) && isNonZero7(Player.getInstance().target.equals(this) ? 1 : 0) && notEqual(mode2, constants8[4])) {

                // The two branches below are line-for-line copies apart from the width narrowing
                // for kinds above constants8[93]; a change to the bar must be made in both.
                if (isNonZero7(alive ? 1 : 0)) {
                    int maxValue = count;
                    if (isLess(count, bitCount)) maxValue = bitCount;
                    // The long literal keeps bitCount times 100 from overflowing int. Example:
                    // count 50, bitCount 20 gives 40; count 30, bitCount 45 raises maxValue to 45
                    // and gives 100.
                    int fill = (int) (bitCount * 100L / maxValue);
                    int barWidth = index;
                    int barHeight = constants8[2];

                    if (!notEqual(icon, constants8[4]) || !notEqual(icon, constants8[5])
                            || !notEqual(icon, constants8[3]) || isNonZero7(alive ? 1 : 0)) {
                        barHeight = constants8[7];
                        // Widens the bar by a fraction of its own width and uses a taller bar for
                        // these icons or this alive state.
                        barWidth += barWidth / constants8[5];
                    }
                    // Two extra pixels so the outline drawn with drawRect encloses the fill.
                    barWidth += 2;
                    // Converts the percentage into pixels relative to the widened barWidth.
                    fill = barWidth * fill / constants8[60];
                    // The fill never drops below this minimum, so even a zero value leaves a
                    // visible sliver.
                    if (isLess(fill, constants8[5])) fill = constants8[5];
                    // These kinds raise the bar and label above the sprite.
                    if (!notEqual(kind, constants8[109]) || isEqual2(kind, constants8[115]))
                        barY = y - constants8[21];

                    // These two kinds show a sprite in place of the bar.
                    if (notEqual(kind, constants8[94]) && notEqual(kind, constants8[121])) {
                        scaledgraphics.setColor(constants8[155]);
                        // Background, fill and outline share one left edge centred on posX; the
                        // fill rectangle is drawn over the background, then the outline over both.
                        scaledgraphics.fillRect(posX - barWidth / constants8[5] - constants8[4], barY - height - constants8[13], barWidth, barHeight);
                        scaledgraphics.setColor(getSlot());
                        scaledgraphics.fillRect(posX - barWidth / constants8[5] - constants8[4], barY - height - constants8[13], fill, barHeight);
                        scaledgraphics.setColor(constants8[1]);
                        scaledgraphics.drawRect(posX - barWidth / constants8[5] - constants8[4], barY - height - constants8[13], barWidth, barHeight);
                    } else {
                        Draw.drawSprite(scaledgraphics, constants8[156], posX, barY - height, constants8[1], constants8[34]);
                    }
                } else {
                    int maxValue = count;
                    if (isLess(count, bitCount)) maxValue = bitCount;
                    int fill = (int) (bitCount * 100L / maxValue);
                    int barWidth = index;
                    // Only in this branch are kinds above constants8[93] given a narrower bar.
                    if (isGreater(kind, constants8[93])) barWidth = index / constants8[5];
                    int barHeight = constants8[2];

                    if (!notEqual(icon, constants8[4]) || !notEqual(icon, constants8[5])
                            || !notEqual(icon, constants8[3]) || isNonZero7(alive ? 1 : 0)) {
                        barHeight = constants8[7];
                        barWidth += barWidth / constants8[5];
                    }
                    barWidth += 2;
                    fill = barWidth * fill / constants8[60];
                    if (isLess(fill, constants8[5])) fill = constants8[5];
                    if (!notEqual(kind, constants8[109]) || isEqual2(kind, constants8[115]))
                        barY = y - constants8[21];

                    if (notEqual(kind, constants8[94]) && notEqual(kind, constants8[121])) {
                        scaledgraphics.setColor(constants8[155]);
                        scaledgraphics.fillRect(posX - barWidth / constants8[5] - constants8[4], barY - height - constants8[13], barWidth, barHeight);
                        scaledgraphics.setColor(getSlot());
                        scaledgraphics.fillRect(posX - barWidth / constants8[5] - constants8[4], barY - height - constants8[13], fill, barHeight);
                        scaledgraphics.setColor(constants8[1]);
                        scaledgraphics.drawRect(posX - barWidth / constants8[5] - constants8[4], barY - height - constants8[13], barWidth, barHeight);
                    } else {
                        Draw.drawSprite(scaledgraphics, constants8[156], posX, barY - height, constants8[1], constants8[34]);
                    }
                }
                // With a bar shown, the label and the friendly marker are placed higher than in
                // the no-target branches below, so they clear the bar.
                if (isPositive(icon)) {
                    if (isEqual2(icon, constants8[4]))
                        Fonts.regular.drawText(scaledgraphics, Icons.labels[icon], posX, barY - height - constants8[27], constants8[5], Fonts.outline);
                    else if (isEqual2(icon, constants8[5]))
                        Fonts.regular.drawText(scaledgraphics, Icons.labels[icon], posX, barY - height - constants8[27], constants8[5], Fonts.outline);
                    else if (isEqual2(icon, constants8[3]))
                        Fonts.emphasis.drawText(scaledgraphics, Icons.labels[icon], posX, barY - height - constants8[27], constants8[5], Fonts.outline);
                    if (isNonZero7(friendly ? 1 : 0))
                        Draw.drawSprite(scaledgraphics, constants8[157], posX, barY - height - constants8[29], constants8[1], constants8[34]);
                } else {
                    if (isNonZero7(friendly ? 1 : 0))
                        Draw.drawSprite(scaledgraphics, constants8[157], posX, barY - height - constants8[16], constants8[1], constants8[34]);
                }
            } else if (isPositive(icon)) {

                if (isEqual2(icon, constants8[4]))
                    Fonts.regular.drawText(scaledgraphics, Icons.labels[icon], posX, y - height - constants8[21], constants8[5], Fonts.outline);
                else if (isEqual2(icon, constants8[5]))
                    Fonts.regular.drawText(scaledgraphics, Icons.labels[icon], posX, y - height - constants8[21], constants8[5], Fonts.outline);
                else if (isEqual2(icon, constants8[3]))
                    Fonts.emphasis.drawText(scaledgraphics, Icons.labels[icon], posX, y - height - constants8[21], constants8[5], Fonts.outline);
                if (isNonZero7(friendly ? 1 : 0))
                    Draw.drawSprite(scaledgraphics, constants8[157], posX, y - height - constants8[23], constants8[1], constants8[34]);
            } else {
                if (isNonZero7(friendly ? 1 : 0))
                    Draw.drawSprite(scaledgraphics, constants8[157], posX, y - height - constants8[6], constants8[1], constants8[34]);
            }

            if (isNonZero7(active2 ? 1 : 0)) {
                // Alternates between two sprites as Clock.tick advances.
                if (isZero6(Clock.tick % constants8[5]))
                    Draw.drawSprite(scaledgraphics, constants8[158], posX, y - height / constants8[5], constants8[1], constants8[3]);
                else
                    Draw.drawSprite(scaledgraphics, constants8[159], posX, y - height / constants8[5], constants8[1], constants8[3]);
            }

            if (isNonZero7(grounded ? 1 : 0))
                Draw.drawSprite(scaledgraphics, constants8[160], posX, y, constants8[1], constants8[34]);

            if (isNonZero7(active3 ? 1 : 0)) {

                // phase picks one of three sprites; phase values matching none of the tests draw
                // nothing on that tick.
                int phase = Clock.tick % constants8[7];
                if (isNonZero7(phase) && notEqual(phase, constants8[4])) {

                    if (notEqual(phase, constants8[5]) && notEqual(phase, constants8[3])) {
                        if (!notEqual(phase, constants8[2]) || isEqual2(phase, constants8[6]))
                            Draw.drawSprite(scaledgraphics, constants8[161], posX, y - height - constants8[6], constants8[1], constants8[3]);
                    } else
                        Draw.drawSprite(scaledgraphics, constants8[162], posX, y - height - constants8[6], constants8[1], constants8[3]);

                } else
                    Draw.drawSprite(scaledgraphics, constants8[163], posX, y - height - constants8[6], constants8[1], constants8[3]);
            }
            if (isNonZero7(flipped ? 1 : 0)) {

                // Each phase draws one of four sprites at one of four positions around the entity,
                // cycling left/right and top/bottom offsets derived from index and height.
                int phase = Clock.tick % constants8[17];
                if (isZero6(phase))
                    Draw.drawSprite(scaledgraphics, constants8[164], posX - index / constants8[5], y - height + height / constants8[2], constants8[1], constants8[3]);
                else if (isEqual2(phase, constants8[4]))
                    Draw.drawSprite(scaledgraphics, constants8[165], posX - index / constants8[5], y - height + height / constants8[2], constants8[1], constants8[3]);
                else if (isEqual2(phase, constants8[5]))
                    Draw.drawSprite(scaledgraphics, constants8[166], posX - index / constants8[5], y - height + height / constants8[2], constants8[1], constants8[3]);
                else if (isEqual2(phase, constants8[3]))
                    Draw.drawSprite(scaledgraphics, constants8[167], posX - index / constants8[5], y - height + height / constants8[2], constants8[1], constants8[3]);
                else if (isEqual2(phase, constants8[2]))
                    Draw.drawSprite(scaledgraphics, constants8[164], posX + index / constants8[5], y - height, constants8[1], constants8[3]);
                else if (isEqual2(phase, constants8[6]))
                    Draw.drawSprite(scaledgraphics, constants8[165], posX + index / constants8[5], y - height, constants8[1], constants8[3]);
                else if (isEqual2(phase, constants8[7]))
                    Draw.drawSprite(scaledgraphics, constants8[166], posX + index / constants8[5], y - height, constants8[1], constants8[3]);
                else if (isEqual2(phase, constants8[9]))
                    Draw.drawSprite(scaledgraphics, constants8[167], posX + index / constants8[5], y - height, constants8[1], constants8[3]);
                else if (isEqual2(phase, constants8[8]))
                    Draw.drawSprite(scaledgraphics, constants8[164], posX - index / constants8[5], y, constants8[1], constants8[3]);
                else if (isEqual2(phase, constants8[10]))
                    Draw.drawSprite(scaledgraphics, constants8[165], posX - index / constants8[5], y, constants8[1], constants8[3]);
                else if (isEqual2(phase, constants8[11]))
                    Draw.drawSprite(scaledgraphics, constants8[166], posX - index / constants8[5], y, constants8[1], constants8[3]);
                else if (isEqual2(phase, constants8[12]))
                    Draw.drawSprite(scaledgraphics, constants8[167], posX - index / constants8[5], y, constants8[1], constants8[3]);
                else if (isEqual2(phase, constants8[13]))
                    Draw.drawSprite(scaledgraphics, constants8[164], posX + index / constants8[5], y - height / constants8[2], constants8[1], constants8[3]);
                else if (isEqual2(phase, constants8[14]))
                    Draw.drawSprite(scaledgraphics, constants8[165], posX + index / constants8[5], y - height / constants8[2], constants8[1], constants8[3]);
                else if (isEqual2(phase, constants8[15]))
                    Draw.drawSprite(scaledgraphics, constants8[166], posX + index / constants8[5], y - height / constants8[2], constants8[1], constants8[3]);
                else if (isEqual2(phase, constants8[16]))
                    Draw.drawSprite(scaledgraphics, constants8[167], posX + index / constants8[5], y - height / constants8[2], constants8[1], constants8[3]);
            }
        }
    }

    /**
     * Walks World.entities from the last index downward, so a later entry wins over an earlier one
     * with the same width; null slots are skipped and null is returned when nothing matches.
     */
    public static CodeTables findAlive(int targetWidth) {
        for (int idx = World.entities.size() - constants8[4]; !isNegative(idx); idx--) {
            CodeTables entity = (CodeTables) World.entities.elementAt(idx);
            // The alive flag passes only through isZero6 here, the same test draw uses to choose
            // the measured-size branch.
            if (isNotNull8(entity) && isEqual2(entity.width, targetWidth) && isZero6(entity.alive ? 1 : 0))
                return entity;
        }
        return null;
    }

    private static int compareLong(long left, long right) {
        // Returns -1, 0 or 1 from the string lengths, the same ordering as Long.compare.
        return left < right ? -" ".length() : left == right ? "".length() : " ".length();
    }

    private static boolean notEqual(int left, int right) {
        return left != right;
    }
}
