/*
 * Declares the contract between the chat screen's view and its presenter: View lists what the
 * presenter can ask the screen to do, and Presenter lists what the screen calls into. Presenter
 * extends IBasePresenter parameterised with this View, so a presenter is typed to exactly this
 * view. Data crosses the boundary as ChatMsgEntity, ConversationEntity, GroupEntity, UserEntity
 * and CardInfo objects, and the view hands its current adapter list back through getAdapterMsgs.
 * The presenter exposes the conversation through getConvId, getConvType, getConvName and
 * getConversation.
 */
package com.cylavik.im.dealersdk;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cylavik.im.model.entity.UserEntity;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;
import com.cylavik.im.model.remote.bean.CardInfo;
import com.cylavik.im.ui.base.IBasePresenter;
import com.cylavik.im.ui.base.IBaseView;

import java.util.List;
import java.util.Set;

public interface ChatContract {
    interface View extends IBaseView {

        void refresh();

        /**
         * One of two overloads; the other also takes a String, and dismissProgressDialog takes no
         * arguments.
         */
        void showProgressDialog(boolean isShow);

        /**
         * Overloaded on a string resource id or a literal message.
         */
        void showToast(int resId);

        void showToast(String msg);

        /**
         * Typed as Object, so each implementation decides which title types it accepts.
         */
        void setNavTitle(Object titleObj);

        void showProgressDialog(boolean isShow, String errorMsg);

        void pullCurScreenReadNum();

        void refreshAvatar(UserEntity user);

        void hideKeyboard();

        void launchCall(String phone);

        void chatPanelDisplay(boolean isVisible);

        void launchCallDisplay(boolean isVisible);

        void dismissProgressDialog();

        void pullGroupInfoSuc(GroupEntity groupEntity);

        void pullGroupInfoFail();

        void launchCallError(String errorMsg);

        void addCollectByHttpCallBack(int handType, String errorMsg);

        void refreshWorkStateDisplay();

        void updateUnReadCount(int count);

        void updateListViewPos();

        void scroll2Bottom();

        void onPreviewForwardMsg(long convId);

        void multiForwardFinished();

        boolean isPopNewMsg();

        void showInvalidDialog(String errorMsg);

        void reportCustomEvents(String eventType);

        boolean hasMsgs();

        void selectToAnchorPos(int position);

        void insertMsg(ChatMsgEntity entity);

        void sendCard(CardInfo cardInfo);

        void updateConvName(ConversationEntity conversationEntity, String convName);

        void addNewMsg();

        String getVideoThumbnail(String videoId);

        void showInputTips();

        /**
         * Two entry points take a full message list; getAdapterMsgs lets the presenter read back
         * what the adapter currently holds.
         */
        void refreshMsgAdapter(List<ChatMsgEntity> msgList);

        void refreshMsgAdapterLast(List<ChatMsgEntity> msgList);

        void updateItem(int position);

        void updateItemMsg(int position);

        List<ChatMsgEntity> getAdapterMsgs();

        void refreshMultiView();

        void refreshShortcutDisplay();

        void refreshPlusPanelDisplay();

        void scrollToAnchorPos(int anchorPos);

        void sendCurScreenReadReceipt();

        void transitFragment(Class<? extends Fragment> fragment, Bundle bundle);
    }

    interface Presenter extends IBasePresenter<ChatContract.View> {
        /**
         * Receives the launching Intent plus an int flag; what the flag selects is left to the
         * implementation.
         */
        void initData(Intent intent, int flag);

        void telCall(String phone, String calluuid, String sourceId, String sourceType, String calldcid);

        void sendMsg(ChatMsgEntity entity);

        /**
         * Receives the messages to forward both as entities and as a long array of ids, along with
         * the entity to send.
         */
        void sendForwardMsg(List<ChatMsgEntity> forwardMsgs, ChatMsgEntity entity, long[] ids);

        void sendPreviewForwardMsg(long convId);

        void sendForwardMergeMsg(ChatMsgEntity entity, long[] ids);

        void autoSend(int sendWhat);

        void clearDisposable();

        void getLabels(String labelType, String phone,String wechat);

        /**
         * Latitude is a String here, while longitude and altitude are doubles.
         */
        void sendLocation(String latitude, double longitude, double altitude);

        void getTelShow(String telType, String telNum, String sceneId, String extraData);

        /**
         * Receives the adapter's message list together with the conversation type and a message
         * direction.
         */
        void sendReceiptRead(int convType, int msgDirection, List<ChatMsgEntity> adpterData);

        void sendVideoReceiptRead(long msgId);

        int getNewMsgCount();

        void updateNewMsgCount(int newMsgCount);

        List<ChatMsgEntity> createTempEntity();

        boolean isShowPanel();

        String getPanelHint();

        String getExtraData();

        void getCardInfo(String cardJsonData);

        ConversationEntity getConversation();

        void checkMsg(ChatMsgEntity checkMsg);

        void setChatAnchor(long chatAnchor);

        void setOnMessageSendListener();

        int getAnchorPosition();

        void getUserInfo(long accountId);

        void setConvName(ConversationEntity conversation);

        void messageRecall(ChatMsgEntity item);

        void updateViews();

        void refreshUnReadCount();

        /**
         * Paired with stopPullReceiptTask below.
         */
        void startPullReceiptTask();

        String getConvName();

        int getConvType();

        void handleText2Json(ChatMsgEntity item, Set<Long> uniqueIds);

        void handleNewPushReceipt();

        long getChatAnchor();

        long getConvId();

        void sendVoice(String filePath, long duration);

        void updateUnreadMsgCount(int count);

        void handleRightBtnEvent();

        int getUnreadMsgCount();

        void stopPullReceiptTask();

        void setAllMsgRead();

        void fillSearchData();
    }
}
