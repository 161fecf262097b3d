/*
 * Shows the private-space albums in a two-column grid and lets the user create, open, rename and
 * delete them. Albums are rows in a greenDAO table, each paired with a folder under spaceDir in
 * the app's files directory. loadSpaces reads the table on create and on every resume, then
 * appends a create-album entry at the end. Tapping that entry opens the create dialog, tapping any
 * other opens the photo list route with the folder path, and a child view click opens a bottom
 * menu whose rename and delete actions change the row, the folder and the adapter together; the
 * add button asks for storage permission before opening the Matisse picker.
 */
package com.yy.measuretool.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.common.base.utils.DbManager;
import app.common.base.utils.FileUtils;
import com.cgvfd.binatvideo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yy.base.BaseActivity;
import com.yy.base.BaseApplication;
import com.yy.base.utils.SpacesItemDecoration;
import com.yy.measuretool.adapter.PrivateSpaceAdapter;
import com.yy.measuretool.dbentity.PhotoListItemEntity;
import com.yy.measuretool.dbentity.PrivateSpaceEntity;
import com.yy.measuretool.dialog.BottomDialog;
import com.yy.measuretool.greendaodb.PhotoListItemEntityDao;
import com.yy.measuretool.greendaodb.PrivateSpaceEntityDao;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Registers the activity under this path so ARouter navigation to it opens this screen.
 */
@Route(path = "/df/PRIVATE_SPACE")
public class PrivateSpaceActivity extends BaseActivity {

    @BindView(R.id.ps_rlv)
    public RecyclerView psRlv;

    /**
     * Created empty in initRecyclerView; loadSpaces replaces its data, so click positions index
     * into spaceList.
     */
    public PrivateSpaceAdapter adapter;
    public File spaceDir; // 私密空间子相册的文件夹
    /**
     * Assigned in loadSpaces, so the create, rename and delete paths can only use it after
     * onCreate has reached that call.
     */
    public PrivateSpaceEntityDao entityDao;
    /**
     * The list handed to the adapter, with the placeholder counted in its size, so a size of one
     * means no real albums.
     */
    public List<PrivateSpaceEntity> spaceList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow(false);
        setContentView(R.layout.activity_private_space);
        ButterKnife.bind(this);

