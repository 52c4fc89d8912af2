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
 *   character ACCOUNT NAME ROLE HEAD BODY LEGS LEVEL MAP X Y [HP]   HP of 100 at most
 *   map       ID ZONES SAFE(0/1) NAME...
 *   row       MAP TILES          one a map row, top first: # is solid ground, . is air
 *   npc       MAP ID KIND HEAD BODY LEGS X Y NAME...
 *   template  KIND RANGE PATTERN SPEED FRAMES NAME...      a mob kind
 *   mob       MAP ZONE ID KIND HP X Y RANK DROP DROPNAME... DROP is an item template, -1 none
 *   item      MAP ZONE ID TEMPLATE X Y NAME...             an item on the ground
 *   player    MAP ZONE ID NAME ROLE HEAD BODY LEGS X Y HP LEVEL [PK]   another player; HP 0 is
 *                                     dead; PK 3 is fighting
 *   bag       CHARACTER SLOT TEMPLATE KIND COUNT NAME...   template 16 heals 50 HP, 17 restores
 *                                     50 MP; KIND 1 to 9 is worn in that slot when used (1 weapon,
 *                                     8 clothing, 9 accessory), any other is used up
 *   wear      CHARACTER TEMPLATE KIND NAME...               an item worn in the slot of its KIND
 *   coins     CHARACTER COINS
 *   shop      SHOP ROW TEMPLATE KIND PRICE NAME...          what a shop sells, row by row
 *   skill     CHARACTER TEMPLATE TYPE EFFECT COOLDOWN REACHX REACHY TARGETS   TYPE 1 attack,
 *                                     2 buff, 3 heal, 4 revive
 *   quest     CHARACTER QUEST STEP STEPS MOBKIND NPCMAP NPCID   each kill of MOBKIND is a step,
 *                                     and so are talking to the quest's NPC, an upgrade, a friend
 *                                     request and a kill of a player on the step's fight map
 *   fight     QUEST STEP MAP          at this step the quest's NPC takes the player to MAP
 *   leader    CHARACTER ID                                 the player the quest gives to follow
 *   gift      NPC TEMPLATE KIND CLASS NAME...   talking to the NPC gives this item, which gives
 *                                     its user class CLASS
 *   party     CHARACTER ID...                              the party's player ids
 *   exp       CHARACTER EXP LEVELEXP PKPOINTS CLASS        experience, of LEVELEXP for the level;
 *                                                          class 6 has the revive skill
 *
 * Sent, in file order, to a player who enters the world:
 *   chat      KIND SENDER TEXT...     a chat line; KIND 0 world, 1 clan, 2 private, 3 system, 4 party
 *   notice    TEXT...                 on the banner at the top
 *   hint      TEXT...
 *   speech    TEXT...                 an NPC's speech bubble
 *   sms       NUMBER TEXT...          asks the phone to send an SMS
 *   url       ADDRESS                 asks the phone to open an address (the client then exits)
 *   effect    MOB EFFECT STYLE        an effect on a mob: 0 skill effect, 1 sprite, 2 missile,
 *                                     3 lightning, 4 swarm
 *   trader    ID TEMPLATE KIND COUNT NAME...   player ID opens a trade that gives these items
 */
public final class World {
    public final Map<String, String> accounts = new LinkedHashMap<String, String>();
    public final List<Character> characters = new ArrayList<Character>();
    public final Map<Integer, MapInfo> maps = new LinkedHashMap<Integer, MapInfo>();
    public final List<Figure> npcs = new ArrayList<Figure>();
    public final List<Template> templates = new ArrayList<Template>();
    public final List<Mob> mobs = new ArrayList<Mob>();
    public final List<Item> items = new ArrayList<Item>();
    public final List<Character> players = new ArrayList<Character>();
    /** What talking to an NPC gives, by NPC id. */
    public final Map<Integer, Item> gifts = new LinkedHashMap<Integer, Item>();
    /** Fight maps: "QUEST STEP" to the map. */
    public final Map<String, Integer> fights = new LinkedHashMap<String, Integer>();
    /** Shop rows: "SHOP ROW" to the item sold. */
    public final Map<String, Item> shops = new LinkedHashMap<String, Item>();
    /** The records sent to a player who enters the world, split into fields. */
    public final List<String> onEnter = new ArrayList<String>();
    private int nextItem = 1000;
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
        public final Item[] bag = new Item[20];
        /** The worn items, by slot (their kind). */
        public final Item[] worn = new Item[16];

        /** Puts an item in the first free bag slot; false when the bag is full. */
        public boolean store(Item item) {
            int s = freeSlot();
            if (s < bag.length) {
                bag[s] = item;
            }
            return s < bag.length;
        }

