/*
 * Shows the photos and videos of one private space in a three-column grid and lets the user add or
 * delete them. onCreate injects the route extras, binds views, builds the adapter, then loads the
 * rows stored for the space. Adding runs from a permission request to the Matisse picker and then
 * to onActivityResult. There each picked file is copied into currentDirPath, saved as a row and
 * appended to the adapter. Edit mode, select-all and the delete dialog share the editing flag with
 * the adapter's selection state, which the adapter reports back through the listener callbacks.
 */
package com.yy.measuretool.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.common.base.utils.DbManager;
import app.common.base.utils.FileUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cgvfd.binatvideo.R;
import com.yy.base.BaseActivity;
import com.yy.base.BaseApplication;
import com.yy.base.utils.SpacesItemDecoration;
import com.yy.measuretool.adapter.PhotoListItemAdapter;
import com.yy.measuretool.dbentity.PhotoListItemEntity;
import com.yy.measuretool.dbentity.PrivateSpaceEntity;
import com.yy.measuretool.greendaodb.PhotoListItemEntityDao;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import org.greenrobot.greendao.query.QueryBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 照片列表
 */

@Route(path = "/df/PHOTO_LIST")
public class PhotoListActivity extends BaseActivity implements PhotoListItemAdapter.CheckSelectStatusListener {
    @BindView(R.id.pl_rcv)
    public RecyclerView plRcv;
    @BindView(R.id.pl_all_check)
    public TextView plAllCheck;
    @BindView(R.id.ps_edit_tv)
    public TextView psEditTv;
    @BindView(R.id.pl_bottom_rl)
    public RelativeLayout plBottomRl;

    /**
     * Set by ARouter injection in onCreate. loadPhotos and onActivityResult dereference it, so the
     * launching intent must carry it.
     */
    @Autowired(name = "PRIVATE_SPACE_ID")
    public PrivateSpaceEntity privateSpace;

    /**
     * Directory that receives copied files and video thumbnails. It keeps its field value, null
     * unless set, when the extra is absent.
     */
    @Autowired(name = "currentDirPathKey")
    public String currentDirPath;

    /**
     * Kept in a field so the dialog's own buttons can dismiss it; a new dialog replaces it on each
     * delete tap.
     */
    public AlertDialog deleteDialog;
    public PhotoListItemAdapter adapter;
    /**
     * True while the checkboxes and bottom delete bar are shown. The edit button toggles it and
     * onDeleteItem clears it.
     */
    public boolean editing;
    /**
     * Assigned in loadPhotos and reused by onActivityResult for inserts, so loading must happen
     * first.
     */
    public PhotoListItemEntityDao photoListItemDao;

    public PhotoListActivity() {
        this.editing = false;
    }

    @OnClick({R.id.pl_back, R.id.pl_add, R.id.pl_all_check_ll, R.id.ps_edit_tv, R.id.pl_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pl_back:
                finish();
                break;
            case R.id.pl_add:
                requestPermissionsAndPick();
                break;

            //全部选中
            case R.id.pl_all_check_ll:
                // The assignment flips adapter.allSelect and passes the new value in one step:
                // false becomes true and every item is checked, then the icon below follows it.
                adapter.setAllCheck(adapter.allSelect = !adapter.allSelect);

                if (adapter.allSelect) {
                    plAllCheck.setBackgroundResource(R.mipmap.check_s);
                } else {
                    plAllCheck.setBackgroundResource(R.mipmap.check_n);
                }
                break;

            //编辑
            case R.id.ps_edit_tv:
                if (editing) {
                    plBottomRl.setVisibility(View.GONE);
                    psEditTv.setText(R.string.bianji);
                } else {
                    plBottomRl.setVisibility(View.VISIBLE);
                    psEditTv.setText(R.string.quxiao);
                }
                // The flag flips only after the UI update, so the branch above reads the old
                // value. From false, the bar appears, the label turns to cancel and the checkboxes
                // are shown.
                editing = !editing;

                adapter.showAllCheck(editing);
                break;

            //删除
            case R.id.pl_delete:
                // A fresh dialog view is inflated on every tap, so no state carries over from an
                // earlier dialog.
                View dialogContentView = LayoutInflater.from(this).inflate(R.layout.dialog_delete_album, null, false);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(PhotoListActivity.this);
                dialogBuilder.setView(dialogContentView);
                TextView deleteContentTv = dialogContentView.findViewById(R.id.dia_delete_content);
                deleteContentTv.setText(R.string.ninquedingyaoshanchuninxuanzhongdexiangcehuoshipinma);

                dialogContentView.findViewById(R.id.dia_delete_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteDialog.dismiss();
                    }
                });

