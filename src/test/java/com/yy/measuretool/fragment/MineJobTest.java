/*
 * Exercises the Mine tab through the real MainActivity, reaching the fragment by clicking its tab
 * and idling the main looper. Each Mine entry is clicked and the started intent is checked and
 * then used to build the next screen, so the screens receive the extras Mine sets. Sign-in state
 * is read and written through SpUtils before and after each sign-out path. Mine's sign-out is
 * checked for cancel and for confirm, and the settings screen is checked for two buttons that sign
 * out at once.
 */
package com.yy.measuretool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;

import com.cgvfd.binatvideo.R;
import com.yy.base.utils.SpUtils;
import com.yy.measuretool.activity.FeedbackActivity;
import com.yy.measuretool.activity.MainActivity;
import com.yy.measuretool.activity.MtLoginActivity;
import com.yy.measuretool.activity.SettingActivity;
import com.yy.measuretool.activity.TermsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Mine tab: feedback checks, the two texts, and signing out from Mine and from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class MineJobTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Built without an intent; fragments[3] must be the Mine fragment after the tab click and
     * idle, else the cast throws ClassCastException.
     */
    private MineFragment openMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.mineTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (MineFragment) main.fragments[3];
    }

    /**
     * The intent is returned so the caller builds the target activity with the same extras Mine
     * put on it.
     */
    private Intent click(MineFragment mine, int id, Class<?> expected) {
        mine.binding.getRoot().findViewById(id).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void feedbackRefusesEmptyTextAndShortContact() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                click(openMine(), R.id.mFeedBackTv, FeedbackActivity.class)).setup().get();
        // With a valid 11-digit number but no text, the empty-content check must win, so the toast
        // asks for feedback text.
        feedback.binding.feedbackPhone.setText("13800138000");
        feedback.binding.feedbackSubmit.performClick();
        assertEquals("请输入意见反馈", ShadowToast.getTextOfLatestToast());
        feedback.binding.feedbackContent.setText("好用");
        // Ten digits fail the phone check, and the screen must stay open.
        feedback.binding.feedbackPhone.setText("1380013800");
        feedback.binding.feedbackSubmit.performClick();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        feedback.binding.feedbackPhone.setText("13800138000");
        feedback.binding.feedbackSubmit.performClick();
        // Text and an 11-digit number pass both checks: the success toast shows and the screen
        // finishes.
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void termsShowAgreementAndPolicy() {
        MineFragment mine = openMine();
        // Both entries open TermsActivity; only the intent from the clicked id decides its title
        // and the HTML given to loadData.
        TermsActivity agreement = Robolectric.buildActivity(TermsActivity.class,
                click(mine, R.id.mUserAgreeTv, TermsActivity.class)).setup().get();
        assertEquals("用户协议", agreement.binding.titleTv.getText().toString());
        assertTrue(shadowOf(agreement.binding.webView).getLastLoadData().data.contains("<h3>用户协议</h3>"));
        TermsActivity policy = Robolectric.buildActivity(TermsActivity.class,
                click(mine, R.id.mPrivateTv, TermsActivity.class)).setup().get();
        assertEquals("隐私政策", policy.binding.titleTv.getText().toString());
        assertTrue(shadowOf(policy.binding.webView).getLastLoadData().data.contains("<h3>隐私政策</h3>"));
    }

    @Test
    public void logoutFromMineAsksThenSignsOut() {
        // Set explicitly so that cancelling has a signed-in state to keep.
        SpUtils.setLoggedIn(true);
        MineFragment mine = openMine();
        mine.binding.getRoot().findViewById(R.id.mLogoutTv).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button cancels, so the user stays signed in.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(SpUtils.isLoggedIn());
        mine.binding.getRoot().findViewById(R.id.mLogoutTv).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs anything the confirm handler posted to the main looper before the state and the
        // started login screen are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SpUtils.isLoggedIn());
        assertEquals(MtLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingLogoutAndSwitchAccountSignOut() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Sign-in is reset before each button, so each one must sign out by itself, with no
        // dialog, and start the login screen.
        for (android.view.View button : new android.view.View[]{setting.binding.logoutView, setting.binding.switchAccountView}) {
            SpUtils.setLoggedIn(true);
            button.performClick();
            assertFalse(SpUtils.isLoggedIn());
            assertEquals(MtLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
