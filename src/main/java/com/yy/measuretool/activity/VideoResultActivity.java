/*
 * Plays the video at the content path with the Jzvd player and lets the user save it or leave.
 * Saving marks the screen saved, records the path through SpUtils with a code picked from
 * clickType, inserts a MediaStore entry and finishes. Leaving without saving asks through an exit
 * dialog and deletes the file if confirmed. content and clickType are injected by ARouter right
 * after the layout is bound, so setUp sees the injected path.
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

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.base.utils.SpUtils;
import app.common.base.utils.FileUtils;
import com.app.feature.dialog.ExitConfirmDialog;
import com.cgvfd.binatvideo.R;
import com.yy.base.BaseActivity;
import com.yy.base.BaseApplication;
import com.yy.measuretool.databinding.ActivityVideoResultBinding;

import java.io.File;

@Route(path = "/app/video_result")
public class VideoResultActivity extends BaseActivity {

    @Autowired(name = "click_type_key")
    public int clickType;

    /**
     * Local path of the video; it is also the file deleted on exit without saving.
     */
    @Autowired
    public String content;

    public ActivityVideoResultBinding binding;
    /**
     * Set only by the save button; when true, exit skips the confirmation dialog.
     */
    public boolean saved = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow(false);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_result);
        binding.setHandler(new ClickHandler());
        // Injection must come before setUp below, which reads content.
        ARouter.getInstance()
                .inject(this);

        binding.videoPlayer.setUp(content, "");
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the press is consumed and the activity stays.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key-down lets the player leave fullscreen, else starts the exit flow; other keys
        // go to the system.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (!Jzvd.backPress()) onExitRequested();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    /**
     * Picks the MIME type from the end of the lower-cased path: a path ending in "3gp" gives
     * "video/3gp", and every other path, including "mp4" and "mpeg4", gives "video/mp4". For
     * "clip.3GP", the lower-case copy ends with "3gp".
     */
    public static String getMimeType(String videoPath) {
        String lowerPath = videoPath.toLowerCase();
        if (lowerPath.endsWith("mp4") || lowerPath.endsWith("mpeg4")) {
            return "video/mp4";
        } else if (lowerPath.endsWith("3gp")) {
            return "video/3gp";
        } else {
            return "video/mp4";
        }
    }

    /**
     * 保存记录，并写入系统媒体库
     */
    public void saveToGallery(Context context, boolean isAddToVideo, File file, long dateTaken) {
        // Maps clickType to a record code, so 1 gives 2, 2 gives 3 and 3 gives 0; any other value
        // adds no record.
        switch (clickType) {
            case 1:
                SpUtils.addRecord(content, 2);
                break;
            case 2:
                SpUtils.addRecord(content, 3);
                break;
            case 3:
                SpUtils.addRecord(content, 0);
                break;
        }

        ContentResolver contentResolver = context.getContentResolver();
        // A dateTaken of 0 falls back to the current time. DATE_TAKEN is in milliseconds, while
        // the modified and added columns below are in seconds, hence the division by 1000; for
        // example, 5,000 ms becomes 5 s.
        long nowTimeStamp = dateTaken == 0 ? System.currentTimeMillis() : dateTaken;//时间戳
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, file.getName());           //文件名
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());    //文件显示名称
        values.put(MediaStore.MediaColumns.DATE_TAKEN, nowTimeStamp);     //时间戳，请求为媒体文件提供的标准列之一
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);  //最后一次修改时间，秒
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);     //第一次添加时间，秒
        // Orientation is an image column, so it is only set when the entry goes to the image
        // collection.
        if (!isAddToVideo) {
            values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
        }
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());  //文件路径
        values.put(MediaStore.MediaColumns.SIZE, file.length());  //文件大小
        values.put(MediaStore.MediaColumns.MIME_TYPE, isAddToVideo ? getMimeType(file.getAbsolutePath()) : "image/jpeg");

        // isAddToVideo selects the video collection, or the image collection otherwise.
        Uri external = isAddToVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        contentResolver.insert(external, values);
        Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show();
        finish();
    }

    public final void onExitRequested() {
        if (!saved) {
            // finishAfterDelete is passed as the dialog's confirm callback.
            new ExitConfirmDialog(this, this::finishAfterDelete).show();
        } else {
            finish();
        }
    }

    private void finishAfterDelete() {
        // The unsaved video file is removed before the screen closes.
        FileUtils.deleteFile(content);
        finish();
    }

    public class ClickHandler {
        public void handleClick(View view) {
            switch (view.getId()) {
                default:
                    break;
                case R.id.mBackIv:
                case R.id.mHomeIv:
                    onExitRequested();
                    break;
                case R.id.mSaveLy: {
                    // Marked as saved before writing, then saved as a video with the current time
                    // as the time taken.
                    saved = true;
                    File file = new File(content);
                    saveToGallery(BaseApplication.getInstance(), true, file, System.currentTimeMillis());
                    break;
                }
            }
        }
    }
}
