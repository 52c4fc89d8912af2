/**
 * Builds and draws a branching line effect. spawn keeps the points near a head node, and build
 * turns them into one list per point of jagged, linked nodes with short side branches. update
 * rebuilds that structure on alternate frames, and paint draws each node-to-parent link. path is
 * the caller's own list, which spawn, build and update all change. With active and ready both set,
 * the head hops along the path over time and paint reveals a growing number of links. Once splits
 * exceeds 3 the effect leaves pendingEffects, and a null head sends it to finishedEffects.
 */
public final class LightningBolt extends AbstractEffectManager {

    /**
     * Counts the rebuilds done by update; once past 3, the effect is removed from pendingEffects.
     */
    private int splits;
    /**
     * Taken from build's lightning flag; together with ready it turns on head hopping, the
     * progressive reveal and the right-hand highlight line.
     */
    private boolean active;
    /**
     * The constructor sets this to true and nothing in this class changes it.
     */
    private boolean ready;
    /**
     * The caller's point list, not a copy: build may reorder it and update removes its first point
     * as the head advances.
     */
    private SyncVector path;
    private Node head;
    /**
     * One node list per path point; each node's parent is an index into its own list, and -1 means
     * no link.
     */
    private SyncVector[] segments;
    /**
     * Two colors: the entry at constants[1] is the base line and entry 1 is the highlight, which
     * spawn overrides.
     */
    private int[] styles;
    /**
     * Time of the last head hop, in hundredths of a second (currentTimeMillis / 10).
     */
    private long lastTime;
    private int frame;
    private int step;
    private int maxSteps;

    private static int[] constants;

    /**
     * Rebuilds segments from points around origin; if points is empty, every field is left
     * untouched. With lightning false, points are sorted by x and visited in random order, and
     * each segment starts at origin; with lightning true, segment k runs from point k-1 (origin
     * for k = 0) to point k. The points' state and parent fields serve as scratch marks and are
     * reset to -1 at the end.
     */
    private void build(SyncVector points, Node origin, boolean lightning) {
        if (isNonZero(points.size())) {
            active = lightning;

            // sort by x for no lightning
            if (isZero(lightning ? 1 : 0)) {
                SyncVector pointList = points;
                // Exchange sort: after pass i the smallest remaining x sits at i, and current
                // follows each swap so later comparisons use the new occupant.
                for (int i = 0, count = pointList.size(); isLess(i, count - constants[3]); ++i) {
                    Node current = (Node) pointList.elementAt(i);
                    for (int j = i + constants[3]; isLess(j, count); ++j) {
                        Node other = (Node) pointList.elementAt(j);
                        if (isGreater(current.x, other.x)) {
                            pointList.setElementAt(current, j);
                            pointList.setElementAt(other, i);
                            current = other;
                        }
                    }
                }
            }
            path = points;
            head = origin;

            segments = new SyncVector[path.size()];
            for (int i = constants[1]; isLess(i, segments.length); ++i) {
                segments[i] = new SyncVector();
            }
            // -1 marks origin as a root, and paint skips any node whose parent is negative.
            origin.parent = (byte)constants[8];
            segments[constants[1]].addElement(origin);
            // -1 means no previous target, so the first lightning segment starts at origin.
            int targetIndex = constants[8];
            for (int i = constants[1]; isLess(i, path.size()); ++i) {
                int startX = origin.x;
                int startY = origin.y;
                if (isNonZero(lightning ? 1 : 0) && isNotEqual(targetIndex, constants[8])) {
                    Node previous = (Node) path.elementAt(targetIndex);
                    startX = previous.x;
                    startY = previous.y;
                }
                if (isZero(lightning ? 1 : 0)) {
                    // pick a random point that has not been reached yet
                    int remaining = constants[1];
                    for (int i2 = constants[1]; isLess(i2, path.size()); ++i2) {
                        if (isEqual(((Node) path.elementAt(i2)).state, constants[8])) {
                            ++remaining;
                        }
                    }
                    if (isNonZero(remaining)) {
                        int pick = Trig.randomInt(remaining);
                        int seen = constants[1];
                        int picked = constants[8];
                        for (int i3 = constants[1]; isLess(i3, path.size()); ++i3) {
                            final Node candidate = (Node) path.elementAt(i3);
                            if (isEqual(candidate.state, constants[8])) {
                                if (isEqual(pick, seen)) {
                                    picked = i3;
                                    candidate.state = (short)constants[1];
                                    break;
                                }
                                ++seen;
                            }
                        }
                        targetIndex = picked;
                    }
                    else {
                        targetIndex = constants[8];
                    }
                }
                else {
                    // Lightning mode visits the points in order 0, 1, 2, and each visited point
                    // becomes the start of the next segment.
                    ++targetIndex;
                }
                // walk in jagged steps from the start towards the target point
                int nextParent = segments[targetIndex].size() - constants[3];
                final Node target = (Node) path.elementAt(targetIndex);
                final int angleToTarget = Trig.atan2Degrees(target.x - startX, -(target.y - startY));
                int stepLength = Trig.randomInt(constants[9]) + constants[10];
                int stepIndex = constants[1];
                int dx;
                int dy;
                do {
                    int angle = constants[1];
                    // The first step has stepIndex 0, so dx and dy are 0 and that node sits on the
                    // start point; later steps scatter around the bearing to the target by a
                    // random offset.
                    if (isNonZero(stepIndex)) {
                        angle = angleToTarget - constants[11] + Trig.randomInt(constants[10]);
                    }
                    int normalized = Trig.normalizeAngle(angle);
                    // Distance grows linearly with stepIndex, and the product is shifted right by
                    // constants[10] bits; dy is negated just as the y difference was for the
                    // bearing.
                    dx = stepLength * stepIndex * Trig.cos(normalized) >> constants[10];
                    dy = -(stepLength * stepIndex * Trig.sin(normalized)) >> constants[10];
                    final Node stepPoint = new Node(startX + dx, startY + dy, nextParent++);
                    segments[targetIndex].addElement(stepPoint);
                    ++stepIndex;
                } while (isLess(Trig.distance(startX, startY, startX + dx, startY + dy), Trig.distance(startX, startY, target.x, target.y) - constants[12]));
            }
            for (int i = constants[1]; isLess(i, segments.length); ++i) {
                // size is read before the end node is added, so branches grow only from the walk's
                // nodes, starting at index 1.
                int size = segments[i].size();
                final Node pathPoint = (Node) path.elementAt(i);
                // The path point and its appended end node both link to the walk's last node and
                // get state -1, which paint draws with highlight lines.
                pathPoint.parent = (byte)(segments[i].size() - constants[3]);
                pathPoint.state = (short)constants[8];
                final Node endPoint = new Node(pathPoint.x, pathPoint.y, pathPoint.parent);
                endPoint.state = (short)constants[8];
                segments[i].addElement(endPoint);
                // add short random branches to the points of the segment
                for (int j = constants[3]; isLess(j, size); ++j) {
                    final Node base = (Node) segments[i].elementAt(j);
                    // Each walk node receives Trig.randomInt(2) branches; parent j ties a branch
                    // to its base node, and its state is set to constants[1] rather than -1.
                    for (int branches = Trig.randomInt(constants[0]), k = constants[1]; isLess(k, branches); ++k) {
                        final int branchAngle = constants[13] + Trig.randomInt(constants[13]);
                        final int branchLength = constants[11] + Trig.randomInt(constants[10]);
                        final int branchX = branchLength * Trig.cos(Trig.normalizeAngle(branchAngle)) >> constants[10];
                        final int branchY = -(branchLength * Trig.sin(Trig.normalizeAngle(branchAngle))) >> constants[10];
                        final Node branch = new Node(base.x + branchX, base.y + branchY, j);
                        branch.state = (short)constants[1];
                        segments[i].addElement(branch);
                    }
                }
            }
        }
    }

