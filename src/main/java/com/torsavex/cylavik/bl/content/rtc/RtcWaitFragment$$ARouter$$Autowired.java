/*
 * Fills a RtcWaitFragment's RequestLookBean, clue id and store id from its argument Bundle, under
 * the keys key_module_id, key_clue_id and key_store_id. getArguments() is dereferenced without a
 * check, so the fragment must be created with arguments.
 */
package com.torsavex.cylavik.bl.content.rtc;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cylavik.im.model.remote.bean.RequestLookBean;

public class RtcWaitFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RtcWaitFragment substitute = (RtcWaitFragment)target;
    substitute.mInfoModel = (RequestLookBean) substitute.getArguments().getSerializable("key_module_id");
    substitute.mClueId = substitute.getArguments().getString("key_clue_id");
    substitute.mStoreId = substitute.getArguments().getString("key_store_id");

  }
}
