/*
 * Inflates the encryption page and makes its open_private view open the /df/INPUT_PW route through
 * ARouter; onCreateView assigns rootView before initView, which reads it.
 */
package com.yy.measuretool.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cgvfd.binatvideo.R;

public class EncryptionFragment extends Fragment {
    public View rootView;

    public final void initView() {
        rootView.findViewById(R.id.open_private).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/df/INPUT_PW").navigation();
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_encryption, container, false);
        // initView looks up open_private inside rootView, so it must run after the inflate above
        // or rootView would still be null.
        initView();
        return rootView;
    }
}