    /**
     * Starts with an empty path and no segments, ready true, a two-entry style table and maxSteps
     * at constants[5].
     */
    public LightningBolt() {
        int[] styles = new int[constants[0]];
        styles[constants[1]] = constants[2];
        styles[constants[3]] = constants[4];
        this.styles = styles;
        this.path = new SyncVector();
        this.lastTime = 0L;
        this.active = constants[1] != 0;
        this.ready = constants[3] != 0;
        this.splits = constants[1];
        this.frame = constants[1];
        this.step = constants[1];
        this.maxSteps = constants[5];
    }

    /**
     * Removes from list, in place, each non-null point whose x or y distance from head reaches
     * constants[6] or constants[7]. It then builds in lightning mode and queues the bolt on
     * pendingEffects. The i-- re-examines the index after a removal shifts the next element into
     * it.
     */
    public static void spawn(final SyncVector list, final Node head, final int style) {
        final LightningBolt lightningBolt = new LightningBolt();
        lightningBolt.styles[constants[3]] = style;
        for (int i = constants[1]; isLess(i, list.size()); ++i) {
            final Node point = (Node) list.elementAt(i);
            if (isNotNull(point) && (!isLess(Trig.abs(point.x - head.x), constants[6]) || !isLess(Trig.abs(point.y - head.y), constants[7]))) {
                list.removeElementAt(i--);
            }
        }
        lightningBolt.build(list, head, constants[3] != 0);
        AbstractEffectManager.pendingEffects.addElement(lightningBolt);
    }

