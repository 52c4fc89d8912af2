/**
 * Scrolling banner notifications. addMessage queues a text, skips exact duplicates of the shown or
 * last queued message, and merges a text that shares a leading tag into one of them. update is a
 * per-frame state machine: it slides the current message in, holds it for its delay, scrolls it
 * off to the left, pauses, and then takes the next message from the queue. draw paints the banner
 * and the current text at currentX. All state is static and shared between these three entry
 * points.
 */
public final class NoticeQueue {

    private static int[] constants;

    /**
     * Pixel width of current.text; scrolling ends once currentX plus this width passes left of
     * targetX.
     */
    private static int textWidth;
    /**
     * X where the slide-in settles; addMessage changes it when the screen width matches
     * constants[15].
     */
    private static int targetX;
    /**
     * X of the text's left edge; each new message starts at the right screen edge.
     */
    private static int currentX;
    /**
     * Frame counter for the hold and pause states, reset to constants[3] on each state change.
     */
    private static int phase;

    /**
     * FIFO of pending MessageEntry items, oldest at index 0.
     */
    private static SyncVector messageQueue;
    /**
     * Banner height used by draw; in simple mode update sets it each frame and clears it when the
     * queue runs dry.
     */
    public static int bannerY;
    /**
     * Message now on screen, or null when nothing is shown.
     */
    private static MessageEntry current;
    /**
     * Current state of the update machine, compared against constants 0, 1, 3 and 9 and the value
     * stored in constants[13].
     */
    private static int state;

