package server;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.List;

/**
 * One client of the stand-in server: reads its messages (the layouts of the client's Dispatcher),
 * logs each one decoded, applies it to the world and answers.
 */
final class Session {
    private final GameServer server;
    private final Socket socket;
    private GameServer.Frames frames;
    private String account;
    private World.Character self;

    Session(GameServer server, Socket socket) {
        this.server = server;
        this.socket = socket;
    }

    void run() {
        try {
            frames = new GameServer.Frames(socket.getInputStream(), socket.getOutputStream());
            while (true) {
                byte[] frame = frames.readFrame();
                handle(frame[0], GameServer.body(frame));
            }
        } catch (IOException e) {
            server.log("closed " + (account == null ? "" : account));
        }
    }

    private void handle(byte type, DataInputStream in) throws IOException {
        switch (type) {
            case -27:
                server.log("key request");
                frames.sendKey();
                return;
            case -29:
                handleSession(in.readByte(), in);
                return;
            case -28:
                handleGame(in.readByte(), in);
                return;
            case 1:
                move(in.readShort(), in.readShort());
                return;
            case 60:
                attack(in, false, false);
                return;
            case 61:
                attack(in, true, false);
                return;
            case 4:
            case 73:
                attack(in, true, true);
                return;
            case 18:
                pickUp(in.readInt());
                return;
            case 11:
                use(in.readByte());
                return;
            case 28:
                changeZone(in.readByte());
                return;
            case 26:
                changeMap(in.readShort());
                return;
            case 27:
                self.hp = self.maxHp;
                server.log("revive " + self.name);
                sendHp(0, self.id, self.hp, -1);
                return;
            case 14:
                sell(in.readByte(), in.available() >= 4 ? in.readInt() : 1);
                return;
            case 40:
                server.log("shop " + self.name + " " + in.readShort());
                return;
            case 13:
                buy(in.readByte(), in.readByte(), in.available() >= 2 ? in.readShort() : 1);
                return;
            case 41:
                server.log("skill " + self.name + " " + in.readShort());
                return;
            case 74:
                server.log("selfcast " + self.name);
                return;
            case -30:
                byte sub = in.readByte();
                if (sub == -79) {
                    World.Character c = server.world().player(in.readInt());
                    server.log("revive player " + (c == null ? "?" : c.name));
                    if (c != null) {
                        c.hp = c.maxHp;
                        sendHp(0, c.id, c.hp, -1);
                        sendFigureState(c);
                    }
                    return;
                }
                if (sub == -93) {
                    self.pk = in.readByte();
                    server.log("pk " + self.name + " " + self.pk);
                    return;
                }
                server.log("alt " + sub + " " + hex(in));
                return;
            case 92:
                arena(in.readShort(), in.readUTF());
                return;
            case 44:
                World.Character partner = server.world().player(in.readInt());
                server.log("trade request " + self.name + " -> " + (partner == null ? "?" : partner.name));
                if (partner != null && partner.map == self.map) {
                    openTrade(partner.id, null);
                }
                return;
            case 45:
                tradeOffer(in.readInt(), in);
                return;
            case 46:
                acceptTrade();
                return;
            case 30:
                talk(in.readShort(), in.readByte(), in.readByte());
                return;
            case 31:
                unequip(in.readInt());
                return;
            case 33:
                zones();
                return;
            case 21:
                upgrade(in);
                return;
            case 35:
                server.log("menu " + self.name + " npc " + in.readByte() + " row " + in.readInt());
                return;
            case 37:
                server.log("friend " + self.name + " " + in.readUTF());
                if (self.quest != null) {
                    questStep();
                }
                return;
            case 125:
                resource(in.readByte(), in.readShort());
                return;
        }
        server.log("type " + type + " " + hex(in));
    }

    /** Before login: the handshake and the login. */
    private void handleSession(byte sub, DataInputStream in) throws IOException {
        if (sub == -125) {
            server.log("handshake client=" + in.readByte() + " size=" + in.readByte() + " touch=" + in.readBoolean()
                    + " screen=" + in.readInt() + "x" + in.readInt() + " sound=" + in.readBoolean() + " low=" + in.readBoolean()
                    + " platform=" + in.readUTF());
        } else if (sub == -127) {
            String user = in.readUTF();
            String password = in.readUTF();
            String address = in.readUTF();
            server.log("login " + user + " server=" + address);
            if (!password.equals(server.world().accounts.get(user))) {
                GameServer.Out out = new GameServer.Out();
                out.data.writeUTF("Sai tài khoản hoặc mật khẩu");
                send(1, out);
                return;
            }
            account = user;
            sendCharacters();
        } else {
            server.log("session " + sub + " " + hex(in));
        }
    }

