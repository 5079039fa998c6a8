/*
 * Drives a full-screen settings screen. Each row either opens a dialog, switches to another
 * activity, or toggles the "vol" audio preference. Most state lives in LocalPreferences strings:
 * "mode" selects which activity the learn row opens, and "vol" holds "1" or "0" for sound on or
 * off. A DbController status value decides whether ads load and whether the remove-ads row opens a
 * dialog or only shows a toast. onCreate must call initView before it attaches any listener,
 * because the listeners dereference the view fields that initView binds. A crocodile image loops
 * between two animations for as long as the screen runs.
 */
package com.jalranix.myfirstwordsarabic.setting;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.nineoldandroids.animation.Animator;
import com.jalranix.myfirstwordsarabic.ChangeFont.ChangeFont;
import com.jalranix.myfirstwordsarabic.Home.GridLayoutActivity;
import com.jalranix.myfirstwordsarabic.R;
import com.jalranix.myfirstwordsarabic.dialog.ColorDialog;
import com.jalranix.myfirstwordsarabic.dialog.ModeDialog;
import com.jalranix.myfirstwordsarabic.dialog.RemoveAdsDialog;
import com.jalranix.myfirstwordsarabic.dialog.RepeatDialog;
import com.jalranix.myfirstwordsarabic.dialog.sorting_dialog;
import com.jalranix.myfirstwordsarabic.game.GameMainActivity;
import com.jalranix.myfirstwordsarabic.inAppDb.DbController;
import com.jalranix.myfirstwordsarabic.localpreferences.LocalPreferences;
import com.jalranix.myfirstwordsarabic.utils.AcmeTextView;
import com.jalranix.myfirstwordsarabic.utils.GoogleAds;
import com.jalranix.myfirstwordsarabic.utils.SwipeBack;
import com.jalranix.myfirstwordsarabic.utils.SwitchButton;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SettingMenu extends Activity implements OnClickListener {
    ImageView crocodile;
    LinearLayout swipeBack;
    TextView text, word_order, font_style, reapet_icon,adioicon,WordOrderText,FontStyleText,FontColorText;
    FrameLayout learn_frame, word_frame, font_style_frame, font_color_frame, adioFrame,RemoveAds, RepeatFrame;
    AcmeTextView learn_text;
    SwitchButton switch_btn;
    TextView fontColor;
    /**
     * Hashes the platform-default bytes of s and returns the digest as lowercase hex, two
     * characters per byte, so the result is 32 characters long. Returns an empty string if the
     * algorithm is unavailable.
     */
    public String md5(final String s) {
        final String MD5 = "MD5";
        String digest = "";
        try {
            // Create MD5 Hash
            MessageDigest digest1 = MessageDigest
                    .getInstance(MD5);
            digest1.update(s.getBytes());
            byte messageDigest[] = digest1.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF turns a negative byte such as -1 into 255, which formats as
                // "ff"; without the mask, sign extension would give the wrong digits.
                hexString.append(String.format("%02x", 0xFF & messageDigest[i]));
            }
            digest = hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return digest;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView adds content;
        // calling it later throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.setting_menu);
        ImageView back = (ImageView) findViewById(R.id.back_btn);
        crocodile = (ImageView) findViewById(R.id.crocodile);
        swipeBack = (LinearLayout) findViewById(R.id.swipe_back);
        back.setOnClickListener(this);
        initView();
        // A right swipe acts like the back button and shares its slide-out transition through
        // onBackPressed; the other directions do nothing.
        swipeBack.setOnTouchListener(new SwipeBack(SettingMenu.this) {
            public void onSwipeRight() {
                SettingMenu.this.onBackPressed();
            }

            public void onSwipeLeft() {

            }

            public void onSwipeTop() {

            }

            public void onSwipeBottom() {

            }

        });

        learn_frame.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // A "mode" of "1" opens GridLayoutActivity and "2" opens GameMainActivity,
                // finishing this screen in both cases. Any other non-null value does nothing. A
                // missing mode opens ModeDialog so the user can choose one.
                if(LocalPreferences.getStringPreferences(getApplicationContext(),"mode")!=null) {
                    if (LocalPreferences.getStringPreferences(getApplicationContext(), "mode").equals("1")) {
                        Intent intent = new Intent(getApplicationContext(), GridLayoutActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (LocalPreferences.getStringPreferences(getApplicationContext(), "mode").equals("2")) {
                        Intent intent = new Intent(getApplicationContext(), GameMainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                else {
                    ModeDialog rd = new ModeDialog(SettingMenu.this);
                    rd.ShowRepeatDialog();
                }
            }
        });
        word_frame.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                sorting_dialog rd = new sorting_dialog(SettingMenu.this);
                rd.ShowRepeatDialog();

            }
        });
        font_style_frame.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // This screen is finished after the activity starts, so backing out of ChangeFont
                // does not return here. The slide-left transition must come after startActivity
                // and finish to apply.
                Intent intent = new Intent(SettingMenu.this, ChangeFont.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.slide_left_in,
                        R.anim.slide_left_out);
            }
        });
        font_color_frame.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ColorDialog rd = new ColorDialog(SettingMenu.this);
                rd.ShowRepeatDialog();
            }
        });

        adioFrame.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Flips the switch and writes the matching "vol" value ("1" when turning on, "0"
                // when turning off), so the stored value follows the new switch state.
                if(switch_btn.isChecked()==false){
                    LocalPreferences.saveStringPreferences(SettingMenu.this,"vol","1");
                    switch_btn.setCheckedImmediately(true);
                }
                else {
                    switch_btn.setCheckedImmediately(false);
                    LocalPreferences.saveStringPreferences(SettingMenu.this, "vol", "0");

                }
            }
        });
        switch_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0,
                                         boolean arg1) {

                // Swaps the back and thumb drawables between the active and inactive look, and
                // stores "1" or "0" in "vol" to match the checked state.
                if(switch_btn.isChecked()){
                    switch_btn.setCheckedImmediately(true);
                    switch_btn.setBackDrawableRes(R.drawable.on_off_bg_btn);
                    switch_btn.setThumbDrawable(getResources().getDrawable(R.drawable.offbutton_cirle_btn));
                    LocalPreferences.saveStringPreferences(SettingMenu.this,"vol","1");
                }
                else {
                    switch_btn.setThumbDrawable(getResources().getDrawable(R.drawable.offbutton_cirle_deac_btn));
                    switch_btn.setBackDrawableRes(R.drawable.on_off_bg_deact_btn);
                    LocalPreferences.saveStringPreferences(SettingMenu.this, "vol", "0");
                    switch_btn.setCheckedImmediately(false);

                }
            }
        });
        // Only an explicit "0" starts the switch off; a missing "vol" counts as sound on.
        if (LocalPreferences.getStringPreferences(this, "vol") != null && LocalPreferences.getStringPreferences(this, "vol").equals("0")) {
            switch_btn.setCheckedImmediately(false);
        } else {
            switch_btn.setCheckedImmediately(true);

        }
        RepeatFrame.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                RepeatDialog rd = new RepeatDialog(SettingMenu.this);
                rd.ShowRepeatDialog();
            }
        });
        RemoveAds.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                DbController table = new DbController(SettingMenu.this);
                // The toast appears only when a status row exists and its status is "1"; in every
                // other case the purchase dialog opens.
                if (table.isValExist() > 0 && table.stat().equals("1")) {
                    Toast.makeText(SettingMenu.this, "التطبيق الخاص بك هو بالفعل خالية من الاعلانات.\uD83D\uDE03", Toast.LENGTH_LONG).show();
                } else {
                    RemoveAdsDialog rd = new RemoveAdsDialog(SettingMenu.this);
                    rd.ShowRemoveAdsDialog();
                }
            }
        });
        AdView mAdView = (AdView) findViewById(R.id.adView);
        DbController table = new DbController(SettingMenu.this);
        // Ads load only when the status is exactly "0"; a null or any other value leaves the
        // banner unloaded. The listener below is attached either way.
        if (table.stat() != null && table.stat().equals("0")) {
            GoogleAds gd = new GoogleAds(SettingMenu.this, mAdView);
            gd.ShowAd();
        }
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Converts 50dp to pixels for both the height and the bottom margin of anim_lay,
                // lifting it 50dp off the bottom. For example, at 320 dpi, 50 × (320 / 160) =
                // 100px.
                float px = convertDpToPixel(50, SettingMenu.this);
                RelativeLayout sv = (RelativeLayout) findViewById(R.id.anim_lay);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) convertDpToPixel(50, SettingMenu.this));
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.setMargins(0, 0, 0, (int) px);
                sv.setLayoutParams(layoutParams);
                sv.setVisibility(View.VISIBLE);
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {
                Toast.makeText(getApplicationContext(), "Ad is closed!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLeftApplication() {
                Toast.makeText(getApplicationContext(), "Ad left application!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdOpened() {
                Toast.makeText(getApplicationContext(), "Ad is opened!", Toast.LENGTH_SHORT).show();
            }
        });
        // The two animations ping-pong: when the left one ends, the right one starts with the
        // image mirrored by rotationY 180. When the right one ends, the rotation resets to 0 and
        // the left one restarts, so the loop never stops on its own. Below Honeycomb, the
        // mirroring is skipped and only the movement plays.
        final Animation crocodileAnimLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rat_left);
        crocodileAnimLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                final Animation crocodileAnimRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rat_right);
                crocodileAnimRight.setAnimationListener(new Animation.AnimationListener() {
                    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                    @Override
                    public void onAnimationStart(Animation animation) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            crocodile.setRotationY(180);
                        }
                    }

                    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            crocodile.setRotationY(0);
                        }
                        crocodile.startAnimation(crocodileAnimLeft);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                crocodile.startAnimation(crocodileAnimRight);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Starts the first leg of the loop.
        crocodile.startAnimation(crocodileAnimLeft);
    }
    /**
     * Binds every view field used by onCreate's listeners. The learn icon gets the bundled asset
     * font in bold, and switch_btn reuses whatever typeface FontColorText already has from the
     * layout.
     */
    public void initView() {
        learn_frame = (FrameLayout) findViewById(R.id.learn_frame);
        word_frame = (FrameLayout) findViewById(R.id.word_frame);
        font_style_frame = (FrameLayout) findViewById(R.id.font_style_frame);
        font_color_frame = (FrameLayout) findViewById(R.id.font_color_frame);
        adioFrame = (FrameLayout) findViewById(R.id.audio_frame);
        RemoveAds = (FrameLayout) findViewById(R.id.remove_frame);
        RepeatFrame = (FrameLayout) findViewById(R.id.reapet_frame);
        reapet_icon = (TextView) findViewById(R.id.reapet_icon);

        text = (TextView) findViewById(R.id.learn_icon);
        word_order = (TextView) findViewById(R.id.word_order);
        font_style = (TextView) findViewById(R.id.font_etyle);
        learn_text= (AcmeTextView) findViewById(R.id.learn_text);
        WordOrderText = (TextView) findViewById(R.id.word_order_text);
        FontStyleText = (TextView) findViewById(R.id.font_style_text);
        FontColorText = (TextView) findViewById(R.id.font_color_text);
        fontColor = (TextView) findViewById(R.id.font_color);
        switch_btn = (SwitchButton) findViewById(R.id.switch_btn);
        adioicon= (TextView) findViewById(R.id.audio_icon);

        // font
        Typeface font = Typeface.createFromAsset(getAssets(),
                "fonts/A_Nefel_Botan.ttf");
        text.setTypeface(font, Typeface.BOLD);

        Typeface robotoLightTypeface = FontColorText.getTypeface();
        switch_btn.setTypeface(robotoLightTypeface);


    }

    /**
     * Divides by densityDpi / 160, using the float 160f so that 240 dpi gives 1.5 rather than the
     * integer 1. For example, 100px at 320 dpi is 100 / 2 = 50dp.
     */
    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

    /**
     * The inverse of convertPixelsToDp: 50dp at 240 dpi is 50 × 1.5 = 75px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }



    @Override
    public void onClick(View view) {
        // Only back_btn registers this listener. It plays a 500 ms pulse on the tapped view and
        // calls onBackPressed when the pulse ends, so the animation finishes before the screen
        // leaves.
        switch (view.getId()) {
            case R.id.back_btn:
                YoYo
                .with(Techniques.Pulse).duration(500)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(
                            com.nineoldandroids.animation.Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(
                            com.nineoldandroids.animation.Animator animation) {

                        onBackPressed();
                    }

                    @Override
                    public void onAnimationCancel(
                            com.nineoldandroids.animation.Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(
                            com.nineoldandroids.animation.Animator animation) {

                    }
                }).playOn(view);
                break;
            default:
                break;

        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs for the back key, the back button and a right swipe alike. It must follow
        // super.onBackPressed so the slide-right transition replaces the default exit animation.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Invalidates the root content view so it is redrawn each time the screen resumes.
        final View view = getWindow().getDecorView().findViewById(android.R.id.content);
        view.invalidate();
    }

}
