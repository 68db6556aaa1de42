/*
 * Holds the liked videos as LikeBean entries, each carrying a vid.
 */
package com.oblalor.android.network.model.home;

import java.util.List;

public class VideoLikedBean {

    public List<LikeBean> likeVideoList;

    public static class LikeBean {
        public String vid;
    }
}
