// Stand-in for the Leonids particle library, which no registry serves here. It does the work in
// small: emit() puts views of the drawable on the activity's content at the anchor view's centre,
// at the given rate for the given time, each moving at a random speed and angle in the ranges
// (dp per ms, degrees with 90 pointing down), turning at the rotation speed (degrees per second)
// and pulled by the acceleration; each fades out over its last fadeOut ms and is removed when its
// time to live ends. At most maxParticles are alive at once.
package com.plattysoft.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class ParticleSystem {
    private final ViewGroup parent;
    private final int maxParticles;
    private final int drawableResId;
    private final long timeToLive;
    private final float density;
    private final Random random = new Random();
    private final ArrayList<Particle> alive = new ArrayList<>();
    private float speedMin, speedMax;
    private int angleMin, angleMax;
    private float rotationSpeed;
    private float acceleration;
    private int accelerationAngle;
    private long fadeOut;
    private Interpolator fadeOutInterpolator = new LinearInterpolator();
    private int emitted;

    private static class Particle {
        ImageView view;
        long start;
        float vx, vy;
    }

    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
        this.parent = (ViewGroup) activity.findViewById(android.R.id.content);
        this.maxParticles = maxParticles;
        this.drawableResId = drawableResId;
        this.timeToLive = timeToLive;
        this.density = activity.getResources().getDisplayMetrics().density;
    }

    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int angleMin, int angleMax) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        this.angleMin = angleMin;
        this.angleMax = angleMax;
        return this;
    }

    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
        return this;
    }

    public ParticleSystem setAcceleration(float acceleration, int angle) {
        this.acceleration = acceleration;
        this.accelerationAngle = angle;
        return this;
    }

    public ParticleSystem setFadeOut(long milliseconds, Interpolator interpolator) {
        this.fadeOut = milliseconds;
        this.fadeOutInterpolator = interpolator;
        return this;
    }

    public void emit(View emitter, final int particlesPerSecond, final int emittingTime) {
        int[] anchor = new int[2];
        int[] origin = new int[2];
        emitter.getLocationInWindow(anchor);
        parent.getLocationInWindow(origin);
        final float x0 = anchor[0] - origin[0] + emitter.getWidth() / 2f;
        final float y0 = anchor[1] - origin[1] + emitter.getHeight() / 2f;
        ValueAnimator animator = ValueAnimator.ofInt(0, 1).setDuration(emittingTime + timeToLive);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long now = animation.getCurrentPlayTime();
                long due = Math.min(now, emittingTime) * particlesPerSecond / 1000;
                for (; emitted < due; emitted++) {
                    if (alive.size() < maxParticles) {
                        alive.add(newParticle(now));
                    }
                }
                move(now, x0, y0);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                move(Long.MAX_VALUE, x0, y0);
            }
        });
        animator.start();
    }

    private Particle newParticle(long now) {
        Particle p = new Particle();
        p.start = now;
        double speed = (speedMin + random.nextFloat() * (speedMax - speedMin)) * density;
        double angle = Math.toRadians(angleMin + random.nextInt(angleMax - angleMin + 1));
        p.vx = (float) (speed * Math.cos(angle));
        p.vy = (float) (speed * Math.sin(angle));
        p.view = new ImageView(parent.getContext());
        p.view.setImageResource(drawableResId);
        parent.addView(p.view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return p;
    }

    /** Places every live particle at the time now, and removes those whose time to live is over. */
    private void move(long now, float x0, float y0) {
        double accel = acceleration * density;
        double ax = accel * Math.cos(Math.toRadians(accelerationAngle));
        double ay = accel * Math.sin(Math.toRadians(accelerationAngle));
        for (Iterator<Particle> it = alive.iterator(); it.hasNext(); ) {
            Particle p = it.next();
            long t = now - p.start;
            if (t >= timeToLive) {
                parent.removeView(p.view);
                it.remove();
                continue;
            }
            float half = p.view.getDrawable().getIntrinsicWidth() / 2f;
            p.view.setTranslationX((float) (x0 + p.vx * t + ax * t * t / 2) - half);
            p.view.setTranslationY((float) (y0 + p.vy * t + ay * t * t / 2) - half);
            p.view.setRotation(rotationSpeed * t / 1000f);
            long fadeStart = timeToLive - fadeOut;
            p.view.setAlpha(t < fadeStart ? 1f : 1f - fadeOutInterpolator.getInterpolation((t - fadeStart) / (float) fadeOut));
        }
    }
}
