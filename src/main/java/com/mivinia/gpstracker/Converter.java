/*
 * Formats timestamps and coordinates as text and holds the unit system used for display.
 * selectUnit stores the chosen unit and recomputes the public multipliers KSpeed, KDistance and
 * KAltitude, which callers apply to metre-based values. The dimension getters read the same stored
 * unit, so labels and multipliers agree only when the unit is changed through selectUnit. Until it
 * is called, the Default unit and multipliers of 1 show raw metres and metres per second.
 */
package com.mivinia.gpstracker;

import android.content.Context;
import android.location.Location;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Converter {
	private static String	TimeFormat		= "MMM dd, yyyy hh:mm:ss aa";
	private static Unit		selectedUnit	= Unit.Default;

	public static String timeToString(long time) {
		return timeToString(TimeFormat, time);
	}

	public static String timeToString(Context c, int id_res, long time) {
		return timeToString(c.getString(id_res), time);
	}

	/**
	 * A new SimpleDateFormat is built on every call with the device's default locale. The pattern
	 * comes either from the caller or from a string resource.
	 */
	public static String timeToString(String format, long time) {
		SimpleDateFormat df = new SimpleDateFormat(format);
		return df.format(new Date(time));
	}

	// Устанавливаем единицу измерений
	protected static void selectUnit(Unit unit) {
		selectedUnit = unit;
		selectKoef(unit);
	}

	/**
	 * Maps a stored setting index to a unit: 0 is MPH, 1 is KMH, 2 is KN, and any other value
	 * falls back to Default.
	 */
	protected static Unit getUnit(int the_unit) {
		Unit unit;
		switch (the_unit) {
			case 0:
				unit = Unit.MPH;
				break;

			case 1:
				unit = Unit.KMH;
				break;

			case 2:
				unit = Unit.KN;
				break;

			default:
				unit = Unit.Default;
				break;
		}

		return unit;
	}

	// Получить единицу измерений согласно настройкам
	@Deprecated
	public static Unit getUnit() {
		return selectedUnit;
	}

	// Коэфициенты на которые умножается значения в зависимости от единицы
	// измеренений

	// Скорость *3.6
	public static float	KSpeed		= 1;
	// Расстояние
	public static float	KDistance	= 1;
	// высота
	public static float	KAltitude	= 1;

	// расстояние = 1 миля 1,609344
	private final static float	k_to_mi			= 0.0006213712f;
	// высота  1 м = 3.28084 фт
	private final static float	k_to_ft			= 3.28084f;
	// расстояние
	private final static float	k_to_km			= 0.001f;
	// 1 км = 0,5399568 морской мили
	private final static float	k_to_nmi		= 0.0005399568f;

	// Устанавливаем коэфициенты
	private static void selectKoef(Unit unit) {
		// Location speed is in metres per second, so the speed factor is seconds per hour times
		// the distance factor. For KMH, 3600 × 0.001 gives 3.6; for MPH, 3600 × 0.0006213712 gives
		// about 2.237. Default keeps 1 for raw metres per second.
		int index_time = 1;

		switch (unit) {
			case MPH:
				KDistance = k_to_mi;
				KAltitude = k_to_ft;
				index_time = 3600;
				break;

			case KMH:
				KDistance = k_to_km;
				KAltitude = 1;
				index_time = 3600;
				break;

			case KN:
				index_time = 3600;
				KDistance = k_to_nmi;
				KAltitude = k_to_ft;
				break;

			default:
				KDistance = 1;
				KAltitude = 1;
				index_time = 1;
				break;
		}

		KSpeed = index_time * KDistance;
	}

	// Получить размерность скорости
	public static String getSpeedDimension(Context c) {
		String str;
		switch (selectedUnit) {
			case MPH:
				str = c.getString(R.string.dimension_mph);
				break;

			case KMH:
				str = c.getString(R.string.dimension_kmh);
				break;

			case KN:
				str = c.getString(R.string.dimension_kn);
				break;

			default:
				str = c.getString(R.string.dimension_ms);
				break;
		}
		return str;
	}

	// Получить размерность дистанции
	public static String getDistanceDimension(Context c) {
		String str;
		switch (selectedUnit) {
			case MPH:
				str = c.getString(R.string.dimension_mi);
				break;

			case KMH:
				str = c.getString(R.string.dimension_km);
				break;

			case KN:
				str = c.getString(R.string.dimension_nmi);
				break;

			default:
				str = c.getString(R.string.dimension_m);
				break;
		}

		return str;
	}

	public static String getAltitudeDimension(Context c) {
		String str;
		switch (selectedUnit) {
			case MPH:
			case KN:
				str = c.getString(R.string.dimension_ft);
				break;

			default:
				str = c.getString(R.string.dimension_m);
				break;
		}
		return str;
	}

	// получить данные в виде строки
	public static String getStringLocation(Context c, Location loc) {
		// A missing location prints as zero latitude and longitude with no hemisphere suffix,
		// because zero matches neither sign test below.
		if (loc == null) {
			return getStringLocation(c, 0, 0);
		}
		return getStringLocation(c, loc.getLatitude(), loc.getLongitude());
	}

	public static String getStringLocation(Context c, double lat, double lon) {
		StringBuffer res = new StringBuffer();
		res.append(getCoordinates(Math.abs(lat))); // Широта
		// Сторона
		if (lat > 0.0) {
			res.append(c.getString(R.string.north));// с.ш.
		} else if (lat < 0.0) {
			res.append(c.getString(R.string.south)); // ю.ш
		}
		// --------------------------------
		res.append(", ");
		res.append(getCoordinates(Math.abs(lon)));
		if (lon > 0.0) {
			res.append(c.getString(R.string.east)); // в.д.
		} else if (lon < 0.0) {
			res.append(c.getString(R.string.west)); // з.д.
		}
		// ---------------------------------

		return res.toString();
	}

	/**
	 * Splits decimal degrees into truncated minutes and seconds: 55.7558 gives 45.348 minutes and
	 * 20 seconds, printed as 55°45'20". Callers pass the absolute value, so the sign is shown only
	 * by the hemisphere suffix.
	 */
	private static String getCoordinates(double lat) {
		double min = (lat - (int) lat) * 60;
		int sec = (int) ((min - (int) min) * 60);
		return String.format("%d°%02d'%02d\"", (int) lat, (int) min, sec);
	}
}
