/**
 * Base class for a screen with up to three soft controls. handleKey records key presses in Clock's
 * key arrays, and update later consumes them. update fires each non-null control whose key is
 * pressed or which GameScreen.canMoveTo accepts, then advances Clock input and timers. draw paints
 * the frame edge and slot row over the whole screen.
 */
public abstract class InputBindings {
    public Widget rightControl;
    public Widget leftControl;
    private static int[] constants;
    public Widget centerControl;

    static {
        initConstants();
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    public void draw(ScaledGraphics graphics) {
        // Undoing the current offset puts the origin back at the screen corner, so the clip at (0,
        // 0) covers the full screen size.
        graphics.translate(-graphics.getOffsetX(), -graphics.getOffsetY());
        graphics.setClip(constants[0], constants[0], Clock.screenWidth, Clock.screenHeight);
        // The edge is drawn first, then the slot row, with controls passed as left, centre,
        // right.
        GuiDrawer.drawFrameEdge(graphics);
        GuiDrawer.drawSlotRow(graphics, leftControl, centerControl, rightControl);
    }

    private static void initConstants() {
        // Values: 0 is 0 (false and the clip origin), 1 is 8, 2 is 1 (true), 3 is 2, 4 is 13
        // (right), 5 is 12 (left), 6 is 5 (centre), 7 is -1 (no highlighted slot).
        constants = new int[8];
        constants[0] = (0x22 ^ 0x19) & ~(0xa3 ^ 0x98);
        constants[1] = 0x64 ^ 0x6c;
        constants[2] = " ".length();
        constants[3] = "  ".length();
        constants[4] = 0xf2 ^ 0x84 ^ (0xf2 ^ 0x89);
        constants[5] = 12 + 144 - 55 + 44 ^ 59 + 15 - -52 + 31;
        constants[6] = 0xb6 ^ 0xb3;
        constants[7] = -" ".length();
    }

    public void update() {
        // Centre is checked first, then left, then right, so one call can fire several controls.
        // Before each action the key's pressed flag and the pointer state are cleared, so that key
        // press is consumed.
        if (isNotNull(centerControl) && (!isZero(Clock.keysPressed[constants[6]] ? 1 : 0) || isNonZero(GameScreen.canMoveTo(centerControl) ? 1 : 0))) {
            Clock.keysPressed[constants[6]] = constants[0] != 0;
            Clock.pointerDown = constants[0] != 0;
            GameScreen.highlightedSlot = constants[7];
            Clock.pointerDragged = constants[0] != 0;
            if (isNotNull(centerControl)) {
                centerControl.dispatchAction();
            }
            // Set again after dispatchAction so highlightedSlot ends at -1 whatever the action left.
            GameScreen.highlightedSlot = constants[7];
        }
        if (isNotNull(leftControl) && (!isZero(Clock.keysPressed[constants[5]] ? 1 : 0) || isNonZero(GameScreen.canMoveTo(leftControl) ? 1 : 0))) {
            Clock.keysPressed[constants[5]] = constants[0] != 0;
            Clock.pointerDown = constants[0] != 0;
            GameScreen.highlightedSlot = constants[7];
            Clock.pointerDragged = constants[0] != 0;
            if (isNotNull(leftControl)) {
                leftControl.dispatchAction();
            }
            GameScreen.highlightedSlot = constants[7];
        }
        if (isNotNull(rightControl) && (!isZero(Clock.keysPressed[constants[4]] ? 1 : 0) || isNonZero(GameScreen.canMoveTo(rightControl) ? 1 : 0))) {
            Clock.keysPressed[constants[4]] = constants[0] != 0;
            Clock.pointerDown = constants[0] != 0;
            Clock.pointerDragged = constants[0] != 0;
            GameScreen.highlightedSlot = constants[7];
            if (isNotNull(rightControl)) {
                rightControl.dispatchAction();
            }
            GameScreen.highlightedSlot = constants[7];
        }
        // Input and timers advance only after all three controls have been handled.
        Clock.updateInput();
        Clock.updateTimers();
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    public void handleKey(int keyCode) {
        // Each pair of codes marks one key index as held and pressed: -39/-2 index 8, -38/-1 index
        // 2, -22/-7 index 13 (right control), -21/-6 index 12 (left), -5/10 index 5 (centre). Any
        // other code is ignored, and nothing here clears keysHeld.
        switch (keyCode) {
            case -39:
            case -2:
                Clock.keysHeld[constants[1]] = constants[2] != 0;
                Clock.keysPressed[constants[1]] = constants[2] != 0;
                return;

            case -38:
            case -1:
                Clock.keysHeld[constants[3]] = constants[2] != 0;
                Clock.keysPressed[constants[3]] = constants[2] != 0;
                return;

            case -22:
            case -7:
                Clock.keysHeld[constants[4]] = constants[2] != 0;
                Clock.keysPressed[constants[4]] = constants[2] != 0;
                return;

            case -21:
            case -6:
                Clock.keysHeld[constants[5]] = constants[2] != 0;
                Clock.keysPressed[constants[5]] = constants[2] != 0;
                return;

            case -5:
            case 10:
                Clock.keysHeld[constants[6]] = constants[2] != 0;
                Clock.keysPressed[constants[6]] = constants[2] != 0;
                return;
        }
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }
}