    /** After login: select and create a character, chat. */
    private void handleGame(byte sub, DataInputStream in) throws IOException {
        if (sub == -95) {
            String text = in.readUTF();
            server.log("chat " + self.name + ": " + text);
            sendChat(0, self.name, text);
        } else if (sub == -99) {
            String to = in.readUTF();
            server.log("private " + self.name + " -> " + to + ": " + in.readUTF());
        } else if (sub == -126) {
            String name = in.readUTF();
            server.log("select " + name);
            World.Character c = server.world().character(name);
            if (c != null && c.account.equals(account)) {
                self = c;
                sendMap();
                for (String line : server.world().onEnter) {
                    sendEvent(line.split("\\s+"), line);
                }
            }
        } else if (sub == -125) {
            String name = in.readUTF();
            int role = in.readByte();
            int head = in.readByte();
            server.log("create " + name + " role=" + role + " head=" + head);
            if (account == null) {
                return;
            }
            if (server.world().create(account, name, role, head) == null) {
                GameServer.Out out = new GameServer.Out();
                out.data.writeUTF("Tên đã có người dùng");
                send(3, out);
            } else {
                sendCharacters();
            }
        } else {
            server.log("game " + sub + " " + hex(in));
        }
    }

    private void move(int x, int y) {
        server.log("move " + (self == null ? "?" : self.name) + " " + x + "," + y);
        if (self != null) {
            self.x = x;
            self.y = y;
        }
    }

    /** The mobs (byte ids), then the players (int ids) an attack aims at; each loses HP. */
    private void attack(DataInputStream in, boolean players, boolean counted) throws IOException {
        int mobs = counted ? in.readUnsignedByte() : players ? 0 : in.available();
        for (int i = 0; i < mobs; i++) {
            World.Mob m = server.world().mob(self.map, self.zone, in.readByte());
            if (m != null && m.hp > 0) {
                hitMob(m);
            }
        }
        while (players && in.available() >= 4) {
            hitPlayer(server.world().player(in.readInt()));
        }
    }

    /** A hit player loses HP; killing one costs the attacker PK points and a fifth of a level's experience. */
    private void hitPlayer(World.Character c) throws IOException {
        if (c == null || c.hp <= 0) {
            return;
        }
        c.hp = Math.max(0, c.hp - (15 + self.level));
        server.log("attack " + self.name + " -> player " + c.name + " hp " + c.hp);
        sendHp(0, c.id, c.hp, self.id);
        if (c.hp == 0) {
            self.pkPoint++;
            self.exp = Math.max(0, self.exp - self.levelExp / 5);
            server.log("kill player " + c.name + " exp " + self.exp + " pk " + self.pkPoint);
            sendFigureState(c);
            sendExp();
            if (Integer.valueOf(self.map).equals(fightMap())) {
                questStep();
            }
        }
    }

    private void sendFigureState(World.Character c) throws IOException {
        GameServer.Out out = new GameServer.Out();
        out.data.writeInt(c.id);
        out.data.writeByte(c.hp <= 0 ? 14 : 0);
        out.data.writeByte(c.pk);
        send(30, out);
    }

    private void sendExp() throws IOException {
        GameServer.Out out = new GameServer.Out();
        out.data.writeLong(self.exp);
        out.data.writeLong(0);
        out.data.writeInt(self.pkPoint);
        out.data.writeShort(self.level);
        out.data.writeByte(self.classId);
        send(28, out);
    }

