/*
 * Splits markdown at image links of the form ![alt](url) and turns one markdown card component
 * into a list of components, one per piece. splitMarkdown scans with the regex and yields ordered
 * text and image pieces. splitComponent maps them to markdown or image components with zero
 * margins, passing only the outer margins on so the group keeps its original spacing.
 */
package com.cylavik.im.imsdk.utils;

import android.text.TextUtils;

import com.torsavex.awesome.utils.CollectionUtil;
import com.cylavik.im.imsdk.bean.DynamicCardMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MarkdownSplitter {

    /**
     * Group 1 captures the url. Both parts are reluctant, so the url ends at the first closing
     * parenthesis. Dot does not match line breaks, so a link split across lines stays text.
     */
    public static Pattern pattern = Pattern.compile("!\\[.*?]\\((.*?)\\)");

    public static List<DynamicCardMessage.Component> splitComponent(DynamicCardMessage.Component component) {
        // Content is cast straight to String. Input with no non-blank text and no images gives an
        // empty list, and the method then returns null.
        List<MarkdownSplitResult> markdownSplitResults = splitMarkdown((String) component.getContent());
        if(CollectionUtil.isEmpty(markdownSplitResults)){
            return null;
        }
        List<DynamicCardMessage.Component> componentList = new ArrayList<>();
        DynamicCardMessage.Component firstComponent = null;
        for(MarkdownSplitResult res : markdownSplitResults){
            DynamicCardMessage.Component newComponent = new DynamicCardMessage.Component();
            componentList.add(newComponent);
            if(res.getType() == 0){
                newComponent.setType("markdown");
                newComponent.setContent(res.getContent());
                // Only text pieces keep the original events; image pieces get none.
                newComponent.setEvents(component.getEvents());
            }else if(res.getType() == 1){
                newComponent.setType("image");
                newComponent.setContent(res.getContent());
            }
            DynamicCardMessage.Style style = new DynamicCardMessage.Style();
            style.setMarginTop("0");
            style.setMarginBottom("0");
            newComponent.setStyle(style);
            // The first piece takes the original top margin and the last piece, below, the
            // original bottom margin, so a single piece gets both.
            if(firstComponent == null){
                if(component.getStyle() != null && !TextUtils.isEmpty(component.getStyle().getMarginTop())){
                    newComponent.getStyle().setMarginTop(component.getStyle().getMarginTop());
                }
                firstComponent = newComponent;
            }
        }
        if(firstComponent != null){
            if(component.getStyle() != null && !TextUtils.isEmpty(component.getStyle().getMarginBottom())){
                componentList.get(componentList.size() - 1).getStyle().setMarginBottom(component.getStyle().getMarginBottom());
            }
        }
        return componentList;
    }

    // 拆分markdown
    public static List<MarkdownSplitResult> splitMarkdown(String input) {
        List<MarkdownSplitResult> splitStrings = new ArrayList<>();
        Matcher matcher = pattern.matcher(input);

        int lastEnd = 0;

        while (matcher.find()) {
            // Text between images is kept untrimmed but dropped when blank; for example "Hi
            // ![a](u.png) bye" gives text "Hi ", image "u.png", then text " bye".
            String text = input.substring(lastEnd, matcher.start());
            if (!text.trim().isEmpty()) {
                splitStrings.add(new MarkdownSplitResult(0, text));
            }

            String url = matcher.group(1);
            splitStrings.add(new MarkdownSplitResult(1, url));

            lastEnd = matcher.end();
        }

        String text = input.substring(lastEnd);
        if (!text.trim().isEmpty()) {
            splitStrings.add(new MarkdownSplitResult(0, text));
        }
        return splitStrings;
    }

    /**
     * @ClassName MarkdownSplitResult
     * @Description markdown拆分结果
     */
    public static class MarkdownSplitResult {
        // 内容类型 0:markdown 1:图片
        private int type;
        private String content;
        MarkdownSplitResult(int type, String content) {
            this.type = type;
            this.content = content;
        }

        public String getContent() {
            return content;
        }
        public int getType() {
            return type;
        }
        public void setContent(String content) {
            this.content = content;
        }
        public void setType(int type) {
            this.type = type;
        }


    }

}