        /** The first free bag slot; the bag's length when it is full. */
        public int freeSlot() {
            int s = 0;
            while (s < bag.length && bag[s] != null) {
                s++;
            }
            return s;
        }
        public int coins;
        /** The skill records, the quest (id, step, steps, mob kind) and the party ids. */
        public final List<int[]> skills = new ArrayList<int[]>();
        public int[] quest;
        public int[] party = new int[0];
        public int leader = -1;
        public long exp;
        public long levelExp = 1000;
        public int pkPoint;
        public int pk;
        public int classId;
    }

    /** An NPC. */
    public static final class Figure {
        public int map;
        public int id;
        public int kind;
        public int head;
        public int body;
        public int legs;
        public int x;
        public int y;
        public String name;
    }

    /** A mob kind. */
    public static final class Template {
        public int kind;
        public int range;
        public int pattern;
        public int speed;
        public int frames;
        public String name;
    }

    /** A mob: it respawns with full HP after it dies. */
    public static final class Mob {
        public int map;
        public int zone;
        public int id;
        public int kind;
        public int hp;
        public int maxHp;
        public int x;
        public int y;
        public int rank;
        public int drop;
        public String dropName;
    }

    /** An item, on the ground or in a bag. */
    public static final class Item {
        public int map;
        public int zone;
        public int id;
        public int template;
        public int kind;
        public int count = 1;
        /** The upgrade level. */
        public int level;
        /** The class the item gives its user; -1 none. */
        public int classId = -1;
        public int x;
        public int y;
        public String name;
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
                c.hp = f.length > 11 ? Integer.parseInt(f[11]) : c.hp;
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
            } else if (f[0].equals("npc")) {
                Figure n = new Figure();
                n.map = Integer.parseInt(f[1]);
                n.id = Integer.parseInt(f[2]);
                n.kind = Integer.parseInt(f[3]);
                n.head = Integer.parseInt(f[4]);
                n.body = Integer.parseInt(f[5]);
                n.legs = Integer.parseInt(f[6]);
                n.x = Integer.parseInt(f[7]);
                n.y = Integer.parseInt(f[8]);
                n.name = rest(line, 9);
                world.npcs.add(n);
            } else if (f[0].equals("template")) {
                Template t = new Template();
                t.kind = Integer.parseInt(f[1]);
                t.range = Integer.parseInt(f[2]);
                t.pattern = Integer.parseInt(f[3]);
                t.speed = Integer.parseInt(f[4]);
                t.frames = Integer.parseInt(f[5]);
                t.name = rest(line, 6);
                world.templates.add(t);
            } else if (f[0].equals("mob")) {
                Mob m = new Mob();
                m.map = Integer.parseInt(f[1]);
                m.zone = Integer.parseInt(f[2]);
                m.id = Integer.parseInt(f[3]);
                m.kind = Integer.parseInt(f[4]);
                m.hp = m.maxHp = Integer.parseInt(f[5]);
                m.x = Integer.parseInt(f[6]);
                m.y = Integer.parseInt(f[7]);
                m.rank = Integer.parseInt(f[8]);
                m.drop = Integer.parseInt(f[9]);
                m.dropName = rest(line, 10);
                world.mobs.add(m);
            } else if (f[0].equals("item")) {
                Item i = new Item();
                i.map = Integer.parseInt(f[1]);
                i.zone = Integer.parseInt(f[2]);
                i.id = Integer.parseInt(f[3]);
                i.template = Integer.parseInt(f[4]);
                i.x = Integer.parseInt(f[5]);
                i.y = Integer.parseInt(f[6]);
                i.name = rest(line, 7);
                world.items.add(i);
            } else if (f[0].equals("player")) {
                Character c = new Character();
                c.map = Integer.parseInt(f[1]);
                c.zone = Integer.parseInt(f[2]);
                c.id = Integer.parseInt(f[3]);
                c.name = f[4];
                c.role = Integer.parseInt(f[5]);
                c.head = Integer.parseInt(f[6]);
                c.body = Integer.parseInt(f[7]);
                c.legs = Integer.parseInt(f[8]);
                c.x = Integer.parseInt(f[9]);
                c.y = Integer.parseInt(f[10]);
                c.hp = Integer.parseInt(f[11]);
                c.maxHp = Math.max(c.hp, 100);
                c.level = Integer.parseInt(f[12]);
                c.pk = f.length > 13 ? Integer.parseInt(f[13]) : 0;
                world.players.add(c);
            } else if (java.util.Arrays.asList("chat", "notice", "hint", "speech", "sms", "url", "effect", "trader").contains(f[0])) {
                world.onEnter.add(line);
            } else if (f[0].equals("skill") || f[0].equals("quest") || f[0].equals("party") || f[0].equals("leader")) {
                int[] values = new int[f.length - 2];
                for (int i = 0; i < values.length; i++) {
                    values[i] = Integer.parseInt(f[i + 2]);
                }
                Character c = world.character(f[1]);
                if (f[0].equals("skill")) {
                    c.skills.add(values);
                } else if (f[0].equals("quest")) {
                    c.quest = values;
                } else if (f[0].equals("leader")) {
                    c.leader = values[0];
                } else {
                    c.party = values;
                }
            } else if (f[0].equals("exp")) {
                Character c = world.character(f[1]);
                c.exp = Long.parseLong(f[2]);
                c.levelExp = Long.parseLong(f[3]);
                c.pkPoint = Integer.parseInt(f[4]);
                c.classId = Integer.parseInt(f[5]);
            } else if (f[0].equals("gift")) {
                Item i = new Item();
                i.template = Integer.parseInt(f[2]);
                i.kind = Integer.parseInt(f[3]);
                i.classId = Integer.parseInt(f[4]);
                i.name = rest(line, 5);
                world.gifts.put(Integer.parseInt(f[1]), i);
            } else if (f[0].equals("fight")) {
                world.fights.put(f[1] + " " + f[2], Integer.valueOf(f[3]));
            } else if (f[0].equals("coins")) {
                world.character(f[1]).coins = Integer.parseInt(f[2]);
            } else if (f[0].equals("shop")) {
                Item i = new Item();
                i.template = Integer.parseInt(f[3]);
                i.kind = Integer.parseInt(f[4]);
                i.count = Integer.parseInt(f[5]);
                i.name = rest(line, 6);
                world.shops.put(f[1] + " " + f[2], i);
            } else if (f[0].equals("wear")) {
                Item i = new Item();
                i.id = world.nextItem++;
                i.template = Integer.parseInt(f[2]);
                i.kind = Integer.parseInt(f[3]);
                i.name = rest(line, 4);
                world.character(f[1]).worn[i.kind] = i;
            } else if (f[0].equals("bag")) {
                Item i = new Item();
                i.id = world.nextItem++;
                i.template = Integer.parseInt(f[3]);
                i.kind = Integer.parseInt(f[4]);
                i.count = Integer.parseInt(f[5]);
                i.name = rest(line, 6);
                world.character(f[1]).bag[Integer.parseInt(f[2])] = i;
            }
        }
        return world;
    }

    /** The fields of a line from the nth on, blanks kept. */
    static String rest(String line, int n) {
        String[] f = line.split("\\s+", n + 1);
        return f.length > n ? f[n] : "";
    }

    public synchronized Template template(int kind) {
        for (Template t : templates) {
            if (t.kind == kind) {
                return t;
            }
        }
        return null;
    }

    public synchronized Character player(int id) {
        for (Character c : players) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    public synchronized Mob mob(int map, int zone, int id) {
        for (Mob m : mobs) {
            if (m.map == map && m.zone == zone && m.id == id) {
                return m;
            }
        }
        return null;
    }

    /** Drops a new item on the ground. */
    public synchronized Item drop(int map, int zone, int template, int x, int y, String name) {
        Item i = new Item();
        i.map = map;
        i.zone = zone;
        i.id = nextItem++;
        i.template = template;
        i.x = x;
        i.y = y;
        i.name = name;
        items.add(i);
        return i;
    }

    /** Moves a ground item into the first free slot of the bag, or to the stack of its template there. */
    public synchronized boolean pickUp(Character c, int id) {
        for (Item i : items) {
            if (i.id == id && i.map == c.map && i.zone == c.zone) {
                int free = -1;
                for (int s = c.bag.length - 1; s >= 0; s--) {
                    if (c.bag[s] == null) {
                        free = s;
                    } else if (c.bag[s].template == i.template) {
                        c.bag[s].count++;
                        items.remove(i);
                        return true;
                    }
                }
                if (free < 0) {
                    return false;
                }
                c.bag[free] = i;
                items.remove(i);
                return true;
            }
        }
        return false;
    }

    /** Sells a shop row's item into the bag, its price (kept in count) paid in coins. */
    public synchronized Item buy(Character c, int shop, int row, int quantity) {
        Item sold = shops.get(shop + " " + row);
        if (sold == null || c.coins < sold.count * quantity) {
            return null;
        }
        for (int s = 0; s < c.bag.length; s++) {
            if (c.bag[s] != null && c.bag[s].template == sold.template) {
                c.bag[s].count += quantity;
                c.coins -= sold.count * quantity;
                return c.bag[s];
            }
        }
        Item i = new Item();
        i.id = nextItem++;
        i.template = sold.template;
        i.kind = sold.kind;
        i.count = quantity;
        i.name = sold.name;
        if (!c.store(i)) {
            return null;
        }
        c.coins -= sold.count * quantity;
        return i;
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
