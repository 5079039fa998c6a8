/*
 * Shows a full-screen offer to remove ads. The buy frame and the restore frame both dismiss the
 * dialog, construct a DbController and call CreditPurchaseHelper.purchase with the same two
 * arguments. The helper is created once per instance in the constructor. The dialog is created on
 * each ShowRemoveAdsDialog call and stored in a field that the listeners and onTouch read. A press
 * on the root outside the inner panel closes the dialog.
 */
package com.jalranix.myfirstwordsarabic.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalranix.myfirstwordsarabic.R;
import com.jalranix.myfirstwordsarabic.inAppDb.DbController;
import com.jalranix.myfirstwordsarabic.inapp.CreditPurchaseHelper;

public class RemoveAdsDialog implements View.OnTouchListener
{
    Dialog RemoveAdsDialog;
    Activity activity;
    /**
     * Built once in the constructor from the host activity and reused by both purchase buttons for
     * every dialog this instance shows.
     */
    CreditPurchaseHelper mCreditPurchaseHelper;

    public RemoveAdsDialog(Activity activity)
    {
        this.activity = activity;
        mCreditPurchaseHelper = new CreditPurchaseHelper(activity);
    }

    public void ShowRemoveAdsDialog()
    {
        // Recreated on each call. The field name matches the class name, so inside this class
        // RemoveAdsDialog refers to this Dialog field.
        RemoveAdsDialog = new Dialog(activity);
        RemoveAdsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RemoveAdsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        RemoveAdsDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View layout = inflater.inflate(R.layout.buy_credit_dialog, null, false);
        // Root touches go to onTouch below. The panel listener that follows consumes touches on
        // the dialog body.
        layout.setOnTouchListener(this);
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

        ImageView im = (ImageView) layout.findViewById(R.id.close);
        im.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                RemoveAdsDialog.dismiss();

            }
        });
        FrameLayout buyNow = (FrameLayout) layout.findViewById(R.id.game_frame);
        FrameLayout Restore = (FrameLayout) layout.findViewById(R.id.learn_frame);


        // Runs on a touch event of any action rather than on a completed click. Returning false
        // leaves the event to the frame's own handling.
        buyNow.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {

                RemoveAdsDialog.dismiss();
                new DbController(activity);
                // Called with the same product string and "remove_ad" as the restore frame below,
                // so both buttons trigger the same purchase call.
                mCreditPurchaseHelper.purchase("android.test.purchased", "remove_ad");
                return false;
            }
        });
        // Uses a click listener, so this one runs only on a completed tap, unlike the buy frame.
        Restore.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                RemoveAdsDialog.dismiss();

                new DbController(activity);
                mCreditPurchaseHelper.purchase("android.test.purchased", "remove_ad");
            }
        });
        // Outside touches close the dialog without any purchase call.
        RemoveAdsDialog.setCanceledOnTouchOutside(true);
        RemoveAdsDialog.setContentView(layout);
        RemoveAdsDialog.getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        RemoveAdsDialog.show();
    }

    /**
     * Closes the dialog on the first ACTION_DOWN that reaches the root and leaves the event
     * unconsumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            RemoveAdsDialog.dismiss();
        }
        return false;
    }
}
