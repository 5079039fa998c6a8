package com.jalranix.myfirstwordsarabic.utils;

/**
 * One word of myfirstword.json. page is the code of the category that holds it, "1" to "13",
 * which picks its picture and sound folders in Utilis.
 */
public class Item {
    private String id;
    private String name;
    private String page;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPage() { return page; }
    public void setPage(String page) { this.page = page; }
}