        // ensureSpaceDir and initRecyclerView must run before loadSpaces, which calls setNewData
        // on the adapter that initRecyclerView creates.
        ensureSpaceDir();
        initRecyclerView();
        loadSpaces();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the database on every resume so that changes made on other screens appear;
        // the first resume after onCreate therefore queries a second time.
        loadSpaces();
    }

    @OnClick({R.id.ps_back, R.id.ps_add_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ps_back:
                finish();
                break;
            case R.id.ps_add_iv:
                // Adding photos is blocked until an album exists; the list always ends with the
                // create-album placeholder.
                if (spaceList == null || spaceList.size() <= 1) {
                    showToast(getString(R.string.qingxinachuangjianxiangce));
                    return;
                }

                // Reached only when at least one real album exists.
                requestStoragePermission();
                break;
        }
    }

    /**
     * Asks for read and write external storage together; RxPermissions emits a single Boolean that
     * is true only when every requested permission is granted.
     */
    public final void requestStoragePermission() {
        new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onPermissionResult);
    }

    // 回调处理
    private void onPermissionResult(Boolean granted) {
        if (granted) {
            openPicker();
        } else {
            showToast(getString(R.string.qingyunxufangwenwaibuchucun));
        }
    }

    // 打开文件选择器
    public final void openPicker() {
        // Sets up the picker for numbered selection of up to nine items. It allows camera capture
        // through the file provider authority made from the package name plus ".file_provider",
        // locks portrait, uses Glide thumbnails at 0.85 scale, shows one media type at a time and
        // offers the original toggle capped by maxOriginalSize.
        SelectionCreator selection = Matisse.from(this)
                .choose(MimeType.ofAll(), false);
        selection.countable(true);
        selection.autoHideToolbarOnSingleTap(false);
        selection.captureStrategy(new CaptureStrategy(true, BaseApplication.getInstance().getPackageName() + ".file_provider"));
        selection.maxSelectable(9);
        selection.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        selection.thumbnailScale(0.85f);
        selection.imageEngine(new GlideEngine());
        selection.setOnSelectedListener((uriList, pathList) -> {

        });
        selection.showSingleMediaType(true);
        selection.originalEnable(true);
        selection.maxOriginalSize(10);
        selection.setOnCheckedListener(isOriginal -> {

        });
        // Request code 1 is the value onActivityResult checks for.
        selection.forResult(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the picker's request code 1 that ended with RESULT_OK are read.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            List<String> pathList = Matisse.obtainPathResult(data);
            if (pathList != null && pathList.size() == 0) {
            }
        }
    }

    public final void ensureSpaceDir() {
        // The folder sits in the app-private files directory; mkdir only creates this last level,
        // which is enough because getFilesDir returns an existing directory.
        spaceDir = new File(getFilesDir(), ".private_space");
        if (!spaceDir.exists()) {
            spaceDir.mkdir();
        }
    }

    public void initRecyclerView() {
        adapter = new PrivateSpaceAdapter(null);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        psRlv.setLayoutManager(manager);
        psRlv.setAdapter(adapter);
        // Adds 20 by 20 spacing between cells; initRecyclerView is only called from onCreate, so
        // the decoration is added once.
        psRlv.addItemDecoration(new SpacesItemDecoration(20, 20));
        // 子控件点击弹出菜单
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The menu is bound to the tapped position, which rename and delete later use to
                // read the entity back from the adapter.
                showItemMenu(adapter, position);
            }
        });
        // 条目点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PrivateSpaceEntity data = (PrivateSpaceEntity) adapter.getData().get(position);
                // The placeholder is recognised by comparing its address with the same
                // create-album string that loadSpaces builds it with.
                if (getString(R.string.chuangjianxinxiangce).equals(data.getAddress())) {
                    showCreateDialog();
                    return;
                }
                // Passes the folder path as spaceDir plus "/" plus the address, along with the
                // entity as a Parcelable; for address "Trip" the path ends in
                // ".private_space/Trip".
                ARouter.getInstance()
                        .build("/df/PHOTO_LIST")
                        .withString("currentDirPathKey", spaceDir.getAbsolutePath() + "/" + data.getAddress())
                        .withParcelable("PRIVATE_SPACE_ID", data)
                        .navigation();
            }
        });
    }

    public void loadSpaces() {
        // Fetched on each call from the shared DbManager session.
        entityDao = DbManager.getInstance()
                .getDaoSession()
                .getPrivateSpaceEntityDao();
        spaceList = entityDao.queryBuilder()
                .list();
        // The placeholder has a null id and is never inserted, and appending it keeps it last in
        // the grid.
        spaceList.add(new PrivateSpaceEntity(null, "", getString(R.string.chuangjianxinxiangce), ""));
        adapter.setNewData(spaceList);
    }

    /**
     * Builds a full-width bottom sheet with rename, delete and cancel actions for one album. The
     * position is fixed when the menu opens, so every action reads the entity at that index.
     */
    public final void showItemMenu(BaseQuickAdapter adapter, int position) {
        Dialog dialog = new Dialog(this, R.style.BottomDialogTheme);
        View view = View.inflate(this, R.layout.dialog_bottom_choose_item,
                null);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 显示在底部
        dialogWindow.setWindowAnimations(R.style.filterBottomDialogStyle);  // 动画
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // 填充宽度
        dialog.show();

        // 重命名
        dialog.findViewById(R.id.bottom_rename)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The rename dialog is opened first, and then the menu is closed; the
                        // rename dialog does not depend on the menu staying open.
                        openRenameDialog();
                        dialog.dismiss();
                    }

                    public final void openRenameDialog() {
                        BottomDialog renameDialog = new BottomDialog(PrivateSpaceActivity.this);
                        renameDialog.titleTv.setText(R.string.chouxinmingming);
                        renameDialog.setActionListener(new BottomDialog.OnActionListener() {
                            @Override
                            public void onAction(int event) {
                                String newName = renameDialog.etPhotoName.getText().toString();
                                // 检查有没有同名目录
                                QueryBuilder<PrivateSpaceEntity> qb = entityDao.queryBuilder();
                                qb.where(PrivateSpaceEntityDao.Properties.SpaceName.eq(newName));

                                // unique returns null when no row matches and throws if several
                                // rows match.
                                PrivateSpaceEntity previous = qb.unique();
                                if (previous != null) {
                                    showToast(getString(R.string.wenjianjiayicunzai));
                                    return;
                                }

                                // Read by the captured position, so the adapter must still hold
                                // the same item there when the action fires.
                                PrivateSpaceEntity entity = (PrivateSpaceEntity) adapter.getData().get(position);
                                String newPath = spaceDir.getAbsolutePath() + "/" + newName;
                                String oldPath = spaceDir.getAbsolutePath() + "/" + entity.getAddress();
                                // Moves the folder by copying it and then deleting the old one,
                                // and the row is updated only after both calls return; renaming
                                // "Trip" to "Travel" copies .private_space/Trip into
                                // .private_space/Travel.
                                FileUtils.copyFolder(oldPath, newPath);
                                FileUtils.deleteFile(oldPath);
                                // The entity is the same object the adapter holds, so setting the
                                // address, saving the row and calling notifyDataSetChanged shows
                                // the new name without a reload.
                                entity.setAddress(newName);
                                entityDao.update(entity);
                                adapter.notifyDataSetChanged();
                            }
                        });
                        renameDialog.show();
                    }
                });

        // 删除
        dialog.findViewById(R.id.bottom_delete)
                .setOnClickListener(new ItemDeleteListener(this, adapter, position, dialog));

        dialog.findViewById(R.id.tv_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the menu without changing anything.
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Deletes an album in this order: its photo rows by album id, the album row, the adapter item,
     * then its folder. The entity is read before adapter.remove so that its id and address are
     * still available for the later steps.
     */
    public final void deleteEntry(BaseQuickAdapter adapter, int position) {
        PrivateSpaceEntity entity = (PrivateSpaceEntity) adapter.getData().get(position);
        // 查询其内部的条目表并删除
        QueryBuilder<PhotoListItemEntity> qb = DbManager.getInstance().getDaoSession().getPhotoListItemEntityDao().queryBuilder();
        qb.where(PhotoListItemEntityDao.Properties.PseId.eq(entity.getId()));
        // Runs as a single SQL DELETE; greenDAO's executeDeleteWithoutDetachingEntities leaves any
        // of these photo entities that are already loaded in the session's identity scope cached.
        qb.buildDelete().executeDeleteWithoutDetachingEntities();

        // 删除对应的相册条目
        entityDao.delete(entity);
        adapter.remove(position);
        adapter.notifyDataSetChanged();

        // 删除对应的文件夹
        String path = new File(spaceDir, entity.getAddress()).getAbsolutePath();
        FileUtils.deleteFile(path);
        showToast(getString(R.string.shanchuchenggong));
    }

    /**
     * When the dialog's action fires, empty or duplicate names are rejected with a toast;
     * otherwise the row is inserted, the entity goes to the front of the grid and the folder is
     * created. Inserting at index 0 keeps the placeholder last: with [A, placeholder], creating
     * "B" gives [B, A, placeholder].
     */
    public final void showCreateDialog() {
        BottomDialog dialog = new BottomDialog(this);
        dialog.setActionListener(new BottomDialog.OnActionListener() {
            @Override
            public void onAction(int event) {
                String dirName = dialog.etPhotoName.getText().toString();
                if (TextUtils.isEmpty(dirName)) {
                    showToast(getString(R.string.xiangcemingbunengweikong));
                    return;
                }

                QueryBuilder<PrivateSpaceEntity> qb = entityDao.queryBuilder();
                qb.where(PrivateSpaceEntityDao.Properties.SpaceName.eq(dirName));

                PrivateSpaceEntity previous = qb.unique();
                if (previous != null) {
                    showToast(getString(R.string.wenjianjiayicunzai));
                    return;
                }

                // 添加数据库
                PrivateSpaceEntity entity = new PrivateSpaceEntity(null, "", dirName, "");
                // greenDAO sets the generated row id on the entity here, and deleteEntry later
                // uses that id to find the album's photos.
                entityDao.insert(entity);
                adapter.addData(0, entity);
                // 创建这个目录
                new File(spaceDir, dirName).mkdir();
            }
        });
        dialog.show();
    }
}
