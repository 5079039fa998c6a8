/*
 * Builds and shows an end-of-game dialog over the calling activity. Each button dismisses the
 * dialog, starts another activity and finishes the caller, so the finished game screen does not
 * stay behind it. ShowRepeatDialog creates a new dialog on each call and stores it in
 * CongraDialog, which both click listeners read when they fire. A swinging animation starts on the
 * lion image before the dialog is shown.
 */
package com.jalranix.myfirstwordsarabic.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalranix.myfirstwordsarabic.R;
import com.jalranix.myfirstwordsarabic.game.GameMainActivity;
import com.jalranix.myfirstwordsarabic.game.PickOddOneActivity;
import com.jalranix.myfirstwordsarabic.game.SpotTheItemActivity;

/**
 * Full-screen end-of-game dialog with two choices: go to the game menu or play the same game
 * again. game picks which game is replayed.
 */
public class GameCompleteDialog {
    /**
     * Host activity: it supplies the context for the dialog, the inflater, the resources and the
     * intents, and it is finished on either choice.
     */
    Activity activity;
    /**
     * Assigned in ShowRepeatDialog and read by both click listeners, which dismiss whichever
     * dialog it holds when they run.
     */
    Dialog CongraDialog;
    FrameLayout rep1, rep2, rep3, rep4;
    String game;

    /**
     * game must not be null, because the replay handler calls equals on it. "odd" replays
     * PickOddOneActivity and any other value replays SpotTheItemActivity.
     */
    public GameCompleteDialog(Activity activity, String game) {
        this.activity = activity;
        this.game = game;
    }

    public void ShowRepeatDialog() {

        // No title bar and a transparent window background leave only the inflated layout visible.
        // The animation style is set before show so it applies when the window opens.
        CongraDialog = new Dialog(activity);
        CongraDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        CongraDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        CongraDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent, so the root's XML layout params are not applied. The window
        // size is instead set by setLayout after setContentView.
        View layout = inflater.inflate(R.layout.congratulation_dialog, null, false);

        TextView home = (TextView) layout.findViewById(R.id.Home);
        TextView ref = (TextView) layout.findViewById(R.id.ref);
        home.setSelected(true);
        ref.setSelected(true);

        Drawable background = activity.getResources().getDrawable(R.drawable.green_small_btn);


        // setBackground exists only from API 16. Older devices use setBackgroundDrawable instead.
        // Either way, both buttons end up with green_small_btn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            home.setBackground(background);
            ref.setBackgroundResource(R.drawable.green_small_btn);
        } else {
            ref.setBackgroundResource(R.drawable.green_small_btn);
            home.setBackgroundDrawable(background);

        }


        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the host is finished so its window does not
                // outlive the activity it belongs to.
                CongraDialog.dismiss();
                Intent intent = new Intent(activity, GameMainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        });


        ref.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CongraDialog.dismiss();
                // For example, "odd" opens PickOddOneActivity, while "spot" or an empty string
                // falls to SpotTheItemActivity.
                if (game.equals("odd")) {
                    Intent intent = new Intent(activity, PickOddOneActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    Intent intent = new Intent(activity, SpotTheItemActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        });

        ImageView image=(ImageView)layout.findViewById(R.id.lion);
        Animation animation =AnimationUtils.loadAnimation(activity,R.anim.swinging_lion);
        image.startAnimation(animation);
        // An outside touch closes the dialog without running either listener, so the host activity
        // keeps running.
        CongraDialog.setCanceledOnTouchOutside(true);

        CongraDialog.setContentView(layout);

        // Called after setContentView so the window fills the screen instead of wrapping the
        // layout.
        CongraDialog.getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        CongraDialog.show();
    }
}
