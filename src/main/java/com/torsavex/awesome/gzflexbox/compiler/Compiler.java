/*
 * Parses XML templates with dom4j into a tree of T, built bottom-up by the createNode factory that
 * a subclass supplies. Each compile overload reads a stream, a string or a file with the one
 * shared reader, then transform recurses down from the root element. A parse failure prints the
 * stack trace and returns null instead of throwing.
 */
package com.torsavex.awesome.gzflexbox.compiler;

import java.io.File;
import java.io.InputStream;
import java.io.StringReader;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public abstract class Compiler<T> implements NodeFactory<T> {
    /**
     * Built once per instance and shared by all three compile overloads, so every parse uses the
     * same entity settings.
     */
    private SAXReader saxReader = createReader();

    public Compiler() {
    }

    private static SAXReader createReader() {
        SAXReader reader = new SAXReader();
        // The three features share one try block, so if the parser rejects one of them, the
        // features after it are skipped too.
        try {
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException e) {
            // not every parser knows these features; the entity resolver below covers them
        }
        // Any entity that is still resolved gets an empty reader instead of being fetched from its
        // system id.
        reader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        return reader;
    }

    public T compile(InputStream in) {
        try {
            Document document = this.saxReader.read(in);
            return transform(document.getRootElement());
        } catch (DocumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    public T compile(String fileContent) {
        try {
            Document document = this.saxReader.read(new StringReader(fileContent));
            return transform(document.getRootElement());
        } catch (DocumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    public T compile(File file) {
        try {
            Document document = this.saxReader.read(file);
            return transform(document.getRootElement());
        } catch (DocumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Children are transformed first, in document order, and each attribute maps its name to its
     * value; only child elements are walked, so text content never reaches the tree.
     */
    private T transform(Element element) {
        return this.createNode(element.getName()
                , StreamSupport.stream(element.attributes())
                        .collect(Collectors.toMap(Node::getName, Attribute::getValue))
                , StreamSupport.stream(element.elements())
                        .map(this::transform)
                        .collect(Collectors.toList()));
    }

}
