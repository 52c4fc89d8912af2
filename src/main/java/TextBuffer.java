/**
 * Stores one chat tab's lines for display, capped at 50 entries. Both append methods wrap incoming
 * text with Fonts.chatFont to a width of 160 and add the pieces. They then scroll the world view
 * to the bottom when needed and trim the oldest lines. The scroll happens only when chat is
 * visible, this buffer is the current menu, and the view was already on the last line before the
 * append.
 */
public final class TextBuffer {
    public int kind;
    private static int[] constants;

    private static void initConstants() {
        constants = new int[4];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 160;
        constants[3] = 50;
    }

    private static boolean greaterOrEqual(int a, int b) {
        return a >= b;
    }

    static {
        initConstants();
    }
    
    public long timestamp;
    public SyncVector lines;
    public String name;
     
    /**
     * timestamp starts at 0; name and kind are only stored here, for other code to read.
     */
    public TextBuffer(String name, int kind) {
        this.lines = new SyncVector();
        this.timestamp = 0L;
        this.name = name;
        this.kind = kind;
    }
    
    public final void appendPrefixed(String prefix, String body)
    {
        // Decided before anything is added, because it compares scrollIndex with the old last
        // index: with 5 lines, a scrollIndex of 4 turns it on.
        int autoScroll = constants[0];
        // If this tab is open, and we are scrolled to the last line, the new text
        //  will scroll up.
        
        if (greaterOrEqual(((World.chatVisible)? 1 : 0), constants[1]) && sameRef(Menu.getInstance().current(), this) && equalInts(World.scrollIndex, lines.size() - constants[1])) {
            autoScroll = constants[1];
        }
        // The prefix gets its own line with a "c3@" marker and each wrapped body line a "c0"
        // marker, so a body wrapped into n pieces adds 1 + n entries.
        lines.addElement((new StringBuffer()).append("c3@").append(prefix).toString());
        SyncVector bodyLines = Fonts.chatFont.splitLines(body, constants[2]);
        int bodyIdx = constants[0];
        "".length();
        if (" ".length() > " ".length()) {
            return;
        }
        for (; !greaterOrEqual(bodyIdx, bodyLines.size()); bodyIdx++) {
            String unifLine = (new StringBuffer()).append("c0").append(bodyLines.elementAt(bodyIdx)).toString();
            lines.addElement(unifLine);
        }
        if (isNonZero(autoScroll)) {
        	World.getInstance().scrollToBottom();
        }

        trimExcess();
        return;
    }

    private static boolean sameRef(Object a, Object b)
    {
    	return a == b;
    }

    private static boolean isNonZero(int a)
    {
    	return a != 0;
    }

    private static boolean lessOrEqual(int a, int b)
    {
    	return a <= b;
    }

    private void trimExcess()
    {
    	"".length();
    	if (((0x3e ^ 0x16) & ~(0xbf ^ 0x97)) < 0) {
    		return;
    	}	
        // Drops the oldest lines after the first one until the limit is met
        while (!lessOrEqual(lines.size(), constants[3])) {
        	lines.removeElementAt(constants[1]);
        }
        
        return;
    }

    public final void appendLines(String str)
    {
    	 int autoScroll = constants[0];
    	 if (isNonZero(((World.chatVisible)? 1 : 0)) && sameRef(Menu.getInstance().current(), this) && equalInts(World.scrollIndex, lines.size() - constants[1])) {
    		 autoScroll = constants[1];
    	 }

        // Unlike appendPrefixed, the wrapped pieces are added without any marker.
        SyncVector wrapped = Fonts.chatFont.splitLines(str, constants[2]);
        int i = constants[0];
    	"".length();
    	if (null != null) {
    		return;
    	}
        
        while(!greaterOrEqual(i, wrapped.size()))
        {
            lines.addElement(wrapped.elementAt(i));
            i++;
        }
        if(autoScroll != 0)
            World.getInstance().scrollToBottom();
        trimExcess();
        
        return;
    }

    private static boolean equalInts(int a, int b)
    {
    	return a == b ;
    }
}
