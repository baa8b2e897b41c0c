package com.dalretro.android.prospectshoppingcenter.dto;

/**
 * 
 * DTO that holds shop location.
 * 
 */
public class ShopLocation {

	/**
	 * Until a setter is called, both coordinates are 0.
	 */
	private int shopXCoordinate;
	private int shopYCoordinate;
	/**
	 * The shop number is a String, so leading zeros and letters survive. It is null until set.
	 */
	private String shopNumber;

	/**
	 * @return the shopXCoordinate
	 */
	public int getShopXCoordinate() {
		return shopXCoordinate;
	}

	/**
	 * @param shopXCoordinate
	 *            the shopXCoordinate to set
	 */
	public void setShopXCoordinate(int shopXCoordinate) {
		this.shopXCoordinate = shopXCoordinate;
	}

	/**
	 * @return the shopYCoordinate
	 */
	public int getShopYCoordinate() {
		return shopYCoordinate;
	}

	/**
	 * @param shopYCoordinate
	 *            the shopYCoordinate to set
	 */
	public void setShopYCoordinate(int shopYCoordinate) {
		this.shopYCoordinate = shopYCoordinate;
	}

	/**
	 * @return the shopNumber
	 */
	public String getShopNumber() {
		return shopNumber;
	}

	/**
	 * @param shopNumber
	 *            the shopNumber to set
	 */
	public void setShopNumber(String shopNumber) {
		this.shopNumber = shopNumber;
	}
}
