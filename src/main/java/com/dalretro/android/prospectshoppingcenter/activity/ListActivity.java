package com.dalretro.android.prospectshoppingcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.R;
import com.dalretro.android.prospectshoppingcenter.dto.RssFeed;
import com.dalretro.android.prospectshoppingcenter.service.IAppWebConstants;
import com.dalretro.android.prospectshoppingcenter.util.InternetUtil;
import com.dalretro.android.prospectshoppingcenter.util.PullToRefreshListView;

import java.util.ArrayList;

/**
 * Use this class for display facebook/twitter data and news/event/Jobs list.
 */
public class ListActivity extends BaseActivity {
	// property variables for storing Selected List type.
	private int listType;
	// property variable for storing header text of the screen
	private String headerBarTitle;
	// property for handling list view
	private PullToRefreshListView listView;
	// property for Handling list data 
	private MoreListAdapter listAdapter;
	
	// property for storing Rss Feed Url
	private String url;
	//Property variable for Storing rss Feed Data
	public static ArrayList<RssFeed> rssFeed;
	
	//Property variable for displaying Str in html format.
	private TextView headerBarTextView;
	
	// Property variable for setting open details in browser.
	public static boolean openDetailsInBrowser = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.screen_list);
		
		// Getting ListType and HeaderText form intent.
		listType = getIntent().getIntExtra("listType", 0);
		headerBarTitle = getIntent().getStringExtra("headerText");
		//Setting the default rss feed for facebook.
		url = "http://www.facebook.com/feeds/page.php?id=000000000000&format=rss20";
		// Setting the rss feed for twitter.
		if (listType == IAppWebConstants.TWITTER) {
			url = "http://api.twitter.com/1/statuses/user_timeline.rss?screen_name=example_mall";
		}
		// Setting the rss feed for offers.
		else if (listType == IAppWebConstants.OFFERS) {
			url = "http://app-data.example/APPDATA/OFFERS/offers.php";
		}
		
		// Initialising the view Controls and the data.
		initViewControls();
		getRssFeedAndUpdateUi();
	}
	/**
	 * Method for intailizing View controls and setting data to UI Controls.
	 * 
	 */
	private void initViewControls() {
		// Casting List View.
		try {
		listView = (PullToRefreshListView) findViewById(R.id.screen_news_list_view);
		headerBarTextView = (TextView) findViewById(R.id.psc_header_textview);
		//Set the Header Text.	
		if (headerBarTitle != null) {
			headerBarTextView.setText(Html.fromHtml(headerBarTitle));
		}
		//	Refresh of List View on Swipe.
		listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				new DownloadRssFeedAsynchTask(ListActivity.this, url, true).execute();
			}
		});
			// Setting ClickListener to the List view Items.
			setListViewClickListener();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Method for intializing Item Click listner to the list view and displaying Details of selected List Item.
	 * 
	 */
	private void setListViewClickListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adapter, View view, int position,long arg3) {
				RssFeed item = (RssFeed) adapter.getItemAtPosition(position);
				item.setListType(listType);
				showListViewDetail(item);
			}
		});
	}
	
	/**
	 * method for intialize the list view and icon.
	 * 
	 * @param rssFeeds
	 */
	private void updateListView(ArrayList<RssFeed> rssFeeds) {
		if (rssFeeds != null) {
			// For Photos, extract the image link from the description.
			if (listType == IAppWebConstants.FACEBOOK) {
					ArrayList<RssFeed> newRssFeed =new ArrayList<RssFeed>();
					
					for (int index = 0; index < rssFeeds.size(); index++) {
						RssFeed feed = rssFeeds.get(index);
						if (feed.getDescription() != null) {
							String link = null;
							String description = feed.getDescription();
							if (description.contains("%3A")) {
								description = description.replace("%3A", ":");
							}
							if (description.contains("%2F")) {
								description = description.replace("%2F", "/");
							}
							if (description.contains("&lt;")) {
								description = description.replace("&lt;", "<");
							}
							if (description.contains("&gt;")) {
								description = description.replace("&gt;", ">");
							}
							if (description.contains("url=")) {
								String endString = "";
								
								if (description.indexOf(".jpg", description.indexOf("url=")) > -1) {
									endString = ".jpg";
								} else if (description.indexOf(".png", description
												.indexOf("url=")) > -1) {
									endString = ".png";
								}
								try {
									link = description.substring(description
											.indexOf("url=") + 4, description
											.indexOf(endString, description.indexOf("url=")) + 4);
								} catch (StringIndexOutOfBoundsException e) {
									e.printStackTrace();
								}

							} else if (description.contains("src=")) {
								String endString = "";
								if (description.indexOf(".jpg", description
										.indexOf("src=")) > -1) {
									endString = ".jpg";
								} else if (description.indexOf(".png", description
										.indexOf("src=")) > -1) {
									endString = ".png";
								}
								try{
									link = description.substring(description
										.indexOf("src=") + 4, description
										.indexOf(endString, description.indexOf("src=")) + 4);
								} catch (StringIndexOutOfBoundsException e) {
									e.printStackTrace();
								}
							}
							
							if (link != null && !link.equalsIgnoreCase("")) {
								if (link.contains("https://s-external.ak.fbcdn.net")
										|| link.contains("www.brideandchic.co.uk")) {
									link = null;
									feed.setLink(link);
								}
								else{
									feed.setLink(link);
								}
							}
							else{
							 link = null;
							 feed.setLink(link);
							 }
							
						}
						if (feed.getPublisgDate() != null) {
							String publishDate = feed.getPublisgDate();
							if(publishDate.contains("+")){
								publishDate = publishDate.substring(0,publishDate.indexOf("+"));
							}
							feed.setPublisgDate(publishDate);
						}
						if (feed != null) {
							newRssFeed.add(feed);
						}
					}

					listAdapter = new MoreListAdapter(this, 0,newRssFeed, listType);
					listView.setAdapter(listAdapter);
			} else {
				listAdapter = new MoreListAdapter(this, 0, rssFeeds, listType);
				listView.setAdapter(listAdapter);
			}
		}
	}
	
	/**
	 * Method to show the details of the list item , calls Details Activities
	 * 
	 * @param item
	 */
	private void showListViewDetail(RssFeed item) {
		
		
		//Matchin item with different listView type
		if (item != null) {
			switch (item.getListType()) {
			case 1: { // Facebook
				showFacebookDetail(item, false, false);
				break;
			}
			case IAppWebConstants.EVENTS: {
				showFacebookDetail(item, false, false);
				break;
			}
			case IAppWebConstants.TWITTER: {
				startTwitterActivity(item, false);
				break;
			}
			case IAppWebConstants.FACEBOOK: { // Photos
				showFacebookDetail(item, true, true);
				break;
			}
			case IAppWebConstants.BLOG: {
				startTwitterActivity(item, true);
				break;
			}
			case IAppWebConstants.OFFERS: {
				showFacebookDetail(item, true, false);
				break;
			}
			default:
				break;
			}
		}
	}
	
	/**
	 * Method for calling facebook Details Activity 
	 * 
	 * 
	 */
	private void showFacebookDetail(RssFeed listViewItem, boolean addImage, boolean addBottomLink) {
		Intent newsIntent = new Intent(this,FaceBookDetailActivity.class);
		
		newsIntent.putExtra("HeaderText",headerBarTitle);
		newsIntent.putExtra("title", listViewItem.getTitle());
		newsIntent.putExtra("date", listViewItem.getDate());
		if (listViewItem.getPublisgDate() != null) {
			newsIntent.putExtra("date", listViewItem.getPublisgDate());
		}
		if (addImage) {
			newsIntent.putExtra("imageSrc", listViewItem.getLink());
		}
		newsIntent.putExtra("htmlFile", preapareHtmlForDetailView(listViewItem, IAppWebConstants.FACEBOOK));
		
		if(addBottomLink){
			newsIntent.putExtra("BottomLink","http://www.facebook.com/photo.php?");
		}
		startActivity(newsIntent);
	}
	
	/**
	 * Method for calling Twitter and Blog Details Activity.
	 * 
	 * @param listViewItem
	 * @param isBlog
	 */
	protected void startTwitterActivity(RssFeed listViewItem, boolean isBlog) {
		if (listViewItem != null) {
			try {
				String description = "", date = "", headerTitle = "Twitter", title = "";

				if (isBlog) {
					headerTitle = "Blog";
				}
				if(listViewItem.getDescription() != null){
					description = listViewItem.getDescription()
					.replace("example_mall:", "");
				}
				if(listViewItem.getLink() != null){
					title = listViewItem.getLink();
				}
				if(listViewItem.getPublisgDate() != null){
					date = listViewItem.getPublisgDate().replace("+0000", "");
				}
				if (listViewItem.getTitle() != null) {
					title = listViewItem.getTitle();
				}
				
				
				Intent newsIntent = new Intent(this,JobvacanciesDetailActivity.class);
				
				newsIntent.putExtra("description", description);
				
				newsIntent.putExtra("headerTitle", headerTitle);
				
				if (isBlog) {
					newsIntent.putExtra("title", title);
				}
				
				newsIntent.putExtra("date", date);
				startActivity(newsIntent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * method use for display list data in html format.
	 * 
	 * @param listViewItem
	 * @param listType
	 * @return
	 */
	private String preapareHtmlForDetailView(RssFeed listViewItem, int listType) {
		StringBuilder builder = new StringBuilder();
			builder.append("<Html><body  style=\"background: transparent;padding:2; margin:0;\">");

			if (listType != IAppWebConstants.FACEBOOK) {
				builder.append("<p align='center'><b>");

				if (listType != IAppWebConstants.TWITTER) {
					if (listViewItem.getTitle() != null) {
						builder.append(listViewItem.getTitle());
					}
				}
				builder.append("</b></p>");
				if (listType == IAppWebConstants.EVENTS) {
					if (listViewItem.getDate() != null) {
						builder.append("<p align='center'><font  size='14'><b>");
						builder.append(listViewItem.getDate());
						builder.append("</b></font></p>");
					}
				}
				if (listType == IAppWebConstants.TWITTER) {
					if (listViewItem.getPublisgDate() != null) {
						builder.append("<p align='center'><font color='white' size='12'><b>");
						builder.append(listViewItem.getPublisgDate());
						builder.append("</b></font></p>");
					}
				}
				builder.append("<br><p style='paddingLeft:20px;paddingRight:20px;font-size:50'>");
			} else {
				builder.append("<p><font color='white' size='3'>");
			}
			if (listViewItem.getDescription() != null) {
				builder.append(listViewItem.getDescription());
			}
			builder.append("</p>");
		builder.append("</body></Html>");
		System.out.println("Html  =" + builder.toString());
		return builder.toString();
	}

	/**
	 * method is used to get the rss feed data from server. Display a
	 * error dialog is internet is not available.
	 * 
	 */
	private void getRssFeedAndUpdateUi() {

		if (InternetUtil.isInternetOn(this)) {
			try {
				
				new DownloadRssFeedAsynchTask(this, url, true).execute();
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			InternetUtil.showErrorDialog(this, false);
		}
	}

	@Override
	protected void onDownloadCompleted(ArrayList<RssFeed> result) {
		updateListView(result);
		listView.onRefreshComplete();
	}
	
	@Override
	public void onBackPressed() {
		if (listType==1) {
			startActivityWithClearTop(HomeActivity.class);
		} else {
			super.onBackPressed();
		}
	}

}
