/**
 * CellSprite draws one map cell and picks an effect animation to play over it. The constructor
 * binds it to an entry of the static cells table. update chooses an effect from
 * World.effectAnimations by comparing the cell's kind with the player's assignment or the world's
 * active kind. paint draws either one fixed image for kinds 13, 31 and 27, or three part images
 * from the cell's slot sets followed by the effect and the name label. The effect and effectFrame
 * fields are shared: update fills them only while effect is null, paint advances effectFrame, and
 * resetAll clears both on every sprite in World.cellSprites so the next update chooses again.
 */
public final class CellSprite extends Player {

    public final void paint(ScaledGraphics g) {

        // The boolean is turned into 1 or 0 and tested with isNonZero, so this simply returns when
        // the sprite is not visible.
        if(!isNonZero(isVisible() ? 1 : 0)) return;

        // A sprite whose typeId is 15 draws nothing at all.
        if(!isNotEqual(typeId, 15)) return;

        // A non-zero defaultPaint hands drawing to Player.paint, so the parts, the effect and the
        // label below are all skipped.
        if(isNonZero(defaultPaint)) {
            super.paint(g);
            return;
        }        
        
        // With no cell bound, nothing is drawn.
        if(isNotNull(cell)) {
            // Kinds 13, 31 and 27 each draw one fixed image and return early, so they get no
            // effect and no name label. Image 988 is drawn above the cell first when this sprite
            // is the player's selected one.
            if(isEqual(cell.kind, 13)) {
                if(isNotNull(Player.getInstance().selected) && isNonZero(Player.getInstance().selected.equals(this) ? 1 : 0))
                    Draw.drawImage(g, 988, x, y-height-1, 0, 33);
                
                Draw.drawImage(g, 1060, x, y, 0, 33);
                // Only kind 13 prints Config.displayNumber, placed above the cell using the base
                // font's height.
                Fonts.numberFont.drawString(g, String.valueOf(Config.displayNumber), x, y-10-2-Fonts.baseFont.getHeight(), 2);
                return;
            }            
            
            if(isEqual(cell.kind, 31)) {
                if(isNotNull(Player.getInstance().selected) && isNonZero(Player.getInstance().selected.equals(this) ? 1 : 0))
                    Draw.drawImage(g, 988, x, y-height-1, 0, 33);
                
                Draw.drawImage(g, 1291, x, y, 0, 33);
                return;
            }            
            
            if(isEqual(cell.kind, 27)) {
                if(isNotNull(Player.getInstance().selected) && isNonZero(Player.getInstance().selected.equals(this) ? 1 : 0))
                    Draw.drawImage(g, 988, x, y-height-1, 0, 33);
                
                Draw.drawImage(g, 1224, x, y, 0, 33);
                return;
            }            
            
            // The three frame indexes select slot sets in World.slotSets, and an index outside
            // that array throws.
            ItemSlots
                    is1 = World.slotSets[cell.leftFrame],
                    is2 = World.slotSets[cell.middleFrame],
                    is3 = World.slotSets[cell.rightFrame];

            // Each part takes its slot from partLayout[animFrame][part][0] and its offsets from
            // [part][1] and [part][2]. Direction 1 adds the horizontal offsets. Any other
            // direction subtracts them, mirroring the part around x, and passes 2 and 24 instead
            // of 0 and 0. For example, with x = 100, a layout offset of 5 and a slot offsetX of 3,
            // direction 1 draws at 108 and any other direction draws at 92.
            if(isEqual(direction, 1)) {
                Draw.drawImage(g,
                        is1.slots[Player.partLayout[animFrame][0][0]].imageId,
                        x+Player.partLayout[animFrame][0][1] 
                                + is1.slots[Player.partLayout[animFrame][0][0]].offsetX,
                        y-Player.partLayout[animFrame][0][2] 
                                + is1.slots[Player.partLayout[animFrame][0][0]].offsetY,
                        0, 0);
                Draw.drawImage(g,
                        is2.slots[Player.partLayout[animFrame][1][0]].imageId,
                        x+Player.partLayout[animFrame][1][1] 
                                + is2.slots[Player.partLayout[animFrame][1][0]].offsetX,
                        y-Player.partLayout[animFrame][1][2] 
                                + is2.slots[Player.partLayout[animFrame][1][0]].offsetY,
                        0, 0);
                Draw.drawImage(g,
                        is3.slots[Player.partLayout[animFrame][2][0]].imageId,
                        x+Player.partLayout[animFrame][2][1] 
                                + is3.slots[Player.partLayout[animFrame][2][0]].offsetX,
                        y-Player.partLayout[animFrame][2][2] 
                                + is3.slots[Player.partLayout[animFrame][2][0]].offsetY,
                        0, 0);
            } else {
                Draw.drawImage(g,
                        is1.slots[Player.partLayout[animFrame][0][0]].imageId,
                        x-Player.partLayout[animFrame][0][1] 
                                - is1.slots[Player.partLayout[animFrame][0][0]].offsetX,
                        y-Player.partLayout[animFrame][0][2]
                                + is1.slots[Player.partLayout[animFrame][0][0]].offsetY,
                        2, 24);
                Draw.drawImage(g,
                        is2.slots[Player.partLayout[animFrame][1][0]].imageId,
                        x-Player.partLayout[animFrame][1][1] 
                                - is2.slots[Player.partLayout[animFrame][1][0]].offsetX,
                        y-Player.partLayout[animFrame][1][2] 
                                + is2.slots[Player.partLayout[animFrame][1][0]].offsetY,
                        2, 24);
                Draw.drawImage(g,
                        is3.slots[Player.partLayout[animFrame][2][0]].imageId,
                        x-Player.partLayout[animFrame][2][1]
                                - is3.slots[Player.partLayout[animFrame][2][0]].offsetX,
                        y-Player.partLayout[animFrame][2][2] 
                                + is3.slots[Player.partLayout[animFrame][2][0]].offsetY,
                        2, 24);
            }

            // The effect appears only after update has assigned one, and an effectFrame of -1 set
            // by resetAll keeps it hidden.
            if(isNonNegative(effectFrame) && isNotNull(effect) && isZero(defaultPaint)) {
                Draw.drawImage(g,
                        effect.frames[effectFrame].imageId, x + effect.frames[effectFrame].offsetX,
                        y + effect.frames[effectFrame].offsetY, 0, 3);

                // advance the effect every second tick
                if(isZero(Clock.frameCount%2)) {
                    effectFrame++;
                    // Wrapping to 0 loops the effect. With 4 frames, effectFrame runs 0, 1, 2, 3,
                    // 0, and each frame holds for two ticks because it only advances on even frame
                    // counts.
                    if(isAtLeast(effectFrame, effect.frames.length)) effectFrame = 0;
                }
            }
            
            // When this sprite is selected, the label is raised 4 pixels (7 instead of 3) to make
            // room for marker 988 at y-height-2.
            if(isNotNull(Player.getInstance().selected) && isNonZero(Player.getInstance().selected.equals(this) ? 1 : 0)) {                
                Fonts.labelFont.drawString(g,
                        cell.text,
                        x, y-height
                            - Fonts.baseFont.getHeight() - 7,
                        2,
                        Fonts.labelColor);
                Draw.drawImage(g, 988, x, y-height-2, 0, 33);
            } else {
                Fonts.labelFont.drawString(g,
                        cell.text,
                        x,
                        y-height-3-Fonts.baseFont.getHeight(),
                        2, Fonts.labelColor);
            }
        }
    }

