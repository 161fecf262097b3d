/*
 * Adapter for audio format labels that highlights one selected entry. The six names are kept in
 * formats. convert colours each row's text and swaps its background by comparing the row position
 * with selectedIndex.
 */
package com.yy.yy_edit_video.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yy.yy_edit_video.R;

import java.util.ArrayList;
import java.util.List;

public class VoiceFormatAdapter extends BaseQuickAdapter<String, BaseViewHolder>{
    public List<String> formats = new ArrayList<>();
    /**
     * Default 3 selects "mp3", the fourth entry of formats.
     */
    public int selectedIndex = 3;

    public VoiceFormatAdapter() {
        super(R.layout.item_voice_format);
        formats.add("m4a");
        formats.add("wav");
        formats.add("aac");
        formats.add("mp3");
        formats.add("aiff");
        formats.add("flac");
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.mContentTv,item)
                .setTextColor(R.id.mContentTv, Color.parseColor(helper.getAdapterPosition() == selectedIndex ? "#FF21D292" : "#CCFFFFFF"))
                .setBackgroundResource(R.id.mContentTv,helper.getAdapterPosition() == selectedIndex ? R.drawable.shape_circle_primary : R.drawable.shape_circle_1affffff);
    }

    public List<String> getFormats() {
        return formats;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Only stores the index. No notify call is made here, so rows show the new highlight only
     * after the caller refreshes the adapter.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
