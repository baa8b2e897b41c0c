/*
 * Holds the constant values used across the shopping-centre screens: cover-flow gallery timing,
 * spacing and start position, header labels, outbound web links, contact details, car park
 * defaults, a shared-preferences file name, the amenities question-and-answer text and the shop
 * category names. The interface declares fields only, so a class can implement it to use the names
 * unqualified or refer to them as IProspectConstants.NAME. The int and String fields are
 * compile-time constants that Java copies into each class using them, so changing one means
 * recompiling those classes; the three arrays are read at run time instead.
 */
package com.dalretro.android.prospectshoppingcenter.common;

public interface IProspectConstants {

	// CoverFlow animation duration.
	public static final int COVER_FLOW_ANOMATION_DURATION = 1000;

	// Image Spacing.
	public static final int COVER_FLOW_SPACING = -70;

	// Initial Position.
	public static final int COVER_FLOW_INITIAL_IMAGE = 0;

	// Strings.
	public static final String FACEBOOK_LINK_HEADER_TEXT = "Facebook";
	/**
	 * Same text as FACEBOOK_LINK_HEADER_TEXT above and as the list header texts below; each is its
	 * own constant, so editing one label leaves the others unchanged.
	 */
	public static final String TWITTER_LINK_HEADER_TEXT = "Twitter";
	public static final String LINKEDIN_LINK_HEADER_TEXT = "Linked In";
	/**
	 * Pairs with the header text on the next line, which labels this link.
	 */
	public static final String CALL_REACTIVE_APP_LINK = "http://www.exampleapps.example";
	public static final String CALL_REACTIVE_APP_LINK_HEADER_TEXT = "Example Media Apps";
	public static final String HEADER_TITLE_JOB_VACANCIES = "Job Vacancies";
	public static final String HEADER_TITLE_RETAILER_LOGIN = "Retailer's Login";
	public static final String HEADER_TITLE_WEBSITE = "Website";
	public static final String YORKSHIRE_FINE_CHEESE = "http://www.cheese-shop.example/";
	public static final String WENSLEYDALE_CREAMY_LINK = "http://www.creamery.example/";
	public static final String GREEDY_LITTLE_PIG = "http://www.deli-shop.example/";
	/**
	 * Outcome messages for a subscription request, followed by the text shown when an entered
	 * email fails validation.
	 */
	public static final String MESSAGE_REGISTRATION_FAIL = "Subscription failed.Try again.";
	public static final String MESSAGE_REGISTRATION_SUCCESS = "Successfully subscribed.";
	public static final String ERROR_MESSAGE_EMAIL_IS_NOT_VALID = "Please enter a valid email address.";
	public static final String FACEBOOK_LIST_HEADER_TEXT = "Facebook";
	public static final String TWITTER_LIST_HEADER_TEXT = "Twitter";
	public static final String BLOG_LIST_HEADER_TEXT = "Blog";
	public static final String OFFERS_LIST_HEADER_TEXT = "Offers";
	public static final String JOBVACANCIES_LIST_HEADER_TEXT = "Job Vacancies";
	public static final String REACTIV_APP_FACEBOOK_LINK = "http://www.facebook.com/pages/Example-Apps/000000000000000";
	/**
	 * The part after '#' is a URL fragment, which a browser keeps on the client and does not send
	 * to the server.
	 */
	public static final String REACTIV_APP_TWITTER_LINK = "http://twitter.com/#!/exampleapps";
	public static final String REACTIV_APP_LINKEDIN_LINK = "http://www.linkedin.com/company/example-apps";
	/**
	 * Ends with '?', so a query string appended to it needs no separator of its own.
	 */
	public static final String FACEBOOK_REDIRECT_LINK = "http://www.facebook.com/photo.php?";
	public static final String INFO_DETAIL_EMAIL_ID = "info@exampleapps.example";
	/**
	 * Phone numbers are kept as digit strings, since an int would drop the leading zero.
	 */
	public static final String INFO_DETAIL_PHONE_NUMBER = "01632960000";
	public static final String PHONE_NUMBER_PROSPECTS = "01632960001";
	public static final String EMAIL_ADDRESS_PROSPECTS = "shop@shopping-centre.example";

	// Car Park Constants
	public static final String UPPER_MALL_LABEL = "Upper Mall";
	public static final String MIDDLE_MALL_LABEL = "Middle Mall";
	public static final String LOWER_MALL_LABEL = "Lower Mall";
	/**
	 * Car park defaults; ProspectSharedPreferences.getCarParkLevelNumber returns an empty string
	 * when no level has been saved, not DEFAULT_CAR_PARK_LEVEL, so a caller wanting this default
	 * must substitute it.
	 */
	public static final String DEFAULT_CAR_PARK = "Green";
	public static final String DEFAULT_CAR_PARK_LEVEL = "1";
	
	// Riding Customer Service
	public static final String RIDING_SHARED_PREFERENCE = "RidingSharedPreference";
	public static final String RIDINGS_CUSTOMER_SERVICES_PHONE_NUMBER = "01632960002";
	public static final String RIDINGS_CONTACT_US_EMAIL_BODY = "";
	public static final String RIDINGS_SHOPMOBILITY_PHONE_NUMBER = "01632960003";
	
