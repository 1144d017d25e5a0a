package com.mivinia.sharing;

public final class R {
    public static final class id {
        public static final int close = 2131624007;
        public static final int web_page = 2131624006;
    }
    public static final class layout {
        public static final int com_twitter_login_activity_layout = 2130903055;
    }
    public static final class string {
        public static final int com_facebook_loading = 2131296300;
    }
}
