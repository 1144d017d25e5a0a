/*
 * Keeps downloaded XML and images in the app's cache directory, using a file listing taken by
 * readDir to decide what is already there. getBitmap and setFile download an image only when the
 * last path segment of its URL is not listed. getXML fetches the feed as temp.xml, or replaces
 * temp.xml when a fresh copy differs in size.
 */
package com.vallarel.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class Cache {
	
	private static final String TAG = "Cache.class";
	private String dir = "";
	private String[] files = null;
	
	public Cache(Context c){
		dir = c.getCacheDir().toString();
		readDir();
	}
	
	public File getXML(String xml, boolean force)
	{
		File file = null;
		if(!force)
		{
			// Returns the path of temp.xml without checking that it exists.
			file = new File(dir, "temp.xml");
		}
		else
		{
			try
			{	
				clearCache();
				file = downloadFile(xml);
				
			}
			catch (Exception e)
			{
				Logs.e(TAG, ""+e);
			}
				
		}
		return file;
	}
	
	public File getXML(String url)
	{
		String xml = "temp.xml";
		Logs.w(TAG, "xml: "+xml);
		
		 File f = null;
		try
		{
			
				if(searchFile(xml))
				{
					f = new File(dir, xml);
					long size = f.length();
					Logs.w(TAG, "файл в кеше есть!!!  его размер: "+size);
					// With temp.xml listed, downloadFile keeps the URL's own file name, so the
					// fresh copy lands beside it; if, say, the cached file is 1200 bytes and the
					// new one is 1250, the new one is renamed over temp.xml.
					File f1 = downloadFile(url);
					long size2 = f1.length();
					if(size != size2)
					{
						Logs.w(TAG, "Файл изменился. Обновляем его. size new: "+size2);
						clearCache();
						f1.renameTo(f);
					}
					else
						Logs.w(TAG, "Файл не изменился.");
					
				}
				else
				{
					Logs.w(TAG, "файла в кеше нет!!!");
					f = downloadFile(url);
				}
				
			
		}
		catch (Exception e)
		{
			Logs.e(TAG, "getXML() "+e);
			if(f == null)
				f = null;
		}
		
		return f;
		
	}
	
	public Bitmap getBitmap(String imgURL)
	{
		
		String filename = getFileNameOfURL(imgURL);
		if(!searchFile(filename))
		{
			try {
				downloadFile(imgURL);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		Logs.w(TAG, "getBitmap "+dir+"/"+filename);
		return BitmapFactory.decodeFile(dir+"/"+filename);
	}
	
	/**
	 * The listing is read only while files is null or empty; once it holds names, it is reused as
	 * is.
	 */
	private void readDir()
	{
		if(files == null)
		{}
		else if(files.length == 0)
		{}
		else
			return;
		
		files = new File(dir).list();
	}
	
	// поиск файла в кеше
	private boolean searchFile(String val)
	{
		boolean find = false;
		
		readDir();
		
		for(int i = 0; i < files.length; i++ )
		{
			if(files[i].equals(val))
			{
				find = true;
				break;
			}
		}
		
		return find;
		
	}
	
	private String getFileNameOfURL(String url){
		// For a URL ending in /img/a.png this gives a.png; a URL ending in / gives null.
		String fileName = url.substring( url.lastIndexOf('/')+1, url.length() );
		if(fileName.length() <= 0)
			fileName = null;
		
		return fileName;
	}
	
	private File downloadFile(String url) throws IOException {
		
		String fileName = getFileNameOfURL(url);
		if(fileName.endsWith(".xml"))
		{
			if(!searchFile("temp.xml"))
				fileName = "temp.xml";
		
		}
		Logs.i(TAG, "downloadFile - "+fileName);
		File downloadFile = new File(dir, fileName);
		downloadFile.createNewFile();
		URL u = new URL(url);
        URLConnection c = u.openConnection();
        c.connect();
        InputStream in = c.getInputStream();
        FileOutputStream out = null;
        try {
        	out = new FileOutputStream(downloadFile);
		
        	byte[] buf = new byte[16384];
        	int numread;
        
        	// read returns -1 at end of stream, ending the loop; the finally block closes both
        	// streams even if a write fails.
        	while ((numread = in.read(buf)) > 0)
        	{
        		out.write(buf,0,numread);
        		Logs.i(TAG, "reading...");
        	}
        } finally {
        	in.close();
        	if(out != null)
        		out.close();
        }
        
        return downloadFile;
	}
	
	// write image in cache
	public void setFile(String imgURL)
	{
		String fileName = getFileNameOfURL(imgURL);
		if(!searchFile(fileName))
		{
			try {
				downloadFile(imgURL);
			} catch (IOException e) {
				Logs.e(TAG, "Error: "+e);
			}
		}
	}
	
	public void clearCache()
	{
		readDir();
		for(int i = 0; i < files.length; i++ )
		{
			// Only .png files are deleted, so temp.xml and other files stay.
			if(files[i].endsWith(".png"))
			{
				File file = new File(dir+"/"+files[i]);
				file.delete();
			}
				
		}
	}

}
