/*
 * Manages one shared instance that rotates banner ads and loads and shows a single interstitial.
 * initAdMob stores the banner unit ID and adds its key to the rotation list, and getInstance must
 * have run before the static banner methods do anything. showBanner attaches a container and calls
 * nextAds, which picks a key, creates or reloads the AdView, and requests an ad. When the ad
 * loads, the listener posts to AdsMes, which puts the view into the container unless hideBanner
 * has set pause. Loader repeats the rotation every show_time milliseconds.
 */
package com.mivinia.adsother;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Ads {
	
	private static final String KEY_ADMOB = "AdMob";
	
	/**
	 * Switches both ad requests to the test-device builders and turns on Logger output.
	 */
	public static boolean DEBUG = false;
	
	
	private String interstitialAdMobId = "";
	/**
	 * The view that hideBanner takes from the container so that showBanner can add it back.
	 */
	private View curBanner;
	private ViewGroup ads_base;
	private static Ads _ads;

	private static Context context;
	/**
	 * The key of the network in rotation now; getNextShowAds searches the list for it.
	 */
	private static String showAds;
	
	/**
	 * Loader's interval in milliseconds between rotations; at zero or below, showBanner rotates
	 * once itself and starts no Loader.
	 */
	private static long show_time = 0;
	private static long pause_time = 10 * 1000;
	
	/**
	 * Rotation order of network keys; _addItemList keeps each key once.
	 */
	private static List<String> list = new ArrayList<String>();
	
	private static boolean pause = false;
	private static Loader _loader;
	
	private AdView adMobView;
	private static InterstitialAd interAdMob;
	
	private InterstitialListener listener;
	
	private Ads(Context app){
		context = app;
	}
	
	/**
	 * The first call fixes the static Context, and later arguments are ignored.
	 */
	public static Ads getInstance(Context app){
		
		if(_ads == null){
			_ads = new Ads(app);
		}
		
		return _ads;
	}
	
	public static void initAdMob(String id){
		Data.ADMOB_ID = id;
		_addItemList(KEY_ADMOB);
	}
	
	private static void _addItemList(String val){
		if(list != null){
			
			if(!list.contains(val)){
				list.add(val);
			}
		}
	}
	
	public void loadInterstitial(String id, InterstitialListener listener){
		
		interstitialAdMobId = id;
		this.listener = listener;
		loadAdMobInterstitial();
	}
	
	/**
	 * Builds a new InterstitialAd on each call, replacing the static one, and reports the result
	 * through the stored listener.
	 */
	private void loadAdMobInterstitial() {
		
		if(!TextUtils.isEmpty(interstitialAdMobId) && context != null ){
			interAdMob = new InterstitialAd(context);
			interAdMob.setAdUnitId(interstitialAdMobId);
			
			
			AdRequest adRequest = new AdRequest.Builder().build();
			if(DEBUG)
			{
				adRequest = new AdRequest.Builder()
				.addTestDevice("93F91D3050950C7C43AF79FE7AA99EE6")
				.addTestDevice("E8C20955AE87EC71ED734858E0F13A0A")
				.addTestDevice("DA7D4CB884BC4D41D06A45DE0E22E119")
				.addTestDevice("5e59fd73b167cf29d57f4ad2c702c779")
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.build();
			}
			interAdMob.loadAd(adRequest);
			
			interAdMob.setAdListener(new AdListener() {
	            public void onAdLoaded() {
	            	if(listener != null)
	                listener.onLoadSuccessful();
	            }

	            public void onAdFailedToLoad(int errorCode) {
	            	 if(listener != null)
		                listener.onLoadError();
	            }
	            
	            public void onAdClosed() {
	            	System.out.println();
	            }
	            
	            public void onAdLeftApplication() {
	            	System.out.println();
	            }

	            public void onAdOpened() {
	            	System.out.println();
	            }
			});
			
		} else {
			// An empty ID or a missing Context fails at once, with no request made.
			if(listener != null)
       			listener.onLoadError();
		}
	}
	
	public void showInterstitial(){
		
		// Does nothing until an interstitial exists and has finished loading.
		if(interAdMob != null){
			if(interAdMob.isLoaded()){
				interAdMob.show();
			}
		}
	}

	public static void showBanner(ViewGroup ads_base){
		
		if(_ads != null){
			
			// Empties the old container before the new one is used, so a view is not left in both.
			if(_ads.ads_base != null){
				_ads.ads_base.removeAllViews();
			}
			
			// If addView throws IllegalStateException, the assignment below is skipped and
			// ads_base keeps the old, already emptied container.
			try {
				if (ads_base != null && _ads.curBanner != null) {
					ads_base.addView(_ads.curBanner);
					ads_base.invalidate();
				}
				
				_ads.ads_base = ads_base;
			} catch (IllegalStateException e) {
				Logger.error("  ERROR: " + e.getMessage());
			}
			
			if(show_time <= 0 ){
				
				_ads.nextAds();
			}
			
			// Clears the pause flag, so AdsMes and Loader act on banners again.
			pause = false;

			
			// Starts a Loader only when keys exist, rotation is timed and none is running.
			if(list != null && list.size() > 0 && show_time > 0 && _loader == null){
				
				_loader = new Loader();
			}
		}
	}
	
	public static void updateBanner(){
		if(_ads != null){
			_ads.nextAds();
		}
	}
	
	public static void hideBanner(){
		if(_ads != null){
			pause = true;
			if (_ads.ads_base != null) {
				// Saves the shown banner only when timed rotation is on.
				if (_ads.ads_base.getChildCount() > 0 && show_time > 0) {
					_ads.curBanner = _ads.ads_base.getChildAt(0);
				}

				_ads.ads_base.removeAllViews();
			}
		}
	}
	
	public static void close( ){
		
		if(_ads != null){
			
			if(_ads.ads_base != null){
				_ads.ads_base.removeAllViews();
			}
			
			// Stops the Loader loop, and nulling it lets a later showBanner start a new one.
			if(_loader != null && _loader.isRunning()){
				_loader.cancel();
			}
			
			_loader = null;
		}
	}
	
	/**
	 * A key that differs from showAds becomes current and gets its view created; the same key
	 * again, for example the only entry of a one-key list, just reloads the existing view.
	 */
	private void nextAds(){
		String next = getNextShowAds();
		Logger.info(" >>> nextAds() " + next);
		
		if(!TextUtils.isEmpty(next)){
			
			if(((next != showAds && showAds != null) || showAds == null)) {
				showAds = next;
				initAndUpdateAds(next);
			} else if(showAds != null && showAds.equals(next)){
				updateOld();
			}
		}
	}
	
	// Returns the entry after the one currently shown, or the first entry
	// when the current one is last or not in the list.
	private String getNextShowAds(){
		String adsMobNext = null;
		
		if(list != null && list.size() > 0){
			adsMobNext = list.get(0);
			
			// For example, with list [AdMob, X] and showAds AdMob the loop returns X; with showAds
			// X the match has no successor, so AdMob stays.
			if(list.size() != 1){
				
				Iterator<String> iterator = list.iterator();
				while (iterator.hasNext()) {
					
					if (iterator.next().equals(showAds) && iterator.hasNext()) {
						adsMobNext = iterator.next();
						break;
					}
				}
			}
		}
		
		return adsMobNext;
	}
	
	@Deprecated
	protected static String getShowAds(){
		return showAds;
	}
	
	private void initAndUpdateAds(String next){
		
		if(KEY_ADMOB.equals(next)){
			createAdMobView();
		}
		
	}
	
	
	private void updateOld(){
		if( showAds.equals(KEY_ADMOB) ){
			if(adMobView != null){
				updateAdMob();
			}
		}
	}
	
	
	/**
	 * Swaps the container's content for the AdMob view; AdsMes calls this after a banner loads.
	 */
	private void updateBanner(String next){
		
		if(ads_base != null){
			
			if(ads_base.getChildCount() > 0){
				ads_base.removeAllViews();
			}
			
			if(KEY_ADMOB.equals(next) && adMobView != null){
				ads_base.addView(adMobView);
			}
		}
	}
	
	/**
	 * Runs the rotation timer on a background thread and starts itself from the constructor.
	 */
	private static class Loader extends AsyncTask<Void, Void, Void> {
		
		private boolean run =  false;

		public Loader(){
			run = true;
			execute();
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			
			while(run){
				
				try {
					
					// While paused it checks again every pause_time, which is 10,000 ms, instead
					// of rotating.
					if(pause){
						Logger.error("Loader pause...");
						Thread.sleep(pause_time);
					} else {
					
						Logger.info("Loader run...");
						
						// Triggers onProgressUpdate, which runs the static updateBanner and so
						// nextAds on the UI thread.
						publishProgress();
						Thread.sleep(show_time);
					}
					
				} catch (Exception e) {
					
				}
			}
			
			return null;
		}
		
		@Override
		protected void onProgressUpdate(Void... values) {
			
			updateBanner();
		}
		
		/**
		 * Clears the run flag, so the loop ends after its current sleep.
		 */
		public void cancel(){
			run = false;
			onCancelled();
			Logger.error("Loader close..");
		}
		
		public boolean isRunning(){
			return run;
		}
	}
	
	private void createAdMobView() {
		
		// The AdView is built once and reused, and later calls only send a new request.
		if (adMobView == null) {
			
			adMobView = new AdView(context);
			adMobView.setAdUnitId(Data.ADMOB_ID);
			adMobView.setAdListener(admobAdsListener);
			adMobView.setAdSize(AdSize.BANNER);
			
		}
		
		updateAdMob();
	}
	
	private void updateAdMob() {
		
		AdRequest adRequest = new AdRequest.Builder().build();
		if(DEBUG){
			adRequest = new AdRequest.Builder()
			.addTestDevice("93F91D3050950C7C43AF79FE7AA99EE6")
			.addTestDevice("E8C20955AE87EC71ED734858E0F13A0A")
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice("9CAA57DBD23071C80B64206D6DA507A0")
			.addTestDevice("E8C20955AE87EC71ED734858E0F13A0A")
			.addTestDevice("21C7AA436AE0AA5E399EE6874C870D88")
			.addTestDevice("C4742DE25B94E0522E5F334DD3CAE341")
			.addTestDevice("C38EF8140490B3DE4AD644EA0348F4ED")
			.addTestDevice("DDA00384C62A72C23C3DF4BADA058923")
			.addTestDevice("B476555559F393225CC1F65B1C06D5BC")
			.build();
		}
		adMobView.loadAd(adRequest);
	}
	
	private AdListener admobAdsListener = new AdListener() {
		@Override
		public void onAdLoaded() {
			// Message 0 makes AdsMes display the loaded banner.
			AdsMes.sendMessage(AdsMes.obtainMessage(0));
		}

		@Override
		public void onAdClosed() {
		}

		@Override
		public void onAdFailedToLoad(int arg0) {
			Logger
					.error("AdMob Ads load Error: "
							+ arg0);
		}

		@Override
		public void onAdLeftApplication() {
		}

		@Override
		public void onAdOpened() {
		}
	};

	
	
	/**
	 * A what of -1 rotates to the next network; any other value shows the current banner unless it
	 * is paused.
	 */
	private Handler AdsMes = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			if (msg.what == -1) {
				nextAds();
			} else if (!pause) {
				
				updateBanner(showAds);
			}
		}
	};
}