	public static final String EMAIL_SUBJECT_CONTACT_US = "Contact Us";
	
	/**
	 * Paired by index with AMENITIES_ANSWERS: both hold ten entries and question i is answered by
	 * answer i, so adding, removing or reordering an entry means changing both arrays the same
	 * way.
	 */
	public static final String[]	AMENITIES_QUESTIONS = {	
			"Do you have cash machines in the centre?",
			"Do you have public toilets?",
			"Do you have baby changing facilities?",
			"Do you have disabled facilities?",
			"Do you have shopmobility?",
			"Do you have a place for lost property?",
			"What are your parking charges?",
			"Do you have late night/over night parking available?",
			"Are you open Sundays and Bank Holidays?",
			"Do you have late night trading?"
	};
	
		/**
		 * Some answers hold \n and \t for layout, and the parking-charges and late-night-parking
		 * answers are each built from several literals joined with +, so each still counts as one
		 * element; a stray comma there would shift every later pairing.
		 */
		public static final String[]	AMENITIES_ANSWERS = {
			"Yes, we have four cash machines which are all free to use. Located on the upper mall in Newspoint, on the middle mall outside Marks and Spencer and two on the lower mall by the food court.",
			"Yes, we have male and female public toilets on the lower mall next to the food court.",
			"Yes, baby changing facilities are available next to the food court on the lower mall.",
			"In the centre, we have disabled toilets next to the food court area and ramp access throughout the centre.\nIn the car park we have designated disabled parking on the full lower floor of the blue car park and also there are disabled toilets and changing facilities opposite the Shopmobility office.", 
			"To aide your shopping experience we offer Shopmobility scooters free of charge and are available for booking in the office at the entrance to the blue car park.", 
			"For any enquiries regarding lost property please contact our customer service desk.",
			"Car parking charges are the following:\n"+
			"Up to 1\u00ac\u00a8\u0152\u00a9 hours\t\u00ac\u00a8\u00ac\u00a31.00\n"+
			"Up to 2 hours\t   \u00ac\u00a8\u00ac\u00a32.00\n"+
			"Up to 3 hours\t   \u00ac\u00a8\u00ac\u00a33.00\n"+
			"Up to 4 hours\t   \u00ac\u00a8\u00ac\u00a33.50\n"+
			"Up to 5 hours \t   \u00ac\u00a8\u00ac\u00a35.00\n"+
			"Up to 6 hours     \u00ac\u00a8\u00ac\u00a38.00\n"+
			"Up to 8 hours\t   \u00ac\u00a8\u00ac\u00a310.00\n"+
			"Over 8 hours \t   \u00ac\u00a8\u00ac\u00a312.00\n\n"+
			"For Bank Holiday and Sunday parking it is a flat fee of 50p all day.\n"+
			"Standard opening hours are 7.00am -18.00pm.",
			"Yes, although the main blue and green car park entrance is closed from 7.30pm, the red car park is " +
			"open 24 hours.\nParking between 5.00pm-6.00am is a flat fee of 50p",
			"Yes, we are open 10.30am to 4.30pm Sundays and 10.00am to 5.00pm on Bank Holidays",
			"During the Christmas period we open until 8pm on a Thursday evening."
		};
		
		/**
		 * Fourteen category names whose texts equal HEALTH_AND_BEAUTY through MISCELLINEOUS below,
		 * in the same order, so a renamed category must be changed in both places.
		 */
		public static final String[] SHOPS_CATEGORIES = {
			"Health and Beauty", 
			"Perfume and Fragrances", 
			"Homeware", 
			"Electronic and Photographic", 
			"Music, DVD and Games",
			"Fashion Accessories", 
			"Cards and Gifts", 
			"Books and Stationery", 
			"Toys", 
			"Footwear",
			"Jewellers", 
			"Food Outlets", 
			"Banks", 
			"Miscellaneous"
		};
	
	public static final String HEALTH_AND_BEAUTY = "Health and Beauty";
	public static final String PERFUME_AND_FRAGRANCES = "Perfume and Fragrances";
	public static final String HOMEWARE = "Homeware";
	public static final String ELECTRONIC_PHOTOGRAPHIC = "Electronic and Photographic";
	public static final String MUSIC_DVD_AND_GAMES = "Music, DVD and Games";
	public static final String FASHION_ACCESSORIES = "Fashion Accessories";
	public static final String CARDS_AND_GIFTS = "Cards and Gifts";
	public static final String BOOKS_AND_STATIONARY = "Books and Stationery";
	public static final String TOYS = "Toys";
	public static final String FOOTWEAR = "Footwear";
	public static final String JEWELLERS = "Jewellers";
	public static final String FOOD_OUTLETS = "Food Outlets";
	public static final String BANKS = "Banks";
	public static final String MISCELLINEOUS = "Miscellaneous";
	/**
	 * Short codes; SHOP_FOOD's value is SHOP's followed by FOOD's.
	 */
	public static final String FOOD = "d";
	public static final String SHOP = "s";
	public static final String SHOP_FOOD = "sd";
}
