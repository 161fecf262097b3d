/*
 * Checks each data-bound layout by setting it as the content of one plain host activity and
 * reading its generated binding. For screens with a click handler, the test installs an anonymous
 * subclass of that screen's inner listener class whose override only logs the clicked view's id.
 * It then checks the bound views' ids and that clicking each view, in order, logs exactly those
 * ids. The inner classes need an enclosing instance, so each activity or fragment is created with
 * new and never started. Screens that set listeners in code are only checked for inflating with a
 * named view bound.
 */
package com.yy.measuretool.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cgvfd.binatvideo.R;
import com.yy.measuretool.activity.AudioPlayActivity;
import com.yy.measuretool.activity.VideoResultActivity;
import com.yy.measuretool.activity.WorkDetailActivity;
import com.yy.measuretool.fragment.MineFragment;
import com.yy.measuretool.fragment.VideoOperatFragment;
import com.yy.measuretool.fragment.VideoPlayFragment;
import com.yy.yy_edit_video.activity.ChooseItemActivity;
import com.yy.yy_edit_video.activity.ChooseReveresIntervalActivity;
import com.yy.yy_edit_video.activity.DubbingActivity;
import com.yy.yy_edit_video.activity.ExtractAudioActivity;
import com.yy.yy_edit_video.activity.PIPVideoActivity;
import com.yy.yy_edit_video.activity.PickVideoShiftActivity;
import com.yy.yy_edit_video.activity.TrimVideoActivity;
import com.yy.yy_edit_video.databinding.ActivityChooseItemBinding;
import com.yy.yy_edit_video.databinding.ActivityChooseReveresIntervalBinding;
import com.yy.yy_edit_video.databinding.ActivityDubbingBinding;
import com.yy.yy_edit_video.databinding.ActivityExtractAudioBinding;
import com.yy.yy_edit_video.databinding.ActivityPIPVideoBinding;
import com.yy.yy_edit_video.databinding.ActivityPickVideoShiftBinding;
import com.yy.yy_edit_video.databinding.ActivityTrimVideoBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every data-bound layout inflates into its binding, and a click on each bound view reaches the
 * handler's method with the id that the handler switches on.
 */
@RunWith(RobolectricTestRunner.class)
public class BoundLayoutsTest {

    /**
     * JUnit creates a new test instance per test method, so each test has its own host activity
     * and an empty click log.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Integer> clicked = new ArrayList<>();

    /**
     * T is inferred from the assignment target; with erasure, a layout whose binding is not that
     * type fails with ClassCastException at the caller.
     */
    private <T extends ViewDataBinding> T show(int layoutId) {
        return DataBindingUtil.setContentView(host, layoutId);
    }

    /**
     * Clears the log, clicks the views in order and requires the log to equal their ids exactly. A
     * view not wired to the handler drops an entry, e.g. views A, B, C logging only [A, C] fails.
     */
    private void clickAll(View... views) {
        Integer[] ids = new Integer[views.length];
        clicked.clear();
        for (int i = 0; i < views.length; i++) {
            ids[i] = views[i].getId();
            views[i].performClick();
        }
        assertEquals(Arrays.asList(ids), clicked);
    }

