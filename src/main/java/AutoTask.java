/**
 * Drives a character through quest tasks 9 to 16 one small step per call. Each handleInput call
 * reads player.taskId and player.taskStep and then does one of these: travels toward the map the
 * step needs, hunts on that map, collects ground items, upgrades gear at map 22, takes a class, or
 * fights another player. It then returns, so the next call sees fresh state. Task ids below 9 go
 * to the base class. The slot given to the constructor indexes the parallel code tables used by
 * task 9, and the inherited zone field carries a zone index between calls for tasks 11 and 14.
 */
public class AutoTask extends BaseTask {

    /**
     * Map id that task 9 travels to for each slot. All seven tables below have seven entries.
     * Index 0 is never read for the slot-indexed ones, because slot 0 stops the run before any
     * lookup.
     */
    private static final int[] slotGroups = {0, 1, 1, 72, 72, 27, 27};
    /**
     * First argument to talkToNpc in task 9, indexed by slot.
     */
    private static final int[] targetCodes = {0, 9, 9, 10, 10, 11, 11};
    /**
     * Third argument to that same talkToNpc call, indexed by slot.
     */
    private static final int[] slotFlags = {0, 0, 1, 0, 1, 0, 1};
    /**
     * Item code that task 9 waits to appear in the bag after the class NPC talk, and then uses.
     * Indexed by slot.
     */
    private static final int[] itemCodes = {0, 94, 114, 99, 109, 105, 119};
    /**
     * Skill item used during task 9 and looked up by slot. The B and C tables below are indexed by
     * player.classId instead, with -1 at index 0.
     */
    private static final int[] skillCodesA = {-1, 40, 49, 58, 67, 76, 85};
    /**
     * Skill item learned in task 14 once level reaches 15, indexed by classId.
     */
    private static final int[] skillCodesB = {-1, 41, 50, 59, 68, 77, 86};
    /**
     * Skill item learned in task 16 once level reaches 20, indexed by classId.
     */
    private static final int[] skillCodesC = {-1, 42, 51, 60, 69, 78, 87};

    /**
     * Slot index into the task 9 tables, fixed at construction. Zero means no slot was chosen, and
     * task 9 then shows a message and stops auto mode.
     */
    private int slot;

    private static boolean isZero(final int value) {
        return value == 0;
    }

