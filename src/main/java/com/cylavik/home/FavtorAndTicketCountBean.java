/*
 * Plain holder pairing a favor count, which starts at 0, with lists of ticket clue entries and
 * liked entries that stay null until assigned.
 */
package com.cylavik.home;

import com.oblalor.android.network.model.home.VideoGiftTicketBean;
import com.oblalor.android.network.model.home.VideoLikedBean;

import java.util.List;

public class FavtorAndTicketCountBean {

    public int favorCount = 0;
    public List<VideoGiftTicketBean.ClueIdBean> ticketList;
    public List<VideoLikedBean.LikeBean> likeList;

}