    private void hitMob(final World.Mob m) throws IOException {
        m.hp = Math.max(0, m.hp - (15 + self.level));
        server.log("attack " + self.name + " -> mob " + m.id + " hp " + m.hp + "/" + m.maxHp);
        sendHp(2, m.id, m.hp, self.id);
        if (m.hp > 0) {
            GameServer.Out out = new GameServer.Out();
            out.data.writeShort(m.id);
            out.data.writeInt(self.id);
            send(15, out);
            self.hp = Math.max(0, self.hp - 2);
            sendHp(0, self.id, self.hp, -1);
            return;
        }
        server.log("kill mob " + m.id);
        if (self.quest != null && self.quest[3] == m.kind) {
            questStep();
        }
        if (m.drop >= 0) {
            World.Item item = server.world().drop(m.map, m.zone, m.drop, m.x, m.y, m.dropName);
            server.log("drop " + item.id + " " + item.name);
            sendItem(item);
        }
        later(1000, new Runnable() {
            public void run() {
                if (here(m)) {
                    sendRemove(2, m.id);
                }
            }
        });
        later(5000, new Runnable() {
            public void run() {
                m.hp = m.maxHp;
                server.log("respawn mob " + m.id);
                if (here(m)) {
                    sendMob(m);
                }
            }
        });
    }

    /** The map the quest's NPC takes the player to at the quest's current step; null for none. */
    private Integer fightMap() {
        return self.quest == null ? null : server.world().fights.get(self.quest[0] + " " + self.quest[1]);
    }

    /** A step of the quest, up to its last. */
    private void questStep() throws IOException {
        if (self.quest[1] < self.quest[2]) {
            self.quest[1]++;
            server.log("quest " + self.name + " " + self.quest[0] + " step " + self.quest[1] + "/" + self.quest[2]);
            sendQuest();
        }
    }

    /**
     * Talking to the quest's NPC is a step of the quest, or, at a step with a fight map, takes the
     * player there; the quest may give a leader to follow.
     */
    private void talk(int npc, int menu, int choice) throws IOException {
        server.log("talk " + self.name + " npc " + npc + " " + menu + " " + choice);
        World.Item gift = server.world().gifts.get(npc);
        if (gift != null) {
            World.Item i = new World.Item();
            i.template = gift.template;
            i.kind = gift.kind;
            i.classId = gift.classId;
            i.name = gift.name;
            if (self.store(i)) {
                server.log("gift " + self.name + " " + i.name);
                sendBag();
            }
        }
        if (self.quest != null && self.quest.length > 5 && self.quest[5] == npc && self.quest[1] < self.quest[2]) {
            Integer fight = fightMap();
            if (fight != null) {
                changeMap(fight);
                return;
            }
            questStep();
            if (self.leader >= 0) {
                GameServer.Out out = new GameServer.Out();
                out.data.writeInt(self.leader);
                send(34, out);
            }
        }
    }

    /**
     * An upgrade: a flag, the item's slot and the stones' slots. For 100 coins a level the item
     * rises a level, one stone is taken from each slot sent, and the quest takes a step. The answer
     * is the item's level.
     */
    private void upgrade(DataInputStream in) throws IOException {
        in.readBoolean();
        int slot = in.readByte();
        World.Item item = self.bag[slot];
        int cost = item == null ? 0 : 100 * (item.level + 1);
        boolean done = item != null && self.coins >= cost;
        if (done) {
            self.coins -= cost;
            item.level++;
            while (in.available() > 0) {
                int s = in.readByte();
                if (self.bag[s] != null && self.bag[s].template == 26 && --self.bag[s].count <= 0) {
                    self.bag[s] = null;
                }
            }
        }
        server.log("upgrade " + self.name + " slot " + slot + (done ? " " + item.name + " level " + item.level : " refused"));
        GameServer.Out out = new GameServer.Out();
        out.data.writeByte(item == null ? 0 : item.level);
        send(36, out);
        sendBag();
        if (done && self.quest != null) {
            questStep();
        }
    }

    /** The players in each zone of the player's map, the player among them. */
    private void zones() throws IOException {
        server.log("zones " + self.name);
        World.MapInfo map = server.world().maps.get(self.map);
        int[] counts = new int[map == null ? 0 : map.zones];
        for (World.Character c : server.world().players) {
            if (c.map == self.map && c.zone < counts.length) {
                counts[c.zone]++;
            }
        }
        counts[self.zone]++;
        GameServer.Out out = new GameServer.Out();
        out.data.writeByte(counts.length);
        for (int count : counts) {
            out.data.writeInt(count);
        }
        send(35, out);
    }

    /** Whether the player is in the mob's map and zone. */
    private boolean here(World.Mob m) {
        return self.map == m.map && self.zone == m.zone;
    }

