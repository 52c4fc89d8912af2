public final class MessageQueue {
    private static SyncVector queue;
    /**
     * Each state's number is the constants entry it is compared with: 0 by isZero, 2 as
     * constants[1], 3 as constants[14], 4 as constants[12], 5 as constants[0].
     */
    private static int state; // 0 = sliding in, 2 = holding, 3 = scrolling out, 4 = pausing, 5 = waiting for the next message
    private static int slideX; // x position of the scrolling text
    private static int targetX; // left edge the text slides in to
    private static int textWidth; // cached pixel width for scroll bounds
    private static MessageEntry current; // displayed message
    private static int step; // elapsed ticks within current state
    private static int borderSize; // bar height
    private static int[] constants; // init-time integer constant pool

    static {
        // Must run before the assignments below, which read the pool.
        initConstants();
        borderSize = constants[2];
        targetX = constants[1];
        state = constants[0];
        queue = new SyncVector();
    }

    // true when no message is shown and none is queued
    public static boolean isIdle() {
        // Idle means waiting in state 5 with nothing queued, so a message that is still sliding,
        // holding, scrolling or pausing counts as busy.
        if (isEqual(state, constants[0]) && isZero(queue.size())) {
            return constants[15] != 0;
        }
        return constants[11] != 0;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isGreaterOrEqual(int left, int right) {
        return left >= right;
    }

    // returns true if text repeats the shown or last queued message, or was merged into one of them
    // because both share the same first 8 characters; the differing rest is appended after ", "
    private static boolean appendIfSame(String text) {
        // text must be non-null, since equals is called on it. An exact repeat of the shown or
        // newest queued message is dropped, and true tells enqueue not to add it.
        if (isNotNull(current) && isNotNull(current.text) && isNonZero(text.equals(current.text) ? 1 : 0)) {
            return constants[15] != 0;
        }
        if (isPositive(queue.size()) && isNonZero(text.equals(((MessageEntry) queue.lastElement()).text) ? 1 : 0)) {
            return constants[15] != 0;
        }
        // Texts shorter than constants[13] are never merged, so the substring calls below cannot
        // go past the end.
        if (isLess(text.length(), constants[13])) {
            return constants[11] != 0;
        }
        int i;
        // Merging into the shown message is only allowed while it slides in or holds (state below
        // 3), before it starts scrolling away.
        boolean isAppend = isNotNull(current) && isNotNull(current.text) && isLess(state, constants[14])
                && isGreaterOrEqual(current.text.length(), constants[13]);

        if (isAppend && isNonZero(text.substring(constants[11], constants[13]).equals(current.text.substring(constants[11], constants[13])) ? 1 : 0)) {
            // The scan starts at index 7 and skips the chars both texts share. It stops at the
            // first digit ('0' to '9' are 48 to 57), the first index where the texts differ, or
            // the end of the shorter text. Everything from there on is appended.
            for (i = constants[18]; isLess(i, text.length()) && isLess(i, current.text.length())
                    && (!isGreaterOrEqual(text.charAt(i), constants[19]) || isGreater(text.charAt(i), constants[20]))
                    && isEqual(text.charAt(i), current.text.charAt(i)); ++i) {
                ;
            }
            String append = text.substring(i, text.length());
            current.text = new StringBuffer(String.valueOf(current.text)).append(", ").append(append).toString();
            // Going back to holding with step 0 gives the merged text a full delay again.
            state = constants[1];
            step = constants[11];
            return constants[15] != 0;
        } else {
            String last;
            // Otherwise the newest queued entry is tried with the same prefix and scan rules. Its
            // state is not touched, because it has not been shown yet.
            if (isPositive(queue.size()) && isGreaterOrEqual((last = ((MessageEntry) queue.lastElement()).text).length(), constants[13])
                    && isNonZero(text.substring(constants[11], constants[13]).equals(last.substring(constants[11], constants[13])) ? 1 : 0)) {
                for (i = constants[18]; isLess(i, text.length()) && isLess(i, last.length())
                        && (!isGreaterOrEqual(text.charAt(i), constants[19]) || isGreater(text.charAt(i), constants[20]))
                        && isNotEqual(text.charAt(i), last.charAt(i)); ++i) {
                    ;
                }
                String append = text.substring(i, text.length());
                ((MessageEntry) queue.lastElement()).text = new StringBuffer(String.valueOf(last)).append(", ").append(append).toString();
                return constants[15] != 0;
            } else {
                return constants[11] != 0;
            }
        }
    }

    // steps the state machine forward by one frame: eases text slide-in, waits for delay, scrolls
    // text out, pauses, then pops the next queued message or goes idle when the queue is empty.
    public static void update() {
        if (isZero(state)) {
            // Eases in by a third of the remaining gap each frame, e.g. 240 to 161 to 108 when
            // targetX is 2. Integer division makes the step 0 once the gap is under 3, so the exit
            // test uses 3 to make sure the loop ends.
            if (isLess((slideX += (targetX - slideX) / constants[14]) - targetX, constants[14])) {
                state = constants[1];
                slideX = targetX + constants[1];
                step = constants[11];
                return;
            }
        } else if (isEqual(state, constants[1])) {
            // Holds for delay + 1 frames, since the exit test is step > delay.
            if (isGreater(step += constants[15], current.delay)) {
                state = constants[14];
                step = constants[11];
                return;
            }
        } else if (isEqual(state, constants[14])) {
            // Moves 6 px a frame once the text's right end is more than 20 px inside the right
            // edge, and 2 px while more text is still coming in from the right.
            if (isLess(slideX + textWidth, targetX + Clock.screenWidth - constants[2])) {
                slideX -= constants[16];
            } else {
                slideX -= constants[1];
            }

            // Scrolling ends only after the whole text has passed the left edge targetX.
            if (isLess(slideX + textWidth, targetX)) {
                state = constants[12];
                step = constants[11];
                return;
            }
        } else if (isEqual(state, constants[12])) {
            // Pauses 11 frames (step > 10) before the next message may start.
            if (isGreater(step += constants[15], constants[9])) {
                state = constants[0];
                step = constants[11];
                return;
            }
        } else if (isEqual(state, constants[0])) {
            if (isPositive(queue.size())) {
                MessageEntry next = (MessageEntry) queue.firstElement();
                queue.removeElementAt(constants[11]);
                // A popped entry equal to the shown text is dropped. The state stays 5, so the
                // next frame pops again.
                if (isNotNull(current) && isNonZero(next.text.equals(current.text) ? 1 : 0)) {
                    return;
                }
                current = next;
                state = constants[11];
                // Width is measured once per message. Text appended later by appendIfSame does not
                // update it.
                textWidth = next.font.stringWidth(current.text);
                step = constants[11];
                slideX = Clock.screenWidth;
                return;
            }
            // Clearing current with an empty queue is what makes draw show nothing.
            current = null;
        }
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    // adds a timed message to the queue, skipping duplicates via appendIfSame
    public static void enqueue(String text, int delay, Fonts font) {
        if (isZero(appendIfSame(text) ? 1 : 0)) {
            // On a 128 px wide viewport the slide-in target becomes 1.
            if (isEqual(Clock.screenWidth, constants[17])) {
                targetX = constants[15];
            }

            // Drops the oldest entry when more than 10 are waiting, so the queue never holds more
            // than 11 after the add.
            if (isGreater(queue.size(), constants[9])) {
                queue.removeElementAt(constants[11]);
            }

            queue.addElement(new MessageEntry(text, font, delay));
        }
    }

    // draws the current message in a bar near the bottom of the screen, unless the active
    // dialog has a centre control
    public static void draw(ScaledGraphics graphics) {
        // targetX may be overwritten below, so the slide-in target follows the layout of the last
        // draw.
        int x = MessageQueue.targetX; // base panel left edge
        int y = Clock.screenHeight - constants[3]; // base panel top edge
        int size = Clock.screenWidth; // panel width
        if (isNonZero(Clock.pointerEnabled ? 1 : 0)) {
            // Pointer layout: a 480 px viewport gives x 130, width 220 and targetX 132. Below 450
            // px the bar starts at 80 and its width is viewportX - 170.
            if (isGreaterOrEqual(Clock.screenWidth, constants[4])) {
                x = constants[5];
                size = Clock.screenWidth - constants[6];
            } else {
                x = constants[7];
                size = Clock.screenWidth - constants[8] - constants[9];
            }

            y = Clock.screenHeight - constants[10];
            MessageQueue.targetX = x + constants[1];
        }

        if (isNotNull(current) && (!isNotNull(Clock.activeDialog) || isNull(Clock.activeDialog.centerControl))) {
            // Resets the clip to the full screen so the panel is not cut by a clip left from
            // earlier drawing.
            graphics.setClip(constants[11], constants[11], Clock.screenWidth, Clock.screenHeight);
            if (isNonZero(Clock.pointerEnabled ? 1 : 0)) {
                GuiDrawer.drawPanel(x, y - constants[12], size + constants[9], borderSize + constants[13], graphics);
            } else {
                graphics.setColor(constants[11]);
                graphics.fillRectangle(x - constants[1], y, size + constants[1], borderSize);
            }

            // Clips to the bar so text sliding in from the right or scrolling off the left stays
            // inside it.
            graphics.setClip(x, y, size, borderSize);
            current.font.drawString(graphics, current.text, slideX, y + constants[14], constants[11]);
        }
    }

    private static boolean isEqual(int value, int expected) {
        return value == expected;
    }

    private static boolean isGreater(int value, int threshold) {
        return value > threshold;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isNotEqual(int first, int second) {
        return first != second;
    }

    // adds a message with the default font and delay, capping size at max and skipping duplicates
    public static void enqueue(String text) {
        if (isZero(appendIfSame(text) ? 1 : 0)) {
            if (isEqual(Clock.screenWidth, constants[17])) {
                targetX = constants[15];
            }

            if (isGreater(queue.size(), constants[9])) {
                queue.removeElementAt(constants[11]);
            }

            queue.addElement(new MessageEntry(text));
        }
    }

    private static void initConstants() {
        constants = new int[21];
        constants[0] = 5;
        constants[1] = 2;
        constants[2] = 20;
        constants[3] = 23;
        constants[4] = 450;
        constants[5] = 130;
        constants[6] = 260;
        constants[7] = 80;
        constants[8] = 160;
        constants[9] = 10;
        constants[10] = 60;
        constants[11] = 0;
        constants[12] = 4;
        constants[13] = (0x75 ^ 0x61 ^ (0xdc ^ 0x80)) & ~(0x2 ^ 0x27) & ((0xda ^ 0xa8) ^ -1);
        constants[14] = 3;
        constants[15] = 1;
        constants[16] = 6;
        constants[17] = 128;
        constants[18] = 7;
        constants[19] = 48;
        constants[20] = 57;
    }
}
