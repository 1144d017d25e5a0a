/*
 * Replays a recorded point log as fake GPS fixes. The constructor reads every row from a fixed
 * read-only database file into memory. startEmulation runs a background thread that steps through
 * the list, sleeping for each recorded gap and posting a message each step. The Handler then
 * passes the current point to the listener on the Handler's own thread. stopEmulation ends the
 * loop, waits for the thread and rewinds to the first point.
 */
package com.mivinia.emulation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.Handler;
import android.os.Message;

import com.mivinia.gpstracker.Logs;

import java.util.ArrayList;
import java.util.List;

public class EmulationGPSData
{
	private Thread th=null;
	private List<Location> locs=new ArrayList<Location>();
	private LocationListenerEmulation listener=null;
	private long delta_time=0;
	private Location point=null;
	private volatile boolean run=false;
	private int n=0;
	
	
	public interface LocationListenerEmulation{void onLocationChangedEmulation(Location location);}
	public EmulationGPSData(){initData();}
	private void initData()
	{
		SQLiteDatabase sdb=SQLiteDatabase.openDatabase("/sdcard/Speedtracker/logsEm",null,SQLiteDatabase.OPEN_READONLY);
		Cursor res=DataPointEmulation.getPoints(sdb);
		if(res!=null && !res.isClosed() && res.moveToFirst())
		{
			do
			{
				Location tmp=DataPointEmulation.convertLocation(res);
				// A copy of each converted fix is kept in the list.
				locs.add(new Location(tmp));
			}
			while(res.moveToNext());
		}
		else
			Logs.error("res is close");
		if(res!=null && !res.isClosed()){res.close();};
		sdb.close();
		Logs.error("read log is "+locs.size()+" points");
	}
	
	public void startEmulation()
	{
		// Starts at most one thread, and does nothing if the log is empty.
		if(th==null && locs.size()>0 && !run)
		{
			run=true;
			th=new Thread(new Runnable(){
			@Override
			public void run() 
			{
				point=locs.get(n);
				while(run)
				{
					n++;
					_message.sendMessage(_message.obtainMessage(0));
					// Past the end of the list, point and delta_time keep their last values, so
					// the loop keeps posting the last point at the same interval until stopped.
					if(n<locs.size())
					{
						delta_time=locs.get(n).getTime()-point.getTime();
						point=locs.get(n);
					}
					// Sleeps the recorded gap; fixes at 1000 and 3000 ms give a 2000 ms wait.
					if(delta_time>0)
					{
						try {Thread.sleep(delta_time);} catch(Exception e){e.printStackTrace();};
					}
				}
			}});
			th.start();
		}
	}
	public void stopEmulation()
	{
		run=false;
		if(th!=null)
		{				
			// May block for up to one sleep interval before the thread sees run cleared.
			try{th.join();}catch(Exception e){};
			th=null;
			// Reset so the next start replays from the first point.
			n=0;
		}
	}
	private void updateMap()
	{
		if(listener!=null && point!=null)
			listener.onLocationChangedEmulation(point);
	}
	////////////////////////////////////////////////////////////////////////////
	public void setLocationListenerEmulation(LocationListenerEmulation val){listener=val;}
	///				  обработчик сообщений от дочернего потока				////
	////////////////////////////////////////////////////////////////////////////
	private Handler _message=new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			if(msg.what==0)
				updateMap();
		}
	};
}
