/*
 * Builds client messages and sends them over one shared Connection, reached through the instance
 * that getInstance creates on first use. Each public method creates a PacketBuffer, writes its
 * fields in a fixed order through getDataOutput, passes it to connection.send and closes it, most
 * of them in a finally block. Some messages use a packet type read straight from the constants
 * table. Others go through openPacket, openPacketAlt or openPacketRaw, which pick one of three
 * envelope types and write a sub-command byte before the body. Write and send failures are mostly
 * printed and swallowed, so callers get neither a result nor an error back.
 */
import java.io.IOException;

/**
 * Holds almost no state of its own: apart from the connection, the only instance fields are the
 * two coordinates that move records. Everything a message needs comes from its arguments or from
 * static game state read at send time, such as Config.mapId or Player.getInstance().
 */
public final class Dispatcher {
   /**
    * Last y passed to move. It is set after both coordinates are written and before the send, and
    * nothing else in this class writes it.
    */
   private int posY;
   /**
    * Last x passed to move, set at the same point in move as posY, so the two always change
    * together.
    */
   private int posX;
   /**
    * The shared instance. It stays null until the first getInstance call and then keeps the same
    * object for every later call.
    */
   private static Dispatcher instance;
   /**
    * Read from Settings when an instance is built. Because getInstance builds only one instance,
    * every send in this class goes through this single connection.
    */
   private Connection connection = Settings.getConnection();
   /**
    * Indexed table of packet types, sub-command bytes, item ids, thresholds and loop bounds.
    * initConstants fills it in the static block, so it is complete before any method can read it.
    */
   private static int[] constants;

   static {
      // A static initializer runs when the class is initialized, before getInstance or any
      // instance method can execute. Without it every constants[...] lookup would throw a
      // NullPointerException.
      initConstants();
   }

   /**
    * Sends sub-command constants[79] in the openPacket envelope, then three single bytes in
    * argument order. sendSignalS uses the same sub-command under openPacketAlt with no body. Each
    * int keeps only its low 8 bits, so 257 goes out as 1.
    */
   public final void sendThreeBytes(int first, int second, int third) {
      PacketBuffer packet = null;
      try {
         // openPacket has already written the envelope type and this sub-command byte, so the
         // three bytes land directly after them.
         packet = openPacket((byte)constants[79]);
         packet.getDataOutput().writeByte(first);
         packet.getDataOutput().writeByte(second);
         packet.getDataOutput().writeByte(third);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         // Runs after the successful return and after the catch alike, so the buffer is closed
         // whether or not send threw.
         packet.close();
      }
      "".length();
      if(-" ".length() > 0) {
         return;
      }
   }

