/*
 * Presents a screen of fourteen shop-category buttons and opens the matching category list.
 * onCreate starts a feed download and then wires the buttons. The download's result arrives in
 * onDownloadCompleted and is kept in the static ShopCategoryActivity.rssFeeds. A button click goes
 * through BaseActivity's onClick first; the id switch then picks a label, and showCategory writes
 * that label into two more static fields of ShopCategoryActivity before starting it, so data
 * reaches that screen through statics rather than intent extras. Back returns to HomeActivity with
 * a clear-top start.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.dalretro.android.prospectshoppingcenter.R;
import com.dalretro.android.prospectshoppingcenter.dto.RssFeed;

import java.util.ArrayList;

/**
 * Declared as a TextWatcher, but the three watcher callbacks below do nothing.
 */
public class ShopsActivity extends BaseActivity implements TextWatcher {

	private Button	healthAndBeutyButton;
	private Button	perfumeAndFragrancesButton;
	private Button	homewareButton;
	private Button	electronicsButton;
	private Button	dvdButton;
	private Button	fashionButton;
	private Button	cardsButton;
	private Button	booksButton;
	private Button	toysButton;
	private Button	footwearButton;
	private Button	jwellersButton;
	private Button	foodoutletsButton;
	private Button	banksButton;
	private Button	miscellaneousButton;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.screen_shops);
		// Started before the buttons are wired, so the user can pick a category while the feed is
		// still downloading.
		new DownloadRssFeedAsynchTask(this, "http://data.example/APPDATA/SHOPS/shops.php", true).execute();
		initViewControls();
	}


	@Override
	protected void onDownloadCompleted(ArrayList<RssFeed> rssFeeds) {
		// A category opened before this runs sees whatever list the static field held before.
		ShopCategoryActivity.rssFeeds = rssFeeds;
	}


	private void initViewControls() {
		try {
			healthAndBeutyButton = (Button) findViewById(R.id.screen_shops_button_healthandbeuty);
			perfumeAndFragrancesButton = (Button) findViewById(R.id.screen_shops_button_perfumeandfragrances);
			homewareButton = (Button) findViewById(R.id.screen_shops_button_homeware);
			electronicsButton = (Button) findViewById(R.id.screen_shops_button_electronicandphotographic);
			dvdButton = (Button) findViewById(R.id.screen_shops_button_dvdandgames);
			fashionButton = (Button) findViewById(R.id.screen_shops_button_fashionaccessories);
			cardsButton = (Button) findViewById(R.id.screen_shops_button_cardsandgifts);
			booksButton = (Button) findViewById(R.id.screen_shops_button_booksandstationary);
			toysButton = (Button) findViewById(R.id.screen_shops_button_toys);
			footwearButton = (Button) findViewById(R.id.screen_shops_button_footwear);
			jwellersButton = (Button) findViewById(R.id.screen_shops_button_jewellers);
			foodoutletsButton = (Button) findViewById(R.id.screen_shops_button_foodoutlets);
			banksButton = (Button) findViewById(R.id.screen_shops_button_banks);
			miscellaneousButton = (Button) findViewById(R.id.screen_shops_button_miscellaneous);

			healthAndBeutyButton.setOnClickListener(this);
			perfumeAndFragrancesButton.setOnClickListener(this);
			homewareButton.setOnClickListener(this);
			electronicsButton.setOnClickListener(this);
			dvdButton.setOnClickListener(this);
			fashionButton.setOnClickListener(this);
			cardsButton.setOnClickListener(this);
			booksButton.setOnClickListener(this);
			toysButton.setOnClickListener(this);
			footwearButton.setOnClickListener(this);
			jwellersButton.setOnClickListener(this);
			foodoutletsButton.setOnClickListener(this);
			banksButton.setOnClickListener(this);
			miscellaneousButton.setOnClickListener(this);
		}
		catch (Exception e) {
			// Reached if a lookup returns null and the setOnClickListener call on it throws;
			// buttons after that one get no listener.
			e.printStackTrace();
		}
	}


	@Override
	public void onClick(View view) {
		// BaseActivity's own click handling runs first for every view, before the category switch.
		super.onClick(view);
		// Ids not listed here, including any handled only by BaseActivity, fall through with no
		// action.
		switch (view.getId()) {
			case R.id.screen_shops_button_healthandbeuty:
				showCategory("Health and Beauty");
				break;

			case R.id.screen_shops_button_perfumeandfragrances:
				showCategory("Perfume and Fragrances");
				break;

			case R.id.screen_shops_button_homeware:
				showCategory("Homeware");
				break;

			case R.id.screen_shops_button_electronicandphotographic:
				showCategory("Electronic and Photographic");
				break;

			case R.id.screen_shops_button_dvdandgames:
				System.out.println("**********");
				showCategory("Music, DVD and Games");
				break;

			case R.id.screen_shops_button_fashionaccessories:
				showCategory("Fashion Accessories");
				break;

			case R.id.screen_shops_button_cardsandgifts:
				showCategory("Cards and Gifts");
				break;

			case R.id.screen_shops_button_booksandstationary:
				showCategory("Books and Stationery");
				break;

			case R.id.screen_shops_button_toys:
				showCategory("Toys");
				break;

			case R.id.screen_shops_button_footwear:
				showCategory("Footwear");
				break;

			case R.id.screen_shops_button_jewellers:
				showCategory("Jewellers");
				break;

			case R.id.screen_shops_button_foodoutlets:
				showCategory("Food Outlets");
				break;

			case R.id.screen_shops_button_banks:
				showCategory("Banks");
				break;

			case R.id.screen_shops_button_miscellaneous:
				showCategory("Miscellaneous");
				break;

		}
	}


	/**
	 * The label serves as both category and title: tapping Banks sets shopCategory and headerTitle
	 * to "Banks", and both writes come before the start, so the new screen finds them set.
	 */
	private void showCategory(String shopCategory) {
		ShopCategoryActivity.shopCategory = shopCategory;
		ShopCategoryActivity.headerTitle = shopCategory;
		startActivity(ShopCategoryActivity.class);
	}


	public void afterTextChanged(Editable s) {
	}


	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}


	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}


	@Override
	public void onBackPressed() {
		// Back returns to HomeActivity through BaseActivity's clear-top helper rather than
		// finishing this screen.
		startActivityWithClearTop(HomeActivity.class);
	}
}
