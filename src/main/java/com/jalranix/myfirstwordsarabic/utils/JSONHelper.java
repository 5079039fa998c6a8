/*
 * Reads the bundled myfirstword.json asset and turns its top-level array into a list of
 * CategoryData. Each entry carries an id, a name, an item count and a list of Item objects, each
 * with an id, name and page. The whole file is read into memory as one string before parsing. A
 * missing key, a wrong value type or a read error propagates as an exception to the caller.
 */
package com.jalranix.myfirstwordsarabic.utils;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONHelper {

    public ArrayList<CategoryData> parseCategoryJSON(Context ctx) throws Exception {

        // Stays null when the file is empty or holds an empty array, so callers receive null
        // rather than an empty list.
        ArrayList<CategoryData> arrListCategories = null;

        InputStream input = ctx.getAssets().open("myfirstword.json");
        byte[] buffer = new byte[input.available()];

        input.read(buffer);
        input.close();

        // Decoded with the platform default charset, which on Android is UTF-8.
        String jsonText = new String(buffer);

        if (jsonText.length() > 0) {
            JSONArray arrCat = new JSONArray(jsonText);

            Log.d("Total Categories", String.valueOf(arrCat.length()));

            if (arrCat.length() > 0) {

                arrListCategories = new ArrayList<CategoryData>();

                for (int i = 0; i < arrCat.length(); i++) {

                    CategoryData objCatData = new CategoryData();

                    JSONObject job = arrCat.getJSONObject(i);

                    objCatData.setCategoryId(job.getString("CategoryId"));
                    objCatData.setCatName(job.getString("Name"));
                    // NoOfItems is stored as given and is not checked against the length of
                    // ListOfItem.
                    objCatData.setNumberOfItems(job.getInt("NoOfItems"));

                    JSONArray jaItemList = job.getJSONArray("ListOfItem");
                    // When ListOfItem is empty, setArrListItems is never called, and the category
                    // keeps whatever item list CategoryData starts with.
                    if (jaItemList.length() > 0) {
                        ArrayList<Item> itemList = new ArrayList<Item>();

                        for (int j = 0; j < jaItemList.length(); j++) {
                            JSONObject jobItem = jaItemList.getJSONObject(j);
                            Item objItem = new Item();

                            objItem.setId(jobItem.getString("id"));
                            objItem.setName(jobItem.getString("name"));
                            objItem.setPage(jobItem.getString("page"));


                            itemList.add(objItem);
                        }

                        objCatData.setArrListItems(itemList);
                    }


                    arrListCategories.add(objCatData);


                }

            }
        }

        return arrListCategories;
    }
}
