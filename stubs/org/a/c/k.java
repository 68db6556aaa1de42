// Stand-in for the shrunk org.a.c.k of the HTML parser the older app version bundles shrunk under org.a (jsoup, whose
// nodes package is org.jsoup.nodes): a node of a parsed HTML tree. Written from its caller ArticleContentFragment
// (com.oblalor.android.haoche_c.ui.discovery.detail), which gets a paragraph's child nodes and keeps each node's
// toString() (its HTML) as a text piece. The work is done by the served jsoup (org.jsoup:jsoup in the pom); this wraps
// one of its nodes.
package org.a.c;

import org.jsoup.nodes.Node;

public class k {
    final Node node;

    k(Node node) {
        this.node = node;
    }

    static k of(Node node) {
        if (node == null) {
            return null;
        }
        if (node instanceof org.jsoup.nodes.Element) {
            return new g((org.jsoup.nodes.Element) node);
        }
        return new k(node);
    }

    /** The node's HTML. */
    @Override
    public String toString() {
        return node.toString();
    }
}
