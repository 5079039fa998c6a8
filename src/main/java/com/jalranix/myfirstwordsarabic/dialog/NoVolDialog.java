/*
 * Shows a full-screen notice only when the music stream volume is zero and the "vol" preference is
 * either absent or not "0". A Handler posted at the start of ShowRepeatDialog closes the dialog
 * three seconds later, whether or not it was shown. Window size attributes are copied, forced to
 * full screen and applied after the show decision.
 */
package com.jalranix.myfirstwordsarabic.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalranix.myfirstwordsarabic.R;
import com.jalranix.myfirstwordsarabic.localpreferences.LocalPreferences;

public class NoVolDialog {
    Activity activity;
    Context context;
    Dialog noVolDialog;
    int color;

    public NoVolDialog(Activity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void ShowRepeatDialog() {
        noVolDialog = new Dialog(activity);
        noVolDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        noVolDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        noVolDialog.getWindow().getAttributes().windowAnimations = R.style.SlideDialogAnimation;

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View layout = inflater.inflate(R.layout.custom_toast, null, false);

        // Close the notice automatically after three seconds
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                noVolDialog.cancel();
                noVolDialog.dismiss();
            }
        }, 3000);
        noVolDialog.setCanceledOnTouchOutside(true);

        noVolDialog.setContentView(layout);

        noVolDialog.getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // The current window attributes are copied so that only width and height change when they
        // are set back after show.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(noVolDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Trace: with "vol" unset, the notice shows if music volume is 0. With "0", it never
        // shows. With "5", it shows if volume is 0.
        if (LocalPreferences.getStringPreferences(activity, "vol") != null)
        {
            if (!LocalPreferences.getStringPreferences(activity, "vol").equals("0"))
            {
                if(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)==0)
                    noVolDialog.show();
            }
        }
        else
        {
            if(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)==0)
                noVolDialog.show();
        }

        // Applied even when the dialog was not shown, so the window attributes are set either way.
        noVolDialog.getWindow().setAttributes(lp);
    }
}
