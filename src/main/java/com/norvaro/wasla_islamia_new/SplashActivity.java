/*
 * Shows the splash screen: an optional ad banner, two logos and a play button that bounce in
 * whenever the window gains focus, and a click path to MainActivity. When AppConfig.USE_PUB is
 * true, onCreate adds and loads the banner, and the first button click loads an interstitial that
 * shows itself as soon as it loads. Later clicks, or any click when ads are off, start
 * MainActivity directly. The ad views and the media player are torn down in onDestroy.
 */
package com.norvaro.wasla_islamia_new;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norvaro.wasla_islamia_new.config.AppConfig;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

/**
 * Holds the views that the bounce animator rescales, plus the ad objects that onDestroy must
 * release.
 */
public class SplashActivity extends Activity implements View.OnClickListener {
    private ImageView logoTop, logoBottom;
    private MediaPlayer mediaPlayer;
    private Button playGameButton;
    private AdView adView;

    /**
     * Becomes true on the first click and never resets, so only the first click can trigger the
     * interstitial.
     */
    private boolean mIsButtonPressed;
    /**
     * Stays null until the first click with ads enabled, which is why onDestroy checks it.
     */
    private InterstitialAd interstitialFacebook;

    public SplashActivity() {
        mediaPlayer = new MediaPlayer();
        mIsButtonPressed = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        RelativeLayout adContainer;

        // When ads are off, adView stays null and the container is never looked up.
        if (AppConfig.USE_PUB) {
            adContainer = findViewById(R.id.adViewContainer);

            adView = new AdView(this, AppConfig.ADS_FACEBOOK_BANNER_KEY, AdSize.BANNER_320_50);
            adContainer.addView(adView);
            adView.loadAd();
        }

        playGameButton = findViewById(R.id.play_game_btn);
        logoTop = findViewById(R.id.logoTop);
        logoBottom = findViewById(R.id.logoBottom);
        playGameButton.setOnClickListener(this);


        // Both animations are loaded even though at most one is started.
        if (getResources().getBoolean(R.bool.use_animation_in_splash_activity)) {

            Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
            Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);

            // A value of 1 rotates the button, 2 shakes it, and any other value leaves it still.
            if (getResources().getInteger(R.integer.type_animation_in_splash_activity) == 1)
                playGameButton.startAnimation(rotateAnimation);
            else if (getResources().getInteger(R.integer.type_animation_in_splash_activity) == 2)
                playGameButton.startAnimation(shakeAnimation);

        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs each time the window gains focus, so the intro replays, for example, after
        // returning from MainActivity. Below API 13 nothing animates, and the views keep their
        // layout state.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            ValueAnimator realBounceAnim = getBounceAnimator();
            ValueAnimator fadeAnim = getFadeAnimator();
            realBounceAnim.setDuration(800);
            fadeAnim.setDuration(1000);
            realBounceAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            AnimatorSet animSet = new AnimatorSet();
            // Bounce runs first for 800 ms, then the fade for 1000 ms, so the set lasts 1800 ms.
            animSet.playSequentially(realBounceAnim, fadeAnim);
            animSet.start();
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    ValueAnimator getFadeAnimator() {
        ValueAnimator fadeAnim = ValueAnimator.ofFloat(0, 1);
        fadeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

            }
        });
        return fadeAnim;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    ValueAnimator getBounceAnimator() {
        // Drives the logos and button together from invisible and zero size to full size and
        // opacity, following the bounce curve.
        ValueAnimator bounceAnim = ValueAnimator.ofFloat(0, 1);
        bounceAnim.setInterpolator(new BounceInterpolator());
        bounceAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                logoTop.setScaleX(valueAnimator.getAnimatedFraction());
                logoTop.setScaleY(valueAnimator.getAnimatedFraction());
                logoTop.setAlpha(valueAnimator.getAnimatedFraction());

                playGameButton.setScaleX(valueAnimator.getAnimatedFraction());
                playGameButton.setScaleY(valueAnimator.getAnimatedFraction());
                playGameButton.setAlpha(valueAnimator.getAnimatedFraction());

                logoBottom.setScaleX(valueAnimator.getAnimatedFraction());
                logoBottom.setScaleY(valueAnimator.getAnimatedFraction());
                logoBottom.setAlpha(valueAnimator.getAnimatedFraction());
            }
        });
        return bounceAnim;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The player is stopped only if playing; it is created in the constructor and released
        // in onDestroy.
        if (mediaPlayer.isPlaying())
            mediaPlayer.stop();
    }

    @Override
    protected void onDestroy() {
        // adView is null when ads are off, and interstitialFacebook is null if the button was
        // never clicked with ads on. The player is released before super.onDestroy.
        if (adView != null)
            adView.destroy();
        if (interstitialFacebook != null)
            interstitialFacebook.destroy();
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {


        // With ads on, the first click only loads the interstitial and does not navigate; a second
        // click opens MainActivity.
        if (!mIsButtonPressed) {
            mIsButtonPressed = true;
            if (AppConfig.USE_PUB) {
                loadInterstitialFacebook();
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    private void loadInterstitialFacebook() {

        interstitialFacebook = new InterstitialAd(this, AppConfig.ADS_FACEBOOK_INTER_KEY);
        // Set listeners for the Interstitial Ad
        interstitialFacebook.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdClicked(Ad ad) {
                super.onAdClicked(ad);
            }

            // Show the ad when it's done loading.
            @Override
            public void onAdLoaded(Ad ad) {

                super.onAdLoaded(ad);

                // The ad is shown from the load callback, so it appears only after loading
                // succeeds; on error, nothing is shown.
                interstitialFacebook.show();
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // Ad failed to load.
                super.onError(ad, error);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Ad dismissed from screen.
                super.onInterstitialDismissed(ad);
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                super.onInterstitialDisplayed(ad);
            }
        });


        // Loading starts after the listener is attached, so the load result reaches onAdLoaded or
        // onError.
        interstitialFacebook.loadAd();
    }

}
