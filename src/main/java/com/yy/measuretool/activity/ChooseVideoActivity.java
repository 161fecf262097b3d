/*
 * Lets the user pick one video from the device's MediaStore and passes its path on to an editing
 * route chosen by clickType. onCreate injects the route extra, binds the views and starts a
 * background query. The query's result reaches messageHandler as message 1, which swaps in the
 * list and attaches a new adapter to a three-column grid. Tapping an item's child view marks that
 * item selected, moves the check overlay and plays the video in cvVideo. The next button checks
 * the selection and the video length before routing, and a RefreshEvent from EventBus reruns the
 * query.
 */
package com.yy.measuretool.activity;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.common.video.event.RefreshEvent;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cgvfd.binatvideo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yy.base.BaseActivity;
import com.yy.base.utils.SpacesItemDecoration;
import com.yy.measuretool.adapter.ChooseVideoRVAdapter;
import com.yy.measuretool.entity.VideoItem;
import com.yy.yy_edit_video.utils.ExtractVideoInfoUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择视频的界面
 */
@Route(path = "/df/CHOOSE_VIDEO")
public class ChooseVideoActivity extends BaseActivity {

    /**
     * The three view fields are filled by ButterKnife.bind in onCreate and stay null before that,
     * so nothing that touches them may run earlier.
     */
    @BindView(R.id.cv_rv)
    public RecyclerView cvRv;

    @BindView(R.id.cv_video)
    public JzvdStd cvVideo;

    @BindView(R.id.not_video)
    public TextView notVideo;

    /**
     * Filled by the loader thread in a list of its own, which message 1 puts here on the main
     * thread and hands to a new adapter on each load.
     */
    public List<VideoItem> videoList = new ArrayList<>();

    /**
     * A new adapter is built for each message 1 that carries a non-empty list, and it stays null
     * until the first such load; the scroll listener in initRecyclerView reads it to find the
     * selected overlay.
     */
    public ChooseVideoRVAdapter adapter;

    /**
     * Chooses the route cv_next opens: 0, 1 or 2 lead to pick_shift_video, 3 leads to
     * trim_video_activity, and any other value builds no route.
     */
    @Autowired(name = "click_type_key")
    public int clickType;

    /**
     * The item last tapped; it stays null until a tap, and cv_next refuses to go on while it is
     * null.
     */
    public VideoItem selectedItem;

    /**
     * Adapter position of the check overlay now shown, with -1 meaning none; a reload does not
     * reset it, so it can point into the new list.
     */
    public int selectedPosition = -1;

    public ExtractVideoInfoUtil videoInfoUtil;


