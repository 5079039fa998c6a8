/*
 * Drives the game menu and both games through Robolectric as a player would, clicking menu
 * buttons, right and wrong picture tiles, and dialog buttons. Tiles are told apart by their tag, a
 * picture file name compared with the activity's mOddImageName. Each check reads which clips were
 * played through Clips, the progress bar's width and the activity a button starts. Every right
 * answer widens the bar by one step of (screen width − 25) / 6, and the sixth right answer shows a
 * completion dialog.
 */
package com.jalranix.myfirstwordsarabic.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalranix.myfirstwordsarabic.Clips;
import com.jalranix.myfirstwordsarabic.Frames;
import com.jalranix.myfirstwordsarabic.Home.GridLayoutActivity;
import com.jalranix.myfirstwordsarabic.R;
import com.jalranix.myfirstwordsarabic.localpreferences.LocalPreferences;
import com.jalranix.myfirstwordsarabic.setting.SettingMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    /**
     * Tile ids of a Spot the Item round: two rows of three.
     */
    private static final int[] SPOT_TILES = {R.id.row_1_image_1, R.id.row_1_image_2, R.id.row_1_image_3,
            R.id.row_2_image_1, R.id.row_2_image_2, R.id.row_2_image_3};
    /**
     * Pick the Odd One shows four tiles: two rows of two.
     */
    private static final int[] PICK_TILES = {R.id.row_1_image_1, R.id.row_1_image_2, R.id.row_2_image_1, R.id.row_2_image_2};
    /**
     * Collects the clips the games play; the tests read played() by index in order of play, so
     * index 0 is a test's first sound.
     */
    private final Clips clips = new Clips();

    @Before
    public void framesOnlyAsTheClockMoves() {
        // Runs before every test, so each test starts from the state that Frames.reset sets up.
        Frames.reset();
    }

    /** The odd tile of the round on screen, or another one. */
    private static View tile(Activity activity, int[] tiles, String oddName, boolean odd) {
        // Returns the first tile, in id order, whose tag equals oddName when odd is true or
        // differs from it when odd is false, so any wrong tile will do.
        for (int id : tiles) {
            View tile = activity.findViewById(id);
            // Every tile id given must carry a tag, or getTag().equals throws
            // NullPointerException.
            if (tile.getTag().equals(oddName) == odd) {
                return tile;
            }
        }
        throw new AssertionError("no such tile");
    }

    private static String startedBy(Activity activity) {
        // Takes the next started intent off the shadow's queue, so each call consumes one; it
        // throws if nothing was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theMenuOpensSpotPickSettingsAndTheGrid() {
        GameMainActivity menu = Robolectric.buildActivity(GameMainActivity.class).setup().get();
        int[] buttons = {R.id.spot_container, R.id.pick_container, R.id.setting, R.id.learn_btn};
        Class<?>[] screens = {SpotTheItemActivity.class, PickOddOneActivity.class, SettingMenu.class, GridLayoutActivity.class};
        // Buttons and screens pair by index, and each click is checked against the intent it
        // started.
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            Frames.run(1);
            assertEquals(screens[i].getName(), startedBy(menu));
        }
    }

    @Test
    public void spotTheItemAdvancesOnTheRightTileOnlyAndEndsAfterSixRounds() throws Exception {
        ActivityController<SpotTheItemActivity> controller = Robolectric.buildActivity(SpotTheItemActivity.class).setup();
        SpotTheItemActivity game = controller.get();
        ViewGroup content = game.findViewById(android.R.id.content);
        int views = content.getChildCount();
        // Width of one progress step: on a 480-pixel-wide screen, (480 − 25) / 6 = 75 with integer
        // division.
        int step = (game.getResources().getDisplayMetrics().widthPixels - 25) / 6;

        // A wrong tile first: the wrong sound is the first clip, at full left volume with no vol
        // preference saved here, and the bar stays at width 0.
        tile(game, SPOT_TILES, game.mOddImageName, false).performClick();
        assertEquals(Clips.asset("wrong.mp3"), clips.played().get(0));
        assertEquals(1f, clips.players.get(0).getLeftVolume(), 0f);
        Frames.run(4);
        assertEquals(0, game.progress.getLayoutParams().width);

        // The right tile plays the correct sound second and adds particle views to the content;
        // after a pause and resume the bar is one step wide and the particle views are gone again.
        tile(game, SPOT_TILES, game.mOddImageName, true).performClick();
        assertEquals(Clips.asset("correct.mp3"), clips.played().get(1));
        Frames.run(1);
        assertTrue("particles fly", content.getChildCount() > views);
        controller.pause().resume();
        Frames.run(5);
        assertEquals(step, game.progress.getLayoutParams().width);
        assertEquals(views, content.getChildCount());

        // Rounds two to six: no dialog may appear before the sixth right answer.
        for (int round = 2; round <= 6; round++) {
            assertNull(ShadowDialog.getLatestDialog());
            tile(game, SPOT_TILES, game.mOddImageName, true).performClick();
            Frames.run(4);
        }
        // After the sixth right answer the completion dialog is showing and its sound is the last
        // clip played.
        Dialog complete = ShadowDialog.getLatestDialog();
        assertTrue(complete.isShowing());
        assertEquals(Clips.asset("game_complete.mp3"), clips.played().get(clips.players.size() - 1));
        // Home starts the game menu, finishes this game and closes the dialog; ref on the same
        // dialog then restarts Spot the Item.
        complete.findViewById(R.id.Home).performClick();
        assertEquals(GameMainActivity.class.getName(), startedBy(game));
        assertTrue(game.isFinishing());
        assertFalse(complete.isShowing());
        complete.findViewById(R.id.ref).performClick();
        assertEquals(SpotTheItemActivity.class.getName(), startedBy(game));
    }

    @Test
    public void theQuestionNamesTheWordOfTheOddPicture() {
        SpotTheItemActivity game = Robolectric.buildActivity(SpotTheItemActivity.class).setup().get();
        String[][] pictures = {{"cat.png", "قطة"}, {"lion.png", "أسد"}, {"baby.png", "طفل"}};
        for (String[] picture : pictures) {
            // Setting mOddImageName and then sending a configuration change rebuilds the question:
            // "تجد" followed by that picture's Arabic word.
            game.mOddImageName = picture[0];
            game.onConfigurationChanged(new Configuration(game.getResources().getConfiguration()));
            assertEquals("تجد " + picture[1], game.itemQuestionTv.getText().toString());
        }
    }

    @Test
    public void pickTheOddOneAdvancesOnTheRightTileOnlyMutedByVolAndEndsAfterSixRounds() throws Exception {
        // vol "0" is saved before the activity is set up, so the wrong sound below plays at left
        // volume 0.
        LocalPreferences.saveStringPreferences(RuntimeEnvironment.getApplication(), "vol", "0");
        ActivityController<PickOddOneActivity> controller = Robolectric.buildActivity(PickOddOneActivity.class).setup();
        PickOddOneActivity game = controller.get();
        int step = (game.getResources().getDisplayMetrics().widthPixels - 25) / 6;

        tile(game, PICK_TILES, game.mOddImageName, false).performClick();
        assertEquals(Clips.asset("wrong.mp3"), clips.played().get(0));
        assertEquals(0f, clips.players.get(0).getLeftVolume(), 0f);
        Frames.run(4);
        assertEquals(0, game.progress.getLayoutParams().width);

        // Five right answers, each widening the bar by one step: after round r the width is step ×
        // r, for example 3 × 75 = 225 on a 480-pixel screen; round one also has to survive a pause
        // and resume.
        for (int round = 1; round <= 5; round++) {
            tile(game, PICK_TILES, game.mOddImageName, true).performClick();
            if (round == 1) {
                controller.pause().resume();
            }
            Frames.run(4);
            assertEquals(step * round, game.progress.getLayoutParams().width);
        }
        // No dialog shows until the sixth right answer; that dialog's ref button restarts the game
        // and finishes the current one.
        assertNull(ShadowDialog.getLatestDialog());
        tile(game, PICK_TILES, game.mOddImageName, true).performClick();
        Frames.run(4);
        ShadowDialog.getLatestDialog().findViewById(R.id.ref).performClick();
        assertEquals(PickOddOneActivity.class.getName(), startedBy(game));
        assertTrue(game.isFinishing());
    }

    @Test
    public void matchOddDialogShowsThePictureAndNameAndCallsBackWhenTheNameIsTapped() {
        // A one-element array, so the lambda can count its calls.
        int[] calls = {0};
        Activity activity = Robolectric.buildActivity(GameMainActivity.class).setup().get();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The dialog takes the activity and a callback; showDialog puts the bitmap and the name on
        // it.
        new MatchOddDialog(activity, () -> calls[0]++).showDialog(bitmap, "قطة");
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView name = dialog.findViewById(R.id.matched_asset_name);
        assertEquals("قطة", name.getText().toString());
        assertEquals(bitmap, ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.matched_image_view)).getDrawable()).getBitmap());

        // Tapping the name closes the dialog and calls the callback exactly once, which is checked
        // after Frames.run(1).
        name.performClick();
        Frames.run(1);
        assertFalse(dialog.isShowing());
        assertEquals(1, calls[0]);
    }
}