    private void pickUp(int id) throws IOException {
        boolean taken = server.world().pickUp(self, id);
        server.log("pickup " + self.name + " item " + id + (taken ? "" : " refused"));
        if (taken) {
            sendRemove(3, id);
            sendBag();
        }
    }

    private void use(int slot) throws IOException {
        World.Item item = slot >= 0 && slot < self.bag.length ? self.bag[slot] : null;
        server.log("use " + self.name + " slot " + slot + (item == null ? " empty" : " " + item.name));
        if (item == null) {
            return;
        }
        if (item.classId >= 0) {
            self.classId = item.classId;
            server.log("class " + self.name + " " + item.classId);
            sendExp();
        }
        if (item.template == 16) {
            self.hp = Math.min(self.maxHp, self.hp + 50);
            sendHp(0, self.id, self.hp, -1);
        } else if (item.template == 17) {
            self.mp = Math.min(self.maxMp, self.mp + 50);
        }
        if (item.kind >= 1 && item.kind <= 9) {
            // Worn in the slot of its kind; what was worn there takes its bag slot.
            self.bag[slot] = self.worn[item.kind];
            self.worn[item.kind] = item;
            server.log("wear " + self.name + " " + item.name + " level " + item.level);
        } else if (--item.count <= 0) {
            self.bag[slot] = null;
        }
        sendBag();
    }

    /** Takes the worn item of a template off into the first free bag slot. */
    private void unequip(int template) throws IOException {
        for (int k = 0; k < self.worn.length; k++) {
            World.Item item = self.worn[k];
            if (item != null && item.template == template && self.store(item)) {
                self.worn[k] = null;
                server.log("unequip " + self.name + " " + item.name);
                sendBag();
                return;
            }
        }
        server.log("unequip " + self.name + " " + template + " refused");
    }

    /**
     * The arena: (2, opponent) in the arena's map invites an opponent who is there and takes the
     * player to the waiting room, map 110; (3, stake) in the waiting room takes both to the arena,
     * map 111.
     */
    private void arena(int command, String text) throws IOException {
        server.log("arena " + self.name + " " + command + " " + text);
        if (command == 2 && self.map != 110) {
            for (World.Character c : server.world().players) {
                if (c.name.equals(text) && c.map == self.map) {
                    c.map = 110;
                    changeMap(110);
                    return;
                }
            }
        } else if (command == 3 && self.map == 110) {
            for (World.Character c : server.world().players) {
                if (c.map == 110) {
                    c.map = 111;
                }
            }
            changeMap(111);
        }
    }

    private int lastMap = -1;

    private void changeMap(int map) throws IOException {
        server.log("travel " + self.name + " " + map);
        if (map == -1) {
            map = lastMap;
        }
        if (server.world().maps.containsKey(map)) {
            lastMap = self.map;
            self.map = map;
            self.zone = 0;
            self.x = 48;
            self.y = 0;
            sendMap();
        }
    }

    /** Sells quantity of a bag slot for 10 coins each. */
    private void sell(int slot, int quantity) throws IOException {
        World.Item item = slot >= 0 && slot < self.bag.length ? self.bag[slot] : null;
        server.log("sell " + self.name + " slot " + slot + " x" + quantity + (item == null ? " empty" : " " + item.name));
        if (item != null) {
            quantity = Math.min(quantity, item.count);
            item.count -= quantity;
            self.coins += 10 * quantity;
            if (item.count <= 0) {
                self.bag[slot] = null;
            }
            sendBag();
        }
    }

    private void buy(int shop, int row, int quantity) throws IOException {
        World.Item item = server.world().buy(self, shop, row, quantity);
        server.log("buy " + self.name + " shop " + shop + " row " + row + " x" + quantity + (item == null ? " refused" : " " + item.name));
        if (item != null) {
            sendBag();
        }
    }

    private void changeZone(int zone) throws IOException {
        World.MapInfo map = server.world().maps.get(self.map);
        server.log("zone " + self.name + " " + zone);
        if (map == null || zone < 0 || zone >= map.zones) {
            return;
        }
        self.zone = zone;
        GameServer.Out out = new GameServer.Out();
        out.data.writeByte(zone);
        send(14, out);
        sendZone();
    }

