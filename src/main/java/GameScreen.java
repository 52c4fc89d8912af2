/**
 * The current screen and its three soft-key widgets. The static fields hold the soft-key geometry
 * and the highlighted slot, shared by all screens.
 */
public class GameScreen {
   public static int slotHeight;
   public static int slotWidth;
   public static int highlightedSlot;
   public static int fieldHeight;
   public Widget leftButton;
   public Widget centerButton;
   public Widget rightButton;
   private static int[] constants;

   static {
      // initConstants must run before initSlots, which reads the table; swapping them throws
      // NullPointerException during class loading. initSlots also reads Fonts.normal and
      // ScaledGraphics.scale, so those must be ready before GameScreen is first used.
      initConstants();
      initSlots();
   }

   public void show() {
      // Clears input left from the previous screen so a held key or pending tap does not fire on
      // this one.
      Clock.resetKeys();
      Clock.resetPointer();
      // The outgoing screen is reset before it is replaced; on the first show there is none.
      if (isNotNull(Clock.currentScreen)) {
         Clock.currentScreen.reset();
      }

      // constants[3] is -1, which is nonzero, so full-screen mode is always requested.
      Clock.currentScreen = this;
      GameCanvas.instance.setFullScreenMode(constants[3] != 0);
   }

   /**
    * Handles the three soft keys, each fired by its key flag or a pointer click on its slot. A hit
    * overwrites the key flag and pointerClicked with the same constant canMoveTo returns for no
    * hit, so one press runs one action. It also resets highlightedSlot to -1, outside the slot indices
    * 0 to 2.
    */
   public void updateAll() {
      if (!isZero(Clock.keysPressed[constants[7]]?1:0) || isNonZero(canMoveTo(Clock.currentScreen.centerButton)?1:0)) {
         Clock.keysPressed[constants[7]] = constants[8] != 0;
         highlightedSlot = constants[3];
         Clock.pointerClicked = constants[8] != 0;
         if (isNotNull(this.centerButton)) {
            this.centerButton.dispatchAction();
         }
      }

      if (!isZero(Clock.keysPressed[constants[9]]?1:0) || isNonZero(canMoveTo(Clock.currentScreen.leftButton)?1:0)) {
         Clock.keysPressed[constants[9]] = constants[8] != 0;
         highlightedSlot = constants[3];
         Clock.pointerClicked = constants[8] != 0;
         // While the chat panel is typing, this key sends the message instead of running
         // leftButton.
         if (isNonZero(ChatPanel.getInstance().typing?1:0)) {
            if (isNotNull(ChatPanel.getInstance().sendButton)) {
               ChatPanel.getInstance().sendButton.dispatchAction();
               "".length();
               if (" ".length()<0) {
                  return;
               }
            }
         } else if (isNotNull(this.leftButton)) {
            this.leftButton.dispatchAction();
         }
      }

      if (!isZero(Clock.keysPressed[constants[10]]?1:0) || isNonZero(canMoveTo(Clock.currentScreen.rightButton)?1:0)) {
         Clock.keysPressed[constants[10]] = constants[8] != 0;
         highlightedSlot = constants[3];
         Clock.pointerClicked = constants[8] != 0;
         // Likewise, the right key cancels typing instead of running rightButton.
         if (isNonZero(ChatPanel.getInstance().typing?1:0)) {
            if (isNotNull(ChatPanel.getInstance().cancelButton)) {
               ChatPanel.getInstance().cancelButton.dispatchAction();
            }
         } else if (isNotNull(this.rightButton)) {
            this.rightButton.dispatchAction();
         }
      }

   }

   public void reset() {
   }

   public void onUpdate() {
   }

   public void onEvent(int code) {
   }

