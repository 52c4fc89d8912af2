/**
 * Runs a two-choice language picker. show lays out a centered panel and the soft buttons.
 * updateAll moves the selection with navigation keys or a pointer tap. paint draws one row per
 * Icons.languageNames entry and highlights the selected row. Confirming through onAction with
 * action 1000 stores the choice, reloads language text and returns to the main screen.
 * selectedIndex is the state these methods share.
 */
public final class LanguageScreen extends GameScreen implements ActionHandler {
   private int y;
   private int x;
   private int width;
   private int selectedIndex = constants[0];
   private int height;
   private static int[] constants;

   static {
      initConstants();
   }

   private static boolean isNotEqual(int left, int right) {
      return left != right;
   }

   private static void initConstants() {
      constants = new int[35];
      constants[0] = -" ".length();
      constants[1] = "  ".length();
      constants[2] = 0;
      constants[3] = 5;
      constants[4] = 62 ^ 56;
      constants[5] = 4;
      constants[6] = " ".length();
      constants[7] = 100;
      constants[8] = 170;
      constants[9] = 175;
      constants[10] = 128;
      constants[11] = 208;
      constants[12] = 126;
      constants[13] = 160;
      constants[14] = 250;
      constants[15] = 10;
      constants[16] = 1000;
      constants[17] = 8885;
      constants[18] = 320;
      constants[19] = 35;
      constants[20] = 88;
      constants[21] = 26;
      constants[22] = 17;
      constants[23] = 7;
      constants[24] = 22;
      constants[25] = 24;
      constants[26] = 50;
      constants[27] = 20;
      constants[28] = 28;
      constants[29] = 0x574949;
      constants[30] = 0xA8A8A8;
      constants[31] = 8;
      constants[32] = "   ".length();
      constants[33] = 45;
      constants[34] = 70;
   }

