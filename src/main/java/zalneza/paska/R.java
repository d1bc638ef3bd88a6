package zalneza.paska;

/**
 * Wrapper class for the resources directory in your project.
 * Resources are compiled into this wrapper class by the Android build tools.
 * <p>
 * Instead of referring to the resources directly, you can use the members defined here.
 * It is good practice to use the constants defined here for referring to file resources
 * such as XML layouts and UI elements defined in XML.
 */
public final class R {
    public static final class array {
        public static final int setting_fontface=0x7f050001;
        public static final int setting_fontface_name=0x7f050000;
        public static final int setting_fontsize=0x7f050002;
        public static final int setting_fontstyle=0x7f050004;
        public static final int setting_fontstyle_name=0x7f050003;
        public static final int setting_holyday=0x7f050006;
        public static final int setting_holyday_name=0x7f050005;
        public static final int setting_style=0x7f050008;
        public static final int setting_style_name=0x7f050007;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int LayoutOne=0x7f090000;
        public static final int LayoutTwo=0x7f090001;
        public static final int buttonAdd=0x7f090006;
        public static final int buttonNext=0x7f090003;
        public static final int buttonPrev=0x7f090002;
        public static final int buttonSub=0x7f090004;
        public static final int buttonToday=0x7f090005;
        public static final int listView=0x7f090007;
        public static final int menu_about=0x7f09000b;
        public static final int menu_exit=0x7f09000c;
        public static final int menu_search=0x7f090009;
        public static final int menu_setting=0x7f09000a;
        public static final int paskalabel=0x7f090008;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int paska_layout=0x7f030001;
    }
    public static final class menu {
        public static final int activity_main=0x7f080000;
    }
    public static final class string {
        public static final int app_info=0x7f060008;
        public static final int app_name=0x7f060000;
        public static final int button_next=0x7f060002;
        public static final int button_prev=0x7f060001;
        public static final int button_today=0x7f060003;
        public static final int menu_about=0x7f060006;
        public static final int menu_exit=0x7f060007;
        public static final int menu_search=0x7f060004;
        public static final int menu_setting=0x7f060005;
    }
    public static final class style {
        public static final int AppTheme=0x7f070000;
    }
    public static final class xml {
        public static final int settings=0x7f040000;
    }
}