   public void paint(ScaledGraphics graphics) {
      // Undoes any translation left by earlier drawing so the slot row is placed in screen
      // coordinates.
      graphics.translate(-graphics.getOffsetX(), -graphics.getOffsetY());
      graphics.setClip(constants[8], constants[8], Clock.screenWidth, Clock.screenHeight + constants[4]);
      GuiDrawer.drawFrameEdge(graphics);
      boolean inWorld = Clock.currentScreen instanceof World;
      "".length();
      // Only one slot row is drawn. A speech bubble wins over chat typing, which wins over the
      // screen's own widgets; those are hidden while a dialog or a visible overlay is up.
      if (isNotNull(SpeechBubble.current)) {
         GuiDrawer.drawSlotRow(graphics, null, SpeechBubble.current.frame, null);
         "".length();
         if ("  ".length() != "  ".length()) {
            return;
         }
      } else if (isNonZero(ChatPanel.getInstance().typing?1:0)) {
         GuiDrawer.drawSlotRow(graphics, ChatPanel.getInstance().sendButton, ChatPanel.getInstance().tabButton, ChatPanel.getInstance().cancelButton);
         "".length();
         if (-" ".length() < -" ".length()) {
            return;
         }
      } else if (isNull(Clock.activeDialog) && isZero(Clock.menuScreen.visible?1:0)) {
         GuiDrawer.drawSlotRow(graphics, this.leftButton, this.centerButton, this.rightButton);
      }
   }

   // Highlights the soft-key slot under the pointer (0 left, 1 centre, 2 right) and reports a click on the given widget
   public static boolean canMoveTo(final Widget widget) {
      boolean result = constants[8] != 0;
      if (isNull(widget)) {
         return constants[8] != 0;
      }
      // A widget with both x and y nonzero uses its own hitTest; any other widget is matched
      // against a soft-key slot at the bottom of the screen.
      if (isNonZero(widget.x) && isNonZero(widget.y)) {
         result = widget.hitTest();
      }
      else if (isNotNull(Clock.activeDialog)) {
         // Every slot is slotWidth wide and starts slotHeight plus constants[7] above the bottom
         // edge. Subtraction binds before the shift, so the centre slot's x is (screenWidth -
         // slotWidth) / 2; a width of 240 and slotWidth of 60 give 90.
         if (isNotNull(Clock.activeDialog.centerControl) && isNonZero((Clock.isPointerIn(Clock.screenWidth - GameScreen.slotWidth >> constants[4], Clock.screenHeight - GameScreen.slotHeight - constants[7], GameScreen.slotWidth, GameScreen.slotHeight + constants[11]))?1:0)) {
            // Hovering alone sets the highlight. A true result needs the pointer released and
            // clicked inside the same slot.
            GameScreen.highlightedSlot = constants[4];
            if (isSame(widget, Clock.activeDialog.centerControl) && isNonZero(Clock.pointerReleased?1:0) && isNonZero(Clock.pointerClicked?1:0)) {
               return constants[4] != 0;
            }
         }
         if (isNotNull(Clock.activeDialog.leftControl) && isNonZero((Clock.isPointerIn(constants[8], Clock.screenHeight - GameScreen.slotHeight - constants[7], GameScreen.slotWidth, GameScreen.slotHeight + constants[11]))?1:0)) {
            GameScreen.highlightedSlot = constants[8];
            if (isSame(widget, Clock.activeDialog.leftControl) && isNonZero(Clock.pointerReleased?1:0) && isNonZero(Clock.pointerClicked?1:0)) {
               return constants[4] != 0;
            }
         }
         if (isNotNull(Clock.activeDialog.rightControl) && isNonZero((Clock.isPointerIn(Clock.screenWidth - GameScreen.slotWidth, Clock.screenHeight - GameScreen.slotHeight - constants[7], GameScreen.slotWidth, GameScreen.slotHeight + constants[11]))?1:0)) {
            GameScreen.highlightedSlot = constants[12];
            // The right dialog slot also accepts the chat panel's cancel button.
            if ((!isDifferent(widget, Clock.activeDialog.rightControl) || isSame(widget, ChatPanel.getInstance().cancelButton)) && isNonZero(Clock.pointerReleased?1:0) && isNonZero(Clock.pointerClicked?1:0)) {
               return constants[4] != 0;
            }
         }
      }
      else {
         // Without a dialog, leftButton maps to the left slot, rightButton to the right slot and
         // centerButton to the centre slot. Later matches overwrite highlightedSlot.
         if (isSame(widget, Clock.currentScreen.leftButton) && isNonZero((Clock.isPointerIn(constants[8], Clock.screenHeight - GameScreen.slotHeight - constants[7], GameScreen.slotWidth, GameScreen.slotHeight + constants[11]))?1:0)) {
            GameScreen.highlightedSlot = constants[8];
            if (isNonZero(Clock.pointerReleased?1:0) && isNonZero(Clock.pointerClicked?1:0)) {
               return constants[4] != 0;
            }
         }
         if (isSame(widget, Clock.currentScreen.rightButton) && isNonZero((Clock.isPointerIn(Clock.screenWidth - GameScreen.slotWidth, Clock.screenHeight - GameScreen.slotHeight - constants[7], GameScreen.slotWidth, GameScreen.slotHeight + constants[11]))?1:0)) {
            GameScreen.highlightedSlot = constants[12];
            if (isNonZero(Clock.pointerReleased?1:0) && isNonZero(Clock.pointerClicked?1:0)) {
               return constants[4] != 0;
            }
         }
         // While a speech bubble is shown, the centre slot fires for any widget passed in.
         if ((!isDifferent(widget, Clock.currentScreen.centerButton) || isNotNull(SpeechBubble.current)) && isNonZero((Clock.isPointerIn(Clock.screenWidth - GameScreen.slotWidth >> constants[4], Clock.screenHeight - GameScreen.slotHeight - constants[7], GameScreen.slotWidth, GameScreen.slotHeight + constants[11]))?1:0)) {
            GameScreen.highlightedSlot = constants[4];
            if (isNonZero(Clock.pointerReleased?1:0) && isNonZero(Clock.pointerClicked?1:0)) {
               return constants[4] != 0;
            }
         }
         result = (constants[8] != 0);
      }
      return result;
   }

