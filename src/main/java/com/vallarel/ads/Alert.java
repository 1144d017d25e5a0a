/*
 * Holds one alert built from key/value pairs passed to setValue. It keeps up to two button labels
 * and two links, and isShowAlert uses it to decide on which counts the alert should be shown. Text
 * fields start empty, and the two numbers start at -1, meaning unset.
 */
package com.vallarel.ads;

public class Alert {
	
	private String id = "";
	private String pakage = "";
	private String title = "";
	private String mes = "";
	private String url1 = "";
	private String url2 = "";
	private String button1 = "";
	private String button2 = "";
	private int show = -1;
	private int delta = -1;
	
	public Alert()
	{
		
	}
	
	public void setValue(String type, String val)
	{
		if(type.equals("id"))
			id = val;
		else if(type.equals("target_app_id"))
			pakage = val;
		else if(type.equals("title"))
			title = val;
		else if(type.equals("msg"))
			mes = val;
		else if(type.equals("button"))
			setButtonName(val);
		else if(type.equals("advert_url"))
			setURL(val);
		else if(type.equals("times_to_show"))
			show = getInt(val);
		else if(type.equals("show_delata"))
			delta = getInt(val);
	}
	
	/**
	 * The first label goes to button1 and every later one to button2, so a third label overwrites
	 * the second; setURL fills url1 and url2 in the same order.
	 */
	private void setButtonName(String val)
	{
		if(button1.equals(""))
			button1 = val;
		else
			button2 = val;
	}
	
	private void setURL(String val)
	{
		if(url1.equals(""))
			url1 = deleteProbelUrl(val);
		else
			url2 = deleteProbelUrl(val);
	}
	
	private String deleteProbelUrl(String val)
	{
		String result = val;
		if(result.startsWith(" "))
			result = result.replaceFirst(" ", "");
			
		return result;
	}
	
	public String getId()
	{
		return id;
	}
	
	public String getTargetPack()
	{
		return pakage;
	}
	
	public String getTitle()
	{
		return title;
	}
	
	public String getMsg()
	{
		return mes;
	}
	
	public String getUrl()
	{
		return url1; 
	}	
	
	public String getButton()
	{
		return button1;
	}	
	
	public String getUrl2()
	{
		return url2; 
	}	
	
	public String getButton2()
	{
		return button2;
	}
	
	private int getInt(String text)
	{
		int resuld = -1;
		
		try
		{
			resuld = Integer.valueOf(text);
		}
		catch (NumberFormatException e)
		{
		}
		
		return resuld;
		
	}
	
	/**
	 * True when val is a positive whole multiple of delta no larger than show times delta: with
	 * delta 3 and show 2, counts 3 and 6 pass while 4 and 9 do not. With delta unset at -1, a
	 * positive count gives a negative quotient, and with delta 0 the remainder is NaN, so both
	 * give false.
	 */
	public boolean isShowAlert(int val)
	{
		boolean result = false;
		
		double value = val*1.0/delta;

		if(value <= show && value > 0 && value%1.0 == 0)
			result = true;
			
		
		return result;
	}
	
	public String toString()
	{
		return "Alert id: "+id+"\n" +
		"target_app_id: "+pakage+"\n" +
		(show > -1 ? "times_to_show:"+show+"\n" : "") +
		(delta > -1 ? "show_delata:"+delta+"\n" : "")+
		"title: "+title+"\n" +
		"mes: "+ mes+"\n" +
		"URL: ["+url1+"]"+(!url2.equals("") ? " and ["+url2+"]" : "")+"\n" +
		"button: ["+button1+"]"+(!button2.equals("") ? " and ["+button2+"]" : "");
	}

} // ad alert