    // picks the effect animation shown over this cell, then runs the base update
    public final void update() {
        
        // An effect is chosen only while none is set. Once assigned, it stays until resetAll
        // clears it.
        if(isNull(effect)) {
        
            // Indexed by assignment: ids 1 and 2 map to kind 9, 3 and 4 to kind 10, 5 and 6 to
            // kind 11. Id 0 is excluded by the positive check, and an id above 6 throws
            // ArrayIndexOutOfBoundsException.
            byte[] cellToDressCodeCellAnimationKinds = new byte[7];
            cellToDressCodeCellAnimationKinds[0] = (byte) -1;
            cellToDressCodeCellAnimationKinds[1] = (byte) 9;
            cellToDressCodeCellAnimationKinds[2] = (byte) 9;
            cellToDressCodeCellAnimationKinds[3] = (byte) 10;
            cellToDressCodeCellAnimationKinds[4] = (byte) 10;
            cellToDressCodeCellAnimationKinds[5] = (byte) 11;
            cellToDressCodeCellAnimationKinds[6] = (byte) 11;
            
            byte[] cellDressCodeAnimationKinds = cellToDressCodeCellAnimationKinds;
            
            // The && checks run left to right, so the table is read only when activity is 9 or 10
            // and the assignment is positive. For example, assignment 3 maps to 10, so only a cell
            // of kind 10 matches.
            if(isAtLeast(Player.getInstance().activity, 9) && isAtMost(Player.getInstance().activity, 10)
                    && isPositive(Player.getInstance().assignment)
                            && isEqual(
                                   cellDressCodeAnimationKinds[ Player.getInstance().assignment ], cell.kind )) {
                
                // While the player animates, effect 62 is set only on the last frame, when
                // position+1 equals the frame count. On any other frame effect stays null and the
                // test repeats on the next update.
                if(isNotNull(Player.getInstance().animation)) {
                    // player's animation on its last frame?
                    if(isNotNull(Player.getInstance().animation)
                            && !isNotEqual(Player.getInstance().animation.position+1, Player.getInstance().animation.frames.length)) {
                        effect = World.effectAnimations[62];
                        effectFrame = 0;
                    } else {
                        // don't touch active animation, leave as it is
                    }
                } else {
                    effect = World.effectAnimations[57];
                    effectFrame = 0;
                }
            }
            // otherwise compare with the world's current kind
            else {
                
                // refresh is called before activeKind is read, and this happens only in this
                // branch.
                World.refresh();
                byte ns = World.activeKind();
                
                // Unlike the assignment branch, a match with a running animation does not wait:
                // the cell gets 62 on the last frame and 57 on any other frame.
                if(isNull(Player.getInstance().animation) && isEqual(ns, cell.kind)) {
                    
                    effect = World.effectAnimations[57];
                    effectFrame = 0;

                } else if(isNotNull(Player.getInstance().animation)) {
                    
                    if(isNotEqual(ns, cell.kind))
                        // don't touch active animation, leave as it is
                        ;
                    else {
                        // player's animation on its last frame?
                        if(isEqual(Player.getInstance().animation.position+1, Player.getInstance().animation.frames.length)) {
                            effect = World.effectAnimations[62];
                        }
                        else effect = World.effectAnimations[57];
                        effectFrame = 0;
                    }                    
                }                
            }                
        }
        
        // The base update runs whether or not an effect was chosen.
        super.update();
    }
    