   /**
    * Slot height follows the large layout flag. Call this again after the flag changes, since
    * initSlots sets its own starting value.
    */
   public static void updateSlotHeight() {
       if (isNonZero(Clock.largeLayout ? 1 : 0)) {
           GameScreen.slotHeight = constants[5];
           return;
       } 
       GameScreen.slotHeight = constants[6];
   }

   private static void initSlots() {
      fieldHeight = Fonts.normal.getHeight() + constants[0];
      slotWidth = constants[1] * ScaledGraphics.scale;
      slotHeight = constants[2];
      highlightedSlot = constants[3];
   }

   private static void initConstants() {
      constants = new int[13];
      constants[0] = ('\u0014' ^ '1') ^ (181 ^ 152);
      constants[1] = 166 ^ 192 ^ 114 ^ 82;
      constants[2] = 123 ^ 109;
      constants[3] = -" ".length();
      constants[4] = " ".length();
      constants[5] = 85 ^ 79;
      constants[6] = 146 ^ 176 ^ 175 ^ 149;
      constants[7] = 54 + 47 - -17 + 70 ^ 91 + 139 - 133 + 88;
      constants[8] = (169 ^ 131) & ~(28 ^ 54);
      constants[9] = 154 ^ 150;
      constants[10] = 127 ^ 114;
      constants[11] = 100 ^ 16 ^ (103 ^ 25);
      constants[12] = "  ".length();
   }

   private static boolean isZero(final int n) {
      return n == 0;
   }

   private static boolean isNull(final Object o) {
      return o == null;
   }

   private static boolean isDifferent(final Object o, final Object o2) {
      return o != o2;
   }

   private static boolean isNotNull(final Object o) {
      return o != null;
   }

   private static boolean isNonZero(final int n) {
      return n != 0;
   }

   private static boolean isSame(final Object o, final Object o2) {
      return o == o2;
   }
}
