package com.vallarel.libs.billing;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
        public static final int imageAspectRatioAdjust=0x7f01001e;
        public static final int imageAspectRatio=0x7f01001f;
        public static final int circleCrop=0x7f010020;
    }
    public static final class styleable {
        public static final int[] LoadingImageView={
            0x7f01001e, 0x7f01001f, 0x7f010020
        };
        /** See attr.imageAspectRatioAdjust
         */
        public static final int LoadingImageView_imageAspectRatioAdjust=0;
        /** See attr.imageAspectRatio
         */
        public static final int LoadingImageView_imageAspectRatio=1;
        /** See attr.circleCrop
         */
        public static final int LoadingImageView_circleCrop=2;
    }
    public static final class id {
        public static final int adjust_height=0x7f0e0008;
        public static final int adjust_width=0x7f0e0009;
        public static final int none=0x7f0e000a;
    }

    public static final class integer {
        public static final int google_play_services_version=0x7f08000e;
    }
    public static final class raw {

        public static final int gtm_analytics=0x7f050001;
    }
    public static final class string {

        public static final int analytics_module_name=0x7f0900c2;

        public static final int auth_google_play_services_client_facebook_display_name=0x7f0900c7;

        public static final int auth_google_play_services_client_google_display_name=0x7f0900c8;



        public static final int common_google_play_services_unknown_issue=0x7f090011;

    }
}
