/**
 * A quest mode. Each step it stops once its rule is satisfied; else it acts on the quest of the
 * player, whose NPC (map and id) the server tells.
 */
public abstract class BaseTask extends AutoMode {
    /** The zone a zone scan has reached. */
    public int zone;

    /**
     * When true, execute ends the whole auto run through GameState.stopAuto instead of acting.
     */
    public abstract boolean isSatisfied(Player player);

    /** One step of the quest whose NPC stands on map npcMap with id npcId. */
    public abstract void handleInput(Player player, int npcMap, byte npcId);

    protected void execute() {
        Player me = Player.getInstance();
        if (isSatisfied(me)) {
            GameState.stopAuto();
            return;
        }
        // The NPC map and id come from the player's taskNpcMap and taskNpcId fields.
        handleInput(me, me.taskNpcMap, me.taskNpcId);
    }

    /** The early quests: go to the quest NPC and talk to it. */
    public void handleEarlyTask(Player player, byte npcMap, byte npcId) {
        if (Config.mapId != npcMap) {
            // Zone -2 makes moveTo skip its zone step, so only the map changes.
            moveTo(npcMap, -2, -1, -1);
        } else {
            // Reached only once the player stands on the NPC's map.
            World.talkToNpc(npcId, 0, 0);
        }
    }
}
