/*
 * Persists the chosen font as a string preference under the key FONT in the LocalPreferences file,
 * so setFont and getFont must share that key.
 */
package com.jalranix.myfirstwordsarabic.session;

import android.content.Context;

import com.jalranix.myfirstwordsarabic.localpreferences.LocalPreferences;

public class SessionManager {
    public static final String FONT="1";
    /**
     * Returns null until setFont has stored a value.
     */
    public static String getFont(Context context) {
        return LocalPreferences.getStringPreferences(context, FONT);
    }

    /**
     * A null context falls back to LocalPreferences.defaultContext.
     */
    public static void setFont(Context context, String font) {
        LocalPreferences.saveStringPreferences(context, FONT, font);
    }
}
