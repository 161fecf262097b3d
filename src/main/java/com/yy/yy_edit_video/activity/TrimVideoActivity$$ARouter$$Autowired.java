/*
 * Copies the "videoPath" string and the "clickType" int extras of the launching Intent into a
 * TrimVideoActivity's fields. A missing extra leaves the field at its current value.
 * ARouter.getInstance().inject(this) runs this class.
 */
package com.yy.yy_edit_video.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TrimVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TrimVideoActivity substitute = (TrimVideoActivity)target;
    // When there are no extras, or no "videoPath" key, videoPath keeps its field default of "".
    substitute.videoPath = substitute.getIntent().getExtras() == null ? substitute.videoPath : substitute.getIntent().getExtras().getString("videoPath", substitute.videoPath);
    // A missing "clickType" keeps the current value, which is 0 unless it was set earlier.
    substitute.clickType = substitute.getIntent().getIntExtra("clickType", substitute.clickType);
  }
}
