/*
 * Lists the user's drafts or finished works, read as JSON through SpUtils, in a RecyclerView with
 * pull-to-refresh. currentTab chooses the list: the radio group sets it and reloads, and a refresh
 * reloads it. A delete tap removes the row and writes the list back to the matching store. A row
 * tap opens the audio player for type 1 items or the work detail page otherwise, passing the
 * item's image content string.
 */
package com.yy.measuretool.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cgvfd.binatvideo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.yy.base.entity.MyWorkEntity;
import com.yy.base.utils.JsonUtils;
import com.yy.base.utils.SpUtils;
import com.yy.measuretool.adapter.ProductAdapter;
import com.yy.measuretool.databinding.FragmentWorksBinding;

import java.util.List;

public class WorksFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    public FragmentWorksBinding binding;
    public ProductAdapter adapter;
    public int currentTab = 0; //当前分栏：0 草稿，1 作品

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_works, container, false);
        binding.setHandler(new WorksPresenter());
        // setupViews reads binding, so it runs only after the inflate above.
        setupViews();
        return binding.getRoot();
    }

    public final void setupViews() {
        setupRefresh();
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> { //草稿 和 作品
            onTabChanged(group, checkedId);
        });
        // Loaded once for the tab current at creation, 0 so drafts; the delete listener below
        // keeps using this list object.
        List<MyWorkEntity> items = JsonUtils.fromJsonList(currentTab == 0 ? SpUtils.getDraftList() : SpUtils.getWorkList(), MyWorkEntity.class);
        adapter = new ProductAdapter(items);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // Puts 20 pixels below each row.
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration(20));
        adapter.onAttachedToRecyclerView(binding.recyclerView);
        // When the list is empty the adapter shows the empty_work layout instead of rows.
        adapter.setEmptyView(R.layout.empty_work);
        adapter.addChildClickViewIds(R.id.ipr_delete);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The entity is read before removeAt, since after removal position would point at
                // the following row.
                MyWorkEntity entity = WorksFragment.this.adapter.getData().get(position);
                WorksFragment.this.adapter.removeAt(position);
                items.remove(entity);

                // The list is written back as JSON to the store that matches currentTab.
                if (currentTab == 0) SpUtils.saveDraftList(JsonUtils.toJson(items)); else SpUtils.saveWorkList(JsonUtils.toJson(items));
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
    }


    private void onTabChanged(RadioGroup group, int checkedId) {
        // Any checked id other than mDraftRb counts as the works tab, 1.
        if (checkedId == R.id.mDraftRb) {
            currentTab = 0;
        } else {
            currentTab = 1;
        }

        loadWorks();
    }

    /**
     * 草稿界面跳转到对应的界面
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MyWorkEntity item = this.adapter.getItem(position);
        // Type 1 items go to the audio player with isWork true; every other type opens the work
        // detail page, both with imgContent as content.
        if (item.getType() == 1) { //1 音频，其他跳转作品详情
            ARouter.getInstance().build("/app/audio_play")
                    .withString("content", item.getImgContent())
                    .withBoolean("isWork", true)
                    .navigation();
        } else {
            ARouter.getInstance().build("/layout_module/work_detail_activity").withString("content", item.getImgContent()).navigation();
        }
    }


    public class WorksPresenter {
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down refresh rereads the current tab's list from storage.
        loadWorks();
    }

    public final void loadWorks() {
        List<MyWorkEntity> works = currentTab == 0 ?
                JsonUtils.fromJsonList(SpUtils.getDraftList(), MyWorkEntity.class) :
                JsonUtils.fromJsonList(SpUtils.getWorkList(), MyWorkEntity.class);
        adapter.setList(works);
        binding.refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load, so no load-more step
        // begins.
        return false;
    }

    public final void setupRefresh() {
        binding.refreshLayout.setDelegate(this);
        binding.refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), false));
    }

    /**
     * Adds a fixed gap below every item and no space on the other sides.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public SpacesItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            outRect.bottom = spacing;
        }
    }
}
