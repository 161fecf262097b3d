/*
 * Copies the video path from the launch intent into the activity before the screen reads it.
 */
package com.yy.yy_edit_video.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExtractAudioActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExtractAudioActivity substitute = (ExtractAudioActivity)target;
    // With no extras, or no "videoPath" key in them, the field keeps the value it already holds.
    substitute.videoPath = substitute.getIntent().getExtras() == null ? substitute.videoPath : substitute.getIntent().getExtras().getString("videoPath", substitute.videoPath);
  }
}
