/*
 * Shows the alert held in the static alert field as a full-screen dialog, so a caller must set
 * alert, and statUrl for the link buttons, before starting the activity. onCreate picks a phone or
 * tablet layout, binds the views and fills them, finishing at once if there is no alert or filling
 * fails. The button bound to btn3 opens the first link, btn2 opens the second and btn1 closes;
 * both link paths request statUrl through Loader and then finish.
 */
package com.vallarel.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertPopup extends Activity implements View.OnClickListener {
	
	public static Alert alert = null;
	public static String statUrl = null;
	
	private TextView title;
	private TextView line;
	private TextView message;
	private LinearLayout btn1;
	private LinearLayout btn2;
	private LinearLayout btn3;
	private TextView btn2_name;
	private TextView btn3_name;

	public void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
		  requestWindowFeature(Window.FEATURE_NO_TITLE);
		  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		                         WindowManager.LayoutParams.FLAG_FULLSCREEN);
		  
		  if(isPhoneDevice())
			  setContentView(R.layout.aletr_popap_test);
		  else
			  setContentView(R.layout.aletr_popap_tab);

		  Loader.getInstance(this);
		  
		  title = (TextView) findViewById(R.id.alert_title_ads);
		  line = (TextView) findViewById(R.id.alert_line_ads);
		  message = (TextView) findViewById(R.id.alert_message_ads);
		  btn1 = (LinearLayout) findViewById(R.id.alert_button1_ads);
		  btn2 = (LinearLayout) findViewById(R.id.alert_button2_ads);
		  btn3 = (LinearLayout) findViewById(R.id.alert_button3_ads);
		  btn2_name = (TextView) findViewById(R.id.alert_button2_text_ads);
		  btn3_name = (TextView) findViewById(R.id.alert_button3_text_ads);
		  
		  btn1.setOnClickListener(this);
		  btn2.setOnClickListener(this);
		  btn3.setOnClickListener(this);
		  
		  
		  if(alert != null){
			  try{
				  String title_text = alert.getTitle();
				  if(title_text.equals(""))
				  {
					  title.setVisibility(View.GONE);
					  line.setVisibility(View.GONE);
				  }
				  else
				  {
					  title.setText(title_text);
					  title.setVisibility(View.VISIBLE);
					  line.setVisibility(View.VISIBLE);
				  }
				  
				  message.setText(alert.getMsg());
				  
				  // The first label goes on btn3, which opens url1; a second label also reveals
				  // btn2, which opens url2.
				  if(!alert.getButton().equals(""))
					  btn3_name.setText(alert.getButton());
				  if(!alert.getButton2().equals(""))
				  {
					  btn2_name.setText(alert.getButton2());
					  showTreeButton();
				  }
				  
			  	}catch(Exception e){
			  		finish();
			  	}
		  }
		  else{
			  finish();
		  }
	}

	@Override
	public void onClick(View v) {
		if(v == btn1)
			close();
		else if(v == btn3)
			openUrl_1();
		else if(v == btn2)
			openUrl_2();
	}
	
	/**
	 * Sets margins so three buttons sit side by side, with btn2 in the middle and 6 on each side,
	 * then makes btn2 visible.
	 */
	private void showTreeButton()
	{
		LinearLayout.LayoutParams prm = (LinearLayout.LayoutParams) btn1.getLayoutParams();
		prm.leftMargin = 0;
		prm.rightMargin = 12;
		btn1.setLayoutParams(prm);
		
		prm = (LinearLayout.LayoutParams) btn3.getLayoutParams();
		prm.leftMargin = 12;
		prm.rightMargin = 0;
		btn3.setLayoutParams(prm);
		
		prm = (LinearLayout.LayoutParams) btn2.getLayoutParams();
		prm.leftMargin = 6;
		prm.rightMargin = 6;
		btn2.setLayoutParams(prm);
		
		btn2.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Treats the screen as a tablet when it is larger than 960 by at least 550 in either
	 * orientation, unless density is above 284 dpi: 800x1280 at 160 dpi gives the tablet layout,
	 * and the same size at 320 dpi gives the phone layout.
	 */
	private boolean isPhoneDevice(){
		  
		  Display display = getWindowManager().getDefaultDisplay(); 
		  DisplayMetrics dm = new DisplayMetrics();
		  getWindowManager().getDefaultDisplay().getMetrics(dm);

		  return (display.getHeight() <= 960 || display.getWidth() < 550) &&
					  (display.getHeight() < 550 || display.getWidth() <= 960) ||
					  dm.densityDpi > 284;
	}
	
	private void openUrl_1(){
		try{
			Loader.GetRequest(statUrl);
			Uri uri = Uri.parse(alert.getUrl());
			Intent intent =
			    new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
			// The show count for this alert's id is set to -1 only when Loader.isInternet returns
			// true.
			if(Loader.isInternet())
				Loader.setNumberShow(alert.getId(), -1);
		}
		catch(Exception e){
			Logs.e(toString(), "ERROR:"+e.getMessage());
		}	
		
		// The activity finishes whether or not the link could be opened; any error is only logged.
		finish();
	}
	
	private void openUrl_2(){
		try{
			Loader.GetRequest(statUrl);
			Uri uri = Uri.parse(alert.getUrl2());
			Intent intent =
			    new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
			if(Loader.isInternet())
				Loader.setNumberShow(alert.getId(), -1);
		}
		catch(Exception e){
			Logs.e(toString(), "ERROR:"+e.getMessage());
		}
		
		finish();
	}
	
	private void close(){
		finish();
	}

} // end class
