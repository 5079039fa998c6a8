/*
 * Drives the settings screen row by row and checks what each choice leaves in LocalPreferences or
 * SessionManager and which screen it starts. A dialog row is opened by clicking the row and taking
 * the latest dialog, and its choice is confirmed with done. The mode row asks through a dialog
 * only while mode is unset. Font colour and style are read back through a new AcmeTextView, the
 * sound switch saves vol as "0" or "1", and the back button or a rightward swipe finishes the
 * screen.
 */
package com.jalranix.myfirstwordsarabic.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.jalranix.myfirstwordsarabic.ChangeFont.ChangeFont;
import com.jalranix.myfirstwordsarabic.Frames;
import com.jalranix.myfirstwordsarabic.Home.GridLayoutActivity;
import com.jalranix.myfirstwordsarabic.R;
import com.jalranix.myfirstwordsarabic.game.GameMainActivity;
import com.jalranix.myfirstwordsarabic.localpreferences.LocalPreferences;
import com.jalranix.myfirstwordsarabic.session.SessionManager;
import com.jalranix.myfirstwordsarabic.utils.AcmeTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingMenuTest {

    /**
     * Application context used to read back what the settings saved.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void framesOnlyAsTheClockMoves() {
        Frames.reset();
    }

    private static SettingMenu settings() {
        SettingMenu settings = Robolectric.buildActivity(SettingMenu.class).setup().get();
        Frames.run(0.2);
        return settings;
    }

    /** Opens a settings row's dialog. */
    private static Dialog open(SettingMenu settings, int row) {
        settings.findViewById(row).performClick();
        // If the row's click shows no dialog, this returns whatever dialog was shown before.
        return ShadowDialog.getLatestDialog();
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // One event at (5, 5) inside the view, with both down time and event time set to now.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
    }

    private String pref(String key) {
        return LocalPreferences.getStringPreferences(context, key);
    }

    private static String startedBy(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when no activity was started, so a test can assert that nothing happened;
        // otherwise it consumes the intent.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void modeRowAsksOnceWhenUnsetAndThenGoesStraightThere() {
        SettingMenu settings = settings();
        Dialog mode = open(settings, R.id.learn_frame);
        // Done with no mode chosen keeps the dialog open and starts nothing.
        mode.findViewById(R.id.done_btn).performClick();
        assertTrue(mode.isShowing());
        assertNull(startedBy(settings));

        // Choosing game mode, ticking mode_check_tv and pressing done saves mode "2", opens the
        // game menu and finishes settings.
        mode.findViewById(R.id.game_frame).performClick();
        mode.findViewById(R.id.mode_check_tv).performClick();
        mode.findViewById(R.id.done_btn).performClick();
        assertEquals("2", pref("mode"));
        assertEquals(GameMainActivity.class.getName(), startedBy(settings));
        assertTrue(settings.isFinishing());

        // With mode "1" saved, one click on a new settings screen goes straight to the learning
        // grid.
        LocalPreferences.saveStringPreferences(context, "mode", "1");
        SettingMenu again = settings();
        again.findViewById(R.id.learn_frame).performClick();
        assertEquals(GridLayoutActivity.class.getName(), startedBy(again));
    }

    @Test
    public void wordOrderAndRepeatDialogsSaveTheChoice() {
        SettingMenu settings = settings();
        Dialog order = open(settings, R.id.word_frame);
        // alpha_select_tv saves word_order as "a-z", and done closes the dialog.
        order.findViewById(R.id.alpha_select_tv).performClick();
        order.findViewById(R.id.done_btn).performClick();
        assertEquals("a-z", pref("word_order"));
        assertFalse(order.isShowing());

        Dialog repeat = open(settings, R.id.reapet_frame);
        repeat.findViewById(R.id.two_repeat).performClick();
        repeat.findViewById(R.id.done).performClick();
        assertEquals("two", pref("repeat"));
        // Reopening the repeat dialog and pressing done alone leaves "two" saved.
        open(settings, R.id.reapet_frame).findViewById(R.id.done).performClick();
        assertEquals("Done alone keeps the choice", "two", pref("repeat"));
    }

    @Test
    public void fontColourSavesTheColourThatAcmeTextViewShows() {
        SettingMenu settings = settings();
        Dialog colours = open(settings, R.id.font_color_frame);
        colours.findViewById(R.id.red).performClick();
        // Done after red saves "red" and restarts SettingMenu; a new AcmeTextView then shows
        // #FF007E.
        colours.findViewById(R.id.done).performClick();
        assertEquals("red", pref("color"));
        assertEquals(SettingMenu.class.getName(), startedBy(settings));
        assertEquals(Color.parseColor("#FF007E"), new AcmeTextView(settings).getCurrentTextColor());
    }

    @Test
    public void aFontStyleOptionSavesItsNumberMarksItAndAcmeTextViewUsesIt() {
        SettingMenu settings = settings();
        // The font style row starts ChangeFont instead of showing a dialog.
        settings.findViewById(R.id.font_style_frame).performClick();
        assertEquals(ChangeFont.class.getName(), startedBy(settings));

        ChangeFont fonts = Robolectric.buildActivity(ChangeFont.class).setup().get();
        Frames.run(0.2);
        View option = fonts.findViewById(R.id.style3);
        // Style three is chosen by a touch down and then up, not by a click; it saves font "3"
        // through SessionManager and restarts ChangeFont.
        touch(option, MotionEvent.ACTION_DOWN);
        touch(option, MotionEvent.ACTION_UP);
        assertEquals("3", SessionManager.getFont(context));
        assertEquals(ChangeFont.class.getName(), startedBy(fonts));

        // A new ChangeFont marks option three with game_mode_dot and leaves option one on
        // learn_dot_trans; AcmeTextView uses the same Typeface instance that getRoboto returns for
        // 3.
        ChangeFont marked = Robolectric.buildActivity(ChangeFont.class).setup().get();
        assertEquals(R.drawable.game_mode_dot, shadowOf(marked.findViewById(R.id.f_3).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.learn_dot_trans, shadowOf(marked.findViewById(R.id.f_1).getBackground()).getCreatedFromResId());
        assertSame(AcmeTextView.getRoboto(context, 3), new AcmeTextView(context).getTypeface());
    }

    @Test
    public void theSoundRowAndSwitchSaveVol() {
        SettingMenu settings = settings();
        // Clicking the sound row saves vol as "0" and leaves the switch unchecked.
        settings.findViewById(R.id.audio_frame).performClick();
        assertEquals("0", pref("vol"));
        assertFalse(settings.switch_btn.isChecked());
        // Checking the switch saves "1", and a new settings screen starts with the switch checked.
        settings.switch_btn.setChecked(true);
        assertEquals("1", pref("vol"));
        assertTrue(settings().switch_btn.isChecked());
    }

    @Test
    public void backButtonAndRightSwipeLeave() {
        SettingMenu settings = settings();
        settings.findViewById(R.id.back_btn).performClick();
        Frames.run(1);
        assertTrue(settings.isFinishing());

        SettingMenu swiped = settings();
        View screen = swiped.findViewById(R.id.swipe_back);
        long down = SystemClock.uptimeMillis();
        // A rightward swipe at y = 200 from x = 20 to x = 260 over 100 ms (240 pixels in all)
        // finishes the screen, as the back button does.
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, 200, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_MOVE, 120, 200, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 80, MotionEvent.ACTION_MOVE, 220, 200, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 260, 200, 0));
        assertTrue(swiped.isFinishing());
    }
}
