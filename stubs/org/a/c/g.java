// Stand-in for the shrunk org.a.c.g of the HTML parser the older app version bundles shrunk under org.a (jsoup): an
// element of a parsed HTML tree. Written from its caller ArticleContentFragment
// (com.oblalor.android.haoche_c.ui.discovery.detail), which walks an article body's top-level children and turns p, a
// and img tags into text and image rows; its comments name what each call gives: n() the tag name (compared with "p",
// "a", "img"), r() the child elements, a(i) the i-th child element ("its first child"), t() the text, c(name) an
// attribute's value ("src", "href"), e() the element's own (outer) HTML, u() the inner HTML, x() the child nodes ("every
// child node's string"), B() removes the element from its parent ("the image is removed from the paragraph"). The work
// is done by the served jsoup (org.jsoup:jsoup in the pom); this wraps one of its elements.
package org.a.c;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

import java.util.ArrayList;
import java.util.List;

public class g extends k {
    final Element element;

    g(Element element) {
        super(element);
        this.element = element;
    }

    /** The tag name, e.g. "p". */
    public String n() {
        return element.tagName();
    }

    /** The child elements, in document order; empty when there are none. */
    public org.a.e.a_2 r() {
        org.a.e.a_2 children = new org.a.e.a_2();
        for (Element child : element.children()) {
            children.add(new g(child));
        }
        return children;
    }

    /** The index-th child element. */
    public g a(int index) {
        return new g(element.child(index));
    }

    /** The element's text, with that of its descendants. */
    public String t() {
        return element.text();
    }

    /** The value of the named attribute; "" when it is absent. */
    public String c(String attributeName) {
        return element.attr(attributeName);
    }

    /** The element's own HTML, its tag included. */
    public String e() {
        return element.outerHtml();
    }

    /** The element's inner HTML. */
    public String u() {
        return element.html();
    }

    /** The child nodes (elements and text), in document order. */
    public List<k> x() {
        List<k> nodes = new ArrayList<>();
        for (Node child : element.childNodes()) {
            nodes.add(k.of(child));
        }
        return nodes;
    }

    /** Removes the element from its parent. */
    public void B() {
        element.remove();
    }
}
