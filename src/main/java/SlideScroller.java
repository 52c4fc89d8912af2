/**
 * Runs a one-axis touch scroller with spring easing and fling momentum. configure sets the
 * geometry and the scroll limit. step is called each frame: it reads Clock's pointer state, tracks
 * drags, picks a tapped or long-pressed cell and starts flings. animate then moves the fling
 * target and springs the position toward it, and draw or drawAt clip a graphics context and offset
 * it by the position. When the horizontal flag is set, posX and targetX follow Clock.pointerY;
 * when it is clear, posY and targetY follow pointerX; draw passes posY as the first translate
 * offset and posX as the second.
 */
public final class SlideScroller {

	public int originY;
	public int originX;
	public int cellSize;
	public int posX;
	public int width;
	public int height;
	public int posY;
	/**
	 * Recent pointer samples on the scroll axis, with the previous frame's at index 0. step shifts
	 * it each held frame and reads indexes 0 to 2 for the fling speed.
	 */
	private int[] history;
	/**
	 * Set when a touch lands while a fling is running; such a touch then picks no cell and starts
	 * no fling on release.
	 */
	private boolean flipped;
	public static SlideScroller current;
	private boolean horizontal;
	private int maxX;
	private int maxY;
	private int velocityX;
	/**
	 * Point that animate eases posY toward; step, centerOn and animate keep it within [0, maxY].
	 */
	private int targetY;
	private int forceX;
	private int forceY;
	private int velocityY;
	/**
	 * True from a press that starts a touch until its release; while it is true, animate leaves
	 * the position alone and step moves it directly.
	 */
	private boolean active;
	/**
	 * Frames the current touch has been held; once it exceeds constants[4], a pointer back at its
	 * touch-start coordinate counts as a long press.
	 */
	private int frameCount;
	private int targetX;
	/**
	 * Picked cell, or constants[3] (-1) for none; step copies it into each StepResult.
	 */
	private int cellIndex;
	/**
	 * Cells per row on the horizontal-flag path; above one, step computes row * columns + col.
	 */
	private int columns;
	/**
	 * Pointer coordinate at touch start, used to tell a tap or hold from a drag; it becomes
	 * constants[5] once a cell is picked.
	 */
	private int lastSample;
	/**
	 * Fling momentum scaled by constants[10]; animate adds swipeSpeed / constants[10] to the
	 * target each frame.
	 */
	private int swipeSpeed;
	private static int[] constants;

	/**
	 * Fling phase, only while no touch is active: the target moves by the fling and is clamped at
	 * 0 or the limit. Only when the target stays inside the range is the position snapped to it,
	 * so at an end the spring below carries the position instead.
	 */
	public final void animate() {
		if (isNonZero(this.swipeSpeed) && isZero(this.active ? 1 : 0)) {
			if (isNonZero(this.horizontal ? 1 : 0)) {
				this.targetX += this.swipeSpeed / SlideScroller.constants[10];
				if (isNegative(this.targetX)) {
					this.targetX = SlideScroller.constants[2];
					"".length();
					if (-" ".length() > "   ".length())
						return;
				} else if (greaterThan(this.targetX, this.maxX)) {
					this.targetX = this.maxX;
					"".length();
					if (" ".length() <= 0)
						return;
				} else {
					this.posX = this.targetX;
					"".length();
					if ("  ".length() <= 0)
						return;
				}
			} else {
				this.targetY += this.swipeSpeed / SlideScroller.constants[10];
				if (isNegative(this.targetY)) {
					this.targetY = SlideScroller.constants[2];
					"".length();
					if ("  ".length() <= " ".length())
						return;
				} else if (greaterThan(this.targetY, this.maxY)) {
					this.targetY = this.maxY;
					"".length();
					if (" ".length() <= 0)
						return;
				} else {
					this.posY = this.targetY;
				}
			}
			// Integer decay by constants[11] / constants[8] each frame; the next test zeroes any
			// speed strictly between constants[12] and constants[10], so a small residue stops
			// instead of creeping.
			this.swipeSpeed = this.swipeSpeed * SlideScroller.constants[11] / SlideScroller.constants[8];
			if (lessThan(this.swipeSpeed, SlideScroller.constants[10])
					&& greaterThan(this.swipeSpeed, SlideScroller.constants[12])) {
				this.swipeSpeed = SlideScroller.constants[2];
			}
		}
		// Spring step: subtraction binds tighter than the shift, so force is the gap times four.
		// Example: posY 0 and targetY 10 give force 40, velocity grows by 40, and the position
		// moves by velocity >> constants[13].
		if (notEqual(this.posY, this.targetY) && isZero(this.active ? 1 : 0)) {
			this.forceY = this.targetY - this.posY << SlideScroller.constants[6];
			this.velocityY += this.forceY;
			this.posY += this.velocityY >> SlideScroller.constants[13];
			// Only the bits set in constants[14] carry over to the next frame's velocity.
			this.velocityY &= SlideScroller.constants[14];
		}
		if (notEqual(this.posX, this.targetX) && isZero(this.active ? 1 : 0)) {
			this.forceX = this.targetX - this.posX << SlideScroller.constants[6];
			this.velocityX += this.forceX;
			this.posX += this.velocityX >> SlideScroller.constants[13];
			this.velocityX &= SlideScroller.constants[14];
		}
	}

