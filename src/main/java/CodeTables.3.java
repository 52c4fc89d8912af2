/**
 * A world object that follows a carrier or a hit target and plays one animation row from
 * entries[kind]. kind must index entries, and animId must index that entry's frameData.
 */
public final class CodeTables extends WidgetContainer {
	private byte animId;
	public int speed;
	public boolean active2;
	public short lengthShort;
	public int goalX;
	public boolean alive;
	public static SpriteInfo[] entries;
	private static int[] constants8;
	private byte mode;
	public int mode2;
	public int posX;
	/**
	 * constants8 must be filled before the first instance is built, or this initializer throws
	 * NullPointerException.
	 */
	public int facing = CodeTables.constants8[4];
	public boolean active3;
	public int height;
	public int kind;
	public boolean grounded;
	public int posY;
	private int animSet;
	private int timer;
	private short code;
	public int baseY;
	/**
	 * Cleared when an animation cycle ends, so it has to be set again for each cycle.
	 */
	private CodeTables carrier;
	private int frameIndex;
	private int delay;
	private int nextFrame;
	/**
	 * When both this and carrier are set, this one gives the target position, because it is read
	 * after carrier.
	 */
	private Player lastHit;

	// Fills the shared table of integer constants used throughout the class.
	private static void initConstants8() {
		// Holds 174 entries, index 0 to 173. Every method and field initializer in the class reads
		// from here, so this must run before any of them.
		CodeTables.constants8 = new int[174];
		CodeTables.constants8[0] = 165 ^ 144;
		CodeTables.constants8[1] = (20 ^ 14) & ~(8 ^ 18);
		CodeTables.constants8[2] = 179 ^ 189 ^ (112 ^ 122);
		CodeTables.constants8[3] = 3 ^ 0;
		CodeTables.constants8[4] = 1 ^ 0;
		CodeTables.constants8[5] = 4 ^ 6;
		CodeTables.constants8[6] = 197 ^ 192;
		CodeTables.constants8[7] = 126 ^ 121 ^ 1;
		CodeTables.constants8[8] = 22 ^ 30;
		CodeTables.constants8[9] = 6 ^ 1;
		CodeTables.constants8[10] = 18 ^ 27;
		CodeTables.constants8[11] = 166 ^ 172;
		CodeTables.constants8[12] = 95 ^ 5 ^ (16 ^ 65);
		CodeTables.constants8[13] = 241 ^ 193 ^ (18 ^ 46);
		CodeTables.constants8[14] = 39 ^ 42;
		CodeTables.constants8[15] = 170 ^ 185 ^ (41 ^ 52);
		CodeTables.constants8[16] = 89 ^ 21 ^ (54 ^ 117);
		CodeTables.constants8[17] = 26 ^ 10;
		CodeTables.constants8[18] = 35 ^ 50;
		CodeTables.constants8[19] = 16 ^ 2;
		CodeTables.constants8[20] = 100 ^ 121 ^ (72 ^ 70);
		CodeTables.constants8[21] = 149 ^ 129;
		CodeTables.constants8[22] = 33 ^ 10 ^ (161 ^ 159);
		CodeTables.constants8[23] = 186 ^ 172;
		CodeTables.constants8[24] = 21 + 136 - 13 + 28 ^ 63 + 154 - 204 + 174;
		CodeTables.constants8[25] = 77 ^ 85;
		CodeTables.constants8[26] = 71 ^ 94;
		CodeTables.constants8[27] = 13 + 54 - -28 + 66 ^ 155 + 39 - 165 + 158;
		CodeTables.constants8[28] = 130 + 51 - 134 + 107 ^ 119 + 10 - 52 + 52;
		CodeTables.constants8[29] = 243 ^ 135 ^ (30 ^ 118);
		CodeTables.constants8[30] = 143 ^ 146;
		CodeTables.constants8[31] = 142 ^ 144;
		CodeTables.constants8[32] = 177 ^ 174;
		CodeTables.constants8[33] = 64 ^ 103 ^ (144 ^ 151);
		CodeTables.constants8[34] = 105 ^ 72;
		CodeTables.constants8[35] = 70 ^ 67 ^ (124 ^ 91);
		CodeTables.constants8[36] = 150 + 9 - 114 + 114 ^ 167 + 1 - 1 + 21;
		CodeTables.constants8[37] = 137 ^ 179 ^ (145 ^ 143);
		CodeTables.constants8[38] = 158 + 62 - 172 + 114 ^ 50 + 66 - -3 + 16;
		CodeTables.constants8[39] = 185 ^ 153 ^ (43 ^ 45);
		CodeTables.constants8[40] = 188 ^ 155;
		CodeTables.constants8[41] = 137 + 144 - 250 + 141 ^ 10 + 119 - 60 + 63;
		CodeTables.constants8[42] = 66 + 89 - 31 + 11 ^ 138 + 152 - 270 + 154;
		CodeTables.constants8[43] = 104 ^ 116 ^ (122 ^ 76);
		CodeTables.constants8[44] = 101 + 65 - 58 + 44 ^ 89 + 80 - 114 + 124;
		CodeTables.constants8[45] = 183 ^ 166 ^ (250 ^ 199);
		CodeTables.constants8[46] = 164 ^ 137;
		CodeTables.constants8[47] = 52 ^ 38 ^ (70 ^ 122);
		CodeTables.constants8[48] = 167 + 167 - 289 + 127 ^ 89 + 22 - 91 + 111;
		CodeTables.constants8[49] = 1 ^ (77 ^ 124);
		CodeTables.constants8[50] = 185 ^ 136;
		CodeTables.constants8[51] = 148 ^ 166;
		CodeTables.constants8[52] = 77 ^ 126;
		CodeTables.constants8[53] = 113 ^ 69;
		CodeTables.constants8[54] = -(1 ^ 0);
		CodeTables.constants8[55] = (91 ^ 31) + (138 + 16 - 80 + 73) - (94 ^ 49) + (96 ^ 32);
		CodeTables.constants8[56] = 38 + 157 - 135 + 119;
		CodeTables.constants8[57] = 53 + 163 - 83 + 42;
		CodeTables.constants8[58] = 88 + 30 - 11 + 70;
		CodeTables.constants8[59] = 165 + 10 - 132 + 159;
		CodeTables.constants8[60] = 141 + 103 - 149 + 127 ^ 23 + 30 - 6 + 139;
		CodeTables.constants8[61] = -(~1588 & 30271) & (~5 & 30687);
		CodeTables.constants8[62] = ~16960 & 20460;
		CodeTables.constants8[63] = 9 ^ 107;
		CodeTables.constants8[64] = 70 ^ 37;
		CodeTables.constants8[65] = 141 ^ 148 ^ (52 ^ 101);
		CodeTables.constants8[66] = 148 + 14 - 45 + 92;
		CodeTables.constants8[67] = (117 ^ 21) + (192 ^ 176) - (33 + 50 - -22 + 26) + (87 + 79 - 87 + 54);
		CodeTables.constants8[68] = 39 + 20 - 57 + 174;
		CodeTables.constants8[69] = (24 ^ 69) + (59 ^ 55) - -(35 ^ 21) + (16 ^ 5);
		CodeTables.constants8[70] = 137 + 75 - 161 + 140;
		CodeTables.constants8[71] = 136 + 23 - 12 + 31;
		CodeTables.constants8[72] = 154 + 102 - 188 + 113;
		CodeTables.constants8[73] = 32 + 86 - 8 + 73;
		CodeTables.constants8[74] = 93 + 61 - 139 + 169 + (138 ^ 144) - (229 ^ 184) + (11 ^ 79);
		CodeTables.constants8[75] = 73 + 95 - 119 + 104 + (4 + 7 - -80 + 54) - (71 + 0 - -60 + 49) + (77 ^ 11);
		CodeTables.constants8[76] = 58 + 173 - 227 + 188;
		CodeTables.constants8[77] = 14 + 52 - 46 + 174;
		CodeTables.constants8[78] = 155 + 101 - 219 + 136;
		CodeTables.constants8[79] = 93 + 121 - 202 + 133 + (121 ^ 68) - (206 ^ 185) + (108 ^ 13);
		CodeTables.constants8[80] = (77 ^ 44) + (63 ^ 16) - (62 ^ 26) + (162 ^ 156);
		CodeTables.constants8[81] = 116 + 129 - 188 + 138;
		CodeTables.constants8[82] = 69 + 131 - 76 + 72;
		CodeTables.constants8[83] = 30 + 9 - -54 + 104;
		CodeTables.constants8[84] = (70 ^ 9) + (22 ^ 106) - (49 + 84 - 114 + 132) + (110 + 20 - 69 + 73);
		CodeTables.constants8[85] = (11 ^ 96) + (172 ^ 155) - (93 ^ 121) + (254 ^ 193);
		CodeTables.constants8[86] = (227 ^ 167) + (111 + 147 - 213 + 116) - (6 + 44 - -19 + 81) + (88 ^ 55);
		CodeTables.constants8[87] = (56 ^ 45) + (174 ^ 134) - -(69 ^ 65) + (124 ^ 6);
		CodeTables.constants8[88] = 157 + 74 - 42 + 4;
		CodeTables.constants8[89] = 25 + 26 - -12 + 69 + (157 ^ 133) - (246 ^ 193) + (141 ^ 196);
		CodeTables.constants8[90] = -(7 ^ 3);
		CodeTables.constants8[91] = 112 ^ 64 ^ (64 ^ 21);
		CodeTables.constants8[92] = 3 + 31 - -31 + 101;
		CodeTables.constants8[93] = 126 + 86 - 59 + 14;
		CodeTables.constants8[94] = (38 ^ 127) + (152 ^ 149) - (89 ^ 123) + (204 ^ 134);
		CodeTables.constants8[95] = 169 ^ 132 ^ (27 ^ 90);
		CodeTables.constants8[96] = 33 ^ 83;
		CodeTables.constants8[97] = 59 + 191 - 238 + 194 ^ 65 + 11 - 44 + 97;
		CodeTables.constants8[98] = 99 + 164 - 167 + 107 ^ 181 + 70 - 135 + 68;
		CodeTables.constants8[99] = 202 ^ 129 ^ (41 ^ 51);
		CodeTables.constants8[100] = 205 ^ 185;
		CodeTables.constants8[101] = 10 ^ 92;
		CodeTables.constants8[102] = 110 ^ 54;
		CodeTables.constants8[103] = 142 + 53 - 142 + 198 ^ 89 + 145 - 231 + 169;
		CodeTables.constants8[104] = (89 ^ 0) + (140 ^ 159) - (133 ^ 164) + (81 ^ 110);
		CodeTables.constants8[105] = 72 ^ 17;
		CodeTables.constants8[106] = 51 ^ 66 ^ (14 ^ 37);
		CodeTables.constants8[107] = 44 + 128 - 122 + 89;
		CodeTables.constants8[108] = 120 ^ 35;
		CodeTables.constants8[109] = 130 + 83 - 121 + 48;
		CodeTables.constants8[110] = 97 + 44 - 78 + 98;
		CodeTables.constants8[111] = 135 + 101 - 222 + 127;
		CodeTables.constants8[112] = 126 + 117 - 206 + 125;
		CodeTables.constants8[113] = (241 ^ 190) + (11 ^ 14) - (129 ^ 191) + (251 ^ 129);
		CodeTables.constants8[114] = 112 + 60 - 88 + 79;
		CodeTables.constants8[115] = 30 + 67 - -6 + 57;
		CodeTables.constants8[116] = 89 ^ 34;
		CodeTables.constants8[117] = (223 ^ 136) + (99 ^ 49) - (79 ^ 34) + (172 ^ 196);
		CodeTables.constants8[118] = 103 + 107 - 151 + 106;
		CodeTables.constants8[119] = 181 ^ 165 ^ (89 ^ 52);
		CodeTables.constants8[120] = 52 + 54 - 53 + 145;
		CodeTables.constants8[121] = 136 + 11 - 34 + 30;
		CodeTables.constants8[122] = 193 + 193 - 358 + 171;
		CodeTables.constants8[123] = (161 ^ 167) + (41 + 1 - -80 + 41) - (218 ^ 162) + (66 + 130 - 165 + 120);
		CodeTables.constants8[124] = (73 ^ 68) + (1 ^ 97) - -(108 ^ 87) + (39 ^ 6);
		CodeTables.constants8[125] = (32 ^ 21) + (136 + 36 - 108 + 127) - (3 ^ 72) + (27 ^ 57);
		CodeTables.constants8[126] = (73 ^ 120) + (199 ^ 191) - (58 ^ 83) + (53 ^ 106);
		CodeTables.constants8[127] = 58 + 33 - 85 + 150;
		CodeTables.constants8[128] = 37 + 187 - 160 + 140;
		CodeTables.constants8[129] = 109 ^ 4 ^ (113 ^ 104);
		CodeTables.constants8[130] = 19 ^ 126;
		CodeTables.constants8[131] = 114 ^ 8;
		CodeTables.constants8[132] = 6 ^ 28 ^ (106 ^ 36);
		CodeTables.constants8[133] = 124 ^ 79 ^ (237 ^ 141);
		CodeTables.constants8[134] = 16 + 228 - 182 + 187 ^ 33 + 129 - 62 + 33;
		CodeTables.constants8[135] = 8 + 231 - 166 + 162 ^ 102 + 7 - 0 + 74;
		CodeTables.constants8[136] = (226 ^ 167) + (29 ^ 21) - (75 ^ 93) + (213 ^ 139);
		CodeTables.constants8[137] = 92 + 38 - 109 + 132;
		CodeTables.constants8[138] = 166 ^ 145 ^ (75 ^ 2);
		CodeTables.constants8[139] = 228 ^ 130 ^ (122 ^ 101);
		CodeTables.constants8[140] = 119 ^ 25;
		CodeTables.constants8[141] = 26 ^ 114;
		CodeTables.constants8[142] = (145 ^ 142) + (15 ^ 18) - -(3 ^ 0) + (98 ^ 8);
		CodeTables.constants8[143] = (96 ^ 69) + (143 ^ 199) - -(102 ^ 78) + (130 ^ 148);
		CodeTables.constants8[144] = 130 + 141 - 252 + 153;
		CodeTables.constants8[145] = 7 + 91 - 1 + 85;
		CodeTables.constants8[146] = -(96 ^ 127 ^ (152 ^ 130));
		CodeTables.constants8[147] = 132 + 106 - 41 + 8;
		CodeTables.constants8[148] = (55 ^ 15) + (156 + 111 - 188 + 107) - (146 + 111 - 231 + 171) + (13 + 144 - 64 + 68);
		CodeTables.constants8[149] = 3 + 140 - 8 + 49 + (54 + 49 - 79 + 123) - (~6752 & 7026) + (94 + 79 - 123 + 100);
		CodeTables.constants8[150] = 70 + 125 - 97 + 110;
		CodeTables.constants8[151] = (126 ^ 55) + (38 ^ 120) - (40 ^ 102) + (6 + 99 - 22 + 47);
		CodeTables.constants8[152] = ~31248 & 31705;
		CodeTables.constants8[153] = -(~10253 & 14367) & (~1540 & 6111);
		CodeTables.constants8[154] = ~14848 & 15307;
		CodeTables.constants8[155] = ~0 & 16777215;
		CodeTables.constants8[156] = ~2081 & 3069;
		CodeTables.constants8[157] = -(~20905 & 32699) & (~0 & 12287);
		CodeTables.constants8[158] = ~6660 & 7742;
		CodeTables.constants8[159] = -(~1028 & 5702) & (~16770 & 22527);
		CodeTables.constants8[160] = -(~9297 & 32471) & (~64 & 23527);
		CodeTables.constants8[161] = -(~19048 & 27263) & (~7168 & 16382);
		CodeTables.constants8[162] = -(~232 & 31993) & (~0 & 32759);
		CodeTables.constants8[163] = -(~5121 & 31771) & (~0 & 27647);
		CodeTables.constants8[164] = -(~24932 & 28015) & (~0 & 4095);
		CodeTables.constants8[165] = ~13313 & 14327;
		CodeTables.constants8[166] = ~6152 & 7167;
		CodeTables.constants8[167] = ~9221 & 10237;
		CodeTables.constants8[168] = ~23296 & 56319;
		CodeTables.constants8[169] = ~16924 & 7460735;
		CodeTables.constants8[170] = ~871 & 16712551;
		CodeTables.constants8[171] = 136 ^ 179;
		CodeTables.constants8[172] = 62 ^ 23 ^ (26 ^ 84);
		CodeTables.constants8[173] = 32 ^ 78 ^ (5 ^ 2);
	}

