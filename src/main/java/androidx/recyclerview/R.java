package androidx.recyclerview;

public final class R {

  private R() {}

  public static final class attr {

    public static int fastScrollEnabled;

    public static int fastScrollHorizontalThumbDrawable;

    public static int fastScrollHorizontalTrackDrawable;

    public static int fastScrollVerticalThumbDrawable;

    public static int fastScrollVerticalTrackDrawable;

    public static int layoutManager;

    public static int recyclerViewStyle;

    public static int reverseLayout;

    public static int spanCount;

    public static int stackFromEnd;

    static {
      fastScrollEnabled = 0x7f0101d1;
      fastScrollHorizontalThumbDrawable = 0x7f0101d2;
      fastScrollHorizontalTrackDrawable = 0x7f0101d3;
      fastScrollVerticalThumbDrawable = 0x7f0101d4;
      fastScrollVerticalTrackDrawable = 0x7f0101d5;
      layoutManager = 0x7f010281;
      recyclerViewStyle = 0x7f0103cf;
      reverseLayout = 0x7f0103d5;
      spanCount = 0x7f010413;
      stackFromEnd = 0x7f010459;
    }

    private attr() {}
  }

  public static final class dimen {

    public static int fastscroll_default_thickness;

    public static int fastscroll_margin;

    public static int fastscroll_minimum_range;

    public static int item_touch_helper_max_drag_scroll_per_frame;

    public static int item_touch_helper_swipe_escape_max_velocity;

    public static int item_touch_helper_swipe_escape_velocity;

    static {
      fastscroll_default_thickness = 0x7f060090;
      fastscroll_margin = 0x7f060091;
      fastscroll_minimum_range = 0x7f060092;
      item_touch_helper_max_drag_scroll_per_frame = 0x7f06009a;
      item_touch_helper_swipe_escape_max_velocity = 0x7f06009b;
      item_touch_helper_swipe_escape_velocity = 0x7f06009c;
    }

    private dimen() {}
  }

  public static final class id {

    public static int item_touch_helper_previous_elevation;

    static {
      item_touch_helper_previous_elevation = 0x7f080182;
    }

    private id() {}
  }

  public static final class styleable {

    public static int[] RecyclerView;

    public static int RecyclerView_android_clipToPadding;

    public static int RecyclerView_android_descendantFocusability;

    public static int RecyclerView_android_orientation;

    public static int RecyclerView_fastScrollEnabled;

    public static int RecyclerView_fastScrollHorizontalThumbDrawable;

    public static int RecyclerView_fastScrollHorizontalTrackDrawable;

    public static int RecyclerView_fastScrollVerticalThumbDrawable;

    public static int RecyclerView_fastScrollVerticalTrackDrawable;

    public static int RecyclerView_layoutManager;

    public static int RecyclerView_reverseLayout;

    public static int RecyclerView_spanCount;

    public static int RecyclerView_stackFromEnd;

    static {
      RecyclerView_android_clipToPadding = 0x00000001;
      RecyclerView_android_descendantFocusability = 0x00000002;
      RecyclerView_fastScrollEnabled = 0x00000003;
      RecyclerView_fastScrollHorizontalThumbDrawable = 0x00000004;
      RecyclerView_fastScrollHorizontalTrackDrawable = 0x00000005;
      RecyclerView_fastScrollVerticalThumbDrawable = 0x00000006;
      RecyclerView_fastScrollVerticalTrackDrawable = 0x00000007;
      RecyclerView_layoutManager = 0x00000008;
      RecyclerView_reverseLayout = 0x00000009;
      RecyclerView_spanCount = 0x0000000a;
      RecyclerView_stackFromEnd = 0x0000000b;
      RecyclerView = new int[] {
              0x010100c4,
              0x010100eb,
              0x010100f1,
              0x7f0101d1,
              0x7f0101d2,
              0x7f0101d3,
              0x7f0101d4,
              0x7f0101d5,
              0x7f010281,
              0x7f0103d5,
              0x7f010413,
              0x7f010459,
      };
    }

    private styleable() {}
  }
}