    /**
     * Requests for art, of which there is none: tag 1 is an effect's layout (a 24 px frame drawn
     * rising over four steps), tag 2 its image (a blank block), tag 3 a mob kind's frames (each
     * empty).
     */
    private void resource(int tag, int id) throws IOException {
        server.log("resource " + tag + " " + id);
        GameServer.Out out = new GameServer.Out();
        out.data.writeShort(id);
        if (tag == 1) {
            out.data.write(new byte[] {1, 0, 0, 0, 24, 24});
            out.data.writeShort(4);
            for (int i = 0; i < 4; i++) {
                out.data.writeByte(1);
                out.data.writeShort(-12);
                out.data.writeShort(-24 - 4 * i);
                out.data.write(new byte[] {0, 0, 0});
            }
            out.data.writeByte(4);
            for (int i = 0; i < 4; i++) {
                out.data.writeShort(i);
            }
            out.data.write(new byte[] {0, 0, 0, 0, 1, 1, 1});
            send(23, out);
        } else if (tag == 2) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(24, 24, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = image.getGraphics();
            g.setColor(new java.awt.Color(0xFFD040));
            g.fillRect(0, 0, 24, 24);
            javax.imageio.ImageIO.write(image, "png", out.data);
            send(24, out);
        } else if (tag == 3) {
            World.Template t = server.world().template(id);
            out.data.writeByte(t == null ? 1 : t.frames);
            for (int i = 0; i < (t == null ? 1 : t.frames); i++) {
                out.data.writeInt(0);
            }
            send(13, out);
        }
    }

    /** What stands in the player's zone: NPCs, mob kinds and mobs, ground items, other players, then the bag. */
    private void sendZone() throws IOException {
        World world = server.world();
        for (World.Figure n : world.npcs) {
            if (n.map == self.map) {
                GameServer.Out out = new GameServer.Out();
                out.data.writeByte(1);
                out.data.writeInt(n.id);
                out.data.writeUTF(n.name);
                out.data.writeByte(n.kind);
                out.data.writeByte(n.head);
                out.data.writeByte(n.body);
                out.data.writeByte(n.legs);
                out.data.writeShort(n.x);
                out.data.writeShort(n.y);
                out.data.writeInt(100);
                out.data.writeInt(100);
                send(5, out);
            }
        }
        for (World.Template t : world.templates) {
            GameServer.Out out = new GameServer.Out();
            out.data.writeShort(t.kind);
            out.data.writeUTF(t.name);
            out.data.writeByte(t.range);
            out.data.writeByte(t.pattern);
            out.data.writeByte(t.speed);
            out.data.writeByte(t.frames);
            send(6, out);
        }
        for (World.Mob m : world.mobs) {
            if (m.map == self.map && m.zone == self.zone && m.hp > 0) {
                sendMob(m);
            }
        }
        for (World.Item i : world.items) {
            if (i.map == self.map && i.zone == self.zone) {
                sendItem(i);
            }
        }
        for (World.Character c : world.players) {
            if (c.map == self.map && c.zone == self.zone) {
                GameServer.Out out = new GameServer.Out();
                out.data.writeByte(0);
                writeFigure(out, c);
                send(5, out);
            }
        }
        sendBag();
    }

    /** The player's skills, quest and party. */
    private void sendSelf() throws IOException {
        GameServer.Out out = new GameServer.Out();
        out.data.writeByte(self.skills.size());
        for (int[] k : self.skills) {
            out.data.writeShort(k[0]);
            out.data.writeByte(k[1]);
            out.data.writeShort(k[2]);
            out.data.writeInt(k[3]);
            out.data.writeShort(k[4]);
            out.data.writeShort(k[5]);
            out.data.writeByte(k[6]);
        }
        send(25, out);
        if (self.quest != null) {
            sendQuest();
        }
        out = new GameServer.Out();
        out.data.writeByte(self.party.length + 1);
        out.data.writeInt(self.id);
        for (int id : self.party) {
            out.data.writeInt(id);
        }
        send(27, out);
        out = new GameServer.Out();
        out.data.writeByte(self.level + 2);
        for (int level = 0; level < self.level + 2; level++) {
            out.data.writeLong(self.levelExp);
        }
        send(29, out);
        sendExp();
        for (World.Character c : server.world().players) {
            if (c.map == self.map && c.zone == self.zone) {
                sendFigureState(c);
            }
        }
    }

