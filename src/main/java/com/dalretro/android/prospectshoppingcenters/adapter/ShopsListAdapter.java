/*
 * Shows each shop's title, as HTML, in bold on the left of the opening-times row layout, which is
 * also the base adapter's default.
 */
package com.dalretro.android.prospectshoppingcenters.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.R;
import com.dalretro.android.prospectshoppingcenter.dto.RssFeed;

import java.util.ArrayList;

public class ShopsListAdapter extends SimpleBaseListAdapter {

	public ShopsListAdapter(Context con, int resourceId,
			ArrayList<RssFeed> list) {
		super(con, resourceId, list);
	}

	@Override
	protected void setLeftAndRightText(TextView leftTV, TextView rightTV,
			RssFeed rssobj) {
		
		// Size and bold style are applied before the null checks, so rows with no item or title
		// get them too; this setTextSize overload takes scaled pixels.
		leftTV.setTextSize(14f);
		leftTV.setTypeface( null, Typeface.BOLD);

		if (rssobj != null && rssobj.getTitle() != null) {
			leftTV.setText(Html.fromHtml(rssobj.getTitle()));
		}
	}

	@Override
	protected int getListAdapterResourceId() {
		return R.layout.list_adapter_opening_times;
	}

}
