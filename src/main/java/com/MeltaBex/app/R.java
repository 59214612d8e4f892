package com.MeltaBex.app;

public final class R {

  private R() {}

  public static final class color {

    public static int black;

    public static int default_title;

    public static int home_bg;

    public static int main_menu_color;

    public static int pressed_color;

    public static int pressed_color2;

    public static int purple_200;

    public static int purple_500;

    public static int purple_700;

    public static int teal_200;

    public static int teal_700;

    public static int white;

    static {
      black = 0x7f050028;
      default_title = 0x7f050036;
      home_bg = 0x7f050068;
      main_menu_color = 0x7f05020d;
      pressed_color = 0x7f0502e4;
      pressed_color2 = 0x7f0502e5;
      purple_200 = 0x7f0502ee;
      purple_500 = 0x7f0502ef;
      purple_700 = 0x7f0502f0;
      teal_200 = 0x7f0502fd;
      teal_700 = 0x7f0502fe;
      white = 0x7f05030b;
    }

    private color() {}
  }

  public static final class dimen {

    public static int text_size;

    static {
      text_size = 0x7f06030b;
    }

    private dimen() {}
  }

  public static final class drawable {

    public static int bg_btn_charge;

    public static int bg_btn_gray;

    public static int bg_btn_red;

    public static int bg_free_book;

    public static int bg_item_category;

    public static int bg_item_featured;

    public static int bg_item_play;

    public static int bg_item_tag;

    public static int bg_my;

    public static int bg_new_user_pop;

    public static int bg_pop_bottom;

    public static int bg_search_hot;

    public static int bg_tag_flow;

    public static int boys_button_style;

    public static int boys_novel;

    public static int circle_200;

    public static int circle_bg1_button;

    public static int circle_bg2_button;

    public static int circle_bg3_button;

    public static int circle_bg4_button;

    public static int circle_bg5_button;

    public static int divider;

    public static int flyme_back_drawable;

    public static int flyme_thumb_drawable;

    public static int get_it_now;

    public static int girls_button_style;

    public static int girls_novels;

    public static int ios_back_drawable;

    public static int item_click_background;

    public static int item_click_background2;

    public static int main_tab_selector_0;

    public static int main_tab_selector_1;

    public static int main_tab_selector_2;

    public static int main_tab_selector_3;

    public static int page_thumb;

    public static int page_track;

    public static int progress_bar_drawable;

    public static int rounded_button;

    public static int seekbar_bar;

    public static int seekbar_thumb;

    public static int shadow;

    public static int shadow_radius;

    public static int shape_selections;

    public static int swith_bg;

    public static int tag_background;

    public static int tag_background_selected;

    public static int tag_background_unselected;

    public static int tag_finished_bg;

    public static int tags_expand_button;

    public static int unlock_count_bg;

    public static int video_continue_rectangle_172;

    public static int video_continue_rectangle_175;

    static {
      bg_btn_charge = 0x7f070079;
      bg_btn_gray = 0x7f07007a;
      bg_btn_red = 0x7f07007b;
      bg_free_book = 0x7f07007c;
      bg_item_category = 0x7f07007d;
      bg_item_featured = 0x7f07007e;
      bg_item_play = 0x7f07007f;
      bg_item_tag = 0x7f070080;
      bg_my = 0x7f070081;
      bg_new_user_pop = 0x7f070082;
      bg_pop_bottom = 0x7f070083;
      bg_search_hot = 0x7f070084;
      bg_tag_flow = 0x7f070085;
      boys_button_style = 0x7f070086;
      boys_novel = 0x7f070087;
      circle_200 = 0x7f070090;
      circle_bg1_button = 0x7f070091;
      circle_bg2_button = 0x7f070092;
      circle_bg3_button = 0x7f070093;
      circle_bg4_button = 0x7f070094;
      circle_bg5_button = 0x7f070095;
      divider = 0x7f07009d;
      flyme_back_drawable = 0x7f07009e;
      flyme_thumb_drawable = 0x7f07009f;
      get_it_now = 0x7f0700a0;
      girls_button_style = 0x7f0700a1;
      girls_novels = 0x7f0700a2;
      ios_back_drawable = 0x7f0700af;
      item_click_background = 0x7f0700b0;
      item_click_background2 = 0x7f0700b1;
      main_tab_selector_0 = 0x7f0700c0;
      main_tab_selector_1 = 0x7f0700c1;
      main_tab_selector_2 = 0x7f0700c2;
      main_tab_selector_3 = 0x7f0700c3;
      page_thumb = 0x7f070100;
      page_track = 0x7f070101;
      progress_bar_drawable = 0x7f070102;
      rounded_button = 0x7f070103;
      seekbar_bar = 0x7f070104;
      seekbar_thumb = 0x7f070105;
      shadow = 0x7f070106;
      shadow_radius = 0x7f070107;
      shape_selections = 0x7f070109;
      swith_bg = 0x7f07010a;
      tag_background = 0x7f07010b;
      tag_background_selected = 0x7f07010c;
      tag_background_unselected = 0x7f07010d;
      tag_finished_bg = 0x7f07010e;
      tags_expand_button = 0x7f07010f;
      unlock_count_bg = 0x7f070125;
      video_continue_rectangle_172 = 0x7f070126;
      video_continue_rectangle_175 = 0x7f070127;
    }

