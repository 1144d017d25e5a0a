/*
 * Holds one app's listing fields, filled key by key through setValue and read through getters.
 * Text fields default to the string "null" and ids default to -1.
 */
package com.vallarel.ads;

public class AppInfo {

	private int id = -1;
	private String target_app_id = "null";
	private int advert_id = -1;
	private String title = "null";
	private String desc = "null";
	private String url = "null";
	private String image_portrait = "null";
	private String icon = "null";
	private String image_buy = "null";
	
	/**
	 * Font sizes are public and stay 0 when missing or not numeric.
	 */
	public int title_font_size = 0;
	public int desc_font_size = 0;
	 
	
	/**
	 * Unknown keys are ignored, and target_app_id and advert_id have no getter, so they can be
	 * read only through toString.
	 */
	public void setValue(String type, String val)
	{
		if(type.equals("id"))
			id = getInt(val);
		else if(type.equals("target_app_id"))
			target_app_id = val;
		else if(type.equals("advert_id"))
			advert_id = getInt(val);
		else if(type.equals("title"))
			title = val;
		else if(type.equals("desc"))
			desc = val;
		else if(type.equals("url"))
			url = val;
		else if(type.equals("image_portrait"))
			image_portrait = val;
		else if(type.equals("icon"))
			icon = val;
		else if(type.equals("image_buy"))
			image_buy = val;	
		else if(type.equals("title_font_size"))
			title_font_size = getInt(val);
		else if(type.equals("desc_font_size"))
			desc_font_size = getInt(val);
	}
	
	
	public int getId()
	{
		return id;
	}
	
	public String getTitle()
	{
		return title;
	}
	
	public String getDesc()
	{
		return desc;
	}
	
	public String getUrl()
	{
		return url;
	}	
	
	public String getImageURL()
	{
		return image_portrait;
	}	
	
	public String getIconURL()
	{
		return icon;
	}
	
	public String getImageBuyURL()
	{
		return image_buy;
	}

	/**
	 * Unlike the initial ids of -1, a value that fails to parse yields 0, so a bad id reads as 0.
	 */
	private int getInt(String text)
	{
		int res = 0;
		try{res = Integer.valueOf(text);}
		catch (NumberFormatException e)
		{}
		return res;
		
	}
	
	public String toString()
	{
		return "id = "+id+"\n" +
		"title = "+title+"\n" +
		"target_app_id = "+target_app_id+"\n" +
		"advert_id = "+advert_id+"\n" +
		"desc = "+ desc+"\n" +
		"url = "+url+"\n" +
		"image_portrait = "+image_portrait+"\n" +
		"icon = "+icon+"\n" +
		"image_buy = "+image_buy;
		
	}

}
