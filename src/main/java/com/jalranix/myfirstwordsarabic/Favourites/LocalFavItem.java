/*
 * Plain data holder for one favourite entry: four content strings, an id and a position that
 * starts at 0, with accessors for each.
 */
package com.jalranix.myfirstwordsarabic.Favourites;

public class LocalFavItem {
    private String Name;
    private String Image;
    private String Sounds;
    private String Voice;
    private String id;
    /**
     * Package-visible, so code in this package can also read or change it directly, not only
     * through setPos and getPos.
     */
    int pos = 0;

    public LocalFavItem(){

    }
    public String getName() { return Name; }
    public void setName(String Name) { this.Name = Name; }
    public void setPos(int Pos) { this.pos = Pos; }
    public void setId(String Id) { this.id = Id; }
    public String getId() { return id; }
    public int getPos() { return pos; }
    public String getImage() { return Image; }
    public void setImage(String Image) { this.Image = Image; }
    public String getSounds() { return Sounds; }
    public void setSounds(String Sounds) { this.Sounds = Sounds; }
    public String getVoice() { return Voice; }
    public void setVoice(String Voice) { this.Voice = Voice; }


}
