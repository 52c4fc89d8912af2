public final class FightTask extends AutoMode {
    public FightTask() {
        init();
    }

    protected final void tick() {
        Player player = Player.getInstance();
        // Bị chết.
        if (player.hp <= 0) {
            revive(true);
            return;
        }
        // Sai trạng thái hoặc đã tới bước cuối thì gọi GameState.restart().
        if (player.state != 20 || player.progress.index >= player.progress.steps.length - 1) {
            GameState.restart();
            return;
        }
        // Chưa ở map 74 thì di chuyển tới.
        if (Config.mapId != 74) {
            travelTo(74, -2, -1, -1);
            return;
        }
        huntMonsters(69, -1);
        collectDrops(221);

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
