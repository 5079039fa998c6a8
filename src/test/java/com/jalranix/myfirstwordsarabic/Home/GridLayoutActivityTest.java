/*
 * Robolectric tests of the home screen: the grid's names and page codes, the intents sent by a tap
 * and by the settings button, and the two-step back. JUnit makes a new instance per test, so the
 * field gives each test its own activity.
 */
package com.jalranix.myfirstwordsarabic.Home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.jalranix.myfirstwordsarabic.Favourites.WordPagerActivity;
import com.jalranix.myfirstwordsarabic.R;
import com.jalranix.myfirstwordsarabic.setting.SettingMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GridLayoutActivityTest {

    private final GridLayoutActivity activity = Robolectric.buildActivity(GridLayoutActivity.class).setup().get();

    @Test
    public void gridListsTheCategoriesThenAllAndFavourites() {
        List<String> names = new ArrayList<>();
        for (HomeData homeData : activity.listData.getHomeDatas()) {
            names.add(homeData.getName());
        }
        // 13 categories plus All and Favourites.
        assertEquals(15, names.size());
        assertEquals("الحيوانات", names.get(0));
        assertEquals(Arrays.asList("All", "Favourites"), names.subList(13, 15));
        // Codes run in grid order, so 15 comes before 14.
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "15", "14"), activity.pages);
        assertEquals(R.drawable.category_15, (int) activity.listData.getHomeDatas().get(13).getImage());
    }

    @Test
    public void tapOpensThePagerOnThatPageAndSettingsOpensSettings() {
        // findViewById returns the first frame_lay in the tree, which is the first cell, hence
        // page "1".
        activity.findViewById(R.id.frame_lay).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WordPagerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra(WordPagerActivity.PAGE));

        activity.findViewById(R.id.setting).performClick();
        assertEquals(SettingMenu.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsTheNoticeAndBackAgainLeaves() {
        activity.onBackPressed();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertFalse(activity.isFinishing());

        // The Back key goes to the dialog itself, as a second press while the notice shows.
        notice.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertFalse(notice.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, ZERO as the next task time means the main looper has nothing queued.
        assertEquals("no close left waiting on the leaving screen", Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
