/*
 * Runs a six-round picture game. Five tiles come from one asset category and one odd tile from
 * another, and the player must tap the tile whose item is named in the question text. onCreate
 * binds the views through initViews, sizes the tiles, scans the categories folder into
 * mGameAssetsModels, draws a round with generatePicImages and shows it with setImages, then looks
 * up the odd item's display name in the parsed category JSON. A correct tap goes through particle,
 * which disables the tiles and schedules a runnable that draws a new round and calls onDismiss.
 * onDismiss counts the answer, widens the progress bar and either starts the next round or plays
 * the completion sound and opens GameCompleteDialog. Every sound method shares the player field
 * and replaces whatever player it held before.
 */
package com.jalranix.myfirstwordsarabic.game;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.squareup.picasso.Picasso;
import com.jalranix.myfirstwordsarabic.R;
import com.jalranix.myfirstwordsarabic.dialog.GameCompleteDialog;
import com.jalranix.myfirstwordsarabic.localpreferences.LocalPreferences;
import com.jalranix.myfirstwordsarabic.setting.SettingMenu;
import com.jalranix.myfirstwordsarabic.utils.CategoryData;
import com.jalranix.myfirstwordsarabic.utils.Item;
import com.jalranix.myfirstwordsarabic.utils.JSONHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

/**
 * MatchDialogDismiss supplies onDismiss, which mMatchOddDialog can call back and which the round
 * runnable built in particle also calls directly.
 */
public class SpotTheItemActivity extends GameBaseActivity implements MatchOddDialog.MatchDialogDismiss {
    /**
     * Prefix written before the odd item's display name in itemQuestionTv.
     */
    private final String QUESTION = "تجد ";
    TextToSpeech textToSpeech;
    TextView progress;
    LinearLayout progressBase;
    ImageView mRow1SpotImageView1, mRow1SpotImageView2, mRow1SpotImageView3;
    ImageView mRow2SpotImageView1, mRow2SpotImageView2, mRow2SpotImageView3;
    FrameLayout mRow1SpotLayout1, mRow1SpotLayout2, mRow1SpotLayout3;
    FrameLayout mRow2SpotLayout1, mRow2SpotLayout2, mRow2SpotLayout3;
    private LinearLayout.LayoutParams paramsForProgress;
    private ImageView yellowWarm;
    /**
     * Holds one entry per category folder, filled by listFiles; each entry holds the folder path
     * parts and the file names of that folder's png directory.
     */
    ArrayList<GameAssetsModel> mGameAssetsModels = new ArrayList<>();
    /**
     * Six tile slots in screen order: indexes 0 to 2 are the first row and 3 to 5 the second.
     * generatePicImages fills them and setImages reads them, so all six must be non-null before
     * setImages runs.
     */
    PickOddAssetsModel mPickOddAssetsModels[] = new PickOddAssetsModel[6];
    Bitmap mOddBitmap = null;
    /**
     * Pixels taken off each side of the shorter screen dimension before it is split into three
     * tile widths.
     */
    private static int PADDING = 20;
    MatchOddDialog mMatchOddDialog;
    /**
     * File name, with any .png suffix, of the tile that counts as correct; the click listeners
     * compare each tile's tag with it and the question text is derived from it.
     */
    String mOddImageName;
    /**
     * Rounds in one game. It sets the progress step width and the count at which onDismiss ends
     * the game.
     */
    private int noOfQuestion = 6;
    private int baseProgressWidth = 0;
    /**
     * Integer pixel width the progress bar grows per completed round, computed in refreshProgress.
     */
    private int widthCoveredForEachQuestion = 0;
    /**
     * Correct answers so far. Only onDismiss increments it, and it is not reset in this class.
     */
    private int noOfQuestionsCompleted = 0;
    int previousIndex = -1;
    Handler handler;
    /**
     * Non-null only between a correct tap and the start of the next round; onConfigurationChanged
     * and onResume test it to decide whether a round change is pending.
     */
    Runnable myRunnable;
    /**
     * One player shared by every sound method; each replaces it, and onDestroy releases it.
     */
    MediaPlayer player;
    /**
     * Category data parsed from JSON in onCreate and onConfigurationChanged. Every name lookup
     * loops over it with size(), so it must hold a parsed list by then.
     */
    ArrayList<CategoryData> arrListCatData;
    /**
     * Shared reference that the click listeners and onDismiss assign while scanning categories;
     * the lookups in onCreate and onConfigurationChanged use a local of the same name instead.
     */
    ArrayList<Item> jsonList;

