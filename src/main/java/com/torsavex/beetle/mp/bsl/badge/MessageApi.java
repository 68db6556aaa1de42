package com.torsavex.beetle.mp.bsl.badge;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.annotation.AutoCreateRepository;
import com.torsavex.beetle.mp.bsl.badge.model.MessageCenterData;

import retrofit2.http.GET;
import retrofit2.http.Query;

@AutoCreateRepository
public interface MessageApi {


    /**
     * Returns mark-unread data for the badge. guaGuaUserId carries the chdUserId, and expResult
     * carries the "1" or "0" A/B flag.
     */
    @GET("/api/message/getMarkUnread")
    Response<Model<MessageCenterData>> getMarkUnread(@Query("appId") String appId,
                                                     @Query("userId") String userId,
                                                     @Query("guaGuaUserId") String chdUserId,
                                                     @Query("expResult") String isHux);
}
