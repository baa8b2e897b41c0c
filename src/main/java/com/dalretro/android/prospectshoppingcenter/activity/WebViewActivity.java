/*
 * Shows a web page whose url, header and progress-dialog flag come from intent extras, with header
 * back and forward buttons whose backgrounds track the WebView history. Link taps load inside the
 * WebView. When the flag is set, a progress dialog opens on a resource load and closes when a page
 * finishes. When GalleryActivity.selectedImageWidth holds a width above one, the initial zoom
 * makes that width fill the screen, the width is reset to -1, and both history buttons are hidden.
 * Back steps through history before closing the screen.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.R;
import com.dalretro.android.prospectshoppingcenter.exception.InvalidWidthException;

public class WebViewActivity extends BaseActivity {

	private TextView	headerTextView;
	private WebView		webview;
	private Button		previousButton;
	private Button		nextButton;

	private String		headerText;
	/**
	 * Read from the showProgressDialog extra and false when it is missing, in which case no dialog
	 * is ever created.
	 */
	private boolean		showProgressDialog;

	/**
	 * Non-null only while a dialog is showing; the null check in onLoadResource keeps repeated
	 * resource loads from stacking dialogs.
	 */
	private ProgressDialog	progressDialog;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_watches_webview);
		headerText = getIntent().getStringExtra("headerText");
		String url = getIntent().getStringExtra("url");
		showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
		initViewControls();
		// Views are bound first because loadWebViewWithUrl writes to the header view; with no url,
		// neither the page nor the header is set.
		if (url != null) loadWebViewWithUrl(url);
	}


	private void initViewControls() {
		headerTextView = (TextView) findViewById(R.id.screen_watches_webview_headertext);
		webview = (WebView) findViewById(R.id.screen_watches_webview);
		previousButton = (Button) findViewById(R.id.screen_watches_webview_header_previous_button);
		nextButton = (Button) findViewById(R.id.screen_watches_webview_header_next_button);

		webview.getSettings().setJavaScriptEnabled(true);
		webview.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading in the same view and returning true keeps navigation inside this screen
				// instead of handing the url to another app.
				view.loadUrl(url);
				previousButton.setBackgroundResource(R.drawable.header_back_button_selector);
				checkHederButtonVisiblity();
				return true;
			}


			@Override
			public void onLoadResource(WebView view, String url) {
				try {
					// The isFinishing check keeps a dialog from being shown on a screen that is
					// closing.
					if (showProgressDialog && progressDialog == null && !isFinishing()) {
						progressDialog = new ProgressDialog(WebViewActivity.this);
						progressDialog.setMessage("Loading...");
						progressDialog.show();
					}
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}


			@Override
			public void onPageFinished(WebView view, String url) {
				try {
					// The buttons are refreshed here only when a dialog was shown; without the
					// flag they change only through clicks, link taps and back.
					if (showProgressDialog && progressDialog != null) {
						progressDialog.dismiss();
						progressDialog = null;
						checkHederButtonVisiblity();
					}
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		webview.getSettings().setSupportZoom(true);

		// A scale of 100 means no scaling; it is replaced below when a gallery image width is
		// pending.
		webview.setInitialScale(100);

		// A width of 1 or less, such as the -1 that getScale leaves behind, means no image is
		// pending.
		if (GalleryActivity.selectedImageWidth > 1) {
			try {
				webview.setInitialScale(getScale(GalleryActivity.selectedImageWidth));
			}
			catch (InvalidWidthException e) {
				e.printStackTrace();
			}
			nextButton.setVisibility(View.GONE);
			previousButton.setVisibility(View.GONE);
		}

		webview.getSettings().setBuiltInZoomControls(true);
		webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
		webview.getSettings().setSupportMultipleWindows(false);
		webview.setHorizontalScrollBarEnabled(false);
		webview.setVerticalScrollBarEnabled(false);

		if (webview.canGoBack()) previousButton.setBackgroundResource(R.drawable.header_back_button_selector);
		if (webview.canGoForward()) nextButton.setBackgroundResource(R.drawable.header_forward_button_selector);
	}


	/**
	 * Percent scale is screen width divided by image width, times 100, truncated: a 480-pixel
	 * screen gives 50 for a 960-pixel image and 150 for a 320-pixel one. Resetting the shared
	 * width makes the next opening use the default scale.
	 */
	private int getScale(int imageWidth) throws InvalidWidthException {
		if (imageWidth < 1) throw new InvalidWidthException(imageWidth);
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int width = display.getWidth();
		Double val = new Double(width) / new Double(imageWidth);
		val = val * 100d;
		GalleryActivity.selectedImageWidth = -1;
		return val.intValue();
	}


	@Override
	public void onClick(View view) {
		// Each branch moves one step when it can, then recomputes both buttons, since stepping
		// back enables forward and the other way round.
		switch (view.getId()) {
			case R.id.screen_watches_webview_header_previous_button:
				if (webview.canGoBack()) {
					webview.goBack();
					if (webview.canGoBack())
						previousButton.setBackgroundResource(R.drawable.header_back_button_selector);
					else previousButton.setBackgroundResource(R.drawable.ic_menu_back_disabled);
				} else {
					previousButton.setBackgroundResource(R.drawable.ic_menu_back_disabled);
				}
				if (webview.canGoForward()) {
					nextButton.setBackgroundResource(R.drawable.header_forward_button_selector);
				} else {
					nextButton.setBackgroundResource(R.drawable.ic_menu_forward_disabled);
				}
				break;

			case R.id.screen_watches_webview_header_next_button:
				if (webview.canGoForward()) {
					webview.goForward();
					if (webview.canGoForward())
						nextButton.setBackgroundResource(R.drawable.header_forward_button_selector);
					else nextButton.setBackgroundResource(R.drawable.ic_menu_forward_disabled);
				} else {
					nextButton.setBackgroundResource(R.drawable.ic_menu_forward_disabled);
				}

				if (webview.canGoBack()) {
					previousButton.setBackgroundResource(R.drawable.header_back_button_selector);
				} else {
					previousButton.setBackgroundResource(R.drawable.ic_menu_back_disabled);
				}
				break;
		}
	}


	/**
	 * Each button gets its active selector when a step that way is possible and its disabled icon
	 * otherwise.
	 */
	private void checkHederButtonVisiblity() {
		if (webview.canGoForward()) {
			nextButton.setBackgroundResource(R.drawable.header_forward_button_selector);
		}
		else {
			nextButton.setBackgroundResource(R.drawable.ic_menu_forward_disabled);
		}
		if (webview.canGoBack()) {
			previousButton.setBackgroundResource(R.drawable.header_back_button_selector);
		}
		else {
			previousButton.setBackgroundResource(R.drawable.ic_menu_back_disabled);
		}
	}


	private void loadWebViewWithUrl(String url) {
		if (headerText != null) headerTextView.setText(Html.fromHtml(headerText));
		if (url != null) webview.loadUrl(url);
	}


	@Override
	protected void onDestroy() {
		// A page still loading when the screen goes leaves its dialog showing.
		if (progressDialog != null) progressDialog.dismiss();
		super.onDestroy();
	}


	@Override
	public void onBackPressed() {
		// Hardware back walks the WebView history first; only on the first page does it dismiss
		// the dialog, stop loading and close the screen.
		if (webview.canGoBack()) {
			webview.goBack();
			checkHederButtonVisiblity();
		} else {
			if (progressDialog != null) progressDialog.dismiss();
			webview.stopLoading();
			finish();
		}
	}
}
