package com.torsavex.cylavik.bl.content.rtc.model;

import java.io.Serializable;
import java.util.List;

/**
 * Quick questions and the dealer entry offered for comments.
 */
public class LiveCommentQuesModel implements Serializable {

    public List<LiveQuickItemModel> quickQuesList;

    public LiveQuesDealerModel quesDealerModel;
}
