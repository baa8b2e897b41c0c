/*
 * Shows only each item's title, rendered as HTML and shortened when long, in the row's left text;
 * the right text is left untouched.
 */
package com.dalretro.android.prospectshoppingcenters.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.dto.RssFeed;

import java.util.ArrayList;

public class AmenitiesListAdapter extends SimpleBaseListAdapter {

	public AmenitiesListAdapter(Context con, int resourceId,
			ArrayList<RssFeed> list) {
		super(con, resourceId, list);
	}

	@Override
	protected void setLeftAndRightText(TextView leftTV, TextView rightTV,
			RssFeed rssobj) {
		if (rssobj != null && rssobj.getTitle() != null) {
			String title = rssobj.getTitle();
			System.out.println("TItle: Length" + title + " :" + title.length());
			// Titles of 38 or more characters keep their first 34 and gain "...", so a
			// 40-character title shows as 37 characters.
			if (title.length() >= 38) {
				title = title.substring(0, 34) + "...";
			}
			leftTV.setText(Html.fromHtml(title));
		}
	}

}