    /**
     * Performs at most one action per call and relies on being called again. key is a map id:
     * tasks 13 and 15 travel to it with super.moveTo before talking to an NPC. mode is passed both
     * as the NPC id and as the menu choice. For tasks below 9, key is narrowed to a byte before
     * being handed on.
     */
    public void handleInput(final Player player, final int key, final byte mode) {
        if (isLess(player.taskId, 9)) {
            super.handleEarlyTask(player, (byte) key, mode);
            return;
        }
        // Every branch of cases 13, 12, 9, 11 and 15 returns, so none of them falls through. Cases
        // 14, 10 and 16 end with break.
        switch (player.taskId) {
            case 13: {
                Offer item;
                // Upgrade path, taken only when a weapon is in equipment slot 1 and its position
                // is 0 or 1. position is also the index into the upgrade tables.
                if (isNotNull(item = player.equippedItems[1]) && isLess(item.position, 2)) {
                    // weight is half the stone need, rounded down, and cost is the full coin cost
                    // of one round. Example: a need of 7 gives weight 3, and the check below then
                    // asks for 6 stone points.
                    final int weight = World.weaponUpgradeNeeds[item.position] / 2;
                    final int cost = World.weaponUpgradeCosts[item.position];
                    // Requires stones and coins for two rounds, matching the loop below that runs
                    // up to two rounds. Otherwise the character farms on map 4.
                    if (isAtMost(weight << 1, Player.getStonePoints()) && isAtMost(cost << 1, player.coins)) {
                        // The upgrade NPC is on map 22, so the first call only travels there.
                        if (isNotEqual(Config.mapId, 22)) {
                            moveTo(22, -2, -1, -1);
                            return;
                        }
                        // The weapon is taken off before the upgrade, and each server request is
                        // followed by a wait for its reply.
                        Dispatcher.getInstance().unequipItem(item.info.id);
                        Engine.awaitResponse();
                        final byte index = (byte) item.position;
                        World.talkToNpc(6, 0, 0);
                        Engine.awaitResponse();
                        // upgradingItem is set for the duration of the rounds and cleared
                        // afterwards.
                        World.upgradingItem = item;
                        // At most two upgrade rounds, and it stops early as soon as item.position
                        // differs from the level saved before the first round.
                        for (int m = 0; isLess(m, 2) && !isNotEqual(item.position, index); ++m) {
                            // A fresh 18-slot material list is built for each round.
                            World.upgradeMaterials = new Offer[18];
                            int count = 0;
                            int supply = 0;
                            // Takes bag items with id 26 and kind at most 3 until their summed
                            // need covers weight. Each one is nulled out of the local bag, so the
                            // second round cannot pick the same stone again. Example: weight 3
                            // with stones worth 2 each takes two stones, giving supply 4.
                            for (int i = 0; isLess(i, player.bagItems.length) && !isAtLeast(supply, weight); ++i) {
                                Offer offer;
                                if (isNotNull(offer = player.bagItems[i]) && isEqual(offer.info.id, 26) && isAtMost(offer.info.kind, 3)) {
                                    player.bagItems[i] = null;
                                    World.upgradeMaterials[count++] = offer;
                                    supply += World.clothingUpgradeNeeds[offer.info.kind];
                                }
                            }
                            // Resends the upgrade every 3 seconds until the first material slot
                            // reads null. Nothing in this loop clears it itself, so the loop waits
                            // for that change between sends.
                            do {
                                ListStore.sleep(3000L);
                                Dispatcher.getInstance().upgradeItem(item, World.upgradeMaterials, 0 != 0);
                                Engine.awaitResponse();
                            } while (!isNull(World.upgradeMaterials[0]));
                        }
                        // After the rounds, the weapon is put back on with useItem on its slot.
                        World.upgradingItem = null;
                        Dispatcher.getInstance().useItem(item.slot);
                        return;
                    } else {
                        // Not enough stones or coins: farm on map 4 with lockTarget(1), or travel
                        // there first.
                        if (isEqual(Config.mapId, 4)) {
                            lockTarget(1);
                            hunt(-1, 1);
                            return;
                        }
                        moveTo(4, -1, -1, -1);
                        return;
                    }
                } else if (isZero(player.taskStep)) {
                    if (isEqual(Config.mapId, 4)) {
                        lockTarget(-1);
                        hunt(-1, 1);
                        return;
                    }
                    moveTo(4, -1, -1, -1);
                    return;
                } else {
                    // Arena map for the step: 1 maps to 56, 2 maps to 0, and any other step maps
                    // to 73. Until the character is there, it travels to key, tops up potions, and
                    // enters through NPC mode.
                    int code;
                    if (isEqual(player.taskStep, 1)) {
                        code = 56;
                    } else if (isEqual(player.taskStep, 2)) {
                        code = 0;
                    } else {
                        code = 73;
                    }
                    if (isNotEqual(Config.mapId, code)) {
                        if (isNotEqual(Config.mapId, key)) {
                            super.moveTo(key, -2, -1, -1);
                            return;
                        }
                        // Buys potions up to 10 at 300 coins each, but only if the coins cover the
                        // whole batch. Example: with 4 potions it buys 6 and needs 1800 coins. The
                        // call returns after buying, so entry happens on a later call.
                        if (isLess(World.potionCount, 10) && isAtLeast(player.coins, 300 * (10 - World.potionCount))) {
                            World.talkToNpc(3, 0, 0);
                            Dispatcher.getInstance().buy(7, 1, 10 - World.potionCount);
                            Engine.awaitResponse();
                            return;
                        }
                        // Talks to NPC mode, picks menu entry 0 and blocks until the new map
                        // loads.
                        World.talkToNpc(mode, 0, 0);
                        Dispatcher.getInstance().selectMenu(mode, 0);
                        Config.waitMapLoad();
                        return;
                    } else {
                        // Uses item 16 when HP falls below half and item 17 when MP falls below
                        // half. Both checks require HP above zero.
                        if (isLess(player.hp, player.maxHp / 2) && isPositive(player.hp)) {
                            player.useItem(16);
                        }
                        if (isLess(player.mp, player.maxMp / 2) && isPositive(player.hp)) {
                            player.useItem(17);
                        }
                        Player target;
                        // Fights only the first entry in World.players, if there is one.
                        if (isPositive(World.players.size()) && isNotNull(target = (Player) World.players.elementAt(0))) {
                            final Actor npc = AutoMode.currentSkill;
                            // Moves toward the target when the horizontal gap exceeds
                            // currentSkill.height or the vertical gap exceeds currentSkill.posY.
                            // The x coordinate is clamped to mapWidth - 50 when the target is at
                            // or past mapWidth.
                            if (!isAtMost(Trig.abs(player.x - target.x), npc.height) || isGreater(Trig.abs(player.y - target.y), npc.posY)) {
                                int x;
                                if (isLess(target.x, Config.mapWidth)) {
                                    x = target.x;
                                } else {
                                    x = Config.mapWidth - 50;
                                }
                                Player.moveTo(x, target.y);
                            }
                            // Both selection lists are emptied so the server receives exactly one
                            // player target.
                            AutoMode.mobTargets.removeAllElements();
                            AutoMode.playerTargets.removeAllElements();
                            AutoMode.playerTargets.addElement(target);
                            Dispatcher.getInstance().sendSelection(AutoMode.mobTargets, AutoMode.playerTargets, 1);
                            // Casts only when the time since the skill's startTime is at least its
                            // delay. startTime is reset at that moment, so the next cast waits a
                            // full delay again.
                            if (isNonNegative(compareLong(System.currentTimeMillis() - npc.startTime, npc.delay))) {
                                npc.startTime = System.currentTimeMillis();
                                npc.running = (true);
                                player.useSkill(World.skillEffects[npc.template.kind], 0);
                            }
                        }
                        return;
                    }
                }
            }
            case 14: {
                Offer skill;
                // Once level 15 is reached, the class skill book from skillCodesB is learned
                // whenever it is in the bag, on every call of this task.
                if (isAtLeast(player.level, 15) && isNotNull(skill = Player.findItem(skillCodesB[player.classId]))) {
                    World.showMessage("Học sách kĩ năng");
                    Dispatcher.getInstance().useItem(skill.slot);
                    ListStore.sleep(1000L);
                }
                if (isZero(player.taskStep)) {
                    if (isEqual(Config.mapId, 29)) {
                        lockTarget(-1);
                        hunt(-1, 1);
                        return;
                    }
                    moveTo(29, -1, -1, -1);
                    return;
                } else if (isEqual(player.taskStep, 1)) {
                    // Step 1 collects items with template 212 on map 29, but only while the
                    // current zone equals this.zone. Otherwise moveTo takes it to that zone.
                    if (isEqual(Config.mapId, 29) && isEqual(this.zone, Config.zoneId)) {
                        int range;
                        // The range is squared to match the squared distances below. A negative
                        // pickupRange becomes -1, meaning no limit.
                        if (isNegative(GameState.pickupRange)) {
                            range = -1;
                        } else {
                            range = GameState.pickupRange * GameState.pickupRange;
                        }
                        // squared distance limit; negative means no limit
                        int bestDistance = range;
                        GroundItem nearest = null;
                        for (int m = 0; !isAtLeast(m, World.groundItems.size()); m = (byte) (m + 1)) {
                            GroundItem groundItem;
                            int dx = Math.abs((groundItem = (GroundItem) World.groundItems.elementAt(m)).x - player.x);
                            int dy = Math.abs(groundItem.y - player.y);
                            int distance = dx * dx + dy * dy;
                            // A ground item qualifies if it is not yet marked picked, has template
                            // 212, and is strictly closer than the best so far (with no limit, the
                            // first candidate always qualifies). It also needs more than 2 free
                            // bag slots, or the bag must already hold a 212.
                            if (isZero(groundItem.picked ? 1 : 0) && isEqual(groundItem.templateId, 212)
                                    && (!isAtMost(Player.getFreeSlots(), 2) || isNonZero(Player.hasItem(212) ? 1 : 0))
                                    && (!isNonNegative(bestDistance) || isLess(distance, bestDistance))) {
                                bestDistance = distance;
                                nearest = groundItem;
                            }
                        }
                        if (isNull(nearest)) {
                            // No item found: move on to the next of 30 zones, wrapping 29 back to
                            // 0. The zone mismatch then makes the next call travel there.
                            this.zone = (this.zone + 1) % 30;
                            return;
                        }
                        Player.moveTo(nearest.x, nearest.y);
                        Dispatcher.getInstance().pickUpItem(nearest.id);
                        // Polls up to five times for the pickup to register. The item is then
                        // marked picked whether or not it registered, so it is never chosen again.
                        for (int m = 0; isLess(m, 5) && !isNonZero(Engine.isItemPicked() ? 1 : 0); m = (byte) (m + 1)) {
                        }
                        nearest.picked = true;
                        return;
                    }
                    moveTo(29, this.zone, -1, -1);
                    return;
                } else if (isEqual(player.taskStep, 2)) {
                    if (isEqual(Config.mapId, 40)) {
                        // Unlike the other hunting branches, this one calls hunt before
                        // lockTarget.
                        hunt(15, 1);
                        lockTarget(213);
                        return;
                    }
                    moveTo(40, -1, -1, -1);
                    return;
                }
                break;
            }
            case 12: {
                if (isZero(player.taskStep)) {
                    if (isEqual(Config.mapId, 3)) {
                        lockTarget(-1);
                        hunt(-1, 1);
                        return;
                    }
                    moveTo(3, -1, -1, -1);
                    return;
                } else {
                    // x records whether the item was found equipped (1) or in the bag (0). code is
                    // the item id and also the hunt target when the item is missing.
                    int x = 0;
                    int code = -1;
                    Offer item = null;
                    if (isEqual(player.taskStep, 1)) {
                        x = 1;
                        // Step 1 looks for a weapon code by classId. Class 0 uses 194, and the
                        // other classes use the same codes as itemCodes.
                        code = new int[] {194, 94, 114, 99, 109, 105, 119}[player.classId];
                        if (isNull(item = player.equippedItems[1])) {
                            x = 0;
                            item = Player.findItem(code);
                        }
                    } else if (isEqual(player.taskStep, 2)) {
                        x = 1;
                        code = 174;
                        // Step 2 uses equipment slot 9 and item 174. Step 3 uses slot 8, with the
                        // item code depending on gender.
                        if (isNull(item = player.equippedItems[9])) {
                            x = 0;
                            item = Player.findItem(174);
                        }
                    } else if (isEqual(player.taskStep, 3)) {
                        x = 1;
                        code = ((player.gender == 1) ? 124 : 125);
                        if (isNull(item = player.equippedItems[8])) {
                            x = 0;
                            item = Player.findItem(code);
                        }
                    }
                    // Item neither worn nor in the bag: hunt on map 4 with its code locked as the
                    // target.
                    if (isNull(item)) {
                        if (isEqual(Config.mapId, 4)) {
                            lockTarget(code);
                            hunt(-1, 1);
                            return;
                        }
                        moveTo(4, -1, -1, -1);
                        return;
                    } else {
                        int weight = 0;
                        int cost = 0;
                        // Chooses clothing, accessory or weapon upgrade tables by item category.
                        // If no category matches, weight and cost stay 0, the resource check
                        // passes at once, and no materials are gathered.
                        if (isNonZero(item.isRange() ? 1 : 0)) {
                            weight = (byte) (World.clothingUpgradeNeeds[item.position] / 2);
                            cost = World.clothingUpgradeCosts[item.position];
                        } else if (isNonZero(item.isBetween() ? 1 : 0)) {
                            weight = (byte) (World.accessoryUpgradeNeeds[item.position] / 2);
                            cost = World.accessoryUpgradeCosts[item.position];
                        } else if (isNonZero(item.isTypeFull() ? 1 : 0)) {
                            weight = (byte) (World.weaponUpgradeNeeds[item.position] / 2);
                            cost = World.weaponUpgradeCosts[item.position];
                        }
                        // Same two-round resource rule and map 22 trip as the weapon path in task
                        // 13. When short, it farms on map 46 instead.
                        if (isAtMost(weight << 1, Player.getStonePoints()) && isAtMost(cost << 1, player.coins)) {
                            if (isNotEqual(Config.mapId, 22)) {
                                moveTo(22, -2, -1, -1);
                                return;
                            }
                            // Only an equipped item needs to be taken off first.
                            if (isNonZero(x)) {
                                Dispatcher.getInstance().unequipItem(item.info.id);
                                Engine.awaitResponse();
                            }
                            final int index = item.position;
                            World.talkToNpc(6, 0, 0);
                            Engine.awaitResponse();
                            World.upgradingItem = item;
                            for (int m = 0; isLess(m, 2) && !isNotEqual(item.position, index); ++m) {
                                World.upgradeMaterials = new Offer[18];
                                int count = 0;
                                int supply = 0;
                                for (int i = 0; isLess(i, player.bagItems.length) && !isAtLeast(supply, weight); ++i) {
                                    Offer offer;
                                    if (isNotNull(offer = player.bagItems[i]) && isEqual(offer.info.id, 26) && isAtMost(offer.info.kind, 3)) {
                                        player.bagItems[i] = null;
                                        World.upgradeMaterials[count++] = offer;
                                        supply += World.clothingUpgradeNeeds[offer.info.kind];
                                    }
                                }
                                do {
                                    ListStore.sleep(3000L);
                                    // Unlike task 13, this uses the two-argument upgradeItem
                                    // overload.
                                    Dispatcher.getInstance().upgradeItem(item, World.upgradeMaterials);
                                    Engine.awaitResponse();
                                } while (!isNull(World.upgradeMaterials[0]));
                            }
                            World.upgradingItem = null;
                            Dispatcher.getInstance().useItem(item.slot);
                            // After re-equipping, a reply is awaited only if the item's position
                            // rose during the rounds.
                            if (isGreater(item.position, index)) {
                                Engine.awaitResponse();
                            }
                            return;
                        } else {
                            if (isEqual(Config.mapId, 46)) {
                                lockTarget(1);
                                hunt(-1, 1);
                                return;
                            }
                            moveTo(46, -1, -1, -1);
                            return;
                        }
                    }
                }
            }
            case 9: {
                // Any nonzero classId means a class is already taken, so the character hunts on
                // map 28.
                if (isNonZero(player.classId)) {
                    if (isEqual(Config.mapId, 28)) {
                        lockTarget(-1);
                        hunt(-1, 1);
                        return;
                    }
                    moveTo(28, -1, -1, -1);
                    return;
                } else if (isZero(slot)) {
                    World.showMessage("Hãy vào lớp!");
                    GameState.stopAuto();
                    return;
                } else {
                    // The slot picks the map where the class NPC is reached.
                    final int code = slotGroups[slot];
                    if (isNotEqual(Config.mapId, code)) {
                        moveTo(code, -2, -1, -1);
                        return;
                    }
                    World.talkToNpc(5, 1, 0);
                    for (int m = 0; !isAtLeast(m, player.bagItems.length); ++m) {
                        Offer bagItem;
                        // Uses every bag item whose id is 22 or 27.
                        if (isNotNull(bagItem = player.bagItems[m]) && (!isNotEqual(bagItem.info.id, 22) || isEqual(bagItem.info.id, 27))) {
                            Dispatcher.getInstance().useItem(bagItem.slot);
                        }
                    }
                    ListStore.sleep(1000L);
                    Offer worn;
                    if (isNotNull(worn = player.equippedItems[1])) {
                        Dispatcher.getInstance().unequipItem(worn.info.id);
                        Engine.awaitResponse();
                    }
                    // Talks to the class NPC for this slot. It then sleeps in one-second steps,
                    // with no upper bound, until the slot's item shows up in the bag.
                    World.talkToNpc(targetCodes[slot], 1, slotFlags[slot]);
                    do {
                        ListStore.sleep(1000L);
                    } while (!isNotNull(Player.findItem(itemCodes[slot])));
                    Offer offer;
                    // Uses the slot's skill item, if present, and then the new slot item.
                    if (isNotNull(offer = Player.findItem(skillCodesA[slot]))) {
                        Dispatcher.getInstance().useItem(offer.slot);
                    }
                    if (isNotNull(offer = Player.findItem(itemCodes[slot]))) {
                        Dispatcher.getInstance().useItem(offer.slot);
                    }
                    ListStore.sleep(1000L);
                    World.talkToNpc(4, 0, 0);
                    for (int m = 0; !isAtLeast(m, player.bagItems.length); ++m) {
                        Offer bagItem;
                        // Sells every bag item with id below 10, id 16 or 17, or kind 23, then
                        // accepts the trade and waits for the reply.
                        if (isNotNull(bagItem = player.bagItems[m]) && (!isAtLeast(bagItem.info.id, 10) || !isNotEqual(bagItem.info.id, 16) || !isNotEqual(bagItem.info.id, 17) || isEqual(bagItem.info.kind, 23))) {
                            Dispatcher.getInstance().sell(bagItem.slot, 1);
                        }
                    }
                    Dispatcher.getInstance().acceptTrade();
                    Engine.awaitResponse();
                    return;
                }
            }
            case 10: {
                // Task 10 hunts with a different first hunt argument on each of three maps, one
                // map per step: 28, then 4, then 46.
                if (isZero(player.taskStep)) {
                    if (isEqual(Config.mapId, 28)) {
                        lockTarget(-1);
                        hunt(5, 1);
                        return;
                    }
                    moveTo(28, -1, -1, -1);
                    return;
                } else if (isEqual(player.taskStep, 1)) {
                    if (isEqual(Config.mapId, 4)) {
                        lockTarget(-1);
                        hunt(6, 1);
                        return;
                    }
                    moveTo(4, -1, -1, -1);
                    return;
                } else if (isEqual(player.taskStep, 2)) {
                    if (isEqual(Config.mapId, 46)) {
                        lockTarget(-1);
                        hunt(7, 1);
                        return;
                    }
                    moveTo(46, -1, -1, -1);
                    return;
                }
                break;
            }
            case 11: {
                if (isZero(player.taskStep)) {
                    if (isEqual(Config.mapId, 28)) {
                        lockTarget(-1);
                        hunt(-1, 1);
                        return;
                    }
                    moveTo(28, -1, -1, -1);
                    return;
                } else if (isEqual(player.taskStep, 1)) {
                    // Sends a friend request to every player in World.players before looking for a
                    // zone.
                    for (int m = 0; !isAtLeast(m, World.players.size()); ++m) {
                        Player other;
                        if (isNotNull(other = (Player) World.players.elementAt(m))) {
                            Dispatcher.getInstance().addFriend(other.name);
                        }
                    }
                    // The zone remembered from earlier calls is the starting point of the scan. It
                    // is narrowed to a byte.
                    int fromZone = (byte) this.zone;
                    final World world = World.getInstance();
                    Player character;
                    // Acts only if player 13 is present and its state is not 15. It first closes
                    // in to within 22 units on both axes, then requests the zone list.
                    if (isNotNull(character = World.findPlayer(13)) && isNotEqual(character.state, 15)) {
                        if (!isAtMost(Math.abs(character.x - Player.getInstance().x), 22) || isGreater(Math.abs(character.y - Player.getInstance().y), 22)) {
                            Player.moveTo(character.x, character.y);
                        }
                        Dispatcher.getInstance().requestZoneList();
                        Engine.awaitResponse();
                        int bestZone = -1;
                        // Brings fromZone into the range of zonePlayerCounts before the scan: a
                        // negative zone becomes the last index, and one past the end becomes 0.
                        if (isNegative(fromZone)) {
                            fromZone = (byte) (world.zonePlayerCounts.length - 1);
                        } else if (isAtLeast(fromZone, world.zonePlayerCounts.length)) {
                            fromZone = 0;
                        }
                        // pick the fullest zone below 20 players, checking every zone after the current one
                        int maxCount = 0;
                        // Scans every zone after fromZone, wrapping round, and stops before fromZone
                        // itself, so the current zone is never chosen. Only counts strictly
                        // between maxCount and 20 qualify, so empty zones never win and ties keep
                        // the earlier zone in scan order. Example: counts {5, 19, 20, 3} with
                        // fromZone 0 checks 1, 2, 3 and picks zone 1. If nothing qualifies, bestZone
                        // stays -1 and that is what gets stored and sent.
                        for (int zoneIndex = (fromZone + 1) % world.zonePlayerCounts.length; !isEqual(zoneIndex, fromZone); zoneIndex = (zoneIndex + 1) % world.zonePlayerCounts.length) {
                            if (isLess(world.zonePlayerCounts[zoneIndex], 20) && isGreater(world.zonePlayerCounts[zoneIndex], maxCount)) {
                                bestZone = zoneIndex;
                                maxCount = world.zonePlayerCounts[zoneIndex];
                            }
                        }
                        // The chosen zone, which may be -1, is remembered and sent. The call then
                        // blocks until the map loads and pauses briefly.
                        this.zone = bestZone;
                        Dispatcher.getInstance().changeZone(bestZone, -1);
                        Config.waitMapLoad();
                        ListStore.sleep(100L);
                        return;
                    }
                    // Without that player, the current zone is remembered as the starting point
                    // for later scans.
                    this.zone = Config.zoneId;
                    return;
                } else {
                    return;
                }
            }
            case 15: {
                // Task 15 hunts on map 8 at step 0. At later steps it travels to key, talks to NPC
                // mode and starts fighting.
                if (isZero(player.taskStep)) {
                    if (isEqual(Config.mapId, 8)) {
                        lockTarget(-1);
                        hunt(-1, 1);
                        return;
                    }
                    moveTo(8, -1, -1, -1);
                    return;
                } else if (isNotEqual(Config.mapId, key)) {
                    super.moveTo(key, -2, -1, -1);
                    return;
                } else {
                    World.talkToNpc(mode, 0, 0);
                    Engine.awaitResponse();
                    AutoMode.startFighting();
                    return;
                }
            }
            case 16: {
                Offer skill;
                // Same skill-book rule as task 14, using skillCodesC at level 20.
                if (isAtLeast(player.level, 20) && isNotNull(skill = Player.findItem(skillCodesC[player.classId]))) {
                    World.showMessage("Học sách kĩ năng");
                    Dispatcher.getInstance().useItem(skill.slot);
                    ListStore.sleep(1000L);
                }
                // Task 16 has three hunting steps, one map each: 8, then 63, then 47.
                if (isZero(player.taskStep)) {
                    if (isEqual(Config.mapId, 8)) {
                        lockTarget(-1);
                        hunt(-1, 1);
                        return;
                    }
                    moveTo(8, -1, -1, -1);
                    return;
                } else if (isEqual(player.taskStep, 1)) {
                    if (isEqual(Config.mapId, 63)) {
                        lockTarget(-1);
                        hunt(23, 1);
                        return;
                    }
                    moveTo(63, -1, -1, -1);
                    return;
                } else if (isEqual(player.taskStep, 2)) {
                    if (isEqual(Config.mapId, 47)) {
                        lockTarget(-1);
                        hunt(24, 1);
                        return;
                    }
                    moveTo(47, -1, -1, -1);
                }
                break;
            }
        }
    }

