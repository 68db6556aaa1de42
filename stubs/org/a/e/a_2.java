// Stand-in for the element list of the HTML parser the older app version bundles shrunk under org.a (jsoup's Elements,
// an ArrayList of elements), written from its caller ArticleContentFragment
// (com.oblalor.android.haoche_c.ui.discovery.detail), which gets it from org.a.c.g.r(), checks it for empty, takes its
// size and iterates it as org.a.c.g.
package org.a.e;

import org.a.c.g;

import java.util.ArrayList;

public class a_2 extends ArrayList<g> {
}
