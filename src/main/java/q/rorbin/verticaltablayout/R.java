package q.rorbin.verticaltablayout;

public final class R {
    private R() {
    }

    public static final class attr {

        private attr() {
        }

        public static final int indicator_color = 0x7f0401cc;
        public static final int indicator_corners = 0x7f0401cd;
        public static final int indicator_gravity = 0x7f0401d0;
        public static final int indicator_width = 0x7f0401d3;
        public static final int tab_height = 0x7f040540;
        public static final int tab_margin = 0x7f040541;
        public static final int tab_mode = 0x7f040542;
    }

    public static final class color {

        private color() {
        }

        public static final int colorAccent = 0x7f060045;
        public static final int colorPrimary = 0x7f060046;
        public static final int colorPrimaryDark = 0x7f060047;
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int man_01_none = 0x7f08012a;
        public static final int man_01_pressed = 0x7f08012b;
        public static final int man_02_none = 0x7f08012c;
        public static final int man_02_pressed = 0x7f08012d;
        public static final int man_03_none = 0x7f08012e;
        public static final int man_03_pressed = 0x7f08012f;
        public static final int man_04_none = 0x7f080130;
        public static final int man_04_pressed = 0x7f080131;
    }

    public static final class id {

        private id() {
        }

        public static final int fill = 0x7f090101;
        public static final int fixed = 0x7f09010b;
        public static final int left = 0x7f09017b;
        public static final int right = 0x7f090269;
        public static final int scrollable = 0x7f090288;
    }

    public static final class layout {

        private layout() {
        }

        public static final int item_qtabview = 0x7f0c006d;
    }

    public static final class string {

        private string() {
        }

        public static final int app_name = 0x7f11002e;
    }

    public static final class styleable {

        private styleable() {
        }

        public static final int[] VerticalTabLayout = {
                0x7f0401cc, 0x7f0401cd, 0x7f0401d0, 0x7f0401d3,
                0x7f040540, 0x7f040541, 0x7f040542
        };
        public static final int VerticalTabLayout_indicator_color = 0;
        public static final int VerticalTabLayout_indicator_corners = 1;
        public static final int VerticalTabLayout_indicator_gravity = 2;
        public static final int VerticalTabLayout_indicator_width = 3;
        public static final int VerticalTabLayout_tab_height = 4;
        public static final int VerticalTabLayout_tab_margin = 5;
        public static final int VerticalTabLayout_tab_mode = 6;
    }
}
