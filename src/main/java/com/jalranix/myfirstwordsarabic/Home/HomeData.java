package com.jalranix.myfirstwordsarabic.Home;

public class HomeData {
  String name;
    int image;
    public String getName() {
        return name;
    }

    public void setName(String fullPageImage) { this.name = fullPageImage;}

    /**
     * Returns the int boxed. It is never null, because image defaults to 0.
     */
    public Integer getImage() {
        return image;
    }

    public void setImage(int fullPageImage) { this.image = fullPageImage;}

}