    private drawable() {}
  }

  public static final class id {

    public static int about;

    public static int about_logo;

    public static int ad_recommend;

    public static int add_to_bookshelf_layout;

    public static int avatar;

    public static int avatarCard;

    public static int back;

    public static int balance;

    public static int bookChapterInfoListRecyclerView;

    public static int book_author;

    public static int book_bookPic;

    public static int book_chapter_info_appbarlayout;

    public static int book_class_name;

    public static int book_coins_balance_text;

    public static int book_comprehensive_classify_layout;

    public static int book_comprehensive_completed_layout;

    public static int book_comprehensive_ranking_layout;

    public static int book_comprehensive_refresh_layout;

    public static int book_comprehensive_serialize_layout;

    public static int book_directory_layout;

    public static int book_female_refresh_layout;

    public static int book_flip_recyclerView;

    public static int book_font_big_image_button;

    public static int book_font_size_textview;

    public static int book_font_small_image_button;

    public static int book_hot_num;

    public static int book_intro;

    public static int book_male_refresh_layout;

    public static int book_name;

    public static int book_next_chapter_layout;

    public static int book_page_animation_layout;

    public static int book_page_flip_back_layout;

    public static int book_page_flip_background;

    public static int book_page_flip_seekBar;

    public static int book_page_flip_switch;

    public static int book_page_name_textview;

    public static int book_previous_chapter_layout;

    public static int book_slide_directory_layout;

    public static int book_slide_linearLayout;

    public static int book_slide_next_chapter_button;

    public static int book_slide_previous_chapter_layout;

    public static int book_slide_scrollView;

    public static int book_slide_textView;

    public static int book_sotre_sliding_tab;

    public static int book_store_search_card_layout;

    public static int book_store_view_pager;

    public static int book_title_layout;

    public static int book_update_time;

    public static int book_words;

    public static int bookshelf_load_error_text;

    public static int bookshelf_loading_progress;

    public static int bookshelf_refresh_layout;

    public static int bookshelf_search_card_layout;

    public static int boysButton;

    public static int card_layout;

    public static int card_view;

    public static int chapter_count;

    public static int chapter_info_text;

    public static int chapter_name;

    public static int chapter_order;

    public static int chapter_words;

    public static int charge;

    public static int circle_bg1_image_button;

    public static int circle_bg2_image_button;

    public static int circle_bg3_image_button;

    public static int circle_bg4_image_button;

    public static int circle_bg5_image_button;

    public static int classify_back_layout;

    public static int classify_button_toggle;

    public static int classify_complete_textview;

    public static int classify_flexbox_layout;

    public static int classify_search_card_layout;

    public static int classify_serialize_textview;

    public static int classify_sliding_tab;

    public static int classify_textview_1;

    public static int classify_textview_3;

    public static int classify_view_pager;

    public static int clearEd;

    public static int clear_history;

    public static int close;

    public static int comprehensiveBooksRecyclerView;

    public static int content;

    public static int content_permissions;

    public static int content_recommend;

    public static int customer_service;

    public static int descriptionTextView;

    public static int feature_hot_book;

    public static int femaleBooksRecyclerView;

    public static int flow_layout;

    public static int footerItem0;

    public static int footerItem1;

    public static int footerItem2;

    public static int footerLayout;

    public static int fullRecyclerView;

    public static int full_back_layout;

    public static int full_index_textview;

