package com.cylavik.im.model.entity.greenEntity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class StyleInfoEntity {
    @Id
    private Long id;
    private int styleId;//样式id
    private int templateId;//卡片id
    private String styleValue;//样式内容

    @Generated(hash = 258114775)
    public StyleInfoEntity(Long id, int styleId, int templateId, String styleValue) {
        this.id = id;
        this.styleId = styleId;
        this.templateId = templateId;
        this.styleValue = styleValue;
    }

    @Generated(hash = 2102157421)
    public StyleInfoEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getStyleValue() {
        return styleValue;
    }

    public void setStyleValue(String styleValue) {
        this.styleValue = styleValue;
    }

    @Override
    public String toString() {
        return "StyleInfoEntity{" +
                "id=" + id +
                ", styleId=" + styleId +
                ", templateId='" + templateId + '\'' +
                ", styleValue='" + styleValue + '\'' +
                '}';
    }
}
