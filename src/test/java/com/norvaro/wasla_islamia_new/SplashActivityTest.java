/*
 * Robolectric tests that drive SplashActivity through its lifecycle and check the results: its
 * views and their animations, its banner and interstitial ads, and the tap that opens
 * MainActivity. Each test starts the activity from the launcher intent and then advances it as far
 * as that test needs. The ad classes write each call to the log under the tags "AdView" and
 * "InterstitialAd", so the tests check ad behaviour by reading those logs. Time is moved forward
 * by idling the main looper.
 */
package com.norvaro.wasla_islamia_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import com.facebook.ads.AdView;
import com.norvaro.wasla_islamia_new.config.AppConfig;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Starts SplashActivity from the launcher intent that the manifest declares. */
    private static ActivityController<SplashActivity> launch() {
        // The intent comes from the manifest, so a wrong launcher entry fails here before any
        // lifecycle step runs.
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        // No lifecycle step has run yet, so each test chooses how far to go, either create() alone
        // or a full setup().
        return Robolectric.buildActivity(SplashActivity.class, intent);
    }

    /**
     * Joins every message for the tag, one per line, and returns an empty string when nothing was
     * logged; tests use that empty string to mean the call never happened.
     */
    private static String log(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    @Test
    public void launchShowsLogosPlayButtonAndAdContainer() {
        SplashActivity activity = launch().setup().get();
        for (int id : new int[] {R.id.logoTop, R.id.logoBottom, R.id.play_game_btn, R.id.adViewContainer}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void playButtonGetsRotateAnimation() {
        // Only onCreate has run, so the animation must be attached during creation.
        SplashActivity activity = launch().create().get();
        assertTrue(activity.findViewById(R.id.play_game_btn).getAnimation() instanceof RotateAnimation);
    }

    @Test
    public void windowFocusBouncesViewsInToFullScaleAndAlpha() {
        ActivityController<SplashActivity> controller = launch().setup();
        // With the choreographer paused, animation frames move forward only as the test advances
        // the main looper's clock.
        ShadowChoreographer.setPaused(true);
        View[] views = {controller.get().findViewById(R.id.logoTop),
                controller.get().findViewById(R.id.play_game_btn),
                controller.get().findViewById(R.id.logoBottom)};
        controller.windowFocusChanged(true);
        float previous = views[0].getScaleX();
        boolean bounced = false;
        // Views start at scale 0 before any frame runs.
        assertEquals(0f, previous, 0f);
        // Twenty steps of 100 ms give two seconds of animation; a drop in scale between two
        // samples shows a bounce rather than a steady rise.
        for (int step = 0; step < 20; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            bounced |= views[0].getScaleX() < previous;
            previous = views[0].getScaleX();
        }
        assertTrue(bounced);
        for (View view : views) {
            // BounceInterpolator ends a hair above 1 (1.0000545).
            assertEquals(1f, view.getScaleX(), 1e-3f);
            assertEquals(1f, view.getScaleY(), 1e-3f);
            assertEquals(1f, view.getAlpha(), 1e-3f);
        }
    }

    @Test
    public void pauseStopAndDestroyThrowNothing() {
        ActivityController<SplashActivity> controller = launch().setup().pause().stop().destroy();
        assertTrue(controller.get().isDestroyed());
    }

    @Test
    public void bannerIsAddedToContainerAndLoaded() {
        SplashActivity activity = launch().setup().get();
        RelativeLayout container = activity.findViewById(R.id.adViewContainer);
        assertTrue(container.getChildAt(0) instanceof AdView);
        // AdView.loadAd logs "banner loaded: " plus its placement id, so this proves the banner
        // was loaded with the banner key.
        assertTrue(log("AdView").contains("banner loaded: " + AppConfig.ADS_FACEBOOK_BANNER_KEY));
    }

    @Test
    public void firstTapShowsInterstitialOnceLoadedAndOpensNothing() {
        SplashActivity activity = launch().setup().get();
        activity.findViewById(R.id.play_game_btn).performClick();
        // InterstitialAd.loadAd posts onAdLoaded to the main looper, so nothing is shown during
        // the click itself.
        assertEquals("", log("InterstitialAd"));
        // Running the posted load callback lets the activity show the interstitial, which logs its
        // placement id.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(log("InterstitialAd").contains(AppConfig.ADS_FACEBOOK_INTER_KEY));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void destroyTearsDownBannerAndPendingInterstitial() {
        ActivityController<SplashActivity> controller = launch().setup();
        controller.get().findViewById(R.id.play_game_btn).performClick();
        // The activity is destroyed before the looper runs the posted load callback.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(log("AdView").contains("banner destroyed: " + AppConfig.ADS_FACEBOOK_BANNER_KEY));
        // InterstitialAd.destroy removes the posted callback, so show never runs and nothing is
        // logged.
        assertEquals("", log("InterstitialAd"));
    }

    @Test
    public void secondTapOpensMainActivity() {
        SplashActivity activity = launch().setup().get();
        View play = activity.findViewById(R.id.play_game_btn);
        play.performClick();
        // The second tap runs without idling, so the interstitial never loads, yet MainActivity
        // still opens.
        play.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building MainActivity from the started intent shows that the intent resolves to a
        // launchable activity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertFalse(main.isFinishing());
    }
}
