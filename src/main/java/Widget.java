/*
 * Models a pressable screen element that shows either an icon centred on its position, or a button
 * background with a text label. It turns a pointer click inside its area into an action call.
 * hitTest reads the shared Clock pointer flags, marks the widget pressed while the pointer is down
 * over it, and reports a click on release. updatePress uses that result to run dispatchAction and
 * clear the press. dispatchAction passes actionId and tag to the widget's own handler or, when
 * there is none, to World. The class also has a Base64 string decoder built on base64Value.
 */
import javax.microedition.lcdui.Image;

/**
 * A button, label or icon area. width and height are taken from GameScreen.slotWidth and slotHeight at
 * construction.
 */
public class Widget {
    private static int[] constants;

    private static boolean lessOrEqual(int a, int b)
    {
    return (a <= b);
    }

    private static boolean lessThan(int a, int b)
    {
    return (a < b);
    }
    
    public int height;
    /**
     * Passed unchanged, with actionId, to whichever handler receives the action; constructors that
     * take no tag leave it null.
     */
    public Object tag;
    public String[] lines;
    public int x;
    public int y;
    public int width;
    
    private static void initConstants()
    {
        constants = new int[23];
        constants[0] = 0;
        constants[1] = 2;
        constants[2] = 3;
        constants[3] = 36;
        constants[4] = 6;
        constants[5] = 1;
        constants[6] = 61;
        constants[7] = 8;
        constants[8] = 18;
        constants[9] = 12;
        constants[10] = 65;
        constants[11] = 90;
        constants[12] = 97;
        constants[13] = 122;
        constants[14] = 26;
        constants[15] = 48;
        constants[16] = 57;
        constants[17] = 52;
        constants[18] = 43;
        constants[19] = 62;
        constants[20] = 47;
        constants[21] = 63;
        constants[22] = -1;
        return;
    }
    
    private static boolean greaterOrEqual(int a, int b)
    {
    return (a >= b);
    }
    
    static {
    initConstants();
    }
    
    public String text;
    public Image icon;
    public int actionId;
    /**
     * Set by hitTest and read by paint to choose the pressed button image.
     */
    private boolean pressed;
    public ActionHandler handler;

    /**
     * Maps one character of the standard Base64 alphabet to its 6-bit value: 'A'-'Z' to 0-25,
     * 'a'-'z' to 26-51, '0'-'9' to 52-61, '+' to 62 and '/' to 63. The padding '=' maps to 0 so
     * padded groups still combine, and any other character returns -1.
     */
    protected static int base64Value(char ch)
    {
    if(
                              greaterOrEqual(ch, constants[10]) &&
                              lessOrEqual(ch, constants[11])
      )
        return (ch - constants[10]);
    if(                       (greaterOrEqual(ch, constants[12])) && 
                              (lessOrEqual(ch, constants[13])))
        return ((ch - constants[12]) + constants[14]);
    if(greaterOrEqual(ch, constants[15]) &&
       lessOrEqual(ch, constants[16]))
        return ((ch - constants[15]) + constants[17]);
    if(                                        equalInts(ch, constants[18]))
        return (constants[19]);
    if(                                        equalInts(ch, constants[20]))
        return (constants[21]);
    if(                                        equalInts(ch, constants[6]))
        return constants[0];
        
    return (constants[22]);
    }
    
    private static boolean notEqualInts(int a, int b)
    {
    return !(a == b);
    }

    private static boolean notSameRef(Object a, Object b)
    {
    return (a != b);
    }
    
    public Widget(String text, ActionHandler handler, int actionId, int x, int y)
    {
        this.width = constants[0];
        this.height = constants[0];
        this.pressed = false;
        this.x = constants[0];
        this.y = constants[0];
        this.text = text;
        this.actionId = actionId;
        this.handler = handler;
        this.tag = null;
        this.x = x;
        this.y = y;
        this.width = GameScreen.slotWidth;
        this.height = GameScreen.slotHeight;
        return;
    }

    /**
     * Only widgets with x and y both above 0 respond, so one left at the origin never dispatches
     * from here. Clearing the shared Clock.pointerPressed affects every widget that reads it
     * afterwards.
     */
    public final void updatePress()
    {
    if(        isPositive(x) &&
               isPositive(y) &&
               (isNonZero((hitTest()) ? 1 : 0))
       )
    {
        dispatchAction();
        Clock.pointerPressed = false;
        pressed = false;
    }
    }

    private static boolean equalInts(int a, int b)
    {
    return (a == b);
    }

    public final void paint(ScaledGraphics g)
    {
    if((
        isNotNull(icon)))
    {
    // An icon replaces the button entirely: it is drawn at the point x + w/2, y + h/2 with anchor
    // value 3, and the text is not drawn.
    g.drawImage(icon, (x + (ScaledGraphics.getImageWidth(icon) / constants[1])),
                     (y + (ScaledGraphics.getImageHeight(icon) / constants[1])),
                                                                 constants[2]);
    return;
    }

    // The test compares references, not content, so only the literal "" skips the button
    // background; the label below is drawn in both cases, 36 right and 6 down from x, y.
    if((notSameRef(text, ""))) 
    {
    if(isZero((pressed) ? 1 : 0))
        g.drawImage(World.buttonImage, x, y, constants[0]);
    else
        g.drawImage(World.buttonPressedImage, x, y, constants[0]);
    }
    
    Fonts.buttonFont.drawString(g, text, (x + constants[3]), (y + constants[4]), constants[1]);
    
    return;
    }

    private static boolean isNonZero(int a)
    {
        return !(a == 0);
    }

    private static boolean isZero(int a)
    {
    return (a == 0);
    }

