/*
 * Integer floor codes; middle is 3, so the values skip 2.
 */
package com.dalretro.android.prospectshoppingcenter.common;

public interface IRidingFloorType {

	public static final int UPPER_FLOOR = 0;
	
	public static final int LOWER_FLOOR = 1;

	public static final int MIDDLE_FLOOR = 3;
	
}
