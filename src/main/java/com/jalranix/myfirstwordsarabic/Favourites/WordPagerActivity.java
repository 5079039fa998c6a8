/*
 * Builds the list of words for one page code from the parsed category JSON, orders it, and shows
 * it in a ViewPager whose FavouritesAdapter draws each page. Playback is a small state machine
 * over word, soundsLeft and voiceLeft: play sets them, each playNext call uses up one clip, and
 * onCompletion calls playNext again until nothing is left. The favourite button reads and rewrites
 * two stored lists, ids and names, which onClick changes together, and showFavourite redraws the
 * icon from the ids. onPause stops playback by clearing that state before calling playNext.
 */
package com.jalranix.myfirstwordsarabic.Favourites;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalranix.myfirstwordsarabic.DrawerActivityBase;
import com.jalranix.myfirstwordsarabic.R;
import com.jalranix.myfirstwordsarabic.dialog.NoVolDialog;
import com.jalranix.myfirstwordsarabic.localpreferences.LocalPreferences;
import com.jalranix.myfirstwordsarabic.utils.CategoryData;
import com.jalranix.myfirstwordsarabic.utils.Item;
import com.jalranix.myfirstwordsarabic.utils.JSONHelper;
import com.jalranix.myfirstwordsarabic.utils.Utilis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * Learn mode: one page per word of a page code ("1" to "13" a category, "15" all words, "14" the
 * favourites), in the "word_order" order. Each shown word plays its sound, "repeat" more times,
 * then its voice where it has one.
 */
public class WordPagerActivity extends DrawerActivityBase implements ViewPager.OnPageChangeListener, OnImageTouchListener, MediaPlayer.OnCompletionListener {

