/**
 * Runs one step of an escort task each time execute is called. In map 33 with task 17 active, it
 * stays within 200 units of the leader, may pick a self-buff skill whose effect is not yet
 * present, and otherwise attacks a hostile player, or failing that a live mob, within 200 units of
 * the leader. It then uses item 17 or 16 when mana or health fall below the configured
 * percentages. Outside map 33 it travels back to the zone captured at construction, and a dead
 * player is revived first.
 */
public final class PathTask extends AutoMode {
    /* Đi theo người dẫn, đánh người chơi hoặc quái quanh người đó
	  + Tự buff
	  + Tự hồi máu, mana
	*/

    public PathTask() {
        reset();
        // The zone is read once here, so later trips to map 33 return to the zone the task was
        // created in, not the current one.
        targetZoneId = Config.zoneId;
    }

    protected final void execute() {
        Player player = Player.getInstance();
        // Bị chết.
        if (player.hp <= 0) {
            revive(true);
            return;
        }
        // Đang ở trong map.
        if (Config.mapId == 33) {
            // With taskSteps of 5, reaching step 4 counts as finished and restarts, as does any
            // task other than 17.
            if (player.taskId != 17
                    || player.taskStep >= player.taskSteps - 1) {
                GameState.restart();
                return;
            }
            if (player.leader == null) {
                // Chưa có người dẫn.
                World.talkToNpc(17, 0, 0);
                ListStore.sleep(2000);
                return;
            }
            // This calls the private overload below, and there is no return afterwards, so skill
            // and item handling still run in the same call.
            if (Trig.distance(player.x, player.y, player.leader.x, player.leader.y) > 200) {
                // Chạy lại gần người dẫn.
                moveTo(player.leader);
            }
            // Tìm skill buff dùng được mà chưa có hiệu ứng trên người.
            Actor as = AutoMode.currentSkill;
            boolean checkPlayer = Player.autoBuff;
            // Scans the skills in list order and takes the first one that is not null, not active
            // and of level 2; otherwise the current skill is kept.
            if (checkPlayer) {
                for (int i = 0; i < player.skills.size(); i++) {
                    Actor spTemp = (Actor) player.skills.elementAt(i);
                    if (spTemp == null || spTemp.isActive()) {
                        continue;
                    }
                    if (spTemp.template.level != 2) {
                        continue;
                    }
                    if (spTemp.template.kind == 47) {
                        // Kind 47 is only chosen at low health: with maxHp 1000 and lowHpPercent
                        // 40, only below 400 hp.
                        if (player.hp >= player.maxHp * Player.lowHpPercent / 100) {
                            continue;
                        }
                    }
                    boolean checkNearBoss = false;
                    for (int j = 0; j < player.effects.size(); j++) {
                        TemplateInstance bossTemp = (TemplateInstance) player.effects.elementAt(j);
                        if (bossTemp == null) {
                            continue;
                        }
                        // A buff is skipped when any current effect's typeId matches the skill's
                        // index, meaning its effect is already on the player.
                        if (bossTemp.template.typeId == spTemp.template.index) {
                            checkNearBoss = true;
                            break;
                        }
                    }
                    if (!checkNearBoss) {
                        as = spTemp;
                        ListStore.sleep(500);
                        break;
                    }
                }
            }
            // The label lets the no-target case leave skill selection and cooldown early while
            // still reaching the mana and health checks below.
            attack:
            {
                // Skill buff: dùng lên bản thân.
                if (as.template.level == 2) {
                    Dispatcher.getInstance().castOnSelf();
                } else {
                    Player target = null;
                    // Tìm người chơi đứng gần người dẫn.
                    if (player.leader != null) {
                        for (int i = 0; i < World.players.size(); i++) {
                            Player p = (Player) World.players.elementAt(i);
                            if (p == null) {
                                continue;
                            }
                            // Players in states 14, 5 or 15 are never targeted.
                            if (p.state == 14 || p.state == 5) {
                                continue;
                            }
                            if (p.state == 15) {
                                continue;
                            }
                            // A player counts as hostile if either side has pkMode 3, both have
                            // pkMode 1, or their faction matches our enemy or target faction id,
                            // where a negative id disables that match.
                            boolean hostile = p.pkMode == 3 || player.pkMode == 3
                                    || p.pkMode == 1 && player.pkMode == 1
                                    || player.enemyFactionId >= 0 && player.enemyFactionId == p.factionId
                                    || player.targetFactionId >= 0 && player.targetFactionId == p.factionId;
                            if (!hostile) {
                                continue;
                            }
                            // The first hostile player within 200 units of the leader wins, so the
                            // order of World.players decides ties.
                            if (Trig.distance(p.x, p.y, player.leader.x, player.leader.y) < 200) {
                                target = p;
                                break;
                            }
                        }
                    }
                    // Tìm quái đứng gần người dẫn.
                    if (target == null) {
                        CodeTables codeEntry = null;
                        if (player.leader != null) {
                            for (int i = 0; i < World.mobs.size(); i++) {
                                CodeTables c = (CodeTables) World.mobs.elementAt(i);
                                if (c == null) {
                                    continue;
                                }
                                // Only mobs with hp above zero and a state other than 0 or 1 are
                                // candidates, again the first within 200 units of the leader.
                                if (c.hp <= 0) {
                                    continue;
                                }
                                if (c.state == 0) {
                                    continue;
                                }
                                if (c.state == 1) {
                                    continue;
                                }
                                if (Trig.distance(c.posX, c.posY, player.leader.x, player.leader.y) < 200) {
                                    codeEntry = c;
                                    break;
                                }
                            }
                        }
                        // Không có mục tiêu thì bỏ qua phần dùng skill.
                        if (codeEntry == null) {
                            break attack;
                        }
                        // Chạy đến khi gần quái mới đánh.
                        if (Trig.distance(codeEntry.posX, codeEntry.posY, player.leader.x, player.leader.y) < 200) {
                            // Nếu khoảng cách quái và mình lớn hơn khoảng cách cho phép thì Chạy lại gần.
                            if (Trig.abs(player.x - codeEntry.posX) > as.height || Trig.abs(player.y - codeEntry.posY) > as.posY) {
                                // The skill's height serves as the horizontal reach and posY as
                                // the vertical reach: with height 60, a mob 80 units away on x
                                // triggers an approach.
                                approachMob(codeEntry);
                            }
                        }
                        Dispatcher.getInstance().selectSkill(as.template.kind);
                        AutoMode.mobTargets.removeAllElements();
                        AutoMode.playerTargets.removeAllElements();
                        AutoMode.mobTargets.addElement(codeEntry);
                        // Selection mode 1 sends a mob target; the player branch below uses mode 2
                        // with only the player list filled.
                        Dispatcher.getInstance().sendSelection(AutoMode.mobTargets, AutoMode.playerTargets, 1);
                    } else {
                        // Chạy đến khi gần người chơi thì mới đánh.
                        if (Trig.distance(target.x, target.y, player.leader.x, player.leader.y) < 200) {
                            // Nếu khoảng cách mục tiêu và mình lớn hơn khoảng cách cho phép thì Chạy lại gần.
                            if (Trig.abs(player.x - target.x) > as.height || Trig.abs(player.y - target.y) > as.posY) {
                                // The player is approached with the private moveTo, which also
                                // sets it as our target.
                                moveTo(target);
                            }
                        }
                        Dispatcher.getInstance().selectSkill(as.template.kind);
                        AutoMode.mobTargets.removeAllElements();
                        AutoMode.playerTargets.removeAllElements();
                        AutoMode.playerTargets.addElement(target);
                        Dispatcher.getInstance().sendSelection(AutoMode.mobTargets, AutoMode.playerTargets, 2);
                    }
                }
                // Skill
                if (System.currentTimeMillis() - as.startTime >= as.delay) {
                    // The skill fires once delay milliseconds have passed since its last start:
                    // with delay 1000 and a start at t, the next use is at t + 1000 or later.
                    as.startTime = System.currentTimeMillis();
                    as.running = true;
                    if (!GameState.hideEffects) {
                        // The visual effect is drawn only when effects are not hidden, while the
                        // cooldown bookkeeping above runs regardless.
                        player.useSkill(World.skillEffects[as.template.kind], 0);
                    }
                }
            }
            // Mana thấp: dùng vật phẩm 17.
            if (Player.getInstance().mp < (Player.getInstance().maxMp * Player.mpPercent) / 100) {
                // With maxMp 500 and mpPercent 30, item 17 is used below 150 mana, once per call.
                Player.getInstance().useItem(17);
            }
            // Máu thấp: dùng vật phẩm 16, trừ khi hiệu ứng 21 còn ít nhất 2 giây.
            if (Player.getInstance().hp < (Player.getInstance().maxHp * Player.lowHpPercent) / 100) {
                // Time is compared in whole seconds: an effect 21 lasting 10 seconds that started
                // 9 seconds ago has 1 second left, so item 16 is still used; 2 or more seconds
                // left returns without it.
                int now = (int) (System.currentTimeMillis() / 1000);
                for (int i = 0; i < Player.getInstance().effects.size(); i++) {
                    TemplateInstance temp = (TemplateInstance) Player.getInstance().effects.elementAt(i);
                    if (temp.template.id == 21) {
                        if (temp.durationSeconds - (now - temp.startTime) >= 2) {
                            return;
                        }
                    }
                }
                Player.getInstance().useItem(16);
                return;
            }
        }
        // Chưa ở map 33 thì di chuyển tới.
        else {
            // Moving with the stored zone brings the player back to map 33 after death or a map
            // change.
            moveTo(33, targetZoneId, -1, -1);
        }
    }

    /**
     * A null target is ignored; otherwise the player walks to the target's position, sets it as
     * the current target and pauses 100 milliseconds.
     */
    private static void moveTo(Player target) {
        if (target != null) {
            Player me = Player.getInstance();
            Player.moveTo(target.x, target.y);
            me.target = target;
            ListStore.sleep(100);
        }
    }

    public final String toString() {
        // This label is the display name of the mode.
        return "Dẫn trẻ";
    }
}