	/**
	 * Derives the limit as content length cells * cellSize minus the visible extent, floored at 0.
	 * Example: 10 cells of 40 with height 200 and horizontal set give maxX 200. Only the chosen
	 * axis's limit is recomputed; the other keeps its previous value, zero after reset.
	 */
	public final void configure(final int cells, final int cellSize, final int originX, final int originY, final int width,
			final int height, final boolean horizontal, final int cols) {
		this.originX = originX;
		this.originY = originY;
		this.cellSize = cellSize;
		this.width = width;
		this.height = height;
		this.horizontal = horizontal;
		this.columns = cols;
		if (isNonZero(horizontal ? 1 : 0)) {
			this.maxX = cells * cellSize - height;
			"".length();
			if ("   ".length() < 0)
				return;
		} else {
			this.maxY = cells * cellSize - width;
		}
		if (isNegative(this.maxX)) {
			this.maxX = SlideScroller.constants[2];
		}
		if (isNegative(this.maxY)) {
			this.maxY = SlideScroller.constants[2];
		}
	}

	/**
	 * Clips to the configured view less constants[1] at the bottom, cancels any existing
	 * translation, then offsets by the scroll position, so content is drawn at unscrolled
	 * coordinates afterward.
	 */
	public final void draw(final ScaledGraphics g) {
		g.setClip(this.originX, this.originY, this.width, this.height - SlideScroller.constants[1]);
		g.translate(-g.getOffsetX(), -g.getOffsetY());
		g.translate(-this.posY, -this.posX);
	}

	/**
	 * Same as draw but clips to the given rectangle instead of the configured one.
	 */
	public final void drawAt(final ScaledGraphics g, final int x, final int y, final int w, final int h) {
		g.setClip(x, y, w, h - SlideScroller.constants[1]);
		g.translate(-g.getOffsetX(), -g.getOffsetY());
		g.translate(-this.posY, -this.posX);
	}

	/**
	 * Aims the target so the content offset sits centred in the view, clamped to [0, max]. animate()
	 * springs there. Example: width 200, cellSize 40 and offset 120 give targetY 120 - 80 = 40.
	 */
	public final void centerOn(final int offset) {
		if (isNonZero(this.horizontal ? 1 : 0)) {
			this.targetX = offset - (this.height - this.cellSize) / SlideScroller.constants[6];
			if (isNegative(this.targetX)) {
				this.targetX = SlideScroller.constants[2];
			}
			if (greaterThan(this.targetX, this.maxX)) {
				this.targetX = this.maxX;
			}
		} else {
			this.targetY = offset - (this.width - this.cellSize) / SlideScroller.constants[6];
			if (isNegative(this.targetY)) {
				this.targetY = SlideScroller.constants[2];
			}
			if (greaterThan(this.targetY, this.maxY)) {
				this.targetY = this.maxY;
			}
		}
	}

