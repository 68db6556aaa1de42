/*
 * Copies the arguments Bundle of the given RtcEndFragment into its four @Autowired fields by the
 * annotated keys. The arguments must be set before inject runs.
 */
package com.torsavex.cylavik.bl.content.rtc;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cylavik.im.model.remote.bean.RequestLookBean;

public class RtcEndFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RtcEndFragment substitute = (RtcEndFragment)target;
    // A missing room type reads as 0, which makes onCloseClick close at once. Missing strings and
    // the bean become null.
    substitute.mRoomType = substitute.getArguments().getInt("key_room_type");
    substitute.mClueId = substitute.getArguments().getString("key_clue_id");
    substitute.mStoreId = substitute.getArguments().getString("key_store_id");
    substitute.mInfoModel = (RequestLookBean) substitute.getArguments().getSerializable("key_module_id");
  }
}
