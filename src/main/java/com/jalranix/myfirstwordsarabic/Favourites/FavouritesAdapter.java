/*
 * Supplies ViewPager pages that each show one word item from a caller-owned list: a capitalised
 * label and either an asset image loaded by Picasso or, when the item's page code is "12", an
 * animated GIF. instantiateItem builds each page and asks Utilis for the image source using the
 * shared pos, clicked and page state. A tap on the label or picture pulses it, stores a "click"
 * preference and reports that position to the caller's page-change listener. Presses and releases
 * on the picture also go to an OnImageTouchListener. A press clears isReady, and the shared
 * player's completion sets it again.
 */
package com.jalranix.myfirstwordsarabic.Favourites;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.squareup.picasso.Picasso;
import com.jalranix.myfirstwordsarabic.R;
import com.jalranix.myfirstwordsarabic.localpreferences.LocalPreferences;
import com.jalranix.myfirstwordsarabic.utils.AcmeTextView;
import com.jalranix.myfirstwordsarabic.utils.CategoryData;
import com.jalranix.myfirstwordsarabic.utils.Item;
import com.jalranix.myfirstwordsarabic.utils.JSONHelper;
import com.jalranix.myfirstwordsarabic.utils.Utilis;

import java.io.IOException;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class FavouritesAdapter extends PagerAdapter implements MediaPlayer.OnCompletionListener {
    private ArrayList<String> items;
    Item finalItemList;
    boolean isReady;
    LocalFavItem FabData;
    String Assetfolder;
    ArrayList<Item> jsonList;
    Context context;
    ArrayList<String> fav;
    String menu;
    String page;
    String whichMenu;
    private LayoutInflater layoutInflater;
    ViewPager.OnPageChangeListener onPageChangeListener;
    private OnImageTouchListener imageTouchListener;
    MediaPlayer player;
    int clicked;
    int headerHeight;
    ViewPager viewPager;
    ArrayList<CategoryData> arrListCatData;
    /**
     * Position of the page most recently built; each instantiateItem overwrites it before reading
     * the item's page code.
     */
    private int pos = 0;

    /**
     * Stores the caller's list, favourites, player, pager and listener by reference, so getCount
     * follows later edits to that list; PagerAdapter still needs notifyDataSetChanged after them.
     */
    public FavouritesAdapter(Context context,ArrayList<Item> images,ArrayList<String> favs,int clicked,ViewPager.OnPageChangeListener viewPagerPageChangeListener,ViewPager viewPager,int headerHeight,String page,MediaPlayer player) {
        this.jsonList=images;
        this.context=context;
        isReady =true;
        fav = favs;
        this.clicked = clicked;
        this.headerHeight=headerHeight;
        this.page=page;
        this.player = player;
        this.onPageChangeListener = viewPagerPageChangeListener;
        this.viewPager=viewPager;
    }
    public void setImageTouchListener(OnImageTouchListener imageTouchListener) { this.imageTouchListener = imageTouchListener;}
    @Override
    public int getCount() {
       return jsonList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position ) {

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = layoutInflater.inflate(R.layout.view_pager_item, container, false);
        final ImageView image_detail_view = (ImageView) view.findViewById(R.id.image_detail_favorite);

        TextView tv = (TextView) view.findViewById(R.id.view_pager_text);
        // Same id as tv, so both names point to one view, which must be an AcmeTextView.
        final AcmeTextView nameTag = (AcmeTextView) view.findViewById(R.id.view_pager_text);
        final LinearLayout nameTagLay = (LinearLayout) view.findViewById(R.id.image_tag_lay);

        pos=position;

        tv.setSelected(true);
        nameTag.setSelected(true);
        // With a single item the press callback fires at once, so setImageTouchListener must have
        // been called first unless page is "14", or this throws.
        if(getCount()==1&&!page.equals("14")){
            imageTouchListener.onDown();
        }
        try {
            arrListCatData = new JSONHelper().parseCategoryJSON(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(getCount()>0) {
            int orientation = context.getResources().getConfiguration().orientation;
            // Only portrait shows the name; in landscape the whole tag row is hidden.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                try {
                    arrListCatData = new JSONHelper().parseCategoryJSON(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!page.equals("15")&&!page.equals("14")) {
                    // Upper-cases the first letter and lower-cases the rest, so "aPPLE" becomes
                    // "Apple"; the name must be non-empty. The "15" and "14" branches format the
                    // same way.
                    tv.setText(jsonList.get(position).getName().substring(0, 1).toUpperCase() + jsonList.get(position).getName().substring(1).toLowerCase());
                }else if (page.equals("15")) {
                    tv.setText(jsonList.get(position).getName().substring(0, 1).toUpperCase() + jsonList.get(position).getName().substring(1).toLowerCase());
                }else if (page.equals("14")) {
                    tv.setText(jsonList.get(position).getName().substring(0, 1).toUpperCase() + jsonList.get(position).getName().substring(1).toLowerCase());
                }
            }else {
              nameTagLay.setVisibility(View.GONE);
            }
        }
        // Outside page "14", building any page past the first resets the clicked field for good:
        // with clicked 3, building page 1 and then rebuilding page 0 passes 0 to the link helper.
        if(!page.equals("14")&&position>=1){
            clicked=0;
        }
        try {

            // The item's own page code, not the adapter's page, decides between a still image and
            // a GIF.
            if(getCount() > 0 && jsonList.size()>pos) {
                whichMenu = jsonList.get(pos).getPage();
            }
            if(getCount() > 0) {
                if(!whichMenu.equals("12")) {
                    Utilis utill = new Utilis();
                    System.gc();
                    // Loads from the app's assets by URI and scales into a square whose side comes
                    // from a string resource, which must parse as an int; centerInside fits the
                    // whole picture without cropping.
                    Picasso.with(context)
                            .load("file:///android_asset/" + utill.getAdapterLink(whichMenu,context,jsonList,pos,position,clicked,onPageChangeListener))
                            .resize(Integer.parseInt(context.getResources().getString(R.string.view_pager_item_size)), Integer.parseInt(context.getResources().getString(R.string.view_pager_item_size)))
                            .centerInside()
                            .into(image_detail_view);
                    image_detail_view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
                else{
                    Utilis utill = new Utilis();
                    GifImageView action = (GifImageView) view.findViewById(R.id.image_detail_web);
                    // For page code "12" the helper's stream is decoded as a GIF into a second
                    // view, and the still image view is hidden.
                    GifDrawable gifFromStream = new GifDrawable(utill.getAdapterInputStream(whichMenu,context,jsonList,pos,position,clicked,onPageChangeListener));
                    action.setImageDrawable(gifFromStream);
                    action.setVisibility(View.VISIBLE);
                    image_detail_view.setVisibility(View.GONE);
                }
            }
        }catch (IOException ex) { System.out.println(ex.toString()); }
        if(jsonList.size()>0) {
            // The pager also builds neighbouring pages, so this holds the last item built, not
            // always the one on screen.
            finalItemList = jsonList.get(position);
        }
        nameTag.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                YoYo.with(Techniques.Pulse)
                        .duration(500)
                        .playOn(nameTag);
                // Records the tap in preferences, then reports this page to the caller's listener
                // as if the pager had selected it.
                LocalPreferences.saveIntPreferences(context,"click",1);
                onPageChangeListener.onPageSelected(position);
            }
        });
        image_detail_view.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on press keeps this view receiving the release or cancel of the
                // same gesture.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    YoYo.with(Techniques.Pulse)
                            .duration(500)
                            .playOn(image_detail_view);
                    LocalPreferences.saveIntPreferences(context,"click",1);
                    onPageChangeListener.onPageSelected(position);
                    isReady=false;
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (imageTouchListener != null) {
                        imageTouchListener.onUp();
                    }
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (imageTouchListener != null) {
                        imageTouchListener.onUp();
                    }
                    return true;
                }
                return false;
            }
        });

        container.addView(view);

        return view;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Stops the shared player when a sound ends and marks the adapter ready again for the next
        // press.
        player.stop();
        isReady=true;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page's root view, the same object instantiateItem returned as its key.
        container.removeView((View) object);
    }



}
