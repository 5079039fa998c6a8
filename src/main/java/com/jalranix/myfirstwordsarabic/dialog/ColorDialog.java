/*
 * Shows a full-screen dialog for choosing the hand picture's colour among six, preselecting the
 * choice saved under the "color" preference. Tapping a swatch sets the color field to a code from
 * 1 to 6, swaps the hand picture and moves the single highlight dot. Done saves the matching name,
 * closes the dialog and replaces the current activity with SettingMenu. A press on the backdrop
 * outside the dialog body closes it through onTouch, while touches on the body are swallowed.
 * ShowRepeatDialog must run before onTouch can fire, since it creates the dialog that onTouch
 * dismisses.
 */
package com.jalranix.myfirstwordsarabic.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalranix.myfirstwordsarabic.R;
import com.jalranix.myfirstwordsarabic.localpreferences.LocalPreferences;
import com.jalranix.myfirstwordsarabic.setting.SettingMenu;
import com.jalranix.myfirstwordsarabic.utils.AcmeTextView;

public class ColorDialog implements View.OnTouchListener{

    Activity activity ;
    /**
     * Colour code picked in this dialog: 1 red, 2 blue, 3 yellow, 4 green, 5 white, 6 black. It
     * starts at 0 and is kept between calls on the same instance.
     */
    int color;
    Context context ;
    /**
     * Created anew by each ShowRepeatDialog; onTouch and the close and Done buttons dismiss
     * whichever one was made last.
     */
    Dialog RepeatDialog;

