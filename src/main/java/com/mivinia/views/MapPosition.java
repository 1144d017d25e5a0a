package com.mivinia.views;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class MapPosition implements Parcelable {
	private CameraPosition position = null;
	/**
	 * Stored as 1/0 so it can be written as an int to the Parcel.
	 */
	private int trigger = 1;
	
	public MapPosition(boolean curPosition, CameraPosition val) {
		if (curPosition) trigger = 1;
		else trigger = 0;
		
		position = val;
	}
	
	public CameraPosition getPosition() {
		return position;
	}
	
	public boolean getTrigger() {
		return (trigger != 0);
	}
	
	/**
	 * Создает экземпляр объекта данного класса, полученный из сериализации
	 */
	public static final Parcelable.Creator<MapPosition> CREATOR = new Parcelable.Creator<MapPosition>() {
		public MapPosition createFromParcel(Parcel in) { return new MapPosition(in); }
		public MapPosition[] newArray(int size) { return new MapPosition[size]; }
	};
	
	@Override
	public int describeContents() {
		return 0;				// файловых дескрипторов нет
	}
	
	/**
	 * Создание объекта класса из сериализованных данных
	 * @param in данные для воссоздания класса
	 */
	private MapPosition(Parcel in) {
		try {
			// Read order must match writeToParcel: trigger, presence flag, latitude, longitude,
			// zoom, bearing, tilt. Arguments are evaluated left to right, so latitude is read
			// first.
			trigger = in.readInt();
			// признак наличия позиции
			if (in.readInt() != 0) {
				position = new CameraPosition.Builder()
				.target(new LatLng(in.readDouble(), in.readDouble()))
				.zoom(in.readFloat())
				.bearing(in.readFloat())
				.tilt(in.readFloat())
				.build();
			}
		} catch (Exception e) {
			System.err.println("ERROR MapPosition "+e.getMessage());
			// If the parcel cannot be read, this falls back to a current-position marker with no
			// camera position.
			trigger = 1;
			position = null;
		}			
	}
	
	/**
	 * Пишет сериализованные данные класса в переданный объект
	 * @param out интерфейс записи, содержащий сериализованные данные
	 * @param flags флаги записи (игнорируем)
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(trigger);
		// The presence flag lets a null position round-trip. When it is 0 the reader skips the
		// five fields.
		out.writeInt(position != null ? 1 : 0);
		if (position != null) {
			out.writeDouble(position.target.latitude);
			out.writeDouble(position.target.longitude);
			out.writeFloat(position.zoom);
			out.writeFloat(position.bearing);
			out.writeFloat(position.tilt);
		}
	}
	
	
	/**
	 * Возвращает строковое представление объекта
	 */
	public String toString() {
		StringBuilder res = new StringBuilder();
		res.append(">>> MapPosition[");
		res.append("triger:");
		res.append(trigger);
		res.append(", "); 
		res.append(" Position:");
		res.append(position);
		res.append("]");
		return res.toString();
	}
}
