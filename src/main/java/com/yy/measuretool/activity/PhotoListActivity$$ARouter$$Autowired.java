/*
 * Fills the injectable fields of a PhotoListActivity from the intent that launched it. The
 * directory path comes from the extras and keeps its current value when there are no extras or no
 * such key. The private space comes from a parcelable extra.
 */
package com.yy.measuretool.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.measuretool.dbentity.PrivateSpaceEntity;

public class PhotoListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoListActivity substitute = (PhotoListActivity)target;
    substitute.currentDirPath = substitute.getIntent().getExtras() == null ? substitute.currentDirPath : substitute.getIntent().getExtras().getString("currentDirPathKey", substitute.currentDirPath);
    // There is no fallback here, so without a PRIVATE_SPACE_ID extra the field becomes null.
    substitute.privateSpace = (PrivateSpaceEntity) substitute.getIntent().getParcelableExtra("PRIVATE_SPACE_ID");
  }
}
