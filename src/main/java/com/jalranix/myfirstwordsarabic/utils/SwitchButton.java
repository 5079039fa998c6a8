/*
 * Adds nothing to the kyleduo SwitchButton. The three constructors pass straight through, so the
 * view can be created in code or inflated from XML with or without a default style.
 */
package com.jalranix.myfirstwordsarabic.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The settings screen's sound switch.
 */
public class SwitchButton extends com.kyleduo.switchbutton.SwitchButton {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
