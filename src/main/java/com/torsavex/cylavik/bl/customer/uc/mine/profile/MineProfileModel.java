package com.torsavex.cylavik.bl.customer.uc.mine.profile;

import com.torsavex.cylavik.bl.customer.uc.mine.model.MemberInfoModel;

import java.io.Serializable;

/**
 * Data of the profile card on the mine page, parsed from a menu module's data JSON; only the
 * member info is read.
 */
public class MineProfileModel implements Serializable {
    public MemberInfoModel memberInfo;
    public String userNickname;
    public String hintText;
    /**
     * The user's city and licence-plate city shown on the card.
     */
    public String selectedCity;
    public String plateCity;

    /**
     * One label shown under the user name: an icon and a title.
     */
    public static class UserLabel implements Serializable {
        public String iconUrl;
        public String labelTitle;
    }

    /**
     * One count cell of the profile card: the number and its title.
     */
    public static class ContentNumInfo implements Serializable {
        public String num;
        public String title;
    }

    /**
     * The WeChat binding hint of the profile card.
     */
    public static class WeixinBindingInfo implements Serializable {
        public String text;
    }
}