    /**
     * Three-way comparison of two longs, returning -1, 0 or 1. Example: 1500 elapsed against a
     * delay of 1000 gives 1, so the cooldown check passes.
     */
    private static int compareLong(final long n2, final long n3) {
        return (n2 < n3) ? -1 : ((n2 == n3) ? 0 : 1);
    }

    @Override
    public boolean isSatisfied(final Player player) {
        // The task is finished once the player reaches level 20.
        if (isAtLeast(player.level, 20)) {
            return 1 != 0;
        }
        return 0 != 0;
    }

    private static boolean isNonNegative(final int value) {
        return value >= 0;
    }

    private static boolean isLess(final int value, final int n2) {
        return value < n2;
    }

    private static boolean isNegative(final int value) {
        return value < 0;
    }

    /**
     * Resets the base task state before storing the slot.
     */
    public AutoTask(final int slot) {
        super.reset();
        this.slot = slot;
    }

    private static boolean isPositive(final int value) {
        return value > 0;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isAtMost(final int value, final int n2) {
        return value <= n2;
    }

    private static boolean isEqual(final int value, final int n2) {
        return value == n2;
    }

    @Override
    public String toString() {
        return "Auto Nhiệm Vụ 20";
    }

    private static boolean isAtLeast(final int value, final int n2) {
        return value >= n2;
    }

    private static boolean isGreater(final int value, final int n2) {
        return value > n2;
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static boolean isNotEqual(final int value, final int n2) {
        return value != n2;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }
}
