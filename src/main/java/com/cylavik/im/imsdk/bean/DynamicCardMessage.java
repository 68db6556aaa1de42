/*
 * Gson model of a dynamic card message: a card id, a version, content holding a background value
 * and a list of components, plus card-level style and resource lists. After parsing,
 * applyStyleResource indexes styles and resources by id into maps and passes both maps to each
 * component. A component keeps the resource map and, when its own style names an imported style,
 * fills its blank style properties from that style. Components, events and styles use short JSON
 * keys such as "t", "s", "e" and "c" through @SerializedName, while fields without it are matched
 * by field name.
 */
package com.cylavik.im.imsdk.bean;

import android.text.TextUtils;

import com.torsavex.awesome.utils.CollectionUtil;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态卡片消息
 **/
public class DynamicCardMessage {

    @SerializedName("cardId")
    private int cardId;

    @SerializedName("content")
    private MessageContent messageContent;

    private List<Style> style;

    private List<Res> res;

    private int ver;

    /**
     * Built by applyStyleResource, keyed by each entry's id; until that method gets past its early
     * return they keep their earlier value, null by default.
     */
    private Map<String, Style> styleMap;

    private Map<String, Res> resMap;

    /**
     * Requires messageContent to be set, since its components are read at once. If the component
     * list is null or empty, the method returns before building the maps, so they keep their
     * earlier values.
     */
    public void applyStyleResource() {
        if(CollectionUtil.isEmpty(messageContent.components)) {
            return;
        }
        resMap = new HashMap<>();
        styleMap = new HashMap<>();
        if(!CollectionUtil.isEmpty(res)) {
            // With duplicate ids, the later entry replaces the earlier one in the map.
            for(Res res1 : res) {
                resMap.put(res1.id, res1);
            }
        }
        if(!CollectionUtil.isEmpty(style)) {
            for(Style style1 : style) {
                styleMap.put(style1.id, style1);
            }
        }
        // Every component receives the same two map instances, so a change to either map is seen
        // by all components.
        for(Component component : messageContent.components) {
            component.applyStyle(styleMap, resMap);
        }
    }

    public int getCardId() {
        return cardId;
    }

    public MessageContent getMessageContent() {
        return messageContent;
    }

    public List<Res> getRes() {
        return res;
    }

    public Map<String, Res> getResMap() {
        return resMap;
    }

    public List<Style> getStyle() {
        return style;
    }

    public Map<String, Style> getStyleMap() {
        return styleMap;
    }

