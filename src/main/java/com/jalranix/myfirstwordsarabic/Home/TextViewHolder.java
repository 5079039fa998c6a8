/*
 * Looks up a home cell's three child views once when the holder is built, so binding code reads
 * the public fields instead of searching the view tree again.
 */
package com.jalranix.myfirstwordsarabic.Home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalranix.myfirstwordsarabic.R;

/**
 * Holds one home grid cell: its frame, its picture and its label.
 */
public class TextViewHolder extends RecyclerView.ViewHolder {

    public ImageView image;
    public FrameLayout frame;
    public TextView text;


    public TextViewHolder(View itemView) {
        super(itemView);

        frame = (FrameLayout) itemView.findViewById(R.id.frame_lay);

        // The view with id textView must be an ImageView, or construction fails with a
        // ClassCastException.
        image = (ImageView) itemView.findViewById(R.id.textView);

        text = (TextView) itemView.findViewById(R.id.text);

    }
}