    public static int full_name_textview;

    public static int full_refresh_layout;

    public static int gather_details;

    public static int gather_title;

    public static int girlsButton;

    public static int have_read;

    public static int hot_books_card_view;

    public static int hot_books_loading_progress;

    public static int hot_books_viewPager;

    public static int hot_recycler;

    public static int imageView2;

    public static int imageView4;

    public static int last_page_text_view;

    public static int line;

    public static int lock_layout;

    public static int logo_min;

    public static int logo_min_text;

    public static int maleBooksRecyclerView;

    public static int no;

    public static int page_number_text;

    public static int page_text_view;

    public static int pop_book_chapter_info_sliding_tab;

    public static int pop_book_chapter_info_viewPager;

    public static int pop_name_tv;

    public static int pop_status;

    public static int privacy_policy_ebook_textview;

    public static int ranking;

    public static int rankingRecyclerView;

    public static int ranking_back_layout;

    public static int ranking_index_textview;

    public static int ranking_refresh_layout;

    public static int ranking_search_card_layout;

    public static int ranking_sliding_tab;

    public static int ranking_view_pager;

    public static int reading_interest_layout;

    public static int reading_time;

    public static int recommended_books_recyclerView;

    public static int red_packet_balance_text;

    public static int scroll_view;

    public static int searchEd;

    public static int searchTv;

    public static int search_history_layout;

    public static int search_ranking_textview;

    public static int search_recyclerView;

    public static int search_refresh_layout;

    public static int setting;

    public static int sign_in_now;

    public static int splash_ad_frameLayout;

    public static int splash_ad_linearLayout;

    public static int splash_ad_logo;

    public static int splash_ad_progressBar;

    public static int splash_ad_text;

    public static int splash_layout;

    public static int statusTv;

    public static int textView;

    public static int textView4;

    public static int title;

    public static int titleTextView;

    public static int title_tv;

    public static int topView;

    public static int transaction_record_layout;

    public static int unlock_btn;

    public static int unlock_manager;

    public static int user_agreement_textview;

    public static int user_book_info_layout;

    public static int user_id;

    public static int version_name;

    public static int viewPager;

    public static int web_view;

    public static int yes;

    public static int yes_layout;

    public static int yjfk;

