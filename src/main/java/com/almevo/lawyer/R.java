package com.almevo.lawyer;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int jpush_notification_icon=0x7f020001;
        public static final int screen=0x7f020002;
    }
    public static final class id {
        public static final int icon=0x7f060000;
        public static final int title=0x7f060001;
        public static final int text=0x7f060002;
    }
    public static final class layout {
        public static final int test_notification_layout=0x7f030000;
    }
    public static final class string {
        public static final int action_settings=0x7f050004;

        public static final int activity_name=0x7f050002;

        public static final int app_name=0x7f050000;

        public static final int weixin_appid=0x7f050007;

        public static final int hello_world=0x7f050003;

        public static final int weixin_appsecret=0x7f050008;

        public static final int alipay_pid=0x7f05000b;
        public static final int alipay_key=0x7f05000c;

        public static final int qq_appid=0x7f050005;

        public static final int weibo_appkey=0x7f050009;

        public static final int qq_appkey=0x7f050006;

        public static final int weibo_redirect=0x7f05000a;

        public static final int launcher_name=0x7f050001;
    }
    public static final class xml {
        /** The Cordova configuration file */
        public static final int config=0x7f040000;
    }
}
