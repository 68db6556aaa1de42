// Stand-in for the parsed document of the HTML parser the older app version bundles shrunk under org.a (jsoup), written
// from its caller ArticleContentFragment (com.oblalor.android.haoche_c.ui.discovery.detail): it only chains
// org.a.a_2.a(html).b() to reach the parsed body ("walks only the top-level children of the parsed body"), so the
// caller never names this class; the name is this stand-in's own. Wraps a served jsoup Document.
package org.a.c;

import org.jsoup.nodes.Document;

public class ParsedDocument extends g {
    private final Document document;

    public ParsedDocument(Document document) {
        super(document);
        this.document = document;
    }

    /** The document's body element. */
    public g b() {
        return new g(document.body());
    }
}