	private static boolean isNegative(final int n) {
		return n < 0;
	}

	/**
	 * Zeroes position, target, limits, size and spring state. Selection, history, active, flipped
	 * and swipeSpeed are kept, so animate can still move the target afterward.
	 */
	public final void reset() {
		final int n = 0;
		this.posY = n;
		this.posX = n;
		this.maxY = n;
		this.maxX = n;
		this.height = n;
		this.width = n;
		this.targetY = n;
		this.targetX = n;
		this.forceY = n;
		this.forceX = n;
		this.velocityY = n;
		this.velocityX = n;
	}

	/**
	 * On a press that Clock.isPointerIn reports inside the view, a touch starts. Each held frame
	 * then shifts the history and moves the target by the pointer's change since the last frame.
	 * On release the touch ends: a tap picks a cell, a held pick is confirmed, or a fling starts.
	 */
	public final StepResult step() {
		if (isNonZero(this.horizontal ? 1 : 0)) {
			if (isNonZero(Clock.pointerDown ? 1 : 0)) {
				// An active touch is tracked; a press outside the view with no touch active starts
				// nothing.
				if (!isZero(this.active ? 1 : 0)
						|| isZero(Clock.isPointerIn(originX, originY, width, height) ? 1 : 0)) {
					if (isNonZero(this.active ? 1 : 0)) {
						this.frameCount += SlideScroller.constants[1];
						// Long press: more than constants[4] frames held and the pointer at its
						// touch-start coordinate picks the cell under it.
						if (greaterThan(this.frameCount, SlideScroller.constants[4])
								&& isEqual(this.lastSample, Clock.pointerY)
								&& isZero(this.flipped ? 1 : 0)) {
							this.lastSample = SlideScroller.constants[5];
							if (greaterThan(this.columns, SlideScroller.constants[1])) {
								// Example: targetX 100, pointerY - originY 20 and cellSize 40 give
								// row 3; with 4 columns and col 1 the index is 13.
								final int row = (this.targetX + Clock.pointerY - originY) / this.cellSize;
								final int col = (this.targetY + Clock.pointerX - originX) / this.cellSize;
								this.cellIndex = row * this.columns + col;
								"".length();
								if ("   ".length() < " ".length())
									return null;
							} else {
								this.cellIndex = (this.targetX + Clock.pointerY - originY)
										/ this.cellSize;
							}
						}
						int delta;
						// delta is the move since the previous frame; any movement cancels a
						// pending pick.
						if (isNonZero(delta = Clock.pointerY - this.history[SlideScroller.constants[2]])) {
							if (notEqual(this.cellIndex, SlideScroller.constants[3])) {
								this.cellIndex = SlideScroller.constants[3];
							}
						}
						// Shifts samples one slot older, dropping the oldest, before storing this
						// frame's pointer at index 0.
						for (int i = this.history.length - SlideScroller.constants[1]; !isNonPositive(
								i); --i) {
							this.history[i] = this.history[i - SlideScroller.constants[1]];
						}
						this.history[SlideScroller.constants[2]] = Clock.pointerY;
						// The target stays within [0, maxX] but posX moves freely, so content can
						// overshoot; the release branch aims the target back at the nearest end.
						this.targetX -= delta;
						if (isNegative(this.targetX)) {
							this.targetX = SlideScroller.constants[2];
						}
						if (greaterThan(this.targetX, this.maxX)) {
							this.targetX = this.maxX;
						}
						// Past either end the content follows the pointer at half speed
						if (!isNonNegative(this.posX)
								|| greaterThan(this.posX, this.maxX)) {
							delta /= SlideScroller.constants[6];
						}
						this.posX -= delta;
					}
				} else {
					// A touch that stops a running fling selects nothing
					this.flipped = ((isNonZero(this.swipeSpeed) ? SlideScroller.constants[1]
							: SlideScroller.constants[2]) & 1) != 0x0;
					// Starting a touch stops the fling and clears the pick. It fills every history
					// slot with the current pointer, so the first delta and the speed estimate
					// start at zero.
					this.swipeSpeed = SlideScroller.constants[2];
					this.active = (SlideScroller.constants[1] != 0);
					this.cellIndex = SlideScroller.constants[3];
					int i = SlideScroller.constants[2];
					"".length();
					if (" ".length() >= "  ".length())
						return null;
					while (i < this.history.length) {
						this.history[i] = Clock.pointerY;
						++i;
					}
					this.lastSample = Clock.pointerY;
				}
			}
			int turned = SlideScroller.constants[2];
			if (isNonZero(Clock.pointerReleased ? 1 : 0) && isNonZero(this.active ? 1 : 0)) {
				// The tap test needs both this last-frame move and the total move since touch
				// start under constants[7].
				final int drag = Clock.pointerY - this.history[SlideScroller.constants[2]];
				Clock.pointerReleased = (SlideScroller.constants[2] != 0);
				// Tap: freezes the target where the content sits, so the spring stops, and picks
				// the cell under the pointer.
				if (lessThan(Trig.abs(drag), SlideScroller.constants[7])
						&& lessThan(Trig.abs(Clock.pointerY - this.lastSample), SlideScroller.constants[7])
						&& isZero(this.flipped ? 1 : 0)) {
					this.swipeSpeed = SlideScroller.constants[2];
					this.targetX = this.posX;
					this.lastSample = SlideScroller.constants[5];
					if (greaterThan(this.columns, SlideScroller.constants[1])) {
						final int row = (this.targetX + Clock.pointerY - originY) / this.cellSize;
						final int col = (this.targetY + Clock.pointerX - originX) / this.cellSize;
						this.cellIndex = row * this.columns + col;
						"".length();
						if ("  ".length() == -" ".length())
							return null;
					} else {
						this.cellIndex = (this.targetX + Clock.pointerY - originY) / this.cellSize;
					}
					this.frameCount = SlideScroller.constants[2];
					turned = SlideScroller.constants[1];
					"".length();
					if (" ".length() < 0)
						return null;
				} else if (notEqual(this.cellIndex, SlideScroller.constants[3])
						&& greaterThan(this.frameCount, SlideScroller.constants[4])) {
					this.frameCount = SlideScroller.constants[2];
					turned = SlideScroller.constants[1];
					"".length();
					if (-" ".length() << "   ".length() == -" ".length())
						return null;
				} else if (isEqual(this.cellIndex, SlideScroller.constants[3])
						&& isZero(this.flipped ? 1 : 0)) {
					if (isNegative(this.posX)) {
						this.targetX = SlideScroller.constants[2];
						"".length();
						if ((0x34 ^ 0x38) <= "  ".length())
							return null;
					} else if (greaterThan(this.posX, this.maxX)) {
						this.targetX = this.maxX;
						"".length();
						if (-1 >= (108 + 35 - 107 + 89 ^ 34 + 186) + "  ".length())
							return null;
					} else {
						int speed;
						// The three differences add up to pointer minus history[2]. A sum above
						// constants[8] or below constants[9] becomes that bound and any value
						// between becomes zero, so a fling has one of two fixed speeds, opposite
						// to the drag.
						if (greaterThan(speed = (Clock.pointerY - this.history[SlideScroller.constants[2]])
								+ (this.history[SlideScroller.constants[2]]
										- this.history[SlideScroller.constants[1]])
								+ (this.history[SlideScroller.constants[1]]
										- this.history[SlideScroller.constants[6]]),
								SlideScroller.constants[8])) {
							speed = SlideScroller.constants[8];
							"".length();
							if (" ".length() <= ((0x37 ^ 0x66) & ~(0x24 ^ 0x75)))
								return null;
						} else if (lessThan(speed, SlideScroller.constants[9])) {
							speed = SlideScroller.constants[9];
							"".length();
							if ((0x2E ^ 0x10) < "   ".length())
								return null;
						} else {
							speed = SlideScroller.constants[2];
						}
						this.swipeSpeed = -speed * SlideScroller.constants[10];
					}
				}
				// Each release of an active touch ends it and clears the hold count and the
				// release flag, so it is handled once.
				this.active = (SlideScroller.constants[2] != 0);
				this.frameCount = SlideScroller.constants[2];
				Clock.pointerReleased = (SlideScroller.constants[2] != 0);
			}
			final StepResult stepResult = new StepResult();
			stepResult.cellIndex = this.cellIndex;
			stepResult.turned = (turned & 1) != 0x0;
			// moving mirrors active, so it stays true while a touch continues past this frame.
			stepResult.moving = this.active;
			return stepResult;
		}
		// Flag clear: the same handling with pointerX driving posY and targetY; the cell index
		// ignores columns.
		if (isNonZero(Clock.pointerDown ? 1 : 0)) {
			if (!isZero(this.active ? 1 : 0)
					|| isZero(Clock.isPointerIn(originX, originY, width, height) ? 1 : 0)) {
				if (isNonZero(this.active ? 1 : 0)) {
					this.frameCount += SlideScroller.constants[1];
					if (greaterThan(this.frameCount, SlideScroller.constants[4])
							&& isEqual(this.lastSample, Clock.pointerX) && isZero(this.flipped ? 1 : 0)) {
						this.lastSample = SlideScroller.constants[5];
						this.cellIndex = (this.targetY + Clock.pointerX - originX)
								/ this.cellSize;
					}
					int delta;
					if (isNonZero(delta = Clock.pointerX - this.history[SlideScroller.constants[2]])
							&& notEqual(this.cellIndex, SlideScroller.constants[3])) {
						this.cellIndex = SlideScroller.constants[3];
					}
					for (int j = this.history.length - SlideScroller.constants[1]; !isNonPositive(
							j); --j) {
						this.history[j] = this.history[j - SlideScroller.constants[1]];
					}
					this.history[SlideScroller.constants[2]] = Clock.pointerX;
					this.targetY -= delta;
					if (isNegative(this.targetY)) {
						this.targetY = SlideScroller.constants[2];
					}
					if (greaterThan(this.targetY, this.maxY)) {
						this.targetY = this.maxY;
					}
					// Past either end the content follows the pointer at half speed
					if (!isNonNegative(this.posY)
							|| greaterThan(this.posY, this.maxY)) {
						delta /= SlideScroller.constants[6];
					}
					this.posY -= delta;
				}
			} else {
				// A touch that stops a running fling selects nothing
				this.flipped = ((isNonZero(this.swipeSpeed) ? SlideScroller.constants[1]
						: SlideScroller.constants[2]) & 1) != 0x0;
				this.swipeSpeed = SlideScroller.constants[2];
				this.active = (SlideScroller.constants[1] != 0);
				this.cellIndex = SlideScroller.constants[3];
				int j = SlideScroller.constants[2];
				"".length();
				if ((0x9A ^ 0x9F) < "  ".length())
					return null;
				while (j < this.history.length) {
					this.history[j] = Clock.pointerX;
					++j;
				}
				this.lastSample = Clock.pointerX;
			}
		}
		int turned = SlideScroller.constants[2];
		// Release handling matches the branch above on this axis.
		if (isNonZero(Clock.pointerReleased ? 1 : 0) && isNonZero(this.active ? 1 : 0)) {
			final int drag = Clock.pointerX - this.history[SlideScroller.constants[2]];
			Clock.pointerReleased = (SlideScroller.constants[2] != 0);
			if (lessThan(Trig.abs(drag), SlideScroller.constants[7])
					&& lessThan(Trig.abs(Clock.pointerX - this.lastSample), SlideScroller.constants[7])
					&& isZero(this.flipped ? 1 : 0)) {
				this.swipeSpeed = SlideScroller.constants[2];
				this.targetY = this.posY;
				this.lastSample = SlideScroller.constants[5];
				this.cellIndex = (this.targetY + Clock.pointerX - originX) / this.cellSize;
				this.frameCount = SlideScroller.constants[2];
				turned = SlideScroller.constants[1];
				"".length();
				if ((0x7A ^ 0x4F ^ (0x1A ^ 0x63)) < 0)
					return null;
			} else if (notEqual(this.cellIndex, SlideScroller.constants[3])
					&& greaterThan(this.frameCount, SlideScroller.constants[4])) {
				this.frameCount = SlideScroller.constants[2];
				turned = SlideScroller.constants[1];
				"".length();
				if ((0xFE ^ 0x86 ^ (0x65 ^ 0x1B)) < 0)
					return null;
			} else if (isEqual(this.cellIndex, SlideScroller.constants[3])
					&& isZero(this.flipped ? 1 : 0)) {
				if (isNegative(this.posY)) {
					this.targetY = SlideScroller.constants[2];
					"".length();
					if (" ".length() != " ".length())
						return null;
				} else if (greaterThan(this.posY, this.maxY)) {
					this.targetY = this.maxY;
					"".length();
					if ("   ".length() >= (0x26 ^ 0x21))
						return null;
				} else {
					int speed;
					if (greaterThan(speed = (Clock.pointerX - this.history[SlideScroller.constants[2]])
							+ (this.history[SlideScroller.constants[2]]
									- this.history[SlideScroller.constants[1]])
							+ (this.history[SlideScroller.constants[1]]
									- this.history[SlideScroller.constants[6]]),
							SlideScroller.constants[8])) {
						speed = SlideScroller.constants[8];
						"".length();
						if ((0x91 ^ 0x94) < " ".length())
							return null;
					} else if (lessThan(speed, SlideScroller.constants[9])) {
						speed = SlideScroller.constants[9];
						"".length();
						if ((0x34 ^ 0x30) < "   ".length())
							return null;
					} else {
						speed = SlideScroller.constants[2];
					}
					this.swipeSpeed = -speed * SlideScroller.constants[10];
				}
			}
			this.active = (SlideScroller.constants[2] != 0);
			this.frameCount = SlideScroller.constants[2];
			Clock.pointerReleased = (SlideScroller.constants[2] != 0);
		}
		final StepResult stepResult = new StepResult();
		stepResult.cellIndex = this.cellIndex;
		stepResult.turned = (turned & 1) != 0x0;
		stepResult.moving = this.active;
		return stepResult;
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	private static boolean isNonPositive(final int n) {
		return n <= 0;
	}

	private static boolean isNonNegative(final int n) {
		return n >= 0;
	}

	private static boolean isEqual(final int n, final int n2) {
		return n == n2;
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	private static boolean lessThan(final int n, final int n2) {
		return n < n2;
	}

	private static boolean greaterThan(final int n, final int n2) {
		return n > n2;
	}

	private static boolean notEqual(final int n, final int n2) {
		return n != n2;
	}

	static {
		initConstants();
	}

	/**
	 * history gets constants[0], three, slots, which covers the indexes 0 to 2 read by the speed
	 * estimate; horizontal starts true.
	 */
	public SlideScroller() {
		this.history = new int[SlideScroller.constants[0]];
		this.horizontal = (SlideScroller.constants[1] != 0);
	}

	/**
	 * Fills the shared table read throughout the class; the static block runs it before any
	 * instance is built.
	 */
	private static void initConstants() {
		(SlideScroller.constants = new int[15])[0] = "   ".length();
		SlideScroller.constants[1] = " ".length();
		SlideScroller.constants[2] = (0x5A ^ 0x5A);
		SlideScroller.constants[3] = -" ".length();
		SlideScroller.constants[4] = (0x12 ^ 0x17);
		SlideScroller.constants[5] = -(0x3A2 ^ 0x04A);
		SlideScroller.constants[6] = "  ".length();
		SlideScroller.constants[7] = (0x25 ^ 0x31);
		SlideScroller.constants[8] = (0x3C ^ 0x36);
		SlideScroller.constants[9] = -(0x41 ^ 0x4B);
		SlideScroller.constants[10] = (0x71 ^ 0x15);
		SlideScroller.constants[11] = (0x2B ^ 0x22);
		SlideScroller.constants[12] = -(0x47 ^ 0x23);
		SlideScroller.constants[13] = (0x3D ^ 0x39);
		SlideScroller.constants[14] = (0x58 ^ 0x57);
	}
}
