package com.jalranix.myfirstwordsarabic;

import android.os.Looper;

import com.nineoldandroids.animation.ValueAnimator;

import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the main looper in 100 ms frames. The screens' endless animations would keep a free
 * running choreographer busy for ever, so the choreographer only draws as the clock moves here.
 */
public final class Frames {
    private Frames() {
    }

    /**
     * Before each test: besides pausing the choreographer, it drops the nineoldandroids animations
     * left by the test before, which that library keeps per thread, and the host's main thread
     * outlives a test; left there, they keep new ones from ever getting a frame.
     */
    public static void reset() {
        ShadowChoreographer.setPaused(true);
        ValueAnimator.clearAllAnimations();
    }

    public static void run(double seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
