/*
 * Checked exception holding a rejected width; toString reports that value and states that widths
 * below 1 are invalid.
 */
package com.dalretro.android.prospectshoppingcenter.exception;

public class InvalidWidthException extends Exception {
	private static final long serialVersionUID = 1L;
	private int width;
	
	public InvalidWidthException(int width){
		this.width = width;
	}
	public String toString(){
		return "Invalid Width: " + width + " - Width must not less than 1.";
	}
}
