/*
 * Full-screen activity shell that inflates a shared game layout and binds its parts. These are a
 * header, a title, back and settings buttons, top and bottom backgrounds, and an empty container.
 * Subclasses put their game view in the container with inflateContainer and turn on navigation by
 * calling onBackClick and onSettingsClick. inflateView runs again on a configuration change and
 * replaces every bound view. After that, the container is empty and earlier click listeners are
 * gone until the subclass sets them again.
 */
package com.jalranix.myfirstwordsarabic.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.plattysoft.leonids.ParticleSystem;
import com.squareup.picasso.Picasso;
import com.jalranix.myfirstwordsarabic.R;

/**
 * Reusable Base Game Activity Which contains all necessary views to instantiate any game
 * Parent Layout package id name is base_container
 */

public class GameBaseActivity extends AppCompatActivity {

    ImageView backBtn, bgTop, bgBottom,settingBtn;
    protected FrameLayout mContainerLayout;
    protected FrameLayout mHeaderLayout;
    protected TextView mTitleTextView;
    protected TextView itemQuestionTv;
    protected LinearLayout mSpotItemImageNameLayout;
    View emitter;
    protected ToolbarMenuItemClickListener toolBarItemClick;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, which inflateView calls; Android rejects window feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        inflateView(R.layout.game_container);
    }

    private void inflateView(int layout) {
        setContentView(layout);
        mHeaderLayout = (FrameLayout)findViewById(R.id.base_header);
        mContainerLayout = (FrameLayout)findViewById(R.id.base_container);
        mTitleTextView = (TextView)findViewById(R.id.toolbar_title);
        backBtn = (ImageView)findViewById(R.id.back_btn);
        bgTop = (ImageView)findViewById(R.id.bg_top);
        bgBottom = (ImageView)findViewById(R.id.bg_bottom);
        settingBtn = (ImageView)findViewById(R.id.setting);

        // The settings button starts hidden; onSettingsClick only attaches a listener, so a
        // subclass must also make the button visible.
        settingBtn.setVisibility(View.INVISIBLE);
        emitter = findViewById(R.id.emiter_middle_right);
        mSpotItemImageNameLayout = (LinearLayout) findViewById(R.id.spot_the_item_name_layout);
        itemQuestionTv = (TextView)findViewById(R.id.matched_asset_name);
        Picasso.with(GameBaseActivity.this).load("file:///android_asset/bg_bottom.png").into(bgBottom);
        Picasso.with(GameBaseActivity.this).load("file:///android_asset/bg_top.png").into(bgTop);
    }

    /**
     * Clearing first keeps at most one game view in the container.
     */
    public void inflateContainer(View view) {
        mContainerLayout.removeAllViews();
        mContainerLayout.addView(view);
    }

    public interface ToolbarMenuItemClickListener {
        abstract public void onMenuItemClicked();
    }

    /**
     * The listener captures the intent; a click starts it and then finishes this activity so that
     * back does not return here. The slide transition is applied after both calls so that it
     * covers that switch.
     */
    public void onSettingsClick(final Intent intent){
        settingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            }
        });

    }
    /**
     * Routes a tap on the header back button to the normal back handling.
     */
    public void onBackClick(){
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
    public void setHeaderTitle(String title){
        mTitleTextView.setText(title);
    }

    /**
     * Fires three bursts from the emitter view that differ only in their drawable; the pink stars
     * also accelerate at angle 80 instead of 90. Each system holds at most 140 particles that live
     * 2600 ms. Each emits 150 per second for 2500 ms at speeds from 0 to 0.9, over angles 180 to
     * 360, spinning at 144 and fading out over the last 200 ms.
     */
    public void setParticle(){

        ParticleSystem ps = new ParticleSystem(this, 140, R.drawable.particle, 2600);
        ps.setSpeedModuleAndAngleRange(0f, 0.9f, 180, 360);
        ps.setRotationSpeed(144);
        ps.setAcceleration(0.000265f, 90);
        ps.setFadeOut(200, new AccelerateInterpolator());

        ps.emit(emitter, 150, 2500);

        ParticleSystem ps2 = new ParticleSystem(this, 140, R.drawable.white_particle, 2600);
        ps2.setSpeedModuleAndAngleRange(0f, 0.9f, 180, 360);
        ps2.setRotationSpeed(144);
        ps2.setAcceleration(0.000265f, 90);
        ps2.setFadeOut(200, new AccelerateInterpolator());

        ps2.emit(emitter, 150, 2500);

        ParticleSystem ps3 = new ParticleSystem(this, 140, R.drawable.star_pink, 2600);
        ps3.setSpeedModuleAndAngleRange(0f, 0.9f, 180, 360);
        ps3.setRotationSpeed(144);
        ps3.setAcceleration(0.000265f, 80);
        ps3.setFadeOut(200, new AccelerateInterpolator());

        ps3.emit(emitter, 150, 2500);


    }

    public void setToolBarItemClick(ToolbarMenuItemClickListener toolbarMenuItemClick) {
        toolBarItemClick = toolbarMenuItemClick;
    }

    /**
     * Rebuilds the layout for the new configuration; the new views lose the container content and
     * the listeners the subclass set.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        inflateView(R.layout.game_container);
    }
}
