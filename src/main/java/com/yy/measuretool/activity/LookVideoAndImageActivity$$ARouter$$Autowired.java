/*
 * Reads the "photo_entity_item" Parcelable extra into LookVideoAndImageActivity.photoItem during
 * ARouter injection. When the extra is absent the field becomes null, and onCreate then finishes
 * the activity.
 */
package com.yy.measuretool.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.measuretool.dbentity.PhotoListItemEntity;

public class LookVideoAndImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LookVideoAndImageActivity substitute = (LookVideoAndImageActivity)target;
    substitute.photoItem = (PhotoListItemEntity)substitute.getIntent().getParcelableExtra("photo_entity_item");
  }
}
