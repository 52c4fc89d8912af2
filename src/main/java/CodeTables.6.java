/**
 * Every tile, lookup and effect value is read from the shared static constants8 table by index, so
 * its order must stay fixed.
 */
public final class CodeTables extends WidgetContainer {
   private Player context;
   public static SpriteInfo[] entries;
   private static int[] constants8;
   public int count;
   public int mode2;
   public int phase;
   public int kind;
   private static byte[][] primaryTables;
   private int animSet;
   private int timer;
   private int delay;
   private LabeledPoint bounds;

    private int pickLookup(int var1) {
    // A negative var1 leaves a negative remainder, which matches no case and falls through to the
    // default below.
    int var2 = var1 % constants8[6];
    if (isEqual2(this.kind, constants8[71])) {
          switch(var2) {
          case 0:
             return constants8[6];
          case 1:
             return constants8[7];
          case 2:
             return constants8[9];
          case 3:
             return constants8[8];
          }
       } else if (isEqual2(this.kind, constants8[55])) {
          switch(var2) {
          case 0:
             return constants8[4];
          case 1:
             return constants8[5];
          case 2:
             return constants8[3];
          case 3:
             return constants8[2];
          case 4:
             return constants8[6];
          }
       } else if (isEqual2(this.kind, constants8[56])) {
          switch(var2) {
          case 0:
             return constants8[1];
          case 1:
             return constants8[5];
          case 2:
             return constants8[3];
          case 3:
             return constants8[2];
          case 4:
             return constants8[6];
          }
       } else if (isEqual2(this.kind, constants8[57])) {
          switch(var2) {
          case 0:
             return constants8[1];
          case 1:
             return constants8[5];
          case 2:
             return constants8[3];
          case 3:
             return constants8[2];
          case 4:
             return constants8[6];
          }
       } else if (isEqual2(this.kind, constants8[68])) {
          switch(var2) {
          case 0:
             return constants8[5];
          case 1:
             return constants8[3];
          case 2:
             return constants8[2];
          case 3:
             return constants8[6];
          case 4:
             return constants8[7];
          }
       } else if (isEqual2(this.kind, constants8[58])) {
          switch(var2) {
          case 0:
             return constants8[4];
          case 1:
             return constants8[5];
          case 2:
             return constants8[3];
          case 3:
             return constants8[2];
          case 4:
             return constants8[6];
          }
       } else if (isEqual2(this.kind, constants8[89])) {
          switch(var2) {
          case 0:
             return constants8[6];
          case 1:
             return constants8[7];
          case 2:
             return constants8[9];
          case 3:
             return constants8[8];
          case 4:
             return constants8[10];
          }
       }

       // Used for any kind not listed above and for any remainder a switch has no case for, such
       // as 4 in the first switch.
       return constants8[1];
    }

   public final void attach(LabeledPoint var1) {
      this.bounds = var1;
      // delay and timer both restart from constants8[1] whenever new bounds are attached.
      this.delay = constants8[1];
      this.timer = constants8[1];
      this.mode2 = constants8[3];
      this.animSet = constants8[4];
   }

    private static boolean isNonZero7(int var0) {
        return var0 != 0;
    }

    private int getTile(int var1) {
        // The row is picked by kind minus constants8[55] before the exclusion test, so even the
        // excluded kinds need a row in primaryTables or this throws. A negative var1 gives a
        // negative index, and an empty row throws on the modulo.
        int var2 = var1 % primaryTables[this.kind - constants8[55]].length;
        // Kinds in this exclusion list always get constants8[1] instead of a table entry.
        return notEqual(this.kind, constants8[120]) && notEqual(this.kind, constants8[122]) && notEqual(this.kind, constants8[123]) && notEqual(this.kind, constants8[124]) && notEqual(this.kind, constants8[125]) && notEqual(this.kind, constants8[128]) ? primaryTables[this.kind - constants8[55]][var2] : constants8[1];
    }

    private static boolean isZero6(int var0) {
        return var0 == 0;
    }

    public final void reportStatus() {
    if (isEqual2(this.kind, constants8[100])) {
          EffectSpawner.spawnFollowing(constants8[132], Player.current(), constants8[4]);
       } else if (isEqual2(this.kind, constants8[98])) {
          EffectSpawner.spawnFollowing(constants8[99], Player.current(), constants8[4]);
       } else if (isEqual2(this.kind, constants8[104])) {
          EffectSpawner.spawnFollowing(constants8[106], Player.current(), constants8[4]);
       } else if (isEqual2(this.kind, constants8[107])) {
          EffectSpawner.spawnFollowing(constants8[108], Player.current(), constants8[4]);
       } else if (notEqual(this.kind, constants8[109]) && notEqual(this.kind, constants8[110])) {
          if (!notEqual(this.kind, constants8[111]) || isEqual2(this.kind, constants8[112])) {
             EffectSpawner.spawnFollowing(constants8[139], Player.current(), constants8[4]);
          } else if (!notEqual(this.kind, constants8[113]) || isEqual2(this.kind, constants8[114])) {
             EffectSpawner.spawnFollowing(constants8[139], Player.current(), constants8[4]);
          } else if (isEqual2(this.kind, constants8[115])) {
             EffectSpawner.spawnFollowing(constants8[134], Player.current(), constants8[4]);
          } else if (!notEqual(this.kind, constants8[117]) || isEqual2(this.kind, constants8[118])) {
             // From this branch on, the effect follows the stored context player rather than
             // Player.current().
             EffectSpawner.spawnFollowing(constants8[138], this.context, constants8[4]);
          } else if (isEqual2(this.kind, constants8[92])) {
             EffectSpawner.spawnFollowing(constants8[172], this.context, constants8[4]);
          } else if (isEqual2(this.kind, constants8[92])) {
             EffectSpawner.spawnFollowing(constants8[173], this.context, constants8[4]);
          }
       } else {
          // Kinds constants8[109] and constants8[110] end up here and are the only ones spawned
          // with constants8[5] instead of constants8[4].
          EffectSpawner.spawnFollowing(constants8[140], Player.current(), constants8[5]);
       }
    }

    private static boolean isAtMost(int var0, int var1) {
        return var0 <= var1;
    }

    private static boolean isPositive(int var0) {
        return var0 > 0;
    }

    private static boolean isNegative(int var0) {
    return var0 < 0;
   }
}
