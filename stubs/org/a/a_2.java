// Stand-in for the shrunk org.a.a_2 of the HTML parser the older app version bundles shrunk under org.a (jsoup's entry
// class), written from its caller ArticleContentFragment (com.oblalor.android.haoche_c.ui.discovery.detail):
// a(html) parses an article's HTML content, and the caller goes on to its body. Parsing is done by the served jsoup.
package org.a;

import org.a.c.ParsedDocument;
import org.jsoup.Jsoup;

public final class a_2 {
    private a_2() {
    }

    /** Parses html into a document. */
    public static ParsedDocument a(String html) {
        return new ParsedDocument(Jsoup.parse(html));
    }
}
