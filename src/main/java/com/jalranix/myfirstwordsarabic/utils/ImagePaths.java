/*
 * Asset-relative folder paths for each word category, built at class load from "categories", the
 * category folder and a png, sound or voice suffix. Utilis appends "/", an item id and a file
 * extension to these paths and opens the result through AssetManager. Each string must therefore
 * match a folder in the app's assets exactly, including case. For example, ANIMAL_SOUND is
 * "categories/animal/sound". Only animal and food have a voice constant; the other categories have
 * png and sound only. No path ends in a slash, so callers must add it.
 */
package com.jalranix.myfirstwordsarabic.utils;

public class ImagePaths {

    /**
     * Used as the name of the image subfolder; the ".png" extension on each file is added by
     * callers.
     */
    public static final String PNG = "png";

    public static final String CATEGORIES_BASE_PATH = "categories";

    public static final String ANIMAL_PNG = CATEGORIES_BASE_PATH + "/animal" + "/" + PNG;
    public static final String ANIMAL_SOUND = CATEGORIES_BASE_PATH + "/animal" + "/sound";
    public static final String ANIMAL_VOICE = CATEGORIES_BASE_PATH + "/animal" + "/voice";

    public static final String FOOD_PNG = CATEGORIES_BASE_PATH + "/food" + "/" + PNG;
    public static final String FOOD_SOUND = CATEGORIES_BASE_PATH + "/food" + "/sound";
    public static final String FOOD_VOICE = CATEGORIES_BASE_PATH + "/food" + "/voice";

    /**
     * The category folder itself is named baby_things_png, so the full path contains "png" twice:
     * "categories/baby_things_png/png".
     */
    public static final String BABY_THINGS_PNG_PNG = CATEGORIES_BASE_PATH + "/baby_things_png" + "/" + PNG;
    public static final String BABY_THINGS_PNG_SOUND = CATEGORIES_BASE_PATH + "/baby_things_png" + "/sound";

    public static final String SHAPES_PNG = CATEGORIES_BASE_PATH + "/shapes" + "/" + PNG;
    public static final String SHAPES_SOUND = CATEGORIES_BASE_PATH + "/shapes" + "/sound";

    public static final String TOYS_PNG = CATEGORIES_BASE_PATH + "/toys" + "/" + PNG;
    public static final String TOYS_SOUND = CATEGORIES_BASE_PATH + "/toys" + "/sound";

    /**
     * As with baby things, the folder is body_png, giving "categories/body_png/png".
     */
    public static final String BODY_PNG_PNG = CATEGORIES_BASE_PATH + "/body_png" + "/" + PNG;
    public static final String BODY_PNG_SOUND = CATEGORIES_BASE_PATH + "/body_png" + "/sound";

    public static final String CLOTHING_PNG =    CATEGORIES_BASE_PATH + "/clothing" + "/" + PNG;
    public static final String CLOTHING_SOUND = CATEGORIES_BASE_PATH + "/clothing" + "/sound";

    public static final String FEELING_PNG =    CATEGORIES_BASE_PATH + "/feeling" + "/" + PNG;
    public static final String FEELING_SOUND = CATEGORIES_BASE_PATH + "/feeling" + "/sound";

    public static final String ON_WHEEL_PNG =    CATEGORIES_BASE_PATH + "/on_wheel" + "/" + PNG;
    public static final String ON_WHEEL_SOUND = CATEGORIES_BASE_PATH + "/on_wheel" + "/sound";

    public static final String COLOR_PNG =    CATEGORIES_BASE_PATH + "/color" + "/" + PNG;
    public static final String COLOR_SOUND = CATEGORIES_BASE_PATH + "/color" + "/sound";
    public static final String LANDSCAPE_PNG =    CATEGORIES_BASE_PATH + "/landscape" + "/" + PNG;
    public static final String LANDSCAPE_SOUND = CATEGORIES_BASE_PATH + "/landscape" + "/sound";
    public static final String MOMMY_PNG =    CATEGORIES_BASE_PATH + "/mommy" + "/" + PNG;
    public static final String MOMMY_SOUND = CATEGORIES_BASE_PATH + "/mommy" + "/sound";


}
