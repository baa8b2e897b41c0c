package com.dalretro.android.prospectshoppingcenter.service;

/**
 * This class specifies all web constants used in the application.
 */
public interface IAppWebConstants {

	// News type
	public static final int NEWS = 1;
	
	// Events list type
	public static final int EVENTS = 2;
	
	// Twitter list type
	public static final int TWITTER = 3;
	
	// Facebook list type
	public static final int FACEBOOK = 4;
	
	// What's on list type
	public static final int WHAT_S_ON = 5;
	
	// Blog list type
	public static final int BLOG = 6;
	
	// Offers list type
	public static final int OFFERS = 7;
	
	// Opening times list type
	public static final int OPENING_TIMES = 8;
	
	// ShopMobility list type
	public static final int SHOPMOBILITY = 9;
	
	// Car park list type
	public static final int CARP_PARKING = 10;
	
	// Shops list type
	public static final int SHOPS = 11;
	
	// Blog URL
	public static final String BLOG_URL = "http://www.northmall.example/blog/feed/";
		
	// Facebook URL
	public static final String FACEBOOK_URL = "http://www.facebook.com/feeds/page.php?id=000000000000&format=rss20";
	
	// News URL
	public static final String NEWS_URL = "http://client.appvendor.example/NORTHMALL/APPDATA/NEWS/news.php";
	
	// Events URL
	public static final String EVENTS_URL = "http://client.appvendor.example/NORTHMALL/APPDATA/EVENTS/events.php";
	
	// Offers URL
	public static final String URL_OFFERS = "http://client.appvendor.example/SOUTHMALL/APPDATA/OFFERS/offers.php";

	// Job vacancies URL
	public static final String URL_RSSFEED_JOVACANCIES = "http://client.appvendor.example/SOUTHMALL/APPDATA/VACANCY/vacancy.php";
	
	// Opening times URL
	public static final String OPENING_TIMES_URL = "http://client.appvendor.example/SOUTHMALL/APPDATA/TIMES/times.php";
	
	// ShopMobility times URL
	public static final String SHOPMOBILITY_URL = "http://client.appvendor.example/NORTHMALL/APPDATA/TIMES/times.php?type=shopmobility";
	
	// Car park times URL
	public static final String URL_CAR_PARKING = "http://client.appvendor.example/NORTHMALL/APPDATA/TIMES/carpark.php";
	
	// Gallery URL
	public static final String URL_GALLERY = "http://api.flickr.com/services/feeds/photos_public.gne?id=00000000@N00&lang=en-us&format=rss_200&limit=200";
	
	// Twitter URL
	public static final String TWITTER_URL = "http://api.twitter.com/1/statuses/user_timeline.rss?screen_name=SouthMallApp";

	// All Shop URL
	public static final String SHOPS_URL = "http://client.appvendor.example/SOUTHMALL/APPDATA/SHOPS/shops.php";
	
	// Centre website URL
	public static final String URL_WEBSITE = "http://www.southmall.example";
	
	// Other centre website URL
	public static final String RIDINGS_WEBSITE_URL="http://www.northmall.example";
	
	// News and Events RSS Feed Url
	public static final String URL_RSSFEED_NEWSANDEVENTS = "http://www.southmall.example/feed/";
	
	// Retailer Log in Url
	public static final String URL_RETAILER_LOGIN = "http://forum.southmall.example/";
	
	public static final String NEWS_FEED = "http://www.omroepvenlo.nl/rss/nieuws";
	
	/**
	 * The parser compares getNodeName() case-insensitively. On a factory that is not
	 * namespace-aware, that name includes the prefix, so the feed must use the "media" prefix.
	 */
	public static final String MEDIA_CONTENT = "media:content";
	
	public static final String MEDIA_THUMB = "media:thumbnail";
	
	public static final String MEDIA_TITLE = "media:title";
	
	/**
	 * The text placed after newsletter= goes into the query string as given. Characters that are
	 * illegal in a URI make HttpGet reject it.
	 */
	public static final String E_NEWSLETTER_SIGNUP_URL = "http://www.northmall.example/process.php?newsletter=";
	
	/**
	 * The document address placed after url= must already be valid inside a query string.
	 */
	public static final String GOOGLE_VIEWER_URL = "http://docs.google.com/gview?embedded=true&url=";
	
	/**
	 * Element names are matched case-insensitively against the children of each item in
	 * RssFeedXmlParser.
	 */
	public static final String TITLE ="title";
	/**
	 * Used both as an element name and as the attribute name read from enclosure and media
	 * elements.
	 */
	public static final String URL ="url";
	public static final String ITEM ="item";
	public static final String LINK ="link";
	public static final String DESCRIPTION ="description";
	public static final String PUBLISH_DATE ="pubDate";
	/**
	 * Extra element names read from item children. Each is read only when the element has child
	 * nodes.
	 */
	public static final String PLOT ="plot";
	public static final String TEL ="tel";
	public static final String PIC ="pic";
	public static final String UNIT ="unit";
	public static final String CAT ="cat";
	public static final String DATE ="date";
	public static final String TYPE ="type";
	public static final String GUID ="guid";
	public static final String ENCLOSURE ="enclosure";
	
}
