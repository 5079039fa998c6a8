/*
 * Shows a dialog that can't be cancelled, with a matched item's image and name, and reports each
 * close through MatchDialogDismiss so the caller can go on. Within the dialog, tapping the name
 * text closes it. Each showDialog call builds a new dialog and first closes any that is still
 * showing.
 */
package com.jalranix.myfirstwordsarabic.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalranix.myfirstwordsarabic.R;

public class MatchOddDialog {

    Dialog RepeatDialog;
    Activity activity;
    MatchDialogDismiss matchDialogDismiss;

    public MatchOddDialog(Activity _activity, MatchDialogDismiss _matchDialogDismiss){
        activity = _activity;
        matchDialogDismiss = _matchDialogDismiss;

    }

    public void showDialog(Bitmap matchedItemBitmap,String matchedAssetName){

        // Closing the showing dialog keeps one on screen at a time; that close also runs its
        // dismiss listener, so the caller is told about the replaced dialog too.
        if (RepeatDialog != null && RepeatDialog.isShowing()) {
            RepeatDialog.dismiss();
            RepeatDialog = null;
        }
        RepeatDialog = new Dialog(activity);
        RepeatDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Transparent window background, so only the inflated layout's own background shows.
        RepeatDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflatedView = inflater.inflate(R.layout.match_dialog, null, false);

        // Back presses and touches outside the dialog won't close it.
        RepeatDialog.setCancelable(false);
        RepeatDialog.setContentView(inflatedView);
        ImageView matchedImageView = (ImageView) inflatedView.findViewById(R.id.matched_image_view);
        TextView matchedImageNameTextView = (TextView) inflatedView.findViewById(R.id.matched_asset_name);
        LinearLayout layout = (LinearLayout) inflatedView.findViewById(R.id.match_dialog_parent);
        matchedImageView.setImageBitmap(matchedItemBitmap);
        matchedImageNameTextView.setText(matchedAssetName);
        matchedImageNameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked so that a second tap after closing does nothing.
                if(RepeatDialog != null && RepeatDialog.isShowing()){
                    RepeatDialog.dismiss();
                }

            }
        });

        RepeatDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                // With no callback, the dialog just closes.
                if(matchDialogDismiss != null) {
                    matchDialogDismiss.onDismiss();

                }

            }
        });
        RepeatDialog.show();
    }

    public  interface MatchDialogDismiss{
        abstract public void onDismiss();
    }
}