	public CellInfo cell;
	/**
	 * Shared table indexed by the constructor's cellIndex, so it must be filled before any
	 * CellSprite is constructed.
	 */
	public static CellInfo[] cells;

	/**
	 * ts becomes typeId, and a value of 15 makes paint draw nothing.
	 */
	public CellSprite(int ts, int x, int y, int cellIndex) {
		this.x = x;
		this.y = y;
		typeId = ts;

		cell = cells[cellIndex];
	}

	public static void resetAll() {
		for (int i = 0; !isAtLeast(i, World.cellSprites.size()); i++) {
			Player l;
			// Each element of World.cellSprites is cast to CellSprite, so any other element type
			// throws ClassCastException.
			l = (CellSprite) World.cellSprites.elementAt(i);
			l.effect = null;
			// Setting -1 hides the effect in paint until update picks a new one and resets the
			// frame to 0.
			l.effectFrame = -1;
		}
	}

	private static boolean isNotEqual(int amount, int total) {
		return !isEqual(amount, total);
	}
	
	private static boolean isNotNull(Object o) {
		return !isNull(o);
	}
	
	private static boolean isAtLeast(int value, int target) {
		// Equivalent to value >= target.
		return isGreaterThan(value, target) || isEqual(value, target);
	}
	
	private static boolean isAtMost(int value, int target) {
		return value <= target;
	}
	
	private static boolean isEqual(int a, int b) {
		return a == b;
	}
	
	private static boolean isZero(int value) {
		return isEqual(value, 0);
	}
	
	private static boolean isGreaterThan(int value, int target) {
		return value > target;
	}

	/**
	 * Used with a boolean ? 1 : 0 argument to test a boolean as an int.
	 */
	private static boolean isNonZero(int boole) {
		return !isZero(boole);
	}

	private static boolean isPositive(int value) {
		return value > 0;
	}
	
	private static boolean isNonNegative(int value) {
		return value >= 0;
	}
	
	private static boolean isNull(Object o) {
		return o == null;
	}

}