   /**
    * Sends one chat line: the openPacket envelope with sub-command constants[106], then the text
    * in writeUTF form, which is a two-byte length followed by modified UTF-8. Text whose encoded
    * form exceeds 65535 bytes makes writeUTF throw, so the line is printed and dropped.
    */
   public final void chat(String text) {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[106]);
         packet.getDataOutput().writeUTF(text);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(null != null) {
         return;
      }
   }

   /**
    * Body-less message using the direct type constants[46]. The type byte alone carries the
    * meaning, and no sub-command byte is written.
    */
   public final void sendSignal() {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[46]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(-(0x73 ^ 0x77) >= 0) {
         return;
      }
   }

   /**
    * Uses the openPacket envelope with sub-command constants[98] and writes nothing after it, so
    * the body is just the sub-command byte.
    */
   public final void sendEmpty() {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[98]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if("   ".length() == 0) {
         return;
      }
   }

   /**
    * Sends the openPacket envelope, sub-command constants[35] and one four-byte int. sendIntJ
    * sends the same sub-command and int under openPacketAlt, so only the envelope type tells the
    * two messages apart.
    */
   public final void sendIntValue(int value) {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[35]);
         packet.getDataOutput().writeInt(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(-" ".length() == (1 ^ 0x51 ^ (0x49 ^ 0x1d))) {
         return;
      }
   }

   /**
    * Uses the direct type constants[41] with a single four-byte value and no sub-command byte in
    * front.
    */
   public final void requestTrade(int value) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[41]);
         packet.getDataOutput().writeInt(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if("   ".length() != "   ".length()) {
         return;
      }
   }

   /**
    * Config.waitMapLoad runs before the packet exists. Then come the direct type constants[137]
    * and one slot byte per non-null offer, in array order, with no count in front. Example: [a,
    * null, b] sends a.slot then b.slot, and the count is only implied by the body length.
    */
   public final void sendBytesOfList(Offer[] offers) {
      Config.waitMapLoad();
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[137]);
         int i = constants[4];
         "".length();
         if(null != null) {
            return;
         }
         // Walks the whole array and skips null holes instead of writing them, so positions in the
         // body need not match array indices.
         for(; !isAtLeast(i, offers.length); i++) {
            if(nonNull(offers[i])) {
               packet.getDataOutput().writeByte(offers[i].slot);
            }
         }
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(-"   ".length() >= 0) {
         return;
      }
   }

   /**
    * Type constants[125]: the target's slot byte first, then the slots of offers whose info.id
    * equals constants[123], constants[124] or constants[126]. The loop runs over indices below
    * constants[21] rather than offers.length, so offers must hold at least that many entries. A
    * shorter array throws inside the loop, the trace prints and nothing is sent; a null target
    * throws earlier with the same result.
    */
   public final void sendFlaggedBytes(Offer target, Offer[] offers) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[125]);
         packet.getDataOutput().writeByte(target.slot);
         int i = constants[4];
         "".length();
         if(-" ".length() != -" ".length()) {
            return;
         }
         for(; !isAtLeast(i, constants[21]); i++) {
            // !notEquals(a, b) is plain a == b, so this is a three-way id match. A non-null offer
            // whose info is null throws here and aborts the whole message.
            if(nonNull(offers[i]) && (!notEquals(offers[i].info.id, constants[123])
                  || !notEquals(offers[i].info.id, constants[124])
                  || isEqual(offers[i].info.id, constants[126]))) {
               packet.getDataOutput().writeByte(offers[i].slot);
            }
         }
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if("  ".length() == 0) {
         return;
      }
   }

   /**
    * Uses openPacket with sub-command constants[104] and no body. sendIntG uses the same
    * sub-command value under openPacketAlt and adds an int.
    */
   public final void sendCommand() {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[104]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if("  ".length() > (59 + 41 - 87 + 131 ^ 80 + 93 - 151 + 126)) {
         return;
      }
   }

   /**
    * Direct type constants[60] with two bytes in argument order. Each is cut to its low 8 bits, so
    * -1 goes out as 0xFF.
    */
   public final void sendBytePair(int first, int second) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[60]);
         packet.getDataOutput().writeByte(first);
         packet.getDataOutput().writeByte(second);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((0x77 ^ 0x4b) & ~(0x16 ^ 0x2a)) >= "  ".length()) {
         return;
      }
   }

   /**
    * Sub-command constants[96] under openPacket. The int goes out before the text even though it
    * is the second parameter, so the wire order is int, then UTF.
    */
   public final void sendStringInt(String text, int value) {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[96]);
         packet.getDataOutput().writeInt(value);
         packet.getDataOutput().writeUTF(text);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(-(0x5a ^ 0x1c ^ (0x1f ^ 0x5c)) >= 0) {
         return;
      }
   }

   /**
    * Sub-command constants[93] under openPacket, then first and second as two UTF strings in that
    * order. Either one being null aborts the send after the trace prints.
    */
   public final void chatTo(String first, String second) {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[93]);
         packet.getDataOutput().writeUTF(first);
         packet.getDataOutput().writeUTF(second);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((0x3b ^ 0x3c ^ (0xc ^ 0x1a)) & (0xa1 ^ 0xa8 ^ (6 ^ 0x1e) ^ -" ".length())) > 0) {
         return;
      }
   }

   /**
    * Direct type constants[130]. Although value is a short, writeByte keeps only its low 8 bits,
    * so 300 goes out as 44 (300 - 256) and -1 as 0xFF.
    */
   public final void sendShortByte(short value) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[130]);
         packet.getDataOutput().writeByte(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if("  ".length() > (0x4f ^ 0x4b)) {
         return;
      }
   }

   /**
    * Sub-command constants[62] under openPacket, carrying one UTF string.
    */
   public final void sendStringD(String text) {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[62]);
         packet.getDataOutput().writeUTF(text);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if("  ".length() == 0) {
         return;
      }
   }

   /**
    * Type constants[121] with two groups of slot bytes and no count or separator between them. The
    * first group holds at most one slot, from an offer whose id equals constants[122] or
    * constants[20]; the second holds every slot whose id equals constants[123] or constants[124].
    * Both loops stop at constants[21], so the array needs at least that many entries. Example: if
    * entries 0 and 1 carry id constants[122] and entry 2 carries constants[123], the body holds
    * slot 0's byte, then slot 2's.
    */
   public final void sendFilteredBytes(Offer[] offers) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[121]);
         int i = constants[4];
         "".length();
         if(null != null) {
            return;
         }
         // only the first matching offer of this group is written
         for(; !isAtLeast(i, constants[21]); i++) {
            if(nonNull(offers[i]) && (!notEquals(offers[i].info.id, constants[122])
                  || isEqual(offers[i].info.id, constants[20]))) {
               packet.getDataOutput().writeByte(offers[i].slot);
               "".length();
               if("   ".length() != "   ".length()) {
                  return;
               }
               break;
            }
         }
         // The second pass restarts at constants[4], the start index every loop here uses, and
         // scans the full range again regardless of where the first pass stopped.
         int j = constants[4];
         "".length();
         if(((9 ^ 0x5b) & ~(0x2e ^ 0x7c)) > 0) {
            return;
         }
         for(; !isAtLeast(j, constants[21]); j++) {
            if(nonNull(offers[j]) && (!notEquals(offers[j].info.id, constants[123])
                  || isEqual(offers[j].info.id, constants[124]))) {
               packet.getDataOutput().writeByte(offers[j].slot);
            }
         }
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((0x55 ^ 0x78) & ~(0xaf ^ 0x82)) > 0) {
         return;
      }
   }

   /**
    * Direct type constants[61] carrying one UTF string, with no sub-command byte.
    */
   public final void sendStringC(String text) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[61]);
         packet.getDataOutput().writeUTF(text);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(" ".length() <= ((0x57 ^ 0x7c ^ (0xda ^ 0xc5)) & ("   ".length() ^ (0x73 ^ 0x44) ^ -" ".length()))) {
         return;
      }
   }

   /**
    * Sub-command constants[36] under openPacketAlt with one int. sendIntL uses the same
    * sub-command value under openPacket with two ints.
    */
   public final void sendIntK(int value) {
      PacketBuffer packet = null;
      try {
         packet = openPacketAlt((byte)constants[36]);
         packet.getDataOutput().writeInt(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(-(0x64 ^ 0x61) >= 0) {
         return;
      }
   }

   /**
    * Sub-command constants[111] under openPacket, with no body.
    */
   public final void sendEmptyB() {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[111]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(-" ".length() > "  ".length()) {
         return;
      }
   }

   /**
    * Waits on Config.waitMapLoad, then builds type constants[127]: the target's slot byte, then
    * the slot of every offer whose id equals constants[128], counting those matches as it goes.
    */
   public final void sendSelectedBytes(Offer target, Offer[] offers) {
      Config.waitMapLoad();
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[127]);
         packet.getDataOutput().writeByte(target.slot);
         int count = constants[4];
         int i = constants[4];
         "".length();
         if(-" ".length() >= 0) {
            return;
         }
         for(; !isAtLeast(i, offers.length); i++) {
            if(nonNull(offers[i]) && isEqual(offers[i].info.id, constants[128])) {
               packet.getDataOutput().writeByte(offers[i].slot);
               count++;
            }
         }
         // The count gate comes after the writes, so a rejected packet has already been filled and
         // only the send is skipped. Fewer than constants[39] matches shows Icons.tooFewItems
         // through World.showMessage and returns. The finally block still closes the buffer on
         // that path.
         if(isLessThan(count, constants[39])) {
            World.showMessage(Icons.tooFewItems);
            return;
         }
         this.connection.send(packet);
         "".length();
         if(((0xbf ^ 0xc7 ^ (0x65 ^ 0x2e)) & (43 + 16 - -4 + 90 ^ 159 + 52 - 146 + 105 ^ -" ".length())) != 0) {
            return;
         }
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
   }

   /**
    * Sub-command constants[75] under openPacketAlt with one byte. sendStringP reuses constants[75]
    * as its sub-command under openPacket, but with a string body.
    */
   public final void setPkMode(int value) {
      PacketBuffer packet = null;
      try {
         packet = openPacketAlt((byte)constants[75]);
         packet.getDataOutput().writeByte(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(-"  ".length() > 0) {
         return;
      }
   }

   /**
    * Same type and layout as sendFlaggedList; this version also calls Config.waitMapLoad() first.
    */
   public final void sendListBytes(Offer[] offers) {
      Config.waitMapLoad();
      PacketBuffer packet = null;
      try {
         // constants[39] is the packet type here, while sendSelectedBytes uses the same index as
         // its minimum match count.
         packet = new PacketBuffer((byte)constants[39]);
         int i = constants[4];
         "".length();
         if(((0xa7 ^ 0x93) & ~(0x59 ^ 0x6d)) < 0) {
            return;
         }
         // Writes one slot byte per non-null entry, with no count in front, the same body
         // sendBytesOfList builds under another type.
         for(; !isAtLeast(i, offers.length); i++) {
            if(nonNull(offers[i])) {
               packet.getDataOutput().writeByte(offers[i].slot);
            }
         }
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if("   ".length() <= "  ".length()) {
         return;
      }
   }

   /**
    * A fixed tag of 1 (constants[10]) precedes the short. requestEffectImage uses the same type with
    * tag 2.
    */
   public final void requestEffectData(short value) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[138]);
         packet.getDataOutput().writeByte(constants[10]);
         // writeShort keeps the low 16 bits of value, high byte first, and it follows the tag
         // byte.
         packet.getDataOutput().writeShort(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(" ".length() <= -" ".length()) {
         return;
      }
   }

   /**
    * Talks to an NPC, with a menu row and a choice in it: type 30, short npc, byte menu, byte choice.
    */
   public final void talkToNpc(int npc, int menu, int choice) {
      // The type 30 is written inline rather than read from the table. The buffer is built before
      // the try, so the finally can close it on any write or send failure. npc goes out as two
      // bytes, menu and choice as one byte each.
      PacketBuffer packet = new PacketBuffer((byte)30);
      try {
         packet.getDataOutput().writeShort(npc);
         packet.getDataOutput().writeByte(menu);
         packet.getDataOutput().writeByte(choice);
         this.connection.send(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
   }

   /**
    * Takes off the worn item of a template: type 31, int template.
    */
   public final void unequipItem(int template) {
      // Built before the try, so a failure in writeInt or send still reaches close in the finally.
      // The template is sent as a full four-byte int.
      PacketBuffer packet = new PacketBuffer((byte)31);
      try {
         packet.getDataOutput().writeInt(template);
         this.connection.send(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
   }

   /**
    * Asks how many players each zone of the map holds: type 33, no body.
    */
   public final void requestZoneList() {
      // Sends the type byte alone. A send failure prints its trace and the buffer is still closed.
      PacketBuffer packet = new PacketBuffer((byte)33);
      try {
         this.connection.send(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
   }

   /**
    * Chooses a row of an NPC's menu: type 35, byte npc, int row.
    */
   public final void selectMenu(int npc, int row) {
      // Here npc is cut to one byte, while talkToNpc sends its npc as a short. The row is a full
      // four-byte int.
      PacketBuffer packet = new PacketBuffer((byte)35);
      try {
         packet.getDataOutput().writeByte(npc);
         packet.getDataOutput().writeInt(row);
         this.connection.send(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
   }

   /**
    * Asks a player to be a friend: type 37, UTF name.
    */
   public final void addFriend(String name) {
      // A null name throws in writeUTF, the trace prints and the friend request is not sent.
      PacketBuffer packet = new PacketBuffer((byte)37);
      try {
         packet.getDataOutput().writeUTF(name);
         this.connection.send(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
   }

   /**
    * Asks to travel to another map: type 26, short map.
    */
   public final void changeMap(int map) {
      // map keeps only its low 16 bits, so 70000 goes out as 4464 (70000 - 65536).
      PacketBuffer packet = new PacketBuffer((byte)26);
      try {
         packet.getDataOutput().writeShort(map);
         this.connection.send(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
   }

   /**
    * Asks to revive the dead player: type 27, no body.
    */
   public final void revive() {
      // There is no try or finally here, so an exception from send goes straight to the caller.
      PacketBuffer packet = new PacketBuffer((byte)27);
      this.connection.send(packet);
      packet.close();
   }

   /**
    * Picks up the ground item with this id: type 18, int id.
    */
   public final void pickUpItem(int id) {
      // The id goes out as a full four-byte int after the type byte.
      PacketBuffer packet = new PacketBuffer((byte)18);
      try {
         packet.getDataOutput().writeInt(id);
         this.connection.send(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
   }

   /**
    * Asks for the images of a mob kind: the same type as requestEffectData, with tag 3.
    */
   public final void loadImages(int kind) {
      // Here the tag 3 is a literal, while the other two tagged requests read theirs from the
      // table. kind is cut to its low 16 bits.
      PacketBuffer packet = new PacketBuffer((byte)constants[138]);
      try {
         packet.getDataOutput().writeByte(3);
         packet.getDataOutput().writeShort(kind);
         this.connection.send(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
   }

   /**
    * Sub-command constants[95] under openPacketAlt, carrying one UTF string.
    */
   public final void sendStringN(String text) {
      PacketBuffer packet = null;
      try {
         packet = openPacketAlt((byte)constants[95]);
         packet.getDataOutput().writeUTF(text);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(-" ".length() >= 0) {
         return;
      }
   }

   /**
    * Sub-command constants[99] under openPacket, with no body.
    */
   public final void sendCommandX() {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[99]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if((0x6f ^ 0x75 ^ (0x55 ^ 0x4b)) <= " ".length()) {
         return;
      }
   }

   /**
    * Direct type constants[58] with no body.
    */
   public final void sendSignalK() {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[58]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if((0x7a ^ 0x41 ^ (0xbc ^ 0x82)) <= 0) {
         return;
      }
   }

   /**
    * Sub-command constants[102] under openPacketAlt, carrying one four-byte int.
    */
   public final void sendIntE(int value) {
      PacketBuffer packet = null;
      try {
         packet = openPacketAlt((byte)constants[102]);
         packet.getDataOutput().writeInt(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(-" ".length() > 0) {
         return;
      }
   }

   /**
    * Direct type constants[9] with two bytes in argument order. close is reached only when both
    * writes and the send succeed. On any exception the method returns at once and prints nothing.
    */
   public final void changeZone(int first, int second) {
      PacketBuffer packet = new PacketBuffer((byte)constants[9]);

      try {
         packet.getDataOutput().writeByte(first);
         packet.getDataOutput().writeByte(second);
         this.connection.send(packet);
         packet.close();
      } catch (Exception e) {
         return;
      }

      "".length();
      if(-"   ".length() >= 0) {
         return;
      }
   }

   /**
    * Direct type constants[48] with no body; the type byte is the whole message.
    */
   public final void acceptTrade() {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[48]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(" ".length() == (108 + 128 - 167 + 65 ^ 40 + 55 - -20 + 15)) {
         return;
      }
   }

   /**
    * Used by sendByteAndOffers to pick its first layout, the one for mode 0.
    */
   private static boolean isZero(int value) {
      return value == 0;
   }

   /**
    * Direct type constants[57] with one byte, cut to its low 8 bits.
    */
   public final void sendByteR(int value) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[57]);
         packet.getDataOutput().writeByte(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((12 + 113 - 99 + 105 ^ 39 + 80 - 106 + 132) & (7 + 115 - 95 + 110 ^ 127 + 118 - 174 + 84 ^ -" ".length())) != 0) {
         return;
      }
   }

   /**
    * Sub-command constants[36] under openPacket with two four-byte ints in argument order.
    * sendIntK uses this sub-command under openPacketAlt with one int.
    */
   public final void sendIntL(int first, int second) {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[36]);
         packet.getDataOutput().writeInt(first);
         packet.getDataOutput().writeInt(second);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((0x45 ^ 0x49) & ~(0x71 ^ 0x7d)) < 0) {
         return;
      }
   }

   /**
    * Sub-command constants[113] under openPacket, with no body.
    */
   public final void sendEmptyC() {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[113]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((9 ^ 0x6a ^ (0x2e ^ 0x1d)) & (0x2f ^ 0x6c ^ (0x26 ^ 0x35) ^ -" ".length())) == " ".length()) {
         return;
      }
   }

   /**
    * Sub-command constants[116] under openPacket, with no body.
    */
   public final void sendEmptyF() {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[116]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(null != null) {
         return;
      }
   }

   /**
    * Sub-command constants[109] under openPacket, carrying one four-byte int.
    */
   public final void sendIntI(int value) {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[109]);
         packet.getDataOutput().writeInt(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if("  ".length() != "  ".length()) {
         return;
      }
   }

   /**
    * Direct type constants[44] with one byte.
    */
   public final void sendByteO(int value) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[44]);
         packet.getDataOutput().writeByte(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(-" ".length() > 0) {
         return;
      }
   }

   /**
    * Sub-command constants[63] under openPacket, with no body.
    */
   public final void sendSignalN() {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[63]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((24 + 92 - 29 + 43 ^ 54 + 128 - 180 + 130) & (132 + 12 - 93 + 111 ^ 150 + 64 - 113 + 63 ^ -" ".length()))
         >= (108 + 73 - 50 + 51 ^ 122 + 40 - 66 + 82)) {
         return;
      }
   }

   /**
    * Uses the openPacketRaw envelope with sub-command constants[131], then three UTF strings. Only
    * IOException is caught, so a null string's NullPointerException reaches the caller.
    */
   public final void sendThreeStringsC(String first, String second, String third) {
      try {
         PacketBuffer packet = openPacketRaw((byte)constants[131]);
         packet.getDataOutput().writeUTF(first);
         packet.getDataOutput().writeUTF(second);
         packet.getDataOutput().writeUTF(third);
         this.connection.send(packet);
         packet.close();
      } catch (IOException e) {
         e.printStackTrace();
         return;
      }

      "".length();
      if(-(0xa8 ^ 0xad) >= 0) {
         return;
      }
   }

   /**
    * Waits on Config.waitMapLoad, then sends type constants[22]: one byte, then an int only when
    * second is above 1 (constants[10]). Example: (4, 1) sends just 4, while (4, 10) sends 4
    * followed by 10 as four bytes. The body length is all that tells the two forms apart.
    */
   public final void sendByteThenOptionalInt(int first, int second) {
      Config.waitMapLoad();
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[22]);
         packet.getDataOutput().writeByte(first);
         if(isGreater(second, constants[10])) {
            packet.getDataOutput().writeInt(second);
         }
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((0xda ^ 0xa7 ^ (0x8c ^ 0xc3)) & (0x3f ^ 0x5a ^ (0x47 ^ 0x10) ^ -" ".length())) != 0) {
         return;
      }
   }

   /**
    * Sub-command constants[75] under openPacket, carrying one UTF string. setPkMode sends the same
    * sub-command value under openPacketAlt with a byte.
    */
   public final void sendStringP(String text) {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[75]);
         packet.getDataOutput().writeUTF(text);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(" ".length() <= -" ".length()) {
         return;
      }
   }

   /**
    * Sub-command constants[76] under openPacketAlt. value goes out as one byte, not four.
    * sendStringQ uses constants[76] under openPacket with a string.
    */
   public final void sendIntA(int value) {
      PacketBuffer packet = null;
      try {
         packet = openPacketAlt((byte)constants[76]);
         packet.getDataOutput().writeByte(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(" ".length() < " ".length()) {
         return;
      }
   }

   /**
    * Direct type constants[70] with one four-byte int.
    */
   public final void sendIntU(int value) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[70]);
         packet.getDataOutput().writeInt(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(" ".length() >= "  ".length()) {
         return;
      }
   }

   /**
    * Direct type constants[119] with one four-byte int.
    */
   public final void sendIntCapO(int value) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[119]);
         packet.getDataOutput().writeInt(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if("  ".length() <= -" ".length()) {
         return;
      }
   }

   /**
    * Sub-command constants[105] under openPacketAlt with an int. sendMapId uses the same value
    * under openPacket with the map id byte.
    */
   public final void sendIntH(int value) {
      PacketBuffer packet = null;
      try {
         packet = openPacketAlt((byte)constants[105]);
         packet.getDataOutput().writeInt(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if("   ".length() < 0) {
         return;
      }
   }

   /**
    * Config.mapId is read at send time and goes out before the text.
    */
   public final void sendStringS(String text) {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[103]);
         // writeByte keeps the low 8 bits of Config.mapId.
         packet.getDataOutput().writeByte(Config.mapId);
         packet.getDataOutput().writeUTF(text);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(-" ".length() != -" ".length()) {
         return;
      }
   }

   /**
    * Counterpart of sendIntValue: the same sub-command constants[35] and the same int body, but
    * inside the openPacketAlt envelope.
    */
   public final void sendIntJ(int value) {
      PacketBuffer packet = null;
      try {
         packet = openPacketAlt((byte)constants[35]);
         packet.getDataOutput().writeInt(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if((130 + 147 - 115 + 28 ^ 10 + 101 - -43 + 32) < 0) {
         return;
      }
   }

   /**
    * Same type and optional-int layout as sendByteThenOptionalInt, without the
    * Config.waitMapLoad() call.
    */
   public final void sell(int first, int second) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[22]);
         packet.getDataOutput().writeByte(first);
         // The test is strictly greater than 1, so a second of 0 or 1 leaves the int off, the same
         // rule sendByteThenOptionalInt uses.
         if(isGreater(second, constants[10])) {
            packet.getDataOutput().writeInt(second);
         }
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(null != null) {
         return;
      }
   }

   /**
    * Direct type constants[87] carrying one UTF string.
    */
   public final void sendStringH(String text) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[87]);
         packet.getDataOutput().writeUTF(text);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(-(0x11 ^ 0x15) >= 0) {
         return;
      }
   }

   /**
    * Sub-command constants[76] under openPacket, carrying one UTF string.
    */
   public final void sendStringQ(String text) {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[76]);
         packet.getDataOutput().writeUTF(text);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if((142 + 139 - 98 + 3 ^ 176 + 9 - 5 + 10) < 0) {
         return;
      }
   }

   /**
    * Direct type constants[91] with two UTF strings in argument order. A null in either one drops
    * the message.
    */
   public final void sendStringPairA(String first, String second) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[91]);
         packet.getDataOutput().writeUTF(first);
         packet.getDataOutput().writeUTF(second);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(("  ".length() & ("  ".length() ^ -" ".length())) > (0x5e ^ 0x68 ^ (0x7d ^ 0x4f))) {
         return;
      }
   }

   /**
    * Waits on Config.waitMapLoad, then sends type constants[38]: the flag as one boolean byte, the
    * target's slot, then the slot bytes of every non-null offer. Example: flag true, target slot
    * 5, offers [a, b] gives 1, 5, a.slot, b.slot.
    */
   public final void upgradeItem(Offer target, Offer[] offers, boolean flag) {
      Config.waitMapLoad();
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[38]);
         packet.getDataOutput().writeBoolean(flag);
         packet.getDataOutput().writeByte(target.slot);
         int i = constants[4];
         "".length();
         if(null != null) {
            return;
         }
         for(; !isAtLeast(i, offers.length); i++) {
            if(nonNull(offers[i])) {
               packet.getDataOutput().writeByte(offers[i].slot);
            }
         }
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((0x1f ^ 0x2a ^ (0xcf ^ 0xa5)) & (58 + 50 - 64 + 113 ^ 27 + 161 - 179 + 185 ^ -" ".length()))
         < -" ".length()) {
         return;
      }
   }

   /**
    * Direct type constants[68] carrying one UTF string.
    */
   public final void sendStringE(String text) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[68]);
         packet.getDataOutput().writeUTF(text);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if("   ".length() == "  ".length()) {
         return;
      }
   }

   /**
    * Sub-command constants[65] under openPacket, with no body.
    */
   public final void sendCommandP() {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[65]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((0x8d ^ 0xb7) & ~(0x8e ^ 0xb4)) != ((0x4d ^ 5) & ~(0xd9 ^ 0x91))) {
         return;
      }
   }

   /**
    * Creates the instance on the first call and returns the same one afterwards. Building it runs
    * the field initializer, which reads Settings.getConnection, so Settings must be able to give a
    * connection by then.
    */
   public static Dispatcher getInstance() {
      if(isNull(instance)) {
         instance = new Dispatcher();
      }

      return instance;
   }

   /**
    * Sub-command constants[66] under openPacket, with no body.
    */
   public final void sendCommandQ() {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[66]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if("   ".length() == -" ".length()) {
         return;
      }
   }

   /**
    * Direct type constants[24] with value cut to a two-byte short.
    */
   public final void selectSkill(int value) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[24]);
         packet.getDataOutput().writeShort(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(-" ".length() >= ((0x69 ^ 0x79) & ~(0x5d ^ 0x4d))) {
         return;
      }
   }

   /**
    * Direct type constants[72] with one four-byte int.
    */
   public final void sendIntW(int value) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[72]);
         packet.getDataOutput().writeInt(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(-"  ".length() >= 0) {
         return;
      }
   }

   /**
    * Only the count gate in sendSelectedBytes calls this.
    */
   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   /**
    * Sub-command constants[120] under openPacket, followed by Config.mapId as one byte read at
    * send time.
    */
   public final void sendCommandH() {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[120]);
         packet.getDataOutput().writeByte(Config.mapId);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if((38 + 16 - -18 + 99 ^ 45 + 53 - -8 + 68) == 0) {
         return;
      }
   }

   /**
    * Direct type constants[39] with a slot byte per non-null offer. No Config.waitMapLoad runs
    * first.
    */
   public final void sendFlaggedList(Offer[] offers) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[39]);
         int i = constants[4];
         "".length();
         if(null != null) {
            return;
         }
         for(; !isAtLeast(i, offers.length); i++) {
            if(nonNull(offers[i])) {
               packet.getDataOutput().writeByte(offers[i].slot);
            }
         }
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if("   ".length() >= (4 ^ 0)) {
         return;
      }
   }

   /**
    * Direct type constants[13] with two bytes in argument order.
    */
   public final void sendBytePairC(int first, int second) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[13]);
         packet.getDataOutput().writeByte(first);
         packet.getDataOutput().writeByte(second);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((0x2e ^ 0x41 ^ (0xf7 ^ 0x8e)) & (0x46 ^ 0x4f ^ (0x61 ^ 0x7e) ^ -" ".length())) != 0) {
         return;
      }
   }

   /**
    * Callers negate it, so !notEquals(a, b) reads as a == b in the id filters.
    */
   private static boolean notEquals(int left, int right) {
      return left != right;
   }

   /**
    * Direct type constants[26] with no body.
    */
   public final void sendSignalE() {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[26]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((0x74 ^ 0x36) & ~(0x3e ^ 0x7c)) < 0) {
         return;
      }
   }

   /**
    * Sub-command constants[73] under openPacketAlt with one int. sendCommandG uses the same value
    * under openPacket with no body.
    */
   public final void revivePlayer(int value) {
      PacketBuffer packet = null;
      try {
         packet = openPacketAlt((byte)constants[73]);
         packet.getDataOutput().writeInt(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(" ".length() < 0) {
         return;
      }
   }

   /**
    * Sub-command constants[112] under openPacket, carrying one UTF string.
    */
   public final void sendStringR(String text) {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[112]);
         packet.getDataOutput().writeUTF(text);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(-" ".length() != -" ".length()) {
         return;
      }
   }

   /**
    * Direct type constants[14]: a four-byte int, then one byte.
    */
   public final void sendIntAndByte(int first, int second) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[14]);
         packet.getDataOutput().writeInt(first);
         packet.getDataOutput().writeByte(second);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(-"  ".length() > 0) {
         return;
      }
   }

   /**
    * Waits on Config.waitMapLoad, then sends type constants[23]: two bytes, then third as a short
    * only when it is above 1. Example: (2, 5, 1) sends just two bytes, while (2, 5, 40) adds 40 as
    * two more.
    */
   public final void sendByteTripleChecked(int first, int second, int third) {
      Config.waitMapLoad();
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[23]);
         packet.getDataOutput().writeByte(first);
         packet.getDataOutput().writeByte(second);
         if(isGreater(third, constants[10])) {
            packet.getDataOutput().writeShort(third);
         }
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(null != null) {
         return;
      }
   }

   /**
    * Waits on Config.waitMapLoad, then sends type constants[135], which starts with the mode byte;
    * the mode picks what follows. Mode 0 sends source slot, target slot, then every non-null offer
    * slot. Mode 1 sends target slot then the offer slots, modes 2 and 3 send the target slot only,
    * and any other mode sends the mode byte alone. Example: mode 1, target slot 7, offers [a,
    * null, b] gives 1, 7, a.slot, b.slot.
    */
   public final void sendByteAndOffers(byte mode, Offer source, Offer target, Offer[] offers) {
      Config.waitMapLoad();
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[135]);
         packet.getDataOutput().writeByte(mode);
         // Only mode 0 reads source, so in the other branches a null source is never touched.
         if(isZero(mode)) {
            packet.getDataOutput().writeByte(source.slot);
            packet.getDataOutput().writeByte(target.slot);
            int i = constants[4];
            "".length();
            if(null != null) {
               return;
            }
            while(!isAtLeast(i, offers.length)) {
               if(nonNull(offers[i])) {
                  packet.getDataOutput().writeByte(offers[i].slot);
               }
               // The index steps by 1 and is narrowed to byte, so arrays of up to 127 entries
               // work. With a longer array, i wraps to -128 after index 127, the lookup throws and
               // nothing is sent.
               i = (byte)(i + constants[10]);
            }
            "".length();
            if(-" ".length() >= 0) {
               return;
            }
         } else if(isEqual(mode, constants[10])) {
            // Mode 1 has the same loop as mode 0 but no source slot before the target.
            packet.getDataOutput().writeByte(target.slot);
            int i = constants[4];
            "".length();
            if(null != null) {
               return;
            }
            while(!isAtLeast(i, offers.length)) {
               if(nonNull(offers[i])) {
                  packet.getDataOutput().writeByte(offers[i].slot);
               }
               i = (byte)(i + constants[10]);
            }
            "".length();
            if(" ".length() == 0) {
               return;
            }
         } else if(!notEquals(mode, constants[51]) || isEqual(mode, constants[136])) {
            packet.getDataOutput().writeByte(target.slot);
         }
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(" ".length() < 0) {
         return;
      }
   }

   /**
    * Builds the openPacket layout by hand with sub-command constants[3]: envelope type
    * constants[1], the sub-command byte, the text, then two bytes. If a write fails, the bytes
    * already written are still sent after the trace prints. sendHandshake uses constants[3] as its
    * sub-command under openPacketRaw instead.
    */
   public final void createCharacter(String text, int first, int second) {
      PacketBuffer packet = new PacketBuffer((byte)constants[1]);

      try {
         packet.getDataOutput().writeByte(constants[3]);
         packet.getDataOutput().writeUTF(text);
         packet.getDataOutput().writeByte(first);
         packet.getDataOutput().writeByte(second);
      } catch (Exception e) {
         e.printStackTrace();
         this.connection.send(packet);
         return;
      }

      "".length();
      if("   ".length() > (0x37 ^ 0x33)) {
         return;
      }

      this.connection.send(packet);
   }

   /**
    * Sub-command constants[80] under openPacketAlt with one boolean byte: 1 for true, 0 for false.
    */
   public final void sendBoolean(boolean value) {
      PacketBuffer packet = null;
      try {
         packet = openPacketAlt((byte)constants[80]);
         packet.getDataOutput().writeBoolean(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(" ".length() >= "  ".length()) {
         return;
      }
   }

   /**
    * Direct type constants[81] with no body.
    */
   public final void sendSignalT() {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[81]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(-(0x72 ^ 0x76) >= 0) {
         return;
      }
   }

   /**
    * Direct type constants[92] carrying one UTF string.
    */
   public final void sendStringM(String text) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[92]);
         packet.getDataOutput().writeUTF(text);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(" ".length() <= 0) {
         return;
      }
   }

   /**
    * Sub-command constants[100] under openPacket, with no body.
    */
   public final void sendCommandY() {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[100]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((0x13 ^ 0x43) & ~(0x27 ^ 0x77)) >= (0xa7 ^ 0xa3)) {
         return;
      }
   }

   /**
    * Direct type constants[83] with one byte.
    */
   public final void sendByteCapC(int value) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[83]);
         packet.getDataOutput().writeByte(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if((0x31 ^ 0x59 ^ (0xd1 ^ 0xbd)) == 0) {
         return;
      }
   }

   /**
    * Direct type constants[6] with three UTF strings in argument order. sendStringShort shares
    * this type with a different body. Any exception prints and returns.
    */
   public final void sendThreeStrings(String first, String second, String third) {
      try {
         PacketBuffer packet = new PacketBuffer((byte)constants[6]);
         packet.getDataOutput().writeUTF(first);
         packet.getDataOutput().writeUTF(second);
         packet.getDataOutput().writeUTF(third);
         this.connection.send(packet);
         packet.close();
      } catch (Exception e) {
         e.printStackTrace();
         return;
      }

      "".length();
      if(((0xd1 ^ 0x84) & ~(0xca ^ 0x9f)) != 0) {
         return;
      }
   }

   /**
    * Sub-command constants[12] under openPacket with one byte. sendShortAndByte uses the same
    * value under openPacketAlt with a short and a byte.
    */
   public final void sendByteA(int value) {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[12]);
         packet.getDataOutput().writeByte(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(" ".length() <= 0) {
         return;
      }
   }

   /**
    * Sub-command constants[82] under openPacketAlt, with no body. sendByteInt uses the same value
    * under openPacket with a byte and an int.
    */
   public final void sendSignalU() {
      PacketBuffer packet = null;
      try {
         packet = openPacketAlt((byte)constants[82]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(-(0x67 ^ 0x37 ^ (0x58 ^ 0xc)) >= 0) {
         return;
      }
   }

   /**
    * The third envelope: type constants[0], then the command byte. login, sendHandshake,
    * sendStringRaw and sendThreeStringsC use it. On an IOException from the command write the
    * trace prints and the buffer is still returned, so the caller keeps writing into it.
    */
   private static PacketBuffer openPacketRaw(byte command) {
      PacketBuffer packet = null;

      try {
         packet = new PacketBuffer((byte)constants[0]);
         packet.getDataOutput().writeByte(command);
      } catch (IOException e) {
         e.printStackTrace();
         return packet;
      }

      "".length();
      if(null != null) {
         return null;
      } else {
         return packet;
      }
   }

   /**
    * Direct type constants[30] with value as two bytes.
    */
   public final void sendShort(short value) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[30]);
         packet.getDataOutput().writeShort(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if("  ".length() < "  ".length()) {
         return;
      }
   }

   /**
    * Sub-command constants[86] under openPacketAlt, carrying one UTF string.
    */
   public final void sendStringG(String text) {
      PacketBuffer packet = null;
      try {
         packet = openPacketAlt((byte)constants[86]);
         packet.getDataOutput().writeUTF(text);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((0x3d ^ 0x29 ^ (0x69 ^ 0x74)) & (0x6f ^ 0x19 ^ 10 + 59 - 66 + 124 ^ -" ".length()))
         == (78 + 149 - 152 + 75 ^ 115 + 88 - 115 + 58)) {
         return;
      }
   }

   /**
    * The follow-up check after the send runs whether or not the send succeeded. It sits outside
    * the try, so a slot outside Player.bagItems throws to the caller after the packet is closed.
    */
   public final void useItem(int slot) {
      PacketBuffer packet = null;
      try {
         // constants[20] is the packet type here, while the filtered-offer methods compare item
         // ids against the same value.
         packet = new PacketBuffer((byte)constants[20]);
         packet.getDataOutput().writeByte(slot);
         this.connection.send(packet);
         "".length();
         if(-" ".length() > 0) {
            return;
         }
      } catch (Exception e) {
         e.printStackTrace();
         "".length();
         if(("  ".length() & ~"  ".length()) == "   ".length()) {
            return;
         }
      } finally {
         packet.close();
      }

      // The check uses the same slot index that was sent. A null bag entry short-circuits before
      // info is read, so only a filled slot whose item kind equals constants[21] triggers the
      // world update and the empty pointer text.
      if(nonNull(Player.getInstance().bagItems[slot]) && isEqual(Player.getInstance().bagItems[slot].info.kind, constants[21])) {
         World.getInstance().update();
         Pointer.showText("");
      }
   }

   /**
    * Direct type constants[17] with one byte.
    */
   public final void sendByteC(int value) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[17]);
         packet.getDataOutput().writeByte(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(" ".length() == "   ".length()) {
         return;
      }
   }

   /**
    * Direct type constants[31]: value as a short, then the text as UTF. sendShortStringByte shares
    * the type and adds a trailing byte.
    */
   public final void arenaCommand(short value, String text) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[31]);
         packet.getDataOutput().writeShort(value);
         packet.getDataOutput().writeUTF(text);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((82 + 132 - 151 + 100 ^ 121 + 127 - 170 + 105)
         & (131 + 34 - 128 + 119 ^ 53 + 116 - 142 + 109 ^ -" ".length())) > 0) {
         return;
      }
   }

   /**
    * Sub-command constants[15] under openPacket with one byte. sendIntPairK uses the same value
    * under openPacketAlt with a byte and a short.
    */
   public final void sendByteY(int value) {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[15]);
         packet.getDataOutput().writeByte(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if((0x62 ^ 0x3b ^ (2 ^ 0x5e)) <= 0) {
         return;
      }
   }

   /**
    * Sub-command constants[32] under openPacketAlt with one byte. sendIntCapJ uses the same value
    * under openPacket with an int.
    */
   public final void sendByteB(int value) {
      PacketBuffer packet = null;
      try {
         packet = openPacketAlt((byte)constants[32]);
         packet.getDataOutput().writeByte(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(null != null) {
         return;
      }
   }

   /**
    * Direct type constants[10] with x and y as shorts, each cut to 16 bits. A failed write leaves
    * posX and posY unchanged; a failed send happens after they are set.
    */
   public final void move(int x, int y) {
      try {
         PacketBuffer packet = new PacketBuffer((byte)constants[10]);
         packet.getDataOutput().writeShort(x);
         packet.getDataOutput().writeShort(y);
         // Assigned after both writes and before send, so the fields hold the requested position
         // even when send throws.
         this.posX = x;
         this.posY = y;
         this.connection.send(packet);
         packet.close();
      } catch (Exception e) {
         e.printStackTrace();
         return;
      }

      "".length();
      if("  ".length() <= 0) {
         return;
      }
   }

   /**
    * Direct type constants[27] with two single bytes in argument order.
    */
   public final void sendIntPairTwo(int first, int second) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[27]);
         packet.getDataOutput().writeByte(first);
         packet.getDataOutput().writeByte(second);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((0x8a ^ 0x8f ^ (0xa1 ^ 0x9f)) & (81 + 105 - 167 + 132 ^ 80 + 151 - 213 + 154 ^ -" ".length()))
         >= "   ".length()) {
         return;
      }
   }

   /**
    * Every loop bound in this class is written as !isAtLeast(i, n), which is simply i < n.
    */
   private static boolean isAtLeast(int left, int right) {
      return left >= right;
   }

   /**
    * Same type as requestEffectData, but with tag 2 (constants[51]).
    */
   public final void requestEffectImage(int value) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[138]);
         packet.getDataOutput().writeByte(constants[51]);
         // value is cut to its low 16 bits, like the short parameter of requestEffectData.
         packet.getDataOutput().writeShort(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(-" ".length() == "  ".length()) {
         return;
      }
   }

   /**
    * The offer's slot byte precedes the 4-byte value. A null offer throws and nothing is sent.
    */
   public final void sendDiInt(Offer offer, int value) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[117]);
         packet.getDataOutput().writeByte(offer.slot);
         packet.getDataOutput().writeInt(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((0xf5 ^ 0xb3) & ~(0x74 ^ 0x32)) == -" ".length()) {
         return;
      }
   }

   /**
    * Sub-command constants[115] under openPacket, carrying one four-byte int.
    */
   public final void sendIntCapL(int value) {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[115]);
         packet.getDataOutput().writeInt(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if((0x58 ^ 0x5c) <= ((0xe7 ^ 0xb7) & ~(0x12 ^ 0x42))) {
         return;
      }
   }

   /**
    * Direct type constants[78] carrying Player's selectedSlot as one byte, read at the moment of
    * sending. The caller passes nothing in.
    */
   public final void castOnSelf() {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[78]);
         packet.getDataOutput().writeByte(Player.getInstance().selectedSlot);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if("   ".length() <= 0) {
         return;
      }
   }

   /**
    * Direct type constants[47] with no body.
    */
   public final void sendSignalI() {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[47]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(-(0xb8 ^ 0xbc) >= 0) {
         return;
      }
   }

   /**
    * Gates sendSelection, so mode 0 sends nothing at all.
    */
   private static boolean isNonZero(int value) {
      return value != 0;
   }

   /**
    * Direct type constants[118] with one four-byte int.
    */
   public final void sendIntCapN(int value) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[118]);
         packet.getDataOutput().writeInt(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((0x71 ^ 0x34) & ~(0x62 ^ 0x27)) != 0) {
         return;
      }
   }

   /**
    * Direct type constants[42] with one four-byte int.
    */
   public final void sendIntCapM(int value) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[42]);
         packet.getDataOutput().writeInt(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if((136 + 161 - 254 + 122 ^ 99 + 9 - 13 + 66) > (0x50 ^ 0x5a ^ (0x4a ^ 0x44))) {
         return;
      }
   }

   /**
    * sendSelection uses this to test vector sizes, so an empty vector counts as absent.
    */
   private static boolean isPositive(int value) {
      return value > 0;
   }

   /**
    * The most used envelope: type constants[1], then the command byte as the first body byte,
    * after which callers write their own fields. On an IOException from that write the trace
    * prints and the buffer is still returned, so the caller's writes and send go ahead.
    * createCharacter and selectCharacter build this same layout by hand.
    */
   private static PacketBuffer openPacket(byte command) {
      PacketBuffer packet = null;

      try {
         packet = new PacketBuffer((byte)constants[1]);
         packet.getDataOutput().writeByte(command);
      } catch (IOException e) {
         e.printStackTrace();
         return packet;
      }

      "".length();
      if(-(0xc ^ 8) >= 0) {
         return null;
      }

      return packet;
   }

   /**
    * Sub-command constants[7] under openPacket, with no body. sendStringRaw uses the same value
    * under openPacketRaw with a string.
    */
   public final void sendSignalM() {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[7]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(null != null) {
         return;
      }
   }

   /**
    * Direct type constants[59] with no body.
    */
   public final void sendSignalL() {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[59]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(" ".length() > "   ".length()) {
         return;
      }
   }

   /**
    * Same type, target byte and id filter as sendFlaggedBytes. Here the loop covers the whole
    * array instead of stopping at constants[21], and Config.waitMapLoad() runs first.
    */
   public final void sendOfferFiltered(Offer target, Offer[] offers) {
      Config.waitMapLoad();
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[125]);
         packet.getDataOutput().writeByte(target.slot);
         int i = constants[4];
         "".length();
         if("   ".length() <= 0) {
            return;
         }
         // Bounded by offers.length, so unlike sendFlaggedBytes this accepts an array of any size.
         for(; !isAtLeast(i, offers.length); i++) {
            if(nonNull(offers[i]) && (!notEquals(offers[i].info.id, constants[123])
                  || !notEquals(offers[i].info.id, constants[124])
                  || isEqual(offers[i].info.id, constants[126]))) {
               packet.getDataOutput().writeByte(offers[i].slot);
            }
         }
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(null != null) {
         return;
      }
   }

   /**
    * Sub-command constants[32] under openPacket with one four-byte int. sendByteB sends the same
    * value under openPacketAlt with a byte.
    */
   public final void sendIntCapJ(int value) {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[32]);
         packet.getDataOutput().writeInt(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(null != null) {
         return;
      }
   }

   /**
    * Direct type constants[134] with seven UTF strings in parameter order. If any of them is null,
    * writeUTF throws, the trace prints and none are sent.
    */
   public final void sendSevenStrings(String part1, String part2, String part3, String part4, String part5,
         String part6, String part7) {
      try {
         PacketBuffer packet = new PacketBuffer((byte)constants[134]);
         packet.getDataOutput().writeUTF(part1);
         packet.getDataOutput().writeUTF(part2);
         packet.getDataOutput().writeUTF(part3);
         packet.getDataOutput().writeUTF(part4);
         packet.getDataOutput().writeUTF(part5);
         packet.getDataOutput().writeUTF(part6);
         packet.getDataOutput().writeUTF(part7);
         this.connection.send(packet);
         packet.close();
      } catch (Exception e) {
         e.printStackTrace();
         return;
      }

      "".length();
      if((0x6e ^ 2 ^ (0x76 ^ 0x1e)) <= "   ".length()) {
         return;
      }
   }

   /**
    * Sends the handshake first as its own packet, then the login packet under openPacketRaw with
    * sub-command constants[5]. The login body holds username, password, server, two empty strings,
    * the stored random preference and ClientInfo.provider as one byte. The handshake goes out even
    * if writing the login packet later fails.
    */
   public final void login(String username, String password, String server) {
      // Runs to completion before the login packet is built. IOExceptions inside it are printed
      // there and do not stop login.
      sendHandshake();
      try {
         PacketBuffer packet = openPacketRaw((byte)constants[5]);
         packet.getDataOutput().writeUTF(username);
         packet.getDataOutput().writeUTF(password);
         packet.getDataOutput().writeUTF(server);
         // Each of these empty strings goes out as a zero length with no bytes after it, keeping
         // the later fields at fixed positions.
         packet.getDataOutput().writeUTF("");
         packet.getDataOutput().writeUTF("");
         // Only IOException is caught here. A null from Preferences.loadString would make writeUTF throw
         // NullPointerException out of login.
         packet.getDataOutput().writeUTF(Preferences.loadString("random"));
         packet.getDataOutput().writeByte(ClientInfo.provider);
         this.connection.send(packet);
         packet.close();
      } catch (IOException e) {
         e.printStackTrace();
         return;
      }

      "".length();
      if("   ".length() != "   ".length()) {
         return;
      }
   }

   /**
    * Direct type constants[84]: the vector's size as one byte, then each element's four-byte id.
    * The count keeps only the low 8 bits of size, so it matches the ids that follow only up to 255
    * entries. Every element must be a non-null Player; anything else throws and nothing is sent.
    */
   public final void sendPlayerIds(SyncVector players) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[84]);
         packet.getDataOutput().writeByte(players.size());
         int i = constants[4];
         "".length();
         if((0x51 ^ 0x4f ^ (0x69 ^ 0x73)) < 0) {
            return;
         }
         for(; !isAtLeast(i, players.size()); i++) {
            Player player = (Player)players.elementAt(i);
            packet.getDataOutput().writeInt(player.id);
         }
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if("  ".length() < 0) {
         return;
      }
   }

   /**
    * Direct type constants[129] with value as two bytes.
    */
   public final void sendShortP(int value) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[129]);
         packet.getDataOutput().writeShort(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((0x1b ^ 0x15 ^ (0xe ^ 0x37)) & (33 + 111 - 36 + 43 ^ 13 + 65 - -18 + 64 ^ -" ".length())) > 0) {
         return;
      }
   }

   /**
    * Sub-command constants[25] under openPacketAlt, with no body.
    */
   public final void sendSignalD() {
      PacketBuffer packet = null;
      try {
         packet = openPacketAlt((byte)constants[25]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(-"   ".length() > 0) {
         return;
      }
   }

   /**
    * Counts the non-null offers in a first pass, so the count byte can precede the slot bytes
    * written in the second pass. Example: [a, null, b] gives the int, then count 2, then a.slot
    * and b.slot.
    */
   public final void offerTrade(int value, Offer[] offers) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[49]);
         packet.getDataOutput().writeInt(value);
         int count = constants[4];
         int i = constants[4];
         "".length();
         if("  ".length() != "  ".length()) {
            return;
         }
         for(; !isAtLeast(i, offers.length); i++) {
            if(nonNull(offers[i])) {
               count++;
            }
         }
         packet.getDataOutput().writeByte(count);
         int j = constants[4];
         "".length();
         if(-" ".length() > "   ".length()) {
            return;
         }
         for(; !isAtLeast(j, offers.length); j++) {
            if(nonNull(offers[j])) {
               packet.getDataOutput().writeByte(offers[j].slot);
            }
         }
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if("  ".length() > "  ".length()) {
         return;
      }
   }

   /**
    * Unlike the three-argument form, no Config.waitMapLoad call runs first.
    */
   public final void upgradeItem(Offer target, Offer[] offers) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[38]);
         // Same type and layout as upgradeItem with a flag, here fixed by whether
         // constants[4] is non-zero.
         packet.getDataOutput().writeBoolean(constants[4] != 0);
         packet.getDataOutput().writeByte(target.slot);
         int i = constants[4];
         "".length();
         if("   ".length() < -" ".length()) {
            return;
         }
         for(; !isAtLeast(i, offers.length); i++) {
            if(nonNull(offers[i])) {
               packet.getDataOutput().writeByte(offers[i].slot);
            }
         }
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if("   ".length() == 0) {
         return;
      }
   }

   /**
    * Direct type constants[28] with value cut to a two-byte short.
    */
   public final void openShop(int value) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[28]);
         packet.getDataOutput().writeShort(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(null != null) {
         return;
      }
   }

   /**
    * Joins first and second with one space into a single UTF string, then sends the byte, under
    * direct type constants[90]. sendStringL shares that type and sends a string alone.
    * String.valueOf and append both render null as "null", so (null, "x") joins to "null x". On
    * failure nothing is printed and the finally still closes the buffer.
    */
   public final void sendJoinedStrings(String first, String second, byte value) {
      PacketBuffer packet = null;
      // Built before the try, so joining the strings never reaches the catch.
      String joined = new StringBuffer(String.valueOf(first)).append(" ").append(second).toString();
      try {
         packet = new PacketBuffer((byte)constants[90]);
         packet.getDataOutput().writeUTF(joined);
         packet.getDataOutput().writeByte(value);
         this.connection.send(packet);
      } catch (Exception e) {
         "".length();
         if((141 + 0 - 107 + 132 ^ 74 + 99 - 171 + 160) == " ".length()) {
            return;
         }
      } finally {
         packet.close();
      }
   }

   /**
    * Sub-command constants[94] under openPacketAlt: name, the array length as an int, the raw
    * bytes, then flag. The length comes before the bytes, so flag sits at a known offset after
    * them; a 3-byte array gives 0, 0, 0, 3, then its 3 bytes, then the flag. A null data throws
    * before send.
    */
   public final void sendData(String name, byte[] data, byte flag) {
      PacketBuffer packet = null;
      try {
         packet = openPacketAlt((byte)constants[94]);
         packet.getDataOutput().writeUTF(name);
         packet.getDataOutput().writeInt(data.length);
         packet.getDataOutput().write(data);
         packet.getDataOutput().writeByte(flag);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(" ".length() <= 0) {
         return;
      }
   }

   /**
    * Direct type constants[8] with no body. There is no try, so send failures reach the caller.
    */
   public final void sendSignalC() {
      PacketBuffer packet = new PacketBuffer((byte)constants[8]);
      this.connection.send(packet);
      packet.close();
   }

   /**
    * Waits on Config.waitMapLoad, then sends type constants[40] with the offer's slot byte. A null
    * offer throws, the trace prints and nothing is sent.
    */
   public final void sendOffer(Offer offer) {
      Config.waitMapLoad();
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[40]);
         packet.getDataOutput().writeByte(offer.slot);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(-(0x50 ^ 0x54) > 0) {
         return;
      }
   }

   /**
    * Sub-command constants[97] under openPacket, carrying one four-byte int.
    */
   public final void sendIntD(int value) {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[97]);
         packet.getDataOutput().writeInt(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(null != null) {
         return;
      }
   }

   /**
    * Type constants[6], shared with sendThreeStrings. The text goes first and the short after it,
    * the reverse of the parameter order.
    */
   public final void sendStringShort(short value, String text) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[6]);
         packet.getDataOutput().writeUTF(text);
         packet.getDataOutput().writeShort(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if("   ".length() <= "  ".length()) {
         return;
      }
   }

   /**
    * Direct type constants[71] with one four-byte int.
    */
   public final void sendIntV(int value) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[71]);
         packet.getDataOutput().writeInt(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((0xb ^ 0x6e ^ (0x45 ^ 0x61)) & (35 + 41 - 32 + 159 ^ 125 + 47 - 106 + 72 ^ -" ".length())) == " ".length()) {
         return;
      }
   }

   /**
    * Direct type constants[45] with one four-byte int.
    */
   public final void sendIntP(int value) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[45]);
         packet.getDataOutput().writeInt(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(" ".length() <= 0) {
         return;
      }
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   /**
    * Decides the optional trailing fields in the buy and sell messages, where only values above 1
    * are written.
    */
   private static boolean isGreater(int left, int right) {
      return left > right;
   }

   /**
    * Sub-command constants[101] under openPacket, with no body.
    */
   public final void sendCommandZ() {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[101]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((0xf ^ 0x1a ^ (0x22 ^ 0x16)) & (0x27 ^ 0x20 ^ (0xaf ^ 0x89) ^ -" ".length()))
         == (0x93 ^ 0x96 ^ " ".length())) {
         return;
      }
   }

   /**
    * Builds the openPacket layout by hand with sub-command constants[11], followed by the name. As
    * in createCharacter, a failed write still sends what was built so far.
    */
   public final void selectCharacter(String text) {
      PacketBuffer packet = new PacketBuffer((byte)constants[1]);

      try {
         packet.getDataOutput().writeByte(constants[11]);
         packet.getDataOutput().writeUTF(text);
      } catch (Exception e) {
         e.printStackTrace();
         this.connection.send(packet);
         return;
      }

      "".length();
      if("   ".length() <= ((0x3a ^ 0x6d) & ~(0x10 ^ 0x47))) {
         return;
      }

      this.connection.send(packet);
   }

   /**
    * Sub-command constants[82] under openPacket: one byte, then a four-byte int.
    */
   public final void sendByteInt(int first, int second) {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[82]);
         packet.getDataOutput().writeByte(first);
         packet.getDataOutput().writeInt(second);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if((0xb2 ^ 0x99 ^ (0x3b ^ 0x14)) < 0) {
         return;
      }
   }

   /**
    * Sub-command constants[108] under openPacket, with no body.
    */
   public final void sendCommandA() {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[108]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((0x15 ^ 0x78 ^ (0x60 ^ 0x4d)) & (0xef ^ 0xac ^ "   ".length() ^ -" ".length()))
         != ((193 + 190 - 310 + 135 ^ 190 + 196 - 280 + 91) & (0x51 ^ 0x4f ^ (9 ^ 2) ^ -" ".length()))) {
         return;
      }
   }

   /**
    * Direct type constants[88]: the text, then constants[4] as a fixed trailing byte that the
    * caller cannot change.
    */
   public final void sendStringJ(String text) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[88]);
         packet.getDataOutput().writeUTF(text);
         packet.getDataOutput().writeByte(constants[4]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((124 + 76 - 64 + 4 ^ 4 + 108 - -60 + 0) & (27 + 108 - 25 + 29 ^ 37 + 13 - -45 + 76 ^ -" ".length()))
         >= "  ".length()) {
         return;
      }
   }

   /**
    * Sub-command constants[133] under openPacket: the fixed byte constants[50], then value. This
    * gives the same bytes as sendBytePairTagged((byte) constants[50], value).
    */
   public final void sendByteWithTag(byte value) {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[133]);
         packet.getDataOutput().writeByte(constants[50]);
         packet.getDataOutput().writeByte(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((0x12 ^ 0x36 ^ (0x94 ^ 0xad)) & (132 + 110 - 189 + 165 ^ 89 + 83 - 76 + 103 ^ -" ".length()))
         < -" ".length()) {
         return;
      }
   }

   /**
    * Direct type constants[69] with one four-byte int.
    */
   public final void sendIntT(int value) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[69]);
         packet.getDataOutput().writeInt(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if("  ".length() > (5 ^ 1)) {
         return;
      }
   }

   /**
    * Picks the packet type from which vectors are non-empty. If both are non-empty, mode 1 uses
    * type constants[50] and mode 2 type constants[52], with a count byte, one id byte per entry,
    * then one int per player. Entries alone use type constants[54]; players alone use type
    * constants[55]. Those two bodies have no count. Mode 0 sends nothing, and every failure
    * returns without printing.
    */
   public final void sendSelection(SyncVector entries, SyncVector players, int mode) {
      PacketBuffer packet = null;
      if(isNonZero(mode)) {
         try {
            int i;
            if(isPositive(entries.size()) && isPositive(players.size())) {
               if(isEqual(mode, constants[10])) {
                  packet = new PacketBuffer((byte)constants[50]);
                  "".length();
                  if(((0xaa ^ 0x9f ^ (0x34 ^ 0x4f)) & (102 + 135 - 135 + 131 ^ 23 + 60 - -1 + 83 ^ -" ".length()))
                     != 0) {
                     return;
                  }
               } else if(isEqual(mode, constants[51])) {
                  packet = new PacketBuffer((byte)constants[52]);
               }
               // With both vectors non-empty and a mode other than 1 or 2, packet is still null
               // here, so this write throws and the catch returns without a send.
               packet.getDataOutput().writeByte(entries.size());
               i = constants[4];
               "".length();
               if(-" ".length() >= " ".length()) {
                  return;
               }
               for(; !isAtLeast(i, entries.size()); i++) {
                  CodeTables entry = (CodeTables)entries.elementAt(i);
                  packet.getDataOutput().writeByte(entry.id);
               }
               i = constants[4];
               "".length();
               if(null != null) {
                  return;
               }
               for(; !isAtLeast(i, players.size()); i++) {
                  Player player;
                  // A null player is written as -1 (constants[53]). The players-only branch below
                  // has no such check, so a null there ends the method without sending.
                  if(nonNull(player = (Player)players.elementAt(i))) {
                     packet.getDataOutput().writeInt(player.id);
                     "".length();
                     if(-" ".length() > -" ".length()) {
                        return;
                     }
                  } else {
                     packet.getDataOutput().writeInt(constants[53]);
                  }
               }
               "".length();
               if(-(0x95 ^ 0x91) > 0) {
                  return;
               }
            } else if(isPositive(entries.size())) {
               packet = new PacketBuffer((byte)constants[54]);
               i = constants[4];
               "".length();
               if(-(115 + 55 - 83 + 78 ^ 58 + 131 - 96 + 68) > 0) {
                  return;
               }
               for(; !isAtLeast(i, entries.size()); i++) {
                  CodeTables entry = (CodeTables)entries.elementAt(i);
                  packet.getDataOutput().writeByte(entry.id);
               }
               "".length();
               if("   ".length() <= ((159 + 2 - 157 + 232 ^ 25 + 139 - -1 + 29)
                  & (57 + 10 - -105 + 1 ^ 40 + 77 - 45 + 59 ^ -" ".length()))) {
                  return;
               }
            } else if(isPositive(players.size())) {
               packet = new PacketBuffer((byte)constants[55]);
               i = constants[4];
               "".length();
               if(" ".length() <= -" ".length()) {
                  return;
               }
               for(; !isAtLeast(i, players.size()); i++) {
                  Player player = (Player)players.elementAt(i);
                  packet.getDataOutput().writeInt(player.id);
               }
            }
            // packet can be null here only when both vectors are empty.
            if(!nonNull(packet)) {
               return;
            }
            this.connection.send(packet);
            return;
         } catch (Exception e) {
            return;
         }
      }
   }

   /**
    * Sub-command constants[104] under openPacketAlt with one int. sendCommand sends the same value
    * under openPacket with no body.
    */
   public final void sendIntG(int value) {
      PacketBuffer packet = null;
      try {
         packet = openPacketAlt((byte)constants[104]);
         packet.getDataOutput().writeInt(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if((0xaf ^ 0xab) <= "   ".length()) {
         return;
      }
   }

   /**
    * Only getInstance uses this, to detect the first call.
    */
   private static boolean isNull(Object value) {
      return value == null;
   }

   /**
    * Waits on Config.waitMapLoad, then sends type constants[37] with one slot byte per non-null
    * offer and no count.
    */
   public final void sendOffers(Offer[] offers) {
      Config.waitMapLoad();
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[37]);
         int i = constants[4];
         "".length();
         if(" ".length() > "   ".length()) {
            return;
         }
         for(; !isAtLeast(i, offers.length); i++) {
            if(nonNull(offers[i])) {
               packet.getDataOutput().writeByte(offers[i].slot);
            }
         }
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(-"  ".length() > 0) {
         return;
      }
   }

   /**
    * Sub-command constants[133] under openPacket with two bytes. second is a short, but only its
    * low 8 bits are written, so 258 goes out as 2.
    */
   public final void sendBytePairTagged(byte first, short second) {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[133]);
         packet.getDataOutput().writeByte(first);
         packet.getDataOutput().writeByte(second);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if("  ".length() < ((0x65 ^ 0x17 ^ (0xb4 ^ 0x82)) & (0xc4 ^ 0xb8 ^ (0x69 ^ 0x51) ^ -" ".length()))) {
         return;
      }
   }

   /**
    * Sub-command constants[77] under openPacketAlt with one byte.
    */
   public final void sendByteCapB(int value) {
      PacketBuffer packet = null;
      try {
         packet = openPacketAlt((byte)constants[77]);
         packet.getDataOutput().writeByte(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if("  ".length() <= 0) {
         return;
      }
   }

   /**
    * Sub-command constants[107] under openPacket: the text, then one byte.
    */
   public final void sendStringByte(String text, int value) {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[107]);
         packet.getDataOutput().writeUTF(text);
         packet.getDataOutput().writeByte(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(-(0x8e ^ 0x84 ^ (0xce ^ 0xc1)) >= 0) {
         return;
      }
   }

   /**
    * Sub-command constants[103] under openPacketAlt with one int. sendStringS uses the same value
    * under openPacket with the map id and a string.
    */
   public final void sendIntF(int value) {
      PacketBuffer packet = null;
      try {
         packet = openPacketAlt((byte)constants[103]);
         packet.getDataOutput().writeInt(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if((0x36 ^ 0x32) <= 0) {
         return;
      }
   }

   /**
    * Sub-command constants[34] under openPacketAlt, with no body.
    */
   public final void sendSignalG() {
      PacketBuffer packet = null;
      try {
         packet = openPacketAlt((byte)constants[34]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if((48 + 51 - -34 + 31 ^ 126 + 49 - 27 + 12)
         < ((106 + 99 - 204 + 140 ^ 81 + 88 - 100 + 66) & (0x77 ^ 0x17 ^ (0x64 ^ 0xe) ^ -" ".length()))) {
         return;
      }
   }

   /**
    * Fills the 139-entry table once, and every other method reads it by fixed index. Several
    * entries serve more than one role: the same index is a packet type in one method and a
    * sub-command, id, count or loop bound in another, so changing one entry affects every method
    * that reads it.
    */
   private static void initConstants() {
      // Sized 139 so that indices 0 through 138 exist; 138 is the highest index read anywhere in
      // the class.
      constants = new int[139];
      constants[0] = -(0x2b ^ 0x36);
      constants[1] = -(0x72 ^ 0x6e);
      constants[2] = -(0xac ^ 0xb2);
      constants[3] = -(0x15 ^ 0x68);
      constants[4] = (0x35 ^ 0x3c ^ (0x52 ^ 0x47)) & (0x34 ^ 0x44 ^ (0x64 ^ 8) ^ -" ".length());
      constants[5] = -(101 + 74 - 138 + 90);
      constants[6] = 85 + 148 - 228 + 228 ^ 135 + 80 - 204 + 148;
      constants[7] = -(0x78 ^ 0x68 ^ (0x5b ^ 0x31));
      constants[8] = -(0x80 ^ 0x91);
      constants[9] = 0x1b ^ 7;
      // Equals 1, the length of a one-space string. It is the move packet type, the
      // requestEffectData tag, the threshold for optional trailing fields, the sendSelection mode
      // for the first combined layout, the sendByteAndOffers mode 1 and its index step.
      constants[10] = " ".length();
      constants[11] = -(0x3e ^ 0x40);
      constants[12] = -(0xe6 ^ 0x8a);
      constants[13] = 46 + 143 - 100 + 58 ^ 163 + 24 - 59 + 57;
      constants[14] = 209 + 51 - 238 + 233 ^ 79 + 132 - 57 + 7;
      constants[15] = -(0x33 ^ 0x5e);
      constants[16] = 0x85 ^ 0x8a;
      constants[17] = 0x7b ^ 0x12 ^ (5 ^ 0);
      constants[18] = 0xc4 ^ 0x8a ^ (0x68 ^ 0x36);
      constants[19] = 0x9c ^ 0x8d;
      constants[20] = 0xa3 ^ 0xa8;
      constants[21] = 0x76 ^ 0x6e;
      constants[22] = 0xb1 ^ 0xbf;
      constants[23] = 1 ^ 0xc;
      constants[24] = 0x58 ^ 0x60 ^ (0xb1 ^ 0xa0);
      constants[25] = -(0x3a ^ 0x77);
      constants[26] = 36 + 87 - 12 + 17 ^ 31 + 84 - 24 + 73;
      constants[27] = 0x2d ^ 0x21;
      constants[28] = 0 ^ 0x28;
      constants[29] = 0xd5 ^ 0x88 ^ (0x7c ^ 0x3c);
      constants[30] = 0x64 ^ 0x46;
      constants[31] = 0xf2 ^ 0x8c ^ (0x93 ^ 0xb1);
      constants[32] = -(0x58 ^ 0x3f);
      constants[33] = -(0xf ^ 0x36 ^ (0x91 ^ 0xc3));
      constants[34] = -(0x33 ^ 0x59);
      constants[35] = -(0x17 ^ 0x7e);
      constants[36] = -(0xc5 ^ 0xad);
      constants[37] = 127 + 56 - 88 + 118 ^ 173 + 61 - 121 + 85;
      constants[38] = 0x5f ^ 0x4a;
      constants[39] = 0xf9 ^ 0x8a ^ (0xf2 ^ 0x95);
      constants[40] = 0xb1 ^ 0xa7;
      constants[41] = 0xb7 ^ 0xa0 ^ (0x4e ^ 0x75);
      constants[42] = 0x47 ^ 0x24;
      constants[43] = 0xe3 ^ 0x89;
      constants[44] = 0xde ^ 0xa0 ^ (0x98 ^ 0x8d);
      constants[45] = 0xe0 ^ 0xa2;
      constants[46] = 0x69 ^ 0x21 ^ (9 ^ 0x79);
      constants[47] = 0x83 ^ 0xba ^ (0x93 ^ 0x88) & ~(0xdb ^ 0xc0);
      constants[48] = 163 + 153 - 280 + 140 ^ 117 + 152 - 234 + 123;
      constants[49] = 0x9c ^ 0xb1;
      constants[50] = 0x66 ^ 5 ^ (0x5f ^ 0x38);
      // Equals 2. It is the requestEffectImage tag, the second sendSelection mode and one of the
      // two target-only modes in sendByteAndOffers.
      constants[51] = "  ".length();
      constants[52] = 0x53 ^ 0x44 ^ (0xd1 ^ 0x8f);
      // Equals -1, the int sendSelection writes for a null player.
      constants[53] = -" ".length();
      constants[54] = 0x43 ^ 0x7f;
      constants[55] = 0xf ^ 0x32;
      constants[56] = -(9 ^ 0x15 ^ (0x37 ^ 0x25));
      constants[57] = -(0x39 ^ 0x35);
      constants[58] = -(0x7f ^ 0x5b ^ (0x7d ^ 0x50));
      constants[59] = -(31 + 36 - 61 + 160 ^ 32 + 164 - 62 + 38);
      constants[60] = 0xae ^ 0x81;
      constants[61] = -(0x6c ^ 0x52 ^ (0x85 ^ 0xac));
      constants[62] = -(18 + 57 - 7 + 134 ^ 70 + 115 - 75 + 22);
      constants[63] = -(0x4c ^ 0x35);
      constants[64] = -(0x55 ^ 0x2d);
      constants[65] = -(0x41 ^ 0x36);
      constants[66] = -(0xdb ^ 0xbe);
      constants[67] = 0xa5 ^ 0x8e;
      constants[68] = 0x77 ^ 0x26 ^ (0xd1 ^ 0xbb);
      constants[69] = 0x37 ^ 0x67;
      constants[70] = 0x18 ^ 0x1e ^ (0xc7 ^ 0x90);
      constants[71] = 0x12 ^ 0x53;
      constants[72] = 0x7c ^ 0x38;
      constants[73] = -(0x1f ^ 0x50);
      constants[74] = 0x1a ^ 0x55;
      constants[75] = -(0xcb ^ 0x96);
      constants[76] = -(0x75 ^ 0x53 ^ (0xd4 ^ 0xa5));
      constants[77] = -(2 ^ 0x49 ^ (0x75 ^ 0x68));
      constants[78] = 0xc3 ^ 0x97 ^ (5 ^ 0x1b);
      constants[79] = -(0x69 ^ 0x31);
      constants[80] = -(0xcd ^ 0x81);
      constants[81] = 0x19 ^ 0x4a;
      constants[82] = -(0x5d ^ 8);
      constants[83] = 0x4e ^ 0x22 ^ (0 ^ 8);
      constants[84] = 0x65 ^ 0x41 ^ (0x9b ^ 0xa6);
      constants[85] = -(0xc5 ^ 0x91);
      constants[86] = -(0xc ^ 0x5f);
      constants[87] = " ".length() ^ (0x18 ^ 0xe);
      constants[88] = 95 + 135 - 107 + 98 ^ 18 + 61 - 2 + 51;
      constants[89] = -(0x11 ^ 5);
      constants[90] = -(0x27 ^ 0x1f ^ (8 ^ 0x25));
      constants[91] = -(0x97 ^ 0x81);
      constants[92] = -(0x97 ^ 0x84);
      constants[93] = -(0xdf ^ 0xbc);
      constants[94] = -(0x4a ^ 9);
      constants[95] = -(0x1b ^ 0x5a);
      constants[96] = -(0x10 ^ 0x71);
      constants[97] = -(0xda ^ 0x99 ^ (0x22 ^ 0x12));
      constants[98] = -((0xbc ^ 0xbb) & ~(0x1f ^ 0x18) ^ (0x43 ^ 0x32));
      constants[99] = -(0x76 ^ 0x14 ^ (0x4d ^ 0x5f));
      constants[100] = -(0xae ^ 0xc1);
      constants[101] = -(0x55 ^ 0x4f ^ (0xee ^ 0x86));
      constants[102] = -(120 + 37 - 100 + 91 ^ 115 + 6 - 62 + 112);
      constants[103] = -(0x2f ^ 0x12);
      constants[104] = -(0x8c ^ 0xb2);
      constants[105] = -(17 + 105 - 75 + 93 ^ 56 + 145 - 113 + 88);
      constants[106] = -(67 + 161 - 139 + 105 ^ 33 + 92 - 120 + 152);
      constants[107] = -(0xdc ^ 0x82);
      constants[108] = -(0xf4 ^ 0xa8);
      constants[109] = -(55 + 120 - 142 + 125 ^ 94 + 126 - 129 + 105);
      constants[110] = -(0xc4 ^ 0x9d);
      constants[111] = -(172 + 165 - 233 + 150 ^ 62 + 163 - 138 + 78);
      constants[112] = -(0x12 ^ 0x4f ^ (0x46 ^ 0x5d));
      constants[113] = -(121 + 214 - 281 + 175 ^ 14 + 143 - 84 + 88);
      constants[114] = -(175 + 168 - 215 + 77 ^ 16 + 3 - -15 + 102);
      constants[115] = -(0x16 ^ 0x70);
      constants[116] = -(0x15 ^ 0x47);
      constants[117] = 0xdd ^ 0xb6 ^ (0x25 ^ 0x28);
      constants[118] = 0x2b ^ 0x43;
      constants[119] = 0x1b ^ 0x72;
      constants[120] = -(0xd0 ^ 0x98);
      constants[121] = 0xd2 ^ 0x8d ^ (0x8b ^ 0xba);
      constants[122] = 164 + 134 - 294 + 185 ^ 33 + 26 - -103 + 21;
      constants[123] = -(~0x1400 & 0x7c01) & (~0x1218 & 0x7bdf);
      constants[124] = ~0x2025 & 0x21ed;
      constants[125] = 0x56 ^ 0xa ^ (0xaf ^ 0x9c);
      constants[126] = ~0x3412 & 0x35db;
      constants[127] = (0x21 ^ 0x65) & ~(0xe7 ^ 0xa3) ^ (0xfd ^ 0x8d);
      constants[128] = ~0x5630 & 0x57f6;
      constants[129] = 0x5b ^ 0x2a;
      constants[130] = 4 + 65 - -64 + 63 ^ 125 + 142 - 248 + 160;
      constants[131] = -(0xd2 ^ 0xa9);
      constants[132] = 136 + 163 - 114 + 23 ^ 64 + 114 - 75 + 66;
      constants[133] = 0x3a ^ 0x40;
      constants[134] = 0xf8 ^ 0x83;
      constants[135] = 0x47 ^ 0x75 ^ (9 ^ 0x47);
      // Equals 3, the other target-only mode in sendByteAndOffers.
      constants[136] = "   ".length();
      constants[137] = 0x3f ^ 0x28 ^ (0xaa ^ 0xc3);
      constants[138] = 0x51 ^ 0x2c;
   }

   /**
    * Sub-command constants[85] under openPacketAlt, with no body.
    */
   public final void sendSignalV() {
      PacketBuffer packet = null;
      try {
         packet = openPacketAlt((byte)constants[85]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((2 + 162 - 66 + 83 ^ 5 + 72 - -52 + 2) & (0x46 ^ 0x71 ^ " ".length() ^ -" ".length())) != 0) {
         return;
      }
   }

   /**
    * Guards every offer loop so null holes are skipped. sendSelection also uses it to detect a
    * packet that was never built.
    */
   private static boolean nonNull(Object value) {
      return value != null;
   }

   /**
    * Sub-command constants[64] under openPacket, with no body.
    */
   public final void sendSignalO() {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[64]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(null != null) {
         return;
      }
   }

   /**
    * Direct type constants[74] carrying one UTF string.
    */
   public final void sendStringF(String text) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[74]);
         packet.getDataOutput().writeUTF(text);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(" ".length() <= 0) {
         return;
      }
   }

   /**
    * Sub-command constants[114] under openPacket, with no body.
    */
   public final void sendEmptyD() {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[114]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if("   ".length() < 0) {
         return;
      }
   }

   /**
    * Direct type constants[21] with one UTF string. The same value bounds the filtered-offer loops
    * and is the item kind useItem checks.
    */
   public final void sendStringI(String text) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[21]);
         packet.getDataOutput().writeUTF(text);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(null != null) {
         return;
      }
   }

   /**
    * Sub-command constants[15] under openPacketAlt: first as one byte, then second as a two-byte
    * short.
    */
   public final void sendIntPairK(int first, int second) {
      PacketBuffer packet = null;
      try {
         packet = openPacketAlt((byte)constants[15]);
         packet.getDataOutput().writeByte(first);
         packet.getDataOutput().writeShort(second);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((0x91 ^ 0xb3 ^ (0x4d ^ 0x64)) & (0x1e ^ 0x2a ^ (0xb ^ 0x34) ^ -" ".length())) == " ".length()) {
         return;
      }
   }

   /**
    * Same type and first two fields as arenaCommand, with one extra trailing flag byte.
    */
   public final void sendShortStringByte(short value, String text, byte flag) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[31]);
         packet.getDataOutput().writeShort(value);
         packet.getDataOutput().writeUTF(text);
         // The trailing byte is the only difference from arenaCommand, so the receiver sees one
         // more byte after the string.
         packet.getDataOutput().writeByte(flag);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(-(13 + 147 - 136 + 171 ^ 13 + 103 - 114 + 196) >= 0) {
         return;
      }
   }

   /**
    * Same type and optional-short layout as sendByteTripleChecked, without the
    * Config.waitMapLoad() call.
    */
   public final void buy(int first, int second, int third) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[23]);
         packet.getDataOutput().writeByte(first);
         packet.getDataOutput().writeByte(second);
         // The test is strictly above 1, so a third of 0 or 1 is left off and the body after the
         // type is either two bytes or four.
         if(isGreater(third, constants[10])) {
            packet.getDataOutput().writeShort(third);
         }
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if((0xdc ^ 0x90 ^ (0x20 ^ 0x69)) <= 0) {
         return;
      }
   }

   /**
    * Direct type constants[132]: one byte, then the text as UTF.
    */
   public final void sendByteString(byte value, String text) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[132]);
         packet.getDataOutput().writeByte(value);
         packet.getDataOutput().writeUTF(text);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((152 + 31 - -44 + 22 ^ 76 + 34 - 99 + 156) & (0x77 ^ 0x56 ^ 90 + 57 - 84 + 64 ^ -" ".length())) != 0) {
         return;
      }
   }

   /**
    * Sub-command constants[110] under openPacket, carrying one four-byte int.
    */
   public final void sendIntCapK(int value) {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[110]);
         packet.getDataOutput().writeInt(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(null != null) {
         return;
      }
   }

   /**
    * Sub-command constants[33] under openPacketAlt, with no body.
    */
   public final void sendEmptyE() {
      PacketBuffer packet = null;
      try {
         packet = openPacketAlt((byte)constants[33]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(" ".length() < 0) {
         return;
      }
   }

   /**
    * Direct type constants[16] with one byte.
    */
   public final void sendByteI(int value) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[16]);
         packet.getDataOutput().writeByte(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if((4 + 106 - 19 + 58 ^ 34 + 104 - 99 + 106)
         <= ((0x50 ^ 0x69 ^ (0x4e ^ 0x58)) & (173 + 135 - 211 + 88 ^ 114 + 107 - 182 + 111 ^ -" ".length()))) {
         return;
      }
   }

   /**
    * Same type and two-group layout as sendFilteredBytes. Here the loops cover the whole array and
    * Config.waitMapLoad() runs first.
    */
   public final void sendFilteredOffers(Offer[] offers) {
      Config.waitMapLoad();
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[121]);
         int i = constants[4];
         "".length();
         if(" ".length() < " ".length()) {
            return;
         }
         // only the first matching offer of this group is written
         for(; !isAtLeast(i, offers.length); i++) {
            if(nonNull(offers[i]) && (!notEquals(offers[i].info.id, constants[122])
                  || isEqual(offers[i].info.id, constants[20]))) {
               packet.getDataOutput().writeByte(offers[i].slot);
               "".length();
               if("  ".length() > "   ".length()) {
                  return;
               }
               break;
            }
         }
         // The second pass starts over at constants[4] and runs to offers.length, independent of
         // where the first pass broke off.
         int j = constants[4];
         "".length();
         if("   ".length() <= 0) {
            return;
         }
         for(; !isAtLeast(j, offers.length); j++) {
            if(nonNull(offers[j]) && (!notEquals(offers[j].info.id, constants[123])
                  || isEqual(offers[j].info.id, constants[124]))) {
               packet.getDataOutput().writeByte(offers[j].slot);
            }
         }
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(-"  ".length() > 0) {
         return;
      }
   }

   /**
    * Direct type constants[90] with one UTF string. sendJoinedStrings uses this type with a joined
    * string and a trailing byte.
    */
   public final void sendStringL(String text) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[90]);
         packet.getDataOutput().writeUTF(text);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if((0x61 ^ 0x65) == ((0x4d ^ 0xd) & ~(0xa ^ 0x4a))) {
         return;
      }
   }

   /**
    * The second envelope: type constants[2], then the command byte. Several sub-command values
    * appear under both this and openPacket with different bodies. For example, constants[75]
    * carries a byte here but a string under openPacket.
    */
   private static PacketBuffer openPacketAlt(byte command) {
      PacketBuffer packet = null;

      try {
         packet = new PacketBuffer((byte)constants[2]);
         packet.getDataOutput().writeByte(command);
      } catch (IOException e) {
         e.printStackTrace();
         return packet;
      }

      "".length();
      if(null != null) {
         return null;
      } else {
         return packet;
      }
   }

   /**
    * Direct type constants[56] with value cut to a two-byte short.
    */
   public final void sendShortQ(int value) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[56]);
         packet.getDataOutput().writeShort(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(null != null) {
         return;
      }
   }

   /**
    * Sub-command constants[73] under openPacket, with no body. revivePlayer uses the same value
    * under openPacketAlt with an int.
    */
   public final void sendCommandG() {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[73]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(("  ".length() & ("  ".length() ^ -" ".length())) != 0) {
         return;
      }
   }

   /**
    * Sub-command constants[7] under openPacketRaw with one UTF string. Only IOException is caught,
    * so a null text's NullPointerException reaches the caller.
    */
   public final void sendStringRaw(String text) {
      try {
         PacketBuffer packet = openPacketRaw((byte)constants[7]);
         packet.getDataOutput().writeUTF(text);
         this.connection.send(packet);
         packet.close();
      } catch (IOException e) {
         e.printStackTrace();
         return;
      }

      "".length();
      if((0x16 ^ 0x12) <= "   ".length()) {
         return;
      }
   }

   /**
    * Direct type constants[43] with one four-byte int.
    */
   public final void sendIntN(int value) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[43]);
         packet.getDataOutput().writeInt(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((0x3d ^ 0x6e) & ~(0x36 ^ 0x65)) > "   ".length()) {
         return;
      }
   }

   /**
    * Sub-command constants[105] under openPacket, followed by the low 8 bits of Config.mapId read
    * at send time.
    */
   public final void sendMapId() {
      PacketBuffer packet = null;
      try {
         packet = openPacket((byte)constants[105]);
         packet.getDataOutput().writeByte(Config.mapId);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(null != null) {
         return;
      }
   }

   /**
    * Sub-command constants[3] under openPacketRaw. The body holds client type, size class, the
    * touch flag, screen width and height as ints, the sound and low-memory flags, and the platform
    * name. After those come two fixed fields, Icons.version, the version code and the version
    * name. Every value is read at call time, and login calls this just before its own packet.
    */
   public final void sendHandshake() {
      try {
         PacketBuffer packet = openPacketRaw((byte)constants[3]);
         packet.getDataOutput().writeByte(ClientInfo.clientType);
         packet.getDataOutput().writeByte(ClientInfo.sizeClass());
         packet.getDataOutput().writeBoolean(Clock.touchScreen);
         packet.getDataOutput().writeInt(Clock.screenWidth);
         packet.getDataOutput().writeInt(Clock.screenHeight);
         packet.getDataOutput().writeBoolean(ClientInfo.sound);
         packet.getDataOutput().writeBoolean(Settings.getInstance().lowMemory);
         // System.getProperty returns null for an undefined property; an empty name is sent then.
         String platform = System.getProperty("microedition.platform");
         packet.getDataOutput().writeUTF(platform != null ? platform : "");
         // Two fixed fields, a byte and an int, both taken from constants[4] whatever the client
         // state.
         packet.getDataOutput().writeByte(constants[4]);
         packet.getDataOutput().writeInt(constants[4]);
         packet.getDataOutput().writeByte(Icons.version);
         packet.getDataOutput().writeInt(ClientInfo.versionCode);
         packet.getDataOutput().writeUTF(ClientInfo.versionName);
         this.connection.send(packet);
         packet.close();
      } catch (IOException e) {
         e.printStackTrace();
         return;
      }

      "".length();
      if(-"  ".length() > 0) {
         return;
      }
   }

   /**
    * Direct type constants[19] with one byte.
    */
   public final void sendByteE(int value) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[19]);
         packet.getDataOutput().writeByte(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(-" ".length() > 0) {
         return;
      }
   }

   /**
    * Direct type constants[29] with three single bytes in argument order, each cut to its low 8
    * bits.
    */
   public final void sendThreeBytesC(int first, int second, int third) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[29]);
         packet.getDataOutput().writeByte(first);
         packet.getDataOutput().writeByte(second);
         packet.getDataOutput().writeByte(third);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((0x4d ^ 0x17) & ~(0x3a ^ 0x60)) != ((0x67 ^ 0x44) & ~(0x4e ^ 0x6d))) {
         return;
      }
   }

   /**
    * Sub-command constants[12] under openPacketAlt: first as a two-byte short, then second as one
    * byte.
    */
   public final void sendShortAndByte(int first, int second) {
      PacketBuffer packet = null;
      try {
         packet = openPacketAlt((byte)constants[12]);
         packet.getDataOutput().writeShort(first);
         packet.getDataOutput().writeByte(second);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if("   ".length() < -" ".length()) {
         return;
      }
   }

   /**
    * Direct type constants[67] with one four-byte int.
    */
   public final void sendIntS(int value) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[67]);
         packet.getDataOutput().writeInt(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(((0x47 ^ 0x26) & ~(0xe2 ^ 0x83)) >= (0x25 ^ 0x21)) {
         return;
      }
   }

   /**
    * Direct type constants[18] with one byte.
    */
   public final void sendByteD(int value) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[18]);
         packet.getDataOutput().writeByte(value);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(-" ".length() > "  ".length()) {
         return;
      }
   }

   /**
    * Sub-command constants[79] under openPacketAlt, with no body. sendThreeBytes uses the same
    * value under openPacket with three bytes.
    */
   public final void sendSignalS() {
      PacketBuffer packet = null;
      try {
         packet = openPacketAlt((byte)constants[79]);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(-" ".length() > "   ".length()) {
         return;
      }
   }

   /**
    * Direct type constants[89] carrying one UTF string. A null text throws in writeUTF, the trace
    * prints and nothing is sent.
    */
   public final void sendStringKey(String text) {
      PacketBuffer packet = null;
      try {
         packet = new PacketBuffer((byte)constants[89]);
         packet.getDataOutput().writeUTF(text);
         this.connection.send(packet);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }
      "".length();
      if(null != null) {
         return;
      }
   }
}
