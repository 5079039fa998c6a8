/*
 * Holds one category: its id, which is the page code the pager filters on and the suffix of its
 * grid drawable, its display name, and its words. numberOfItems can be set but has no getter here.
 */
package com.jalranix.myfirstwordsarabic.utils;

import java.util.ArrayList;

/**
 * One category of myfirstword.json. The item list stays null when the category lists no items.
 */
public class CategoryData {
    private String categoryId;
    private String catName;
    private int numberOfItems;
    private ArrayList<Item> arrListItems;

    public String getCategoryId() { return categoryId; }
    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public String getCatName() { return catName; }
    public void setCatName(String catName) { this.catName = catName; }
    public void setNumberOfItems(int numberOfItems) { this.numberOfItems = numberOfItems; }
    public ArrayList<Item> getArrListItems() { return arrListItems; }
    public void setArrListItems(ArrayList<Item> arrListItems) { this.arrListItems = arrListItems; }
}
