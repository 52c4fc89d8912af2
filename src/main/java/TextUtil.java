import java.io.DataInputStream;
import java.util.Random;

import javax.microedition.midlet.MIDlet;

public final class TextUtil {
    /**
     * Formats a number with dots between groups of three digits: "1500" -> "1.500"
     * @param s input
     * @return formatted value
     */
    public static String formatNumber(String s) {
        // Empty input returns "" before charAt(0) is read, so it throws no index exception.
        if(isNonZero(s.equals("") ? 1 : 0)) return "";
        String r = "";
        String minusSign = "";
        // The sign is stripped before grouping; left in place, "-123" would come out as "-.123". A
        // lone "-" comes back as "-".
        if (isEqual(s.charAt(0), '-')) {
            minusSign = "-";
            s = s.substring(1);
        }
        // Walks from the last character leftwards and puts a dot before every third one counted
        // from the right, so "-1234567" becomes "-1.234.567".
        for(int i = s.length() - 1; !isNegative(i); i--) {
            if (isZero((s.length() - 1 - i) % 3) 
                        && isPositive(s.length() - 1 - i)) {
                r = s.charAt(i) + "." + r;
            } else {
                r = s.charAt(i) + r;
            }
        }
        return minusSign + r;
    }

    /**
     * Splits String
     * @param s input String
     * @param sub Sub-String to split on
     * @return Array of Strings
     */
    public static String[] split(String s, String sub) {
        SyncVector v = new SyncVector();
        // Empty pieces are kept: splitting "a,,b" on "," gives {"a", "", "b"}. A string without
        // the separator gives a one-element array holding it whole.
        int i = s.indexOf(sub);
        while (!isNegative(i)) {
            v.addElement(s.substring(0, i));
            s = s.substring(i + sub.length());
            i = s.indexOf(sub);
        }
        v.addElement(s);
        String[] r = new String[v.size()];
        if (isPositive(v.size()))
            for (int q = 0; !isAtLeast(q, v.size()); q++) {
                r[q] = (String) v.elementAt(q);
            }
        return r;
    }

    /**
     * Formats a duration
     * @param period seconds
     * @return Textual representation
     */
    public static String formatDuration(int period) {
        int seconds = period;
        int minutes = 0;
        int hours = 0;
        // Units are split off in steps: 90061 seconds is 1501 minutes, then 25 hours, then 1 day 1
        // hour, printed as "1d1h".
        if (isAtLeast(period, 60)) {
            minutes = period / 60;
            seconds = period % 60;
        }
        if (isAtLeast(minutes, 60)) {
            hours = minutes / 60;
            minutes = minutes % 60;
        }
        int days = 0;
        if (isAtLeast(hours, 24)) {
            days = hours / 24;
            hours = hours % 24;
        }
        String str = "";
        // Only the two largest units are shown: days with hours, hours with minutes, otherwise
        // zero-padded minutes and seconds. So 3700 gives "1h1'" and 75 gives "01:15".
        if(isPositive(days)) {
            str = str + days;
            str = str + "d";
            str = str + hours + "h";            
        } else if(isPositive(hours)) {
            str = str + hours;
            str = str + "h" ;
            str = str + minutes + "'";
        } else {
            str = str + (isGreaterThan(minutes, 9) 
            		? String.valueOf(minutes) : "0" + minutes) + ":";
            str = str + (isGreaterThan(seconds, 9) 
            		? String.valueOf(seconds) : "0" + seconds);
        }
        return str;
    }

    /**
     * Opens URL through the MIDlet, then exits the MIDlet
     * @param _url String URL
     */
    public static void openUrl(String _url) {
        // notifyDestroyed runs in finally, so the MIDlet exits even when platformRequest throws.
        try {
            ((MIDlet) AppHost.midlet).platformRequest(_url);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
        	((MIDlet) AppHost.midlet).notifyDestroyed();
        }
    }
    
    private static Random R = new Random();
    
    /**
     * Random integer from zero to specified value
     * @param ceiling maximum value (exclusive)
     * @return random integer
     */
    public static int randomInt(int ceiling) {
    	// ceiling must be positive; Random.nextInt throws IllegalArgumentException otherwise.
    	return R.nextInt(ceiling);
    }
    
    /**
     * Random integer from -7 to 6
     * @return random step
     */
    public static int randomStep() {
    	// nextInt(14) yields 0 to 13, so the result runs from -7 to 6 inclusive.
    	return -7 + R.nextInt( 14 );    	
    }

    /**
     * Reads prefixed byte array from PacketBuffer
     * @param buf PacketBuffer
     * @return byte array
     */
    public static byte[] readPrefixedBytes(PacketBuffer buf) {
        try {
            // The prefix is a four-byte big-endian int. A negative value, or one larger than the
            // bytes still available, gives null without allocating the array, and the prefix stays
            // consumed. Any exception also gives null, and a zero prefix gives an empty array.
            int length = buf.getDataInput().readInt();
            if (isNegative(length) || isGreaterThan(length, buf.getDataInput().available())) {
                return null;
            }
            byte[] b = new byte[length];
            buf.getDataInput().read(b);
            return b;
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Same as readPrefixedBytes(PacketBuffer)
     * @param buf PacketBuffer
     * @return byte array
     */
    public static byte[] readPrefixedBytesWrapped(PacketBuffer buf) {
        try {
            int length = buf.getDataInput().readInt();
            if (isNegative(length) || isGreaterThan(length, buf.getDataInput().available())) {
                return null;
            }
            byte[] b = new byte[length];
            buf.getDataInput().read(b);
            return b;
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Reads prefixed byte array from DataInputStream
     * @param dis DataInputStream
     * @return byte array
     */
	public static byte[] readPrefixedBytes(DataInputStream dis) {
		try {
			// Same length-prefix rules and null results as the PacketBuffer version, read straight
			// from the stream.
			int length = dis.readInt();
			if (isNegative(length) || isGreaterThan(length, dis.available())) {
				return null;
			}
			byte[] b = new byte[length];
			dis.read(b);
			return b;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Replaces all occurrences
	 * @param s input string
	 * @param findStr string to find and replace
	 * @param replaceStr string to replace with
	 * @return replaced string
	 */
	public static String replaceAll(String s, String findStr, String replaceStr) {
		StringBuffer r = new StringBuffer();		
		// Matches are replaced left to right without overlap, and only the text after each match
		// is searched again, so replacement text is never rescanned: replacing "aa" with "b" in
		// "aaa" gives "ba".
		while(!isEqual(s.indexOf(findStr), -1)) {
			int findIndex = s.indexOf(findStr);
			r.append(s.substring(0, findIndex) + replaceStr);
			s = s.substring(findIndex + findStr.length());
		}
		r.append(s);
		return r.toString();
	}
	
	private static boolean isNonZero(int boole) {
		return !isZero(boole);
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isEqual(int a, int b) {
		return a == b;
	}

	private static boolean isNegative(int value) {
		return value < 0;
	}

	private static boolean isPositive(int value) {
		return value > 0;
	}

	private static boolean isAtLeast(int value, int target) {
		return value >= target;
	}

	private static boolean isGreaterThan(int value, int target) {
		return value > target;
	}
    
	/**
	 * Sends an SMS to the "sms://" URL built from the given number
	 * @param text the message
	 * @param number number appended to "sms://"
	 */
    public static void sendSms(String text, short number) {
        SmsSender.send(text, "sms://" + number, new Widget("", World.getInstance(), 88827, null),
                new Widget("", World.getInstance(), 88828, null));
    }
}
