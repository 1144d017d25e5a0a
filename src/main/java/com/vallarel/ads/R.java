package com.vallarel.ads;

public final class R {
    public static final class id {
        public static final int alert_button1_ads=0x7f0e0034;
        public static final int alert_button2_ads=0x7f0e0036;
        public static final int alert_button2_text_ads=0x7f0e0037;
        public static final int alert_button3_ads=0x7f0e0038;
        public static final int alert_button3_text_ads=0x7f0e0039;
        public static final int alert_line_ads=0x7f0e0032;
        public static final int alert_message_ads=0x7f0e0033;
        public static final int alert_title_ads=0x7f0e0031;
    }
    public static final class layout {
        public static final int aletr_popap_tab=0x7f030009;
        public static final int aletr_popap_test=0x7f03000a;
    }
    public static final class string {
        public static final int ads_alerts_feed_url=0x7f0900ff;
    }
}
