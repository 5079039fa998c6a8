/*
 * A TextView subclass that, outside the layout editor, sets its font and text color from stored
 * preferences. Each constructor stores the context in ctx and then calls parseAttributes.
 * parseAttributes sets the color from the "color" preference and then applies a typeface through
 * getTypeface. getTypeface reads the session font code and passes it to getRoboto. getRoboto loads
 * each font file from assets once and keeps it in a static field of Avenir, so every view shares
 * the same Typeface objects. ctx must be assigned before parseAttributes runs, because both
 * preference reads use it.
 */
package com.jalranix.myfirstwordsarabic.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jalranix.myfirstwordsarabic.R;
import com.jalranix.myfirstwordsarabic.localpreferences.LocalPreferences;
import com.jalranix.myfirstwordsarabic.session.SessionManager;

public class AcmeTextView extends TextView {

    /**
     * Holds the integer font codes that getRoboto accepts, plus a static cache with one Typeface
     * slot per code; the cached fonts live as long as the process.
     */
    public static class Avenir {
        public static final int CARTERONE = 0;
        public static final int AVENIR_REGULAR = 1;
        public static final int BREEREGULAR = 2;
        public static final int CHANGA_REGULAR = 3;
        public static final int NUTIRO_REGULAR = 4;
        public static final int RUDA_REGULAR = 5;
        private static Typeface sCARTERONE;
        private static Typeface sAcmeRegular;
        private static Typeface sBREEREGULAR;
        private static Typeface sChangaRegular;
        private static Typeface sNutiroRegular;
        private static Typeface sRudaRegular;
    }

    public AcmeTextView(Context context) {
        super(context);

        ctx =context;
        // isInEditMode is true in the layout editor preview, where the preference and asset reads
        // are skipped and the view keeps the plain TextView font.
        if (!isInEditMode()) {
            parseAttributes(null);
        }
    }

    public AcmeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx =context;
        if (!isInEditMode()) {
            parseAttributes(attrs);
        }
    }

    public AcmeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ctx =context;
        if (!isInEditMode()) {
            parseAttributes(attrs);
        }
    }

    /**
     * Creates the Typeface for a code from its asset on the first request and returns the cached
     * object on later calls. Any code other than 1 to 5, such as 0 or 7, takes the default branch
     * and uses its own cache slot.
     */
    public static Typeface getRoboto(Context context, int typeface) {

        Typeface typeface2 = null;

        switch (typeface) {

            case Avenir.AVENIR_REGULAR:
                if (Avenir.sAcmeRegular == null) {
                    Avenir.sAcmeRegular = Typeface.createFromAsset(context.getAssets(), "fonts/A_Nefel_Botan.ttf");
                }
                typeface2 = Avenir.sAcmeRegular;
                break;

            case Avenir.BREEREGULAR:
                if (Avenir.sBREEREGULAR == null) {
                    Avenir.sBREEREGULAR = Typeface.createFromAsset(context.getAssets(), "fonts/BEsfhnBd.ttf");
                }
                typeface2 = Avenir.sBREEREGULAR;
                break;
            case Avenir.CHANGA_REGULAR:
                if (Avenir.sChangaRegular == null) {
                    Avenir.sChangaRegular = Typeface.createFromAsset(context.getAssets(), "fonts/BFarnaz.ttf");
                }
                typeface2 = Avenir.sChangaRegular;
                break;
            case Avenir.NUTIRO_REGULAR:
                if (Avenir.sNutiroRegular == null) {
                    Avenir.sNutiroRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Nefel-Serek.ttf");
                }
                typeface2 = Avenir.sNutiroRegular;
                break;
            case Avenir.RUDA_REGULAR:
                if (Avenir.sRudaRegular == null) {
                    Avenir.sRudaRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Aceh Darusalam.ttf");
                }
                typeface2 = Avenir.sRudaRegular;
                break;

            default:
                if (Avenir.sCARTERONE == null) {
                    Avenir.sCARTERONE = Typeface.createFromAsset(context.getAssets(), "fonts/Aceh Darusalam.ttf");
                }
                typeface2 = Avenir.sCARTERONE;
                break;

        }

        return typeface2;

    }

    /**
     * Assigned by every constructor right after super returns; getTypeface and both preference
     * reads depend on it.
     */
    Context ctx;
    private void parseAttributes(AttributeSet attrs) {
        // CARTERONE is the value kept when the view is built in code with no XML attributes.
        int typeface = Avenir.CARTERONE;
        if (attrs == null) {
            // Not created from xml, use the default font
            typeface = Avenir.CARTERONE;
        } else {
            // Styled attributes
            TypedArray values = getContext().obtainStyledAttributes(attrs, R.styleable.AcmeTextView);
            String font= SessionManager.getFont(ctx);
            if (font==null){
                typeface= values.getInt(R.styleable.AcmeTextView_typefaces, Avenir.CARTERONE);
            }else if (font.equals(2)){
                typeface= values.getInt(R.styleable.AcmeTextView_typefaces, Avenir.BREEREGULAR);
            }else if (font.equals(0)){
                typeface= values.getInt(R.styleable.AcmeTextView_typefaces, Avenir.CARTERONE);
            }
            // Returns the TypedArray to the system; it must come after the last attribute read.
            values.recycle();
        }

        // Only the six listed names change the color. A missing or unknown value leaves whatever
        // color the layout or theme already set.
        String color=LocalPreferences.getStringPreferences(ctx,"color");
        if(color!=null && color.equals("red")) {
            this.setTextColor(Color.parseColor("#FF007E"));
        }else if(color!=null &&color.equals("green")) {
            this.setTextColor(Color.parseColor("#00B804"));
        }else if(color!=null &&color.equals("blue")) {
            this.setTextColor(Color.parseColor("#003CFF"));
        }else if(color!=null &&color.equals("yellow")) {
            this.setTextColor(Color.parseColor("#2DFCFE"));
        }else if(color!=null &&color.equals("white")) {
            this.setTextColor(Color.parseColor("#FFFFFF"));
        }else if(color!=null &&color.equals("black")) {
            this.setTextColor(Color.parseColor("#9600FF"));
        }
        // Runs whether or not attrs were given, so every view built outside edit mode ends up with
        // the session font.
        setTypeface(getTypeface(typeface));



    }

    /**
     * Lets callers reapply the font after creation, for example after the stored font changes;
     * with the stored code "3" the view gets the font from the CHANGA_REGULAR slot.
     */
    public void setTypeFace(int typeface){
        setTypeface(getTypeface(typeface));
    }

    // The requested typeface is ignored; the font stored in the session decides (1 when unset).
    private Typeface getTypeface(int typeface) {

        // The session is read on each call. Null or "" gives code 1 (AVENIR_REGULAR), and "4"
        // gives NUTIRO_REGULAR. A non-numeric string makes Integer.parseInt throw
        // NumberFormatException, which propagates out of the constructor.
        int fontCode = SessionManager.getFont(ctx)==null?1:SessionManager.getFont(ctx).equals("")?1:Integer.parseInt(SessionManager.getFont(ctx));

        return getRoboto(getContext(), fontCode);
    }
}
