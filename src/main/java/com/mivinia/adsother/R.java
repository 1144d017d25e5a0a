package com.mivinia.adsother;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int circleCrop=0x7f010020;
        public static final int imageAspectRatio=0x7f01001f;
        public static final int imageAspectRatioAdjust=0x7f01001e;
    }
    public static final class drawable {
        public static final int icon_test_app=0x7f0200c6;
    }
    public static final class id {
        public static final int adjust_height=0x7f0e0008;
        public static final int adjust_width=0x7f0e0009;
        public static final int adsbase=0x7f0e00b8;
        public static final int adsbaseqq=0x7f0e00ba;
        public static final int btn=0x7f0e00b7;
        public static final int btn1=0x7f0e00b9;
        public static final int none=0x7f0e000a;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f08000e;
    }
	public static final class layout {
		    
	        public static final int home=0x7f03003a;
	        public static final int home_two=0x7f03003b;
	}
	public static final class string {
        public static final int app_name=0x7f0900c6;
        public static final int accept=0x7f0900bf;
        public static final int appSpot_admob_apikey=0x7f0900c4;
        public static final int appSpot_admob_testdevicekey=0x7f0900c5;
        public static final int auth_google_play_services_client_facebook_display_name=0x7f0900c7;
        public static final int auth_google_play_services_client_google_display_name=0x7f0900c8;
        public static final int common_google_play_services_unknown_issue=0x7f090011;
        public static final int create_calendar_message=0x7f0900cc;
        public static final int create_calendar_title=0x7f0900cd;
        public static final int decline=0x7f0900ce;
        public static final int store_picture_message=0x7f0900fa;
        public static final int store_picture_title=0x7f0900fb;
    }
    public static final class style {
        public static final int AppTheme=0x7f0b0017;
        public static final int Theme_IAPTheme=0x7f0b0064;
    }
    public static final class styleable {
        public static final int[] AdsAttrs={0x7f010000,0x7f010001,0x7f010002};
        public static final int AdsAttrs_adSize=0;
        public static final int AdsAttrs_adSizes=1;
        public static final int AdsAttrs_adUnitId=2;
        public static final int[] LoadingImageView={0x7f01001e,0x7f01001f,0x7f010020};
        public static final int LoadingImageView_circleCrop=2;
        public static final int LoadingImageView_imageAspectRatio=1;
        public static final int LoadingImageView_imageAspectRatioAdjust=0;
    }
}
