/*
 * Shows one feed item on its own screen. The description, date, title, header title and a link are
 * read from intent extras, and the text views are filled with HTML-rendered text. onCreate has to
 * read the extras before calling initViewControls, because that method sets every view's text from
 * those fields. The link view is made visible and linkified only after the views have been found.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.R;

import java.util.regex.Pattern;

public class JobvacanciesDetailActivity extends BaseActivity {

	private String description;
	private String date;
	private String title;
	private String bottomLink;
	private String headerTitle;

	private TextView dateTextview;
	private TextView descriptionTextView;
	private TextView titleTextview;
	private TextView bottomLinkTextview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_jobvacancies_detail);

		description = getIntent().getStringExtra(
				"description");
		date = getIntent().getStringExtra("date");
		title = getIntent().getStringExtra("title");
		headerTitle = getIntent().getStringExtra(
				"headerTitle");

		// The match ignores case, so a "Job Vacancies" header from the list screen becomes the
		// singular "Job Vacancy".
		if ("job Vacancies".equalsIgnoreCase(headerTitle)) {
			headerTitle = "Job Vacancy";
		}

		bottomLink = getIntent().getStringExtra(
				"bottomLink");
		initViewControls();
		// With no link extra, the view keeps the visibility set in the layout.
		if (bottomLink != null) {
			bottomLinkTextview.setVisibility(View.VISIBLE);
			setBottomLinkToTextView(bottomLink);
		}
	}

	private void setBottomLinkToTextView(String link) {
		bottomLinkTextview.setVisibility(View.VISIBLE);
		bottomLinkTextview.setText(Html.fromHtml(link));
		Pattern pattern = Pattern.compile(Pattern.quote(link));
		Linkify.addLinks(bottomLinkTextview, pattern, "http://");
	}

	private void initViewControls() {
		descriptionTextView = (TextView) findViewById(R.id.screen_jobvacancies_description_textview);
		dateTextview = (TextView) findViewById(R.id.screen_jobvacancies_date_textview);
		titleTextview = (TextView) findViewById(R.id.screen_jobvacancies_title_textview);

		bottomLinkTextview = (TextView) findViewById(R.id.screen_jobvacancies_detail_bottom_clickable_link);
		// A null extra leaves its view with the text from the layout.
		if (date != null)
			dateTextview.setText(Html.fromHtml(date));
		if (description != null)
			descriptionTextView.setText(Html.fromHtml(description));

		if (title != null)
			titleTextview.setText(Html.fromHtml(title));

		if (date != null)
			dateTextview.setText(Html.fromHtml(date));

		if (isValidString(headerTitle)) {
			headerTextView.setText(Html.fromHtml(headerTitle));
			// News items with a title show it (shortened) in the header
			if (headerTitle.equalsIgnoreCase("News & Events") && title != null) {
				String newTitle = title;

				// Example: a 25-character title becomes its first 16 characters plus "...", 19
				// characters in all. Titles of up to 20 characters are shown whole.
				if (newTitle.length() > 20) {
					newTitle = newTitle.substring(0, 16) + "...";
				}
				headerTextView.setText(Html.fromHtml(newTitle));
			}
		}
	}

}
