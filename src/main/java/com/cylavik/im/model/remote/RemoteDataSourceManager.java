/*
 * Gathers the app's remote calls behind one lazily created singleton that forwards each request to
 * HttpManager. getInstance registers ten service interfaces with HttpManager, each bound to a base
 * URL from UrlHelper and a converter from ConverterHelper, and the request methods depend on that
 * registration having run. A request method names a service by the simple class name of its
 * interface and an operation by a string, then passes its own parameters on in the order given.
 * Methods taking a RemoteApiCallback get their result through that callback, while the methods
 * that return RemoteResponse hand the result straight back to the caller. The only state kept
 * across calls is the single instance and its initialization flag.
 */
package com.cylavik.im.model.remote;

import com.cylavik.im.imhttplib.HttpManager;
import com.cylavik.im.imhttplib.callback.RemoteApiCallback;
import com.cylavik.im.imhttplib.response.RemoteResponse;
import com.cylavik.im.model.remote.api.ICustomService;
import com.cylavik.im.model.remote.api.IGuaGuaDataService;
import com.cylavik.im.model.remote.api.IMessageService;
import com.cylavik.im.model.remote.api.IKFCardService;
import com.cylavik.im.model.remote.api.IKFDataService;
import com.cylavik.im.model.remote.api.ILiveDataService;
import com.cylavik.im.model.remote.api.ILoginDataService;
import com.cylavik.im.model.remote.api.IOfficialDataService;
import com.cylavik.im.model.remote.api.IRegisterV2Service;
import com.cylavik.im.model.remote.api.IUploadFileDataService;
import com.cylavik.im.model.remote.api.RemoteDataSource;
import com.cylavik.im.model.remote.bean.AnswerData;
import com.cylavik.im.model.remote.bean.AtReceiptStatusBean;
import com.cylavik.im.model.remote.bean.AuthorizedBean;
import com.cylavik.im.model.remote.bean.CardInfo;
import com.cylavik.im.model.remote.bean.CardMsgBean;
import com.cylavik.im.model.remote.bean.ChatBean;
import com.cylavik.im.model.remote.bean.ChatMsgBean;
import com.cylavik.im.model.remote.bean.ConvBean;
import com.cylavik.im.model.remote.bean.ConvDetailBean;
import com.cylavik.im.model.remote.bean.CreateLiveRoom;
import com.cylavik.im.model.remote.bean.CreateLiveRoomScene;
import com.cylavik.im.model.remote.bean.CursorBean;
import com.cylavik.im.model.remote.bean.EnterLiveRoom;
import com.cylavik.im.model.remote.bean.InviteResultBean;
import com.cylavik.im.model.remote.bean.IpBean;
import com.cylavik.im.model.remote.bean.LabelsEntity;
import com.cylavik.im.model.remote.bean.LastMsgBean;
import com.cylavik.im.model.remote.bean.LivePlayUrl;
import com.cylavik.im.model.remote.bean.LiveRoomUsers;
import com.cylavik.im.model.remote.bean.LiveUserInfoBean;
import com.cylavik.im.model.remote.bean.LoginBean;
import com.cylavik.im.model.remote.bean.MsgStatusBean;
import com.cylavik.im.model.remote.bean.NewUserGroupBean;
import com.cylavik.im.model.remote.bean.OldConvBean;
import com.cylavik.im.model.remote.bean.OwnerInfoBean;
import com.cylavik.im.model.remote.bean.PrivateUrlBean;
import com.cylavik.im.model.remote.bean.PullUserGroupBean;
import com.cylavik.im.model.remote.bean.QrGroupInfoBean;
import com.cylavik.im.model.remote.bean.QrGroupTimestampBean;
import com.cylavik.im.model.remote.bean.QueryLiveList;
import com.cylavik.im.model.remote.bean.QueryLiveRoomInfo;
import com.cylavik.im.model.remote.bean.ReadStatusBean;
import com.cylavik.im.model.remote.bean.ReceiptDetailBean;
import com.cylavik.im.model.remote.bean.RobotInfoBean;
import com.cylavik.im.model.remote.bean.StartLive;
import com.cylavik.im.model.remote.bean.StopLive;
import com.cylavik.im.model.remote.bean.StopPlayStat;
import com.cylavik.im.model.remote.bean.StyleData;
import com.cylavik.im.model.remote.bean.TelCall;
import com.cylavik.im.model.remote.bean.ThumbUpDetailBean;
import com.cylavik.im.model.remote.bean.TokenBean;
import com.cylavik.im.model.remote.bean.UnreadDetailBean;
import com.cylavik.im.model.remote.bean.UserInfoBean;
import com.cylavik.im.model.remote.util.ConverterHelper;
import com.cylavik.im.model.remote.util.UrlHelper;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 所有远程数据请求类
 */
