/*
 * Launches platform intents that send route text by mail, write to support, or post it through
 * social apps. Every method starts its intent from the Activity given to the constructor, except
 * shareFacebook, which uses its own activity argument.
 */
package com.mivinia.sharing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.twitter.LoginActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Sharing {

	private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
	private static final String FACEBOOK_SHARER = "https://www.facebook.com/sharer/sharer.php?u=%s&quote=%s";

	private Activity activity;

	public Sharing(Activity activity) {
		this.activity = activity;
	}

	public void shareMail(String subject, String body) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		// The message/rfc822 type limits the chooser to mail apps; the subject doubles as the
		// chooser title.
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);
		activity.startActivity(Intent.createChooser(intent, subject));
	}

	public void sendSupport(String subject, String email) {
		// The address goes both in the mailto URI and in EXTRA_EMAIL.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { email });
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		activity.startActivity(Intent.createChooser(intent, subject));
	}

	// the Facebook app takes the link; without the app its web sharer does
	public void shareFacebook(Activity activity, String title, String description, String link) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.setPackage(FACEBOOK_PACKAGE);
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, link);
		// resolveActivity returns null when no activity in that package takes the intent; the
		// browser fallback then carries the link and description URL-encoded in the query string.
		if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(FACEBOOK_SHARER, encode(link), encode(description))));
		}
		activity.startActivity(intent);
	}

	// the message is already URL-ready (MessageBuilder writes '#' as %23), so it goes as it is
	public void shareTwitter(String message) {
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.putExtra(LoginActivity.KEY_MESSAGE, message);
		activity.startActivity(intent);
	}

	/**
	 * UTF-8 URL encoding turns a space into '+' and '&' into %26; Java platforms must support
	 * UTF-8, and on the exception the value is returned unchanged.
	 */
	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}
}
