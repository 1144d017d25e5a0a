package com.google.android.gms.ads;

public final class R {
	public static final class attr {
		public static final int adSize = 2130771968;
		public static final int adSizes = 2130771969;
		public static final int adUnitId = 2130771970;
		public static final int ambientEnabled = 2130772017;
		public static final int buttonSize = 2130772040;
		public static final int cameraBearing = 2130772002;
		public static final int cameraTargetLat = 2130772003;
		public static final int cameraTargetLng = 2130772004;
		public static final int cameraTilt = 2130772005;
		public static final int cameraZoom = 2130772006;
		public static final int circleCrop = 2130772000;
		public static final int colorScheme = 2130772041;
		public static final int imageAspectRatio = 2130771999;
		public static final int imageAspectRatioAdjust = 2130771998;
		public static final int liteMode = 2130772007;
		public static final int mapType = 2130772001;
		public static final int scopeUris = 2130772042;
		public static final int uiCompass = 2130772008;
		public static final int uiMapToolbar = 2130772016;
		public static final int uiRotateGestures = 2130772009;
		public static final int uiScrollGestures = 2130772010;
		public static final int uiTiltGestures = 2130772011;
		public static final int uiZoomControls = 2130772012;
		public static final int uiZoomGestures = 2130772013;
		public static final int useViewLifecycle = 2130772014;
		public static final int zOrderOnTop = 2130772015;
	}

	public static final class color {
		public static final int common_action_bar_splitter = 2131558431;
		public static final int common_google_signin_btn_text_dark = 2131558504;
		public static final int common_google_signin_btn_text_dark_default = 2131558432;
		public static final int common_google_signin_btn_text_dark_disabled = 2131558433;
		public static final int common_google_signin_btn_text_dark_focused = 2131558434;
		public static final int common_google_signin_btn_text_dark_pressed = 2131558435;
		public static final int common_google_signin_btn_text_light = 2131558505;
		public static final int common_google_signin_btn_text_light_default = 2131558436;
		public static final int common_google_signin_btn_text_light_disabled = 2131558437;
		public static final int common_google_signin_btn_text_light_focused = 2131558438;
		public static final int common_google_signin_btn_text_light_pressed = 2131558439;
		public static final int common_plus_signin_btn_text_dark = 2131558506;
		public static final int common_plus_signin_btn_text_dark_default = 2131558440;
		public static final int common_plus_signin_btn_text_dark_disabled = 2131558441;
		public static final int common_plus_signin_btn_text_dark_focused = 2131558442;
		public static final int common_plus_signin_btn_text_dark_pressed = 2131558443;
		public static final int common_plus_signin_btn_text_light = 2131558507;
		public static final int common_plus_signin_btn_text_light_default = 2131558444;
		public static final int common_plus_signin_btn_text_light_disabled = 2131558445;
		public static final int common_plus_signin_btn_text_light_focused = 2131558446;
		public static final int common_plus_signin_btn_text_light_pressed = 2131558447;
	}

	public static final class dimen {
	}

	public static final class drawable {
		public static final int common_full_open_on_phone = 2130837602;
		public static final int common_google_signin_btn_icon_dark = 2130837603;
		public static final int common_google_signin_btn_icon_dark_disabled = 2130837604;
		public static final int common_google_signin_btn_icon_dark_focused = 2130837605;
		public static final int common_google_signin_btn_icon_dark_normal = 2130837606;
		public static final int common_google_signin_btn_icon_dark_pressed = 2130837607;
		public static final int common_google_signin_btn_icon_light = 2130837608;
		public static final int common_google_signin_btn_icon_light_disabled = 2130837609;
		public static final int common_google_signin_btn_icon_light_focused = 2130837610;
		public static final int common_google_signin_btn_icon_light_normal = 2130837611;
		public static final int common_google_signin_btn_icon_light_pressed = 2130837612;
		public static final int common_google_signin_btn_text_dark = 2130837613;
		public static final int common_google_signin_btn_text_dark_disabled = 2130837614;
		public static final int common_google_signin_btn_text_dark_focused = 2130837615;
		public static final int common_google_signin_btn_text_dark_normal = 2130837616;
		public static final int common_google_signin_btn_text_dark_pressed = 2130837617;
		public static final int common_google_signin_btn_text_light = 2130837618;
		public static final int common_google_signin_btn_text_light_disabled = 2130837619;
		public static final int common_google_signin_btn_text_light_focused = 2130837620;
		public static final int common_google_signin_btn_text_light_normal = 2130837621;
		public static final int common_google_signin_btn_text_light_pressed = 2130837622;
		public static final int common_ic_googleplayservices = 2130837623;
		public static final int common_plus_signin_btn_icon_dark = 2130837624;
		public static final int common_plus_signin_btn_icon_dark_disabled = 2130837625;
		public static final int common_plus_signin_btn_icon_dark_focused = 2130837626;
		public static final int common_plus_signin_btn_icon_dark_normal = 2130837627;
		public static final int common_plus_signin_btn_icon_dark_pressed = 2130837628;
		public static final int common_plus_signin_btn_icon_light = 2130837629;
		public static final int common_plus_signin_btn_icon_light_disabled = 2130837630;
		public static final int common_plus_signin_btn_icon_light_focused = 2130837631;
		public static final int common_plus_signin_btn_icon_light_normal = 2130837632;
		public static final int common_plus_signin_btn_icon_light_pressed = 2130837633;
		public static final int common_plus_signin_btn_text_dark = 2130837634;
		public static final int common_plus_signin_btn_text_dark_disabled = 2130837635;
		public static final int common_plus_signin_btn_text_dark_focused = 2130837636;
		public static final int common_plus_signin_btn_text_dark_normal = 2130837637;
		public static final int common_plus_signin_btn_text_dark_pressed = 2130837638;
		public static final int common_plus_signin_btn_text_light = 2130837639;
		public static final int common_plus_signin_btn_text_light_disabled = 2130837640;
		public static final int common_plus_signin_btn_text_light_focused = 2130837641;
		public static final int common_plus_signin_btn_text_light_normal = 2130837642;
		public static final int common_plus_signin_btn_text_light_pressed = 2130837643;
	}