    static {
      about = 0x7f080023;
      about_logo = 0x7f080024;
      ad_recommend = 0x7f08005e;
      add_to_bookshelf_layout = 0x7f080060;
      avatar = 0x7f080076;
      avatarCard = 0x7f080077;
      back = 0x7f080078;
      balance = 0x7f080079;
      bookChapterInfoListRecyclerView = 0x7f080080;
      book_author = 0x7f080081;
      book_bookPic = 0x7f080082;
      book_chapter_info_appbarlayout = 0x7f080083;
      book_class_name = 0x7f080084;
      book_coins_balance_text = 0x7f080085;
      book_comprehensive_classify_layout = 0x7f080086;
      book_comprehensive_completed_layout = 0x7f080087;
      book_comprehensive_ranking_layout = 0x7f080088;
      book_comprehensive_refresh_layout = 0x7f080089;
      book_comprehensive_serialize_layout = 0x7f08008a;
      book_directory_layout = 0x7f08008b;
      book_female_refresh_layout = 0x7f08008c;
      book_flip_recyclerView = 0x7f08008d;
      book_font_big_image_button = 0x7f08008e;
      book_font_size_textview = 0x7f08008f;
      book_font_small_image_button = 0x7f080090;
      book_hot_num = 0x7f080091;
      book_intro = 0x7f080092;
      book_male_refresh_layout = 0x7f080093;
      book_name = 0x7f080094;
      book_next_chapter_layout = 0x7f080095;
      book_page_animation_layout = 0x7f080096;
      book_page_flip_back_layout = 0x7f080097;
      book_page_flip_background = 0x7f080098;
      book_page_flip_seekBar = 0x7f080099;
      book_page_flip_switch = 0x7f08009a;
      book_page_name_textview = 0x7f08009b;
      book_previous_chapter_layout = 0x7f08009c;
      book_slide_directory_layout = 0x7f08009d;
      book_slide_linearLayout = 0x7f08009e;
      book_slide_next_chapter_button = 0x7f08009f;
      book_slide_previous_chapter_layout = 0x7f0800a0;
      book_slide_scrollView = 0x7f0800a1;
      book_slide_textView = 0x7f0800a2;
      book_sotre_sliding_tab = 0x7f0800a3;
      book_store_search_card_layout = 0x7f0800a4;
      book_store_view_pager = 0x7f0800a5;
      book_title_layout = 0x7f0800a6;
      book_update_time = 0x7f0800a7;
      book_words = 0x7f0800a8;
      bookshelf_load_error_text = 0x7f0800a9;
      bookshelf_loading_progress = 0x7f0800aa;
      bookshelf_refresh_layout = 0x7f0800ab;
      bookshelf_search_card_layout = 0x7f0800ac;
      boysButton = 0x7f0800b3;
      card_layout = 0x7f0800ba;
      card_view = 0x7f0800bb;
      chapter_count = 0x7f0800c5;
      chapter_info_text = 0x7f0800c6;
      chapter_name = 0x7f0800c7;
      chapter_order = 0x7f0800c8;
      chapter_words = 0x7f0800c9;
      charge = 0x7f0800ca;
      circle_bg1_image_button = 0x7f0800cf;
      circle_bg2_image_button = 0x7f0800d0;
      circle_bg3_image_button = 0x7f0800d1;
      circle_bg4_image_button = 0x7f0800d2;
      circle_bg5_image_button = 0x7f0800d3;
      classify_back_layout = 0x7f0800d5;
      classify_button_toggle = 0x7f0800d6;
      classify_complete_textview = 0x7f0800d7;
      classify_flexbox_layout = 0x7f0800d8;
      classify_search_card_layout = 0x7f0800d9;
      classify_serialize_textview = 0x7f0800da;
      classify_sliding_tab = 0x7f0800db;
      classify_textview_1 = 0x7f0800dc;
      classify_textview_3 = 0x7f0800dd;
      classify_view_pager = 0x7f0800de;
      clearEd = 0x7f0800df;
      clear_history = 0x7f0800e0;
      close = 0x7f0800e5;
      comprehensiveBooksRecyclerView = 0x7f0800eb;
      content = 0x7f0800f2;
      content_permissions = 0x7f0800f4;
      content_recommend = 0x7f0800f5;
      customer_service = 0x7f0800ff;
      descriptionTextView = 0x7f08010b;
      feature_hot_book = 0x7f080137;
      femaleBooksRecyclerView = 0x7f080138;
      flow_layout = 0x7f080147;
      footerItem0 = 0x7f080148;
      footerItem1 = 0x7f080149;
      footerItem2 = 0x7f08014a;
      footerLayout = 0x7f08014b;
      fullRecyclerView = 0x7f080150;
      full_back_layout = 0x7f080151;
      full_index_textview = 0x7f080152;
      full_name_textview = 0x7f080153;
      full_refresh_layout = 0x7f080154;
      gather_details = 0x7f080156;
      gather_title = 0x7f080157;
      girlsButton = 0x7f08015a;
      have_read = 0x7f080162;
      hot_books_card_view = 0x7f08016a;
      hot_books_loading_progress = 0x7f08016b;
      hot_books_viewPager = 0x7f08016c;
      hot_recycler = 0x7f08016d;
      imageView2 = 0x7f080174;
      imageView4 = 0x7f080175;
      last_page_text_view = 0x7f08018b;
      line = 0x7f080190;
      lock_layout = 0x7f0801a1;
      logo_min = 0x7f0801a2;
      logo_min_text = 0x7f0801a3;
      maleBooksRecyclerView = 0x7f0801a5;
      no = 0x7f0801ed;
      page_number_text = 0x7f0801fd;
      page_text_view = 0x7f0801fe;
      pop_book_chapter_info_sliding_tab = 0x7f08020f;
      pop_book_chapter_info_viewPager = 0x7f080210;
      pop_name_tv = 0x7f080211;
      pop_status = 0x7f080212;
      privacy_policy_ebook_textview = 0x7f080217;
      ranking = 0x7f08021d;
      rankingRecyclerView = 0x7f08021e;
      ranking_back_layout = 0x7f08021f;
      ranking_index_textview = 0x7f080220;
      ranking_refresh_layout = 0x7f080221;
      ranking_search_card_layout = 0x7f080222;
      ranking_sliding_tab = 0x7f080223;
      ranking_view_pager = 0x7f080224;
      reading_interest_layout = 0x7f080226;
      reading_time = 0x7f080227;
      recommended_books_recyclerView = 0x7f080228;
      red_packet_balance_text = 0x7f08022b;
      scroll_view = 0x7f080240;
      searchEd = 0x7f080242;
      searchTv = 0x7f080243;
      search_history_layout = 0x7f08024b;
      search_ranking_textview = 0x7f08024e;
      search_recyclerView = 0x7f08024f;
      search_refresh_layout = 0x7f080250;
      setting = 0x7f080263;
      sign_in_now = 0x7f08026a;
      splash_ad_frameLayout = 0x7f080279;
      splash_ad_linearLayout = 0x7f08027a;
      splash_ad_logo = 0x7f08027b;
      splash_ad_progressBar = 0x7f08027c;
      splash_ad_text = 0x7f08027d;
      splash_layout = 0x7f08027e;
      statusTv = 0x7f080295;
      textView = 0x7f0802b1;
      textView4 = 0x7f0802b2;
      title = 0x7f0802bf;
      titleTextView = 0x7f0802c1;
      title_tv = 0x7f0802c4;
      topView = 0x7f0802c8;
      transaction_record_layout = 0x7f0802ca;
      unlock_btn = 0x7f0802f9;
      unlock_manager = 0x7f0802fa;
      user_agreement_textview = 0x7f0802fd;
      user_book_info_layout = 0x7f0802fe;
      user_id = 0x7f0802ff;
      version_name = 0x7f080300;
      viewPager = 0x7f080302;
      web_view = 0x7f08030c;
      yes = 0x7f08031b;
      yes_layout = 0x7f08031c;
      yjfk = 0x7f08031d;
    }

