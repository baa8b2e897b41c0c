/*
 * Shows each entry's title on the left and a time range on the right in the opening-times row
 * layout, using the description as the start and the link field as the end.
 */
package com.dalretro.android.prospectshoppingcenters.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.R;
import com.dalretro.android.prospectshoppingcenter.dto.RssFeed;

import java.util.ArrayList;

public class OpeningTimesListAdapter extends SimpleBaseListAdapter {

	public OpeningTimesListAdapter(Context con, int resourceId,
			ArrayList<RssFeed> list) {
		super(con, resourceId, list);
	}

	@Override
	protected void setLeftAndRightText(TextView leftTV, TextView rightTV,
			RssFeed rssobj) {
		if (rssobj != null) {
			if (rssobj.getTitle() != null) {
				leftTV.setText(Html.fromHtml(rssobj.getTitle()));
			}

			// The range needs both ends: "09:00" and "17:30" give "09:00-17:30", and if either is
			// null the right text stays as inflated.
			if (rssobj.getDescription() != null && rssobj.getLink() != null) {
				String startTime = rssobj.getDescription();
				String endTime = rssobj.getLink();
				rightTV.setText(Html.fromHtml(startTime + "-" + endTime));
			}
		}
	}

	@Override
	protected int getListAdapterResourceId() {
		return R.layout.list_adapter_opening_times_new;
	}

}
