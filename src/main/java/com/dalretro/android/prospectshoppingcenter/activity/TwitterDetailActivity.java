/*
 * Shows a single tweet passed in through the headerText, description and date extras. onCreate
 * reads the extras, rewrites date into a day/month/year form with convertDate, then fills the
 * header and body views, placing the date above the description. The bottom link view is filled
 * only when bottomLink is non-null.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class TwitterDetailActivity extends BaseActivity {

	private TextView headerTextView;
	private TextView	descriptionTextView;
	private TextView	bottomLinkTextview;
	
	private String headerText;
	private String description;
	private String bottomLink;
	private String date;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_twitter_detail);
		headerText = getIntent().getStringExtra("headerText");
		description = getIntent().getStringExtra("description");
		date = getIntent().getStringExtra("date");
		// Must run before initViewControls, which prints the converted date.
		convertDate();
		initViewControls();
	}
	
	private void convertDate()
	{
		// drop the weekday and the time zone offset from the Twitter date
		String str = date.substring(4, date.length()-11);
		// For the 30-character form "EEE MMM dd HH:mm:ss +ZZZZ yyyy", the cut keeps characters 4
		// to 18 (month, day, time) plus the last five (a space and the year), matching the pattern
		// below.
		String date2 = str+date.substring(date.length()-5);
		// Twitter's month names are English, whatever the device's locale. Parsing uses the default
		// time zone: with the offset dropped, the clock time is read as local time.
		SimpleDateFormat curFormater = new SimpleDateFormat("MMMM dd HH:mm:ss yyyy", Locale.ENGLISH); 
		Date dateObj = null;
		try {
			dateObj = curFormater.parse(date2);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
        SimpleDateFormat postFormater = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");        

        // date now holds the dd/MM/yyyy HH:mm:ss form, in the device's default locale.
        date = postFormater.format(dateObj);
		
		SimpleDateFormat fmt = new SimpleDateFormat("EEE MMM dd HH:mm:ss ZZZZZ yyyy");
		fmt.setLenient(true);
		try {
			// If this parse throws, the catch leaves date with the dd/MM/yyyy HH:mm:ss value set
			// above.
			Date parsedDate = fmt.parse(date);
			SimpleDateFormat s = new SimpleDateFormat("dd-MM-yyyy HH-mm a");
			date = s.parse(parsedDate.toString()).toString();
		}
		catch (ParseException e) {
			e.printStackTrace();
		}
	}
	
	
	private void initViewControls(){
		headerTextView = (TextView)findViewById(R.id.screen_twitter_detail_headertext);
		descriptionTextView = (TextView)findViewById(R.id.screen_twitter_description_textview);
		bottomLinkTextview = (TextView)findViewById(R.id.screen_twitter_detail_bottom_clickable_link);
		
		headerTextView.setText(Html.fromHtml(headerText));
		// Joining the result of Html.fromHtml with strings turns it into plain text, so any markup
		// styling is lost here.
		descriptionTextView.setText(date + "\n\n" + Html.fromHtml(description));
		
		if(bottomLink != null)setBottomLinkToTextView(bottomLink);
	}
	
	private void setBottomLinkToTextView(String link){
		bottomLinkTextview.setVisibility(View.VISIBLE);
		bottomLinkTextview.setText(Html.fromHtml(link));
		Pattern p = Pattern.compile(link);
        Linkify.addLinks(bottomLinkTextview, p, "http://");
	}
}
