package com.dalretro.android.prospectshoppingcenter.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.R;

/**
 * A ListView with a text header: pulling the list down while it shows its first row, and letting
 * go far enough down, asks the listener to refresh.
 */
public class PullToRefreshListView extends ListView {

	/**
	 * Called when the user pulls the list down far enough and lets go.
	 */
	public interface OnRefreshListener {
		void onRefresh();
	}

	// How far, in dp, the finger must travel down before a release refreshes.
	private static final int PULL_THRESHOLD_DP = 60;

	private TextView headerTextView;
	private OnRefreshListener onRefreshListener;
	private float pullThreshold;
	// Y of the touch that started at the top of the list; -1 while no pull is under way.
	private float startY = -1;

	public PullToRefreshListView(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		pullThreshold = PULL_THRESHOLD_DP * context.getResources().getDisplayMetrics().density;
		headerTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this, false);
		headerTextView.setText(R.string.ptr_pull_to_refresh);
		// Not selectable, so tapping the header does not reach the item click listener.
		addHeaderView(headerTextView, null, false);
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	/**
	 * Puts the header back to its resting text once the new data is shown.
	 */
	public void onRefreshComplete() {
		headerTextView.setText(R.string.ptr_pull_to_refresh);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
				break;

			case MotionEvent.ACTION_MOVE:
				if (startY >= 0) {
					if (event.getY() - startY > pullThreshold) {
						headerTextView.setText(R.string.ptr_release_to_refresh);
					} else {
						headerTextView.setText(R.string.ptr_pull_to_refresh);
					}
				}
				break;

			case MotionEvent.ACTION_UP:
				if (startY >= 0 && event.getY() - startY > pullThreshold) {
					headerTextView.setText(R.string.ptr_refreshing);
					if (onRefreshListener != null) {
						onRefreshListener.onRefresh();
					}
				}
				startY = -1;
				break;

			case MotionEvent.ACTION_CANCEL:
				startY = -1;
				break;
		}
		return super.onTouchEvent(event);
	}
}
