/*
 * Game-selection screen with a swinging monkey, a crocodile that walks back and forth endlessly,
 * tiles for the two games, and settings and learn buttons. Every tap first plays a short pulse on
 * the tapped view, and the matching screen opens only when that pulse ends. initview rebuilds the
 * whole screen and restarts every animation; it runs from onCreate, onResume and configuration
 * changes. Tapping the crocodile makes it tumble out and bounce back in, and the tumble direction
 * depends on which way it faces.
 */
package com.jalranix.myfirstwordsarabic.game;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;
import com.jalranix.myfirstwordsarabic.Home.GridLayoutActivity;
import com.jalranix.myfirstwordsarabic.R;
import com.jalranix.myfirstwordsarabic.setting.SettingMenu;
import com.jalranix.myfirstwordsarabic.utils.AcmeTextView;

public class GameMainActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView setting,learnIv,crocodile;
    private FrameLayout spotContainer,pickContainer;
    private YoYo.YoYoString rope;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before initview calls setContentView, because Android rejects window features
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initview();

    }

    private void initview() {
        setContentView(R.layout.game_selection);
        ImageView image = (ImageView) findViewById(R.id.swing_monkey);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.swinging_monkey);
        image.startAnimation(animation);
        crocodile = (ImageView)findViewById(R.id.crocodile);
        setting = (ImageView)findViewById(R.id.setting);
        learnIv = (ImageView)findViewById(R.id.learn_btn);

        spotContainer = (FrameLayout)findViewById(R.id.spot_container);
        pickContainer = (FrameLayout)findViewById(R.id.pick_container);
        AcmeTextView pickOddTv = (AcmeTextView)findViewById(R.id.pick_odd_text);
        pickOddTv.setSelected(true);
        // All four buttons share this activity's onClick, which picks the destination by view id.
        pickContainer.setOnClickListener(this);
        spotContainer.setOnClickListener(this);
        setting.setOnClickListener(this);
        learnIv.setOnClickListener(this);
        // The left walk is loaded once and reused. Its end listener starts a right walk, whose end
        // listener starts this one again, so the two alternate with no end.
        final Animation crocodileAnimLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.crocodile_movement_left);

        crocodile.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onClick(View view) {
                System.out.print(crocodile.getRotation());
                // Captured before any change so it can be restored after the tumble. The right
                // walk sets 180 and the left walk resets 0, so a value of 180 or more means the
                // crocodile is mid right walk. Example: tapping during the right walk reads 180,
                // plays RotateOutDownRight, and puts back 180 when it ends.
                final float rotationY = crocodile.getRotationY();
                if(rotationY>=180){
                    YoYo.with(Techniques.RotateOutDownRight).duration(1000).withListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            // setRotationY exists only from Honeycomb (API 11), so older devices
                            // skip the flip while NineOldAndroids still runs the animation.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                                crocodile.setRotationY(180);
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                           // After tumbling out, the crocodile bounces back into view facing the
                           // way it did before the tap.
                           YoYo.with(Techniques.BounceInUp).duration(1000).playOn(crocodile);
                           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                                crocodile.setRotationY(rotationY);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    }).playOn(crocodile);

                }else{
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                            // Tilted 45 degrees before the left tumble starts.
                            crocodile.setRotation(45);
                    }
                    YoYo.with(Techniques.RotateOutDownLeft).duration(1000).withListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                                // Reapplies the facing captured at tap time, normally 0 during the
                                // left walk.
                                crocodile.setRotationY(rotationY);
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            YoYo.with(Techniques.BounceInUp).duration(1000).playOn(crocodile);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                                crocodile.setRotationY(rotationY);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    }).playOn(crocodile);
                }
            }
        });
        crocodileAnimLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A fresh right-walk animation and listener are made on every lap.
                Animation crocodileAnimRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.crocodile_animation_right);
                crocodileAnimRight.setAnimationListener(new Animation.AnimationListener() {
                    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                    @Override
                    public void onAnimationStart(Animation animation) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                            // Mirrors the crocodile so it faces the way it walks.
                            crocodile.setRotationY(180);
                        }

                    }

                    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                    @Override
                    public void onAnimationEnd(Animation animation) {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                            // Turns it back to face left before the left walk restarts.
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
        crocodile.startAnimation(crocodileAnimLeft);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initview();
    }

    /**
     * onCreate also builds the screen, so the first launch builds it twice. Each return from a
     * game or from settings rebuilds the screen with fresh views and restarts the animations.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initview();
    }

    /**
     * Pulses the given view for 1000 ms with an accelerate-decelerate curve. When the pulse ends,
     * "SPOT" opens the spot-the-item game and "PICK" opens the pick-odd game. Any other text only
     * pulses. rope keeps a handle on the running animation.
     */
    private void playStandupAnimationOn(final View btn, final String text) {
        rope = YoYo.with(Techniques.Pulse).duration(1000).interpolate(new AccelerateDecelerateInterpolator()).withListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                switch (text) {
                    case "SPOT": {
                        Intent intent = new Intent(GameMainActivity.this, SpotTheItemActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case "PICK": {
                        Intent intent = new Intent(GameMainActivity.this, PickOddOneActivity.class);
                        startActivity(intent);
                        break;
                    }
                }
            }
            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).playOn(btn);

    }

    /**
     * Pulses the tapped view for 500 ms and navigates only when the pulse ends, so the feedback is
     * seen first. Settings and learn slide in from the right, while the game screens use the
     * default transition. This activity is never finished here, so back returns to it. Ids that
     * match no case do nothing after the pulse.
     */
    @Override
    public void onClick(final View view) {
        YoYo.with(Techniques.Pulse).duration(500).withListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                switch (view.getId()) {
                    case R.id.spot_container:
                        Intent spotItemIntent = new Intent(GameMainActivity.this, SpotTheItemActivity.class);
                        startActivity(spotItemIntent);
                        break;
                    case R.id.pick_container:
                        Intent pickIntent = new Intent(GameMainActivity.this, PickOddOneActivity.class);
                        startActivity(pickIntent);
                        break;
                    case R.id.setting:
                        Intent set = new Intent(GameMainActivity.this, SettingMenu.class);
                        startActivity(set);
                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                        break;
                    case R.id.learn_btn:
                        Intent home = new Intent(GameMainActivity.this, GridLayoutActivity.class);
                        startActivity(home);
                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                        break;

                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).playOn(view);
    }

}