	public static final class id {
		public static final int adjust_height = 2131623944;
		public static final int adjust_width = 2131623945;
		public static final int auto = 2131623960;
		public static final int dark = 2131623961;
		public static final int hybrid = 2131623947;
		public static final int icon_only = 2131623957;
		public static final int light = 2131623962;
		public static final int none = 2131623946;
		public static final int normal = 2131623948;
		public static final int satellite = 2131623949;
		public static final int standard = 2131623958;
		public static final int terrain = 2131623950;
		public static final int wide = 2131623959;
	}

	public static final class integer {
		public static final int google_play_services_version = 2131230734;
	}

	public static final class layout {
	}

	public static final class raw {
		public static final int gtm_analytics = 2131034113;
	}

	public static final class string {
		public static final int accept = 2131296447;
		public static final int auth_google_play_services_client_facebook_display_name = 2131296455;
		public static final int auth_google_play_services_client_google_display_name = 2131296456;
		public static final int common_google_play_services_api_unavailable_text = 2131296256;
		public static final int common_google_play_services_enable_button = 2131296257;
		public static final int common_google_play_services_enable_text = 2131296258;
		public static final int common_google_play_services_enable_title = 2131296259;
		public static final int common_google_play_services_install_button = 2131296260;
		public static final int common_google_play_services_install_text_phone = 2131296261;
		public static final int common_google_play_services_install_text_tablet = 2131296262;
		public static final int common_google_play_services_install_title = 2131296263;
		public static final int common_google_play_services_invalid_account_text = 2131296264;
		public static final int common_google_play_services_invalid_account_title = 2131296265;
		public static final int common_google_play_services_network_error_text = 2131296266;
		public static final int common_google_play_services_network_error_title = 2131296267;
		public static final int common_google_play_services_notification_ticker = 2131296268;
		public static final int common_google_play_services_restricted_profile_text = 2131296269;
		public static final int common_google_play_services_restricted_profile_title = 2131296270;
		public static final int common_google_play_services_sign_in_failed_text = 2131296271;
		public static final int common_google_play_services_sign_in_failed_title = 2131296272;
		public static final int common_google_play_services_unknown_issue = 2131296273;
		public static final int common_google_play_services_unsupported_text = 2131296274;
		public static final int common_google_play_services_unsupported_title = 2131296275;
		public static final int common_google_play_services_update_button = 2131296276;
		public static final int common_google_play_services_update_text = 2131296277;
		public static final int common_google_play_services_update_title = 2131296278;
		public static final int common_google_play_services_updating_text = 2131296279;
		public static final int common_google_play_services_updating_title = 2131296280;
		public static final int common_google_play_services_wear_update_text = 2131296281;
		public static final int common_open_on_phone = 2131296282;
		public static final int common_signin_button_text = 2131296283;
		public static final int common_signin_button_text_long = 2131296284;
		public static final int create_calendar_message = 2131296460;
		public static final int create_calendar_title = 2131296461;
		public static final int decline = 2131296462;
		public static final int store_picture_message = 2131296506;
		public static final int store_picture_title = 2131296507;
	}

	public static final class style {
		public static final int Theme_IAPTheme = 2131427428;
	}

	public static final class styleable {
		public static final int[] AdsAttrs = new int[] { 2130771968, 2130771969, 2130771970 };
		public static final int AdsAttrs_adSize = 0;
		public static final int AdsAttrs_adSizes = 1;
		public static final int AdsAttrs_adUnitId = 2;
		public static final int[] LoadingImageView = new int[] { 2130771998, 2130771999, 2130772000 };
		public static final int LoadingImageView_circleCrop = 2;
		public static final int LoadingImageView_imageAspectRatio = 1;
		public static final int LoadingImageView_imageAspectRatioAdjust = 0;
		public static final int[] MapAttrs = new int[] { 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017 };
		public static final int MapAttrs_ambientEnabled = 16;
		public static final int MapAttrs_cameraBearing = 1;
		public static final int MapAttrs_cameraTargetLat = 2;
		public static final int MapAttrs_cameraTargetLng = 3;
		public static final int MapAttrs_cameraTilt = 4;
		public static final int MapAttrs_cameraZoom = 5;
		public static final int MapAttrs_liteMode = 6;
		public static final int MapAttrs_mapType = 0;
		public static final int MapAttrs_uiCompass = 7;
		public static final int MapAttrs_uiMapToolbar = 15;
		public static final int MapAttrs_uiRotateGestures = 8;
		public static final int MapAttrs_uiScrollGestures = 9;
		public static final int MapAttrs_uiTiltGestures = 10;
		public static final int MapAttrs_uiZoomControls = 11;
		public static final int MapAttrs_uiZoomGestures = 12;
		public static final int MapAttrs_useViewLifecycle = 13;
		public static final int MapAttrs_zOrderOnTop = 14;
		public static final int[] SignInButton = new int[] { 2130772040, 2130772041, 2130772042 };
		public static final int SignInButton_buttonSize = 0;
		public static final int SignInButton_colorScheme = 1;
		public static final int SignInButton_scopeUris = 2;
	}
}