    /**
     * Side length in pixels of each square tile frame, set by setMatchImagesSize.
     */
    int imageWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first, because the sizing, image and text steps below all use the
        // views it binds.
        initViews();
        // The dialog gets this activity as its dismiss listener, so closing it runs onDismiss and
        // advances the answer count.
        mMatchOddDialog = new MatchOddDialog(this, this);
        // Queues another progress refresh on the main thread, so it runs once onCreate has
        // returned, in addition to the direct call further down.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                refreshProgress();
            }
        });
        setMatchImagesSize();
        // Order matters here. listFiles must fill mGameAssetsModels before generatePicImages draws
        // from it, and generatePicImages sets mOddImageName, which setImages and the name lookup
        // below read.
        listFiles("categories");
        generatePicImages();
        setImages();
        mSpotItemImageNameLayout.setVisibility(View.VISIBLE);
         // Turns the odd tile's file name into question text. Every ".png" occurrence is removed,
         // then each category's items are searched for an id equal to what is left.
         String name = mOddImageName;
        if (name.contains(".png")){
            name=name.replace(".png", "");
        }
        try {
            arrListCatData = new JSONHelper().parseCategoryJSON(SpotTheItemActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // break leaves only the inner loop, so after a match the later categories are searched for
        // an id equal to the display name just found. If no id matches at all, the stripped file
        // name is used unchanged.
        for (int i = 0; i < arrListCatData.size(); i++) {
            ArrayList<Item> jsonList = arrListCatData.get(i).getArrListItems();
            if(jsonList!=null) {
                for (int j = 0; j < jsonList.size(); j++) {
                    if (jsonList.get(j).getId().equals(name)) {
                        System.out.print(jsonList.get(j).getName());
                        name = jsonList.get(j).getName();
                        break;
                    }
                }
            }
        }
        // The first character is upper-cased and the rest lower-cased, then underscores become
        // spaces and hyphens become apostrophes. For example, a stripped name ice_cream with no
        // JSON match is shown as Ice cream after the prefix. An empty name would make substring(0,
        // 1) throw.
        itemQuestionTv.setText(QUESTION + name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase().replace("_", " ").replace("-", "'"));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                textToSpeech.setLanguage(Locale.ENGLISH);
                if(noOfQuestionsCompleted<noOfQuestion) {
                }
            }
        }, 500);
        refreshProgress();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rebuilds the layout for the new configuration but keeps the current round. setImages
        // shows the existing mPickOddAssetsModels with no new draw, and noOfQuestionsCompleted is
        // left as it was, so the progress bar is redrawn at the same count.
        super.onConfigurationChanged(newConfig);
        initViews();
        setMatchImagesSize();
        setImages();
        // Taps stay off while the round change after a correct tap is pending.
        if (myRunnable != null) {
            disable();
        }
        mSpotItemImageNameLayout.setVisibility(View.VISIBLE);
        // Same lookup and formatting as in onCreate; the category JSON is parsed again first.
        String name = mOddImageName;
        if (name.contains(".png")){
            name=name.replace(".png", "");
        }
        try {
            arrListCatData = new JSONHelper().parseCategoryJSON(SpotTheItemActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < arrListCatData.size(); i++) {
            ArrayList<Item> jsonList = arrListCatData.get(i).getArrListItems();
            if(jsonList!=null) {
                for (int j = 0; j < jsonList.size(); j++) {
                    if (jsonList.get(j).getId().equals(name)) {
                        System.out.print(jsonList.get(j).getName());
                        name = jsonList.get(j).getName();
                        break;
                    }
                }
            }
        }
        itemQuestionTv.setText(QUESTION + name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase().replace("_", " ").replace("-", "'"));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                textToSpeech.setLanguage(Locale.ENGLISH);
                if(noOfQuestionsCompleted<noOfQuestion) {
                }
            }
        }, 500);
        // Recomputes the bar from the current display width, which may have changed with the
        // orientation.
        refreshProgress();
    }

    /**
     * Inflates the screen into the base container and binds all views and listeners. Each call
     * shuts down the TextToSpeech instance before and creates a new one.
     */
    private void initViews() {
        // The layout is inflated with no parent and handed to inflateContainer. Each view field
        // below is then looked up again by id, so after a configuration change the fields point at
        // the new views.
        View v = getLayoutInflater().inflate(R.layout.spot_item_screen, null, false);
        inflateContainer(v);
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        // Built with the application context. The rate and language are applied only when
        // initialisation did not report ERROR; 0.40 is under half the normal rate of 1.0.
        textToSpeech = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            textToSpeech.setSpeechRate(0.40f);
                            textToSpeech.setLanguage(Locale.ITALIAN);
                        }
                    }
                });
        setHeaderTitle(getResources().getString(R.string.spot_item));

        onBackClick();
        onSettingsClick(new Intent(this, SettingMenu.class));
        progressBase = (LinearLayout) findViewById(R.id.progress_base);
        yellowWarm = (ImageView) findViewById(R.id.yellow_warm);
        progress = (TextView) findViewById(R.id.green_progress);
        mRow1SpotImageView1 = (ImageView) findViewById(R.id.row_1_image_1);
        mRow1SpotImageView2 = (ImageView) findViewById(R.id.row_1_image_2);
        mRow1SpotImageView3 = (ImageView) findViewById(R.id.row_1_image_3);
        mRow2SpotImageView1 = (ImageView) findViewById(R.id.row_2_image_1);
        mRow2SpotImageView2 = (ImageView) findViewById(R.id.row_2_image_2);
        mRow2SpotImageView3 = (ImageView) findViewById(R.id.row_2_image_3);
        mRow1SpotLayout1 = (FrameLayout) findViewById(R.id.row_1_image_1_layout);
        mRow1SpotLayout2 = (FrameLayout) findViewById(R.id.row_1_image_2_layout);
        mRow1SpotLayout3 = (FrameLayout) findViewById(R.id.row_1_image_3_layout);
        mRow2SpotLayout1 = (FrameLayout) findViewById(R.id.row_2_image_1_layout);
        mRow2SpotLayout2 = (FrameLayout) findViewById(R.id.row_2_image_2_layout);
        mRow2SpotLayout3 = (FrameLayout) findViewById(R.id.row_2_image_3_layout);
        // All six listeners work the same way. The tile's tag, set by setImages, is compared by
        // string with mOddImageName. A match runs particle, which disables every tile until the
        // next round is on screen. Otherwise WrongSelection plays the wrong sound, the round stays
        // in place, and the tapped tile waves for 500 ms. A tile showing a file with the same name
        // as the odd one also counts as a match.
        mRow1SpotImageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs setImages to have tagged this view; an untagged tile gives null
                // and equals would then throw.
                String iName = (String) v.getTag();
                if (iName.equals(mOddImageName)) {
                    particle(mRow1SpotImageView1);
                    slideOutAnim();
                } else {
                    WrongSelection();
                    // Repeats the name lookup from onCreate, assigning the shared jsonList field
                    // while it scans.
                    String name = mOddImageName;
                    if (name.contains(".png")){
                        name=name.replace(".png", "");
                    }
                    for (int i = 0; i < arrListCatData.size(); i++) {
                        jsonList = arrListCatData.get(i).getArrListItems();
                        if(jsonList!=null) {
                            for (int j = 0; j < jsonList.size(); j++) {
                                if (jsonList.get(j).getId().equals(name)) {
                                    System.out.print(jsonList.get(j).getName());
                                    name = jsonList.get(j).getName();
                                    break;
                                }
                            }
                        }
                    }
                    textToSpeech.setLanguage(Locale.ITALIAN);
                    YoYo.with(Techniques.Wave).duration(500).playOn(mRow1SpotImageView1);
                }
            }
        });

        // Same check as the first tile's listener, for the second tile of row one.
        mRow1SpotImageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String iName = (String) v.getTag();
                if (iName.equals(mOddImageName)) {
                    particle(mRow1SpotImageView2);
                    slideOutAnim();
                } else {
                    WrongSelection();
                    String name = mOddImageName;
                    if (name.contains(".png")){
                        name=name.replace(".png", "");
                    }
                    for (int i = 0; i < arrListCatData.size(); i++) {
                        jsonList = arrListCatData.get(i).getArrListItems();
                        if(jsonList!=null) {
                            for (int j = 0; j < jsonList.size(); j++) {
                                if (jsonList.get(j).getId().equals(name)) {
                                    System.out.print(jsonList.get(j).getName());
                                    name = jsonList.get(j).getName();
                                    break;
                                }
                            }
                        }
                    }
                    textToSpeech.setLanguage(Locale.ITALIAN);
                    YoYo.with(Techniques.Wave).duration(500).playOn(mRow1SpotImageView2);
                }
            }
        });

        // Same check for the third tile of row one.
        mRow1SpotImageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String iName = (String) v.getTag();
                if (iName.equals(mOddImageName)) {
                    particle(mRow1SpotImageView3);
                    slideOutAnim();
                } else {
                    WrongSelection();
                    String name = mOddImageName;
                    if (name.contains(".png")){
                        name=name.replace(".png", "");
                    }
                    for (int i = 0; i < arrListCatData.size(); i++) {
                        jsonList = arrListCatData.get(i).getArrListItems();
                        if(jsonList!=null) {
                            for (int j = 0; j < jsonList.size(); j++) {
                                if (jsonList.get(j).getId().equals(name)) {
                                    System.out.print(jsonList.get(j).getName());
                                    name = jsonList.get(j).getName();
                                    break;
                                }
                            }
                        }
                    }
                    YoYo.with(Techniques.Wave).duration(500).playOn(mRow1SpotImageView3);
                }
            }
        });

        // Same check for the first tile of row two.
        mRow2SpotImageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String iName = (String) v.getTag();
                if (iName.equals(mOddImageName)) {
                    particle(mRow2SpotImageView1);
                    slideOutAnim();
                } else {
                    WrongSelection();
                    String name = mOddImageName;
                    if (name.contains(".png")){
                        name=name.replace(".png", "");
                    }
                    for (int i = 0; i < arrListCatData.size(); i++) {
                        jsonList = arrListCatData.get(i).getArrListItems();
                        if(jsonList!=null) {
                            for (int j = 0; j < jsonList.size(); j++) {
                                if (jsonList.get(j).getId().equals(name)) {
                                    System.out.print(jsonList.get(j).getName());
                                    name = jsonList.get(j).getName();
                                    break;
                                }
                            }
                        }
                    }
                    YoYo.with(Techniques.Wave).duration(500).playOn(mRow2SpotImageView1);
                }
            }
        });

        // Same check for the second tile of row two.
        mRow2SpotImageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String iName = (String) v.getTag();
                if (iName.equals(mOddImageName)) {
                    particle(mRow2SpotImageView2);
                    slideOutAnim();
                } else {
                    WrongSelection();
                    String name = mOddImageName;
                    if (name.contains(".png")){
                        name=name.replace(".png", "");
                    }
                    for (int i = 0; i < arrListCatData.size(); i++) {
                        jsonList = arrListCatData.get(i).getArrListItems();
                        if(jsonList!=null) {
                            for (int j = 0; j < jsonList.size(); j++) {
                                if (jsonList.get(j).getId().equals(name)) {
                                    System.out.print(jsonList.get(j).getName());
                                    name = jsonList.get(j).getName();
                                    break;
                                }
                            }
                        }
                    }
                    YoYo.with(Techniques.Wave).duration(500).playOn(mRow2SpotImageView2);
                }
            }
        });

        // Same check for the third tile of row two.
        mRow2SpotImageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String iName = (String) v.getTag();
                if (iName.equals(mOddImageName)) {
                    particle(mRow2SpotImageView3);
                    slideOutAnim();
                } else {
                    WrongSelection();
                    String name = mOddImageName;
                    if (name.contains(".png")){
                        name=name.replace(".png", "");
                    }
                    for (int i = 0; i < arrListCatData.size(); i++) {
                        jsonList = arrListCatData.get(i).getArrListItems();
                        if(jsonList!=null) {
                            for (int j = 0; j < jsonList.size(); j++) {
                                if (jsonList.get(j).getId().equals(name)) {
                                    System.out.print(jsonList.get(j).getName());
                                    name = jsonList.get(j).getName();
                                    break;
                                }
                            }
                        }
                    }
                    YoYo.with(Techniques.Wave).duration(500).playOn(mRow2SpotImageView3);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is muted and stopped but not released or cleared, so the next sound method
        // stops and releases it before creating a fresh one.
        if (player != null) {
            player.setVolume(0, 0);
            player.stop();
        }
        // Cancels the pending next round posted by particle so it does not run while the activity
        // is paused.
        if (handler != null)
            handler.removeCallbacks(myRunnable);
    }

    @Override
    protected void onResume() {
        // A re-posted round change always waits 800 ms here, whatever delay particle first used.
        super.onResume();
        // A round change that onPause removed is posted again.
        if (handler != null && myRunnable != null)
            handler.postDelayed(myRunnable, 800);
    }

    @Override
    protected void onDestroy() {
        // Releases the player and shuts down the speech engine. textToSpeech is set by initViews,
        // which onCreate always calls first.
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
        textToSpeech.shutdown();
    }

    /**
     * Splits the usable width into noOfQuestion equal steps. For example, a screen 1080 px wide
     * gives a base of 1055 and a step of 175, since integer division drops the remainder, so after
     * two rounds the green bar is 350 px wide.
     */
    private void refreshProgress() {

        DisplayMetrics display = getResources().getDisplayMetrics();
        baseProgressWidth = display.widthPixels - 25;
        widthCoveredForEachQuestion = baseProgressWidth / noOfQuestion;
        updateProgress(noOfQuestionsCompleted);
    }

    /**
     * width is a count of completed rounds, multiplied by the step width. At noOfQuestion the bar
     * uses MATCH_PARENT, so it fills the track instead of stopping short by the rounding loss, as
     * in 6 × 175 = 1050 of 1055. A count of 0 gives an empty bar.
     */
    private void updateProgress(int width) {
        if (width == noOfQuestion) {
            paramsForProgress = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            paramsForProgress = new LinearLayout.LayoutParams(widthCoveredForEachQuestion * width, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        paramsForProgress.gravity = Gravity.BOTTOM;
        paramsForProgress.setMargins(3, 0, 0, 1);
        progress.setLayoutParams(paramsForProgress);
    }

    /**
     * Fits three square tiles across the shorter screen side in either orientation. For example,
     * portrait 1080 × 1920 gives (1080 − 40) / 3 = 346 px per tile; in landscape the same screen
     * uses its height, giving the same 346.
     */
    private void setMatchImagesSize() {
        DisplayMetrics display = getResources().getDisplayMetrics();
        int screenWidth = display.widthPixels;
        int screenHeight = display.heightPixels;
        if (screenWidth > screenHeight) {//landscape
            imageWidth = (screenHeight - PADDING * 2) / 3;
        } else {//portrait
            imageWidth = (screenWidth - PADDING * 2) / 3;
        }

        // One params object is shared by all six frames, so every frame gets the same square size.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageWidth, imageWidth);

        mRow1SpotLayout1.setLayoutParams(params);
        mRow1SpotLayout2.setLayoutParams(params);
        mRow1SpotLayout3.setLayoutParams(params);

        mRow2SpotLayout1.setLayoutParams(params);
        mRow2SpotLayout2.setLayoutParams(params);
        mRow2SpotLayout3.setLayoutParams(params);
    }

    /**
     * Adds one GameAssetsModel per subfolder of dirFrom, holding the names of the files in its png
     * folder. It appends to mGameAssetsModels, so each call adds the categories again. A folder
     * that cannot be listed still gets a model, with an empty name list.
     */
    private void listFiles(String dirFrom) {
        Resources res = getResources();
        AssetManager am = res.getAssets();

        // If listing the folder throws, fileList keeps this empty array and no models are added; a
        // null result is skipped as well.
        String fileList[] = new String[0];
        try {
            fileList = am.list(dirFrom);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (fileList != null) {
            for (int i = 0; i < fileList.length; i++) {
                String subFolder = fileList[i];
                Log.d("", subFolder);

                String fileListAllImges[] = new String[0];
                try {
                    // Only the png subfolder of each category is listed; its file names become the
                    // image names drawn from later.
                    fileListAllImges = am.list(dirFrom + "/" + subFolder + "/png");
                } catch (IOException e) {
                    e.printStackTrace();
                }

                ArrayList<String> imageNamesListMap = new ArrayList<>();
                if (fileListAllImges != null) {
                    for (int j = 0; j < fileListAllImges.length; j++) {
                        imageNamesListMap.add(fileListAllImges[j]);
                    }
                }
                GameAssetsModel gameAssetsModel = new GameAssetsModel();
                gameAssetsModel.setImageNamesListMap(imageNamesListMap);
                gameAssetsModel.setParentFolder(dirFrom);
                gameAssetsModel.setSubFolder(subFolder);
                mGameAssetsModels.add(gameAssetsModel);
            }
        }
    }

    /**
     * Draws a round. It picks a random main category and five distinct files from it, then a
     * different category and one file from that as the odd image. It places the odd model at a
     * random slot. It needs at least five files in the main category, at least two categories, and
     * at least one file in the odd category. With no categories at all, every slot stays null.
     */
    private void generatePicImages() {
        clearPickOddAssetsModels();

        if (mGameAssetsModels != null && mGameAssetsModels.size() > 0) {
            // The main category is chosen uniformly over all scanned folders.
            int mainImagesIndex = new Random().nextInt(mGameAssetsModels.size());
            GameAssetsModel mainImagesGameAssetsModel = mGameAssetsModels.get(mainImagesIndex);
            ArrayList<String> finalImagesSet = new ArrayList<>();
            ArrayList<Integer> previousIndex = new ArrayList<>();

            // Five distinct indexes into the main category's file list; the local previousIndex
            // collects them so that none repeats.
            for (int i = 0; i < 5; ++i) {
                int index = generateUniqueIndex(previousIndex, mainImagesGameAssetsModel.getImageNamesListMap().size());
                previousIndex.add(index);
                String imageName = mainImagesGameAssetsModel.getImageNamesListMap().get(index);
                finalImagesSet.add(imageName);

                // Slots 0 to 4 get only their folders here; their file names are assigned in the
                // loop further down.
                PickOddAssetsModel pickOddAssetsModel = new PickOddAssetsModel();
                pickOddAssetsModel.setParentFolder(mainImagesGameAssetsModel.getParentFolder());
                pickOddAssetsModel.setSubFolder(mainImagesGameAssetsModel.getSubFolder());

                mPickOddAssetsModels[i] = pickOddAssetsModel;
            }

            //generate odd Image just after displaying other 5 images
            int oddImagesIndex = generateUniqueIndex(mainImagesIndex, mGameAssetsModels.size());
            // The odd category comes from the int overload of generateUniqueIndex, which rejects
            // only the main index. The odd file itself is picked with no exclusion, and nextInt
            // throws if that category's list is empty.
            GameAssetsModel oddImagesGameAssetsModel = mGameAssetsModels.get(oddImagesIndex);
            int index = new Random().nextInt(oddImagesGameAssetsModel.getImageNamesListMap().size());
            mOddImageName = oddImagesGameAssetsModel.getImageNamesListMap().get(index);
            finalImagesSet.add(mOddImageName);

            PickOddAssetsModel pickOddAssets = new PickOddAssetsModel();
            pickOddAssets.setParentFolder(oddImagesGameAssetsModel.getParentFolder());
            pickOddAssets.setSubFolder(oddImagesGameAssetsModel.getSubFolder());
            mPickOddAssetsModels[5] = pickOddAssets;

            // Chooses where the odd tile will appear. Each of the six positions is equally likely,
            // and if the draw equals oddIndex the odd model stays in slot 5.
            int finalRandomIndex = new Random().nextInt(finalImagesSet.size());
            // indexOf returns the first matching position; the odd name was added last, so this is
            // 5 unless a main-category file has the same name.
            int oddIndex = finalImagesSet.indexOf(mOddImageName);

            // Names are assigned by position before the swap, so each model keeps its own folder
            // and file together when it moves.
            for (int i = 0; i < mPickOddAssetsModels.length; i++) {
                PickOddAssetsModel pickOddAssetsModel = mPickOddAssetsModels[i];
                pickOddAssetsModel.setImageName(finalImagesSet.get(i));
                mPickOddAssetsModels[i] = pickOddAssetsModel;
            }
            // Example: finalRandomIndex 2 and oddIndex 5 swap slots 2 and 5, so the odd image
            // shows as the third tile of row one and the main image drawn third moves to the last
            // tile of row two.
            if (finalRandomIndex != oddIndex) {
                PickOddAssetsModel randomOdd = mPickOddAssetsModels[finalRandomIndex];
                PickOddAssetsModel odd = mPickOddAssetsModels[oddIndex];
                mPickOddAssetsModels[finalRandomIndex] = odd;
                mPickOddAssetsModels[oddIndex] = randomOdd;
            }
        }
    }

    /**
     * Clearing first means that when no categories exist every slot stays null, since
     * generatePicImages then assigns nothing.
     */
    private void clearPickOddAssetsModels() {
        for (int i = 0; i < mPickOddAssetsModels.length; i++) {
            mPickOddAssetsModels[i] = null;
        }
    }

    /**
     * Redraws until the index is not in previousIndex. listSize must be larger than the number of
     * distinct excluded values below it, or the recursion never returns. Each retry also adds a
     * stack frame.
     */
    private int generateUniqueIndex(ArrayList<Integer> previousIndex, int listSize) {
        int oddImagesIndex = new Random().nextInt(listSize);
        if (previousIndex.contains(oddImagesIndex)) {
            oddImagesIndex = generateUniqueIndex(previousIndex, listSize);
        }
        return oddImagesIndex;
    }

    /**
     * Redraws until the value differs from mainIndex. With listSize 1 the draw is always 0, so if
     * mainIndex is 0 it never stops; a listSize of 0 makes nextInt throw.
     */
    private int generateUniqueIndex(int mainIndex, int listSize) {
        int oddImagesIndex = new Random().nextInt(listSize);
        if (mainIndex == oddImagesIndex) {
            oddImagesIndex = generateUniqueIndex(mainIndex, listSize);
        }
        return oddImagesIndex;
    }

    private void setImages() {
        if (mPickOddAssetsModels != null) {
            int index = 0;
            for (PickOddAssetsModel pickOddAssetsModel : mPickOddAssetsModels) {
                // This read happens before the try block, so a null slot ends setImages with an
                // exception instead of being skipped, and enable is not reached.
                String imageName = pickOddAssetsModel.getImageName();
                String path = pickOddAssetsModel.getParentFolder() + "/" + pickOddAssetsModel.getSubFolder() + "/png/" + imageName;
                try {
                    Bitmap bitmap = null;
                    if (index == 0) {
                        Picasso.with(SpotTheItemActivity.this).load("file:///android_asset/"+path).centerInside().resize(400,400).into(mRow1SpotImageView1);
                        YoYo.with(Techniques.SlideInRight).duration(600).playOn(mRow1SpotLayout1);
                        mRow1SpotImageView1.setTag(imageName);
                    } else if (index == 1) {
                        Picasso.with(SpotTheItemActivity.this).load("file:///android_asset/"+path).centerInside().resize(400,400).into(mRow1SpotImageView2);
                        YoYo.with(Techniques.SlideInRight).duration(600).playOn(mRow1SpotLayout2);
                        mRow1SpotImageView2.setTag(imageName);
                    } else if (index == 2) {
                        Picasso.with(SpotTheItemActivity.this).load("file:///android_asset/"+path).centerInside().resize(400,400).into(mRow1SpotImageView3);
                        YoYo.with(Techniques.SlideInRight).duration(600).playOn(mRow1SpotLayout3);
                        mRow1SpotImageView3.setTag(imageName);
                    } else if (index == 3) {
                        Picasso.with(SpotTheItemActivity.this).load("file:///android_asset/"+path).centerInside().resize(400,400).into(mRow2SpotImageView1);
                        YoYo.with(Techniques.SlideInRight).duration(600).playOn(mRow2SpotLayout1);
                        mRow2SpotImageView1.setTag(imageName);
                    } else if (index == 4) {
                        Picasso.with(SpotTheItemActivity.this).load("file:///android_asset/"+path).centerInside().resize(400,400).into(mRow2SpotImageView2);
                        YoYo.with(Techniques.SlideInRight).duration(600).playOn(mRow2SpotLayout2);
                        mRow2SpotImageView2.setTag(imageName);
                    } else if (index == 5) {
                        Picasso.with(SpotTheItemActivity.this).load("file:///android_asset/"+path).centerInside().resize(400,400).into(mRow2SpotImageView3);
                        YoYo.with(Techniques.SlideInRight).duration(600).playOn(mRow2SpotLayout3);
                        mRow2SpotImageView3.setTag(imageName);
                    }
                    if (imageName.equals(mOddImageName)) {
                        mOddBitmap = bitmap;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                index++;
            }
        }
        // Re-enables the tiles that particle disabled, so taps work again only once the new round
        // is on screen.
        enable();
    }

    private void moveit(View view) {
        float x = 0.0f;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            x = view.getX();
        float y = 0.0f;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            y = view.getY();
        Path path = new Path();
        path.moveTo(x + 0, y + 0);
        path.lineTo(x + 100, y + 150);
        path.lineTo(x + 400, y + 150);
        path.lineTo(x + 0, y + 0);
    }

    /**
     * Plays the wrong-answer sound with the pattern shared by every sound method: replace the
     * player, load an asset file, apply the mute preference, then prepare and start.
     */
    void WrongSelection() {
        try {
            // Stopping and releasing the old player before creating a new one cuts off any sound
            // still playing. Exceptions from stop are ignored so that a new player is still
            // attempted.
            if (player == null)
                player = new MediaPlayer();
            else {
                player.stop();
                player.release();
                player = new MediaPlayer();
            }
        } catch (Exception e) {
        }
        try {
            // openFd gives the file's descriptor, offset and length inside the APK and only works
            // for assets stored uncompressed. The descriptor is closed once setDataSource has it,
            // and any failure in this block is printed and the sound is skipped.
            AssetFileDescriptor afd = getAssets().openFd("wrong.mp3");
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getLength());
            afd.close();
            // A stored vol of "0" mutes this player; a missing preference leaves it at full
            // volume. prepare is synchronous, so start follows only once the file is loaded.
            if (LocalPreferences.getStringPreferences(this, "vol") != null)
                if (LocalPreferences.getStringPreferences(this, "vol").equals("0"))
                    player.setVolume(0f, 0f);
            player.prepare();
            player.start();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles a correct tap. It plays correct.mp3 with the same pattern as WrongSelection, shows
     * the particle effect where supported, and schedules the next round.
     */
    void particle(final View v) {
        // Tiles are disabled before anything else, so taps during the delay cannot start a second
        // round change.
        disable();
        try {
            if (player == null)
                player = new MediaPlayer();
            else {
                player.stop();
                player.release();
                player = new MediaPlayer();
            }
        } catch (Exception e) {
        }
        try {
            AssetFileDescriptor afd = getAssets().openFd("correct.mp3");
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getLength());
            afd.close();
            if (LocalPreferences.getStringPreferences(this, "vol") != null)
                if (LocalPreferences.getStringPreferences(this, "vol").equals("0"))
                    player.setVolume(0f, 0f);
            player.prepare();
            player.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            setParticle();
        // handler and myRunnable are kept in fields so onPause can cancel the pending round and
        // onResume can post it again. It clears myRunnable when it runs.
        handler = new Handler();
        // The runnable draws and shows a new round, which re-enables the tiles, and then calls
        // onDismiss to count the answer. While rounds remain, onDismiss draws yet again, so the
        // tiles and question left on screen come from that later draw.
        myRunnable = new Runnable() {
            @Override
            public void run() {
                myRunnable = null;
                generatePicImages();
                setImages();
                onDismiss();
            }
        };
        // The next round starts 3500 ms later when the particle effect is shown, or 800 ms later
        // below Honeycomb, where it is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            handler.postDelayed(myRunnable, 3500);
        else
            handler.postDelayed(myRunnable, 800);
    }

    /**
     * Clears both the clickable and enabled flags on all six tiles. particle and
     * onConfigurationChanged call it, and setImages undoes it through enable.
     */
    protected void disable() {
        mRow1SpotImageView1.setClickable(false);
        mRow1SpotImageView1.setEnabled(false);
        mRow1SpotImageView2.setClickable(false);
        mRow1SpotImageView2.setEnabled(false);
        mRow1SpotImageView3.setClickable(false);
        mRow1SpotImageView3.setEnabled(false);
        mRow2SpotImageView1.setClickable(false);
        mRow2SpotImageView1.setEnabled(false);
        mRow2SpotImageView2.setClickable(false);
        mRow2SpotImageView2.setEnabled(false);
        mRow2SpotImageView3.setClickable(false);
        mRow2SpotImageView3.setEnabled(false);
    }

    protected void enable() {
        mRow1SpotImageView1.setClickable(true);
        mRow1SpotImageView1.setEnabled(true);
        mRow1SpotImageView2.setClickable(true);
        mRow1SpotImageView2.setEnabled(true);
        mRow1SpotImageView3.setClickable(true);
        mRow1SpotImageView3.setEnabled(true);
        mRow2SpotImageView1.setClickable(true);
        mRow2SpotImageView1.setEnabled(true);
        mRow2SpotImageView2.setClickable(true);
        mRow2SpotImageView2.setEnabled(true);
        mRow2SpotImageView3.setClickable(true);
        mRow2SpotImageView3.setEnabled(true);
    }

    /**
     * Plays game_complete.mp3 with the shared sound pattern, stopping and releasing whatever the
     * player held.
     */
    void gameComplete() {
        try {
            if (player == null)
                player = new MediaPlayer();
            else {
                player.stop();
                player.release();
                player = new MediaPlayer();
            }

        } catch (Exception e) {
        }
        try {
            AssetFileDescriptor afd = getAssets().openFd("game_complete.mp3");
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getLength());
            afd.close();
            if (LocalPreferences.getStringPreferences(this, "vol") != null)
                if (LocalPreferences.getStringPreferences(this, "vol").equals("0"))
                    player.setVolume(0f, 0f);
            player.prepare();
            player.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void slideOutAnim() {
    }

    @Override
    public void onDismiss() {
        // Runs once per correct answer through particle's runnable, and again whenever
        // mMatchOddDialog is dismissed. Example: the fifth correct answer raises the count to 5,
        // below 6, so a new round starts; the sixth raises it to 6 and takes the ending branch,
        // where the bar fills through MATCH_PARENT.
        noOfQuestionsCompleted++;
        refreshProgress();
        if(noOfQuestionsCompleted<noOfQuestion) {
            generatePicImages();
            setImages();
            // Plays whoose.mp3 to mark the new round, replacing the player used by the previous
            // sound.
            ChangePlay();
            mSpotItemImageNameLayout.setVisibility(View.VISIBLE);
            // Same lookup and formatting as in onCreate, using the category data parsed at startup
            // or after the last configuration change.
            String name = mOddImageName;
            if (name.contains(".png")){
                name=name.replace(".png", "");
            }
            for (int i = 0; i < arrListCatData.size(); i++) {
                jsonList = arrListCatData.get(i).getArrListItems();
                if(jsonList!=null) {
                    for (int j = 0; j < jsonList.size(); j++) {
                        if (jsonList.get(j).getId().equals(name)) {
                            System.out.print(jsonList.get(j).getName());
                            name = jsonList.get(j).getName();
                            break;
                        }
                    }
                }
            }
            itemQuestionTv.setText(QUESTION + name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase().replace("_", " ").replace("-", "'"));
            textToSpeech.setLanguage(Locale.ITALIAN);
            if (LocalPreferences.getStringPreferences(this, "vol") != null)
    			if (!LocalPreferences.getStringPreferences(this, "vol").equals("0")) {
    				new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 1000);
    			}
        }else{
            // Starts correct.mp3, then gameComplete immediately stops and releases that player and
            // plays game_complete.mp3 on a new one. The board drawn by the runnable stays enabled
            // behind the dialog.
            try {
                if (player == null)
                    player = new MediaPlayer();
                else {
                    player.stop();
                    player.release();
                    player = new MediaPlayer();
                }
            } catch (Exception e) {
            }
            try {
                AssetFileDescriptor afd = getAssets().openFd("correct.mp3");
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                        afd.getLength());
                afd.close();
                if (LocalPreferences.getStringPreferences(this, "vol") != null)
                    if (LocalPreferences.getStringPreferences(this, "vol").equals("0"))
                        player.setVolume(0f, 0f);
                player.prepare();
                player.start();

            } catch (Exception e) {
                e.printStackTrace();
            }
            gameComplete();
            // The dialog is built with the "spot" key and shown through ShowRepeatDialog.
            GameCompleteDialog gd = new GameCompleteDialog(this, "spot");
            gd.ShowRepeatDialog();
        }
    }

    /**
     * Plays whoose.mp3 with the shared sound pattern, cutting off any sound still playing.
     */
    void ChangePlay() {
        try {
            if (player == null)
                player = new MediaPlayer();
            else {
                player.stop();
                player.release();
                player = new MediaPlayer();
            }

        } catch (Exception e) {
        }
        try {
            AssetFileDescriptor afd = getAssets().openFd("whoose.mp3");
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getLength());
            afd.close();
            if (LocalPreferences.getStringPreferences(this, "vol") != null)
                if (LocalPreferences.getStringPreferences(this, "vol").equals("0"))
                    player.setVolume(0f, 0f);
            player.prepare();
            player.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * onPreExecute repeats onCreate's round setup on the UI thread, and doInBackground does no
     * work. Running this task would call listFiles again, appending every category a second time
     * to mGameAssetsModels.
     */
    private class LoadOperation extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
        }

        @Override
        protected void onPreExecute() {
            setMatchImagesSize();
            listFiles("categories");
            generatePicImages();
            setImages();
            mSpotItemImageNameLayout.setVisibility(View.VISIBLE);
            String name = mOddImageName;
            if (name.contains(".png")){
                name=name.replace(".png", "");
            }
            try {
                arrListCatData = new JSONHelper().parseCategoryJSON(SpotTheItemActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (int i = 0; i < arrListCatData.size(); i++) {
                ArrayList<Item> jsonList = arrListCatData.get(i).getArrListItems();
                if(jsonList!=null) {
                    for (int j = 0; j < jsonList.size(); j++) {
                        if (jsonList.get(j).getId().equals(name)) {
                            System.out.print(jsonList.get(j).getName());
                            name = jsonList.get(j).getName();
                            break;
                        }
                    }
                }
            }
            itemQuestionTv.setText(QUESTION + name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase().replace("_", " ").replace("-", "'"));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    textToSpeech.setLanguage(Locale.ITALIAN);
                }
            }, 500);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

}
