/*
 * Wraps one private SharedPreferences file, named by MY_PREFS, with static getters and setters for
 * strings, booleans and ints, plus lists stored as JSON text through Gson. The scalar methods open
 * the file from the given Context, or from defaultContext when that argument is null, so
 * defaultContext must be set before any caller passes null. Every write commits synchronously on
 * the calling thread. Three list keys coexist: "Fav" and "FavName" hold string arrays written by
 * storeFavorites and storeFavoritesName and read back by getUsers and getUsersName, while "FAV"
 * holds LocalFavItem objects written by storeFavorite and read back by loadFavorites.
 */
package com.jalranix.myfirstwordsarabic.localpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jalranix.myfirstwordsarabic.Favourites.LocalFavItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocalPreferences {
    public static final  String MY_PREFS = "MY_PREFS";
    /**
     * Fallback used only by the string, boolean and int methods; the list methods and
     * clearSharedPreferences call the passed context directly, so they need it non-null.
     */
    public static  Context defaultContext = null;
    public static void saveStringPreferences(Context mContext, String key,
            String value) {
        SharedPreferences pref = mContext == null ? defaultContext
                .getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE)
                : mContext.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getStringPreferences(Context mContext, String key) {
        SharedPreferences pref = mContext == null ? defaultContext
                .getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE)
                : mContext.getSharedPreferences(MY_PREFS,
                        Context.MODE_PRIVATE);
        // Returns null when the key was never saved, so callers must null-check before calling
        // equals on the result.
        return pref.getString(key, null);
    }

    public static void saveBooleanPreferences(Context mContext, String key,
                                             boolean value) {
        SharedPreferences pref = mContext == null ? defaultContext
                .getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE)
                : mContext.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBooleanPreferences(Context mContext, String key) {
        SharedPreferences pref = mContext == null ? defaultContext
                .getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE)
                : mContext.getSharedPreferences(MY_PREFS,
                Context.MODE_PRIVATE);
        // Returns false when the key is absent, so "never saved" and "saved as false" read the
        // same.
        return pref.getBoolean(key,false);
    }
    public static void saveIntPreferences(Context mContext, String key,
            int value) {
        SharedPreferences pref = mContext == null ? defaultContext
                .getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE)
                : mContext.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getIntPreferences(Context mContext, String key) {
        SharedPreferences pref = mContext == null ? defaultContext
                .getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE)
                : mContext.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);
        // Returns -1 when the key is absent, so a stored -1 cannot be told apart from a missing
        // key.
        return pref.getInt(key, -1);
    }
    /**
     * Removes every key in MY_PREFS, including the three favourites lists and any font or mode
     * string stored through this class.
     */
    public static void clearSharedPreferences(Context context) {
        SharedPreferences settings = context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.commit();
    }
    /**
     * Replaces the whole "Fav" entry; for example, ["a","b"] is stored as the JSON text ["a","b"],
     * and getUsers later returns a new ArrayList holding "a" and "b".
     */
    public static void storeFavorites(Context mContext,ArrayList<String> favorites) {
        SharedPreferences settings = mContext.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(favorites);
        editor.putString("Fav", jsonFavorites);
        editor.commit();
    }
    public static void storeFavoritesName(Context mContext,ArrayList<String> favorites) {
        SharedPreferences settings = mContext.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(favorites);
        editor.putString("FavName", jsonFavorites);
        editor.commit();
    }
    /**
     * "FAV" differs from "Fav" only in case; SharedPreferences keys are case-sensitive, so this is
     * a separate entry. Gson serializes the raw List by each element's runtime type.
     */
    public static void storeFavorite(Context mContext,List favorites){
        SharedPreferences settings = mContext.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(favorites);
        editor.putString("FAV", jsonFavorites);
        editor.commit();
    }
    /**
     * Instance method, so callers need a LocalPreferences object. Returns null, not an empty list,
     * when "FAV" has never been stored.
     */
    public ArrayList loadFavorites(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);
        List favorites = null;
        if (settings.contains("FAV")) {
            String jsonFavorites = settings.getString("FAV", null);
            Gson gson = new Gson();
            LocalFavItem[] favoriteItems = gson.fromJson(jsonFavorites,
                    LocalFavItem[].class);

            // Arrays.asList gives a fixed-size view over the array; copying it into an ArrayList
            // lets callers add or remove items.
            favorites = Arrays.asList(favoriteItems);
            favorites = new ArrayList(favorites);
           return   (ArrayList) favorites;
        }
        return (ArrayList) favorites;
    }
    public static ArrayList<String> getUsers(Context mContext){
        SharedPreferences settings = mContext.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);
        List<String> favorites = null;
        if (settings.contains("Fav")) {
            String jsonFavorites = settings.getString("Fav", null);
            Gson gson = new Gson();
            String[] favoriteItems = gson.fromJson(jsonFavorites,
                    String[].class);

            favorites = Arrays.asList(favoriteItems);
            favorites = new ArrayList<String>(favorites);
            return (ArrayList<String>) favorites;
        }
        return (ArrayList<String>) favorites;
    }
    /**
     * Reads "FavName" the same way getUsers reads "Fav". The two lists are stored separately, so
     * nothing here keeps their lengths or orders aligned.
     */
    public static ArrayList<String> getUsersName(Context mContext){
        SharedPreferences settings = mContext.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);
        List<String> favorites = null;
        if (settings.contains("FavName")) {
            String jsonFavorites = settings.getString("FavName", null);
            Gson gson = new Gson();
            String[] favoriteItems = gson.fromJson(jsonFavorites,
                    String[].class);

            favorites = Arrays.asList(favoriteItems);
            favorites = new ArrayList<String>(favorites);
            return (ArrayList<String>) favorites;
        }
        return (ArrayList<String>) favorites;
    }

}