   public final void onAction(int action, Object data) {
      switch (action) {
         case 1000:
            Clock.activeDialog = null;
            int language;
            // Only index 0 picks language 0; any other value, including the -1 a touch screen
            // starts with, picks language 1.
            if (isZero(this.selectedIndex)) {
               language = constants[2];
            } else {
               language = constants[6];
            }

            Icons.languageIndex = language;
            Preferences.saveInt("indLanguage", language);
            Icons.loadLanguage();
            Preferences.flush();
            Clock.reloadScreens();
            Clock.mainScreen.show();
      }
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   public final void show() {
      World.viewHeight = Clock.screenHeight;
      // Mode 2 uses background 0; other modes keep the current Config.backgroundIndex.
      if (isEqual(Clock.mode, constants[1])) {
         Clock.setBackground(constants[2]);
      } else {
         Clock.setBackground(Config.backgroundIndex);
      }

      super.show();
      if (isNotNull(World.pending)) {
         World.pending = null;
      }

      // Pick a random background, avoiding indices 5 and 6.
      if (!isNotEqual(Config.backgroundIndex = (byte)((int)(System.currentTimeMillis() % 9L)), constants[3]) || isEqual(Config.backgroundIndex, constants[4])) {
         Config.backgroundIndex = (byte)constants[5];
      }

      World.reset(constants[6] != 0);
      World.scrollOffset = constants[7];
      this.width = constants[8];
      this.height = constants[9];
      // The default panel is 170 by 175; a screen exactly 128 wide or at most 208 tall gets the
      // smaller 126 by 160 panel.
      if (!isNotEqual(Clock.screenWidth, constants[10]) || isAtMost(Clock.screenHeight, constants[11])) {
         this.width = constants[12];
         this.height = constants[13];
      }

      // On a 240 by 320 screen the 170 by 175 panel gets x = 120 - 85 = 35 and y = 160 - 87 = 73,
      // since integer division drops the half pixel.
      this.x = Clock.screenWidth / constants[1] - this.width / constants[1];
      this.y = Clock.screenHeight / constants[1] - this.height / constants[1];
      if (isAtMost(Clock.screenHeight, constants[14])) {
         this.y -= constants[15];
      }

      String selectLabel;
      if (isNonZero(Clock.touchScreen ? 1 : 0)) {
         selectLabel = "";
      } else {
         selectLabel = Icons.selectLabel;
      }

      // The center button sends action 1000 back to this screen's onAction; the right button sends
      // 8885 to Clock.instance.
      this.centerButton = new Widget(selectLabel, this, constants[16], null);
      this.rightButton = new Widget(Icons.exitLabel, Clock.instance, constants[17], null);
      // Touch screens start with no row highlighted (-1); key-driven screens start on row 0.
      this.selectedIndex = constants[0];
      if (isZero(Clock.touchScreen ? 1 : 0)) {
         this.selectedIndex = constants[2];
      }

      // Touch screens at least 320 wide put both buttons 26 pixels above the bottom, the center
      // one 35 left of the middle and the exit one 88 right of it.
      if (isNonZero(Clock.touchScreen ? 1 : 0) && isAtLeast(Clock.screenWidth, constants[18])) {
         this.centerButton.x = Clock.screenWidth / constants[1] - constants[19];
         this.rightButton.x = Clock.screenWidth / constants[1] + constants[20];
         this.rightButton.y = this.centerButton.y = Clock.screenHeight - constants[21];
      }
   }

   public final void onUpdate() {
      // The offset grows by 1 per update and wraps back to 100 once it exceeds three screen widths
      // plus 100, so at width 240 it wraps after 820.
      if (isGreater(World.scrollOffset += constants[6], Clock.screenWidth * constants[32] + constants[7])) {
         World.scrollOffset = constants[7];
      }

      super.onUpdate();
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   public final void paint(ScaledGraphics graphics) {
      graphics.setColor(constants[2]);
      graphics.fillRectangle(constants[2], constants[2], Clock.screenWidth, Clock.screenHeight);
      Clock.drawBackground(graphics);
      GuiDrawer.drawPanel(this.x, this.y, this.width, this.height, graphics);
      graphics.setColor(GuiDrawer.borderSize);
      // The title plate is the title width plus 22 wide and 24 tall. It starts 17 left of the
      // centered title and 7 below the panel top, and is filled, then outlined with the same
      // geometry.
      graphics.fillRoundedRect(Clock.centerX - Fonts.titleFont.stringWidth(Icons.languageTitle) / constants[1] - constants[22], this.y + constants[23], Fonts.titleFont.stringWidth(Icons.languageTitle) + constants[24], constants[25], constants[4], constants[4]);
      graphics.setColor(GuiDrawer.bottomTexture);
      graphics.drawRoundedRect(Clock.centerX - Fonts.titleFont.stringWidth(Icons.languageTitle) / constants[1] - constants[22], this.y + constants[23], Fonts.titleFont.stringWidth(Icons.languageTitle) + constants[24], constants[25], constants[4], constants[4]);
      Fonts.titleFont.drawString(graphics, Icons.languageTitle, Clock.centerX, this.y + constants[22], constants[1]);
      String[] names = Icons.languageNames;
      // Rows start 50 below the panel top and are 35 apart, each box 28 tall and 20 narrower than
      // the panel; row 1 of a panel at y 73 starts at 73 + 50 + 35 = 158.
      int top = this.y + constants[26];

      for(int row = constants[2]; !isAtLeast(row, names.length); ++row) {
         graphics.setColor(GuiDrawer.borderSize);
         graphics.fillRectangle(this.x + constants[15], top + row * constants[19], this.width - constants[27], constants[28]);
         graphics.setColor(constants[29]);
         graphics.drawRectangle(this.x + constants[15], top + row * constants[19], this.width - constants[27], constants[28]);
         if (isEqual(row, this.selectedIndex)) {
            graphics.setColor(GuiDrawer.bottomTexture);
            graphics.fillRectangle(this.x + constants[15], top + row * constants[19], this.width - constants[27], constants[28]);
            graphics.setColor(constants[30]);
            graphics.drawRectangle(this.x + constants[15], top + row * constants[19], this.width - constants[27], constants[28]);
         }

         Fonts.textFont.drawString(graphics, names[row], this.x + this.width / constants[1], top + row * constants[19] + constants[31], constants[1]);
      }

      super.paint(graphics);
      GuiDrawer.drawSlotRow(graphics, this.leftButton, this.centerButton, this.rightButton);
   }

   public final void updateAll() {
      // Any navigation key toggles between the two languages.
      if (!isZero(Clock.keysPressed[constants[1]] ? 1 : 0) || !isZero(Clock.keysPressed[constants[5]] ? 1 : 0) || !isZero(Clock.keysPressed[constants[4]] ? 1 : 0) || isNonZero(Clock.keysPressed[constants[31]] ? 1 : 0)) {
         int toggled;
         if (isZero(this.selectedIndex)) {
            toggled = constants[6];
         } else {
            toggled = constants[2];
         }

         this.selectedIndex = toggled;
      }

      // The tap area starts 45 below the panel top and is 70 tall, room for two 35-pixel rows.
      if (isNonZero(Clock.pointerClicked ? 1 : 0) && isNonZero(Clock.isPointerIn(this.x + constants[15], this.y + constants[33], this.width - constants[15], constants[34]) ? 1 : 0)) {
         if (isNonZero(Clock.pointerEnabled ? 1 : 0)) {
            // The row is the tap's offset into the area divided by 35, so a tap 40 pixels in gives
            // row 1. Without pointerEnabled the current selection is confirmed unchanged.
            this.selectedIndex = (Clock.pointerY - (this.y + constants[33])) / constants[19];
         }

         this.onAction(constants[16], null);
      }

      super.updateAll();
      Clock.resetKeys();
   }

   private static boolean isAtMost(int left, int right) {
      return left <= right;
   }

   private static boolean isGreater(int left, int right) {
      return left > right;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isAtLeast(int left, int right) {
      return left >= right;
   }
}
