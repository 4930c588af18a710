package com.velsatec.mohe;

public final class R {
    private R() {} // we will not instantiate this class

    public static final class anim {
        public static int logo_appear = 0x7f010000;

        private anim() {} // we will not instantiate this class
    }

    public static final class color {
        public static int kwin_blank = 0x7f020000;
        public static int kwiwn_white = 0x7f020001;
        public static int splash_slogan_bg = 0x7f020002;

        private color() {} // we will not instantiate this class
    }

    public static final class drawable {
        public static int btn_close = 0x7f030000;
        public static int qk_game_load01 = 0x7f030001;
        public static int qk_game_load02 = 0x7f030002;
        public static int qk_game_load03 = 0x7f030003;
        public static int qk_game_load04 = 0x7f030004;
        public static int qk_game_load05 = 0x7f030005;
        public static int qk_game_load06 = 0x7f030006;
        public static int qk_game_load07 = 0x7f030007;
        public static int qk_game_load08 = 0x7f030008;
        public static int qk_game_loadbg = 0x7f030009;
        public static int qk_game_loading = 0x7f03000a;
        public static int start = 0x7f03000b;

        private drawable() {} // we will not instantiate this class
    }

    public static final class id {
        public static int kw_web_view = 0x7f040000;
        public static int kw_web_view_close = 0x7f040001;
        public static int qk_img_loading = 0x7f040002;
        public static int web_view_layout = 0x7f040003;

        private id() {} // we will not instantiate this class
    }

    public static final class layout {
        public static int kw_web_view = 0x7f050000;
        public static int qk_game_view_loading = 0x7f050001;

        private layout() {} // we will not instantiate this class
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f060000;

        private mipmap() {} // we will not instantiate this class
    }

    public static final class string {
        public static int app_name = 0x7f070000;
        public static int app_version = 0x7f070001;
        public static int bugly_app_id = 0x7f070002;
        public static int exit_cancel = 0x7f070004;
        public static int exit_content = 0x7f070005;
        public static int exit_ok = 0x7f070006;
        public static int exit_title = 0x7f070007;
        public static int kwin_login_failure = 0x7f070009;
        public static int kwin_login_failure_title = 0x7f07000a;
        public static int kwin_retry = 0x7f07000b;
        public static int open_app_story_failure = 0x7f07000d;
        public static int package_name = 0x7f07000e;
        public static int quick_product_Key = 0x7f07000f;
        public static int quick_product_code = 0x7f070010;
        public static int web_back = 0x7f070013;

        private string() {} // we will not instantiate this class
    }

    public static final class style {
        public static int ColorSplashStyle = 0x7f080000;
        public static int ImageSplashStyle = 0x7f080001;
        public static int qk_game_style_loading = 0x7f080002;

        private style() {} // we will not instantiate this class
    }
}