    /**
     * The Handler takes the looper of the thread that constructs the activity, which is the main
     * thread, so message 1 from the loader thread is handled where views may be changed.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                videoList = (List<VideoItem>) msg.obj;
                // On an empty result only the not_video text shows, and the previous adapter, if
                // any, stays attached to the hidden grid.
                if (videoList.size() == 0) {
                    notVideo.setVisibility(View.VISIBLE);
                    cvRv.setVisibility(View.GONE);

                } else {
                    notVideo.setVisibility(View.GONE);
                    cvRv.setVisibility(View.VISIBLE);
                    // Each non-empty load replaces the adapter wholesale, so list changes need no
                    // notify calls.
                    adapter = new ChooseVideoRVAdapter(videoList);
                    adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                            selectedItem = (VideoItem) baseQuickAdapter.getItem(position);
                            // The old overlay is hidden before selectedPosition is overwritten,
                            // because after that its position is lost; for example, tapping
                            // position 2 and then 5 hides the overlay at 2 and shows the one at 5.
                            // getViewByPosition can yield null when a row has no view, hence the
                            // check.
                            if (selectedPosition != -1) {
                                FrameLayout previousCheck = (FrameLayout) baseQuickAdapter.getViewByPosition(selectedPosition, R.id.cv_rv_check);
                                if (previousCheck != null) {
                                    previousCheck.setVisibility(View.GONE);
                                }
                            }
                            selectedPosition = position;
                            FrameLayout check = (FrameLayout) baseQuickAdapter.getViewByPosition(position, R.id.cv_rv_check);
                            check.setVisibility(View.VISIBLE);
                            cvVideo.setVisibility(View.VISIBLE);

                            // The empty string is the player title; each tap sets up the new path
                            // and starts playing at once.
                            cvVideo.setUp(selectedItem.getVideoPath(), "");
                            cvVideo.startVideo();
                        }
                    });
                    cvRv.setAdapter(adapter);
                }
            }
        }
    };


    /**
     * Queries every external video with no filter and no sort order on a worker thread. Each row
     * is appended to a new list, then message 1 carries it so the UI update runs on the handler's
     * thread.
     */
    public final void loadVideosFromMediaStore() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                Uri videoCollection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                // The projection order fixes the column indices read below: 0 name, 1 duration, 2
                // size, 3 file path.
                String[] projection = {
                        MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.DURATION,
                        MediaStore.Video.Media.SIZE,
                        MediaStore.Video.Media.DATA,
                };
                String selection = null;
                String[] selectionArgs = null;
                String sortOrder = null;
                Cursor cursor = getContentResolver().query(videoCollection, projection, selection, selectionArgs, sortOrder);
                List<VideoItem> loaded = new ArrayList<>();
                while (cursor.moveToNext()) {
                    String videoName = cursor.getString(0);
                    long duration = cursor.getLong(1);
                    long videoSize = cursor.getLong(2);
                    String path = cursor.getString(3);
                    VideoItem item = new VideoItem(videoName, duration, videoSize, path);
                    loaded.add(item);

                }
                // The cursor is closed before posting, so only the finished list is handed to the
                // main thread.
                cursor.close();
                messageHandler.obtainMessage(1, loaded).sendToTarget();
            }
        }).start();
    }


    /**
     * Sets up a three-column grid with a 10 by 10 spacing decoration. Only on API 23 and above
     * does it add a scroll listener that re-shows the selected item's check overlay.
     */
    public final void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        cvRv.setLayoutManager(layoutManager);
        cvRv.addItemDecoration(new SpacesItemDecoration(10, 10));

        // A static Jzvd setting, so it applies to every Jzvd player in the process, not only
        // cvVideo.
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT);

        //因为recycler的滚动会复用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // On each scroll change it sets the overlay at selectedPosition visible again; it
            // never hides the overlays of other rows.
            cvRv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    FrameLayout checkView = (FrameLayout) adapter.getViewByPosition(selectedPosition, R.id.cv_rv_check);
                    if (checkView == null) {
                        return;
                    }
                    checkView.setVisibility(View.VISIBLE);
                }
            });

        }


    }

    /**
     * setContentView must come before ButterKnife.bind, and bind must come before any code that
     * touches the views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow(false);
        setContentView(R.layout.activity_choose_video);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        // Loading can start before initRecyclerView because message 1 is handled on the main
        // thread only after onCreate returns, and by then the grid has its layout manager.
        loadVideosFromMediaStore();
        initRecyclerView();
        EventBus.getDefault().register(this);

    }

    /**
     * A saved video triggers a full reload. The grid keeps showing the current list until the new
     * one arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveVideo(RefreshEvent event) {

        loadVideosFromMediaStore();


    }

    /**
     * Releasing all Jzvd players stops playback whenever the activity leaves the foreground;
     * onResume then asks Jzvd to continue.
     */
    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();

    }

    /**
     * Unregistering matches the register call in onCreate, so RefreshEvents stop reaching a
     * destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Jzvd.backPress();

    }

    /**
     * If Jzvd.backPress() reports that the player handled the back press itself, the activity
     * stays open.
     */
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) return;
        super.onBackPressed();

    }


    /**
     * cv_black just closes the screen. cv_next needs a selection and a length above 3000 before it
     * routes and finishes.
     */
    @OnClick({R.id.cv_black, R.id.cv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_black:
                finish();
                break;

            case R.id.cv_next:
                if (selectedItem == null) {
                    showToast(getString(R.string.qingxuanzeshiping));
                    return;
                }

                videoInfoUtil = new ExtractVideoInfoUtil(selectedItem.getVideoPath());

                // The length string from ExtractVideoInfoUtil is parsed as an int; "3000" is
                // rejected and "3001" passes.
                int time = Integer.parseInt(videoInfoUtil.getVideoLength());
                if (time <= 3000) {
                    showToast(getString(R.string.shipinchangdubunengdiyu));
                    return;
                }

                // The two routes take clickType under different extra keys: "click_type_key" for
                // pick_shift_video and "clickType" for trim_video_activity.
                if (clickType == 0 || clickType == 1 || clickType == 2) {
                    ARouter.getInstance().build("/yy_edit_video/pick_shift_video")
                            .withString("videoPath", selectedItem.getVideoPath())
                            .withInt("click_type_key", clickType)
                            .navigation();


                } else if (clickType == 3) {
                    ARouter.getInstance().build("/yy_edit_video/trim_video_activity")
                            .withString("videoPath", selectedItem.getVideoPath())
                            .withInt("clickType", clickType)
                            .navigation();

                }


                finish();
                break;
        }
    }


}
