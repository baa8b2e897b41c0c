/*
 * Puts each vacancy's title, rendered as HTML, in the left text of the base adapter's default row
 * layout; the right text is never set, and items without a title leave the row as inflated.
 */
package com.dalretro.android.prospectshoppingcenters.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.dto.RssFeed;

import java.util.ArrayList;

public class JobVacanciesListAdapter extends SimpleBaseListAdapter {

	public JobVacanciesListAdapter(Context con, int resourceId,
			ArrayList<RssFeed> list) {
		super(con, resourceId, list);
	}

	@Override
	protected void setLeftAndRightText(TextView leftTV, TextView rightTV,
			RssFeed rssobj) {
		if (rssobj != null && rssobj.getTitle() != null) {
			leftTV.setText(Html.fromHtml(rssobj.getTitle()));
		}
	}

}
