package com.dalretro.android.prospectshoppingcenter.service;

import com.dalretro.android.prospectshoppingcenter.dto.ShopLocation;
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
public class RidingXmlParser {

	
	/**
	 * This method is parsing the xml data and return the list of ShopLocation objects.
	 * @param is
	 * @return
	 * @throws ParsingException
	 */
	public static ArrayList<ShopLocation> parseLocationXML(InputStream is) throws ParsingException {

		DocumentBuilderFactory documentFactory = DocumentBuilderFactory.newInstance();
		// Do not resolve external entities where the parser supports it
		try {
			// If the parser does not support these features, parsing continues with its defaults.
			documentFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			documentFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// feature not supported by this parser
		}
		DocumentBuilder documentBuidler = null;
		ArrayList<ShopLocation> shopLocationList = null;
		try {
			documentBuidler = documentFactory.newDocumentBuilder();
			Document document = documentBuidler.parse(is);
			Element element = document.getDocumentElement();
			// Matches shop elements at any depth, in document order.
			NodeList externalList = element.getElementsByTagName("shop");
			
			// With no shop elements the method returns null, not an empty list.
			if (externalList != null && externalList.getLength() > 0) {
				shopLocationList = getLocations(externalList);
			}
		} catch (Exception e) {
			// Any failure, including a non-numeric x or y, discards the whole list.
			throw new ParsingException();
		} finally {
			// The stream is closed on success and on failure alike.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return shopLocationList;
	}

	/**
	 * This method is return ShopLocation List
	 * @param externalList
	 * @return
	 */
	private static ArrayList<ShopLocation> getLocations(NodeList externalList) {
		// Builds one ShopLocation for each shop element. A missing number, x or y child leaves
		// that setter uncalled.
		ArrayList<ShopLocation> shopLocationList = new ArrayList<ShopLocation>();

		for (int i = 0; i < externalList.getLength(); i++) {
			ShopLocation shopLocation = new ShopLocation();
			for (int p = 0; p < externalList.item(i).getChildNodes().getLength(); p++) {
				Node node = externalList.item(i).getChildNodes().item(p);
				// The first child of the element must be text. An empty element causes an
				// exception, which becomes a ParsingException.
				if (node.getNodeName().equalsIgnoreCase("number")) {
					shopLocation.setShopNumber(node.getChildNodes().item(0).getNodeValue());
				}
				if (node.getNodeName().equalsIgnoreCase("x")) {
					// x and y must be plain decimal integers. For example, "120" works, but
					// "120px" fails the whole parse.
					shopLocation.setShopXCoordinate(Integer.parseInt(node.getChildNodes().item(0).getNodeValue()));
				}
				if (node.getNodeName().equalsIgnoreCase("y")) {
					shopLocation.setShopYCoordinate(Integer.parseInt(node.getChildNodes().item(0).getNodeValue()));
				}
			}
			// don't forget to add element
			if (shopLocation != null) {
				// Every shop is added, even one with no recognised children.
				shopLocationList.add(shopLocation);
			}
		}
		return shopLocationList;
	}
	
}
