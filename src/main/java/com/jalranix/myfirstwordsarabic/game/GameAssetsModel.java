/*
 * Plain data holder that pairs a parent folder and a subfolder with a list of image names; it has
 * no logic and returns exactly what its setters stored.
 */
package com.jalranix.myfirstwordsarabic.game;

import java.util.ArrayList;

public class GameAssetsModel {

    ArrayList<String> imageNamesListMap;
    String parentFolder;
    String subFolder;

    public ArrayList<String> getImageNamesListMap() {
        return imageNamesListMap;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through the getter.
     */
    public void setImageNamesListMap(ArrayList<String> imageNamesListMap) {
        this.imageNamesListMap = imageNamesListMap;
    }

    public String getParentFolder() {
        return parentFolder;
    }

    public void setParentFolder(String parentFolder) {
        this.parentFolder = parentFolder;
    }

    public String getSubFolder() {
        return subFolder;
    }

    public void setSubFolder(String subFolder) {
        this.subFolder = subFolder;
    }
}
