/*
 * Runs a game of picking the odd image out of four. Three images from one asset category and one
 * from another are shown in a two-by-two grid, and the player taps the one that does not belong.
 * onCreate scans the category folders once into mGameAssetsModels; generatePicImages then fills
 * the four slots of mPickOddAssetsModels, and setImages loads them into the tiles and tags each
 * tile with its file name. A tap compares that tag with mOddImageName. A correct tap posts a
 * delayed round change that ends in onDismiss, which counts the round, widens the progress bar,
 * and either starts another round or shows the completion dialog. All sounds share one MediaPlayer
 * field.
 */
package com.jalranix.myfirstwordsarabic.game;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class PickOddOneActivity extends GameBaseActivity implements MatchOddDialog.MatchDialogDismiss {

    /**
     * Holds the round change posted by particle. myRunnable is non-null only between a correct tap
     * and the moment the runnable runs, and onConfigurationChanged and onResume test it for that.
     */
    Handler handler;
    Runnable myRunnable;
    /**
     * Side in pixels of each square image frame, set by setMatchImagesSize.
     */
    int imageWidth;
    MatchOddDialog mMatchOddDialog;
    ImageView mMatchImageView1,
            mMatchImageView2,
            mMatchImageView3,
            mMatchImageView4;
    FrameLayout mRow1SpotLayout1,
            mRow1SpotLayout2,
            mRow2SpotLayout1,
            mRow2SpotLayout2;

    MediaPlayer player;

    /**
     * Margin in pixels, taken off both ends of the shorter screen side before it is split into
     * thirds.
     */
    private static int PADDING = 20;

    /**
     * Holds one entry per category folder with the image file names found in its png folder. It is
     * filled once by listFiles in onCreate and is only read afterwards.
     */
    ArrayList<GameAssetsModel> mGameAssetsModels = new ArrayList<>();
    /**
     * Holds the four slots in screen order: row 1 left, row 1 right, row 2 left, row 2 right. Each
     * round has three main-category images and one odd image in a random slot.
     */
    PickOddAssetsModel[] mPickOddAssetsModels = new PickOddAssetsModel[4];
    /**
     * File name of the current odd image. Taps are judged only by comparing a tile's tag with this
     * name.
     */
    String mOddImageName;
    Bitmap mOddBitmap = null;

    TextView progress;
    LinearLayout progressBase;
    private ImageView yellowWarm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        mMatchOddDialog = new MatchOddDialog(PickOddOneActivity.this, PickOddOneActivity.this);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                refreshProgress();
            }
        });
        setMatchImagesSize();
        listFiles("categories");
        generatePicImages();
        setImages();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The layout is inflated again and every view field and click listener is rebound to the
        // new views. The round in mPickOddAssetsModels is kept, because no new round is drawn
        // here.
        initViews();
        setMatchImagesSize();
        // setImages ends by enabling the tiles, so the disable below has to come after it.
        setImages();
        // Taps stay off while the round change after a correct tap is pending.
        if (myRunnable != null) {
            disable();
        }
        refreshProgress();
    }

    /**
     * Also called from onConfigurationChanged, so it must leave every view field pointing at the
     * newly inflated layout.
     */
    private void initViews() {
        View miscellaneousScreenInflater = getLayoutInflater().inflate(R.layout.pick_odd_screen, null, false);
        inflateContainer(miscellaneousScreenInflater);
        setHeaderTitle(getResources().getString(R.string.pick_odd));
        onBackClick();
        onSettingsClick(new Intent(this, SettingMenu.class));

        progressBase = (LinearLayout) findViewById(R.id.progress_base);
        yellowWarm = (ImageView) findViewById(R.id.yellow_warm);
        progress = (TextView) findViewById(R.id.green_progress);

        mMatchImageView1 = (ImageView) findViewById(R.id.row_1_image_1);
        mMatchImageView2 = (ImageView) findViewById(R.id.row_1_image_2);
        mMatchImageView3 = (ImageView) findViewById(R.id.row_2_image_1);
        mMatchImageView4 = (ImageView) findViewById(R.id.row_2_image_2);

        mRow1SpotLayout1 = (FrameLayout) findViewById(R.id.row_1_image_1_layout);
        mRow1SpotLayout2 = (FrameLayout) findViewById(R.id.row_1_image_2_layout);
        mRow2SpotLayout1 = (FrameLayout) findViewById(R.id.row_2_image_1_layout);
        mRow2SpotLayout2 = (FrameLayout) findViewById(R.id.row_2_image_2_layout);

        // setImages sets the tile's tag to its image name. A match takes the correct-answer path
        // in particle; otherwise the wrong sound plays and the tile's frame waves for 500 ms.
        mMatchImageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String imageName = (String) v.getTag();
                if (imageName.equals(mOddImageName)) {

                    particle(mMatchImageView1);
                } else {
                    WrongSelection();
                    YoYo.with(Techniques.Wave).duration(500).playOn(mRow1SpotLayout1);
                }
            }
        });
        // Same check as the first tile, for row 1 right.
        mMatchImageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String imageName = (String) v.getTag();
                if (imageName.equals(mOddImageName)) {

                    particle(mMatchImageView2);
                } else {
                    WrongSelection();
                    YoYo.with(Techniques.Wave).duration(500).playOn(mRow1SpotLayout2);
                }

            }
        });
        // Same check as the first tile, for row 2 left.
        mMatchImageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String imageName = (String) v.getTag();
                if (imageName.equals(mOddImageName)) {

                    particle(mMatchImageView3);
                } else {
                    WrongSelection();
                    YoYo.with(Techniques.Wave).duration(500).playOn(mRow2SpotLayout1);
                }
            }
        });
        // Same check as the first tile, for row 2 right.
        mMatchImageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String imageName = (String) v.getTag();
                if (imageName.equals(mOddImageName)) {

                    particle(mMatchImageView4);
                } else {
                    WrongSelection();
                    YoYo.with(Techniques.Wave).duration(500).playOn(mRow2SpotLayout2);
                }
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is stopped but not released here. The next sound call releases it before
        // creating a new one, and onDestroy releases the last one.
        if (player != null) {
            player.setVolume(0, 0);
            player.stop();
        }
        if (handler != null) {
            handler.removeCallbacks(myRunnable);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A round change that onPause removed is posted again.
        if (handler != null && myRunnable != null) {
            // The round change is posted again with 800 ms, not the 3500 ms particle may have
            // used. On the first resume, handler is still null and nothing is posted.
            handler.postDelayed(myRunnable, 800);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Rounds in one game. It is also the number of equal steps in the progress bar.
     */
    private int noOfQuestion = 6;
    private int baseProgressWidth = 0;
    private LinearLayout.LayoutParams paramsForProgress;

    private void refreshProgress() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Example: a width of 1080 pixels gives 1055, and 1055 / 6 makes each step 175 pixels with
        // integer division.
        int deviceWidth = displayMetrics.widthPixels - 25;
        baseProgressWidth = deviceWidth;
        widthCoveredForEachQuestion = baseProgressWidth / noOfQuestion;

        updateProgress(noOfQuestionsCompleted);
    }
    /**
     * Width in pixels that the bar gains per completed round, recomputed from the current screen
     * width on each refresh.
     */
    private int widthCoveredForEachQuestion = 0;
    /**
     * Number of rounds answered so far. onDismiss raises it, and the completion dialog appears
     * when it reaches noOfQuestion.
     */
    private int noOfQuestionsCompleted = 0;

    /**
     * Example: with steps of 175 pixels and 2 rounds done, the bar is 350 pixels wide. On the last
     * round it uses MATCH_PARENT, so the remainder lost to integer division leaves no gap.
     */
    private void updateProgress(int progressCount) {
        if (progressCount == noOfQuestion) {
            paramsForProgress = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            paramsForProgress = new LinearLayout.LayoutParams(widthCoveredForEachQuestion * progressCount, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        paramsForProgress.gravity = Gravity.BOTTOM;
        paramsForProgress.setMargins(3, 0, 0, 1);
        progress.setLayoutParams(paramsForProgress);
    }

    private void setMatchImagesSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int deviceWidth = displayMetrics.widthPixels;
        int deviceHeight = displayMetrics.heightPixels;

        int totalPadding = PADDING * 2;
        // The shorter side is used, so the grid fits in both orientations. Example: 1080 by 1920
        // gives (1080 - 40) / 3 = 346 pixels per frame.
        if (deviceWidth > deviceHeight) {
            imageWidth = (deviceHeight - totalPadding)/3;
        } else {
            imageWidth = (deviceWidth - totalPadding)/3;
        }
        // All four frames share one square params object.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageWidth, imageWidth);
        mRow1SpotLayout1.setLayoutParams(params);
        mRow1SpotLayout2.setLayoutParams(params);
        mRow2SpotLayout1.setLayoutParams(params);
        mRow2SpotLayout2.setLayoutParams(params);
    }

    /**
     * Expects assets laid out as dirFrom/<category>/png/<image>. A listing that throws IOException
     * leaves the empty array, so the category gets no image names.
     */
    private void listFiles(String dirFrom) {
        Resources rs = getResources();
        AssetManager as = rs.getAssets();
        String[] filesList = new String[0];
        try {
            filesList = as.list(dirFrom);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (filesList != null) {
            for (int i = 0; i < filesList.length; i++) {
                String folderName = filesList[i];
                Log.d("", folderName);
                String[] imagesList = new String[0];
                try {
                    imagesList = as.list(dirFrom + "/" + folderName + "/png");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ArrayList<String> imageNamesListMap = new ArrayList<>();
                if (imagesList != null) {
                    for (int j = 0; j < imagesList.length; j++) {
                        imageNamesListMap.add(imagesList[j]);
                    }
                }

                GameAssetsModel gameAssetsModel = new GameAssetsModel();
                gameAssetsModel.setImageNamesListMap(imageNamesListMap);
                gameAssetsModel.setParentFolder(dirFrom);
                gameAssetsModel.setSubFolder(folderName);

                mGameAssetsModels.add(gameAssetsModel);
            }
        }
    }

    private void generatePicImages() {
        clearPickOddAssetsModels();
        if (mGameAssetsModels != null && mGameAssetsModels.size() > 0) {
            // The main category supplies three images. It needs at least three images, because the
            // unique draw repeats until it finds an index not yet taken.
            int mainImagesIndex = new Random().nextInt(mGameAssetsModels.size());
            GameAssetsModel mainImagesGameAssetsModel = mGameAssetsModels.get(mainImagesIndex);
            ArrayList<String> finalImagesSet = new ArrayList<>();

            ArrayList<Integer> previousIndex = new ArrayList<>();
            // Slots 0 to 2 receive only their folders here; their names are set after the odd
            // image is added.
            for (int i = 0; i < 3; i++) {
                int index = generateUniqueIndex(previousIndex, mainImagesGameAssetsModel.getImageNamesListMap().size());
                previousIndex.add(index);
                String imageName = mainImagesGameAssetsModel.getImageNamesListMap().get(index);
                finalImagesSet.add(imageName);
                PickOddAssetsModel pickOddAssetsModel = new PickOddAssetsModel();
                pickOddAssetsModel.setParentFolder(mainImagesGameAssetsModel.getParentFolder());
                pickOddAssetsModel.setSubFolder(mainImagesGameAssetsModel.getSubFolder());
                mPickOddAssetsModels[i] = pickOddAssetsModel;
            }

            // Needs at least two categories, since this draw repeats until it differs from
            // mainIndex.
            int oddImagesIndex = generateUniqueIndex(mainImagesIndex, mGameAssetsModels.size());
            GameAssetsModel oddImagesGameAssetsModel = mGameAssetsModels.get(oddImagesIndex);
            // Any image of the odd category may be used; no check against the main images is made.
            int index = new Random().nextInt(oddImagesGameAssetsModel.getImageNamesListMap().size());
            mOddImageName = oddImagesGameAssetsModel.getImageNamesListMap().get(index);
            finalImagesSet.add(mOddImageName);

            PickOddAssetsModel pickOddAssets = new PickOddAssetsModel();
            pickOddAssets.setParentFolder(oddImagesGameAssetsModel.getParentFolder());
            pickOddAssets.setSubFolder(oddImagesGameAssetsModel.getSubFolder());
            mPickOddAssetsModels[3] = pickOddAssets;

            // Picks the slot, 0 to 3, that the odd image will end up in.
            int finalRandomIndex = new Random().nextInt(finalImagesSet.size());
            int oddIndex = finalImagesSet.indexOf(mOddImageName);

            // At this point the names are in draw order, so the odd name is in slot 3 alongside
            // its odd folders.
            for (int i = 0; i < mPickOddAssetsModels.length; i++) {
                PickOddAssetsModel pickOddAssetsModel = mPickOddAssetsModels[i];
                pickOddAssetsModel.setImageName(finalImagesSet.get(i));
                mPickOddAssetsModels[i] = pickOddAssetsModel;
            }

            // move the odd image to a random slot
            if (finalRandomIndex != oddIndex) {
                // The two models are swapped whole, so each name keeps its folders. Example:
                // finalRandomIndex 1 and oddIndex 3 move the odd model into slot 1 and the model
                // from slot 1 into slot 3.
                PickOddAssetsModel randomOdd = mPickOddAssetsModels[finalRandomIndex];
                PickOddAssetsModel odd = mPickOddAssetsModels[oddIndex];
                mPickOddAssetsModels[finalRandomIndex] = odd;
                mPickOddAssetsModels[oddIndex] = randomOdd;
            }
        }
    }

    private void clearPickOddAssetsModels() {
        for (int i = 0; i < mPickOddAssetsModels.length; i++) {
            mPickOddAssetsModels[i] = null;
        }
    }

    /**
     * Draws again until the index is not in previousIndex, so listSize must be larger than the
     * number of indices already taken.
     */
    private int generateUniqueIndex(ArrayList<Integer> previousIndex, int listSize) {
        int oddImagesIndex = new Random().nextInt(listSize);
        if (previousIndex.contains(oddImagesIndex)) {
            oddImagesIndex = generateUniqueIndex(previousIndex, listSize);
        }
        return oddImagesIndex;
    }

    /**
     * Redraws until the result differs from mainIndex, so listSize must be at least two.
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
            int i = 0;
            // Expects all four slots filled by generatePicImages; i maps slot order to the four
            // tiles.
            for (PickOddAssetsModel pickOddAssetsModel : mPickOddAssetsModels) {
                String imageName = pickOddAssetsModel.getImageName();
                String path = pickOddAssetsModel.getParentFolder() + "/" + pickOddAssetsModel.getSubFolder() + "/png/" + imageName;
                try {
                    Bitmap bitmap = null;
                    if (i == 0) {
                        YoYo.with(Techniques.SlideInRight).duration(600).playOn(mRow1SpotLayout1);
                        // Images are scaled to fit within 400 by 400 pixels, keeping their aspect
                        // ratio, before display.
                        Picasso.with(PickOddOneActivity.this)
                                .load("file:///android_asset/" + path)
                                .centerInside()
                                .resize(400, 400)
                                .into(mMatchImageView1);
                        // The tag is the name the click listener compares with mOddImageName.
                        mMatchImageView1.setTag(imageName);

                    } else if (i == 1) {
                        Picasso.with(PickOddOneActivity.this)
                                .load("file:///android_asset/" + path)
                                .centerInside()
                                .resize(400, 400)
                                .into(mMatchImageView2);
                        YoYo.with(Techniques.SlideInRight).duration(600).playOn(mRow1SpotLayout2);
                        mMatchImageView2.setTag(imageName);

                    } else if (i == 2) {
                        YoYo.with(Techniques.SlideInRight).duration(600).playOn(mRow2SpotLayout1);
                        Picasso.with(PickOddOneActivity.this)
                                .load("file:///android_asset/" + path)
                                .centerInside()
                                .resize(400, 400)
                                .into(mMatchImageView3);
                        mMatchImageView3.setTag(imageName);

                    } else if (i == 3) {
                        YoYo.with(Techniques.SlideInRight).duration(600).playOn(mRow2SpotLayout2);
                        Picasso.with(PickOddOneActivity.this)
                                .load("file:///android_asset/" + path)
                                .centerInside()
                                .resize(400, 400)
                                .into(mMatchImageView4);
                        mMatchImageView4.setTag(imageName);
                    }
                    if (imageName.equals(mOddImageName)) {
                        mOddBitmap = bitmap;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                i++;
            }
        }
        // Taps are turned back on only after all four tiles have their new images and tags.
        enable();
    }

    /**
     * Each sound method follows the same steps: it replaces the player, loads one asset file,
     * mutes by preference, then prepares and starts.
     */
    void WrongSelection() {
        try {
            // Only one MediaPlayer exists at a time. The previous one is stopped and released
            // first, so a new sound cuts off the one still playing.
            if (player == null) {
                player = new MediaPlayer();
            } else {
                player.stop();
                player.release();
                player = new MediaPlayer();
            }
        } catch (Exception e) {

        }
        try {

            // The descriptor gives the sound's offset and length inside the app's asset file. It
            // can be closed once setDataSource has taken them.
            AssetFileDescriptor afd = getAssets().openFd("wrong.mp3");
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();


            // The sound is muted only when the stored "vol" preference is "0"; a missing
            // preference or any other value plays at normal volume.
            if (LocalPreferences.getStringPreferences(PickOddOneActivity.this, "vol") != null) {
                String vol = LocalPreferences.getStringPreferences(PickOddOneActivity.this, "vol");
                if (vol.equals("0")) {
                    player.setVolume(0, 0);
                }
            }
            // prepare blocks until the player is ready, so start can follow at once.
            player.prepare();
            player.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the completion sound the same way, just before onDismiss shows the dialog.
     */
    void gameComplete() {
        try {
            if (player == null) {
                player = new MediaPlayer();
            } else {
                player.stop();
                player.release();
                player = new MediaPlayer();
            }
        } catch (Exception e) {

        }
        try {

            AssetFileDescriptor afd = getAssets().openFd("game_complete.mp3");
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();


            if (LocalPreferences.getStringPreferences(PickOddOneActivity.this, "vol") != null) {
                String vol = LocalPreferences.getStringPreferences(PickOddOneActivity.this, "vol");
                if (vol.equals("0")) {
                    player.setVolume(0, 0);
                }
            }
            player.prepare();
            player.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the whoosh sound the same way when onDismiss moves on to a new round.
     */
    void ChangePlay() {
        try {
            if (player == null) {
                player = new MediaPlayer();
            } else {
                player.stop();
                player.release();
                player = new MediaPlayer();
            }
        } catch (Exception e) {

        }
        try {
            AssetFileDescriptor afd = getAssets().openFd("whoose.mp3");
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();

            if (LocalPreferences.getStringPreferences(PickOddOneActivity.this, "vol") != null) {
                String vol = LocalPreferences.getStringPreferences(PickOddOneActivity.this, "vol");
                if (vol.equals("0")) {
                    player.setVolume(0, 0);
                }
            }
            player.prepare();
            player.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void particle(View v) {
        // Taps are turned off first, so no other tap reaches particle or WrongSelection until
        // setImages enables them again. Without this, a second correct tap could post a second
        // round change.
        disable();
        // setParticle is called only on API level 11 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

            setParticle();
        }
        try {
            if (player == null) {
                player = new MediaPlayer();
            } else {
                player.stop();
                player.release();
                player = new MediaPlayer();
            }
        } catch (Exception e) {

        }
        try {

            AssetFileDescriptor afd;

            afd = getAssets().openFd("correct.mp3");
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();

            if (LocalPreferences.getStringPreferences(PickOddOneActivity.this, "vol") != null) {
                String vol = LocalPreferences.getStringPreferences(PickOddOneActivity.this, "vol");
                if (vol.equals("0")) {
                    player.setVolume(0, 0);
                }
            }

            player.prepare();
            player.start();
        } catch (Exception exception) {
            exception.printStackTrace();
        }


        // Kept in fields so onPause can remove the pending round change and onResume can post it
        // again. It clears myRunnable when it runs.
        handler = new Handler();
        // The runnable redraws the grid and then calls onDismiss, which counts the round and
        // decides between another round and the end of the game.
        myRunnable = new Runnable() {
            public void run() {
                // Cleared first, so onResume and onConfigurationChanged stop treating a round
                // change as pending.
                myRunnable = null;
                generatePicImages();
                setImages();
                onDismiss();

            }
        };

        // The wait is 3500 ms on versions that run setParticle and 800 ms on older ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

            handler.postDelayed(myRunnable, 3500);
        } else {
            handler.postDelayed(myRunnable, 800);
        }
    }

    /**
     * Both clickable and enabled are cleared, so the tiles neither take clicks nor show an enabled
     * state.
     */
    protected void disable() {
        mMatchImageView1.setClickable(false);
        mMatchImageView1.setEnabled(false);

        mMatchImageView2.setClickable(false);
        mMatchImageView2.setEnabled(false);

        mMatchImageView3.setClickable(false);
        mMatchImageView3.setEnabled(false);

        mMatchImageView4.setClickable(false);
        mMatchImageView4.setEnabled(false);

    }

    /**
     * The reverse of disable. It runs at the end of every setImages.
     */
    protected void enable() {
        mMatchImageView1.setClickable(true);
        mMatchImageView1.setEnabled(true);

        mMatchImageView2.setClickable(true);
        mMatchImageView2.setEnabled(true);

        mMatchImageView3.setClickable(true);
        mMatchImageView3.setEnabled(true);

        mMatchImageView4.setClickable(true);
        mMatchImageView4.setEnabled(true);

    }

    /**
     * Implements MatchOddDialog.MatchDialogDismiss and is also called directly by the round-change
     * runnable.
     */
    @Override
    public void onDismiss() {
        // refreshProgress uses the new count. Example: going from 5 to 6 rounds fills the bar with
        // MATCH_PARENT.
        noOfQuestionsCompleted++;
        refreshProgress();
        // Below noOfQuestion a fresh round is drawn and shown with the whoosh sound. Otherwise the
        // completion sound plays and the dialog opens.
        if (noOfQuestionsCompleted < noOfQuestion) {

            generatePicImages();
            setImages();
            ChangePlay();
        } else {
            gameComplete();
            // "odd" is passed to the dialog as this game's key.
            GameCompleteDialog gd = new GameCompleteDialog(PickOddOneActivity.this, "odd");
            gd.ShowRepeatDialog();

        }
    }

}
