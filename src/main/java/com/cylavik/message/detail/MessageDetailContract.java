package com.cylavik.message.detail;

import android.content.Context;

import com.cylavik.message.model.PackMessagelistModel;

import java.util.ArrayList;

/**
 * Contract between the message detail page and its presenter: the presenter loads the messages of
 * one group (fromId, fromType, toId) and hands them to the view page by page.
 */
public interface MessageDetailContract {

    interface View {
        Context getContext();

        /**
         * The messages to show for the current page.
         */
        void getDataBack(ArrayList<PackMessagelistModel> models);

        /**
         * Ends the running refresh or load-more.
         */
        void dealWithStatus();

        void needLogin();

        void showError(boolean hideRefresh);

        void setIsHasMore(boolean isHasMore);
    }

    abstract class Presenter {
        protected String fromId;
        protected String fromType;
        protected String toId;
        protected View mView;

        public Presenter(String fromId, String fromType, String toId, View view) {
            this.fromId = fromId;
            this.fromType = fromType;
            this.toId = toId;
            this.mView = view;
        }

        /**
         * Loads the first page again.
         */
        public abstract void reload();

        /**
         * Loads the next page.
         */
        public abstract void loadMore();
    }
}
