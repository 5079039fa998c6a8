package com.jalranix.myfirstwordsarabic.session;

import android.content.Context;

import com.jalranix.myfirstwordsarabic.localpreferences.LocalPreferences;

public class SessionManager {
    /**
     * The key "1" lives in the shared MY_PREFS file, so no other preference may use "1".
     */
    public static final String FRONT="1";
    /**
     * Returns null until setFront has stored a value.
     */
    public static String getFront(Context context) {
        return LocalPreferences.getStringPreferences(context, FRONT);
    }

    public static void setFront(Context context, String apiKey) {
        LocalPreferences.saveStringPreferences(context, FRONT, apiKey);
    }
}
