/*
 * Opens speedtracker.db through SQLiteOpenHelper and creates the ROUTE and POINTS tables on first
 * use; onUpgrade reruns the same IF NOT EXISTS statements, leaving existing tables unchanged.
 */
package com.mivinia.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * База данных маршрутов: таблицы ROUTE и POINTS
 * */
public class Database extends SQLiteOpenHelper
{
	private final static String NAME="speedtracker.db";
	private final static int VERSION=1;

	public Database(Context context)
	{
		super(context,NAME,null,VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		DataRoute.createTable(db);
		DataPoint.createTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		onCreate(db);
	}
}
