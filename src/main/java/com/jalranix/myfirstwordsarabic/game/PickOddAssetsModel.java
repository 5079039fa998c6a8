/*
 * Plain data holder for one pick-odd image: its file name plus its parent and subfolder, returned
 * exactly as the setters stored them.
 */
package com.jalranix.myfirstwordsarabic.game;

public class PickOddAssetsModel {

    String subFolder,imageName,parentFolder;

    public String getSubFolder() {
        return subFolder;
    }

    public void setSubFolder(String subFolder) {
        this.subFolder = subFolder;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getParentFolder() {
        return parentFolder;
    }

    public void setParentFolder(String parentFolder) {
        this.parentFolder = parentFolder;
    }


}
