/*
 * Offers three video tools. Each tap asks RxPermissions for external storage write and read access
 * and, only if both are granted, opens the /df/CHOOSE_VIDEO route with the tool's number in
 * click_type_key. The handler set on the data binding maps the tapped view id to that number, 0, 1
 * or 2.
 */
package com.yy.measuretool.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tbruyelle.rxpermissions.RxPermissions;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cgvfd.binatvideo.R;
import com.yy.common.utils.ToastUtils;
import com.yy.measuretool.databinding.FragmentVideoOperateBinding;

/**
 * 视频功能入口：申请存储权限后跳转到选择视频，并带上点击类型
 */
public class VideoOperatFragment extends Fragment {
    public FragmentVideoOperateBinding binding;

    /**
     * clickType is passed through unchanged as the extra; a refusal only shows a toast and the
     * route is not opened.
     */
    public final void requestStoragePermission(int clickType) {
        new RxPermissions(getActivity())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if(!granted) {
                        ToastUtils.show(getActivity(), getString(R.string.qingyunxuyinyongfangwen));
                    } else {
                        ARouter.getInstance().build("/df/CHOOSE_VIDEO")
                                .withInt("click_type_key", clickType)
                                .navigation();
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_operate, container, false);
        binding.setHandler(new OperateClickListener());
        return binding.getRoot();
    }

    public class OperateClickListener {
        public void handleClick(View view) {
            // Ids not listed fall through the switch and do nothing.
            switch (view.getId()) {
                case R.id.mVociePickLy: //人声分离
                    requestStoragePermission(0);
                    break;
                case R.id.mVideoDubbingLy: //视频配音
                    requestStoragePermission(1);
                    break;
                case R.id.mVideoShitLy:
                    requestStoragePermission(2);
                    break;
            }
        }
    }
}
