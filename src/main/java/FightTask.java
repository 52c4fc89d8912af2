public final class FightTask extends AutoMode {
    public FightTask() {
        reset();
    }

    public final void execute() {
        Player player = Player.getInstance();
        // Bị chết.
        if (player.hp <= 0) {
            revive(true);
            return;
        }
        // Sai trạng thái hoặc đã tới bước cuối thì gọi GameState.restart().
        if (player.taskId != 20 || player.taskStep >= player.taskSteps - 1) {
            GameState.restart();
            return;
        }
        // Chưa ở map 74 thì di chuyển tới.
        if (Config.mapId != 74) {
            moveTo(74, -2, -1, -1);
            return;
        }
        hunt(69, -1);
        lockTarget(221);

        // Mana dưới một nửa: dùng vật phẩm 17.
        if (Player.getInstance().mp < (Player.getInstance().maxMp / 2)) {
            Player.getInstance().useItem(17);
        }

        // Máu dưới 3/4: dùng vật phẩm 16, trừ khi hiệu ứng 21 còn ít nhất 2 giây.
        if (Player.getInstance().hp < (Player.getInstance().maxHp * 3 / 4)) {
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
        }
    }

    public final String toString() {
        return "Đánh Heo";
    }
}