    /**
     * Keeps the activity used for resources, preferences, the dialog itself and starting
     * SettingMenu.
     */
    public ColorDialog(Activity context) {
        this.activity= context;

    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
     public void ShowRepeatDialog()
    {



        RepeatDialog = new Dialog(activity);
        RepeatDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background leaves only the inflated layout's own drawing visible;
        // the animation style is set before show so it is in place when the window appears.
        RepeatDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        RepeatDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        LayoutInflater mLayoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = mLayoutInflater.inflate(R.layout.color_dialog2, null, false);
        final ImageView red = (ImageView) layout.findViewById(R.id.red);
        final ImageView green = (ImageView) layout.findViewById(R.id.green);
        final ImageView yellow = (ImageView) layout.findViewById(R.id.yellow);
        final ImageView white = (ImageView) layout.findViewById(R.id.white);
        final ImageView blue = (ImageView) layout.findViewById(R.id.blue);
        final ImageView black = (ImageView) layout.findViewById(R.id.black);
        final AcmeTextView done = (AcmeTextView) layout.findViewById(R.id.done);
        // The hand picture shows the chosen colour; it is set on load and swapped on every swatch
        // tap.
        final ImageView hand = (ImageView) layout.findViewById(R.id.imageButton);
        final LinearLayout redDot = (LinearLayout) layout.findViewById(R.id.red_dot);
        final LinearLayout blueDot = (LinearLayout) layout.findViewById(R.id.blue_dot);
        final LinearLayout yellowDot = (LinearLayout) layout.findViewById(R.id.yellow_dot);
        final LinearLayout greenDot = (LinearLayout) layout.findViewById(R.id.green_dot);
        final LinearLayout whiteDot = (LinearLayout) layout.findViewById(R.id.white_dot);
        final LinearLayout blackDot = (LinearLayout) layout.findViewById(R.id.black_dot);
        ImageView close = (ImageView) layout.findViewById(R.id.close);
        LinearLayout dialog = (LinearLayout) layout.findViewById(R.id.dialog);
         // Consume touches on the dialog body so they don't dismiss it
         dialog.setOnTouchListener(new View.OnTouchListener() {
             @Override
             public boolean onTouch(View view, MotionEvent motionEvent) {

                 return true;
             }
         });


         // The layout root fills the screen around the body, so a press there reaches onTouch and
         // closes the dialog; presses on the body stop at the listener above.
         layout.setOnTouchListener(this);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Leaves the stored colour untouched, since only Done writes the preference.
                RepeatDialog.dismiss();

            }
        });
        // Palette indexed by colour code minus one, e.g. blue, code 2, at index 1, with
        // transparent at 6.
        final int[] colors = new int[7] ;
        colors[0]= activity.getResources().getColor(R.color.red);
        colors[1]= activity.getResources().getColor(R.color.blue);
        colors[2]= activity.getResources().getColor(R.color.yellow);
        colors[3]= activity.getResources().getColor(R.color.green);
        colors[4]= activity.getResources().getColor(R.color.white);
        colors[5]= activity.getResources().getColor(R.color.black);
        colors[6]= activity.getResources().getColor(R.color.trans);

        // A missing or unknown saved value highlights the white dot but leaves the layout's
        // default hand picture; color stays 0 either way, so pressing Done without a tap saves
        // nothing.
        String color_get = LocalPreferences.getStringPreferences(activity,"color");


        // Only the saved colour's dot is set here; the other dots keep their layout backgrounds
        // until a swatch is tapped.
        if (color_get != null && color_get.equals("red")){
            hand.setImageResource(R.drawable.red_hand);
            redDot.setBackgroundResource(R.drawable.dot);
        } else if (color_get != null && color_get.equals("blue")){
            hand.setImageResource(R.drawable.blue_hand);
            blueDot.setBackgroundResource(R.drawable.dot);
        } else if (color_get != null && color_get.equals("yellow")){
            hand.setImageResource(R.drawable.yellow_hand);
            yellowDot.setBackgroundResource(R.drawable.dot);
        } else if (color_get != null && color_get.equals("green")){
            hand.setImageResource(R.drawable.green_hand);
            greenDot.setBackgroundResource(R.drawable.dot);
        } else if (color_get != null && color_get.equals("white")){
            hand.setImageResource(R.drawable.white_hand);
            whiteDot.setBackgroundResource(R.drawable.dot);
        } else if (color_get != null && color_get.equals("black")){
            hand.setImageResource(R.drawable.black_hand);
            blackDot.setBackgroundResource(R.drawable.dot);
        }else {
            whiteDot.setBackgroundResource(R.drawable.dot);

        }





        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Maps the code back to its preference name, e.g. 4 saves "green"; code 0, when no
                // swatch was tapped, leaves the stored choice unchanged.
                if (color == 1){
                    LocalPreferences.saveStringPreferences(activity,"color","red");
                }else if (color == 2){
                    LocalPreferences.saveStringPreferences(activity,"color","blue");
                }

                if (color == 3){
                    LocalPreferences.saveStringPreferences(activity,"color","yellow");
                    hand.setImageResource(R.drawable.yellow_hand);
                }
                if (color == 4){
                    LocalPreferences.saveStringPreferences(activity,"color","green");
                    hand.setImageResource(R.drawable.green_hand);
                }
                if (color == 5){
                    LocalPreferences.saveStringPreferences(activity,"color","white");
                    hand.setImageResource(R.drawable.white_hand);
                }
                if(color == 6){
                    LocalPreferences.saveStringPreferences(activity,"color","black");
                    hand.setImageResource(R.drawable.black_hand);
                }else{
                    hand.setImageResource(R.drawable.white_hand);
                }
                // The dialog is closed first, then SettingMenu is started and this activity
                // finished, so going back from SettingMenu does not return here.
                RepeatDialog.dismiss();
                Intent intent = new Intent(activity,SettingMenu.class);
                activity.startActivity(intent);
                activity.finish();
                // overridePendingTransition must come right after startActivity and finish for the
                // fade to replace the default animation.
                activity.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);

            }
        });

        red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each swatch sets its code and picture, then marks its own dot and clears the
                // other five, so exactly one dot is highlighted after any tap.
                color =1;
                hand.setImageResource(R.drawable.red_hand);
                redDot.setBackgroundResource(R.drawable.dot);
                blueDot.setBackgroundResource(R.drawable.dot_trans);
                yellowDot.setBackgroundResource(R.drawable.dot_trans);
                greenDot.setBackgroundResource(R.drawable.dot_trans);
                whiteDot.setBackgroundResource(R.drawable.dot_trans);
                blackDot.setBackgroundResource(R.drawable.dot_trans);
            }
        });

        yellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 3 is what Done maps back to "yellow".
                color =3;
                hand.setImageResource(R.drawable.yellow_hand);
                yellowDot.setBackgroundResource(R.drawable.dot);
                blueDot.setBackgroundResource(R.drawable.dot_trans);
                redDot.setBackgroundResource(R.drawable.dot_trans);
                greenDot.setBackgroundResource(R.drawable.dot_trans);
                whiteDot.setBackgroundResource(R.drawable.dot_trans);
                blackDot.setBackgroundResource(R.drawable.dot_trans);
            }
        });

        blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                color =2;
                hand.setImageResource(R.drawable.blue_hand);
                ColorStateList blue = new ColorStateList(new int[][]{new int[0]}, new int[]{colors[1]});
                ColorStateList trans = new ColorStateList(new int[][]{new int[0]}, new int[]{colors[6]});
                blueDot.setBackgroundResource(R.drawable.dot);
                yellowDot.setBackgroundResource(R.drawable.dot_trans);
                redDot.setBackgroundResource(R.drawable.dot_trans);
                greenDot.setBackgroundResource(R.drawable.dot_trans);
                whiteDot.setBackgroundResource(R.drawable.dot_trans);
                blackDot.setBackgroundResource(R.drawable.dot_trans);
            }
        });

        green.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                color =4;
                hand.setImageResource(R.drawable.green_hand);
                ColorStateList col = new ColorStateList(new int[][]{new int[0]}, new int[]{colors[3]});
                ColorStateList trans = new ColorStateList(new int[][]{new int[0]}, new int[]{colors[6]});
                greenDot.setBackgroundResource(R.drawable.dot);
                yellowDot.setBackgroundResource(R.drawable.dot_trans);
                redDot.setBackgroundResource(R.drawable.dot_trans);
                blueDot.setBackgroundResource(R.drawable.dot_trans);
                whiteDot.setBackgroundResource(R.drawable.dot_trans);
                blackDot.setBackgroundResource(R.drawable.dot_trans);
            }
        });

        white.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // White, code 5, is also the dot highlighted when no colour was saved.
                color =5;
                hand.setImageResource(R.drawable.white_hand);
                whiteDot.setBackgroundResource(R.drawable.dot);
                yellowDot.setBackgroundResource(R.drawable.dot_trans);
                redDot.setBackgroundResource(R.drawable.dot_trans);
                blueDot.setBackgroundResource(R.drawable.dot_trans);
                greenDot.setBackgroundResource(R.drawable.dot_trans);
                blackDot.setBackgroundResource(R.drawable.dot_trans);
            }
        });

        black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                color =6;
                hand.setImageResource(R.drawable.black_hand);
                blackDot.setBackgroundResource(R.drawable.dot);
                yellowDot.setBackgroundResource(R.drawable.dot_trans);
                redDot.setBackgroundResource(R.drawable.dot_trans);
                blueDot.setBackgroundResource(R.drawable.dot_trans);
                greenDot.setBackgroundResource(R.drawable.dot_trans);
                whiteDot.setBackgroundResource(R.drawable.dot_trans);
            }
        });

        // Same id as hand, so the swinging animation runs on the picture the swatches recolour.
        ImageView image = (ImageView) layout.findViewById(R.id.imageButton);
        Animation startAnimation = AnimationUtils.loadAnimation(activity, R.anim.swinging);
        image.startAnimation(startAnimation);
        RepeatDialog.setCanceledOnTouchOutside(true);
        RepeatDialog.setContentView(layout);
        // Fills the screen so the layout root acts as the backdrop for onTouch; the same full-size
        // attributes are set again once the dialog is showing.
        RepeatDialog.getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.copyFrom(RepeatDialog.getWindow().getAttributes());
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        RepeatDialog.show();
        RepeatDialog.getWindow().setAttributes(wlp);
    }



    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the press closes the dialog; returning false means this view receives no more
        // events of that gesture.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

            RepeatDialog.dismiss();

        }
        return false;
    }
}