    private id() {}
  }

  public static final class layout {

    public static int activity_about;

    public static int activity_book_page_flip;

    public static int activity_classify;

    public static int activity_customer_service;

    public static int activity_full;

    public static int activity_main;

    public static int activity_ranking;

    public static int activity_reading_interset;

    public static int activity_search;

    public static int activity_setting;

    public static int activity_splash;

    public static int activity_web;

    public static int fragment_book_chapter;

    public static int fragment_book_comprehensive;

    public static int fragment_book_female;

    public static int fragment_book_info;

    public static int fragment_book_male;

    public static int fragment_bookshelf;

    public static int fragment_bookstore;

    public static int fragment_my;

    public static int fragment_ranking;

    public static int item_book_cover;

    public static int item_books_search;

    public static int item_chapter;

    public static int item_flow;

    public static int item_full_books;

    public static int item_hot_books;

    public static int item_hot_default;

    public static int item_hot_header;

    public static int item_ranking_books;

    public static int item_text_last_page;

    public static int item_text_page;

    public static int pop_book_chapter_info_view_pager;

    public static int pop_lock;

    public static int pop_new_user;

    public static int pop_selections;

    static {
      activity_about = 0x7f0b002d;
      activity_book_page_flip = 0x7f0b002e;
      activity_classify = 0x7f0b002f;
      activity_customer_service = 0x7f0b0030;
      activity_full = 0x7f0b0031;
      activity_main = 0x7f0b0032;
      activity_ranking = 0x7f0b0033;
      activity_reading_interset = 0x7f0b0034;
      activity_search = 0x7f0b0035;
      activity_setting = 0x7f0b0036;
      activity_splash = 0x7f0b0037;
      activity_web = 0x7f0b0038;
      fragment_book_chapter = 0x7f0b004d;
      fragment_book_comprehensive = 0x7f0b004e;
      fragment_book_female = 0x7f0b004f;
      fragment_book_info = 0x7f0b0050;
      fragment_book_male = 0x7f0b0051;
      fragment_bookshelf = 0x7f0b0052;
      fragment_bookstore = 0x7f0b0053;
      fragment_my = 0x7f0b0054;
      fragment_ranking = 0x7f0b0055;
      item_book_cover = 0x7f0b0056;
      item_books_search = 0x7f0b0057;
      item_chapter = 0x7f0b0058;
      item_flow = 0x7f0b0059;
      item_full_books = 0x7f0b005a;
      item_hot_books = 0x7f0b005b;
      item_hot_default = 0x7f0b005c;
      item_hot_header = 0x7f0b005d;
      item_ranking_books = 0x7f0b005e;
      item_text_last_page = 0x7f0b005f;
      item_text_page = 0x7f0b0060;
      pop_book_chapter_info_view_pager = 0x7f0b00aa;
      pop_lock = 0x7f0b00ab;
      pop_new_user = 0x7f0b00ac;
      pop_selections = 0x7f0b00ad;
    }