    private void sendQuest() throws IOException {
        GameServer.Out out = new GameServer.Out();
        out.data.writeShort(self.quest[0]);
        out.data.writeByte(self.quest[1]);
        out.data.writeByte(self.quest[2]);
        out.data.writeShort(self.quest.length > 4 ? self.quest[4] : 0);
        out.data.writeByte(self.quest.length > 5 ? self.quest[5] : 0);
        send(26, out);
    }

    private void sendMob(World.Mob m) {
        try {
            GameServer.Out out = new GameServer.Out();
            out.data.writeShort(m.id);
            out.data.writeShort(m.kind);
            out.data.writeInt(m.hp);
            out.data.writeInt(m.maxHp);
            out.data.writeShort(m.x);
            out.data.writeShort(m.y);
            out.data.writeByte(m.rank);
            send(7, out);
        } catch (IOException e) {
            // the client is gone
        }
    }

    private void sendItem(World.Item i) throws IOException {
        GameServer.Out out = new GameServer.Out();
        out.data.writeInt(i.id);
        out.data.writeShort(i.template);
        out.data.writeShort(i.x);
        out.data.writeShort(i.y);
        out.data.writeUTF(i.name);
        send(11, out);
    }

    private void sendRemove(int what, int id) {
        try {
            GameServer.Out out = new GameServer.Out();
            out.data.writeByte(what);
            out.data.writeInt(id);
            send(9, out);
        } catch (IOException e) {
            // the client is gone
        }
    }

    private void sendHp(int what, int id, int hp, int attacker) throws IOException {
        GameServer.Out out = new GameServer.Out();
        out.data.writeByte(what);
        out.data.writeInt(id);
        out.data.writeInt(hp);
        out.data.writeInt(attacker);
        send(10, out);
    }

    private void sendBag() throws IOException {
        GameServer.Out out = new GameServer.Out();
        out.data.writeByte(self.bag.length);
        out.data.writeInt(self.coins);
        out.data.writeByte(count(self.bag));
        for (int s = 0; s < self.bag.length; s++) {
            if (self.bag[s] != null) {
                writeItem(out, s, self.bag[s]);
            }
        }
        // The worn items, each with the bag slot it takes when taken off: the first free one.
        out.data.writeByte(count(self.worn));
        for (World.Item i : self.worn) {
            if (i != null) {
                writeItem(out, self.freeSlot(), i);
            }
        }
        send(12, out);
    }

    private static int count(World.Item[] items) {
        int count = 0;
        for (World.Item i : items) {
            count += i == null ? 0 : 1;
        }
        return count;
    }

    private static void writeItem(GameServer.Out out, int slot, World.Item i) throws IOException {
        out.data.writeByte(slot);
        out.data.writeShort(i.template);
        out.data.writeByte(i.kind);
        out.data.writeByte(0);
        out.data.writeInt(i.count);
        out.data.writeUTF(i.name);
        out.data.writeByte(i.level);
    }

    private static final java.util.Timer timer = new java.util.Timer(true);

    private static void later(long ms, final Runnable action) {
        timer.schedule(new java.util.TimerTask() {
            public void run() {
                action.run();
            }
        }, ms);
    }

    private void sendCharacters() throws IOException {
        List<World.Character> list = server.world().charactersOf(account);
        GameServer.Out out = new GameServer.Out();
        out.data.writeByte(list.size());
        for (World.Character c : list) {
            out.data.writeUTF(c.name);
            out.data.writeInt(c.level);
            out.data.writeUTF("Map " + c.map);
            out.data.writeByte(c.role);
            out.data.writeByte(c.head);
            out.data.writeByte(c.body);
            out.data.writeByte(c.legs);
            out.data.writeByte(c.role == 0 ? 9 : 0);
        }
        send(2, out);
    }

    private void sendMap() throws IOException {
        World.MapInfo map = server.world().maps.get(self.map);
        GameServer.Out out = new GameServer.Out();
        out.data.writeShort(self.map);
        out.data.writeByte(self.zone);
        out.data.writeByte(map == null ? 0 : map.zones);
        out.data.writeBoolean(map != null && map.safe);
        out.data.writeUTF(map == null ? "" : map.name);
        out.data.writeShort(map == null ? 0 : map.width());
        out.data.writeShort(map == null ? 0 : map.rows.size());
        out.data.write(map == null ? new byte[0] : map.flags());
        writeFigure(out, self);
        out.data.writeInt(self.mp);
        out.data.writeInt(self.maxMp);
        out.data.writeShort(self.level);
        send(4, out);
        sendZone();
        sendSelf();
    }

