package com.mivinia.libs.analytics;

public final class R {
    public static final class attr {
        public static final int circleCrop = 2130772000;
        public static final int imageAspectRatio = 2130771999;
        public static final int imageAspectRatioAdjust = 2130771998;
    }
    public static final class id {
        public static final int adjust_height = 2131623944;
        public static final int adjust_width = 2131623945;
        public static final int none = 2131623946;
    }
    public static final class integer {
        public static final int google_play_services_version = 2131230734;
    }
    public static final class raw {
        public static final int gtm_analytics = 2131034113;
    }
    public static final class string {
        public static final int analytics_module_name = 2131296450;
        public static final int auth_google_play_services_client_facebook_display_name = 2131296455;
        public static final int auth_google_play_services_client_google_display_name = 2131296456;
        public static final int common_google_play_services_unknown_issue = 2131296273;
    }
    public static final class styleable {
        public static final int[] LoadingImageView = { 2130771998, 2130771999, 2130772000 };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    }
}
