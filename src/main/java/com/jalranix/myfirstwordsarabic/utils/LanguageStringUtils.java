/*
 * Category folder paths under "categories", plus helpers that append a png, sound or voice
 * subfolder, so callers can build paths for any category. For example, getSound(ANIMAL) gives
 * "categories/animal/sound", the same string as ImagePaths.ANIMAL_SOUND.
 */
package com.jalranix.myfirstwordsarabic.utils;

public class LanguageStringUtils {

    public static final String CATEGORIES = "categories";
    public static final String ANIMAL = CATEGORIES + "/animal";
    public static final String FOOD = CATEGORIES + "/food";
    public static final String BABY_THINGS = CATEGORIES + "/baby_things_png";
    public static final String SHAPES = CATEGORIES + "/shapes";
    public static final String TOYS = CATEGORIES + "/toys";
    public static final String BODY = CATEGORIES + "/body_png";
    public static final String CLOTHING = CATEGORIES + "/clothing";
    public static final String FEELING = CATEGORIES + "/feeling";
    public static final String ON_WHEEL = CATEGORIES + "/on_wheel";
    public static final String COLOR = CATEGORIES + "/color";
    public static final String LANDSCAPE = CATEGORIES + "/landscape";
    public static final String ACTION = CATEGORIES + "/action";
    public static final String MOMMY = CATEGORIES + "/mommy";
    public static final String ALL = CATEGORIES + "/all";
    public static final String FAVOURITES = CATEGORIES + "/favourites";

    public static String getPng(String value) {
        return value + "/png";
    }

    public static String getSound(String value) {
        return value + "/sound";
    }

    public static String getVoice(String value) {
        return value + "/voice";
    }

    /**
     * Returns the text after the last "/": "categories/animal" gives "animal", and a value with no
     * slash comes back unchanged. Trailing empty pieces are dropped, so "categories/animal/" also
     * gives "animal". The value "/" splits into an empty array and throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getOnlyLastName(String value) {
        String[] splitArr = value.split("/");
        return splitArr[splitArr.length - 1];
    }

}