    /**
     * Only the first ids.length views have their ids checked, but every view passed is still
     * clicked, so trailing views only need to reach the handler.
     */
    private void expectIds(View[] views, int... ids) {
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], views[i].getId());
        }
        clickAll(views);
    }

    @Test
    public void appScreens() {
        ActivityAudioPlayBinding audio = show(R.layout.activity_audio_play);
        // Overriding the listener method replaces the screen's behaviour, so the click only has to
        // reach this method through the binding's handler variable.
        audio.setAudioHandler(new AudioPlayActivity().new AudioClickListener() {
            @Override public void onClick(View view) { clicked.add(view.getId()); }
        });
        expectIds(new View[]{audio.backButton, audio.homeButton, audio.saveLayout}, R.id.mBackIv, R.id.mHomeIv, R.id.mSaveLy);

        ActivityVideoResultBinding result = show(R.layout.activity_video_result);
        result.setHandler(new VideoResultActivity().new ClickHandler() {
            @Override public void handleClick(View view) { clicked.add(view.getId()); }
        });
        // Ids with the same name share one value in the R class, so both result screens expect
        // mBackIv, mHomeIv and mSaveLy.
        expectIds(new View[]{result.backButton, result.homeButton, result.saveLayout}, R.id.mBackIv, R.id.mHomeIv, R.id.mSaveLy);

        ActivityWorkDetailBinding detail = show(R.layout.activity_work_detail);
        detail.setHandler(new WorkDetailActivity().new BackClickListener() {
            @Override public void onBackClick(View view) { clicked.add(view.getId()); }
        });
        expectIds(new View[]{detail.backButton}, R.id.back);

        FragmentMineBinding mine = show(R.layout.fragment_mine);
        mine.setHandler(new MineFragment().new MineClickListener() {
            @Override public void handleClick(View view) { clicked.add(view.getId()); }
        });
        expectIds(new View[]{mine.feedBackText, mine.userAgreeText, mine.privateText, mine.logoutText},
                R.id.mFeedBackTv, R.id.mUserAgreeTv, R.id.mPrivateTv, R.id.mLogoutTv);

        FragmentVideoOperateBinding operate = show(R.layout.fragment_video_operate);
        operate.setHandler(new VideoOperatFragment().new OperateClickListener() {
            @Override public void handleClick(View view) { clicked.add(view.getId()); }
        });
        expectIds(new View[]{operate.voicePickLayout, operate.dubbingLayout, operate.shiftLayout},
                R.id.mVociePickLy, R.id.mVideoDubbingLy, R.id.mVideoShitLy);

        FragmentVideoPlayBinding play = show(R.layout.fragment_video_play);
        play.setHandler(new VideoPlayFragment().new PlayClickListener() {
            @Override public void handleClick(View view) { clicked.add(view.getId()); }
        });
        expectIds(new View[]{play.playText, play.privateText}, R.id.mPlayTv, R.id.mPrivateTv);

        // Screens whose activity or fragment sets the listeners itself.
        assertNotNull(((ActivityFeedbackBinding) show(R.layout.activity_feedback)).titleBar);
        // As with the feedback layout above, these screens are only checked for inflating into
        // their binding with the named view bound; no clicks are made.
        assertNotNull(((ActivitySettingBinding) show(R.layout.activity_setting)).switchAccountView);
        assertNotNull(((ActivityTermsBinding) show(R.layout.activity_terms)).webView);
        assertNotNull(((FragmentWorksBinding) show(R.layout.fragment_works)).refreshLayout);
    }

    @Test
    public void editorScreens() {
        ActivityChooseItemBinding choose = show(R.layout.activity_choose_item);
        choose.setPresenter(new ChooseItemActivity().new ChooseItemClickHandler() {
            @Override public void onClick(View view) { clicked.add(view.getId()); }
        });
        expectIds(new View[]{choose.backButton, choose.dubbingButton, choose.cutButton}, R.id.back, R.id.ll_peiyin, R.id.ll_cut);

        ActivityTrimVideoBinding trim = show(R.layout.activity_trim_video);
        trim.setClickHandler(new TrimVideoActivity().new TrimVideoHandler() {
            @Override public void onClick(View view) { clicked.add(view.getId()); }
        });
        // No ids are checked here; both views only have to log their clicks, play before preview.
        clickAll(trim.playButton, trim.previewButton);

        ActivityDubbingBinding dubbing = show(R.layout.activity_dubbing);
        dubbing.setPresenter(new DubbingActivity().new DubbingClickHandler() {
            @Override public void onClick(View view) { clicked.add(view.getId()); }
        });
        // Three views but two ids: confirmButton's id is not checked, yet its click must still
        // log.
        expectIds(new View[]{dubbing.backButton, dubbing.recordButton, dubbing.confirmButton}, R.id.back, R.id.mStartRecordIv);

        ActivityExtractAudioBinding extract = show(R.layout.activity_extract_audio);
        extract.setClickHandler(new ExtractAudioActivity().new ClickHandler() {
            @Override public void onClick(View view) { clicked.add(view.getId()); }
        });
        expectIds(new View[]{extract.backButton, extract.extractButton}, R.id.back, R.id.tv_done);

        ActivityPIPVideoBinding pip = show(R.layout.activity_p_i_p_video);
        pip.setClickHandler(new PIPVideoActivity().new PIPClickListener() {
            @Override public void onClick(View view) { clicked.add(view.getId()); }
        });
        // Eight views and seven ids, so previewButton's id goes unchecked, while all eight clicks
        // must log in order.
        expectIds(new View[]{pip.backButton, pip.panelOne, pip.panelTwo, pip.panelThree, pip.panelFour, pip.panelFive, pip.doneButton, pip.previewButton},
                R.id.back, R.id.fl_speed1, R.id.fl_speed2, R.id.fl_speed3, R.id.fl_speed4, R.id.fl_speed5, R.id.tv_done);

        ActivityPickVideoShiftBinding shift = show(R.layout.activity_pick_video_shift);
        shift.setClickHandler(new PickVideoShiftActivity().new ShiftClickListener() {
            @Override public void onClick(View view) { clicked.add(view.getId()); }
        });
        expectIds(new View[]{shift.playButton, shift.nextButton, shift.backButton}, R.id.mStartIv, R.id.mNextIv, R.id.mBackIv);

        ActivityChooseReveresIntervalBinding interval = show(R.layout.activity_choose_reveres_interval);
        interval.setPresenter(new ChooseReveresIntervalActivity().new ClickHandler() {
            @Override public void onClick(View view) { clicked.add(view.getId()); }
        });
        // Cancel and confirm share the ids mBackIv and mNextIv with the shift screen's back and
        // next views.
        expectIds(new View[]{interval.cancelButton, interval.confirmButton}, R.id.mBackIv, R.id.mNextIv);
    }
}
