/*
 * Robolectric tests of WordPagerActivity against the app's own word data and assets. Each test
 * stores preferences, opens the pager on a page code through an intent, and checks the word list,
 * the clips recorded by Clips, the favourite lists or the volume dialog. Clips is a field, so each
 * test gets a fresh one, and it is set up before any activity creates a player.
 */
package com.jalranix.myfirstwordsarabic.Favourites;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.jalranix.myfirstwordsarabic.Clips;
import com.jalranix.myfirstwordsarabic.R;
import com.jalranix.myfirstwordsarabic.localpreferences.LocalPreferences;
import com.jalranix.myfirstwordsarabic.utils.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WordPagerActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Clips clips = new Clips();

    private WordPagerActivity open(String page) {
        Intent intent = new Intent(context, WordPagerActivity.class).putExtra(WordPagerActivity.PAGE, page);
        // setup() runs the activity through create, start and resume, so the first word is already
        // playing on return.
        return Robolectric.buildActivity(WordPagerActivity.class, intent).setup().get();
    }

    private static List<String> ids(List<Item> items) {
        List<String> ids = new ArrayList<>();
        for (Item item : items) {
            ids.add(item.getId());
        }
        return ids;
    }

    @Test
    public void wordOrderSortsByNameOrByLength() {
        LocalPreferences.saveStringPreferences(context, "word_order", "a-z");
        // The ids come out in the order of their Arabic names under String.compareTo, not in the
        // order of the ids themselves.
        assertEquals(Arrays.asList("lion", "cow", "horse", "cat", "dog"), ids(open("1").items));

        LocalPreferences.saveStringPreferences(context, "word_order", "sortLong");
        List<Item> items = open("5").items;
        // "كرة" has 3 chars and comes first. "طائرة ورقية" has 11, counting the space, and is last
        // of the five.
        assertEquals("كرة", items.get(0).getName());
        assertEquals("طائرة ورقية", items.get(4).getName());

        LocalPreferences.saveStringPreferences(context, "word_order", "random");
        // Shuffled order cannot be checked, only the count of every word from every category.
        assertEquals(65, open("15").items.size());
    }

    @Test
    public void theFirstWordPlaysItsSoundRepeatedThenItsVoice() throws Exception {
        LocalPreferences.saveStringPreferences(context, "word_order", "a-z");
        // "one" gives two sound plays followed by the voice, which is the three clips expected
        // below.
        LocalPreferences.saveStringPreferences(context, "repeat", "one");
        WordPagerActivity activity = open("1");
        // Clips sets each new player to 1, so 1 here means the app did not mute it.
        assertEquals(1f, clips.players.get(0).getLeftVolume(), 0f);
        // Clips gives every clip 400 ms, so 3 seconds covers the 1.2 s chain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(Arrays.asList(Clips.asset("categories/animal/sound/lion.mp3"), Clips.asset("categories/animal/sound/lion.mp3"),
                Clips.asset("categories/animal/voice/lion.mp3")), clips.played());
        // After the voice ends, playNext releases the player and finds nothing more.
        assertNull(activity.player);
    }

    @Test
    public void volZeroMutesTheWord() throws Exception {
        LocalPreferences.saveStringPreferences(context, "vol", "0");
        LocalPreferences.saveStringPreferences(context, "word_order", "a-z");
        open("2");
        assertEquals(Clips.asset("categories/food/sound/egg.mp3"), clips.played().get(0));
        // "vol" is "0", so the first clip is muted by the app.
        assertEquals(0f, clips.players.get(0).getLeftVolume(), 0f);
    }

    @Test
    public void anActionWordShowsItsGifPictureAndPlaysItsSound() throws Exception {
        LocalPreferences.saveStringPreferences(context, "word_order", "a-z");
        WordPagerActivity activity = open("12");
        // Child 0 is the first page. Its picture view must be visible and hold a 96-pixel-wide
        // drawable, and its sound comes from action/ rather than categories/.
        ImageView gif = activity.viewPager.getChildAt(0).findViewById(R.id.image_detail_web);
        assertEquals(View.VISIBLE, gif.getVisibility());
        assertEquals(96, gif.getDrawable().getIntrinsicWidth());
        assertEquals(Clips.asset("action/sound/eat.mp3"), clips.played().get(0));
    }

    @Test
    public void favouriteToggleAddsTheWordToFavouritesAndTakesItOff() throws Exception {
        LocalPreferences.saveStringPreferences(context, "word_order", "a-z");
        WordPagerActivity activity = open("1");
        activity.findViewById(R.id.fav_btn).performClick();
        assertEquals(Collections.singletonList("lion"), LocalPreferences.getUsers(context));
        assertEquals(Collections.singletonList("أسد"), LocalPreferences.getUsersName(context));
        // The icon is redrawn from the stored ids right after the click.
        assertEquals(R.drawable.fav_on, shadowOf(activity.favButton.getDrawable()).getCreatedFromResId());

        // Cleared so that played().get(0) is the new activity's first clip.
        clips.players.clear();
        WordPagerActivity favourites = open("14");
        assertEquals(Collections.singletonList("lion"), ids(favourites.items));
        assertEquals(Clips.asset("categories/animal/sound/lion.mp3"), clips.played().get(0));

        // On "14" the same click removes the word. Reopening then builds an empty list, which
        // exercises the empty-list guards.
        favourites.findViewById(R.id.fav_btn).performClick();
        assertTrue(LocalPreferences.getUsers(context).isEmpty());
        assertTrue(LocalPreferences.getUsersName(context).isEmpty());
        assertTrue(open("14").items.isEmpty());
    }

    @Test
    public void noVolDialogShowsOnlyWhenTheMusicVolumeIsZero() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // With the music volume at 5, no dialog is created at all.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        open("3");
        assertNull(ShadowDialog.getLatestDialog());

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        open("3");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog closes by itself within 4 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
