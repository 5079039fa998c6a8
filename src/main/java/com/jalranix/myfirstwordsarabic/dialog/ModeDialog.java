/*
 * Lets the user choose between a learn mode and a game mode, and optionally remember that choice.
 * The int mode holds the selection: -1 none, 1 learn, 2 game. The two mode frames, the checkbox
 * and its label write it. The done button reads it, stores it under "mode" in LocalPreferences
 * when the box is checked, and opens GridLayoutActivity or GameMainActivity. The crocodile and
 * water images loop by chaining two one-shot animations whose end listeners start each other. The
 * class is also the touch listener of the layout root, so a press outside the inner panel closes
 * the dialog.
 */
package com.jalranix.myfirstwordsarabic.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalranix.myfirstwordsarabic.Home.GridLayoutActivity;
import com.jalranix.myfirstwordsarabic.R;
import com.jalranix.myfirstwordsarabic.game.GameMainActivity;
import com.jalranix.myfirstwordsarabic.localpreferences.LocalPreferences;
import com.jalranix.myfirstwordsarabic.utils.AcmeTextView;

public class ModeDialog implements View.OnTouchListener
{
    Activity activity;
    Dialog RepeatDialog;
    FrameLayout GameDot, LearnDot, GameMode, LearnMode;
    /**
     * Selection state shared by every listener in ShowRepeatDialog: -1 until something is picked,
     * 1 for learn, 2 for game.
     */
    int mode = -1;
    TextView modeCheckTv;
    CheckBox check;
    RelativeLayout crocodileLayout, waterWave;
    ImageView water;

    public ModeDialog(Activity activity)
    {
        this.activity = activity;
    }

