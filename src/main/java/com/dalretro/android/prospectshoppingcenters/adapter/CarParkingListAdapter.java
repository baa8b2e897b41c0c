/*
 * Shows each car-parking item's title on the left and a price, taken from the description, on the
 * right, in the car-parking row layout; prices starting "0." are rewritten from pounds to pence.
 */
package com.dalretro.android.prospectshoppingcenters.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.R;
import com.dalretro.android.prospectshoppingcenter.dto.RssFeed;

import java.util.ArrayList;

public class CarParkingListAdapter extends SimpleBaseListAdapter {

	public CarParkingListAdapter(Context con, int resourceId,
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

			// The price appears only when the title is also present, and by default gets a pound
			// sign in front.
			if (rssobj.getDescription() != null && rssobj.getTitle() != null) {
				rightTV.setText(Html.fromHtml("£" + rssobj.getDescription()));

				// prices below one pound, with two pence digits, are shown in pence
				if (rssobj.getDescription().startsWith("0.") && rssobj.getDescription().length() >= 4) {
					int ind = rssobj.getDescription().indexOf(".");
					String pence = rssobj.getDescription().substring(ind + 1,
							4);

					// Every occurrence of the first four characters becomes a space: "0.50 per
					// hour" gives pence "50" and rest " per hour", shown as "50p  per hour".
					String afterPrice = rssobj.getDescription()
							.replace(
									rssobj.getDescription().substring(0,
											4), " ");
					pence = pence + "p";
					afterPrice = " " + afterPrice;
					rightTV.setText(Html.fromHtml(pence + afterPrice));
				}
			}
		}
	}

	@Override
	protected int getListAdapterResourceId() {
		return R.layout.list_adapter_carparking;
	}
}
