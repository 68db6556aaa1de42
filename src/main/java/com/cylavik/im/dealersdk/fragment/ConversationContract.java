/*
 * Declares the callbacks a conversation-list screen offers its presenter: replacing or restoring
 * the list, refreshing an avatar, showing or hiding a loading-more indicator, and displaying
 * offline, warning and empty-list states. The presenter type adds nothing beyond its base.
 */
package com.cylavik.im.dealersdk.fragment;

import com.cylavik.im.model.entity.UserEntity;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.im.ui.base.IBasePresenter;
import com.cylavik.im.ui.base.IBaseView;

import java.util.List;

public interface ConversationContract {
    interface View extends IBaseView {

        void updateConvList(List<ConversationEntity> convList);

        long refreshUI();

        void refreshAvatar(UserEntity userEntity);

        void recoverConvList();

        void updateStatusBar(boolean isOffLine);

        void showLoadingMore();

        void hideLoadingMore();

        void showNoConvTips();

        void showWarningBar();
    }

    interface Presenter extends IBasePresenter<View> {}
}
