package com.garsario.newheyzap;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_action_search=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int suck_ad=0x7f020002;
    }
    public static final class id {
        public static final int closebanner=0x7f070007;
        public static final int gamedefault=0x7f070004;
        public static final int gamedetail=0x7f070005;
        public static final int gameexit=0x7f070001;
        public static final int gamegift=0x7f070002;
        public static final int gamepause=0x7f070003;
        public static final int gamestart=0x7f070000;
        public static final int havesupportad=0x7f070008;
        public static final int menu_settings=0x7f070009;
        public static final int showbanner=0x7f070006;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
    }
    public static final class menu {
        public static final int activity_main=0x7f060000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int closeBanner=0x7f04000a;
        public static final int haveDisplayAD=0x7f04000b;
        public static final int menu_settings=0x7f040001;
        public static final int showBanner=0x7f040009;
        public static final int showGameDefault=0x7f040007;
        public static final int showGameDetail=0x7f040008;
        public static final int showGameExit=0x7f040004;
        public static final int showGameGift=0x7f040005;
        public static final int showGamePause=0x7f040006;
        public static final int showGameStart=0x7f040003;
        public static final int title_activity_main=0x7f040002;
    }
    public static final class style {
        public static final int AppTheme=0x7f050000;
    }
}
