/*
 * Maps a menu code and an Item to asset files: mp3 sound and voice files for playback, and the
 * picture path or GIF stream that a pager page shows. The codes are the strings "1" to "13". Each
 * code picks an ImagePaths folder, and the file name is the item id plus an extension. Most open
 * failures are caught, so callers get null and must check for it. getAdapterLink and
 * getAdapterInputStream can also call the supplied listener's onPageSelected(0) while a page is
 * being built.
 */
package com.jalranix.myfirstwordsarabic.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.support.v4.view.ViewPager;

import java.io.InputStream;
import java.util.ArrayList;

public class Utilis {

    /**
     * Returns an open descriptor that the caller must close. An unknown code, a missing file, or a
     * null code or item is caught and returns null. For example, code "2" with id "apple" opens
     * "categories/food/sound/apple.mp3".
     */
    public AssetFileDescriptor GetSoundLink(String whichMenu, Context ctx, Item itemList) {

        AssetFileDescriptor afd = null;
        try {
            if (whichMenu.equals("3")) {
                afd = ctx.getAssets().openFd(ImagePaths.BABY_THINGS_PNG_SOUND + "/" + itemList.getId() + ".mp3");

            } else if (whichMenu.equals("4")) {

                afd = ctx.getAssets().openFd(ImagePaths.SHAPES_SOUND + "/" + itemList.getId() + ".mp3");

            } else if (whichMenu.equals("5")) {

                afd = ctx.getAssets().openFd(ImagePaths.TOYS_SOUND + "/" + itemList.getId() + ".mp3");

            } else if (whichMenu.equals("6")) {

                afd = ctx.getAssets().openFd(ImagePaths.BODY_PNG_SOUND + "/" + itemList.getId() + ".mp3");
            } else if (whichMenu.equals("7")) {

                afd = ctx.getAssets().openFd(ImagePaths.CLOTHING_SOUND + "/" + itemList.getId() + ".mp3");
            } else if (whichMenu.equals("8")) {

                afd = ctx.getAssets().openFd(ImagePaths.FEELING_SOUND + "/" + itemList.getId() + ".mp3");
            } else if (whichMenu.equals("9")) {

                afd = ctx.getAssets().openFd(ImagePaths.ON_WHEEL_SOUND + "/" + itemList.getId() + ".mp3");

            } else if (whichMenu.equals("10")) {
                afd = ctx.getAssets().openFd(ImagePaths.COLOR_SOUND + "/" + itemList.getId() + ".mp3");
            } else if (whichMenu.equals("11")) {
                afd = ctx.getAssets().openFd(ImagePaths.LANDSCAPE_SOUND + "/" + itemList.getId() + ".mp3");
            } else if (whichMenu.equals("12")) {
                // Action sounds sit in the top-level "action/sound" folder. Only this case
                // lowercases the id, so those files must have lowercase names.
                afd = ctx.getAssets().openFd("action/sound" + "/" + itemList.getId().toLowerCase() + ".mp3");
            } else if (whichMenu.equals("13")) {
                afd = ctx.getAssets().openFd(ImagePaths.MOMMY_SOUND + "/" + itemList.getId() + ".mp3");
            } else if (whichMenu.equals("2")) {

                afd = ctx.getAssets().openFd(ImagePaths.FOOD_SOUND + "/" + itemList.getId() + ".mp3");
            } else if (whichMenu.equals("1")) {

                afd = ctx.getAssets().openFd(ImagePaths.ANIMAL_SOUND + "/" + itemList.getId() + ".mp3");
            }
        } catch (Exception ae) {
        }

        return afd;

    }

    /**
     * Only code "1" has voice files; any other code returns null without touching assets.
     * whichMenu.equals runs outside the try, so a null code throws NullPointerException.
     */
    public AssetFileDescriptor GetVoiceLink(String whichMenu, Context ctx, Item itemList) {


        AssetFileDescriptor afd = null;
        if (whichMenu.equals("1")) {
            try {
                afd = ctx.getAssets().openFd(ImagePaths.ANIMAL_VOICE + "/" + itemList.getId() + ".mp3");
            } catch (Exception ae) {
            }
        }

        return afd;
    }

