/*
 * Shows the mobile Twitter compose page in a WebView, prefilled with the text passed in the
 * KEY_MESSAGE extra. The WebViewClient watches navigation: a page starting at the base or a home
 * URL is replaced by the compose page with its history cleared, and a finishing one closes the
 * activity. Any other finished page hides the progress dialog. Back presses go to the sign-in page
 * instead of stepping back through history.
 */
package com.twitter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.mivinia.sharing.R;

public class LoginActivity extends Activity implements View.OnClickListener
{
	public static final String KEY_MESSAGE = "MESSAGE_TWITTER";
	private final String BASE_URL = "https://mobile.twitter.com/";
	private final String HOME = "home";
	private final String TWEET = "compose/tweet?status=";

	private WebView page;
	private TextView close;
	private String message = "";
	private ProgressDialog process = null;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.com_twitter_login_activity_layout);

		close = (TextView) findViewById(R.id.close);
		page = (WebView) findViewById(R.id.web_page);

		close.setOnClickListener(this);

		process = new ProgressDialog(this);
		// The dialog cannot be dismissed by the user, so it stays up until a page finishes
		// loading.
		process.setCancelable(false);
		showProgress();
		message = getIntent().getStringExtra(KEY_MESSAGE);
		page.setWebViewClient(new MyWebViewClient());
		WebSettings settings = page.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		page.loadUrl(getTweetUrl(message));
	}

	private String getTweetUrl(String url)
	{
		return BASE_URL + TWEET + (TextUtils.isEmpty(url) ? "" : url);
	}

	private class MyWebViewClient extends WebViewClient
	{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
		{
			super.onReceivedSslError(view, handler, error);
		}

		@Override
		public void onPageFinished(WebView view, String url)
		{
			super.onPageFinished(view, url);

			// Since && binds tighter than ||, the bare base URL always closes the activity. A URL
			// ending in "home" closes it only outside the compose path.
			if (url.equals(BASE_URL) || url.endsWith(HOME) && !url.startsWith(BASE_URL + TWEET)) {
				finish();
			} else {
				hideProgress();
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			super.onPageStarted(view, url, favicon);

			// This uses contains, not endsWith, so any non-compose URL holding "home" is swapped
			// for the compose page. Clearing history keeps Back from returning to it.
			if (url.equals(BASE_URL) || url.contains(HOME) && !url.startsWith(BASE_URL + TWEET)) {
				view.clearHistory();
				view.loadUrl(getTweetUrl(message));
			}
		}

		@Override
		public void onLoadResource(WebView view, String url)
		{
			super.onLoadResource(view, url);
		}
	}

	private void showProgress() {
		process.setMessage(getResources().getString(R.string.com_facebook_loading));
		process.show();
	}

	private void hideProgress() {
		if (process != null && process.isShowing()) {
			process.hide();
		}
	}

	@Override
	protected void onDestroy() {
		if (page != null) {
			page.stopLoading();
			page.clearHistory();
		}
		page = null;

		if (process != null) {
			process.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if (v == close) {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// The Back key is routed to onBackPressed and reported as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	@Override
	public void onBackPressed() {
		boolean doSuper = true;
		if (page != null) {
			final String url = page.getUrl();
			// The view only redirects when history exists and the page is neither sign-in nor a
			// login error. Otherwise the default back action ends the activity.
			if (page.canGoBack() && !url.endsWith("session/new")
						&& !url.startsWith(BASE_URL + "login/error")) {
				page.loadUrl(BASE_URL + "session/new");
				page.clearHistory();
				doSuper = false;
			}
		}
		if (doSuper) {
			super.onBackPressed();
		}
	}
}
