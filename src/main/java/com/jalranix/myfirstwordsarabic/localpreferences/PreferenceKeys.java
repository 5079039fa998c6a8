/*
 * Holds the preference key string for the language type setting.
 */
package com.jalranix.myfirstwordsarabic.localpreferences;

public class PreferenceKeys {

    public static final String LANGUAGE_TYPE = "language_type";
}
