/*
 * DOM helpers for walking parsed XML. They select direct children by tag name and optional
 * attribute values, read attributes as strings or integers, and read a node's leading text. The
 * overloads without attribute filters pass nulls, which matchesAttribute treats as match-all.
 */
package com.tornerel.ads.exchange.util;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlUtil {

    public static Node selectNode(Node parent, String name) {
        return selectNode(parent, name, null, null);
    }

    public static List<Node> selectNodes(Node parent, String name) {
        return selectNodes(parent, name, null, null);
    }

    /**
     * @param node
     * @param attribute
     * @return null if parsing failed
     */
    public static Integer getIntAttribute(Node node, String attribute) {
        if (node == null || attribute == null) {
            return null;
        }

        // A missing attribute gives null from getAttribute, and Integer.parseInt(null) throws
        // NumberFormatException, so both missing and non-numeric values end as null.
        try {
            return Integer.parseInt(getAttribute(node, attribute));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String getAttribute(Node node, String attribute) {
        if (node == null || attribute == null) {
            return null;
        }

        Node namedItem = node.getAttributes().getNamedItem(attribute);
        return namedItem != null ? namedItem.getNodeValue() : null;
    }

    public static Node selectNode(Node parent, String name, String attribute, List<String> options) {
        if (parent == null || name == null) {
            return null;
        }

        List<Node> nodes = selectNodes(parent, name, attribute, options);
        // Returns the first match in document order, or null when nothing matches.
        return nodes != null && !nodes.isEmpty() ? nodes.get(0) : null;
    }

    public static List<Node> selectNodes(Node parent, String name, String attribute,
                                         List<String> options) {
        if (parent == null || name == null) {
            return null;
        }

        List<Node> result = new ArrayList<Node>();
        // Searches only direct children, not deeper descendants; names are compared exactly,
        // including any namespace prefix.
        NodeList children = parent.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeName().equals(name) && matchesAttribute(child, attribute, options)) {
                result.add(child);
            }
        }

        return result;
    }

    /**
     * When attribute and options are both set, a node matches only if it has that attribute and
     * its value equals one of the options; nodes without attributes, such as text nodes, never
     * match.
     */
    public static boolean matchesAttribute(Node node, String attribute, List<String> options) {
        if (attribute == null || options == null) {
            return true;
        }

        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null) {
            Node namedItem = attributes.getNamedItem(attribute);
            if (namedItem != null && options.contains(namedItem.getNodeValue())) {
                return true;
            }
        }

        return false;
    }

    /**
     * @param node
     * @return null if parsing failed.
     */
    public static String getText(Node node) {
        if (node != null && node.getFirstChild() != null
                && node.getFirstChild().getNodeValue() != null) {
            return node.getFirstChild().getNodeValue().trim();
        }
        return null;
    }
}
