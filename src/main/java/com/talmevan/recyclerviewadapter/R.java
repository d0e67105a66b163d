package com.talmevan.recyclerviewadapter;

public final class R {
    public static final class attr {
        public static final int layoutManager = 2130772235;
        public static final int reverseLayout = 2130772237;
        public static final int spanCount = 2130772236;
        public static final int stackFromEnd = 2130772238;
    }
    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296397;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131296398;
        public static final int item_touch_helper_swipe_escape_velocity = 2131296399;
    }
    public static final class id {
        public static final int end_view = 2131624555;
        public static final int failed_view = 2131624553;
        public static final int item_touch_helper_previous_elevation = 2131623952;
        public static final int loading_progress = 2131624551;
        public static final int loading_text = 2131624552;
        public static final int loading_view = 2131624550;
        public static final int tv_prompt = 2131624554;
    }
    public static final class layout {
        public static final int load_more_layout = 2130968786;
    }
    public static final class string {
        public static final int app_name = 2131230767;
        public static final int load_failed = 2131230803;
        public static final int loading = 2131230804;
        public static final int no_more = 2131230818;
    }
    public static final class styleable {
        public static final int[] RecyclerView = { 16842948, 16842993, 2130772235, 2130772236, 2130772237, 2130772238 };
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
    }
}