    static {
        initConstants();
        messageQueue = new SyncVector();
        state = constants[0];
        targetX = constants[1];
        bannerY = constants[2];
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    /**
     * text must not be null, since its equals and length are called; font and delay are stored
     * with the entry, and delay is the number of hold frames.
     */
    public static void addMessage(String text, int delay, Fonts font) {
        String copy = text;
        // Nonzero means the text was dropped or merged, zero means it is appended as a new entry.
        int addFlag;
        // Duplicates are skipped; messages sharing a prefix are merged into the shown or last queued one
        if (isNotNull(current) && isNotNull(current.text) && isNonZero(text.equals(current.text) ? 1 : 0)) {
            addFlag = constants[10];
            "".length();
            if (-(0x8e + 0x44 - 0x74 + 0x54 ^ 0x1d + 0x6d - 0x23 + 0x50) >= 0) {
                return;
            }
        } else if (isPositive(messageQueue.size()) && isNonZero(text.equals(((MessageEntry) messageQueue.lastElement()).text) ? 1 : 0)) {
            addFlag = constants[10];
            "".length();
            if (-"   ".length() > 0) {
                return;
            }
        } else if (isAtLeast(text.length(), constants[7])) {
            // Merging into the shown message is allowed only before it starts scrolling; it
            // measures the longer text and restarts a hold (a slide-in goes on) so the added
            // part is seen.
            if (isNotNull(current) && isNotNull(current.text) && isBelow(state, constants[9]) && isAtLeast(current.text.length(), constants[7])
                    && isNonZero(text.substring(constants[3], constants[7]).equals(current.text.substring(constants[3], constants[7])) ? 1 : 0)) {
                // Skips characters the two texts share from index constants[14] on, so only the
                // differing tail is appended: for example, merging "Tag: b" into "Tag: a" gives
                // "Tag: a, b".
                int index = constants[14];
                "".length();
                if (null != null) {
                    return;
                }

                while (isBelow(index, copy.length()) && isBelow(index, current.text.length()) && !isNotEqual(copy.charAt(index), current.text.charAt(index))) {
                    index++;
                }

                String suffix = copy.substring(index, copy.length());
                current.text = new StringBuffer(String.valueOf(current.text)).append(", ").append(suffix).toString();
                textWidth = current.font.stringWidth(current.text);
                if (isNonZero(state)) {
                    state = constants[1];
                    phase = constants[3];
                }
                addFlag = constants[10];
                "".length();
                if (null != null) {
                    return;
                }
            } else {
                String lastText;
                // Otherwise the text is merged into the newest queued entry when that entry is
                // long enough and its tag substring matches; the entry's text is replaced in
                // place.
                if (isPositive(messageQueue.size()) && isAtLeast((lastText = ((MessageEntry) messageQueue.lastElement()).text).length(), constants[7])) {
                    String newTag = text.substring(constants[3], constants[7]);
                    String lastTag = lastText.substring(constants[3], constants[7]);
                    if (isNonZero(newTag.equals(lastTag) ? 1 : 0)) {
                        int index = constants[14];
                        "".length();
                        if (((0xb3 ^ 0x99) & ~(0x12 ^ 0x38)) != 0) {
                            return;
                        }

                        while (isBelow(index, copy.length()) && isBelow(index, lastText.length()) && !isNotEqual(copy.charAt(index), lastText.charAt(index))) {
                            index++;
                        }

                        String suffix = copy.substring(index, copy.length());
                        ((MessageEntry) messageQueue.lastElement()).text = new StringBuffer(String.valueOf(lastText)).append(", ").append(suffix).toString();
                        "".length();
                        addFlag = constants[10];
                        "".length();
                        if (((0xd ^ 0x5f) & ~(0x69 ^ 0x3b)) > " ".length()) {
                            return;
                        }
                    } else {
                        addFlag = constants[3];
                    }
                } else {
                    addFlag = constants[3];
                }
            }
        } else {
            addFlag = constants[3];
        }

        // A new entry is added only after the queue is trimmed from the front once its size
        // exceeds constants[6], so the oldest message is lost first and the queue tops out one
        // above that cap.
        if (isZero(addFlag)) {
            // On a screen exactly constants[15] wide, the settle position is moved before the
            // entry is queued.
            if (isEqual(Clock.screenWidth, constants[15])) {
                targetX = constants[10];
            }

            if (isGreater(messageQueue.size(), constants[6])) {
                messageQueue.removeElementAt(constants[3]);
            }

            messageQueue.addElement(new MessageEntry(text, font, delay));
        }
    }

    private static boolean isNotEqual(int left, int right) {
        return left != right;
    }

    private static boolean isAtLeast(int value, int min) {
        return value >= min;
    }

    private static void initConstants() {
        constants = new int[16];
        constants[0] = 0xbd ^ 0xb8;
        constants[1] = "  ".length();
        constants[2] = "  ".length() ^ (0x57 ^ 0x5a);
        constants[3] = (0xac ^ 0x98 ^ (0xb3 ^ 0xb6)) & (0xe ^ 0x28 ^ (0x3d ^ 0x2a) ^ -" ".length());
        constants[4] = -(0x26 ^ 0x20);
        constants[5] = -(0x8a ^ 0xb7 ^ (0x33 ^ 0xa));
        constants[6] = 0x81 ^ 0x8b;
        constants[7] = 0x56 ^ 0x5f ^ " ".length();
        constants[8] = 0x57 ^ 0x43;
        constants[9] = "   ".length();
        constants[10] = " ".length();
        constants[11] = (0x37 ^ 0x25) + (0xaf ^ 0xc3) - (0x24 ^ 0x45) + (35 + 45 - -9 + 42);
        constants[12] = 0x64 ^ 0x62;
        constants[13] = 0x52 ^ 0x46 ^ (0x4e ^ 0x5e);
        constants[14] = 0x3f ^ 0x38;
        constants[15] = (0x30 ^ 0x75) + "  ".length() - -(0x47 ^ 0x72) + (0xa8 ^ 0xac);
    }

    private static boolean isBelow(int value, int limit) {
        return value < limit;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    /**
     * Nothing is drawn without a current message; the clip first covers the whole screen to paint
     * the panel or filled bar, then narrows to the banner height plus constants[0], so text below
     * the banner is cut off.
     */
    public static void draw(ScaledGraphics graphics) {
        int screenWidth = Clock.screenWidth;
        if (isNotNull(current)) {
            graphics.setClip(constants[3], constants[3], Clock.screenWidth, Clock.screenHeight);

            if (isZero(Clock.simpleMode ? 1 : 0)) {
                GuiDrawer.drawPanel(constants[4], constants[5], screenWidth + constants[6], bannerY + constants[7], graphics);
                "".length();
                if (((0x11 ^ 0xc) & ~(0x91 ^ 0x8c)) != 0) {
                    return;
                }
            } else {
                graphics.setColor(constants[3]);
                graphics.fillRectangle(constants[3], constants[3], screenWidth, bannerY);
            }

            graphics.setClip(constants[3], constants[3], screenWidth, bannerY + constants[0]);
            current.font.drawString(graphics, current.text, currentX, constants[0], constants[3]);
        }
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isGreater(int left, int right) {
        return left > right;
    }

    public static void update() {
        if (isNonZero(Clock.simpleMode ? 1 : 0)) {
            // In simple mode the banner height is forced on every frame, before the state is
            // checked.
            bannerY = constants[8];
        }

        // States: slide in, hold, scroll, pause, then take the next queued message
        if (isZero(state)) {
            // Slide-in eases: each frame currentX moves by the remaining distance divided by
            // constants[9]. Once it is within constants[9] of targetX, it snaps to targetX plus
            // constants[1] and the hold starts.
            if (isBelow((currentX += (targetX - currentX) / constants[9]) - targetX, constants[9])) {
                currentX = targetX + constants[1];
                state = constants[1];
                phase = constants[3];
                return;
            }
        } else if (isEqual(state, constants[1])) {
            // The hold lasts until phase exceeds the message's own delay.
            if (isGreater(phase += constants[10], current.delay)) {
                state = constants[9];
                phase = constants[3];
                return;
            }
        } else if (isEqual(state, constants[9])) {
            // While the text's right end is left of targetX plus screen width minus constants[11],
            // it moves constants[12] pixels per frame; otherwise it moves constants[1] pixels.
            if (isBelow(currentX + textWidth, targetX + Clock.screenWidth - constants[11])) {
                currentX -= constants[12];
                "".length();
                if (" ".length() < 0) {
                    return;
                }
            } else {
                currentX -= constants[1];
            }

            // The text is fully off the left side once its right end passes targetX, so the pause
            // starts.
            if (isBelow(currentX + textWidth, targetX)) {
                state = constants[13];
                phase = constants[3];
                return;
            }
        } else if (isEqual(state, constants[13])) {
            // The pause lasts until phase exceeds constants[6] frames; then the next message is
            // taken.
            if (isGreater(phase += constants[10], constants[6])) {
                state = constants[0];
                phase = constants[3];
                return;
            }
        } else if (isEqual(state, constants[0])) {
            if (isPositive(messageQueue.size())) {
                MessageEntry next = (MessageEntry) messageQueue.firstElement();
                messageQueue.removeElementAt(constants[3]);
                // A queued text equal to the one just shown is removed without being shown; the
                // state stays, so the next frame tries the following entry.
                if (isNotNull(current) && isNonZero(next.text.equals(current.text) ? 1 : 0)) {
                    return;
                }

                current = next;
                // Width is measured here (and again when a text is merged in), and the new message
                // enters from the right screen edge.
                textWidth = next.font.stringWidth(current.text);
                phase = constants[3];
                state = constants[3];
                currentX = Clock.screenWidth;
                return;
            }

            // With an empty queue the current message is cleared, so draw stops painting the
            // banner.
            current = null;
            if (isNonZero(Clock.simpleMode ? 1 : 0)) {
                bannerY = constants[3];
            }
        }
    }
}
