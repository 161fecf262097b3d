/*
 * Shows video frames as a grid of 18 columns inside a RecyclerView inflated from a layout. Every
 * constructor ends in initViews, which builds the adapter, so addFrame can forward each frame to
 * it right after construction.
 */
package com.yy.yy_edit_video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.yy_edit_video.bean.VideoFrame;

import com.yy.yy_edit_video.R;
import com.yy.yy_edit_video.adapter.VideoFrameAdapter;

public class VideoFrameView extends FrameLayout {
    public VideoFrameAdapter adapter;
    public RecyclerView recyclerView;

    public VideoFrameView(@NonNull Context context) {
        this(context, null);
    }


    public VideoFrameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoFrameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void addFrame(VideoFrame frame) {
        adapter.addData(frame);
    }

    public final void initViews() {
        // Using this view as the root attaches the layout's children, so findViewById can find the
        // list at once.
        LayoutInflater.from(getContext()).inflate(R.layout.view_video_frame, this);
        recyclerView = findViewById(R.id.mRv);
        // Eighteen spans per row: the nineteenth frame added starts a second row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 18));
        adapter = new VideoFrameAdapter();
        recyclerView.setAdapter(adapter);
    }
}
