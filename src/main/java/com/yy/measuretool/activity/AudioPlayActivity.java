/*
 * Screen reached by the route "/app/audio_play" that plays the media file whose path arrives as
 * content, and lets the user either save it to the system media library or leave. onCreate binds
 * the layout, injects the Intent extras, hands content to the player and uses isWork both to hide
 * the save area and to mark the file as already saved. Back presses go to the player first; if the
 * player does not consume them, exitWithConfirm either finishes directly when saved or asks
 * through a dialog whose confirm path deletes the file. Saving records the path, inserts a
 * MediaStore row, shows a toast and finishes.
 */
package com.yy.measuretool.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.common.base.utils.FileUtils;
import com.yy.base.utils.SpUtils;
import com.app.feature.dialog.ExitConfirmDialog;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cgvfd.binatvideo.R;
import com.yy.base.BaseActivity;
import com.yy.base.BaseApplication;
import com.yy.measuretool.databinding.ActivityAudioPlayBinding;

import java.io.File;

@Route(path = "/app/audio_play")
public class AudioPlayActivity extends BaseActivity {
    public ActivityAudioPlayBinding binding;

    @Autowired
    public String content;

    @Autowired
    public boolean isWork;

    /**
     * Bound as the layout's audioHandler variable. The back and home icons take the same exit
     * path, and the save area saves the file at content with the current time as its date taken.
     */
    public class AudioClickListener{
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.mBackIv:
                case R.id.mHomeIv:
                    handleBack(AudioPlayActivity.this);
                    break;
                case R.id.mSaveLy:
                    File file = new File(content);
                    saveToGallery(BaseApplication.getInstance(),true, file, System.currentTimeMillis());
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow(false);
        //使用Databinding绑定视图
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio_play);
        binding.setAudioHandler(new AudioClickListener());
        // Injection has to come before the next two lines, since they read content and isWork from
        // the Intent extras.
        ARouter.getInstance().inject(this);
        binding.videoPlayer.setUp(content, "");
        binding.saveLayout.setVisibility(isWork ? View.GONE : View.VISIBLE);
        // With isWork true, the save area is hidden and leaving skips the confirmation dialog.
        saved = isWork;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first lets the player leave fullscreen; other keys go to the system.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //后退键按下
            if (!Jzvd.backPress()) handleBack(AudioPlayActivity.this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Decides whether leaving asks for confirmation; it is set only in onCreate, from isWork.
     */
    public boolean saved = false;
    /**
     * 返回事件处理
     */
    public static void handleBack(AudioPlayActivity activity) {
        activity.exitWithConfirm();
    }

    public static String getMimeType(String videoName) {
        // Matching is on the lowercased suffix: "clip.3GP" gives video/3gp, while any other
        // ending, such as ".mov", stays video/mp4.
        videoName = videoName.toLowerCase();
        String type = "video/mp4";
        if (videoName.endsWith("mp4") || videoName.endsWith("mpeg4")) {
            type = "video/mp4";
        } else if (videoName.endsWith("3gp")) {
            type = "video/3gp";
        }
        return type;
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the press, the activity stays open.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing here stops playback whenever the screen is left or covered.
        Jzvd.releaseAllVideos();
    }


    public void saveToGallery(Context context, boolean isVideo, File file, long updateModify) {
        SpUtils.addRecord(content, 1);
        ContentResolver resolver = context.getContentResolver();
        long dateTaken;
        // A value of 0 means the current time is used. The save click always passes
        // System.currentTimeMillis(), so that click never takes this branch.
        if (updateModify == 0) {
            dateTaken = System.currentTimeMillis();
        } else {
            dateTaken = updateModify;
        }

        ContentValues values = getVideoContentValues(file.getName(), file.getAbsolutePath(), file.length(), dateTaken, isVideo);

        // Images also get image/jpeg as their type, through getVideoContentValues, and go to the
        // images table below.
        if (!isVideo) {
            values.put(MediaStore.Images.Media.ORIENTATION, 0);
        }


        Uri videoTable;
        if (isVideo) {
            videoTable = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            videoTable = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }

        // The returned row URI is not used; the toast and finish follow once the insert returns.
        resolver.insert(videoTable, values);
        Toast.makeText(this, "保存成功，请至手机内部存储FunVdieo_Video中查看", Toast.LENGTH_LONG).show();
        finish();
    }

    private ContentValues getVideoContentValues(String name, String path, long size, long dateTaken, boolean isVideo) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, name);
        values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        // Raw MediaStore column names. dateTaken is used only for "datetaken", while the modified
        // and added columns always use the current time, in seconds.
        values.put("datetaken", dateTaken);
        values.put("date_modified", System.currentTimeMillis() / 1000);
        values.put("date_added", System.currentTimeMillis() / 1000);
        values.put("_data", path);
        values.put("_size", size);
        values.put("mime_type", isVideo ? getMimeType(path) : "image/jpeg");
        return values;
    }

    public final void exitWithConfirm() {
        if (!saved) {
            // The dialog callback runs discardAndFinish, so confirming deletes the file at content
            // before closing.
            ExitConfirmDialog confirmDialog = new ExitConfirmDialog(this, () -> discardAndFinish());
            confirmDialog.show();
        } else {
            finish();
        }
    }

    private void discardAndFinish() {
        FileUtils.deleteFile(content);
        finish();
    }
}
