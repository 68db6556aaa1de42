package com.cylavik.im.dealersdk.widget;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Tag handler of the rich-text card's HTML: tags Html does not know are left out and only their
 * text is kept.
 */
public class CustomTagHandler implements Html.TagHandler {

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // unknown tags add nothing; their inner text is kept by Html
    }
}