    /**
     * Builds the asset path of the picture at position. For most menus it first opens the sound
     * file, named by the lowercased id, as a probe and closes it. If that file is missing, openFd
     * throws and onPageSelected(0) is not called. pos and clicked only gate that callback. jsonList.get runs
     * outside any try, so an out-of-range position throws IndexOutOfBoundsException.
     */
    public String getAdapterLink(String whichMenu, Context context, ArrayList<Item> jsonList, int pos, int position, final int clicked, final ViewPager.OnPageChangeListener onPageChangeListener) {

        // Assigned on every branch before the return. Each jsonList.get(position) call sits
        // outside or before any catch that could return a value, so a bad position throws.
        String Assetfolder;
        if (whichMenu.equals("3")) {

            Assetfolder = ImagePaths.BABY_THINGS_PNG_PNG + "/" + jsonList.get(position).getId() + ".png";
            try {
                context.getAssets().openFd(ImagePaths.BABY_THINGS_PNG_SOUND + "/" + jsonList.get(position).getId().toLowerCase() + ".mp3").close();
                if (pos == 0 && clicked == 1) {
                    onPageChangeListener.onPageSelected(0);
                }
            } catch (Exception ex) {
                // This branch prints the caught exception to standard output; the other branches
                // drop it silently.
                System.out.print(ex.toString());
            }

        } else if (whichMenu.equals("4")) {

            Assetfolder = ImagePaths.SHAPES_PNG + "/" + jsonList.get(position).getId() + ".png";
            try {

                context.getAssets().openFd(ImagePaths.SHAPES_SOUND + "/" + jsonList.get(position).getId().toLowerCase() + ".mp3").close();
                if (pos == 0 && clicked == 1) {
                    onPageChangeListener.onPageSelected(0);
                }
            } catch (Exception ignored) {
            }

        } else if (whichMenu.equals("5")) {

            Assetfolder = ImagePaths.TOYS_PNG + "/" + jsonList.get(position).getId() + ".png";
            try {
                context.getAssets().openFd(ImagePaths.TOYS_SOUND + "/" + jsonList.get(position).getId().toLowerCase() + ".mp3").close();
                if (pos == 0 && clicked == 1) {
                    onPageChangeListener.onPageSelected(0);
                }
            } catch (Exception ignored) {
            }

        } else if (whichMenu.equals("6")) {

            Assetfolder = ImagePaths.BODY_PNG_PNG + "/" + jsonList.get(position).getId() + ".png";
            try {
                context.getAssets().openFd(ImagePaths.BODY_PNG_SOUND + "/" + jsonList.get(position).getId().toLowerCase() + ".mp3").close();
                if (pos == 0 && clicked == 1) {
                    onPageChangeListener.onPageSelected(0);
                }
            } catch (Exception ignored) {
            }
        } else if (whichMenu.equals("8")) {

            Assetfolder = ImagePaths.FEELING_PNG + "/" + jsonList.get(position).getId() + ".png";
            try {
                context.getAssets().openFd(ImagePaths.FEELING_SOUND + "/" + jsonList.get(position).getId().toLowerCase() + ".mp3").close();
                if (pos == 0 && clicked == 1) {
                    onPageChangeListener.onPageSelected(0);
                }
            } catch (Exception ignored) {
            }
        } else if (whichMenu.equals("9")) {

            Assetfolder = ImagePaths.ON_WHEEL_PNG + "/" + jsonList.get(position).getId() + ".png";
            try {
                context.getAssets().openFd(ImagePaths.ON_WHEEL_SOUND + "/" + jsonList.get(position).getId().toLowerCase() + ".mp3").close();

                // This branch gates on position rather than pos, so the callback fires when the
                // first item is built, whatever pos is.
                if (position == 0 && clicked == 1) {
                    onPageChangeListener.onPageSelected(0);
                }
            } catch (Exception ignored) {
            }

        } else if (whichMenu.equals("10")) {

            Assetfolder = ImagePaths.COLOR_PNG + "/" + jsonList.get(position).getId() + ".png";
            try {
                context.getAssets().openFd(ImagePaths.COLOR_SOUND + "/" + jsonList.get(position).getId().toLowerCase() + ".mp3").close();
                if (pos == 0 && clicked == 1) {
                    onPageChangeListener.onPageSelected(0);
                }
            } catch (Exception ignored) {
            }
        } else if (whichMenu.equals("11")) {

            Assetfolder = ImagePaths.LANDSCAPE_PNG + "/" + jsonList.get(position).getId() + ".png";
            // Landscape has no sound probe, so the callback fires on pos 0 with clicked 1 even
            // when no sound file exists.
            try {
                if (pos == 0 && clicked == 1)
                    onPageChangeListener.onPageSelected(0);
            } catch (Exception ignored) {
            }
        } else if (whichMenu.equals("12")) {
            // Action pictures are GIFs in the top-level "action" folder, with no categories
            // prefix; getAdapterInputStream opens the same file.
            Assetfolder = "action" + "/" + jsonList.get(position).getId() + ".gif";

            try {
                context.getAssets().openFd("action/sound" + "/" + jsonList.get(position).getId().toLowerCase() + ".mp3").close();
                if (pos == 0 && clicked == 1)
                    onPageChangeListener.onPageSelected(0);
            } catch (Exception ignored) {
            }
        } else if (whichMenu.equals("13")) {

            Assetfolder = ImagePaths.MOMMY_PNG + "/" + jsonList.get(position).getId() + ".png";
            try {
                context.getAssets().openFd(ImagePaths.MOMMY_SOUND + "/" + jsonList.get(position).getId().toLowerCase() + ".mp3").close();
                if (pos == 0 && clicked == 1)
                    onPageChangeListener.onPageSelected(0);
            } catch (Exception ignored) {
            }
        } else if (whichMenu.equals("7")) {

            Assetfolder = ImagePaths.CLOTHING_PNG + "/" + jsonList.get(position).getId() + ".png";
            try {
                context.getAssets().openFd(ImagePaths.CLOTHING_SOUND + "/" + jsonList.get(position).getId().toLowerCase() + ".mp3").close();
                if (pos == 0 && clicked == 1)
                    onPageChangeListener.onPageSelected(0);
            } catch (Exception ignored) {
            }
        } else if (whichMenu.equals("2")) {

            Assetfolder = ImagePaths.FOOD_PNG + "/" + jsonList.get(position).getId() + ".png";
            try {
                context.getAssets().openFd(ImagePaths.FOOD_SOUND + "/" + jsonList.get(position).getId().toLowerCase() + ".mp3").close();
                if (pos == 0 && clicked == 1)
                    onPageChangeListener.onPageSelected(0);
            } catch (Exception ignored) {
            }
        } else {

            // Every unmatched code, including "1", ends here with the animal folder. There is no
            // probe, and the gate tests position.
            Assetfolder = ImagePaths.ANIMAL_PNG + "/" + jsonList.get(position).getId() + ".png";


            if (position == 0 && clicked == 1)
                onPageChangeListener.onPageSelected(0);
        }

        return Assetfolder;
    }

    /**
     * Only code "12" opens a stream, and the caller must close it; every other code returns null.
     * pos is not read. The callback fires whenever clicked is 1, but only after the GIF opens. A
     * bad position or a missing file is caught inside the try and returns null.
     */
    public InputStream getAdapterInputStream(String whichMenu, Context context, ArrayList<Item> jsonList, int pos, int position, final int clicked, final ViewPager.OnPageChangeListener onPageChangeListener) {
        InputStream ims = null;

        try {
            if (whichMenu.equals("12")) {


                ims = context.getAssets().open("action" + "/" + jsonList.get(position).getId() + ".gif");

                if (clicked == 1)
                    onPageChangeListener.onPageSelected(0);
            }
        } catch (Exception ignored) {
        }

        return ims;
    }
}
