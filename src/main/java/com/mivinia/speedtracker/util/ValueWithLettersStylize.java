/*
 * Shrinks every letter and '/' to 60% size so units such as "km/h" appear smaller than the digits
 * beside them. The builder overload edits the builder it is given and returns that same object,
 * and the String overload wraps the text in a new builder first.
 */
package com.mivinia.speedtracker.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

public final class ValueWithLettersStylize
{
	public static final SpannableStringBuilder Stylize(SpannableStringBuilder ssb)
	{
		int length = ssb.length(); 
		for (int i = 0; i < length; ++i) {
			// Each matching character gets its own span covering one character; digits, spaces and
			// other punctuation keep their full size.
			if (Character.isLetter(ssb.charAt(i)) || ssb.charAt(i) == '/') {
				ssb.setSpan(new RelativeSizeSpan(0.6f), i, i+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			}
		}
		return ssb;
	}
	
	public static final SpannableStringBuilder Stylize(String s)
	{
		return Stylize(new SpannableStringBuilder(s));
	}
}