    public int getVer() {
        return ver;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setMessageContent(MessageContent messageContent) {
        this.messageContent = messageContent;
    }

    public void setRes(List<Res> res) {
        this.res = res;
    }

    public void setResMap(Map<String, Res> resMap) {
        this.resMap = resMap;
    }

    public void setStyle(List<Style> style) {
        this.style = style;
    }

    public void setStyleMap(Map<String, Style> styleMap) {
        this.styleMap = styleMap;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing DynamicCardMessage; getRes
     * returns that outer card's res list, not a field of its own.
     */
    public class MessageContent{
        private int bg;

        private List<Component> components;

        public int getBg() {
            return bg;
        }

        public List<Component> getComponents() {
            return components;
        }

        public List<Res> getRes(){
            return res;
        }


        public void setBg(int bg) {
            this.bg = bg;
        }

        public void setComponents(List<Component> components) {
            this.components = components;
        }
    }

    /**
     * One item of the card: a type string, an optional Style, a list of Events and free-form
     * content.
     */
    public static class Component{

        @SerializedName("t")
        private String type;

        @SerializedName("s")
        private Style style;

        @SerializedName("e")
        private List<Event> events;

        /**
         * Declared as Object, so Gson fills it with generic values that match the JSON shape, such
         * as maps, lists, strings or numbers.
         */
        @SerializedName("c")
        private Object content;

        /**
         * Not filled from the component's own JSON; applyStyle sets it to the card-level resource
         * map.
         */
        private Map<String, Res> resMap;

        public void applyStyle(Map<String, Style> styleMap, Map<String, Res> resMap) {
            // The resource map is stored before the style checks, so every component gets it even
            // when no style import happens.
            setResMap(resMap);
            // Skips inheritance when the component has no style, the card has no styles, or the
            // component's style names no import.
            if(getStyle() == null || CollectionUtil.isEmpty(styleMap) || TextUtils.isEmpty(getStyle().getImportStyle())) {
                return;
            }
            // Looks up the imported style by id and then changes the component's Style object in
            // place. Only one level is followed, since the imported style's own importStyle is not
            // resolved.
            Style importStyle = styleMap.get(getStyle().getImportStyle());
            if(importStyle == null) {
                return;
            }
            // Each of the ten properties below is copied only when the component's value is null
            // or empty; e.g. own fs "14" and fc "" with imported fs "12" and fc "#fff" keeps fs
            // "14" and takes fc "#fff". id, model, height and importStyle are never copied.
            if(null == style.getFontSize() || style.getFontSize().isEmpty()) {
                style.setFontSize(importStyle.getFontSize());
            }
            if(null == style.getFontColor() || style.getFontColor().isEmpty()) {
                style.setFontColor(importStyle.getFontColor());
            }
            if(null == style.getBgColor() || style.getBgColor().isEmpty()) {
                style.setBgColor(importStyle.getBgColor());
            }
            if(null == style.getMaxLines() || style.getMaxLines().isEmpty()) {
                style.setMaxLines(importStyle.getMaxLines());
            }
            if(null == style.getMarginTop() || style.getMarginTop().isEmpty()) {
                style.setMarginTop(importStyle.getMarginTop());
            }
            if(null == style.getMarginBottom() || style.getMarginBottom().isEmpty()) {
                style.setMarginBottom(importStyle.getMarginBottom());
            }
            if(null == style.getMarginLeft() || style.getMarginLeft().isEmpty()) {
                style.setMarginLeft(importStyle.getMarginLeft());
            }
            if(null == style.getMarginRight() || style.getMarginRight().isEmpty()) {
                style.setMarginRight(importStyle.getMarginRight());
            }
            if(null == style.getTextAlign() || style.getTextAlign().isEmpty()) {
                style.setTextAlign(importStyle.getTextAlign());
            }
            if(null == style.getTruncateMode() || style.getTruncateMode().isEmpty()) {
                style.setTruncateMode(importStyle.getTruncateMode());
            }
        }

        public Object getContent() {
            return content;
        }

        public List<Event> getEvents() {
            return events;
        }

        public Map<String, Res> getResMap() {
            return resMap;
        }

        public Style getStyle() {
            return style;
        }

        public String getType() {
            return type;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public void setEvents(List<Event> events) {
            this.events = events;
        }

        public void setResMap(Map<String, Res> resMap) {
            this.resMap = resMap;
        }

        public void setStyle(Style style) {
            this.style = style;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Event JSON keys are "t" for the int type, "a" for action and "r" for importRes; id uses its
     * own name.
     */
    public static class Event{

        @SerializedName("t")
        private int type;

        @SerializedName("a")
        private String action;

        private String id;

        @SerializedName("r")
        private String importRes;


        public String getAction() {
            return action;
        }

        public String getId() {
            return id;
        }

        public String getImportRes() {
            return importRes;
        }

        public int getType() {
            return type;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImportRes(String importRes) {
            this.importRes = importRes;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Non-static inner class like MessageContent; its id is the key under which applyStyleResource
     * stores it in resMap.
     */
    public class Res{
        private String id;

        private String c;

        public String getC() {
            return c;
        }

        public String getId() {
            return id;
        }

        public void setC(String c) {
            this.c = c;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Every property is kept as the string received from JSON, including sizes, colors, line
     * counts and margins. id is the key in styleMap.
     */
    public static class Style{
        private String id;

        @SerializedName("fs")
        private String fontSize;

        @SerializedName("fc")
        private String fontColor;

        @SerializedName("bc")
        private String bgColor;

        @SerializedName("lm")
        private String maxLines;

        @SerializedName("mt")
        private String marginTop;

        @SerializedName("mb")
        private String marginBottom;


        @SerializedName("ml")
        private String marginLeft;


        @SerializedName("mr")
        private String marginRight;


        @SerializedName("mod")
        private String model;


        /**
         * Holds the id of another style in styleMap; Component.applyStyle uses it to find the base
         * style for blank properties.
         */
        @SerializedName("is")
        private String importStyle;


        @SerializedName("h")
        private String height;


        @SerializedName("ta")
        private String textAlign;

        @SerializedName("tm")
        private String truncateMode;

        public String getBgColor() {
            return bgColor;
        }

        public String getFontColor() {
            return fontColor;
        }

        public String getFontSize() {
            return fontSize;
        }

        public String getHeight() {
            return height;
        }

        public String getId() {
            return id;
        }

        public String getImportStyle() {
            return importStyle;
        }

        public String getMarginBottom() {
            return marginBottom;
        }

        public String getMarginLeft() {
            return marginLeft;
        }

        public String getMarginRight() {
            return marginRight;
        }

        public String getMarginTop() {
            return marginTop;
        }

        public String getMaxLines() {
            return maxLines;
        }

        public String getModel() {
            return model;
        }

        public String getTextAlign() {
            return textAlign;
        }

        public String getTruncateMode() {
            return truncateMode;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public void setFontSize(String fontSize) {
            this.fontSize = fontSize;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImportStyle(String importStyle) {
            this.importStyle = importStyle;
        }

        public void setMarginBottom(String marginBottom) {
            this.marginBottom = marginBottom;
        }

        public void setMarginLeft(String marginLeft) {
            this.marginLeft = marginLeft;
        }

        public void setMarginRight(String marginRight) {
            this.marginRight = marginRight;
        }

        public void setMarginTop(String marginTop) {
            this.marginTop = marginTop;
        }

        public void setMaxLines(String maxLines) {
            this.maxLines = maxLines;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setTextAlign(String textAlign) {
            this.textAlign = textAlign;
        }

        public void setTruncateMode(String truncateMode) {
            this.truncateMode = truncateMode;
        }
    }


}