    public final void dispatchAction()
    {
    // An actionId of 0 or below makes the widget inert, as with the (text, x, y, flag)
    // constructor, which sets it to 0.
    if((isPositive(actionId)))
    {
        if((isNotNull(handler)))
            handler.onAction(actionId, tag);
        else
            World.getInstance().onAction(actionId, tag);
        return;
    }
    
    return;
    }
    
    public Widget(String text, ActionHandler handler, int actionId, Object tag)
    {
        this.width = constants[0];
        this.height = constants[0];
        this.pressed = false;
        this.x = constants[0];
        this.y = constants[0];
        this.text = text;
        this.actionId = actionId;
        this.handler = handler;
        this.tag = tag;
        this.width = GameScreen.slotWidth;
        this.height = GameScreen.slotHeight;
        
        return;
    }

    /**
     * Leaves handler null, so actions go to World, and leaves the position at 0, 0, so updatePress
     * ignores the widget until x and y are set.
     */
    public Widget(String text, int actionId)
    {
        this.width = constants[0];
        this.height = constants[0];
        this.pressed = false;
        this.x = constants[0];
        this.y = constants[0];
        this.text = text;
        this.actionId = actionId;
        this.width = GameScreen.slotWidth;
        this.height = GameScreen.slotHeight;
        
        return;
    }

    /**
     * Creates a positioned widget with actionId 0, so it never dispatches; handler and tag stay
     * null.
     */
    public Widget(String text, int x, int y, boolean unused)
    {
        this(text, x, y, null, unused);
    }

    private Widget(String text, int x, int y, Object ignored, boolean unused)
    {
        this.x = constants[0];
        this.y = constants[0];
        this.width = GameScreen.slotWidth;
        this.height = GameScreen.slotHeight;
        this.pressed = false;
        this.text = text;
        this.actionId = constants[0];
        this.x = x;
        this.y = y;
    }

    public Widget(String text, int actionId, Object tag)
    {
        this.width = constants[0];
        this.height = constants[0];
        this.pressed = false;
        this.x = constants[0];
        this.y = constants[0];
        this.text = text;
        this.actionId = actionId;
        this.tag = tag;
        this.width = GameScreen.slotWidth;
        this.height = GameScreen.slotHeight;
        
        return;
    }
    
    /**
     * The hit area is the widget rectangle grown by 3 pixels on every side: a 40 by 20 widget at
     * 10, 10 tests from 7, 7 with size 46 by 26. pressed is reset first, so it stays true only
     * while the pointer is down inside. True is returned only when the pointer has both been
     * released and clicked there.
     */
    public final boolean hitTest()
    {
    pressed = false;
    
    if(
           (isNonZero((Clock.isPointerIn(x - constants[2], y - constants[2], width + constants[4],
               height + constants[4])) ? 1 : 0))
       
      )
    {
    if(
               (isNonZero((Clock.pointerPressed) ? 1 : 0))
      )
        pressed = true;
    if(
               (isNonZero((Clock.pointerReleased) ? 1 : 0)) &&
               (
                    isNonZero((Clock.pointerClicked) ? 1 : 0)
               )
      )
        return (true);
    }
    
    return (false);
    }

    /**
     * Unlike the other constructors, this one leaves width and height at 0 as well.
     */
    public Widget()
    {
    this.width = constants[0];
    this.height = constants[0];
    this.pressed = false;
    this.x = constants[0];
    this.y = constants[0];
    
        return;
        }

    private static boolean isPositive(int a)
    {
    return (a > 0);
    }
    
    private static boolean isNotNull(Object a)
    {
    return (a != null);
    }
    
    /**
     * Each pass of the loop reads four characters, so the input length should be a multiple of 4.
     * The result length is the input length * 6 / 8, minus the number of '=' padding characters.
     * For "TWE=", one '=' gives k = 1 and 4 * 6 / 8 - 1 = 2 bytes.
     */
    public static byte[] decodeBase64(String base64)
    {
    int k = constants[0];
    int i = base64.length() - constants[5];
    
    	"".length();
    	if (null != null) {
    		return null;
    	}
    	
    // Count trailing '=' padding characters
    while(true)
    {
    if(
                               notEqualInts((int)base64.charAt(i), constants[6])
            )
        break;
    
    i--;
        k++;
    }
        
    byte[] temp = new byte[base64.length() * constants[4] / constants[7] - k];
    i = constants[0];
    int pos = constants[0];
    
    	"".length();
    	if (-" ".length() >= 0) {
    		return null;
    	}
    	
    while(
          (lessThan(i, base64.length()))
          
         )
    {
    // Packs four 6-bit values into 24 bits: for "TWE=" the values 19, 22, 4 and 0 give 0x4D, 0x61
    // and a third byte that the length check drops.
    int b2 = (base64Value(base64.charAt(i)) << constants[8])
            + (base64Value(base64.charAt(i + constants[5])) << constants[9])
            + (base64Value(base64.charAt(i + constants[1])) << constants[4])
            + base64Value(base64.charAt(i + constants[2]));
    int j = constants[0];
    
    	"".length();
    	if ("  ".length() < 0) {
    		return null;
    	}
    	
    while(
          (lessThan(j, constants[2]))
         )
    {
    if(
                (greaterOrEqual((pos + j), temp.length))
        )
        break;
    // Byte j takes the group shifted right by 8 * (2 - j), so j = 0, 1 and 2 shift by 16, 8 and 0.
    temp[pos + j] = (byte)(b2 >> (constants[7] * (constants[1] - j)));
    j++;
    }
        
    
    i += 4;
    pos += 3;
    }
    
    return (temp);
    }
}