    /**
     * Any exception raised while resetting, hopping or rebuilding is printed and swallowed, so the
     * caller's frame carries on.
     */
    public final void update() {
        if (!isNull(head)) {
            try {
                // A frame count mod 2 equal to 1 means the rebuild runs on alternate frames only.
                if (isEqual(Clock.frameCount % constants[0], constants[3])) {
                    // Marks are reset so that build's random pick treats every point as unreached
                    // again.
                    head.parent = (byte) constants[8];
                    head.state = (short) constants[8];
                    for (int i = constants[1]; isLess(i, path.size()); ++i) {
                        final Node point = (Node) path.elementAt(i);
                        point.state = (short) constants[8];
                        point.parent = (byte) constants[8];
                    }
                    if (isNonZero(active ? 1 : 0) && isNonZero(ready ? 1 : 0) && isGreater(path.size(), constants[3])) {
                        // Time is in hundredths of a second, so a hop needs more than 30 of them:
                        // lastTime 1000 with now 1031 hops, but now 1030 does not.
                        if (isPositive(compareLong(System.currentTimeMillis() / 10L - lastTime, 30L))) {
                            lastTime = System.currentTimeMillis() / 10L;
                            // The first path point becomes the new head and leaves the path,
                            // shrinking it by one; the size > 1 check always leaves at least one
                            // point.
                            head = (Node) path.elementAt(constants[1]);
                            path.removeElementAt(constants[1]);
                        }
                    }
                    build(path, head, active);
                    // After more than 3 rebuilds the effect leaves pendingEffects and maxSteps
                    // returns to its starting value.
                    if (isGreater(splits, constants[14])) {
                        maxSteps = constants[5];
                        AbstractEffectManager.pendingEffects.removeElement(this);
                    }
                    ++splits;
                }
            }
            catch (final Exception ex) {
                ex.printStackTrace();
            }
        }
        else {
            // With no head there is nothing to build, so the effect is handed to finishedEffects.
            AbstractEffectManager.finishedEffects.addElement(this);
        }
    }

    public final void paint(final ScaledGraphics painter) {
        // step counts the links visited in this call; with active and ready set, drawing stops
        // when step reaches maxSteps, which then grows by constants[5], so each paint reveals more
        // of the bolt.
        step = constants[1];
        frame += constants[3];
        if (isAtLeast(frame, constants[15])) {
            frame = constants[1];
        }
        if (isNotNull(segments)) {
            for (int i = constants[1]; isLess(i, segments.length); ++i) {
                for (int j = constants[1]; isLess(j, segments[i].size()); ++j) {
                    final Node from = (Node) segments[i].elementAt(j);
                    // Root nodes with a negative parent, and nodes whose parent is out of range,
                    // draw nothing.
                    if (isNonNegative(from.parent) && isLess(from.parent, segments[i].size())) {
                        final Node to = (Node) segments[i].elementAt(from.parent);
                        if ((Clock.isOnScreen(from.x, from.y) ? 1 : 0) != 0 && (Clock.isOnScreen(to.x, to.y) ? 1 : 0) != 0) {
                            painter.setColor(styles[constants[1]]);
                            painter.drawLine(from.x, from.y, to.x, to.y);
                            // Nodes marked -1 (path and end nodes) get a second line one pixel
                            // left in the highlight color, plus a third one pixel right when
                            // active and ready.
                            if (isEqual(from.state, constants[8])) {
                                painter.setColor(styles[constants[3]]);
                                painter.drawLine(from.x - constants[3], from.y, to.x - constants[3], to.y);
                                if (isNonZero(active ? 1 : 0) && isNonZero(ready ? 1 : 0)) {
                                    painter.drawLine(from.x + constants[3], from.y, to.x + constants[3], to.y);
                                }
                            }
                        }
                        if (isNonZero(active ? 1 : 0) && isNonZero(ready ? 1 : 0)) {
                            // Links count toward step even when they are off screen.
                            step += constants[3];
                            if (isAtLeast(step, maxSteps)) {
                                maxSteps += constants[5];
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the table used throughout the class; the static block runs it before any instance
     * exists. Entries 0, 3, 8 and 14 are 2, 1, -1 and 3.
     */
    private static void initConstants() {
        constants = new int[16];
        constants[0] = "  ".length();
        constants[1] = (89 + 16 - -9 + 32 ^ 20 + 94 - 16 + 40) & (126 + 3 - 90 + 96 ^ 124 + 33 - 101 + 103 ^ -" ".length());
        constants[2] = ~0x202 & 0xfcfeff;
        constants[3] = " ".length();
        constants[4] = -"  ".length() & (~0x4002 & 0xaaf7ff);
        constants[5] = 0xb4 ^ 0xb3;
        constants[6] = 0x3a ^ 0xa ^ (0x5e ^ 0xa);
        constants[7] = 0x86 ^ 0xb4;
        constants[8] = -" ".length();
        constants[9] = 9 ^ 0x74 ^ (0xf2 ^ 0x80);
        constants[10] = 88 + 101 - 51 + 21 ^ 108 + 114 - 133 + 60;
        constants[11] = 0x4e ^ 0x4b;
        constants[12] = 0x8e ^ 0x9a;
        constants[13] = 13 + 105 - 3 + 38 + (36 + 2 - -14 + 89) - (61 + 68 - 117 + 139) + (0x42 ^ 0x67);
        constants[14] = "   ".length();
        constants[15] = 0x79 ^ 0x75;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    /**
     * Returns -1, 0 or 1 as n is less than, equal to or greater than n2.
     */
    private static int compareLong(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    static {
        initConstants();
    }
}
