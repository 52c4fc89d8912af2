/*
 * Keeps small values on the device through the MIDP record store: each key names its own store,
 * and record 1 of that store holds the value. The typed helpers turn an int or a string into bytes
 * with the data streams and go through saveBytes and loadBytes, which open and close the store on
 * every call. A failed read comes back as null or -1, and a failed save is only printed.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;

/**
 * The record store: one store a key, its first record holding the value.
 */
public final class Preferences {

    /** Returns the stored bytes, or null when the key was never saved. */
    public static byte[] loadBytes(String key) {
        try {
            RecordStore store = RecordStore.openRecordStore(key, false);
            // The store is closed in finally, so a failed read does not leave it open.
            try {
                // Record ids start at 1, so the first record added has id 1.
                return store.getNumRecords() > 0 ? store.getRecord(1) : null;
            } finally {
                store.closeRecordStore();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveBytes(String key, byte[] data) {
        try {
            RecordStore store = RecordStore.openRecordStore(key, true);
            try {
                // Record 1 is overwritten when present, so repeated saves keep a single record.
                if (store.getNumRecords() > 0) {
                    store.setRecord(1, data, 0, data.length);
                } else {
                    store.addRecord(data, 0, data.length);
                }
            } finally {
                store.closeRecordStore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Returns the stored int, or -1 when there is none. */
    public static int getInt(String key) {
        byte[] data = loadBytes(key);
        if (data == null) {
            return -1;
        }
        try {
            // Reads the first four bytes as a big-endian int; a saved -1 looks the same as no
            // value.
            return new DataInputStream(new ByteArrayInputStream(data)).readInt();
        } catch (IOException e) {
            return -1;
        }
    }

    public static void saveInt(String key, int value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            new DataOutputStream(bytes).writeInt(value);
        } catch (IOException e) {
            // a byte array stream does not fail
        }
        saveBytes(key, bytes.toByteArray());
    }

    /** Returns the stored string, or null when there is none. */
    public static String loadString(String key) {
        byte[] data = loadBytes(key);
        try {
            // readUTF expects the length-prefixed form that saveString writes.
            return data == null ? null : new DataInputStream(new ByteArrayInputStream(data)).readUTF();
        } catch (IOException e) {
            return null;
        }
    }

    public static void saveString(String key, String value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            new DataOutputStream(bytes).writeUTF(value);
        } catch (IOException e) {
            // a byte array stream does not fail
        }
        saveBytes(key, bytes.toByteArray());
    }

    /** Every save is written to the store at once, so there is nothing left to write here. */
    public static void flush() {
    }
}
