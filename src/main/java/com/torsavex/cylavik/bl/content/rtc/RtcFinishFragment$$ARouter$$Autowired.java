/*
 * Fills a RtcFinishFragment's clue id, store id and RequestLookBean from its argument Bundle,
 * under the keys key_clue_id, key_store_id and key_module_id. The fragment must already have
 * arguments, because getArguments() is dereferenced directly for each field.
 */
package com.torsavex.cylavik.bl.content.rtc;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cylavik.im.model.remote.bean.RequestLookBean;

public class RtcFinishFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RtcFinishFragment substitute = (RtcFinishFragment)target;
    substitute.mClueId = substitute.getArguments().getString("key_clue_id");
    substitute.mStoreId = substitute.getArguments().getString("key_store_id");
    substitute.mInfoModel = (RequestLookBean) substitute.getArguments().getSerializable("key_module_id");

  }
}