    private layout() {}
  }

  public static final class mipmap {

    public static int about_img;

    public static int about_us;

    public static int agree;

    public static int alpha;

    public static int back_alpha;

    public static int back_icon;

    public static int bg_h_wyfk;

    public static int bg_h_zxkf;

    public static int bg_help_solved;

    public static int bg_help_unsolved;

    public static int bg_hot_1;

    public static int bg_hot_2;

    public static int bg_hot_3;

    public static int bg_member;

    public static int bg_pop_lock;

    public static int bg_splash;

    public static int bg_wyfk;

    public static int bg_zxkf;

    public static int book_icon;

    public static int book_store_alpha_icon;

    public static int book_store_icon;

    public static int bookshelf_alpha_icon;

    public static int bookshelf_icon;

    public static int boys_novel;

    public static int bright_icon;

    public static int btn_unlock;

    public static int category_alpha_icon;

    public static int category_icon;

    public static int circle_200;

    public static int classify;

    public static int copy_icon;

    public static int crown_icon;

    public static int customer_service;

    public static int dark_icon;

    public static int directory_icon;

    public static int feedback;

    public static int girls_novels;

    public static int ic_about_logo;

    public static int ic_app_logo;

    public static int ic_app_logo_round;

    public static int ic_arrow_bottom;

    public static int ic_arrow_right;

    public static int ic_back;

    public static int ic_back_white;

    public static int ic_default_avatar;

    public static int ic_h_account;

    public static int ic_h_ad;

    public static int ic_h_charge;

    public static int ic_h_video;

    public static int ic_help_arrow_bottom;

    public static int ic_help_arrow_top;

    public static int ic_item_collect;

    public static int ic_item_lock;

    public static int ic_item_play;

    public static int ic_launcher;

    public static int ic_launcher_round;

    public static int ic_lock_close;

    public static int ic_m_about;

    public static int ic_m_customer_service;

    public static int ic_m_help;

    public static int ic_m_history;

    public static int ic_m_setting;

    public static int ic_main_tab0;

    public static int ic_main_tab0_;

    public static int ic_main_tab1;

    public static int ic_main_tab1_;

    public static int ic_main_tab2;

    public static int ic_main_tab2_;

    public static int ic_main_tab3;

    public static int ic_main_tab3_;

    public static int ic_pop_close;

    public static int ic_replay;

    public static int ic_search;

    public static int ic_setting_arrow;

    public static int ic_sound_close;

    public static int ic_sound_open;

    public static int ic_splash_logo;

    public static int img_bg;

    public static int into_icon;

    public static int left_back_icon;

    public static int me_alpha_icon;

    public static int me_icon;

    public static int night_icon;

    public static int ranking_icon;

    public static int reading_preferences;

    public static int right_back_icon;

    public static int skip_200;

    public static int to_bottom_icon;

    public static int to_top_icon;

    public static int transaction_record;

    public static int user_avatar;

    public static int video_continue_rectangle_172;

    public static int video_continue_rectangle_175;

