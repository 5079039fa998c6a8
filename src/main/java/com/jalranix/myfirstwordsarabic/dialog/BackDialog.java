package com.jalranix.myfirstwordsarabic.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalranix.myfirstwordsarabic.R;

public class BackDialog {

    Activity activity ;
    int color;
    Context context ;
    Dialog noVolDialog;

    public BackDialog(Activity context) {
        this.activity= context;

    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
     public void ShowRepeatDialog()
    {



        // A new dialog is built on each call. The delayed task reads this field when it runs, so
        // it closes whichever dialog was created last, unless that dialog's activity is gone.
        noVolDialog = new Dialog(activity);
        noVolDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        noVolDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        noVolDialog.getWindow().getAttributes().windowAnimations = R.style.SlideDialogAnimation;

        LayoutInflater mLayoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = mLayoutInflater.inflate(R.layout.custom_back_dialog, null, false);
            final Handler handler = new Handler();
            // Close the dialog automatically after three seconds
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                        return;
                    }
                    noVolDialog.cancel();
                    noVolDialog.dismiss();

                }
            }, 3000);
        // Once the dialog closes, by Back or otherwise, the pending close is dropped so it no
        // longer holds the activity.
        noVolDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                handler.removeCallbacksAndMessages(null);
            }
        });
        noVolDialog.setCanceledOnTouchOutside(true);
        // Back while the notice shows leaves the app.
        noVolDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    activity.finish();
                }
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

        noVolDialog.setContentView(layout);
        // MATCH_PARENT both ways makes the dialog fill the screen. The copied attributes are
        // applied again after show().
        noVolDialog.getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.copyFrom(noVolDialog.getWindow().getAttributes());
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        noVolDialog.show();
        noVolDialog.getWindow().setAttributes(wlp);
    }

}
