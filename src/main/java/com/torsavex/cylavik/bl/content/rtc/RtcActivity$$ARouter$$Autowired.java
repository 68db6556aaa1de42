/*
 * Copies the launching Intent's extras into the given RtcActivity's four @Autowired fields, using
 * the keys those annotations name. A target of any other type fails the cast.
 */
package com.torsavex.cylavik.bl.content.rtc;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cylavik.im.model.remote.bean.RequestLookBean;

public class RtcActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RtcActivity substitute = (RtcActivity)target;
    // The current field value is passed as the default, so a missing page type keeps its old
    // value. Absent string or bean extras become null.
    substitute.mPageType = substitute.getIntent().getIntExtra("live_watch_page_type", substitute.mPageType);
    substitute.mStoreId = substitute.getIntent().getStringExtra("key_store_id");
    substitute.mClueId = substitute.getIntent().getStringExtra("key_clue_id");
    substitute.mRequestLookBean = (RequestLookBean) substitute.getIntent().getSerializableExtra("key_module_id");
  }
}
