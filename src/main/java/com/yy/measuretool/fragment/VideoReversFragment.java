/*
 * Inflates the video-reverse page. Tapping open_private asks for external storage read and write
 * access and, when both are granted, opens /df/CHOOSE_VIDEO with click_type_key 3, otherwise shows
 * a short toast. onCreateView assigns rootView before initView reads it.
 */
package com.yy.measuretool.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tbruyelle.rxpermissions.RxPermissions;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cgvfd.binatvideo.R;

public class VideoReversFragment extends Fragment {
    public View rootView;

    public final void initView() {
        rootView.findViewById(R.id.open_private).setOnClickListener(view -> onOpenPrivateClick(view));
    }

    private void onOpenPrivateClick(View view) {
        new RxPermissions(getActivity())
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // granted is true only if both permissions were granted; onPermissionResult
                    // picks the route or the toast from it.
                    onPermissionResult(granted);
                });
    }

    private void onPermissionResult(Boolean granted) {
        if (granted) {
            ARouter.getInstance().build("/df/CHOOSE_VIDEO")
                    .withInt("click_type_key", 3)
                    .navigation();
        } else {
            Toast.makeText(getActivity(), R.string.qingyunxufangwenwaibuchunchuquanxian, Toast.LENGTH_SHORT).show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_video_revers, container, false);
        initView();
        return rootView;
    }
}
