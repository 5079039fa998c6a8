package com.jalranix.myfirstwordsarabic.Home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalranix.myfirstwordsarabic.R;

/**
 * Field names and types differ: tv is an ImageView, textView is a FrameLayout, and text is the
 * TextView.
 */
public class TextViewHolder extends RecyclerView.ViewHolder {

    public ImageView tv;
    public FrameLayout textView;
    public TextView text;


    public TextViewHolder(View itemView) {
        super(itemView);

        textView = (FrameLayout) itemView.findViewById(R.id.frame_lay);

        tv = (ImageView) itemView.findViewById(R.id.textView);

        text = (TextView) itemView.findViewById(R.id.text);

    }
}