    public void ShowRepeatDialog()
    {

        RepeatDialog = new Dialog(activity);
        RepeatDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RepeatDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        RepeatDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View layout = inflater.inflate(R.layout.learn_dialog, null, false);
        // Root touches reach onTouch below, which dismisses on ACTION_DOWN. Touches on the inner
        // panel are consumed further down and never arrive here.
        layout.setOnTouchListener(this);
        final ImageView crocodile = (ImageView) layout.findViewById(R.id.crocodile);
        ImageView close = (ImageView) layout.findViewById(R.id.close);
        AcmeTextView done = (AcmeTextView) layout.findViewById(R.id.done_btn);
        waterWave = (RelativeLayout) layout.findViewById(R.id.learn_water_wave);
        crocodileLayout = (RelativeLayout) layout.findViewById(R.id.learn_crocodile_layout);
        LearnMode = (FrameLayout) layout.findViewById(R.id.learn_frame);
        GameMode = (FrameLayout) layout.findViewById(R.id.game_frame);
        check = (CheckBox) layout.findViewById(R.id.mode_check);
        modeCheckTv = (TextView) layout.findViewById(R.id.mode_check_tv);
        GameDot = (FrameLayout) layout.findViewById(R.id.game_back_dot);
        LearnDot = (FrameLayout) layout.findViewById(R.id.learn_back_dot);
        water = (ImageView) layout.findViewById(R.id.water);
        // The dots start with learn highlighted, but mode stays -1 until a frame, the checkbox or
        // its label is touched.
        GameDot.setBackgroundResource(R.drawable.learn_dot_trans);
        LearnDot.setBackgroundResource(R.drawable.game_mode_dot);
        AcmeTextView acmeTextView = (AcmeTextView) layout.findViewById(R.id.learn_text);
        acmeTextView.setSelected(true);
        LinearLayout dialog = (LinearLayout) layout.findViewById(R.id.dialog);
        // Consume touches on the dialog body so they do not reach the dismissing root listener
        dialog.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                return true;
            }
        });
        close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                RepeatDialog.dismiss();
            }
        });
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {

                // Checking the box with nothing chosen selects learn. An explicit choice is kept:
                // with mode 2, checking leaves it at 2.
                if (isChecked && mode == -1)
                {
                    mode = 1;
                }
            }
        });
        done.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Trace: with mode 2 and the box checked, "2" is saved and GameMainActivity opens.
                // With mode -1 and the box unchecked, neither branch runs and the dialog stays
                // open.
                if (check.isChecked())
                {
                    LocalPreferences.saveStringPreferences(activity, "mode", String.valueOf(mode));
                }
                if (mode == 1)
                {
                    RepeatDialog.dismiss();
                    Intent intent = new Intent(activity, GridLayoutActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                } else if (mode == 2)
                {
                    RepeatDialog.dismiss();
                    Intent intent = new Intent(activity, GameMainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        });
        modeCheckTv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Same defaulting as the checkbox listener. setChecked then also fires that
                // listener, which finds mode already set.
                if (mode == -1)
                {
                    mode = 1;
                }
                check.setChecked(!check.isChecked());
            }
        });
        LearnMode.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Moves the highlight to the learn dot and selects learn. The game frame below
                // does the mirror image.
                GameDot.setBackgroundResource(R.drawable.learn_dot_trans);
                LearnDot.setBackgroundResource(R.drawable.game_mode_dot);
                mode = 1;
            }
        });

        GameMode.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                LearnDot.setBackgroundResource(R.drawable.learn_dot_trans);
                GameDot.setBackgroundResource(R.drawable.game_mode_dot);
                mode = 2;
            }
        });


        // The crocodile loop is built here. When the left movement ends, a right movement plays
        // with the image mirrored. When that ends, the mirror is undone and the same left
        // animation restarts. This code has no stop condition.
        final Animation crocodileAnimLeft = AnimationUtils.loadAnimation(activity, R.anim.crocodile_movement_left);
        crocodileAnimLeft.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // A new right animation is loaded on every cycle, while the left one is the same
                // instance each time.
                Animation crocodileAnimRight = AnimationUtils.loadAnimation(activity, R.anim.crocodile_animation_right);
                crocodileAnimRight.setAnimationListener(new Animation.AnimationListener()
                {
                    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                    @Override
                    public void onAnimationStart(Animation animation)
                    {
                        // Mirrors the image while it moves right. setRotationY needs API 11, hence
                        // the TargetApi annotations on these callbacks.
                        crocodile.setRotationY(180.0f);
                    }

                    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                    @Override
                    public void onAnimationEnd(Animation animation)
                    {
                        crocodile.setRotationY(0.0f);
                        crocodile.startAnimation(crocodileAnimLeft);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation)
                    {

                    }
                });
                crocodile.startAnimation(crocodileAnimRight);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        crocodile.startAnimation(crocodileAnimLeft);

        // The water uses the same left-then-right chaining as the crocodile, without mirroring.
        final Animation WaterAnim = AnimationUtils.loadAnimation(activity, R.anim.water_left);
        WaterAnim.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                Animation waterAnimRight = AnimationUtils.loadAnimation(activity, R.anim.water_right);
                waterAnimRight.setAnimationListener(new Animation.AnimationListener()
                {
                    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                    @Override
                    public void onAnimationStart(Animation animation)
                    {

                    }

                    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                    @Override
                    public void onAnimationEnd(Animation animation)
                    {
                        water.startAnimation(WaterAnim);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation)
                    {

                    }
                });
                water.startAnimation(waterAnimRight);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        water.startAnimation(WaterAnim);
        // The crocodile layout appears 600 ms after this call. The Runnable is posted through the
        // view, so it runs on the UI thread.
        crocodileLayout.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                crocodileLayout.setVisibility(View.VISIBLE);
            }
        }, 600);
        RepeatDialog.setCanceledOnTouchOutside(true);
        RepeatDialog.setContentView(layout);
        RepeatDialog.getWindow().setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        RepeatDialog.show();
        // The wave layer is made visible only after the dialog has been shown.
        waterWave.setVisibility(View.VISIBLE);
    }

    /**
     * Any ACTION_DOWN that reaches the root closes the dialog. Returning false leaves the event
     * unconsumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            RepeatDialog.dismiss();
        }
        return false;
    }

}
