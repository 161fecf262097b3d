/*
 * Renders PrivateSpaceEntity rows as a cover image plus a label; the name field supplies the image
 * source and the address field supplies the shown text. A row whose address equals the
 * chuangjianxinxiangce string gets no menu. Other rows show the ps_item_menu button, whose taps
 * reach the adapter's child-click listener.
 */
package com.yy.measuretool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cgvfd.binatvideo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yy.base.BaseApplication;
import com.yy.measuretool.dbentity.PrivateSpaceEntity;
import com.yy.yy_edit_video.utils.UIUtils;

import java.util.List;

public class PrivateSpaceAdapter extends BaseQuickAdapter<PrivateSpaceEntity, PrivateSpaceAdapter.PSAHolder> {

    public PrivateSpaceAdapter(@Nullable List<PrivateSpaceEntity> data) {
        super(R.layout.item_rv_private_space, data);
        addChildClickViewIds(R.id.ps_item_menu);
    }

    @Override
    public void convert(@NonNull PSAHolder holder, PrivateSpaceEntity item) {
        // An empty name loads the not_img placeholder; any other name is passed to Glide as the
        // image source.
        if ("".equals(item.getName())) {
            Glide.with(BaseApplication.getInstance()).load(R.mipmap.not_img).into(holder.psItemImg);
        } else {
            Glide.with(BaseApplication.getInstance()).load(item.getName()).into(holder.psItemImg);
        }
        holder.psItemName.setText(item.getAddress());
        // Rows whose address is not the chuangjianxinxiangce string show the menu and load the
        // image from name again when there is one, so an empty name keeps the placeholder. The
        // create tile hides the menu, which a recycled holder may still show.
        if (!UIUtils.getString(R.string.chuangjianxinxiangce).equals(item.getAddress())) {
            holder.psItemMenu.setVisibility(View.VISIBLE);
            if (!"".equals(item.getName())) {
                Glide.with(BaseApplication.getInstance()).load(item.getName()).into(holder.psItemImg);
            }
        } else {
            holder.psItemMenu.setVisibility(View.GONE);
        }
    }

    public class PSAHolder extends BaseViewHolder {

        @BindView(R.id.ps_item_img)
        public ImageView psItemImg;
        @BindView(R.id.ps_item_menu)
        public ImageView psItemMenu;
        @BindView(R.id.ps_item_name)
        public TextView psItemName;

        /**
         * ButterKnife.bind fills the three fields through the generated ViewBinding class; convert
         * reads them on every bind, so this must happen in the constructor.
         */
        public PSAHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
