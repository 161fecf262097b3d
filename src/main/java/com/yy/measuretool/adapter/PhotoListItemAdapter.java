/*
 * Shows stored photo entries in a grid with an optional selection mode, and deletes each entry's
 * file and database row together. data and checkList are parallel lists: every add or remove
 * touches both at the same index. showAllCheck shows or hides the check buttons, taps and
 * setAllCheck change the selection, and deleteBtn removes the selected entries. The listener is
 * told after each tap whether every row is now selected, and is told after deletions.
 */
package com.yy.measuretool.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.base.utils.DbManager;
import app.common.base.utils.FileUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.cgvfd.binatvideo.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yy.base.BaseApplication;
import com.yy.measuretool.dbentity.PhotoListItemEntity;

import java.util.ArrayList;
import java.util.List;

public class PhotoListItemAdapter extends RecyclerView.Adapter<PhotoListItemAdapter.PLIAHolder> {

    private List<PhotoListItemEntity> data;
    private List<Boolean> checkList;
    /**
     * Read on each bind to decide whether the row shows its check button; change it through
     * showAllCheck so that every row rebinds.
     */
    public boolean isCheckShow;
    public boolean allSelect;
    /**
     * The number of true entries in checkList, kept by the check buttons, setAllCheck and removals.
     */
    private int selectCount;
    private CheckSelectStatusListener checkStatusListener;

    public PhotoListItemAdapter() {
        this.data = new ArrayList<>();
        this.checkList = new ArrayList<>();
        this.isCheckShow = false;
        this.allSelect = false;
        this.selectCount = 0;
    }

