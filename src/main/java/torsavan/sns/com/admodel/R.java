package torsavan.sns.com.admodel;

/**
 * 管理引用的资源文件
 */

public final class R {

    private R() {
    }

    public static final class xml {
        private xml() {
        }

        public static final int mimo_file_paths = 2131623938;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_splash_landscape = 2131296284;
        public static final int activity_splash_shu = 2131296285;
        public static final int native_banner = 2131296341;
        public static final int native_video_template = 2131296342;
        public static final int native_video_template_portrait = 2131296343;
        public static final int splash = 2131296368;
        public static final int splashad = 2131296369;
    }

    public static final class id {
        private id() {
        }

        public static final int ad_flag = 2131165211;
        public static final int ad_logo = 2131165212;
        public static final int ad_media = 2131165213;
        public static final int ad_view = 2131165214;
        public static final int adlogo = 2131165216;
        public static final int background = 2131165223;
        public static final int close_btn = 2131165251;
        public static final int native_backound = 2131165462;
        public static final int native_close = 2131165463;
        public static final int native_video_view = 2131165464;
        /**
         * 开屏广告容器
         */
        public static final int splash_ad_container = 2131165533;
        /**
         * 开屏广告容器
         */
        public static final int splash_container = 2131165534;
        /**
         * 竖屏的开屏广告容器
         */
        public static final int splash_container_shu = 2131165535;
        public static final int splash_layout = 2131165536;
        public static final int timer_ad = 2131165560;
        public static final int view_ad_container = 2131165807;
        public static final int view_ad_view = 2131165808;
        public static final int view_desc = 2131165809;
        public static final int view_icon = 2131165810;
        public static final int view_title = 2131165811;
        public static final int ll_content = 2131165333;
        public static final int ll_content2 = 2131165334;
        public static final int ll_content3 = 2131165335;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ad_null = 2131099733;
        public static final int adlogo = 2131099734;
        public static final int close = 2131099746;
        public static final int native_flag_rounded_corners_shape = 2131099869;

        public static final int native_flag_rounded_corners_shape2 = 2131099870;
    }

}