    public static final String PAGE = "page";
    ViewPager viewPager;
    ImageView favButton;
    /**
     * Filled only in onCreate. onPageSelected, onDown, onClick and showFavourite index it by the
     * pager's position, so its order is the page order.
     */
    ArrayList<Item> items = new ArrayList<>();
    /**
     * Null until the first clip starts and again once a chain ends with nothing left to play. It
     * is still null when onCreate hands it to the adapter.
     */
    MediaPlayer player;
    /**
     * The word that plays, how many more times its sound plays, and whether its voice is still to
     * play.
     */
    Item word;
    int soundsLeft;
    boolean voiceLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_pager);
        mContainerLayout = (FrameLayout) findViewById(R.id.container);
        String page = getIntent().getStringExtra(PAGE);
        // Null when nothing is stored yet, which is why the "14" test checks for null before
        // contains.
        ArrayList<String> favourites = LocalPreferences.getUsers(this);
        try {
            for (CategoryData category : new JSONHelper().parseCategoryJSON(this)) {
                for (Item item : category.getArrListItems()) {
                    // && binds tighter than ||, so the favourites check applies only to "14". For
                    // example, "15" takes every item, "3" takes the items of the category whose id
                    // is "3", and "14" takes items whose id is in favourites.
                    if (page.equals("15") || page.equals(category.getCategoryId())
                            || page.equals("14") && favourites != null && favourites.contains(item.getId())) {
                        items.add(item);
                    }
                }
            }
        } catch (Exception e) {
            // A parse failure is printed and keeps whatever items were added before it.
            e.printStackTrace();
        }
        String order = LocalPreferences.getStringPreferences(this, "word_order");
        // "a-z" compares names with String.compareTo, which orders by UTF-16 code units. Any value
        // other than "a-z" or "sortLong", including none stored, shuffles the words.
        if ("a-z".equals(order)) {
            Collections.sort(items, new Comparator<Item>() {
                @Override
                public int compare(Item a, Item b) {
                    return a.getName().compareTo(b.getName());
                }
            });
        } else if ("sortLong".equals(order)) {
            Collections.sort(items, new Comparator<Item>() {
                @Override
                public int compare(Item a, Item b) {
                    // Shortest name first. A name of 3 chars comes before one of 11. Lengths are
                    // never negative, so the subtraction cannot overflow. Collections.sort is
                    // stable, so names of equal length keep their earlier relative order.
                    return a.getName().length() - b.getName().length();
                }
            });
        } else {
            Collections.shuffle(items);
        }

        favButton = (ImageView) findViewById(R.id.fav_btn);
        favButton.setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
        viewPager = new ViewPager(this);
        inflateContainer(viewPager);
        FavouritesAdapter adapter = new FavouritesAdapter(this, items, favourites, 1, this, viewPager,
                findViewById(R.id.header).getLayoutParams().height, page, player);
        adapter.setImageTouchListener(this);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(adapter);
        // Runs after setAdapter and after favButton is assigned, so it reads page 0 and has a view
        // to draw on.
        showFavourite();
        new NoVolDialog(this).ShowRepeatDialog();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        } else if (v.getId() == R.id.fav_btn && !items.isEmpty()) {
            // Adds the shown word to "Fav" and "FavName", or takes it out when it is there.
            Item item = items.get(viewPager.getCurrentItem());
            ArrayList<String> ids = LocalPreferences.getUsers(this);
            ArrayList<String> names = LocalPreferences.getUsersName(this);
            if (ids == null) {
                ids = new ArrayList<>();
            }
            if (names == null) {
                names = new ArrayList<>();
            }
            // List.remove(Object) both tests and removes, returning false when the id was absent.
            // The name is then removed by value, which drops the first equal entry.
            if (ids.remove(item.getId())) {
                names.remove(item.getName());
            } else {
                ids.add(item.getId());
                names.add(item.getName());
            }
            // Both lists are written before the icon is redrawn, because showFavourite reads the
            // stored ids back.
            LocalPreferences.storeFavorites(this, ids);
            LocalPreferences.storeFavoritesName(this, names);
            showFavourite();
        }
    }

    private void showFavourite() {
        ArrayList<String> ids = LocalPreferences.getUsers(this);
        // The isEmpty check keeps items.get from throwing on an empty list, such as "14" with no
        // favourites.
        boolean favourite = !items.isEmpty() && ids != null && ids.contains(items.get(viewPager.getCurrentItem()).getId());
        favButton.setImageResource(favourite ? R.drawable.fav_on : R.drawable.fav_off);
    }

    /**
     * Plays the word: its sound once, plus once per "repeat" step, then its voice.
     */
    void play(Item item) {
        word = item;
        // The index of "repeat" plus one gives the extra plays. For example, "no" gives 1 sound,
        // "one" gives 2 and "three" gives 4. An unknown or missing value gives indexOf -1, so 0,
        // and max lifts it to 1.
        soundsLeft = Math.max(1, Arrays.asList("no", "one", "two", "three").indexOf(LocalPreferences.getStringPreferences(this, "repeat")) + 1);
        voiceLeft = true;
        playNext();
    }

    /**
     * Releases the last player and plays the next clip of the word, muted when "vol" is "0".
     */
    private void playNext() {
        // Releasing first means that a new page or onPause cuts off the clip that is playing, so
        // only one player is ever kept.
        if (player != null) {
            player.release();
            player = null;
        }
        Utilis utilis = new Utilis();
        AssetFileDescriptor afd = null;
        // Every sound play comes first, then the voice once.
        if (soundsLeft > 0) {
            soundsLeft--;
            afd = utilis.GetSoundLink(word.getPage(), this, word);
        } else if (voiceLeft) {
            voiceLeft = false;
            afd = utilis.GetVoiceLink(word.getPage(), this, word);
        }
        // When there is no clip, for instance no voice file or nothing left, the chain stops with
        // player already null.
        if (afd == null) {
            return;
        }
        try {
            player = new MediaPlayer();
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // MediaPlayer no longer needs the descriptor once setDataSource returns, so it is
            // closed at once.
            afd.close();
            // The setting is read for each clip, so a change to "vol" takes effect from the next
            // clip.
            if ("0".equals(LocalPreferences.getStringPreferences(this, "vol"))) {
                player.setVolume(0f, 0f);
            }
            // Completion calls playNext, which advances the chain. Without the listener only the
            // first clip would play.
            player.setOnCompletionListener(this);
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        playNext();
    }

    @Override
    public void onPageSelected(int position) {
        showFavourite();
        // A newly selected page restarts playback for its own word.
        play(items.get(position));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The adapter calls this when it builds a page code's only word, which no page change plays.
     */
    @Override
    public void onDown() {
        play(items.get(viewPager.getCurrentItem()));
    }

    @Override
    public void onUp() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // With both counters cleared, playNext releases the player and then finds no clip.
        soundsLeft = 0;
        voiceLeft = false;
        playNext();
    }
}
