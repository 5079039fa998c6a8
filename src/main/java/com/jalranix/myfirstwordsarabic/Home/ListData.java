/*
 * Wraps a list of home entries; the getter returns the stored list itself, null until it is set.
 */
package com.jalranix.myfirstwordsarabic.Home;

import java.util.ArrayList;

public class ListData {
    ArrayList<HomeData> homeDatas ;

    public ArrayList<HomeData> getHomeDatas() {
        return homeDatas;
    }

    public void setHomeDatas(ArrayList<HomeData> homeDatas) {
        this.homeDatas = homeDatas;
    }
}
