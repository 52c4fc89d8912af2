package server;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's world, read from a data file: one record a line, fields split by blanks,
 * the last field of a record with a name may hold blanks; # starts a comment.
 *
 *   account   NAME PASSWORD
 *   character ACCOUNT NAME ROLE HEAD BODY LEGS LEVEL MAP X Y
 *   map       ID ZONES SAFE(0/1) NAME...
 *   row       MAP TILES          one a map row, top first: # is solid ground, . is air
 */
public final class World {
    public final Map<String, String> accounts = new LinkedHashMap<String, String>();
    public final List<Character> characters = new ArrayList<Character>();
    public final Map<Integer, MapInfo> maps = new LinkedHashMap<Integer, MapInfo>();
    private int nextId = 1;

    /** A character of an account; also a player in the world once it is played. */
    public static final class Character {
        public int id;
        public String account;
        public String name;
        public int role;
        public int head;
        public int body;
        public int legs;
        public int level;
        public int map;
        public int zone;
        public int x;
        public int y;
        public int hp = 100;
        public int maxHp = 100;
        public int mp = 50;
        public int maxMp = 50;
    }

    /** A map: its zones, whether it is safe, and its rows of tiles. */
    public static final class MapInfo {
        public int id;
        public int zones;
        public boolean safe;
        public String name;
        public final List<String> rows = new ArrayList<String>();

        public int width() {
            return rows.isEmpty() ? 0 : rows.get(0).length();
        }

        /** The tile flags, row by row: 2 for solid ground. */
        public byte[] flags() {
            byte[] flags = new byte[width() * rows.size()];
            for (int r = 0; r < rows.size(); r++) {
                for (int c = 0; c < width(); c++) {
                    flags[r * width() + c] = (byte) (rows.get(r).charAt(c) == '#' ? 2 : 0);
                }
            }
            return flags;
        }
    }

    public static World read(BufferedReader reader) throws IOException {
        World world = new World();
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.length() == 0 || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\s+");
            if (f[0].equals("account")) {
                world.accounts.put(f[1], f[2]);
            } else if (f[0].equals("character")) {
                Character c = new Character();
                c.id = world.nextId++;
                c.account = f[1];
                c.name = f[2];
                c.role = Integer.parseInt(f[3]);
                c.head = Integer.parseInt(f[4]);
                c.body = Integer.parseInt(f[5]);
                c.legs = Integer.parseInt(f[6]);
                c.level = Integer.parseInt(f[7]);
                c.map = Integer.parseInt(f[8]);
                c.x = Integer.parseInt(f[9]);
                c.y = Integer.parseInt(f[10]);
                world.characters.add(c);
            } else if (f[0].equals("map")) {
                MapInfo m = new MapInfo();
                m.id = Integer.parseInt(f[1]);
                m.zones = Integer.parseInt(f[2]);
                m.safe = f[3].equals("1");
                m.name = rest(line, 4);
                world.maps.put(m.id, m);
            } else if (f[0].equals("row")) {
                world.maps.get(Integer.parseInt(f[1])).rows.add(f[2]);
            }
        }
        return world;
    }

    /** The fields of a line from the nth on, blanks kept. */
    static String rest(String line, int n) {
        String[] f = line.split("\\s+", n + 1);
        return f.length > n ? f[n] : "";
    }

    public synchronized List<Character> charactersOf(String account) {
        List<Character> list = new ArrayList<Character>();
        for (Character c : characters) {
            if (c.account.equals(account)) {
                list.add(c);
            }
        }
        return list;
    }

    public synchronized Character character(String name) {
        for (Character c : characters) {
            if (c.name.equals(name)) {
                return c;
            }
        }
        return null;
    }

    /** Makes a character for an account, on the first map; null when the name is taken. */
    public synchronized Character create(String account, String name, int role, int head) {
        if (character(name) != null || name.trim().length() == 0) {
            return null;
        }
        Character c = new Character();
        c.id = nextId++;
        c.account = account;
        c.name = name;
        c.role = role;
        c.head = head;
        c.body = role == 0 ? 9 : 0;
        c.legs = role == 0 ? 10 : 1;
        c.level = 1;
        c.map = maps.isEmpty() ? 0 : maps.keySet().iterator().next();
        c.x = 48;
        c.y = 0;
        characters.add(c);
        return c;
    }
}
