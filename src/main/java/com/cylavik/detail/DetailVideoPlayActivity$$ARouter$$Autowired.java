/*
 * Fills the play fragment's fields from its arguments Bundle, using the keys that
 * DetailVideoPicActivity puts in each video page's bundle.
 */
package com.cylavik.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DetailVideoPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DetailVideoPlayActivity substitute = (DetailVideoPlayActivity)target;
    // An absent key yields the Bundle defaults: null for the video id, false for autoplay, and 0
    // for the type and the detail hash code.
    substitute.mVideoId = substitute.getArguments().getString("videoId");
    substitute.mAutoPlay = substitute.getArguments().getBoolean("auto_play");
    substitute.mType = substitute.getArguments().getInt("type");
    substitute.mDetailHashCode = substitute.getArguments().getInt("which_detail");
  }
}
