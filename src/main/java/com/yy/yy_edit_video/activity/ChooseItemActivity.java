/*
 * Offers a choice between dubbing and trimming a video, then sends the picked video to the
 * matching screen. Tapping an entry stores the choice in chooseType, asks for storage permission
 * and opens the Matisse picker for a single MP4 with request code 666. onActivityResult later
 * takes the first picked path and routes it as the "videoPath" extra to the dubbing or trimming
 * screen, depending on chooseType.
 */
package com.yy.yy_edit_video.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yy.base.BaseActivity;
import com.yy.yy_edit_video.R;
import com.yy.yy_edit_video.databinding.ActivityChooseItemBinding;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.List;
import java.util.Set;

/**
 * Other screens open this activity through this ARouter path.
 */
@Route(path = "/yy_edit_video/choose_item_activity")
public class ChooseItemActivity extends BaseActivity {
    public ActivityChooseItemBinding binding;

    /**
     * 0 until an entry is tapped, 1 for dubbing, 2 for trimming; it is set before the picker opens
     * and read in onActivityResult, so a value of 0 routes nowhere.
     */
    public int chooseType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow(false);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_choose_item);
        // The layout's click bindings call this handler's onClick.
        ChooseItemClickHandler presenter = new ChooseItemClickHandler();
        binding.setPresenter(presenter);
    }

    /**
     * onGranted runs once the permissions are granted, which may be after the user answers.
     */
    public final void requestStoragePermission(Runnable onGranted) {
        // RxPermissions emits true only when every requested permission is granted.
        new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        onGranted.run();
                    } else {
                        showToast("未授予读写SD卡权限，请手动授权");
                    }
                });
    }

    /**
     * Nothing opens until permission is granted; a denial only shows a toast.
     */
    public final void openVideoPicker(Set<MimeType> types, int maxSize) {
        requestStoragePermission(() -> {
            // 视频选择器
            SelectionCreator selection = Matisse.from(this)
                    .choose(types);
            selection.countable(true);
            // Caps how many items the picker lets the user select.
            selection.maxSelectable(maxSize);
            selection.imageEngine(new GlideEngine());
            // This request code must match the check in onActivityResult.
            selection.forResult(666);
        });
    }

    public class ChooseItemClickHandler {
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.back){
                finish();
            } else if (id == R.id.ll_peiyin) {
                //配音
                chooseType = 1;
                // At most one MP4, so the result holds a single path.
                openVideoPicker(MimeType.of(MimeType.MP4),1);
            } else if (id == R.id.ll_cut) {
                //剪裁
                chooseType = 2;
                openVideoPicker(MimeType.of(MimeType.MP4), 1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other requests are ignored.
        if (resultCode == RESULT_OK && requestCode == 666) {
            int count = requestCode;
            if (count <= 0) return;
            // Only the first path is forwarded; the picker was capped at one item.
            List<String> videoPaths = Matisse.obtainPathResult(data);
            if (chooseType == 1){
                // The dubbing screen receives the path through its autowired videoPath field.
                ARouter.getInstance().build("/yy_edit_video/dubbing_activity")
                        .withString("videoPath",videoPaths.get(0))
                        .navigation();
            } else if (chooseType == 2){
                ARouter.getInstance().build("/yy_edit_video/trim_video_activity")
                        .withString("videoPath", videoPaths.get(0))
                        .navigation();
            }
        }
    }
}
