/*
 * Parses an RSS-style XML stream into RssFeed objects, one per item element. parseRssFeed builds a
 * DOM and collects the item elements, then getRssFeeds copies each item's child elements into the
 * matching RssFeed fields. Text values come from the first child node with newlines removed and
 * ends trimmed, and image sizes come from attributes through getIntValue. A failure while reading
 * one child is logged and skipped, while a failure parsing the document becomes ParsingException.
 */
package com.dalretro.android.prospectshoppingcenter.service;

import com.dalretro.android.prospectshoppingcenter.dto.RssFeed;
import com.dalretro.android.prospectshoppingcenter.exception.ParsingException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class is Parsing XML Response return from server
 */
public class RssFeedXmlParser {

	
	/**
	 * This method is parsing the xml data and return ArrayList<RssFeed> object.
	 * @param is
	 * @return
	 * @throws ParsingException
	 */
	public static ArrayList<RssFeed> parseRssFeed(InputStream is) throws ParsingException {

		ArrayList<RssFeed> rssFeedList = null;
		DocumentBuilderFactory documentFactory = DocumentBuilderFactory.newInstance();
		// Do not resolve external entities where the parser supports it
		try {
			documentFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			documentFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// feature not supported by this parser
		}
		DocumentBuilder documentBuidler = null;
		try {
			documentBuidler = documentFactory.newDocumentBuilder();
			Document document = documentBuidler.parse(is);
			Element element = document.getDocumentElement();
			// Matches item elements at any depth below the root, in document order. The factory is
			// left at its default, which is not namespace-aware, so names such as media:content
			// keep their prefix and are compared as full prefixed names below.
			NodeList nodeList = element.getElementsByTagName(IAppWebConstants.ITEM);
			
			// A document with no item elements leaves the result null rather than an empty list,
			// so callers must check for null.
			if (nodeList != null && nodeList.getLength() > 0) {
				rssFeedList = getRssFeeds(nodeList);
			}
		} catch (Exception e) {
			// Any failure, such as malformed XML or an I/O error while reading, is reported as
			// ParsingException after its stack trace is printed.
			e.printStackTrace();
			throw new ParsingException();
		} finally {
			// The stream is closed in every case, so callers must not read it again after this
			// call.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return rssFeedList;
	}

	/**
	 * This method is return the list of feeds built from the item nodes
	 * @param nodeList
	 * @return
	 */
	private static ArrayList<RssFeed> getRssFeeds(NodeList nodeList) {
		ArrayList<RssFeed> rssFeedList = new ArrayList<RssFeed>();

		for (int i = 0; i < nodeList.getLength(); i++) {
			RssFeed rssFeed = new RssFeed();
			for (int p = 0; p < nodeList.item(i).getChildNodes().getLength(); p++) {

				// The try sits inside the child loop. An exception on one child, such as a
				// NullPointerException from an empty link element whose first child is null, is
				// logged, and the remaining children of the same item are still read.
				try {
					Node node = nodeList.item(i).getChildNodes().item(p);
					// Each test is a separate if that compares names ignoring case, so Title also
					// matches. A repeated element overwrites the earlier value.
					if (node.getNodeName().equalsIgnoreCase(IAppWebConstants.TITLE)) {
						if(node.getChildNodes().item(0) != null && node.getChildNodes().item(0).getNodeValue() != null){
							// Example: a first-child text of "\n  Summer Sale\n" becomes "Summer
							// Sale" after the newline removal and the trim.
							rssFeed.setTitle(node.getChildNodes().item(0)
									.getNodeValue().replace("\n", "").trim());
						}
					}

					if (node.getNodeName().equalsIgnoreCase(IAppWebConstants.LINK)) {
						if(node.getChildNodes().item(0).getNodeValue() != null){
							rssFeed.setLink(node.getChildNodes().item(0)
									.getNodeValue().replace("\n", "").trim());
						}
					}
					
					String nodeName = node.getNodeName();
					// hasChildNodes guards url, tel, pic, unit and cat, so an empty element with
					// one of those names is skipped rather than throwing.
					if(nodeName != null && node.hasChildNodes()){
						if(nodeName.equalsIgnoreCase(IAppWebConstants.URL)){
							if(node.getChildNodes().item(0).getNodeValue() != null){
								rssFeed.setUrl(node.getChildNodes().item(0)
										.getNodeValue().replace("\n", "").trim());
							}
						}
						
						if(nodeName.equalsIgnoreCase(IAppWebConstants.TEL)){
							if(node.getChildNodes().item(0).getNodeValue() != null){
								rssFeed.setTel(node.getChildNodes().item(0)
										.getNodeValue().replace("\n", "").trim());
							}
						}
						
						if(nodeName.equalsIgnoreCase(IAppWebConstants.PIC)){
							if(node.getChildNodes().item(0).getNodeValue() != null){
								rssFeed.setPic(node.getChildNodes().item(0)
										.getNodeValue().replace("\n", "").trim());
							}
						}
						
						if(nodeName.equalsIgnoreCase(IAppWebConstants.UNIT)){
							if(node.getChildNodes().item(0).getNodeValue() != null){
								rssFeed.setUnit(node.getChildNodes().item(0)
										.getNodeValue().replace("\n", "").trim());
							}
						}
						
						if(nodeName.equalsIgnoreCase(IAppWebConstants.CAT)){
							if(node.getChildNodes().item(0).getNodeValue() != null){
								rssFeed.setCat(node.getChildNodes().item(0)
										.getNodeValue().replace("\n", "").trim());
							}
						}
						
					}
					
					if (node.getNodeName().equalsIgnoreCase(IAppWebConstants.DESCRIPTION)) {
						if(node.getChildNodes().item(0) != null && node.getChildNodes().item(0).getNodeValue() != null){
							// Unlike the other fields, description uses getTextContent, which
							// joins the text of all descendants, so text split across several text
							// or CDATA nodes is kept whole.
							rssFeed.setDescription(node.getTextContent()
									.replace("\n", "").trim());
						}
					}
					
					if (node.getNodeName().equalsIgnoreCase(IAppWebConstants.PUBLISH_DATE)) {
						if(node.getChildNodes().item(0) != null && node.getChildNodes().item(0).getNodeValue() != null){
							rssFeed.setPublisgDate(node.getChildNodes().item(0)
									.getNodeValue().replace("\n", "").trim());
						}
					}
					
					if (node.getNodeName().equalsIgnoreCase(IAppWebConstants.PLOT)) {
						NodeList nl = node.getChildNodes();
						// A first child whose value is null, such as a nested element, makes
						// replace throw, and the catch below handles it.
						if(nl != null && nl.getLength()>0){
							Node nde = nl.item(0);
							if(nde != null){
								rssFeed.setPlot(nde.getNodeValue().replace("\n", "").trim());
							}
						}
					}
					
					if (node.getNodeName().equalsIgnoreCase(IAppWebConstants.TYPE)) {
						NodeList nl = node.getChildNodes();
						if(nl != null && nl.getLength()>0){
							Node nde = nl.item(0);
							if(nde != null){
								rssFeed.setType(nde.getNodeValue().replace("\n", "").trim());
							}
						}
					}
					
					if (node.getNodeName().equalsIgnoreCase(IAppWebConstants.DATE)) {
						if(node.getChildNodes().item(0).getNodeValue() != null){
							rssFeed.setDate(node.getChildNodes().item(0).getNodeValue().replace("\n", "").trim());
						}
					}
					
					if (node.getNodeName().equalsIgnoreCase(IAppWebConstants.GUID)) {
						if(node.getChildNodes().item(0).getNodeValue() != null){
							rssFeed.setGuid(node.getChildNodes().item(0).getNodeValue().replace("\n", "").trim());
						}
					}
					
					if (node.getNodeName().equalsIgnoreCase(IAppWebConstants.ENCLOSURE)) {
						// The enclosure value comes from its url attribute, not from element text;
						// without that attribute the field stays unset.
						if(node.getAttributes().getNamedItem(IAppWebConstants.URL) != null){
							rssFeed.setEnclosureUrl(node.getAttributes().getNamedItem(IAppWebConstants.URL).getNodeValue());
						}
					}
					
					if (node.getNodeName().equalsIgnoreCase(IAppWebConstants.MEDIA_CONTENT)) {
						if(node.getAttributes().getNamedItem(IAppWebConstants.URL) != null){
							rssFeed.setImageUrl(node.getAttributes().getNamedItem(IAppWebConstants.URL).getNodeValue());
							// Height and width are optional; getIntValue returns 0 when either is
							// missing or not a whole number.
							rssFeed.setImageHeight(getIntValue(node,"height"));
							rssFeed.setImageWidth(getIntValue(node, "width"));
						}
					}
					
					if (node.getNodeName().equalsIgnoreCase(IAppWebConstants.MEDIA_THUMB)) {
						if(node.getAttributes().getNamedItem(IAppWebConstants.URL) != null){
							rssFeed.setImageThumbUrl(node.getAttributes().getNamedItem(IAppWebConstants.URL).getNodeValue());
						}
					}
					
					if (node.getNodeName().equalsIgnoreCase(IAppWebConstants.MEDIA_TITLE)) {
						if(node.getChildNodes().item(0).getNodeValue() != null){
							rssFeed.setImageTitle(node.getChildNodes().item(0).getNodeValue().replace("\n", "").trim());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// don't forget to add element
			if (rssFeed != null) {
				rssFeedList.add(rssFeed);
			}
		}
		return rssFeedList;
	}
	
	/**
	 * Returns the trimmed first-child text when the node's name matches nodeName ignoring case. It
	 * returns null on a mismatch, a null value or any exception.
	 */
	private String getNodeValue(Node node,String nodeName){
		String nodeValue = null;
		try {
			if (node.getNodeName().equalsIgnoreCase(nodeName)) {
				if(node.getChildNodes().item(0).getNodeValue() != null){
					nodeValue = node.getChildNodes().item(0).getNodeValue().replace("\n", "").trim();
					return nodeValue;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	private static int getIntValue(Node node,String attributeValue){
		int intValue = 0;
		try {
			// A missing attribute makes getNamedItem return null, so this call throws. That
			// exception and a NumberFormatException, for example from "12.5", are caught, and the
			// result falls back to 0.
			String attributeData = node.getAttributes().getNamedItem(attributeValue).getNodeValue();
			intValue = Integer.parseInt(attributeData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return intValue;
	}	
}