    static {
      about_img = 0x7f0d0000;
      about_us = 0x7f0d0001;
      agree = 0x7f0d0002;
      alpha = 0x7f0d0003;
      back_alpha = 0x7f0d0004;
      back_icon = 0x7f0d0005;
      bg_h_wyfk = 0x7f0d0006;
      bg_h_zxkf = 0x7f0d0007;
      bg_help_solved = 0x7f0d0008;
      bg_help_unsolved = 0x7f0d0009;
      bg_hot_1 = 0x7f0d000a;
      bg_hot_2 = 0x7f0d000b;
      bg_hot_3 = 0x7f0d000c;
      bg_member = 0x7f0d000d;
      bg_pop_lock = 0x7f0d000e;
      bg_splash = 0x7f0d000f;
      bg_wyfk = 0x7f0d0010;
      bg_zxkf = 0x7f0d0011;
      book_icon = 0x7f0d0012;
      book_store_alpha_icon = 0x7f0d0013;
      book_store_icon = 0x7f0d0014;
      bookshelf_alpha_icon = 0x7f0d0015;
      bookshelf_icon = 0x7f0d0016;
      boys_novel = 0x7f0d0017;
      bright_icon = 0x7f0d0018;
      btn_unlock = 0x7f0d0019;
      category_alpha_icon = 0x7f0d001a;
      category_icon = 0x7f0d001b;
      circle_200 = 0x7f0d001c;
      classify = 0x7f0d001d;
      copy_icon = 0x7f0d001e;
      crown_icon = 0x7f0d001f;
      customer_service = 0x7f0d0020;
      dark_icon = 0x7f0d0021;
      directory_icon = 0x7f0d0022;
      feedback = 0x7f0d0023;
      girls_novels = 0x7f0d0024;
      ic_about_logo = 0x7f0d0025;
      ic_app_logo = 0x7f0d0026;
      ic_app_logo_round = 0x7f0d0027;
      ic_arrow_bottom = 0x7f0d0028;
      ic_arrow_right = 0x7f0d0029;
      ic_back = 0x7f0d002a;
      ic_back_white = 0x7f0d002b;
      ic_default_avatar = 0x7f0d002c;
      ic_h_account = 0x7f0d002d;
      ic_h_ad = 0x7f0d002e;
      ic_h_charge = 0x7f0d002f;
      ic_h_video = 0x7f0d0030;
      ic_help_arrow_bottom = 0x7f0d0031;
      ic_help_arrow_top = 0x7f0d0032;
      ic_item_collect = 0x7f0d0033;
      ic_item_lock = 0x7f0d0034;
      ic_item_play = 0x7f0d0035;
      ic_launcher = 0x7f0d0036;
      ic_launcher_round = 0x7f0d0037;
      ic_lock_close = 0x7f0d0038;
      ic_m_about = 0x7f0d0039;
      ic_m_customer_service = 0x7f0d003a;
      ic_m_help = 0x7f0d003b;
      ic_m_history = 0x7f0d003c;
      ic_m_setting = 0x7f0d003d;
      ic_main_tab0 = 0x7f0d003e;
      ic_main_tab0_ = 0x7f0d003f;
      ic_main_tab1 = 0x7f0d0040;
      ic_main_tab1_ = 0x7f0d0041;
      ic_main_tab2 = 0x7f0d0042;
      ic_main_tab2_ = 0x7f0d0043;
      ic_main_tab3 = 0x7f0d0044;
      ic_main_tab3_ = 0x7f0d0045;
      ic_pop_close = 0x7f0d0046;
      ic_replay = 0x7f0d0047;
      ic_search = 0x7f0d0048;
      ic_setting_arrow = 0x7f0d0049;
      ic_sound_close = 0x7f0d004a;
      ic_sound_open = 0x7f0d004b;
      ic_splash_logo = 0x7f0d004c;
      img_bg = 0x7f0d004d;
      into_icon = 0x7f0d004e;
      left_back_icon = 0x7f0d004f;
      me_alpha_icon = 0x7f0d0052;
      me_icon = 0x7f0d0053;
      night_icon = 0x7f0d0054;
      ranking_icon = 0x7f0d0055;
      reading_preferences = 0x7f0d0056;
      right_back_icon = 0x7f0d0057;
      skip_200 = 0x7f0d0058;
      to_bottom_icon = 0x7f0d0059;
      to_top_icon = 0x7f0d005a;
      transaction_record = 0x7f0d005b;
      user_avatar = 0x7f0d005c;
      video_continue_rectangle_172 = 0x7f0d005d;
      video_continue_rectangle_175 = 0x7f0d005e;
    }

    private mipmap() {}
  }

  public static final class string {

    public static int app_name;

    static {
      app_name = 0x7f10001c;
    }

    private string() {}
  }

  public static final class style {

    public static int Base_Theme_EasyVideo;

    public static int Theme_MeltaBex;

    public static int switchStyleCheck;

    public static int switchStyleDefault;

    static {
      Base_Theme_EasyVideo = 0x7f110058;
      Theme_MeltaBex = 0x7f11023a;
      switchStyleCheck = 0x7f11046f;
      switchStyleDefault = 0x7f110470;
    }

    private style() {}
  }

  public static final class xml {

    public static int backup_rules;

    public static int data_extraction_rules;

    public static int network_security_config;

    static {
      backup_rules = 0x7f130000;
      data_extraction_rules = 0x7f130001;
      network_security_config = 0x7f130002;
    }

    private xml() {}
  }
}
