/*
 * Formats shopmobility rows the same way as the opening-times adapter, with the title on the left
 * and a description-to-link time range on the right, but inflates the car-parking row layout
 * instead.
 */
package com.dalretro.android.prospectshoppingcenters.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.R;
import com.dalretro.android.prospectshoppingcenter.dto.RssFeed;

import java.util.ArrayList;

public class ShopmobilityListAdapter extends SimpleBaseListAdapter {

	public ShopmobilityListAdapter(Context con, int resourceId,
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

			// Both the description (start) and the link (end) must be present; "10:00" and "16:00"
			// show as "10:00-16:00", and otherwise the right text keeps its layout value.
			if (rssobj.getDescription() != null && rssobj.getLink() != null) {
				String startTime = rssobj.getDescription();
				String endTime = rssobj.getLink();
				rightTV.setText(Html.fromHtml(startTime + "-" + endTime));
			}
		}

	}

	@Override
	protected int getListAdapterResourceId() {
		return R.layout.list_adapter_carparking;
	}

}
