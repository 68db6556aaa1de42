/*
 * Declares the Retrofit endpoints for the "rest-web/" services: custom login, cursor lookup,
 * registration by guid, chat lookup, IP list fetch and JWT fetch. Retrofit builds the
 * implementation, and each path is resolved against the base URL the caller configured. The
 * methods that return Observable send their request on subscription, while getCursor and getJwt
 * return a Call that the caller must execute or enqueue. Most methods repeat the identity tuple
 * uid, appId, domain, token and clientType, so callers must hold the logged-in session before they
 * call them.
 */
package com.cylavik.im.model.remote.api;

import com.cylavik.im.imhttplib.response.RemoteResponse;
import com.cylavik.im.model.remote.bean.ChatBean;
import com.cylavik.im.model.remote.bean.CursorBean;
import com.cylavik.im.model.remote.bean.IpBean;
import com.cylavik.im.model.remote.bean.LoginBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ICustomService {

    /**
     * Sends eight form fields. The long timestamp is written as its decimal string. The result is
     * emitted through an Observable, so no request goes out until something subscribes.
     */
    @FormUrlEncoded
    @POST("rest-web/account/customLogin")
    Observable<RemoteResponse<LoginBean>> login(@Field("username") String username,
                                                @Field("password") String password,
                                                @Field("login_type") String loginType,
                                                @Field("login_app_type") String login_app_type,
                                                @Field("login_ip") String login_ip,
                                                @Field("device_id") String device_id,
                                                @Field("device_ext") String device_ext,
                                                @Field("timestamp") long timestamp);


    /**
     * Returns a Call rather than an Observable, so the caller picks execute() or enqueue(). A
     * Retrofit Call runs only once, so clone it to retry. The int fields domain and clientType are
     * sent as decimal text.
     */
    @FormUrlEncoded
    @POST("rest-web/cursor/get")
    Call<RemoteResponse<CursorBean>> getCursor(@Field("appId") String appId,
                                               @Field("uid") String uid,
                                               @Field("domain") int domain,
                                               @Field("token") String token,
                                               @Field("clientType") int clientType);

    /**
     * Ties the guid to the uid, appId, domain and token identity. The payload comes back as a
     * plain String, not a bean.
     */
    @FormUrlEncoded
    @POST("rest-web/imkfUser/regist")
    Observable<RemoteResponse<String>> regist(@Field("guid") String guid,
                                              @Field("uid") String uid,
                                              @Field("appId") String appId,
                                              @Field("domain") int domain,
                                              @Field("token") String token,
                                              @Field("clientType") int clientType,
                                              @Field("timestamp") long timestamp);

    /**
     * Sends chatId and sceneId along with the usual identity fields and a timestamp, and returns
     * one ChatBean.
     */
    @FormUrlEncoded
    @POST("rest-web/chat/get")
    Observable<RemoteResponse<ChatBean>> getChat(@Field("chatId") String chatId,
                                                 @Field("appId") String appId,
                                                 @Field("sceneId") String sceneId,
                                                 @Field("uid") String uid,
                                                 @Field("domain") int domain,
                                                 @Field("token") String token,
                                                 @Field("clientType") int clientType,
                                                 @Field("timestamp") long timestamp);

    /**
     * Sends no uid or token, only guid, clientVersion, businessLine and timestamp, so it can run
     * before login. The payload is a list of IpBean.
     */
    @FormUrlEncoded
    @POST("rest-web/iplist/getIplist")
    Observable<RemoteResponse<List<IpBean>>> getIplist(@Field("guid") String guid,
                                              @Field("clientVersion") String clientVersion,
                                              @Field("businessLine") String businessLine,
                                              @Field("timestamp") long timestamp);
    /**
     * The only GET here. uid and guid go into the query string instead of a form body, and
     * Retrofit leaves out any query parameter whose value is null.
     */
    @GET("rest-web/account/getJwt")
    Call<RemoteResponse<LoginBean>> getJwt(@Query("uid")String uid,@Query("guid")String guid);
}
