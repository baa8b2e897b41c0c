/*
 * Shows the detail screen for one feed item sent by intent. onCreate reads the header, title,
 * date, image source, HTML and bottom-link extras, looks up the views, then writes each non-null
 * text extra into its view as rendered HTML. The bottom-link view is shown and made clickable only
 * when a "BottomLink" extra is present.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.R;

import java.util.regex.Pattern;

public class FaceBookDetailActivity extends BaseActivity {

	
	private TextView headerTextView;
	private TextView titleTextview;
	private TextView bottomLinkTextview;
	private TextView dateTextview;
	private ImageView imageView;
	private WebView bodyHeaderWebView;
	private String headerText;
	private String title;
	private String imageSrc;
	private String html;
	private String date;
	private String bottomLink;
	private WebView webview;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_facebook_detail);
		
		// Any extra may be null. A missing one leaves its view with the text from the layout.
		this.headerText  = getIntent().getStringExtra("HeaderText");
		this.title = getIntent().getStringExtra("title");
		this.date =  getIntent().getStringExtra("date");
		this.imageSrc = getIntent().getStringExtra("imageSrc");
		this.html = getIntent().getStringExtra("htmlFile");
		this.bottomLink = getIntent().getStringExtra("BottomLink");
		
		// Must run before the setters below, because they use the view fields it assigns.
		initViewControls();

		if(this.bottomLink!=null){
			setBottomLinkToTextView(bottomLink);
		}
		
		setViewProperties(this.html);
	}
	
	
	private void initViewControls(){
		headerTextView = (TextView)findViewById(R.id.screen_facebook_detail_headertext);
		bottomLinkTextview = (TextView)findViewById(R.id.screen_facebook_detail_bottom_clickable_link);
		titleTextview = (TextView)findViewById(R.id.screen_facebook_detail_title_textview);
		dateTextview = (TextView)findViewById(R.id.screen_facebook_detail_date_textview);
		imageView = (ImageView)findViewById(R.id.screen_facebook_detail_body_header_imageview);
	}
	
	private void setBottomLinkToTextView(String bottomUrl){
		bottomLinkTextview.setVisibility(View.VISIBLE);
		bottomLinkTextview.setText(Html.fromHtml(bottomUrl));
		Pattern pattern= Pattern.compile(Pattern.quote(bottomUrl));
		Linkify.addLinks(bottomLinkTextview, pattern, "http://");
	}
	/**
	 * Fills the header, title and date views, each only when its extra was supplied.
	 */
	private void setViewProperties(final String html){
		
		if(this.headerText != null){
			headerTextView.setText(Html.fromHtml(this.headerText));
		}
		
		if(this.title != null){
			titleTextview.setText(Html.fromHtml(this.title));
		}
		
		if(this.date != null){
			dateTextview.setText(Html.fromHtml(this.date));
		}
		
	}

}