    @NonNull
    @Override
    public PLIAHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pl_rv, parent, false);
        return new PLIAHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoListItemAdapter.PLIAHolder holder, int position) {
        PhotoListItemEntity photoEntity = data.get(position);
        if (photoEntity.isSelected()) {
            //视频
            holder.plRvVideo.setVisibility(View.VISIBLE);
        } else {
            //不是视频
            holder.plRvVideo.setVisibility(View.GONE);
        }

        //显示图片
        Glide.with(BaseApplication.getInstance()).load(photoEntity.getPath()).into(holder.pvRvImg);
        if (isCheckShow) {
            //显示选择
            holder.plRvCheck.setVisibility(View.VISIBLE);
        } else {
            holder.plRvCheck.setVisibility(View.GONE);
        }
        // Toggles the entry at position, moves selectCount to match and swaps the icon without a
        // rebind. It then reports whether every entry is selected; e.g. with 3 entries and 2
        // already checked, tapping the third reports true.
        holder.plRvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkList.get(position)) {
                    //选中变成未选中
                    selectCount--;
                    Glide.with(BaseApplication.getInstance()).load(R.mipmap.check_n).into(holder.plRvCheck);
                    checkList.set(position, false);
                } else {
                    //未选中变成选中呢
                    selectCount++;
                    Glide.with(BaseApplication.getInstance()).load(R.mipmap.check_s).into(holder.plRvCheck);
                    checkList.set(position, true);
                }
                if (checkStatusListener != null) {
                    //选中当前内容是否全选中
                    if (selectCount == checkList.size()) {
                        checkStatusListener.onCheckAllSelect(true);
                    } else {
                        checkStatusListener.onCheckAllSelect(false);
                    }
                }
            }
        });
        // Sets the icon from this row's checkList entry, so a recycled holder does not keep
        // another row's check state.
        for (int i = 0; i < checkList.size(); i++) {
            if (checkList.get(position)) {
                Glide.with(BaseApplication.getInstance()).load(R.mipmap.check_s).into(holder.plRvCheck);
            } else {
                Glide.with(BaseApplication.getInstance()).load(R.mipmap.check_n).into(holder.plRvCheck);
            }
        }
        // Opens the /df/LOOK_IV route, passing this row's entity as the photo_entity_item
        // parcelable.
        holder.cardView.setOnClickListener((view) -> {
            ARouter.getInstance()
                    .build("/df/LOOK_IV")
                    .withParcelable("photo_entity_item", photoEntity)
                    .navigation();
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Appends one unchecked entry and refreshes the whole list.
     */
    public void addData(PhotoListItemEntity viewData) {
        data.add(viewData);
        checkList.add(false);
        notifyDataSetChanged();
    }

    /**
     * Appends to the current entries rather than replacing them, adding one false check for each
     * new entry.
     */
    public void setData(List<PhotoListItemEntity> viewData) {
        data.addAll(viewData);
        for (PhotoListItemEntity entity : viewData) {
            checkList.add(false);
        }
        notifyDataSetChanged();
    }

    public void removeByPos(int pos) {
        // The file is deleted before the entry leaves both lists.
        FileUtils.deleteFile(data.get(pos).getPath());
        DbManager.getInstance().getDaoSession().getPhotoListItemEntityDao().delete(data.get(pos));
        // Keeps selectCount equal to the number of true checks once this entry is gone; pos must
        // be valid in both lists.
        if (checkList.get(pos)) selectCount--;
        data.remove(pos);
        checkList.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * Deletes every entry's file, then all database rows in one transaction, and resets the
     * selection to empty.
     */
    public void clearData() {
        for (PhotoListItemEntity entity : data) {
            FileUtils.deleteFile(entity.getPath());
        }
        DbManager.getInstance().getDaoSession().getPhotoListItemEntityDao().deleteInTx(data);
        data.clear();
        checkList.clear();
        selectCount = 0;
        notifyDataSetChanged();
    }

    /**
     * Collects the selected indices in ascending order and returns if there are none. If every
     * entry is selected, it clears everything and notifies once. Otherwise it removes entries one
     * at a time, with one onDeleteItem call per removal; e.g. three selected out of five give
     * three calls.
     */
    public void deleteBtn() {
        List<Integer> deleteItemIndex = new ArrayList<>();
        for (int i = 0; i < checkList.size(); i++) {
            if (checkList.get(i)) {
                deleteItemIndex.add(i);
            }
        }
        if (deleteItemIndex.size() == 0) {
            return;
        }
        if (deleteItemIndex.size() == checkList.size()) {
            //全部删除
            clearData();
            if (checkStatusListener == null) return;
            checkStatusListener.onDeleteItem();
        } else {
            //从后往前删除,保证前面的下标不变
            for (int i = deleteItemIndex.size() - 1; i >= 0; i--) {
                removeByPos(deleteItemIndex.get(i));
                if (checkStatusListener != null) checkStatusListener.onDeleteItem();
            }
        }
    }

    /**
     * 显示所有选择按钮
     */
    public void showAllCheck(boolean isShow) {
        this.isCheckShow = isShow;
        notifyDataSetChanged();
    }

    /**
     * 设置全选
     */
    public void setAllCheck(boolean isAll) {
        for (int i = 0; i < checkList.size(); i++) {
            checkList.set(i, isAll);
        }
        // Sets the count straight to the list size or to zero; e.g. selecting all of 4 entries
        // gives 4.
        selectCount = isAll ? checkList.size() : 0;
        notifyDataSetChanged();
    }

    public class PLIAHolder extends BaseViewHolder {

        @BindView(R.id.pv_rv_img)
        public ImageView pvRvImg;
        @BindView(R.id.pl_rv_video)
        public ImageView plRvVideo;
        @BindView(R.id.pl_rv_check)
        public ImageView plRvCheck;
        @BindView(R.id.card_view)
        public CardView cardView;

        public PLIAHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A null listener turns off both callbacks, because every call site checks for null first.
     */
    public void setCheckStatusListener(CheckSelectStatusListener checkStatusListener) {
        this.checkStatusListener = checkStatusListener;
    }

    /**
     * onCheckAllSelect is called only from a check-button tap, with true when selectCount equals
     * the number of entries. onDeleteItem is called once after a full clear, or once for each
     * entry that deleteBtn removes.
     */
    public interface CheckSelectStatusListener {

        void onCheckAllSelect(boolean allSelected);

        void onDeleteItem();
    }

}
