package com.torsavex.cylavik.bl.content.rtc.model;

/**
 * Ribbon message played when the anchor (or a seller) joins the mic; it carries the joining
 * person's voice info.
 */
public class AnchorEnterMsgModel extends BaseRibbonAnimationModel {

    private AuthorVoiceInfoModel authorVoiceInfoModel;

    public AnchorEnterMsgModel() {
    }

    public AnchorEnterMsgModel(AuthorVoiceInfoModel authorVoiceInfoModel) {
        this.authorVoiceInfoModel = authorVoiceInfoModel;
    }

    public AuthorVoiceInfoModel getAuthorVoiceInfoModel() {
        return authorVoiceInfoModel;
    }

    public void setAuthorVoiceInfoModel(AuthorVoiceInfoModel authorVoiceInfoModel) {
        this.authorVoiceInfoModel = authorVoiceInfoModel;
    }
}
