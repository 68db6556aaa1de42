/*
 * Route handler for /im/showCars that opens the card-list dialog of the chat screen held in
 * contextRef2.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.customer.communicate.im.GZDealerImChatActivity;
import com.torsavex.cylavik.bls.api.OpenAPIService;

import java.util.Map;

@Route(path = "/im/showCars")
public class RouterImShowCars extends OpenAPIService.GzApiService {
    @Override
    public void handleRoute(String linkUrl, String action, Map<String, String> map) {
        // Returns silently when no reference is held or when its context is gone.
        if (contextRef2 == null) {
            return;
        }
        Context context = contextRef2.get();
        if(context==null){
            return;
        }
        String type = "";
        if(!EmptyUtil.isMapEmpty(map)){
            // type stays "" for an empty map, but is null when the map lacks showType.
            type = map.get("showType");
        }
        // Any other context type is ignored, and exceptions from the dialog are swallowed.
        if(context instanceof GZDealerImChatActivity) {
            try {
                ((GZDealerImChatActivity) context).openCardListDialog((type));
            }catch (Exception e){

            }
        }
    }
}
