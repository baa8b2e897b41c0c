/*
 * Plain class of string keys for a shops root, shop entries, and each shop's number, location and
 * x/y coordinates.
 */
package com.dalretro.android.prospectshoppingcenter.common;

public class IRidingWebConstants {

	public static final String ROOT_NAME = "shops";
		
	public static final String SHOP = "shop";
	
	public static final String NUMBER = "number";
	
	public static final String LOCATION = "location";
	
	public static final String X_COORDINATE = "x";
	
	public static final String Y_COORDINATE = "y";
}