public class RemoteDataSourceManager implements RemoteDataSource.DealerDataSource,
        RemoteDataSource.GuaGuaDataSource,
        RemoteDataSource.OfficialDataSource,
       RemoteDataSource.UploadFileDataSource
{

    /**
     * Private so that the holder class below is the only place an instance is created; every
     * caller goes through getInstance.
     */
    private RemoteDataSourceManager() {}

    /**
     * Lazy-holder idiom: the JVM initializes this nested class, and so builds the instance, on the
     * first read of its field inside getInstance, and class initialization runs at most once.
     */
    private static class RemoteDataSourceManagerHolder {
        /**
         * The one shared instance; its mIsInit field starts as false, so the first getInstance
         * call goes on to register the services.
         */
        private static final RemoteDataSourceManager sInstance = new RemoteDataSourceManager();
    }

    /**
     * Returns the shared instance, running init first whenever the flag is still false; once init
     * has completed, later calls only read the flag and return.
     */
    public static RemoteDataSourceManager getInstance() {
        if(!RemoteDataSourceManagerHolder.sInstance.mIsInit) {
            RemoteDataSourceManagerHolder.sInstance.init();
        }
        return RemoteDataSourceManagerHolder.sInstance;
    }

    /**
     * Binds each service interface to its base URL and converter inside HttpManager. The request
     * methods below refer to services only by interface simple name, so a service not registered
     * here cannot be reached through them. IMessageService is registered against the same GuaGua
     * base URL as IGuaGuaDataService, so both talk to one host.
     */
    private void init(){
        HttpManager.getInstance().initDataSourceService(UrlHelper.getInstance().getGuaGuaUrl(), IGuaGuaDataService.class, ConverterHelper.getConverter());
        HttpManager.getInstance().initDataSourceService(UrlHelper.getInstance().getLiveUrl(), ILiveDataService.class, ConverterHelper.getConverter());
        HttpManager.getInstance().initDataSourceService(UrlHelper.getInstance().getLoginUrl(), ILoginDataService.class, ConverterHelper.getConverter());
        HttpManager.getInstance().initDataSourceService(UrlHelper.getInstance().getOfficeGroupUrl(), IOfficialDataService.class, ConverterHelper.getConverter());
        HttpManager.getInstance().initDataSourceService(UrlHelper.getInstance().getUploadLogUrl(), IUploadFileDataService.class, ConverterHelper.getConverter());
        HttpManager.getInstance().initDataSourceService(UrlHelper.getInstance().getCustomUrl(), ICustomService.class, ConverterHelper.getConverter());
        HttpManager.getInstance().initDataSourceService(UrlHelper.getInstance().getKFDataUrl(), IKFDataService.class, ConverterHelper.getConverter());
        HttpManager.getInstance().initDataSourceService(UrlHelper.getInstance().getKFCardDataUrl(), IKFCardService.class, ConverterHelper.getConverter());
        HttpManager.getInstance().initDataSourceService(UrlHelper.getInstance().getRegisterV2Url(), IRegisterV2Service.class,ConverterHelper.getConverter());
        HttpManager.getInstance().initDataSourceService(UrlHelper.getInstance().getGuaGuaUrl(), IMessageService.class, ConverterHelper.getConverter());
        // The flag is set only after all ten services are registered, so if a registration
        // throws, the next getInstance() call retries init().
        mIsInit = true;
    }

    /**
     * Sends accept, method and data, in that order, as the arguments of the ILiveDataService
     * operation named anonymityRegister; the LoginBean result or the failure reaches the caller
     * through the callback.
     */
    @Override
    public void anonymityRegister(String accept, String method, String data, RemoteApiCallback<LoginBean> callback) {
        HttpManager.getInstance().execAsyncRequest(
                ILiveDataService.class.getSimpleName(),
                "anonymityRegister",
                callback,
                accept,
                method,
                data);
    }

    /**
     * Passes the arguments positionally, so their order here must stay in step with the parameter
     * order of the ILiveDataService registerWithUserId operation; the operation name is a plain
     * string and the compiler does not check it against the interface.
     */
    @Override
    public void registerWithUserId(String accept, String method, String data, String nonce, String sigature, String connId, String userId, String userName, String phone, String city, String companyCode, RemoteApiCallback<LoginBean> callback) {
        HttpManager.getInstance().execAsyncRequest(
                ILiveDataService.class.getSimpleName(),
                "registerWithUserId",
                callback,
                accept,
                method,
                data,
                nonce,
                sigature,
                connId,
                userId,
                userName,
                phone,
                city,
                companyCode);
    }

    /**
     * Takes the same arguments as registerWithUserId, in the same order, but sends them to
     * IRegisterV2Service as registerWithUserIdV2, which init binds to the RegisterV2 base URL
     * instead of the live URL.
     */
    public void registerWithUserIdV2(String accept, String method, String data, String nonce,
                                   String sigature, String connId, String userId, String userName, String phone, String city,
                                   String companyCode, RemoteApiCallback<LoginBean> callback) {

        HttpManager.getInstance().execAsyncRequest(
                IRegisterV2Service.class.getSimpleName(),
                "registerWithUserIdV2",
                callback,
                accept,
                method,
                data,
                nonce,
                sigature,
                connId,
                userId,
                userName,
                phone,
                city,
                companyCode);
    }


    /**
     * Sends the headers and body plus the nonce, signature and connection id to the live service's
     * queryLiveList; results arrive as a QueryLiveList in the callback.
     */
    @Override
    public void queryLiveList(String accept, String method, String data, String nonce, String sigature, String connId, RemoteApiCallback<QueryLiveList> callback) {
        HttpManager.getInstance().execAsyncRequest(
                ILiveDataService.class.getSimpleName(),
                "queryLiveList",
                callback,
                accept,
                method,
                data,
                nonce,
                sigature,
                connId);
    }

    /**
     * Forwards the three request strings to the live service's createLiveRoom and delivers a
     * CreateLiveRoom to the callback.
     */
    @Override
    public void createLiveRoom(String accept, String method, String data, RemoteApiCallback<CreateLiveRoom> callback) {
        HttpManager.getInstance().execAsyncRequest(
                ILiveDataService.class.getSimpleName(),
                "createLiveRoom",
                callback,
                accept,
                method,
                data);
    }

    /**
     * Like createLiveRoom but carrying the nonce, signature, connection id and company code as
     * well, sent to createLiveRoomScene with a CreateLiveRoomScene result.
     */
    @Override
    public void createLiveRoomScene(String accept, String method, String data, String nonce, String sigature, String connId, String companyCode, RemoteApiCallback<CreateLiveRoomScene> callback) {
        HttpManager.getInstance().execAsyncRequest(
                ILiveDataService.class.getSimpleName(),
                "createLiveRoomScene",
                callback,
                accept,
                method,
                data,
                nonce,
                sigature,
                connId,
                companyCode);
    }

    /**
     * Carries only accept and method, with no body, to queryLiveRoomInfo; the QueryLiveRoomInfo
     * answer goes to the callback.
     */
    @Override
    public void queryLiveRoomInfo(String accept, String method, RemoteApiCallback<QueryLiveRoomInfo> callback) {
        HttpManager.getInstance().execAsyncRequest(
                ILiveDataService.class.getSimpleName(),
                "queryLiveRoomInfo",
                callback,
                accept,
                method);
    }

    /**
     * Sends only accept and method to listLiveRoomUsers and returns a LiveRoomUsers through the
     * callback.
     */
    @Override
    public void listLiveRoomUsers(String accept, String method, RemoteApiCallback<LiveRoomUsers> callback) {
        HttpManager.getInstance().execAsyncRequest(
                ILiveDataService.class.getSimpleName(),
                "listLiveRoomUsers",
                callback,
                accept,
                method);
    }

    /**
     * Sends the body and connection id to enterLiveRoom; the EnterLiveRoom result is delivered
     * asynchronously.
     */
    @Override
    public void enterLiveRoom(String accept, String method, String data, String connId, RemoteApiCallback<EnterLiveRoom> callback) {
        HttpManager.getInstance().execAsyncRequest(
                ILiveDataService.class.getSimpleName(),
                "enterLiveRoom",
                callback,
                accept,
                method,
                data,
                connId);
    }

    /**
     * Mirror of enterLiveRoom with the same four arguments, routed to leaveLiveRoom; the callback
     * is typed Object because no particular result shape is expected.
     */
    @Override
    public void leaveLiveRoom(String accept, String method, String data, String connId, RemoteApiCallback<Object> callback) {
        HttpManager.getInstance().execAsyncRequest(
                ILiveDataService.class.getSimpleName(),
                "leaveLiveRoom",
                callback,
                accept,
                method,
                data,
                connId);
    }

    /**
     * Forwards the three request strings to the live service's startLive and yields a StartLive.
     */
    @Override
    public void startLive(String accept, String method, String data, RemoteApiCallback<StartLive> callback) {
        HttpManager.getInstance().execAsyncRequest(
                ILiveDataService.class.getSimpleName(),
                "startLive",
                callback,
                accept,
                method,
                data);
    }

    /**
     * Forwards the three request strings to stopLive and yields a StopLive, the counterpart of
     * startLive.
     */
    @Override
    public void stopLive(String accept, String method, String data, RemoteApiCallback<StopLive> callback) {
        HttpManager.getInstance().execAsyncRequest(
                ILiveDataService.class.getSimpleName(),
                "stopLive",
                callback,
                accept,
                method,
                data);
    }

    /**
     * Asks the live service's getLivePlayUrl with the three request strings; the LivePlayUrl
     * result reaches the callback.
     */
    @Override
    public void getLivePlayUrl(String accept, String method, String data, RemoteApiCallback<LivePlayUrl> callback) {
        HttpManager.getInstance().execAsyncRequest(
                ILiveDataService.class.getSimpleName(),
                "getLivePlayUrl",
                callback,
                accept,
                method,
                data);
    }

    /**
     * Sends the three request strings to startLiveNotice with an Object-typed callback.
     */
    @Override
    public void startLiveNotice(String accept, String method, String data, RemoteApiCallback<Object> callback) {
        HttpManager.getInstance().execAsyncRequest(
                ILiveDataService.class.getSimpleName(),
                "startLiveNotice",
                callback,
                accept,
                method,
                data);
    }


    /**
     * Sends the body naming the user to bannedUser on the live service; the result type is left as
     * Object.
     */
    @Override
    public void bannedUser(String accept, String method, String data, RemoteApiCallback<Object> callback) {
        HttpManager.getInstance().execAsyncRequest(
                ILiveDataService.class.getSimpleName(),
                "bannedUser",
                callback,
                accept,
                method,
                data);
    }

    /**
     * Takes only accept and method, without a body, and forwards them to stopBannedUser, the
     * counterpart of bannedUser.
     */
    @Override
    public void stopBannedUser(String accept, String method, RemoteApiCallback<Object> callback) {
        HttpManager.getInstance().execAsyncRequest(
                ILiveDataService.class.getSimpleName(),
                "stopBannedUser",
                callback,
                accept,
                method);
    }

    /**
     * Forwards the three request strings to stopPlayStat and returns a StopPlayStat to the
     * callback.
     */
    @Override
    public void stopPlayStat(String accept, String method, String data, RemoteApiCallback<StopPlayStat> callback) {
        HttpManager.getInstance().execAsyncRequest(
                ILiveDataService.class.getSimpleName(),
                "stopPlayStat",
                callback,
                accept,
                method,
                data);
    }



    /**
     * Multipart request: the params map supplies the named text parts and body the file part; both
     * go, in that order, to IUploadFileDataService's uploadLog, which init binds to the upload-log
     * URL.
     */
    @Override
    public void uploadLog(Map<String, RequestBody> params, MultipartBody.Part body,RemoteApiCallback<Object> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IUploadFileDataService.class.getSimpleName(),
                "uploadLog",
                callback,
                params,
                body);
    }

    /**
     * Sends the nonce, signature, company code, body, action and business id, in that order, to
     * the official service's reportEvent; this overrides a RemoteDataSource declaration.
     */
    @Override
    public void reportEvent(String nonce, String signature, String companyCode, String data, String action, String bizId,RemoteApiCallback<Object> callback){
        HttpManager.getInstance().execAsyncRequest(
                IOfficialDataService.class.getSimpleName(),
                "reportEvent",
                callback,
                nonce,
                signature,
                companyCode,
                data,
                action,
                bizId);
    }

    /**
     * Asks ICustomService's getJwt with a nonce and signature; the token result is parsed into a
     * LoginBean.
     */
    public void getJwt(String nonce,String signature, RemoteApiCallback<LoginBean> callback){
        HttpManager.getInstance().execAsyncRequest(
                ICustomService.class.getSimpleName(),
                "getJwt",
                callback,
                nonce,
                signature);

    }

    /**
     * Sends the token, user id, the int type, uid and int msgType to getCursor; the int values are
     * passed boxed, in the order shown, and the position comes back as a CursorBean.
     */
    public void getCursor(String token, String userId, int type, String uid, int msgType, RemoteApiCallback<CursorBean> callback){
        HttpManager.getInstance().execAsyncRequest(
                ICustomService.class.getSimpleName(),
                "getCursor",
                callback,
                token,
                userId,
                type,
                uid,
                msgType);

    }

    /**
     * The Java method is named customLogin but the operation string is login on ICustomService, so
     * renaming this method does not change what is called; msgId travels as a boxed long after the
     * seven strings.
     */
    public void customLogin(String token, String userId, String connId, String sdkVersion, String deviceId,String city, String app, long msgId, RemoteApiCallback<LoginBean> callback){

        HttpManager.getInstance().execAsyncRequest(
                ICustomService.class.getSimpleName(),
                "login",
                callback,
                token,
                userId,
                connId,
                sdkVersion,
                deviceId,
                city,
                app,
                msgId);

    }

    /**
     * Fetches the list of IpBean entries from ICustomService's getIplist using the token,
     * connection id, SDK version and city.
     */
    public void getIplist(String token, String connId, String sdkVersion, String city, RemoteApiCallback<List<IpBean>> callback){
        HttpManager.getInstance().execAsyncRequest(
                ICustomService.class.getSimpleName(),
                "getIplist",
                callback,
                token,
                connId,
                sdkVersion,
                city);
    }

    /**
     * Sends the eight chat query values to ICustomService's getChat; type and msgType are ints and
     * msgId a long, all passed boxed in the order shown, and a ChatBean comes back.
     */
    public void getChat(String token, String userId, String uid, String nid, int type, String connId, int msgType, long msgId, RemoteApiCallback<ChatBean> callback){
        HttpManager.getInstance().execAsyncRequest(
                ICustomService.class.getSimpleName(),
                "getChat",
                callback,
                    token,
                    userId,
                    uid,
                    nid,
                    type,
                    connId,
                    msgType,
                    msgId);
    }

    /**
     * Forwards the registration values to ICustomService's regist, mixing strings with the int
     * type, int msgType and long msgId; the result is read as a LoginBean.
     */
    public void regist(String token, String uid, String connId, int type, String deviceId, int msgType, long msgId, RemoteApiCallback<LoginBean> callback){
        HttpManager.getInstance().execAsyncRequest(
                ICustomService.class.getSimpleName(),
                "regist",
                callback,
                token,
                uid,
                connId,
                type,
                deviceId,
                msgType,
                msgId);
    }

    /**
     * Passes a url as the first argument of ILoginDataService's login, followed by the headers,
     * body, nonce, signature and connection id; the url here is a call argument, separate from the
     * base URL bound in init.
     */
    public void login(String url, String accept, String method, String data, String nonce, String signature, String connId, RemoteApiCallback<LoginBean> callback){
        HttpManager.getInstance().execAsyncRequest(
                ILoginDataService.class.getSimpleName(),
                "login",
                callback,
                url,
                accept,
                method,
                data,
                nonce,
                signature,
                connId
        );

    }

    /**
     * Same argument list as login, sent to ILoginDataService's logincallback, with a LoginBean
     * result.
     */
    public void logincallback(String url, String accept, String method, String data, String nonce, String signature, String connId, RemoteApiCallback<LoginBean> callback){
        HttpManager.getInstance().execAsyncRequest(
                ILoginDataService.class.getSimpleName(),
                "logincallback",
                callback,
                url,
                accept,
                method,
                data,
                nonce,
                signature,
                connId
        );

    }

    /**
     * Named reportCustomEvent in Java but calls the operation reportEvent on ILiveDataService,
     * unlike reportEvent in this class, which targets IOfficialDataService with a different
     * argument list.
     */
    public void reportCustomEvent(String accept,
                                        String method,
                                        String data,
                                        String nonce,
                                        String sigature,
                                        String connId,
                                        RemoteApiCallback<Object> callback){
        HttpManager.getInstance().execAsyncRequest(
                ILiveDataService.class.getSimpleName(),
                "reportEvent",
                callback,
                accept,
                method,
                data,
                nonce,
                sigature,
                connId);
    }

    /**
     * Looks up a RobotInfoBean for the given live room through the live service's getRobotInfo.
     */
    public void getRobotInfo(String liveRoomId, RemoteApiCallback<RobotInfoBean> callback){
        HttpManager.getInstance().execAsyncRequest(
                ILiveDataService.class.getSimpleName(),
                "getRobotInfo",
                callback,
                liveRoomId);
    }

    /**
     * Sends the room id and body to the live service's startSend; the callback is typed Object.
     */
    public void startSend(String liveRoomId, String data, RemoteApiCallback<Object> callback){
        HttpManager.getInstance().execAsyncRequest(
                ILiveDataService.class.getSimpleName(),
                "startSend",
                callback,
                liveRoomId,
                data
                );
    }

    /**
     * Counterpart of startSend: passes the room id and connection id to stopSend.
     */
    public void stopSend(String liveRoomId, String connId, RemoteApiCallback<Object> callback){
        HttpManager.getInstance().execAsyncRequest(
                ILiveDataService.class.getSimpleName(),
                "stopSend",
                callback,
                liveRoomId,
                connId);
    }

    /**
     * Sends the three request strings to thumbUp on the live service.
     */
    public void thumbUp(String accept,String method, String data ,RemoteApiCallback<Object> callback){
        HttpManager.getInstance().execAsyncRequest(
                ILiveDataService.class.getSimpleName(),
                "thumbUp",
                callback,
                accept,
                method,
                data);
    }

    /**
     * Reads the ThumbUpDetailBean for one room through queryThumbUpDetail; only the room id is
     * sent.
     */
    public void queryThumbUpDetail(String roomId, RemoteApiCallback<ThumbUpDetailBean> callback){
        HttpManager.getInstance().execAsyncRequest(
                ILiveDataService.class.getSimpleName(),
                "queryThumbUpDetail",
                callback,
                roomId);
    }

    /**
     * Passes signature first and nonce second, the reverse of most methods here, because arguments
     * are positional and must follow the order of the sendCtrlType operation.
     */
    public void sendCtrlType(String signature,
                                     String nonce,
                                     String accept,
                                     String data,
                                     RemoteApiCallback<Object> callback){
        HttpManager.getInstance().execAsyncRequest(
                ILiveDataService.class.getSimpleName(),
                "sendCtrlType",
                callback,
                signature,
                nonce,
                accept,
                data
                    );
    }

    /**
     * Sends the header, method, body and connection id to updateOwnerInfo; the updated owner comes
     * back as an OwnerInfoBean.
     */
    public void updateOwnerInfo(String accept,
                                 String method,
                                 String data,
                                 String connId,
                                 RemoteApiCallback<OwnerInfoBean> callback){
        HttpManager.getInstance().execAsyncRequest(
                ILiveDataService.class.getSimpleName(),
                "updateOwnerInfo",
                callback,
                accept,
                method,
                data,
                connId
        );
    }

    /**
     * Reads a LiveUserInfoBean for one owner contact id through the live service's queryOwnerInfo.
     */
    public void queryOwnerInfo(String ownerContactId, RemoteApiCallback<LiveUserInfoBean> callback){
        HttpManager.getInstance().execAsyncRequest(
                ILiveDataService.class.getSimpleName(),
                "queryOwnerInfo",
                callback,
                ownerContactId);
    }

    /**
     * Forwards the id, request method, body and connection id to the live service's follow.
     */
    public void follow(String id,
            String reqMethod,
            String reqData,
            String connId,
            RemoteApiCallback<Object> callback){
        HttpManager.getInstance().execAsyncRequest(
                ILiveDataService.class.getSimpleName(),
                "follow",
                callback,
                id,
                reqMethod,
                reqData,
                connId);
    }

    /**
     * Sends the method, body, token and connection id to IKFDataService's loginWithUserId; despite
     * the name, the callback is typed Object, not LoginBean.
     */
    public void loginWithUserId(String reqMethod,
                                String reqData,
                                String token,
                                String connId,
                                RemoteApiCallback<Object> callback){
        HttpManager.getInstance().execAsyncRequest(
                IKFDataService.class.getSimpleName(),
                "loginWithUserId",
                callback,
                reqMethod,
                reqData,
                token,
                connId);
    }

    /**
     * Sends url, nonce, signature, a header string and body to IGuaGuaDataService's
     * authorizedLogin and returns an AuthorizedBean.
     */
    public void authorizedLogin(String url,
            String nonce,
            String sigature,
            String header,
            String data,
            RemoteApiCallback<AuthorizedBean> callback){
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "authorizedLogin",
                callback,
                url,
                nonce,
                sigature,
                header,
                data);
    }

    /**
     * Carries the mail or phone account, password and user id after url, nonce, signature and
     * connection id to loginMail; the result is read as a LoginBean.
     */
    public void loginMail(String url,
                                String nonce,
                                String sigature,
                                String connId,
                                String mailPhone,
                                String passwords,
                                String userId,
                                RemoteApiCallback<LoginBean> callback){
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "loginMail",
                callback,
                url,
                nonce,
                sigature,
                connId,
                mailPhone,
                passwords,
                userId);
    }

    /**
     * Sends the app id and a param string, after the url and signing values, to changeAllowAtAll
     * on the GuaGua service.
     */
    public void changeAllowAtAll(String url,
            String nonce,
            String sigature,
            String connId,
            String appId,
            String param,
            RemoteApiCallback<Object> callback){
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "changeAllowAtAll",
                callback,
                url,
                nonce,
                sigature,
                connId,
                appId,
                param);
    }

    /**
     * Same shape as changeAllowAtAll without a connection id, routed to setInviteConfirmStatus.
     */
    public void setInviteConfirmStatus(final String url,
            final String nonce,
            final String sigature,
            final String appId,
            final String param,
            RemoteApiCallback<Object> callback){
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "setInviteConfirmStatus",
                callback,
                url,
                nonce,
                sigature,
                appId,
                param);
    }

    /**
     * Asks getPrivateUrl with only the app id and returns a PrivateUrlBean.
     */
    public void getPrivateUrl(
            final String appId,
            RemoteApiCallback<PrivateUrlBean> callback){
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "getPrivateUrl",
                callback,
                appId);
    }

    /**
     * Reads an InviteResultBean through getInviteInfo; no app id is sent, only url, signing
     * values, connection id and param.
     */
    public void getInviteInfo(
            final String url,
            final String nonce,
            final String sigature,
            final String connId,
            final String param,
            RemoteApiCallback<InviteResultBean> callback){
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "getInviteInfo",
                callback,
                url,
                nonce,
                sigature,
                connId,
                param);
    }

    /**
     * Sends the full url, signing, connection, app id and param list to inviteApply.
     */
    public void inviteApply(
            final String url,
            final String nonce,
            final String sigature,
            final String connId,
            final String appId,
            final String param,
            RemoteApiCallback<Object> callback){
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "inviteApply",
                callback,
                url,
                nonce,
                sigature,
                connId,
                appId,
                param);
    }

    /**
     * Same argument list as inviteApply, routed to inviteConfirm, which answers that application.
     */
    public void inviteConfirm(
            final String url,
            final String nonce,
            final String sigature,
            final String connId,
            final String appId,
            final String param,
            RemoteApiCallback<Object> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "inviteConfirm",
                callback,
                url,
                nonce,
                sigature,
                connId,
                appId,
                param);

    }

    /**
     * Forwards url, nonce, signature, app id and param to changeAnnouncement; no connection id is
     * sent.
     */
    public void changeAnnouncement(
            final String url,
            final String nonce,
            final String sigature,
            final String appId,
            final String param,
            RemoteApiCallback<Object> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "changeAnnouncement",
                callback,
                url,
                nonce,
                sigature,
                appId,
                param);

    }

    /**
     * Sends url, signing values, connection id and app id to changeOwner; the new owner is not a
     * separate argument here.
     */
    public void changeOwner(
            final String url,
            final String nonce,
            final String sigature,
            final String connId,
            final String appId,
            RemoteApiCallback<Object> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "changeOwner",
                callback,
                url,
                nonce,
                sigature,
                connId,
                appId);

    }

    /**
     * Sends only a url and body to setUndisturb.
     */
    public void setUndisturb(
            final String url,
            final String reqData,
            RemoteApiCallback<Object> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "setUndisturb",
                callback,
                url,
                reqData);
    }

    /**
     * Sends only the connection id to the GuaGua service's logout.
     */
    public void logout(
            final String connId,
            RemoteApiCallback<Object> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "logout",
                callback,
                connId);
    }

    /**
     * Reads the unread counts as a list of UnreadDetailBean from IGuaGuaDataService's
     * getUnreadNum, passing userId and data.
     */
    public void getUnreadNum(
            final String userId,
            final String data,
            RemoteApiCallback<List<UnreadDetailBean>> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "getUnreadNum",
                callback,
                userId,
                data);
    }

    /**
     * Unread counts of sent messages for the receipt view; the read receipts are asked through the
     * group receipt service (receipt/c2g/unreadnum), which answers for group chats.
     */
    public void getUnreadNumV2(
            final String chatId,
            final String msgIds,
            final int chatType,
            RemoteApiCallback<List<UnreadDetailBean>> callback) {
        // Reuses getUnreadNum, so chatId fills its userId position and msgIds its data position,
        // and the request goes to the same GuaGua getUnreadNum operation with the same callback.
        getUnreadNum(chatId, msgIds, callback);
    }

    /**
     * Asks the server to push the stream chunk with sequence number seq again.
     */
    public void streamResend(String chatId, String msgId, long seq, RemoteApiCallback<Object> callback) {
        // The long seq is turned into its decimal string, so 42 becomes "42", and that one string
        // fills both of the last two arguments after chatId and msgId on IMessageService's
        // streamResend.
        HttpManager.getInstance().execAsyncRequest(
                IMessageService.class.getSimpleName(),
                "streamResend",
                callback,
                chatId,
                msgId,
                String.valueOf(seq),
                String.valueOf(seq));
    }

    /**
     * Sends a url and params to getReceiptDetail and returns a ReceiptDetailBean.
     */
    public void getReceiptDetail(
            final String url,
            final String params,
            RemoteApiCallback<ReceiptDetailBean> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "getReceiptDetail",
                callback,
                url,
                params);
    }

    /**
     * Reads a list of AtReceiptStatusBean from getAtReceiptStatus using a url and param.
     */
    public void getAtReceiptStatus(
            final String url,
            final String param,
            RemoteApiCallback<List<AtReceiptStatusBean>> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "getAtReceiptStatus",
                callback,
                url,
                param);
    }

    /**
     * Sends the url, nonce, signature, company code and param to reportVersions on the GuaGua
     * service.
     */
    public void  reportVersions(
            final String url,
            final String nonce,
            final String signature,
            final String companyCode,
            final String param,
            RemoteApiCallback<Object> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "reportVersions",
                callback,
                url,
                nonce,
                signature,
                companyCode,
                param);
    }

    /**
     * Passes url, body, connection id and request method, in that order, to avatarUpload; unlike
     * uploadLog it sends strings, not multipart parts.
     */
    public void avatarUpload(
            final String url,
            final String data,
            final String connId,
            final String reqMethod,
            RemoteApiCallback<Object> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "avatarUpload",
                callback,
                url,
                data,
                connId,
                reqMethod
        );
    }

    /**
     * Reads a UserInfoBean through getUserInfoByUid using a url, a header string and param.
     */
    public void getUserInfoByUid(String url, String header, String param, RemoteApiCallback<UserInfoBean> callback){
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "getUserInfoByUid",
                callback,
                url,
                header,
                param
                );
    }

    /**
     * Five-string overload that sends url, accept, method, body and connection id to joinToGroup;
     * a second overload further down sends eight strings under the same operation name.
     */
    public void joinToGroup(String url, String accept, String method, String data, String connId, RemoteApiCallback<Object> callback){
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "joinToGroup",
                callback,
                url,
                accept,
                method,
                data,
                connId
        );
    }

    /**
     * Sends url, accept, method, body and connection id to exitFromGroup.
     */
    public void exitFromGroup(String url, String accept, String method, String data, String connId, RemoteApiCallback<Object> callback){
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "exitFromGroup",
                callback,
                url,
                accept,
                method,
                data,
                connId
        );
    }

    /**
     * Same as exitFromGroup without a body, routed to deleteGroup.
     */
    public void deleteGroup(String url, String accept, String method, String connId, RemoteApiCallback<Object> callback){
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "deleteGroup",
                callback,
                url,
                accept,
                method,
                connId
        );
    }

    /**
     * Sends url, headers, body and connection id to changeGroupName.
     */
    public void changeGroupName(String url, String accept, String method, String data, String connId, RemoteApiCallback<Object> callback){
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "changeGroupName",
                callback,
                url,
                accept,
                method,
                data,
                connId
        );
    }

    /**
     * Like changeGroupName with a trailing shareGroupidFlag, routed to changeGroupNickname.
     */
    public void changeGroupNickname(String url, String accept, String method, String data, String connId, String shareGroupidFlag, RemoteApiCallback<Object> callback){
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "changeGroupNickname",
                callback,
                url,
                accept,
                method,
                data,
                connId,
                shareGroupidFlag
        );
    }

    /**
     * Sends the headers, body, connection id, share flag, create type, an extra header payload and
     * the systemGroup value, in that order, to createNewUserGroup; the result is a
     * NewUserGroupBean.
     */
    public void createNewUserGroup(String accept, String method, String data, String connId, String shareGroupidFlag, String createType,
                                   String headerData, String systemGroup, RemoteApiCallback<NewUserGroupBean> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "createNewUserGroup",
                callback,
                accept,
                method,
                data,
                connId,
                shareGroupidFlag,
                createType,
                headerData,
                systemGroup);
    }

    /**
     * Asynchronous pull of one group's info, passing a version after the connection id;
     * pullGroupInfoSync below sends the same operation and arguments.
     */
    public void pullGroupInfo(String accept, String method, String data, String connId, String version, String shareGroupidFlag,
                              RemoteApiCallback<PullUserGroupBean> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "pullGroupInfo",
                callback,
                accept,
                method,
                data,
                connId,
                version,
                shareGroupidFlag);
    }

    /**
     * Same service, operation string and argument order as pullGroupInfo, but calls
     * execSyncRequest and returns the RemoteResponse to the caller instead of using a callback.
     */
    public RemoteResponse<PullUserGroupBean> pullGroupInfoSync(String accept, String method, String data, String connId, String version, String shareGroupidFlag) {
        return HttpManager.getInstance().execSyncRequest(IGuaGuaDataService.class.getSimpleName(), "pullGroupInfo", accept, method, data, connId, version, shareGroupidFlag);
    }

    /**
     * Plural form of pullGroupInfo, without the version argument, returning a list of
     * PullUserGroupBean.
     */
    public void pullGroupInfos(String accept, String method, String data, String connId, String shareGroupidFlag, RemoteApiCallback<List<PullUserGroupBean>> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "pullGroupInfos",
                callback,
                accept,
                method,
                data,
                connId,
                shareGroupidFlag
        );
    }
    /**
     * Returns pullGroupInfos' result directly as a RemoteResponse, with the same five arguments.
     */
    public RemoteResponse<List<PullUserGroupBean>> pullGroupInfosSync(String accept, String method, String data, String connId, String shareGroupidFlag) {
        return HttpManager.getInstance().execSyncRequest(IGuaGuaDataService.class.getSimpleName(), "pullGroupInfos", accept, method, data, connId, shareGroupidFlag);
    }

    /**
     * Sends the headers, body and connection id to renew; the refreshed token comes back as a
     * TokenBean.
     */
    public void renew(String accept, String method, String data, String connId, RemoteApiCallback<TokenBean> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "renew",
                callback,
                accept,
                method,
                data,
                connId
        );
    }

    /**
     * Reads a Boolean from telShow using url, nonce, signature and connection id.
     */
    public void telShow(String url, String nonce, String sigature, String connId, RemoteApiCallback<Boolean> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "telShow",
                callback,
                url,
                nonce,
                sigature,
                connId
        );
    }

    /**
     * Sends url, headers, body and connection id to telCall and returns a TelCall.
     */
    public void telCall(String url, String accept, String method, String data, String connId, RemoteApiCallback<TelCall> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "telCall",
                callback,
                url,
                accept,
                method,
                data,
                connId
        );
    }

    /**
     * Reads every conversation as a ConvBean from getAllChat using a token, user contact id and
     * logplusId.
     */
    public void getAllChat(final String token, final String userContactId, final String logplusId, RemoteApiCallback<ConvBean> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "getAllChat",
                callback,
                token, userContactId, logplusId);
    }

    /**
     * Reads a list of ConvDetailBean from getChatDetail with a token and logplusId;
     * getChatDetailSync below sends the same request.
     */
    public void getChatDetail(final String token, final String logplusId, final RemoteApiCallback<List<ConvDetailBean>> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "getChatDetail",
                callback,
                token, logplusId);
    }

    /**
     * Returns the last messages as a RemoteResponse of LastMsgBean list through execSyncRequest;
     * there is no callback form of this operation in this class.
     */
    public RemoteResponse<List<LastMsgBean>> getLastMessage(final String token, final String logplusId) {
        return HttpManager.getInstance().execSyncRequest(IGuaGuaDataService.class.getSimpleName(), "getLastMessage", token, logplusId);
    }

    /**
     * Returns getChatDetail's result directly through execSyncRequest with the same token and
     * logplusId.
     */
    public RemoteResponse<List<ConvDetailBean>> getChatDetailSync(final String token, final String logplusId) {
        return HttpManager.getInstance().execSyncRequest(IGuaGuaDataService.class.getSimpleName(), "getChatDetail", token, logplusId);
    }

    /**
     * Passes connId before data, unlike most methods here, because the topChat operation takes
     * them in that order.
     */
    public void topChat(String accept, String method, String connId, String data, RemoteApiCallback<Object> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "topChat",
                callback,
                accept,
                method,
                connId,
                data
        );
    }

    /**
     * Same argument order as topChat, connId before data, routed to muteChat.
     */
    public void muteChat(String accept, String method, String connId, String data, RemoteApiCallback<Object> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "muteChat",
                callback,
                accept,
                method,
                connId,
                data
        );
    }

    /**
     * Sends only a token and connection id to deleteChat.
     */
    public void deleteChat(String token, String connId, RemoteApiCallback<Object> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "deleteChat",
                callback,
                token,
                connId
        );
    }

    /**
     * Passes the seven strings, url through logplusId, positionally to getGroupDetail and returns
     * a QrGroupInfoBean.
     */
    public void getGroupDetail(final String url,final String data,final String connId,
                               final String reqMethod,final String user_contact_id, final String gid,
                               final String logplusId,
                               RemoteApiCallback<QrGroupInfoBean> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "getGroupDetail",
                callback,
                url,data,connId,reqMethod,user_contact_id,gid,logplusId);
    }

    /**
     * Eight-string overload of joinToGroup; its arguments are url, data, connId, reqMethod, from,
     * to, logplusId and time, while the other overload sends five, both under the same operation
     * name.
     */
    public void joinToGroup(final String url,final String data,final String connId,
                            final String reqMethod,final String from,final String to,
                            final String logplusId,final String time,
                            RemoteApiCallback<Object> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "joinToGroup",
                callback,
                url,data,connId,reqMethod,from,to,logplusId,time);
    }

    /**
     * Sends url, body, connection id, request method and logplusId to getGroupTimestamp and
     * returns a QrGroupTimestampBean.
     */
    public void getGroupTimestamp(final String url,final String data,final String connId,
                                  final String reqMethod,final String logplusId,
                                  RemoteApiCallback<QrGroupTimestampBean> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "getGroupTimestamp",
                callback,
                url,data,connId,reqMethod,logplusId);
    }

    /**
     * Fetches messages as a list of ChatMsgBean from getMsgByServerSeq, passing connId before
     * method.
     */
    public void getMsgByServerSeq(String url, String accept, String connId, String method, String data,
                                  RemoteApiCallback<List<ChatMsgBean>> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "getMsgByServerSeq",
                callback,
                url, accept, connId, method, data);
    }

    /**
     * Returns getMsgByServerSeq's result directly, with the same five arguments in the same order.
     */
    public RemoteResponse<List<ChatMsgBean>> getMsgByServerSeqSync(String url, String accept, String connId,
                                                                   String method, String data) {
        return HttpManager.getInstance().execSyncRequest(IGuaGuaDataService.class.getSimpleName(), "getMsgByServerSeq",
                url, accept, connId, method, data);
    }

    /**
     * Reads a list of ReadStatusBean from checkMsgRead using a token and uid.
     */
    public void checkMsgRead(String token, String uid, RemoteApiCallback<List<ReadStatusBean>> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "checkMsgRead",
                callback,
                token, uid);
    }

    /**
     * Sends the headers, connection id, user id, body and number to IKFDataService's getLabels and
     * returns a LabelsEntity; this overrides a RemoteDataSource declaration.
     */
    @Override
    public void getLabels(String accept, String method, String connId, String userId,
                          String data, String number, RemoteApiCallback<LabelsEntity> callback){
        HttpManager.getInstance().execAsyncRequest(
                IKFDataService.class.getSimpleName(),
                "getLabels",
                callback,
                accept,
                method,
                connId,
                userId,data,number);

    }

    /**
     * Passes all twenty-one strings positionally to IKFDataService's createGroup, so adding or
     * reordering a parameter here must follow the same change in that operation; the created group
     * comes back as a PullUserGroupBean.
     */
    public void createGroup(String serviceGroupId,
                            String cvsId,
                            String xKfVisitId,
                            String visitId,
                            String userId,
                            String ownerId,
                            String name,
                            String desc,
                            String xStoreId,
                            String xClientId,
                            String group_id,
                            String pk_pre,
                            String pk_mid,
                            String pk_post,
                            String companyCode,
                            String xSource,
                            String appVersion,
                            String osVersion,
                            String phoneModel,
                            String busiSource,
                            String platform,
                            RemoteApiCallback<PullUserGroupBean> callback){
        HttpManager.getInstance().execAsyncRequest(
                IKFDataService.class.getSimpleName(),
                "createGroup",
                callback,
                serviceGroupId,
                cvsId,
                xKfVisitId,
                visitId,
                userId,
                ownerId,
                name,
                desc,
                xStoreId,
                xClientId,
                group_id,
                pk_pre,
                pk_mid,
                pk_post,
                companyCode,
                xSource,
                appVersion,
                osVersion,
                phoneModel,
                busiSource,
                platform);
    }

    /**
     * Sends the service group, conversation, visit and user ids with the store, client and company
     * values to IKFDataService's joinGroup.
     */
    public void joinGroup(String serviceGroupId,
                            String cvsId,
                            String visitId,
                            String userId,
                            String xStoreId,
                            String xClientId,
                            String companyCode,
                            RemoteApiCallback<Object> callback){
        HttpManager.getInstance().execAsyncRequest(
                IKFDataService.class.getSimpleName(),
                "joinGroup",
                callback,
                serviceGroupId,
                cvsId,
                visitId,
                userId,
                xStoreId,
                xClientId,
                companyCode);
    }





    /**
     * Sends the service group, conversation and user ids, then nonce, sign, company code and body,
     * to IKFDataService's exitGroup.
     */
    public void exitGroup(String serviceGroupId,
                          String cvsId,
                          String userId,
                          String nonce,
                          String sign,
                          String companyCode,
                          String data,
                          RemoteApiCallback<Object> callback)
    {
        HttpManager.getInstance().execAsyncRequest(
                IKFDataService.class.getSimpleName(),
                "exitGroup",
                callback,
                serviceGroupId,
                cvsId,
                userId,
                nonce,
                sign,
                companyCode,
                data);
    }


    /**
     * Reads a CardInfo from getCardInfo with the service group id, user id, nonce, sign and body.
     */
    @Override
    public void getCardInfo(String serviceGroupId, String user_id, String nonce, String sign, String data,RemoteApiCallback<CardInfo> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IKFDataService.class.getSimpleName(),
                "getCardInfo",
                callback,
                serviceGroupId,user_id, nonce, sign,data);
    }

    /**
     * Sends url, service header, signing values, company code, card id and card number to
     * sendCard.
     */
    @Override
    public void sendCard(String url, String xService, String nonce, String sign, String companyCode, String cardId, String cardNumber, RemoteApiCallback<Object> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IKFDataService.class.getSimpleName(),
                "sendCard",
                callback,
                url, xService, nonce, sign, companyCode, cardId, cardNumber);
    }

    /**
     * Sends only a url to getName on IKFDataService.
     */
    public void getName(String url,  RemoteApiCallback<Object> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IKFDataService.class.getSimpleName(),
                "getName",
                callback,
                url);
    }

    /**
     * Sends eleven strings, from the service group id through option, to sendCardAnswer and
     * returns an AnswerData.
     */
    @Override
    public void sendCardAnswer(String serviceGroupId, String xService, String nonce, String sign, String companyCode,
                               String cardId, String cardStyle, String number, String type, String value, String option,RemoteApiCallback<AnswerData> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IKFDataService.class.getSimpleName(),
                "sendCardAnswer",
                callback,
                serviceGroupId,xService, nonce, sign, companyCode, cardId, cardStyle, number, type, value, option);
    }

    /**
     * Uses the operation string setOld, not the Java name, and a raw RemoteApiCallback, so the
     * compiler does not check the result type the callback receives.
     */
    public void setOldConvProp(String accept,
                               String method,
                               String connId,
                               String param,
                               RemoteApiCallback callback) {
        HttpManager.getInstance().execAsyncRequest(
                IKFDataService.class.getSimpleName(),
                "setOld",
                callback,
                accept, method, connId, param
        );
    }

    /**
     * Reads a list of ChatMsgBean from checkMsg using a token and logplusId.
     */
    public void checkMsg(String token, String logplusId, RemoteApiCallback<List<ChatMsgBean>> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "checkMsg",
                callback,
                token, logplusId);
    }

    /**
     * Returns checkMsg's result directly through execSyncRequest with the same two arguments.
     */
    public RemoteResponse<List<ChatMsgBean>> checkMsgSync(String token, String logplusId) {
        return HttpManager.getInstance().execSyncRequest(IGuaGuaDataService.class.getSimpleName(), "checkMsg", token, logplusId);
    }

    /**
     * Sends url, host method, nonce and signature to checkC2CSend and returns a MsgStatusBean.
     */
    @Override
    public void checkC2CSend(String url, String hostMethod, String nonce, String signature, RemoteApiCallback<MsgStatusBean> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "checkC2CSend",
                callback,
                url, hostMethod, nonce, signature);
    }

    /**
     * Same arguments as checkC2CSend, routed to checkC2GSend, also returning a MsgStatusBean.
     */
    @Override
    public void checkC2GSend(String url, String hostMethod, String nonce, String signature, RemoteApiCallback<MsgStatusBean> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IGuaGuaDataService.class.getSimpleName(),
                "checkC2GSend",
                callback,
                url, hostMethod, nonce, signature);
    }

    /**
     * Reads an OldConvBean from getOldKFConversation using nonce, signature and param.
     */
    public void getOldKFConversation(String nonce, String signature, String param, RemoteApiCallback<OldConvBean> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IKFDataService.class.getSimpleName(),
                "getOldKFConversation",
                callback,
                nonce, signature, param);
    }

    /**
     * Callback form of getAllOldKFConversation, sending ten strings from nonce through
     * locationTags in the order shown.
     */
    public void getAllOldKFConversation(String nonce, String signature, String xSource, String xAgent, String groupChatDetailStartCount, String hasSetFreeze,String serviceContactType,
                                        String modifyTime, String fixedTags, String locationTags, RemoteApiCallback<OldConvBean> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IKFDataService.class.getSimpleName(),
                "getAllOldKFConversation",
                callback,
                nonce,signature,xSource,xAgent,groupChatDetailStartCount,hasSetFreeze,
                serviceContactType,modifyTime,fixedTags,locationTags);
    }

    /**
     * Overload with the same ten strings but no callback; it calls execSyncRequest and returns the
     * RemoteResponse to the caller.
     */
    public RemoteResponse<OldConvBean> getAllOldKFConversation(String nonce, String signature, String xSource, String xAgent, String groupChatDetailStartCount, String hasSetFreeze,String serviceContactType,
                                        String modifyTime, String fixedTags, String locationTags) {
        return HttpManager.getInstance().execSyncRequest(IKFDataService.class.getSimpleName(), "getAllOldKFConversation", nonce, signature, xSource, xAgent, groupChatDetailStartCount, hasSetFreeze, serviceContactType, modifyTime, fixedTags, locationTags);
    }

    /**
     * Returns all old chats as a RemoteResponse of OldConvBean, sending the token first and then
     * nonce, source and agent.
     */
    public RemoteResponse<OldConvBean> getAllOldChats(String token, String nonce, String xSource, String xAgent) {
        return HttpManager.getInstance().execSyncRequest(IKFDataService.class.getSimpleName(), "getAllOldChats", token, nonce, xSource, xAgent);
    }

    /**
     * Callback form of getOneOldKFConversation for a single service group id.
     */
    public void getOneOldKFConversation(String nonce, String signature, String serviceGroupId,
                                        String xSource, String xAgent, RemoteApiCallback<OldConvBean> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IKFDataService.class.getSimpleName(),
                "getOneOldKFConversation",
                callback,
                nonce, signature, serviceGroupId, xSource, xAgent);
    }

    /**
     * Overload without a callback that returns getOneOldKFConversation's result directly, with the
     * same five arguments.
     */
    public RemoteResponse<OldConvBean> getOneOldKFConversation(String nonce, String signature, String serviceGroupId,
                                        String xSource, String xAgent) {
        return HttpManager.getInstance().execSyncRequest(IKFDataService.class.getSimpleName(), "getOneOldKFConversation", nonce, signature,serviceGroupId,  xSource, xAgent);
    }

    /**
     * Reads a StyleData from getAllCardStyle using the user id, nonce and sign.
     */
    public void getAllCardStyle(String userId, String nonce, String sign, RemoteApiCallback<StyleData> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IKFDataService.class.getSimpleName(),
                "getAllCardStyle",
                callback,
                userId, nonce, sign);
    }

    /**
     * Returns getAllCardStyle's result directly with the same three arguments.
     */
    public RemoteResponse<StyleData> getAllCardStyleSync(String userId, String nonce, String sign) {
        return HttpManager.getInstance().execSyncRequest(IKFDataService.class.getSimpleName(), "getAllCardStyle", userId, nonce, sign);
    }

    /**
     * Sends uid, app type, method, body, connection id and company code to createStyle.
     */
    public void createStyle(String uid, String apptype, String method, String data, String connId,
                            String companyCode, RemoteApiCallback<Object> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IKFDataService.class.getSimpleName(),
                "createStyle",
                callback,
                uid, apptype, method, data, connId, companyCode);
    }

    /**
     * Sends token, uid, app type, sign, connection id and company code to updateStyle; its
     * argument list differs from createStyle's.
     */
    public void updateStyle(String token, String uid, String apptype, String sign, String connId,
                            String companyCode, RemoteApiCallback<Object> callback) {
        HttpManager.getInstance().execAsyncRequest(
                IKFDataService.class.getSimpleName(),
                "updateStyle",
                callback,
                token, uid, apptype, sign, connId, companyCode);
    }

    public void getCardMessageContent(String url, String connId, String signature, String companyCode,
                            String nonce, String xClientSource, String xGcMobile, String cardNumber,
                            RemoteApiCallback<CardMsgBean> callback) {
        // Sends the eight strings, url through cardNumber, in the order shown to
        // getCardMessageContent and returns a CardMsgBean.
        HttpManager.getInstance().execAsyncRequest(
                IKFDataService.class.getSimpleName(),
                "getCardMessageContent",
                callback,
                url, connId, signature, companyCode, nonce, xClientSource, xGcMobile, cardNumber);
    }
    /**
     * 初始化状态标识位
     */
    private boolean mIsInit;
}
