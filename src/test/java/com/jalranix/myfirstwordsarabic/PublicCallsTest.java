/*
 * Exercises public app calls directly under Robolectric. It checks that favourites stored through
 * LocalPreferences read back and that CommonHelper's asset bitmap cache is refilled per folder. It
 * also checks that the md5 helpers of two activities give the known digest of "abc", that dp and
 * pixel conversions invert each other, and that LanguageStringUtils maps a category name to its
 * image, sound and voice paths.
 */
package com.jalranix.myfirstwordsarabic;

import android.content.Context;

import com.jalranix.myfirstwordsarabic.ChangeFont.ChangeFont;
import com.jalranix.myfirstwordsarabic.Favourites.LocalFavItem;
import com.jalranix.myfirstwordsarabic.game.CommonHelper;
import com.jalranix.myfirstwordsarabic.localpreferences.LocalPreferences;
import com.jalranix.myfirstwordsarabic.setting.SettingMenu;
import com.jalranix.myfirstwordsarabic.utils.ImagePaths;
import com.jalranix.myfirstwordsarabic.utils.LanguageStringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Public calls that nothing in the app calls yet.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {

    /**
     * Application context shared by both tests for preferences, resources and assets.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void favouriteEntriesAndAssetBitmapsLoadBack() {
        // Nothing is stored yet in a fresh test application, so loadFavorites returns null, not an
        // empty list.
        assertNull(new LocalPreferences().loadFavorites(context));
        LocalFavItem cat = new LocalFavItem();
        cat.setId("cat");
        cat.setName("قطة");
        LocalPreferences.storeFavorite(context, Collections.singletonList(cat));
        // loadFavorites returns a raw ArrayList, so each element is cast back to LocalFavItem
        // before it is read.
        ArrayList favourites = new LocalPreferences().loadFavorites(context);
        assertEquals("قطة", ((LocalFavItem) favourites.get(0)).getName());
        assertEquals("cat", ((LocalFavItem) favourites.get(0)).getId());

        CommonHelper.loadAssetBitmaps(context.getAssets(), "categories/animal");
        // The cache keys each decoded bitmap by its bare file name within the loaded folder.
        assertEquals(96, CommonHelper.sAssets.get("lion.png").getWidth());
        CommonHelper.loadAssetBitmaps(context.getAssets(), "categories/food");
        // Loading a second folder replaces the cache instead of adding to it: the animal entry is
        // gone and the food entry is present.
        assertNull(CommonHelper.sAssets.get("lion.png"));
        assertNotNull(CommonHelper.sAssets.get("egg.png"));
    }

    @Test
    public void digestsConversionsAndPaths() {
        String md5OfAbc = "900150983cd24fb0d6963f7d28e17f72";
        // The expected value is the standard MD5 of "abc" in lowercase hex; get() without setup
        // only constructs the activity, which is enough for an instance method that needs no
        // lifecycle.
        assertEquals(md5OfAbc, Robolectric.buildActivity(SettingMenu.class).get().md5("abc"));
        assertEquals(md5OfAbc, Robolectric.buildActivity(ChangeFont.class).get().md5("abc"));

        float px = SettingMenu.convertDpToPixel(50, context);
        // Expected pixels are dp × densityDpi / 160, so at 320 dpi 50 dp gives 100 px.
        assertEquals(50 * context.getResources().getDisplayMetrics().densityDpi / 160f, px, 0.01f);
        // Converting those pixels back must give 50 dp again, within 0.01.
        assertEquals(50f, SettingMenu.convertPixelsToDp(px, context), 0.01f);

        assertEquals(ImagePaths.ANIMAL_PNG, LanguageStringUtils.getPng(LanguageStringUtils.ANIMAL));
        assertEquals(ImagePaths.MOMMY_SOUND, LanguageStringUtils.getSound(LanguageStringUtils.MOMMY));
        assertEquals(ImagePaths.ANIMAL_VOICE, LanguageStringUtils.getVoice(LanguageStringUtils.ANIMAL));
        // With a trailing slash appended, getOnlyLastName still returns the bare "animal".
        assertEquals("animal", LanguageStringUtils.getOnlyLastName(LanguageStringUtils.ANIMAL + "/"));
    }
}
