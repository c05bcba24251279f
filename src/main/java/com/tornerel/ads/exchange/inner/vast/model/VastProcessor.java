package com.tornerel.ads.exchange.inner.vast.model;

import android.content.Context;

import com.tornerel.ads.exchange.util.Logger;
import com.tornerel.ads.exchange.util.XmlUtil;

import org.w3c.dom.Node;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

/** Parses an inline VAST document: the first mp4 media file, click-through, and the impression/click/event trackers. */
public class VastProcessor {
    public VastProcessor(String vast, double aspectRatio, int maxBitrate, Context context) {
    }

    /** Returns null when the document has no inline linear ad; extraImpressions are added to its impression trackers. */
    public VastAdData process(String vast, ArrayList<String> extraImpressions) {
        try {
            Node root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(vast))).getDocumentElement();
            Node inline = XmlUtil.selectNode(XmlUtil.selectNode(root, "Ad"), "InLine");
            Node linear = XmlUtil.selectNode(XmlUtil.selectNode(XmlUtil.selectNode(inline, "Creatives"), "Creative"), "Linear");
            if (linear == null) {
                return null;
            }
            VastAdData data = new VastAdData();
            data.impressionTrackers.addAll(extraImpressions);
            for (Node node : XmlUtil.selectNodes(inline, "Impression")) {
                data.impressionTrackers.add(XmlUtil.getText(node));
            }
            Node mediaFile = XmlUtil.selectNode(XmlUtil.selectNode(linear, "MediaFiles"), "MediaFile", "type",
                    Arrays.asList("video/mp4"));
            data.mediaFileUrl = XmlUtil.getText(mediaFile);
            Node clicks = XmlUtil.selectNode(linear, "VideoClicks");
            data.clickThroughUrl = XmlUtil.getText(XmlUtil.selectNode(clicks, "ClickThrough"));
            if (clicks != null) {
                for (Node node : XmlUtil.selectNodes(clicks, "ClickTracking")) {
                    data.clickTrackers.add(XmlUtil.getText(node));
                }
            }
            Node events = XmlUtil.selectNode(linear, "TrackingEvents");
            for (Node node : events == null ? new ArrayList<Node>() : XmlUtil.selectNodes(events, "Tracking")) {
                String url = XmlUtil.getText(node);
                String event = XmlUtil.getAttribute(node, "event");
                if ("start".equals(event)) {
                    data.startTrackers.add(new VastAdData.Tracking(0f, url));
                } else if ("firstQuartile".equals(event)) {
                    data.progressTrackers.add(new VastAdData.Tracking(0.25f, url));
                } else if ("midpoint".equals(event)) {
                    data.progressTrackers.add(new VastAdData.Tracking(0.5f, url));
                } else if ("thirdQuartile".equals(event)) {
                    data.progressTrackers.add(new VastAdData.Tracking(0.75f, url));
                } else if ("complete".equals(event)) {
                    data.completeTrackers.add(url);
                }
            }
            return data;
        } catch (Exception e) {
            Logger.logError("VastProcessor", "bad VAST: " + e);
            return null;
        }
    }
}