    /** The open trade: the partner, the item it gives (or null), and the slots the player offers. */
    private int tradePartner = -1;
    private World.Item tradeGift;
    private byte[] tradeSlots = new byte[0];

    private void openTrade(int partner, World.Item gift) throws IOException {
        tradePartner = partner;
        tradeGift = gift;
        tradeSlots = new byte[0];
        GameServer.Out out = new GameServer.Out();
        out.data.writeInt(partner);
        send(31, out);
    }

    /** The player's offer; the partner locks at once. */
    private void tradeOffer(int coins, DataInputStream in) throws IOException {
        tradeSlots = new byte[in.readUnsignedByte()];
        in.readFully(tradeSlots);
        StringBuilder items = new StringBuilder();
        for (byte slot : tradeSlots) {
            World.Item i = self.bag[slot];
            items.append(' ').append(i == null ? "?" : i.name);
        }
        server.log("trade offer " + self.name + " coins " + coins + " items" + items);
        send(32, new GameServer.Out());
    }

    /** Both sides accepted: the offered items go to the partner, its gift to the player. */
    private void acceptTrade() throws IOException {
        server.log("trade accept " + self.name);
        if (tradePartner < 0) {
            return;
        }
        int given = 0;
        for (byte slot : tradeSlots) {
            if (self.bag[slot] != null) {
                given += self.bag[slot].count;
                self.bag[slot] = null;
            }
        }
        if (tradeGift != null) {
            self.store(tradeGift);
        }
        server.log("trade done " + self.name + " gave " + given + " got " + (tradeGift == null ? "nothing" : tradeGift.count + " " + tradeGift.name));
        tradePartner = -1;
        sendBag();
        send(33, new GameServer.Out());
    }

    /** One of the data file's records for entering the world. */
    private void sendEvent(String[] f, String line) throws IOException {
        GameServer.Out out = new GameServer.Out();
        if (f[0].equals("trader")) {
            World.Item gift = new World.Item();
            gift.template = Integer.parseInt(f[2]);
            gift.kind = Integer.parseInt(f[3]);
            gift.count = Integer.parseInt(f[4]);
            gift.name = World.rest(line, 5);
            openTrade(Integer.parseInt(f[1]), gift);
            return;
        } else if (f[0].equals("chat")) {
            sendChat(Integer.parseInt(f[1]), f[2], World.rest(line, 3));
            return;
        } else if (f[0].equals("sms")) {
            out.data.writeUTF(World.rest(line, 2));
            out.data.writeShort(Integer.parseInt(f[1]));
            send(20, out);
            return;
        } else if (f[0].equals("effect")) {
            out.data.writeByte(2);
            out.data.writeInt(Integer.parseInt(f[1]));
            out.data.writeShort(Integer.parseInt(f[2]));
            out.data.writeByte(Integer.parseInt(f[3]));
            send(22, out);
            return;
        }
        out.data.writeUTF(World.rest(line, 1));
        send(f[0].equals("notice") ? 17 : f[0].equals("hint") ? 18 : f[0].equals("speech") ? 19 : 21, out);
    }

    private void sendChat(int kind, String sender, String text) throws IOException {
        GameServer.Out out = new GameServer.Out();
        out.data.writeByte(kind);
        out.data.writeUTF(sender);
        out.data.writeUTF(text);
        send(16, out);
    }

    /** id, name, role, head, body, legs, x, y, hp, max hp. */
    private static void writeFigure(GameServer.Out out, World.Character c) throws IOException {
        out.data.writeInt(c.id);
        out.data.writeUTF(c.name);
        out.data.writeByte(c.role);
        out.data.writeByte(c.head);
        out.data.writeByte(c.body);
        out.data.writeByte(c.legs);
        out.data.writeShort(c.x);
        out.data.writeShort(c.y);
        out.data.writeInt(c.hp);
        out.data.writeInt(c.maxHp);
    }

    private void send(int type, GameServer.Out out) throws IOException {
        frames.write(type, out.bytes.toByteArray());
    }

    private static String hex(DataInputStream in) throws IOException {
        StringBuilder s = new StringBuilder();
        int b;
        while ((b = in.read()) >= 0) {
            s.append(String.format("%02x", b));
        }
        return s.toString();
    }
}
