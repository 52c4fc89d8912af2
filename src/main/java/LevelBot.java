public final class LevelBot extends AutoMode {

    private int state;
    private int level;
    private boolean[] slots;

    public LevelBot() {
        reset();
        this.stage = 157;
        this.ready = true;
        this.anchor = -2;
        this.state = 199;
        this.level = 0;
        this.slots = new boolean[3];
    }

    public final void step() {
        if (isRunning()) {
            setRunning(true);
            return;
        } else if (this.stage != GameMap.currentMapId) {
            travelTo(this.stage, this.anchor, autoAttack, autoPkState);
            return;
        }
        Player player = Player.getInstance();
        main:
        if (!isPaused()) {
            CodeTables chosen = player.targetEntity;
            if (chosen == null || chosen.status == 0 || !chosen.visible
                    || System.currentTimeMillis() - this.lastActionTime > 5000) {
                chosen = null;
                for (int index = 0; index < World.mobs.size(); index++) {
                    final CodeTables entity = (CodeTables) World.mobs.elementAt(index);
                    if (entity != null && entity.hp > 0 && entity.status != 0 && entity.status != 1
                            && entity.templateId == this.state && entity.rank == this.level) {
                        chosen = entity;
                        break;
                    }
                }
                if (chosen == null
                        && System.currentTimeMillis() - this.lastActionTime > 1000
                        && !isBusy()) {
                    // a map counts as done once no living monster is left on it
                    boolean cleared = true;
                    for (int index = 0; index < World.mobs.size(); index++) {
                        final CodeTables entity = (CodeTables) World.mobs.elementAt(index);
                        if (entity != null && entity.hp > 0 && entity.status != 0 && entity.status != 1) {
                            cleared = false;
                            break;
                        }
                    }
                    if (cleared) {
                        this.slots[this.state - 198] = true;
                        if (this.slots[0] && this.slots[1] && this.slots[2]) {
                            GameState.save();
                            break main;
                        }
                    }
                    // move on to the next monster type and its map
                    switch (this.state) {
                        case 198:
                            this.state = 199;
                            this.stage = 157;
                            if (this.level == 0) {
                                this.level = 4;
                            }
                            break;
                        case 199:
                            this.state = 200;
                            this.stage = 158;
                            break;
                        case 200:
                            this.state = 198;
                            this.stage = 159;
                            break;
                        default:
                            break;
                    }
                    break main;
                }
            }
            // revive a fallen party member with the first ready category 4 skill
            if (Player.reviveAllies && World.items.size() > 0 && player.equipment.weaponId == 6
                    && player.hp > 0) {
                for (int rIndex = 0; rIndex < player.actors.size(); rIndex++) {
                    Actor actor = (Actor) player.actors.elementAt(rIndex);
                    if (actor != null && actor.template.category == 4) {
                        if (!actor.isExpired()) {
                            for (int itIdx = 0; itIdx < World.items.size(); itIdx++) {
                                Item item = (Item) World.items.elementAt(itIdx);
                                if (item.id != player.pickupId
                                        && item.icon != null
                                        && item.icon.hp <= 0) {
                                    final Player pl = item.icon;
                                    if (Math.abs(player.posX - pl.posX) > 50
                                            || Math.abs(player.posY - pl.posY) > 50) {
                                        Player.moveTo(pl.posX, pl.posY);
                                    }
                                    TimeUtil.sleep(500L);
                                    Dispatcher.getInstance().sendPickup(item.id);
                                    actor.startTime = System.currentTimeMillis();
                                    actor.running = true;
                                    player.useSkill(World.itemIds[actor.template.kind], 0);
                                    TimeUtil.sleep(1000L);
                                    break main;
                                }
                            }
                        }
                        break;
                    }
                }
            }
            if (AutoMode.currentSkill != null && chosen != null && chosen.visible
                    && chosen.templateId == this.state && chosen.rank == this.level) {
                Actor selectedActor = AutoMode.currentSkill;
                if (selectedActor.isExpired() && Player.rotateSkills) {
                    for (int actorIdx = 0; actorIdx < player.actors.size(); actorIdx++) {
                        Actor candidate = (Actor) player.actors.elementAt(actorIdx);
                        if (candidate == null
                                || System.currentTimeMillis() - candidate.startTime < candidate.delay - 300L) {
                            continue;
                        }
                        if (candidate.template.category == 2) {
                            if ((player.partner == null && Player.useGroupBuffs
                                    || candidate.template.kind < 67
                                    || candidate.template.kind > 72)
                                    && (Player.allowKind31 || candidate.template.kind != 31)
                                    && (candidate.template.kind != 15
                                    || player.hp < player.maxHp * Player.lowHpPercent / 100)) {
                                int timeInSec = (int) (System
                                        .currentTimeMillis() / 1000L);
                                boolean hasEffect = false;
                                for (int effIdx = 0; effIdx < player.templates.size(); effIdx++) {
                                    TemplateInstance buff = (TemplateInstance) player.templates
                                            .elementAt(effIdx);
                                    if (buff != null
                                            && (buff.template.typeId == candidate.template.code
                                            || (candidate.template.kind == 58 && buff.template.subtype == 7))
                                            && (buff.durationSeconds
                                            - (timeInSec - buff.startTime) >= 2)) {
                                        hasEffect = true;
                                        break;
                                    }
                                }
                                if (!hasEffect) {
                                    selectedActor = candidate;
                                    TimeUtil.sleep(500L);
                                    break;
                                }
                            }
                            continue;
                        }
                        if (candidate.template.category == 3 && chosen.rank == 0
                                && chosen.hp > chosen.maxHp / 2) {
                            if (candidate.template.kind == 4
                                    && (!Player.healWhenLow
                                    || player.hp >= player.maxHp * Player.lowHpPercent / 100)) {
                                continue;
                            }
                        } else {
                            if ((candidate.template.kind != 7
                                    && candidate.template.kind != 16
                                    && candidate.template.kind != 25
                                    && candidate.template.kind != 34
                                    && candidate.template.kind != 43)
                                    || (chosen.rank == 0 && chosen.hp < chosen.maxHp / 2)
                                    || ((candidate.template.kind == 7 || candidate.template.kind == 16)
                                    && chosen.immuneToKind7And16)
                                    || ((candidate.template.kind == 25 || candidate.template.kind == 34)
                                    && !chosen.allowsKind25And34)) {
                                continue;
                            }
                            if (candidate.template.kind == 43 && !chosen.allowsKind43) {
                                continue;
                            }
                        }
                        selectedActor = candidate;
                        TimeUtil.sleep(500L);
                        break;
                    }
                }
                if ((selectedActor.template.category == 1 || selectedActor.template.category == 3)
                        && (Trig.abs(player.posX - chosen.posX) > selectedActor.speed
                        || Trig.abs(player.posY - chosen.posY) > selectedActor.height)) {
                    goTo(chosen);
                }
                Dispatcher.getInstance().sendSelectSkill(selectedActor.template.kind);
                if (selectedActor.template.category == 2) {
                    Dispatcher.getInstance().sendSelfCast();
                } else {
                    AutoMode.targets.removeAllElements();
                    AutoMode.selections.removeAllElements();
                    if (chosen != null) {
                        AutoMode.targets.addElement(chosen);
                        for (int rIndex = 0; rIndex < World.mobs.size()
                                && AutoMode.targets.size()
                                + AutoMode.selections.size() < selectedActor.maxTargets; rIndex++) {
                            CodeTables entity = (CodeTables) World.mobs.elementAt(rIndex);
                            if (entity.status != 0 && entity.status != 1 && !entity.equals(chosen)
                                    && chosen.posX - 100 <= entity.posX && entity.posX <= chosen.posX + 100
                                    && chosen.posY - 50 <= entity.posY && entity.posY <= chosen.posY + 50) {
                                AutoMode.targets.addElement(entity);
                            }
                        }
                    }
                    Dispatcher.getInstance().sendVectors(AutoMode.targets, AutoMode.selections, 1);
                }
                if (System.currentTimeMillis() - selectedActor.startTime >= selectedActor.delay) {
                    selectedActor.startTime = System.currentTimeMillis();
                    selectedActor.running = true;
                    if (!GameState.autoCast) {
                        player.useSkill(World.itemIds[selectedActor.template.kind], 0);
                    }
                }
                this.lastActionTime = System.currentTimeMillis();
                if (selectedActor.template.kind == 15) {
                    TimeUtil.sleep(2000L);
                }
            }
        }
        setState(-1);
    }

    public final String toString() {
        return new StringBuffer("Hang 9x Lvl ").append(this.level).toString();
    }
}
