/*
 * Checks the settings screen's remove-ads path against BillingService, whose purchase returns
 * false unless a test calls answerPaidForTest(true). A fresh install shows the banner, with the
 * animation layout raised 50 dp above it. An unpaid purchase stores status "0". A paid purchase
 * stores "1", and a new settings screen then hides the banner and answers the remove-ads row with
 * a toast instead of a dialog.
 */
package com.jalranix.myfirstwordsarabic.setting;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.vending.billing.BillingService;
import com.jalranix.myfirstwordsarabic.Frames;
import com.jalranix.myfirstwordsarabic.R;
import com.jalranix.myfirstwordsarabic.inAppDb.DbController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

    @Before
    public void framesOnlyAsTheClockMoves() {
        Frames.reset();
    }

    @After
    public void storeAnswersUnpaidAgain() {
        // Resets the static paid answer, so one paid test can't make the next test's purchases
        // paid.
        BillingService.answerPaidForTest(false);
    }

    private static SettingMenu settings() {
        SettingMenu settings = Robolectric.buildActivity(SettingMenu.class).setup().get();
        // Every test reads the screen only after Frames.run(0.2) following setup.
        Frames.run(0.2);
        return settings;
    }

    @Test
    public void aFreshInstallShowsTheBannerAndBuyingUnpaidChangesNothing() {
        SettingMenu settings = settings();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.adView).getVisibility());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) settings.findViewById(R.id.anim_lay).getLayoutParams();
        // The bottom margin equals 50 dp converted to pixels and cast to int, leaving room for the
        // banner.
        assertEquals((int) SettingMenu.convertDpToPixel(50, settings), params.bottomMargin);

        settings.findViewById(R.id.remove_frame).performClick();
        Dialog removeAds = ShadowDialog.getLatestDialog();
        long now = SystemClock.uptimeMillis();
        // A touch down on game_frame in the remove-ads dialog starts a purchase, which answers
        // unpaid here; the database then reports status "0" and isValExist returns 1.
        removeAds.findViewById(R.id.game_frame).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals("0", new DbController(settings).stat());
        assertEquals(1, new DbController(settings).isValExist());
    }

    @Test
    public void aPaidPurchaseRemovesTheAds() {
        BillingService.answerPaidForTest(true);
        SettingMenu settings = settings();
        settings.findViewById(R.id.remove_frame).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.learn_frame).performClick();
        // learn_frame buys with the paid answer, so the stored status becomes "1".
        assertEquals("1", new DbController(settings).stat());

        // Clears the recorded dialogs, so the null check below sees only what the ad-free screen
        // opens.
        ShadowDialog.reset();
        SettingMenu adFree = settings();
        assertEquals(View.GONE, adFree.findViewById(R.id.adView).getVisibility());
        adFree.findViewById(R.id.remove_frame).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        // The toast tells the user that the app is already ad free.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("التطبيق الخاص بك هو بالفعل خالية من الاعلانات"));
    }
}
