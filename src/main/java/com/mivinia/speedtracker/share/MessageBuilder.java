/*
 * Builds share and export text for a saved route. It picks a format string resource for each
 * message type and fills it with the route's start date, distance, elapsed time, average speed and
 * maximum speed. Distance and speed are converted to the unit chosen in Settings. Email variants
 * end with the store link and are rendered through Html, so markup becomes plain text. Twitter and
 * Facebook variants end with a tag prefix or an empty string.
 */
package com.mivinia.speedtracker.share;

import android.content.Context;
import android.text.Html;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.entity.Settings;
import com.mivinia.speedtracker.entity.SpeedUnit;
import com.mivinia.speedtracker.tracking.RouteData;
import com.mivinia.speedtracker.util.DateTimeConverter;
import com.mivinia.speedtracker.util.DistanceConverter;
import com.mivinia.speedtracker.util.SpeedConverter;
import com.mivinia.speedtracker.util.TimeConverter;

public final class MessageBuilder {

	public static enum Types {
		EXPORT_EMAIL,
		SHARE_EMAIL,
		SHARE_TWITTER,  // share
		SHARE_FACEBOOK  // share
	};
	
	public static final String Generate(Context context, RouteData data, Types type)
	{
		// The unit is read from Settings on every call, so a unit change applies to the next
		// message built.
		SpeedUnit unit = Settings.GetInstance(context).getSpeedUnit();
		DistanceConverter distanceConvertor = new DistanceConverter(context, unit);
		SpeedConverter speedConvertor = new SpeedConverter(context, unit);
		
		// Facebook's format is the starting value, so any type the switch does not match falls
		// back to it.
		int strId = R.string.share_message_facebook;
		
		switch (type) {
		case EXPORT_EMAIL:
			strId = R.string.export_email_message;
			break;
		case SHARE_EMAIL:
			strId = R.string.share_message_email;
			break;
		case SHARE_FACEBOOK:
			strId = R.string.share_message_facebook;
			break;		
		case SHARE_TWITTER:
			strId = R.string.share_message_twitter;
			break;
		}
		
		String format = context.getString(strId);
		
		// Html.fromHtml(...).toString() drops tags and decodes entities. The email formats may
		// therefore contain HTML while the returned text is plain.
		if(type == Types.SHARE_EMAIL || type == Types.EXPORT_EMAIL)
		{
			return Html.fromHtml(String.format(format, 
						new DateTimeConverter(context, true).FormatDate(data.GetTimeStart()),
						 distanceConvertor.Convert(data.GetDistance()),
						 TimeConverter.ConvertTime(data.GetTimeElapsed()),
						 speedConvertor.Convert(data.GetSpeedAvg()), // speed average
						 speedConvertor.Convert(data.GetSpeedMax()), // max speed
						 BaseData.GetApplicationLink(context))).toString();			
		}
		else
		{
			// The sixth argument is "%23", a percent-encoded '#', for Twitter and empty for other
			// types. Because it is a format argument, it is inserted literally and not parsed as a
			// format specifier.
			return String.format(format, 
						new DateTimeConverter(context, true).FormatDate(data.GetTimeStart()),
						 distanceConvertor.Convert(data.GetDistance()),
						 TimeConverter.ConvertTime(data.GetTimeElapsed()),
						 speedConvertor.Convert(data.GetSpeedAvg()), // speed average
						 speedConvertor.Convert(data.GetSpeedMax()), // max speed
						 type == Types.SHARE_TWITTER ? "%23" : ""); // share to twitter		
		}
	}
}
