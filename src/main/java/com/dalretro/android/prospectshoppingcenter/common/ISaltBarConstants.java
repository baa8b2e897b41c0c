/*
 * Constants for cover-flow settings, form error messages for date and time, email, telephone and
 * name, social and company links with their header labels, a menu label and contact details. Many
 * names repeat those in IProspectConstants, with mostly equal values; a class implementing both
 * interfaces compiles only while it qualifies each shared name, because an unqualified reference
 * to a field inherited from both is ambiguous.
 */
package com.dalretro.android.prospectshoppingcenter.common;

public interface ISaltBarConstants {
	
	// CoverFlow animation duration.
	public static final int COVER_FLOW_ANOMATION_DURATION = 1000;

	// Image Spacing.
	public static final int COVER_FLOW_SPACING = -70;

	// Initial Position.
	public static final int COVER_FLOW_INITIAL_IMAGE = 0;

		
		// Strings.
		public static final String ERROR_DATE_TIME_REQUIRED = "Date and time is required.";
		public static final String ERROR_DATE_TIME_INVALID = "Date and time is invalid.";
		/**
		 * Same name as in IProspectConstants but different wording, so the message shown depends
		 * on which interface a class takes it from.
		 */
		public static final String ERROR_MESSAGE_EMAIL_IS_NOT_VALID = "Email address is not valid.";
		public static final String ERROR_MESSAGE_EMAIL_REQUIRED = "Email address is required.";
		public static final String ERROR_MESSAGE_TELEPHONE_REQUIRED = "Telephone number is required.";
		public static final String ERROR_MESSAGE_TELEPHONE_NUMBER_IS_NOT_VALID_LENGTH = "Telephone number is not valid.";
		public static final String ERROR_MESSAGE_NAME_REQUIRED = "Name is required.";
		
		public static final String REACTIV_APP_FACEBOOK_LINK = "http://www.facebook.com/pages/Example-Apps/000000000000000";
		public static final String REACTIV_APP_TWITTER_LINK = "http://twitter.com/#!/exampleapps";
		public static final String REACTIV_APP_LINKEDIN_LINK = "http://www.linkedin.com/company/example-apps";
		public static final String CALL_REACTIVE_APP_LINK = "http://www.exampleapps.example";
		
		public static final String FACEBOOK_LINK_HEADER_TEXT = "Facebook";
		public static final String TWITTER_LINK_HEADER_TEXT = "Twitter";
		public static final String LINKEDIN_LINK_HEADER_TEXT = "Linked In";		
		/**
		 * Differs from IProspectConstants' value of the same name.
		 */
		public static final String CALL_REACTIVE_APP_LINK_HEADER_TEXT = "Example Apps";
		
		public static final String FACEBOOK_LIST_HEADER_TEXT = "Facebook";
		public static final String TWITTER_LIST_HEADER_TEXT = "Twitter";
		public static final String MENU_HEADER_TEXT = "Menu";
		
		
		public static final String FACEBOOK_REDIRECT_LINK = "http://www.facebook.com/photo.php?";
		public static final String INFO_DETAIL_EMAIL_ID = "info@exampleapps.example";
		public static final String INFO_DETAIL_PHONE_NUMBER = "01632960000";		
		public static final String SALT_BAR_CONTACT_US_EMAIL_SUBJECT = "Contact Us";
}
