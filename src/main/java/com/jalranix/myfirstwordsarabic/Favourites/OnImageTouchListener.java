/*
 * Callback pair for a page picture: press begins, press ends.
 */
package com.jalranix.myfirstwordsarabic.Favourites;

public interface OnImageTouchListener {

    void onDown();
    void onUp();

}
