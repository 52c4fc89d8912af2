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

    /** After login: select and create a character. */
    private void handleGame(byte sub, DataInputStream in) throws IOException {
        if (sub == -126) {
            String name = in.readUTF();
            server.log("select " + name);
            World.Character c = server.world().character(name);
            if (c != null && c.account.equals(account)) {
                self = c;
                sendMap();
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
