/*
 * Shows a full-screen dialog for picking the word order: alphabetical, random or the "sortLong"
 * option. The saved "word_order" value sets which of three radio buttons starts checked. The text
 * labels and the buttons' checked-change listeners then keep exactly one of them checked. Done
 * saves the checked choice under the same key, while close or a tap on the backdrop dismisses the
 * dialog without saving.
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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalranix.myfirstwordsarabic.R;
import com.jalranix.myfirstwordsarabic.localpreferences.LocalPreferences;
import com.jalranix.myfirstwordsarabic.utils.AcmeTextView;

public class sorting_dialog implements View.OnTouchListener{
    /**
     * Each call to ShowRepeatDialog replaces this with a new dialog, and onTouch, Done and close
     * dismiss the latest one.
     */
    Dialog RepeatDialog;

    Activity activity;

    public sorting_dialog(Activity context) {
        activity = context;
    }

    public void ShowRepeatDialog() {
        RepeatDialog = new Dialog(activity);
        RepeatDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RepeatDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RepeatDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.sorting_dialog, null, false);
        view.setOnTouchListener(this);
        final RadioButton alpha = (RadioButton) view.findViewById(R.id.alpha);
        final RadioButton random = (RadioButton) view.findViewById(R.id.random);
        RadioGroup group = (RadioGroup)  view.findViewById(R.id.check_group);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        ImageView image = (ImageView) view.findViewById(R.id.cat);
        ImageView lez = (ImageView) view.findViewById(R.id.lez);
        AcmeTextView done = (AcmeTextView) view.findViewById(R.id.done_btn);
        TextView alpheSelect = (TextView) view.findViewById(R.id.alpha_select_tv);
        TextView randSelect = (TextView) view.findViewById(R.id.rand_select_tv);
        TextView shortSelect = (TextView) view.findViewById(R.id.sort_long_select_tv);

        // The two images get separate Animation instances loaded from the same resource, so each
        // runs its own copy.
        Animation animation = AnimationUtils.loadAnimation(activity,R.anim.swinging_lion);
        image.startAnimation(animation);

        Animation animation1 = AnimationUtils.loadAnimation(activity,R.anim.swinging_lion);
        lez.startAnimation(animation1);

        final RadioButton sortLong = (RadioButton) view.findViewById(R.id.short_long);
        String check = LocalPreferences.getStringPreferences(activity,"word_order");

        LinearLayout dialog = (LinearLayout) view.findViewById(R.id.dialog);
        // Consume touches on the dialog body so they don't reach the outer dismiss handler
        dialog.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                return true;
            }
        });

        // The stored value picks the starting button: "a-z" checks alpha, "random" checks random
        // and "sortLong" checks sortLong. Null or an unknown value checks random. These calls run
        // before any checked-change listener is attached, so none of the listeners fire here.
        if(check !=null && check.equals("a-z")){
            sortLong.setChecked(false);
            random.setChecked(false);
            alpha.setChecked(true);
        }
        else  if(check !=null && check.equals("random")){
            sortLong.setChecked(false);
            random.setChecked(true);
            alpha.setChecked(false);
        }
        else  if(check !=null && check.equals("sortLong")){
            sortLong.setChecked(true);
            random.setChecked(false);
            alpha.setChecked(false);
        }
        else {
            sortLong.setChecked(false);
            random.setChecked(true);
            alpha.setChecked(false);
        }

        // A tap on a label checks its button and clears the other two. Tapping the random label,
        // for example, checks random, and random's listener clears alpha and sortLong. Their
        // listeners then fire but do nothing, because their buttons are now unchecked. The
        // explicit clears that follow change nothing, so they fire no further callbacks.
        alpheSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alpha.setChecked(true);
                random.setChecked(false);
                sortLong.setChecked(false);
            }
        });

        randSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                random.setChecked(true);
                alpha.setChecked(false);
                sortLong.setChecked(false);
            }
        });
        shortSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortLong.setChecked(true);
                alpha.setChecked(false);
                random.setChecked(false);
            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buttons are tested in the order alpha, random, sortLong, and the first
                // checked one decides the stored string. If none is checked, nothing is saved and
                // the dialog only closes.
                if(alpha.isChecked()){
                    LocalPreferences.saveStringPreferences(activity,"word_order","a-z");

                }else  if(random.isChecked()){
                    LocalPreferences.saveStringPreferences(activity,"word_order","random");
                }else  if(sortLong.isChecked()){
                    LocalPreferences.saveStringPreferences(activity,"word_order","sortLong");
                }
                RepeatDialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RepeatDialog.dismiss();
            }
        });


        // Each listener acts only when its own button becomes checked and then clears the other
        // two. Because clearing never checks anything, the chain of callbacks ends after one step.
        random.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(random.isChecked()){
                    alpha.setChecked(false);
                    sortLong.setChecked(false);
                }
            }
        });
        alpha.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(alpha.isChecked()){
                    random.setChecked(false);
                    sortLong.setChecked(false);
                }
            }
        });
        sortLong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(sortLong.isChecked()){
                    alpha.setChecked(false);
                    random.setChecked(false);
                }
            }
        });
        RepeatDialog.setCanceledOnTouchOutside(true);
        RepeatDialog.setContentView(view);
        // The current window attributes are copied so that only the width and height change. The
        // rest, including the animation style set above, stays as it was.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(RepeatDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        RepeatDialog.show();
        // The full-screen size is applied after show(), once the window is on screen.
        RepeatDialog.getWindow().setAttributes(lp);


    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN on the backdrop closes the dialog. Touches inside the dialog body are
        // consumed by its own listener and never reach this handler.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            RepeatDialog.dismiss();
            return false;
        }
        return false;
    }
}