                dialogContentView.findViewById(R.id.dia_deleteaffirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The adapter does the deletion itself; the success toast follows the call
                        // with no check of its result.
                        adapter.deleteBtn();
                        deleteDialog.dismiss();
                        showToast("删除成功");
                    }
                });

                deleteDialog = dialogBuilder.create();
                deleteDialog.show();
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow(false);
        setContentView(R.layout.activity_photo_list);
        // Injection must run before loadPhotos, which reads privateSpace.getId().
        ARouter.getInstance().inject(this);
        // Binding must precede initRecyclerView, which uses plRcv.
        ButterKnife.bind(this);

        initRecyclerView();

        loadPhotos();
    }

    /**
     * 读取加载照片
     */
    public void loadPhotos() {
        //照片
        photoListItemDao = DbManager.getInstance().getDaoSession().getPhotoListItemEntityDao();
        QueryBuilder<PhotoListItemEntity> photoQuery = photoListItemDao.queryBuilder();
        // Only rows whose PseId equals this space's id are loaded.
        photoQuery.where(PhotoListItemEntityDao.Properties.PseId.eq(privateSpace.getId()));
        List<PhotoListItemEntity> photoListItemEntities = photoQuery.list();

        // With no rows the adapter keeps no data and the edit button is hidden, since there is
        // nothing to select.
        if (photoListItemEntities != null && photoListItemEntities.size() > 0) {
            adapter.setData(photoListItemEntities);
        } else {
            psEditTv.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化RecyclerView
     */
    public final void initRecyclerView() {
        // Three columns per row, with 5 and 5 passed as item spacing.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        plRcv.setLayoutManager(gridLayoutManager);
        adapter = new PhotoListItemAdapter();
        plRcv.setAdapter(adapter);
        plRcv.addItemDecoration(new SpacesItemDecoration(5, 5));
        // Registers this activity so adapter events reach onCheckAllSelect and onDeleteItem.
        adapter.setCheckStatusListener(this);
    }

    @Override
    public void onCheckAllSelect(boolean allSelected) {
        // Keeps the select-all icon in step when the adapter's own selection changes.
        if (allSelected) {
            plAllCheck.setBackgroundResource(R.mipmap.check_s);
        } else {
            plAllCheck.setBackgroundResource(R.mipmap.check_n);
        }
    }

    @Override
    public void onDeleteItem() {
        // Called by the adapter after a deletion; hides the bar and restores the edit label.
        plBottomRl.setVisibility(View.GONE);
        psEditTv.setText(R.string.bianji);
        // Deleting ends edit mode, as the edit button does.
        editing = false;
        adapter.showAllCheck(editing);
    }

    /**
     * 申请权限
     */
    public final void requestPermissionsAndPick() {
        //申请获取本地图片权限
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one combined Boolean, true only if both storage permissions are
        // granted.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> onPermissionResult(granted));
    }

    private void onPermissionResult(Boolean granted) {
        if (granted) {
            openPhotoPicker();
        } else {
            showToast(getString(R.string.qingyunxufangwenwaibuchucun));
        }
    }

    /**
     * 打开照片选择器
     */
    public final void openPhotoPicker() {
        // Both images and videos are offered.
        SelectionCreator selector = Matisse.from(this)
                //图片格式
                .choose(MimeType.ofAll(), false);
        //选择器配置
        selector.countable(true);
        selector.autoHideToolbarOnSingleTap(false);
        // The capture authority is the package name plus ".file_provider", so a package a.b gives
        // a.b.file_provider.
        selector.captureStrategy(new CaptureStrategy(true, BaseApplication.getInstance().getPackageName() + ".file_provider"));
        // At most 9 items can be picked per launch.
        selector.maxSelectable(9);
        selector.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        selector.thumbnailScale(0.85f);
        selector.imageEngine(new GlideEngine());
        selector.setOnSelectedListener((uriList, pathList) -> {
            //在此回调获取选择图片信息集合
        });
        selector.showSingleMediaType(true);
        selector.originalEnable(true);
        selector.maxOriginalSize(10);

        selector.setOnCheckedListener(isOriginal -> {

        });

        //开始调用启动方法
        selector.forResult(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            List<String> selectedPaths = Matisse.obtainPathResult(data);
            // A null or empty path list leaves the page unchanged.
            if (selectedPaths == null || selectedPaths.size() == 0) {
                return;
            }
            for (String item : selectedPaths) {
                //数据库保存
                PhotoListItemEntity itemEntity = new PhotoListItemEntity();
                itemEntity.setGroupId(privateSpace.getId());
                //复制过来的文件
                File pickedFile = new File(item);
                // The copy keeps the picked name inside currentDirPath, so /x/IMG_1.jpg is copied
                // to currentDirPath/IMG_1.jpg.
                File saveFile = new File(currentDirPath, pickedFile.getName());

                FileUtils.copyFile(pickedFile.getAbsolutePath(), saveFile.getAbsolutePath());

                //文件后续- 缩略图
                if (pickedFile.getName().endsWith(".mp4")) {
                    Bitmap bitmap = FileUtils.getVideoThumbnail(pickedFile.getAbsolutePath());
                    if (bitmap == null) {
                        // The video is refused: its copy goes and the other picked files go on.
                        showToast("视频文件异常，请重试");
                        FileUtils.deleteFile(saveFile.getAbsolutePath());
                        continue;
                    }
                    // The thumbnail is named from the current time in milliseconds with a .jpeg
                    // suffix, beside the copied files.
                    String thumbnailPath = currentDirPath + File.separator + System.currentTimeMillis() + ".jpeg";
                    saveBitmap(thumbnailPath, bitmap);
                    itemEntity.setPath(thumbnailPath);
                    // The selected flag is set true for .mp4 entries and false for every other
                    // file.
                    itemEntity.setSelected(true);
                } else {
                    itemEntity.setSelected(false);
                }

                itemEntity.setPath(saveFile.getAbsolutePath());

                // The row is inserted and appended to the adapter, so it shows without reloading
                // the query.
                photoListItemDao.insert(itemEntity);
                //刷新页面
                adapter.addData(itemEntity);

                //首页更新文件封面--
                psEditTv.setVisibility(View.VISIBLE);
                // The space record is rewritten for each added file, so after the loop it holds
                // the last copy's path.
                privateSpace.setName(saveFile.getAbsolutePath());
                DbManager.getInstance().getDaoSession().getPrivateSpaceEntityDao().update(privateSpace);
                // One toast is shown per added file.
                showToast(getString(R.string.tianjiachenggong));
            }
        }

    }

    /**
     * 保存bitmap到指定路径
     */
    public final void saveBitmap(String absolutePath, Bitmap bitmap) {
        // Writes the bitmap as JPEG at quality 80. An IOException is only printed and not
        // rethrown, so onActivityResult still goes on to store the row.
        final FileOutputStream out;
        try {
            out = new FileOutputStream(absolutePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