	private static boolean isNotPositive(final int n) {
		return n <= 0;
	}

	/**
	 * Scans World.objects from the last element to the first and returns the highest-index match
	 * on lengthShort. Returns null when the list is empty or nothing matches.
	 */
	public static CodeTables findByType(final int n) {
		int n2 = World.objects.size() - CodeTables.constants8[4];
		"".length();
		if ((0x1C ^ 0x18) < 0) {
			return null;
		}
		while (!isNegative(n2)) {
			final CodeTables codeTables;
			// The cast comes before any test, so an element that is not a CodeTables throws
			// ClassCastException.
			if (isNotNull8(codeTables = (CodeTables) World.objects.elementAt(n2)) && isEqual2(codeTables.lengthShort, n)) {
				return codeTables;
			}
			--n2;
		}
		return null;
	}

	/**
	 * Returns -1, 0 or 1, the same as Long.compare.
	 */
	private static int compareLong2(final long n, final long n2) {
		return (n >= n2) ? ((n > n2) ? 1 : 0) : -1;
	}

	/**
	 * Compares identity, not equals().
	 */
	private static boolean isSameRef(final Object o, final Object o2) {
		return o == o2;
	}

	public final void setCarrier(final CodeTables carrier) {
		this.carrier = carrier;
	}

	// State 0 follows the carrier or target and plays the animation; state 1 moves back to the goal position.
	private void updateState() {
		if (isZero6(this.delay)) {
			int n = CodeTables.constants8[1];
			int n2 = CodeTables.constants8[1];
			// The default target is overridden first by the carrier's position and then by
			// lastHit's tile position, so the last non-null source wins.
			if (isNotNull8(this.carrier)) {
				n = this.carrier.posX;
				n2 = this.carrier.posY;
			}
			if (isNotNull8(this.lastHit)) {
				n = this.lastHit.tileX;
				n2 = this.lastHit.tileY;
			}
			// animSet is reset to animId on every tick. Because of this, the length checks below
			// and the frame read that uses animId look at the same row.
			this.animSet = this.animId;
			int facing;
			// The target counts as to the left when it is level with posX or behind it.
			if (isAtLeast2(this.posX, n)) {
				facing = CodeTables.constants8[1];
				"".length();
				if (((0x5F ^ 0x6) & ~(0xF6 ^ 0xAF)) != 0) {
					return;
				}
			}
			else {
				facing = CodeTables.constants8[4];
			}
			this.facing = facing;
			if (isNonZero7(this.alive ? 1 : 0)) {
				++this.frameIndex;
				// Reaching the row length ends the cycle. The index wraps, both targets are
				// dropped and the state is reset, so the next tick starts a fresh cycle with no
				// target.
				if (isAtLeast2(this.frameIndex, CodeTables.entries[this.kind].frameData[this.animSet].length)) {
					this.frameIndex = CodeTables.constants8[1];
					this.mode2 = CodeTables.constants8[5];
					this.carrier = null;
					this.lastHit = null;
					this.delay = CodeTables.constants8[1];
					this.timer = CodeTables.constants8[1];
				}
				// This fires once per cycle, a fixed number of frames before the end. It is
				// checked after the wrap, so it uses the index that was just stored.
				if (isEqual2(this.frameIndex, CodeTables.entries[this.kind].frameData[this.animSet].length - CodeTables.constants8[5])) {
					if (isZero6(this.mode)) {
						int code;
						// The constants8[54] code value means "no code given", and constants8[171]
						// is spawned in its place.
						if (isEqual2(this.code, CodeTables.constants8[54])) {
							code = CodeTables.constants8[171];
							"".length();
							if (null != null) {
								return;
							}
						}
						else {
							code = this.code;
						}
						final int n3 = code;
						final int n4 = n;
						final int n5 = n2;
						final int n6 = CodeTables.constants8[4];
						int n7;
						if (isZero6(this.facing)) {
							n7 = CodeTables.constants8[54];
							"".length();
							if ("   ".length() > (0x9C ^ 0x98)) {
								return;
							}
						}
						else {
							n7 = CodeTables.constants8[4];
						}
						// The effect spawns at the target's coordinates, not at this object's
						// position. Its direction is taken from the facing computed above.
						EffectSprite.spawnWithStep(n3, n4, n5, n6, (byte)n7);
						"".length();
						if (-"   ".length() >= 0) {
							return;
						}
					}
					else if (isEqual2(this.mode, CodeTables.constants8[4]) && isValidCode(this.code)) {
						final short code2 = this.code;
						final int n8 = n;
						final int n9 = n2;
						final int n10 = CodeTables.constants8[4];
						final int n11 = CodeTables.constants8[54];
						int n12;
						if (isZero6(this.facing)) {
							n12 = CodeTables.constants8[54];
							"".length();
							if (-"  ".length() > 0) {
								return;
							}
						}
						else {
							n12 = CodeTables.constants8[4];
						}
						ParticleSpawner.spawn(code2, n8, n9, (byte)n10, (short)n11, n12);
					}
				}
				// After a wrap this reads the reset index, so the row must reach that index, or
				// the read throws ArrayIndexOutOfBoundsException.
				this.nextFrame = CodeTables.entries[this.kind].frameData[this.animId][this.frameIndex];
			}
			// Follows horizontally only while grounded and active3 are set and active2 is clear.
			// Each tick closes a fraction of the gap. Integer division truncates toward zero, so
			// once the gap is smaller in size than constants8[3], the step is 0.
			if (isNonZero7(CodeTables.entries[this.kind].originX) && isZero6(this.active2 ? 1 : 0) && isNonZero7(this.grounded ? 1 : 0) && isNonZero7(this.active3 ? 1 : 0)) {
				this.posX += (n - this.posX) / CodeTables.constants8[3];
			}
			// Going past goalX by more than entries[kind].type on either side switches to the
			// return state. Both limits are strict.
			if (isGreater(this.posX, this.goalX + CodeTables.entries[this.kind].type)) {
				this.delay = CodeTables.constants8[4];
			}
			if (isLess(this.posX, this.goalX - CodeTables.entries[this.kind].type)) {
				this.delay = CodeTables.constants8[4];
			}
		}
		else if (isEqual2(this.delay, CodeTables.constants8[4])) {
			// The return movement needs grounded and active3 to be clear, which is the opposite of
			// the follow condition. While they are set, nothing moves here, and the object waits
			// in this state.
			if (isNonZero7(CodeTables.entries[this.kind].originX) && isZero6(this.active2 ? 1 : 0) && isZero6(this.grounded ? 1 : 0) && isZero6(this.active3 ? 1 : 0)) {
				// Eases both axes toward the home point by a fraction of the gap. A gap smaller in
				// size than constants8[2] gives a step of 0.
				this.posX += (this.goalX - this.posX) / CodeTables.constants8[2];
				this.posY += (this.baseY - this.posY) / CodeTables.constants8[2];
			}
			// Arrival needs both gaps below constants8[6]. Movement stalls at some gap below
			// constants8[2], so arrival is only certain when constants8[2] does not exceed
			// constants8[6].
			if (isLess(Trig.abs(this.goalX - this.posX), CodeTables.constants8[6]) && isLess(Trig.abs(this.baseY - this.posY), CodeTables.constants8[6])) {
				// On arrival the object goes back to the follow state and restarts its animation
				// from the reset index.
				this.mode2 = CodeTables.constants8[5];
				this.frameIndex = CodeTables.constants8[1];
				this.delay = CodeTables.constants8[1];
				this.timer = CodeTables.constants8[1];
			}
		}
	}
}
