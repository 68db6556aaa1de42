package com.torsavex.cylavik.bl.customer.uc.mine.profile;

import com.torsavex.cylavik.bl.customer.uc.mine.model.MemberInfoModel;

import java.io.Serializable;

/**
 * Data of the profile card on the mine page, parsed from a menu module's data JSON; only the
 * member info is read.
 */
public class MineProfileModel implements Serializable {
    public MemberInfoModel memberInfo;
}
