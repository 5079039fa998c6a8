/*
 * Shows a full-screen dialog for picking how many times something repeats: no repeat, one, two or
 * three. ShowRepeatDialog reads the saved "repeat" preference, marks the matching option, and then
 * wires the option taps to the pending value in repeat_time. Done writes that value back under the
 * same key, while close or a tap on the backdrop dismisses the dialog without saving. The class is
 * also the touch listener for the backdrop, so onTouch relies on the RepeatDialog field that
 * ShowRepeatDialog sets.
 */
package com.jalranix.myfirstwordsarabic.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalranix.myfirstwordsarabic.R;
import com.jalranix.myfirstwordsarabic.localpreferences.LocalPreferences;
import com.jalranix.myfirstwordsarabic.utils.AcmeTextView;

public class RepeatDialog implements View.OnTouchListener {
    /**
     * Each call to ShowRepeatDialog replaces this with a new Dialog. onTouch, Done and close all
     * dismiss whichever dialog was built last.
     */
    Dialog RepeatDialog;
    /**
     * Marker frames for the four options: rep1 is "one", rep2 is "two", rep3 is "three" and rep4
     * is "no". The marked frame gets repeat_dot, or game_mode_dot for rep4, and the rest get
     * rep_trans.
     */
    FrameLayout rep1, rep2, rep3, rep4;
    /**
     * Holds the pending choice, which Done saves. It starts as the stored value and may be null if
     * no value has been stored yet.
     */
    String repeat_time;
    Activity activity;

    public RepeatDialog(Activity context) {
        activity = context;
    }


    public void ShowRepeatDialog() {
        // The transparent background and the MATCH_PARENT layout set below make the inflated root
        // cover the whole screen. Its empty area then acts as the backdrop that onTouch dismisses
        // on.
        RepeatDialog = new Dialog(activity);
        RepeatDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RepeatDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RepeatDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.word_order_dialog, null, false);
        view.setOnTouchListener(this);
        AcmeTextView no_repeat = (AcmeTextView) view.findViewById(R.id.no_repeat);
        TextView one_repeat = (TextView) view.findViewById(R.id.one_repeat);
        AcmeTextView two_repeat = (AcmeTextView) view.findViewById(R.id.two_repeat);
        AcmeTextView three_repeat = (AcmeTextView) view.findViewById(R.id.three_repeat);
        AcmeTextView done = (AcmeTextView) view.findViewById(R.id.done);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        rep1 = (FrameLayout) view.findViewById(R.id.rep_1);
        rep2 = (FrameLayout) view.findViewById(R.id.rep_2);
        rep3 = (FrameLayout) view.findViewById(R.id.rep_3);
        rep4 = (FrameLayout) view.findViewById(R.id.rep_4);



        String repeat = LocalPreferences.getStringPreferences(activity, "repeat");
        repeat_time = repeat;

        LinearLayout dialog = (LinearLayout) view.findViewById(R.id.dialog);
        // Consume touches on the dialog body so they don't reach the outer dismiss handler
        dialog.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                return true;
            }
        });
        // The stored value picks the marked frame. For example, "two" marks only rep2. Null or any
        // unknown string falls through to the else branch, which marks rep4 the same as "no".
        if (repeat != null && repeat.equals("no")) {
            rep1.setBackgroundResource(R.drawable.rep_trans);
            rep2.setBackgroundResource(R.drawable.rep_trans);
            rep3.setBackgroundResource(R.drawable.rep_trans);
            rep4.setBackgroundResource(R.drawable.game_mode_dot);
        } else

        if (repeat != null && repeat.equals("one")) {
            rep1.setBackgroundResource(R.drawable.repeat_dot);
            rep2.setBackgroundResource(R.drawable.rep_trans);
            rep3.setBackgroundResource(R.drawable.rep_trans);
            rep4.setBackgroundResource(R.drawable.rep_trans);
        } else

        if (repeat != null && repeat.equals("two")) {
            rep1.setBackgroundResource(R.drawable.rep_trans);
            rep2.setBackgroundResource(R.drawable.repeat_dot);
            rep3.setBackgroundResource(R.drawable.rep_trans);
            rep4.setBackgroundResource(R.drawable.rep_trans);
        } else
        if (repeat != null && repeat.equals("three")) {
                rep1.setBackgroundResource(R.drawable.rep_trans);
                rep2.setBackgroundResource(R.drawable.rep_trans);
                rep3.setBackgroundResource(R.drawable.repeat_dot);
                rep4.setBackgroundResource(R.drawable.rep_trans);
            } else {
                rep1.setBackgroundResource(R.drawable.rep_trans);
                rep2.setBackgroundResource(R.drawable.rep_trans);
                rep3.setBackgroundResource(R.drawable.rep_trans);
                rep4.setBackgroundResource(R.drawable.game_mode_dot);
            }


        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // repeat_time starts as the saved value and changes only with the option taps
                // below, so Done alone keeps the earlier choice.
                LocalPreferences.saveStringPreferences(activity, "repeat", repeat_time);
                RepeatDialog.dismiss();
            }
        });
        // Dismisses without saving, so taps on options made before close are dropped.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RepeatDialog.dismiss();
            }
        });
        // Each option handler repaints all four frames so exactly one stays marked, but it only
        // updates repeat_time and does not save it.
        no_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeat_time = "no";
                rep1.setBackgroundResource(R.drawable.rep_trans);
                rep2.setBackgroundResource(R.drawable.rep_trans);
                rep3.setBackgroundResource(R.drawable.rep_trans);
                rep4.setBackgroundResource(R.drawable.game_mode_dot);
            }
        });
        one_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeat_time = "one";
                rep1.setBackgroundResource(R.drawable.repeat_dot);
                rep2.setBackgroundResource(R.drawable.rep_trans);
                rep3.setBackgroundResource(R.drawable.rep_trans);
                rep4.setBackgroundResource(R.drawable.rep_trans);
            }
        });
        two_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeat_time = "two";
                rep1.setBackgroundResource(R.drawable.rep_trans);
                rep2.setBackgroundResource(R.drawable.repeat_dot);
                rep3.setBackgroundResource(R.drawable.rep_trans);
                rep4.setBackgroundResource(R.drawable.rep_trans);
            }
        });
        three_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeat_time = "three";
                rep1.setBackgroundResource(R.drawable.rep_trans);
                rep2.setBackgroundResource(R.drawable.rep_trans);
                rep3.setBackgroundResource(R.drawable.repeat_dot);
                rep4.setBackgroundResource(R.drawable.rep_trans);
            }
        });
        ImageView image = (ImageView) view.findViewById(R.id.lion);

        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.swinging_lion);
        image.startAnimation(animation);

        // setLayout must follow setContentView here; the window size is applied to the window that
        // now holds this view.
        RepeatDialog.setCanceledOnTouchOutside(true);
        RepeatDialog.setContentView(view);
        RepeatDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        RepeatDialog.show();

    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN on the backdrop dismisses. Touches inside the dialog body never get
        // here because the body's own listener consumes them.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            RepeatDialog.dismiss();
            return false;
        }
        return false;
    }
}
