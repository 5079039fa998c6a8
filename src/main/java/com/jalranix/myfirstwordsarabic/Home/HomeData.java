/*
 * Holds one home entry's label and an int image, which getImage returns boxed as an Integer.
 */
package com.jalranix.myfirstwordsarabic.Home;

public class HomeData {
  String name;
    int image;
    public String getName() {
        return name;
    }

    public void setName(String name) { this.name = name;}

    public Integer getImage() {
        return image;
    }

    public void setImage(int image) { this.image = image;}

}
