/*
 * Copies the fragment's launch arguments into its fields: two strings, a serializable request bean
 * and a boolean, each read from the arguments Bundle under a fixed key.
 */
package com.torsavex.cylavik.bl.content.rtc.room;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cylavik.im.model.remote.bean.RequestLookBean;

public class RtcRoomFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RtcRoomFragment substitute = (RtcRoomFragment)target;
    // getArguments() must be non-null here; a key missing from the Bundle leaves null or false.
    substitute.mClueId = substitute.getArguments().getString("key_clue_id");
    substitute.mStoreId = substitute.getArguments().getString("key_store_id");
    substitute.mInfoModel = (RequestLookBean) substitute.getArguments().getSerializable("key_module_id");
    substitute.mFirstAnswer = substitute.getArguments().getBoolean("firstAnswer");
  }
}
