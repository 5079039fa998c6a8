/*
 * Builds the home grid: one HomeData per category from the JSON, then All and Favourites, with
 * each entry's page code added to pages at the same index. A three-column RecyclerView binds the
 * entry at position i together with pages[i], and a tap starts WordPagerActivity with that code.
 * The settings button opens SettingMenu, and the back key goes to BackDialog.
 */
package com.jalranix.myfirstwordsarabic.Home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalranix.myfirstwordsarabic.DrawerActivityBase;
import com.jalranix.myfirstwordsarabic.Favourites.WordPagerActivity;
import com.jalranix.myfirstwordsarabic.R;
import com.jalranix.myfirstwordsarabic.dialog.BackDialog;
import com.jalranix.myfirstwordsarabic.setting.SettingMenu;
import com.jalranix.myfirstwordsarabic.utils.CategoryData;
import com.jalranix.myfirstwordsarabic.utils.JSONHelper;

import java.util.ArrayList;

/**
 * Home screen: a grid of the categories of myfirstword.json, then All (page "15") and Favourites
 * (page "14"). A tap opens the word pager on that page.
 */
public class GridLayoutActivity extends DrawerActivityBase {

    /**
     * It grows together with pages through homeData, so index i refers to the same entry in both.
     */
    ListData listData = new ListData();
    /**
     * The page code of each grid entry, in grid order.
     */
    ArrayList<String> pages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_grid);
        mContainerLayout = (FrameLayout) findViewById(R.id.container);
        findViewById(R.id.setting).setOnClickListener(this);

        ArrayList<HomeData> homeDatas = new ArrayList<>();
        try {
            for (CategoryData category : new JSONHelper().parseCategoryJSON(this)) {
                homeDatas.add(homeData(category.getCategoryId(), category.getCatName()));
            }
        } catch (Exception e) {
            // A parse failure is printed. Entries added before it stay, and All and Favourites are
            // still appended after it.
            e.printStackTrace();
        }
        // "15" is added before "14", so All sits before Favourites, and pages ends "15", "14".
        homeDatas.add(homeData("15", getString(R.string.all)));
        homeDatas.add(homeData("14", getString(R.string.favourites)));
        listData.setHomeDatas(homeDatas);

        RecyclerView grid = new RecyclerView(this);
        // Three columns, so the 15 entries of a full parse fill five rows.
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new RecyclerView.Adapter<TextViewHolder>() {
            @Override
            public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new TextViewHolder(getLayoutInflater().inflate(R.layout.home_grid_item, parent, false));
            }

            @Override
            public void onBindViewHolder(TextViewHolder holder, int position) {
                final HomeData homeData = listData.getHomeDatas().get(position);
                // Captured per binding, so a recycled cell's new listener carries the code for its
                // new position.
                final String page = pages.get(position);
                holder.image.setImageResource(homeData.getImage());
                holder.text.setText(homeData.getName());
                holder.frame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GridLayoutActivity.this, WordPagerActivity.class);
                        intent.putExtra(WordPagerActivity.PAGE, page);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return listData.getHomeDatas().size();
            }
        });
        inflateContainer(grid);
    }

    /**
     * The entry for a page code; its picture is the drawable category_ plus that code.
     */
    private HomeData homeData(String page, String name) {
        HomeData homeData = new HomeData();
        homeData.setName(name);
        // The drawable is looked up by name. For example, page "7" looks up category_7, and All
        // uses category_15.
        homeData.setImage(res.getIdentifier("category_" + page, "drawable", getPackageName()));
        // Adding here keeps pages aligned with homeDatas, as long as every result is added in call
        // order.
        pages.add(page);
        return homeData;
    }

    /**
     * The settings button.
     */
    @Override
    public void onClick(View v) {
        // Opens settings whichever clicked view called it.
        startActivity(new Intent(this, SettingMenu.class));
    }

    /**
     * Back shows the leave notice; Back again while it shows leaves (BackDialog).
     */
    @Override
    public void onBackPressed() {
        new BackDialog(this).ShowRepeatDialog();
    }
}
