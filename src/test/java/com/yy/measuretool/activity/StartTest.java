/*
 * Drives the app's launch flow under Robolectric, which only records the intents an activity
 * starts, so each next screen is read from the shadow application's queue and built by hand from
 * that intent. The first test goes from launcher to login to main screen. It then checks the main
 * screen's visible texts and that each tab click shows its fragment, and finally starts the
 * launcher again once signed in. The second test hosts the play fragment alone and recreates it to
 * check that its two child tabs survive.
 */
package com.yy.measuretool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yy.measuretool.fragment.MineFragment;
import com.yy.measuretool.fragment.VideoOperatFragment;
import com.yy.measuretool.fragment.VideoPlayFragment;
import com.yy.measuretool.fragment.WorksFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as a person would: launcher, sign in, main screen; prints what the main screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherSignsInAndShowsFourTabs() {
        Application app = RuntimeEnvironment.getApplication();
        // No sign-in has happened yet, so the launcher must route to the login screen;
        // getNextStartedActivity pops the oldest recorded intent, so each check consumes exactly
        // one.
        Robolectric.buildActivity(MtLauncherActivity.class).setup();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(MtLoginActivity.class.getName(), login.getComponent().getClassName());

        MtLoginActivity loginActivity = Robolectric.buildActivity(MtLoginActivity.class, login).setup().get();
        // This click must both store the signed-in state, which the launcher check at the end
        // depends on, and start MainActivity.
        loginActivity.binding.loginTv.performClick();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        List<String> texts = new ArrayList<>();
        // Starting at the decor view takes in every part of the window; collectTexts skips hidden
        // branches, so only visible texts are gathered.
        collectTexts(mainActivity.getWindow().getDecorView(), texts);
        System.out.println("Main screen shows: " + texts);
        // containsAll ignores order and extra entries, so the screen may show more texts than the
        // four tab labels.
        assertTrue(texts.containsAll(List.of("视频工具", "视频播放", "作品", "我的")));

        Class<?>[] expected = {VideoOperatFragment.class, VideoPlayFragment.class, WorksFragment.class, MineFragment.class};
        View[] tabs = {mainActivity.binding.operateTab, mainActivity.binding.playTab, mainActivity.binding.worksTab, mainActivity.binding.mineTab};
        // Clicking in reverse ends on the first tab, so the loop also covers returning to a tab
        // after the others have been shown.
        for (int i = tabs.length - 1; i >= 0; i--) {
            tabs[i].performClick();
            // The click's fragment transaction is committed through the main looper; idling runs
            // it before visibility is checked.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // Tab i must map to fragments[i] and set currentIndex to i, e.g. mineTab at i = 3 must
            // leave a MineFragment at fragments[3].
            assertTrue(expected[i].isInstance(mainActivity.fragments[mainActivity.currentIndex]));
            assertTrue(mainActivity.fragments[i].isVisible());
        }

        // Signed in now: the launcher goes straight to the main screen.
        Robolectric.buildActivity(MtLauncherActivity.class).setup();
        // Only the sign-in from the login click above has changed, so the launcher now skips login
        // and starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playTabKeepsItsTwoSubTabsWhenRecreated() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the fragment and creates its view synchronously, so it is in the
        // saved state when recreate runs.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VideoPlayFragment()).commitNow();
        // Recreation destroys the activity and the fragment manager restores a new
        // VideoPlayFragment; get(0) relies on it being the only top-level fragment.
        host.recreate();
        VideoPlayFragment play = (VideoPlayFragment) host.get().getSupportFragmentManager().getFragments().get(0);
        // List equality compares element by element, so the fragment's list must hold the restored
        // child fragments in order rather than freshly added ones next to them.
        assertEquals(play.getChildFragmentManager().getFragments(), play.fragments);
        assertEquals(2, play.fragments.size());
        assertTrue(play.fragments.get(0).isVisible());
        assertFalse(play.fragments.get(1).isVisible());
    }

    /**
     * Depth-first walk that appends non-empty texts in pre-order; a view that is INVISIBLE or GONE
     * is skipped together with all its children, and buttons count because they extend TextView.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
