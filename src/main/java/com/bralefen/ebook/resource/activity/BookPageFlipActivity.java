/*
 * Shows one book chapter at a time, either as horizontally snapping pages in a RecyclerView or as
 * one scrolling text view. It restores the saved flip mode, background color, brightness and font
 * size from shared preferences. onCreate loads the chapter list from a local file, or else posts a
 * request, saves the answer and reads it back; readChapterInfo then opens the chapter at
 * chapterInfoIndex. readChapterContent shows a chapter file already in external app storage, or
 * else downloads a batch of up to 20 chapters and shows the chapter once the download succeeds.
 * Chapter moves, directory picks and setting changes all go back through readChapterContent or
 * showChapterInfoPage, and load errors open an alert whose confirm closes the activity.
 */
package com.bralefen.ebook.resource.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.MeltaBex.app.databinding.ActivityBookPageFlipBinding;
import com.alibaba.fastjson2.JSON;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.bralefen.ebook.resource.adapter.TextPagerAdapter;
import com.bralefen.ebook.resource.fragment.PopBookChapterInfoViewPager;
import com.bralefen.ebook.resource.model.BookChapterInfoModel;
import com.bralefen.ebook.resource.model.BookInfoModel;
import com.bralefen.ebook.resource.uitls.AppFacade;
import com.bralefen.ebook.resource.uitls.ChapterEventListener;
import com.bralefen.ebook.resource.uitls.JUtils;
import com.bralefen.ebook.resource.uitls.MyApplication;
import com.bralefen.ebook.resource.uitls.OkHttpUtils;
import com.bralefen.ebook.resource.uitls.StoreBooks;
import com.bralefen.ebook.resource.uitls.TextSplitter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
    图书阅读页面
 */
public class BookPageFlipActivity extends BaseActivity implements ChapterEventListener {
    private ActivityBookPageFlipBinding binding;
    /**
     * Holds the directory popup built on each directory click, so onChapterClick can dismiss the
     * one currently shown.
     */
    private BasePopupView popChapterViewPager = null;//目录
    /**
     * Shown while the chapter list or a chapter batch loads; showChapterInfoPage and looperAlert
     * dismiss it.
     */
    private BasePopupView loadingPopup = null;
    private AppFacade AF = AppFacade.getInstance();//单例
    private StoreBooks storeBooks = new StoreBooks();//存储类
    private TextSplitter textSplitter = new TextSplitter();//图书分页类
    private JUtils jUtil = new JUtils();//工具类
    /**
     * Null until readChapterInfo loads it; chapterInfoIndex, the chapter label and the
     * next/previous bounds all index into this list.
     */
    private List<BookChapterInfoModel> chapterInfoList = null;//目录列表
    /**
     * Zero-based index into chapterInfoList; the label shown to the reader adds one.
     */
    private int chapterInfoIndex = 0;//当前章节号（默认第一章）
    /**
     * Page count from the last horizontal split; the scroll listener compares the one-based
     * current page against it to detect the end of a chapter.
     */
    private int bookPagesSum = 0;//当前章节的总页数
    /**
     * One-based page set when scrolling stops, because getCurrentPage adds one to the first
     * visible position; reset to 0 when a chapter ends.
     */
    private int adapterPosition = 0;//当前页码(默认第一页)
    /**
     * Stays null in vertical mode, and updateVisibleText sets it to null so the next
     * showChapterInfoPage builds a fresh adapter with the current font size.
     */
    private TextPagerAdapter textPagerAdapter = null;//图书阅读适配器
    /**
     * Kept so textPagerAdapterScrollListener can remove the previous listener before it adds a new
     * one.
     */
    private RecyclerView.OnScrollListener pageScrollListener = null;//左右翻页滚动监听器
    /**
     * Read from the "bookInfo" intent extra; its id goes into the chapter request and its name
     * into the title.
     */
    private BookInfoModel bookInfo = null;//图书详情
    private PopBookChapterInfoViewPager popBookChapterInfoViewPager = null;//图书章节目录
    /**
     * Stored as text: "1" means vertical scrolling and "2" horizontal paging; a null value from
     * preferences is read as "2".
     */
    private String bookPageFlipModel = null;//图书翻页模式
    private String bookPageFlipBackgroundColor = null;//读书背景颜色
    /**
     * Preference text that initBookPage parses with Integer.parseInt; the default is "50".
     */
    private String brightnessProgress = null;//亮度进度
    /**
     * Preference keys for the four saved reader settings, read in initBookPage and
     * showChapterInfoPage and written by the control listeners.
     */
    private String SP_FLIP_MODEL = "book-page-flip-model";//翻页模式索引
    private String SP_BRIGHTNESS_PROGRESS = "book-page-flip-brightness-progress";//亮度
    private String SP_BACKGROUND_COLOR = "book-page-flip-background-color";//背景颜色
    private String SP_FONT_SIZE = "book-page-flip-font-size";//文本字号

    /**
     * The helpers are dropped with the activity. A download or request answer that arrives later
     * does nothing: the Runnables its callback posts return at once.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        storeBooks = null;
        textSplitter = null;
        chapterInfoList = null;
    }

     /**
      * initBookPage runs before the chapter list is read, so the saved flip mode is already in
      * bookPageFlipModel when showChapterInfoPage picks the layout.
      */
     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //添加Activity
        MyApplication application = (MyApplication) getApplication();
        // Only logs when an instance of this activity is already registered; the new one is added
        // either way.
        if (application.isActivityExist(BookPageFlipActivity.class)) {
            System.out.println("[...]:找到已销毁 WebActivity");
        }
        application.addActivity(this);
        //绑定布局
        binding = ActivityBookPageFlipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //弹窗初始化
        loadingPopup = new XPopup.Builder(this).asLoading();
        //初始化系统
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)//隐藏状态栏和导航栏
                .statusBarDarkFont(false)//状态栏字体非深色
                .titleBar(binding.topView)//顶部布局
                .navigationBarEnable(false)//禁用底部导航栏
                .init();
        System.out.println("[...]:SDK_INT="+Build.VERSION.SDK_INT);
        // From API 30 (VERSION_CODES.R) the bars are hidden through WindowInsetsController and
        // come back briefly on a swipe; older versions use the legacy system UI flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController insetsController = getWindow().getInsetsController();
            //隐藏导航栏和状态栏
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        }else {
            // On older versions the flags are set on the page list view rather than on the
            // window's decor view.
            binding.bookFlipRecyclerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE//沉浸模式
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION//隐藏导航栏
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        // A horizontal layout together with PagerSnapHelper makes each swipe settle on a single
        // page item.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.bookFlipRecyclerView.setLayoutManager(manager);
        // 创建PagerSnapHelper并设置给RecyclerView
        SnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(binding.bookFlipRecyclerView);
        //获取图书信息
        bookInfo = (BookInfoModel)getIntent().getSerializableExtra("bookInfo");
        System.out.println("[...]:bookInfo="+ JSON.toJSONString(bookInfo));
        //获取章节文件名
        String chapterFileName = jUtil.getChapterFileName(bookInfo);
        //初始化阅读页面
        initBookPage();
        //读取章节文件，没有文件发请求
        File localFile = new File(getFilesDir(), chapterFileName);
        // The chapter list file lives in internal storage (getFilesDir), while chapter texts are
        // looked up in external app storage in readChapterContent. A missing list file triggers
        // the network request, which saves the file and then reads it.
        if (localFile.exists()) {
            System.out.println("[...]:localFile.getPath="+localFile.getPath());
            readChapterInfo(chapterFileName);
        } else {
            requestBookChapter(chapterFileName);
        }
        // The intent must carry the "bookInfo" extra, since bookInfo is dereferenced here and in
        // the chapter request.
        binding.bookPageNameTextview.setText(bookInfo.getBiName());
        //目录
        popBookChapterInfoViewPager = new PopBookChapterInfoViewPager(this, bookInfo, this);

        //公共点击事件侦听器
        bookPageFlipPublicClickListener();
    }

    /**
     * 初始化阅读页面,主要目的为读取上次的设置
     */
    private void initBookPage(){
        //获取阅读模式
        bookPageFlipModel = getAF().listStorage.getSharedPreferences(this, SP_FLIP_MODEL);
        System.out.println("[...]:bookPageFlipModel="+bookPageFlipModel);
        //默认左右模式
        if (bookPageFlipModel == null) {
            // Horizontal paging is the default when no mode has been saved.
            bookPageFlipModel = "2";
        }
        //判断是否为上下模式:为上下模式时值为1
        if (bookPageFlipModel != null && Integer.parseInt(bookPageFlipModel) == 1) {
            System.out.println( Integer.parseInt(bookPageFlipModel) == 1);
            // setChecked runs before bookPageFlipPublicClickListener attaches the switch listener,
            // so restoring the mode neither saves it again nor reloads the text.
            binding.bookPageFlipSwitch.setChecked(true);
        } else {
            binding.bookPageFlipSwitch.setChecked(false);
        }
        //设置阅读模式-背景颜色
        bookPageFlipBackgroundColor = getAF().listStorage.getSharedPreferences(this, SP_BACKGROUND_COLOR);
        if (bookPageFlipBackgroundColor == null) {
            bookPageFlipBackgroundColor = "#fff1e5c9";//默认浅橙色
        }
        // Color.parseColor reads the #AARRGGBB text that setBookPageBackgroundColor writes, e.g.
        // "#FFE5E8D4"; the default also carries full alpha.
        int backgroundColor = Color.parseColor(bookPageFlipBackgroundColor);
        binding.bookTitleLayout.setBackgroundColor(backgroundColor);
        binding.bookPageFlipBackground.setBackgroundColor(backgroundColor);
        binding.bookPageAnimationLayout.setBackgroundColor(backgroundColor);

        System.out.println("[...]:initBookPage");
        System.out.println("[...]:"+bookPageFlipModel);
        System.out.println("[...]:"+bookPageFlipBackgroundColor);
        brightnessProgress = getAF().listStorage.getSharedPreferences(this, SP_BRIGHTNESS_PROGRESS);
        if (brightnessProgress == null) {
            brightnessProgress = "50";
        }
        // The same saved value sets both the window brightness and the seek bar position. The seek
        // bar listener is attached only later, so setProgress here triggers no save.
        setBrightnessProgress(Integer.parseInt(brightnessProgress));
        binding.bookPageFlipSeekBar.setProgress(Integer.parseInt(brightnessProgress));
    }

    /**
     * 读取章节目录并调用读取内容方法
     */
    private void readChapterInfo(String chapterFileName){
        try {
            // A failed read leaves chapterInfoList as it was, which is null on the first load, and
            // the code below then shows the alert.
            chapterInfoList = AF.listStorage.getBookChapterInfoListFromFile(getApplication(), chapterFileName);
            System.out.println("[...]:readChapterInfo="+chapterFileName);
        } catch (IOException e) {
            System.out.println("[...]:IOException="+e.getMessage());
        }
        // chapterInfoIndex starts at 0, so a freshly opened book begins at its first chapter. An
        // empty or unreadable list shows an alert that closes the reader.
        if (chapterInfoList != null && chapterInfoList.size() > 0) {
            //当前章节
            BookChapterInfoModel currentChapterInfo = chapterInfoList.get(chapterInfoIndex);
            System.out.println("[...]:currentChapterInfo="+JSON.toJSONString(currentChapterInfo));
            // readChapterContent shows the chapter from disk or downloads it first.
            readChapterContent(currentChapterInfo);
        }else {
            looperAlert("Loading exception","Get the chapter information error",0);
        }
    }

    /**
     * 读取章节内容并调用显示内容方法
     */
    private void readChapterContent(BookChapterInfoModel bookChapterInfo){
        // The label is one-based: index 0 of a 12-chapter list shows 第1/12章.
        binding.chapterInfoText.setText("第"+(chapterInfoIndex+1)+"/"+chapterInfoList.size()+"章");
        String chapterInfoName = jUtil.getChapterInfoName(bookChapterInfo);
        // If this chapter's text file is already in external app storage, it is shown without any
        // network use.
        File localChapterInfoFile = new File(getExternalFilesDir(null), chapterInfoName);
        System.out.println("[...]:readChapterContent.0="+chapterInfoName);
        if (localChapterInfoFile.exists()) {
            showChapterInfoPage(chapterInfoName);
        }else {
            // The loading popup stays up until showChapterInfoPage or looperAlert dismisses it.
            loadingPopup.show();
            //从当前章节起批量下载20章
            int startIdx = chapterInfoIndex;
            // The end index is capped at the list size: with 30 chapters and chapterInfoIndex 15,
            // 15+20=35 becomes 30.
            int endIdx = chapterInfoIndex+20;
            //防止越界
            if (endIdx > chapterInfoList.size()) {
                endIdx = chapterInfoList.size();
            }
            System.out.println("[...]:readChapterContent.1="+startIdx+":"+endIdx);
            // The callback captures chapterInfoName, so on success it shows the chapter that was
            // current when the download started.
            storeBooks.startHttpDownload(this, chapterInfoList, startIdx, endIdx, new StoreBooks.DownloadCallback() {
                @Override
                public void onSuccess() {
                    showChapterInfoPage(chapterInfoName);
                }

                @Override
                public void onFailure(String errorMessage) {
                    System.out.println("[...]:startHttpDownload.onFailure="+errorMessage+","+Thread.currentThread().getName());
                    // A download failure ends in the alert that closes the reader.
                    looperAlert("Loading exception",errorMessage,0);
                }
            });
        }
    }

    /**
     * 显示当前页
     */
    private void showChapterInfoPage(String chapterInfoName){
        // The work is posted with runOnUiThread because this method is also called from download
        // callbacks, and the view changes below must run on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) return;
                loadingPopup.dismiss();
                //读取指定章节内容
                String chapterContent = storeBooks.readTextFileFromExternalStorage(getApplication(), chapterInfoName);
                System.out.println("[...]:bookPageFlipModel="+bookPageFlipModel);
                //默认字号
                String fontSize = getAF().listStorage.getSharedPreferences(BookPageFlipActivity.this, SP_FONT_SIZE);
                if (fontSize == null) {
                    fontSize = "24";
                }
                binding.bookFontSizeTextview.setText(fontSize);

                // In vertical mode the whole chapter goes into one text view, scrolled back to the
                // top, and the page list is hidden.
                if (bookPageFlipModel != null && Integer.parseInt(bookPageFlipModel) == 1) {
                    binding.bookSlideTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(fontSize));
                    binding.bookSlideScrollView.scrollTo(0,0);
                    binding.bookSlideTextView.setText(chapterContent);
                    binding.bookSlideScrollView.setVisibility(View.VISIBLE);
                    binding.bookFlipRecyclerView.setVisibility(View.GONE);
                    //添加点击事件
                    textPagerAdapterClickListener(bookPageFlipModel);
                }else {
                    try {
                        //显示左右翻页模式布局
                        binding.bookSlideScrollView.setVisibility(View.GONE);
                        binding.bookFlipRecyclerView.setVisibility(View.VISIBLE);
                        // The font size is set on the splitter before getPages, so the split uses
                        // the current size.
                        textSplitter.setTextSize(Float.parseFloat(fontSize));
                        //章节内容分页
                        List<String> pages = textSplitter.getPages(BookPageFlipActivity.this, chapterContent);
                        System.out.println("[...]:pages="+bookPagesSum+","+chapterInfoIndex+","+chapterInfoList.size()+","+adapterPosition+","+pages.size());
                        // A null adapter (first show, or after updateVisibleText) gets a new
                        // adapter, layout manager, scroll listener and click listener. Otherwise
                        // the existing adapter only swaps its pages, and the list jumps back to
                        // page 0.
                        if (textPagerAdapter == null) {
                            //添加分页数据并设置适配器
                            textPagerAdapter = new TextPagerAdapter(pages, fontSize);
                            binding.bookFlipRecyclerView.setLayoutManager(new LinearLayoutManager(BookPageFlipActivity.this, LinearLayoutManager.HORIZONTAL, false));
                            binding.bookFlipRecyclerView.setAdapter(textPagerAdapter);
                            //左右翻页滚动状态监听器
                            textPagerAdapterScrollListener();
                            //添加点击事件
                            textPagerAdapterClickListener(bookPageFlipModel);
                        }else {
                            textPagerAdapter.updateData(pages);
                            binding.bookFlipRecyclerView.scrollToPosition(0);
                        }
                        // Set after the adapter update, so the scroll listener compares against
                        // this chapter's page count.
                        bookPagesSum = pages.size();
                    } catch (Exception e) {
                        // Any failure here, such as a font size text that does not parse as a
                        // number, closes the reader through the alert.
                        looperAlert("Loading exception",e.getMessage(),0);
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 请求图书章节码
     */
    private void requestBookChapter(String chapterFileName){
        loadingPopup.show();
        String url = "http://books.example:18080/book_chapter";
        //封装JSON参数
        String json = "{\"book_id\": "+bookInfo.getBiId()+",\"page\": -1,\"page_size\": -1}";
        //执行POST请求
        OkHttpUtils.postRequest(this, url, json, new OkHttpUtils.OkHttpCallback() {
            @Override
            public void onSuccess(String responseBody) {
                //成功时
                System.out.println("[...]:POST请求成功：" + responseBody);
                // A null parse result is the only failure checked here. looperAlert posts to the
                // main looper, so it can be called straight from this callback.
                List<BookChapterInfoModel> chapterList = jUtil.parseJsonToBookChapterInfo(responseBody);
                if (chapterList == null) {
                    //错误弹窗（非主线程alert）
                    looperAlert("Loading exception","Error parsing JSON data",0);
                    return;
                }
                // Saving and reading run through runOnUiThread, so readChapterInfo and the views
                // it touches run on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed()) return;
                        try {
                            // The list is saved before readChapterInfo, which loads it back from
                            // that same file, so later visits skip the request. A failed save
                            // shows an alert that closes the reader.
                            AF.listStorage.saveBookChapterInfoToFile(getApplication(), chapterFileName, chapterList);
                        } catch (IOException e) {
                            System.out.println("[...]:IOException="+e.getMessage());
                            looperAlert("Loading exception",e.getMessage(),0);
                            return;
                        }
                        readChapterInfo(chapterFileName);
                    }
                });
            }
            //失败时
            @Override
            public void onFailure(IOException e) {
                System.out.println("[...]:requestBookChapter Network Error="+e.getMessage());
                // A network failure closes the reader through the alert.
                looperAlert("Loading exception",e.getMessage(),0);
            }
        });
        System.out.println("[...]:requestBookChapter="+Thread.currentThread().getName());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 监听RecyclerView滚动状态
     */
    private void textPagerAdapterScrollListener(){
        // The listener of an earlier adapter is removed first, so a chapter end moves on once.
        binding.bookFlipRecyclerView.removeOnScrollListener(pageScrollListener);
        // The new listener is stored in pageScrollListener as it is added, ready to be removed on
        // the next rebuild.
        binding.bookFlipRecyclerView.addOnScrollListener(pageScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change of scroll state hides the title and menu layouts at once, without the
                // fade used elsewhere.
                binding.bookTitleLayout.setVisibility(View.GONE);
                binding.bookPageAnimationLayout.setVisibility(View.GONE);
                // 滚动状态变化时的处理
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动停止时的处理
                    adapterPosition = getCurrentPage(recyclerView);
                    System.out.println("[...]:当前页=" + adapterPosition + "，总页=" + bookPagesSum + "，当前章节索引=" + chapterInfoIndex+"，总章节="+chapterInfoList.size());
                    //滑动到尾部时操作
                    if (adapterPosition == bookPagesSum) {
                        // Reaching the last page moves on: with 5 pages the last page is position
                        // 4, getCurrentPage returns 5, which equals bookPagesSum, so nextChapter
                        // loads the next chapter.
                        adapterPosition = 0;
                        nextChapter();
                    }
                }
            }
        });
    }

    /**
     * 获取当前RecyclerView滚动
     */
    private int getCurrentPage(RecyclerView recyclerView) {
        // Returns the one-based number of the first visible item, which is the shown page once
        // snapping has stopped. Without a layout manager it returns 0, which matches no page count
        // above 0.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            return layoutManager.findFirstVisibleItemPosition()+1;
        }
        return 0;
    }

    /**
     * 隐藏标题栏与菜单栏
     */
    private void hideBookPageAnimationLayout() {
        // Acts only while the menu is visible: each layout fades to alpha 0 over 300 ms and
        // becomes GONE when its animation ends.
        if(binding.bookPageAnimationLayout.getVisibility() == View.VISIBLE){
            binding.bookTitleLayout.animate().alpha(0f).setDuration(300).withEndAction(new Runnable() {
                @Override
                public void run() {
                    // 隐藏视图
                    binding.bookTitleLayout.setVisibility(View.GONE);
                }
            }).start();
            binding.bookPageAnimationLayout.animate().alpha(0f).setDuration(300).withEndAction(new Runnable() {
                @Override
                public void run() {
                    // 隐藏视图
                    binding.bookPageAnimationLayout.setVisibility(View.GONE);
                }
            }).start();
        }
    }

    /**
     * 显示标题栏与菜单栏
     */
    private void showBookPageAnimationLayout() {
        // Toggles the menu: a visible menu fades out; otherwise both layouts become visible at
        // alpha 0 and fade in over 300 ms, so they appear without a jump.
        if(binding.bookPageAnimationLayout.getVisibility() == View.VISIBLE){
            hideBookPageAnimationLayout();
        }else {
            // 显示视图并设置alpha为0
            binding.bookTitleLayout.setVisibility(View.VISIBLE);
            binding.bookTitleLayout.setAlpha(0f);
            // 启动动画显示视图
            binding.bookTitleLayout.animate().alpha(1f).setDuration(300).start();

            // 显示视图并设置alpha为0
            binding.bookPageAnimationLayout.setVisibility(View.VISIBLE);
            binding.bookPageAnimationLayout.setAlpha(0f);
            // 启动动画显示视图
            binding.bookPageAnimationLayout.animate().alpha(1f).setDuration(300).start();
        }
    }

    /**
     * 公共点击事件
     */
    private void bookPageFlipPublicClickListener(){
        binding.addToBookshelfLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A positive result is shown as a count of added books and zero as a removal; any
                // other value shows no toast.
                int addedSum = AF.listStorage.addBookshelfToLocal(BookPageFlipActivity.this, bookInfo);
                if (addedSum > 0) {
                    Toast.makeText(getApplicationContext(), "书架已添加"+addedSum+"本", Toast.LENGTH_SHORT).show();
                }else if (addedSum == 0) {
                    Toast.makeText(getApplicationContext(), "已从书架删除", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //亮度
        binding.bookPageFlipSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 当进度发生变化时调用
                setBrightnessProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Brightness is applied on every progress change but saved only when the drag
                // ends, using the final progress.
                getAF().listStorage.saveSharedPreferences(BookPageFlipActivity.this, SP_BRIGHTNESS_PROGRESS, String.valueOf(seekBar.getProgress()));
            }
        });
        //字号
        binding.bookFontSmallImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shown size text is used as the current size; showChapterInfoPage sets it
                // from preferences.
                String fontSize = binding.bookFontSizeTextview.getText().toString();
                System.out.println(Integer.parseInt(fontSize) > 12);
                // Steps of 4 down to a floor of 12: from the default 24 the button gives 20, 16
                // and 12, then does nothing.
                if (Integer.parseInt(fontSize) > 12) {
                    fontSize = String.valueOf(Integer.parseInt(fontSize) - 4);
                    System.out.println("[...]fontSize="+fontSize);
                    // The new size is saved before updateVisibleText, because the rebuild in
                    // showChapterInfoPage reads the size from preferences, not from this local
                    // variable.
                    getAF().listStorage.saveSharedPreferences(BookPageFlipActivity.this, SP_FONT_SIZE, fontSize);
                    //更新显示的文本
                    updateVisibleText();
                }
                System.out.println(fontSize);
            }
        });
        //字号
        binding.bookFontBigImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fontSize = binding.bookFontSizeTextview.getText().toString();
                System.out.println(Integer.parseInt(fontSize) < 48);
                // Steps of 4 up to a ceiling of 48: from 24 the button gives 28, 32 and so on up
                // to 48, after which the check fails.
                if (Integer.parseInt(fontSize) < 48) {
                    fontSize = String.valueOf(Integer.parseInt(fontSize) + 4);
                    System.out.println("[...]fontSize="+fontSize);
                    getAF().listStorage.saveSharedPreferences(BookPageFlipActivity.this, SP_FONT_SIZE, fontSize);
                    //更新显示的文本
                    updateVisibleText();
                }
                System.out.println(fontSize);
            }
        });
        //背景颜色
        binding.circleBg1ImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each swatch passes a full ARGB color whose FF alpha keeps it opaque.
                setBookPageBackgroundColor(0xFFFFFFFF);
            }
        });
        binding.circleBg2ImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBookPageBackgroundColor(0xFFE5E8D4);
            }
        });
        binding.circleBg3ImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBookPageBackgroundColor(0xFFF5EDCA);
            }
        });
        binding.circleBg4ImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBookPageBackgroundColor(0xFFD7E2F4);
            }
        });
        binding.circleBg5ImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBookPageBackgroundColor(0xFFFDEFE6);
            }
        });

        //复选框
        binding.bookPageFlipSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Both branches save the mode and then rebuild the current chapter in that mode
            // through updateVisibleText.
            if (isChecked) {
                //上下模式
                System.out.println("上下");
                bookPageFlipModel = "1";
                getAF().listStorage.saveSharedPreferences(BookPageFlipActivity.this, SP_FLIP_MODEL, bookPageFlipModel);
            } else {
                //左右模式
                System.out.println("左右");
                bookPageFlipModel = "2";
                getAF().listStorage.saveSharedPreferences(BookPageFlipActivity.this, SP_FLIP_MODEL, bookPageFlipModel);
            }
            updateVisibleText();
        });
        //上一章
        binding.bookPreviousChapterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideBookPageAnimationLayout();
                previousChapter();
            }
        });
        //目录
        binding.bookDirectoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showBookPageAnimationLayout toggles, so a click while the menu is open fades the
                // menu out as the directory popup opens.
                showBookPageAnimationLayout();
                 //弹出目录
                popChapterViewPager = new XPopup.Builder(BookPageFlipActivity.this)
                        .hasShadowBg(false)
                        .isDestroyOnDismiss(true)
                         .isViewMode(true)
                         .asCustom(popBookChapterInfoViewPager)
                        .show();
            }
        });
        //下一章
        binding.bookNextChapterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideBookPageAnimationLayout();
                nextChapter();
            }
        });
        /**关闭页面**/
        binding.bookPageFlipBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 设置阅读背景颜色并保存
     */
    private void setBookPageBackgroundColor(int backgroundColor){
        // Colors the same three layouts that initBookPage colors at start, and the directory popup
        // is given the same color.
        binding.bookTitleLayout.setBackgroundColor(backgroundColor);
        binding.bookPageFlipBackground.setBackgroundColor(backgroundColor);
        binding.bookPageAnimationLayout.setBackgroundColor(backgroundColor);
        //目录页面同步背景颜色
        popBookChapterInfoViewPager.setNewBackgroundColor(backgroundColor);

        // Saved as #AARRGGBB: 0xFFE5E8D4 becomes "#FFE5E8D4", which Color.parseColor reads back in
        // initBookPage.
        String hexString = String.format("#%08X", backgroundColor);
        getAF().listStorage.saveSharedPreferences(this, SP_BACKGROUND_COLOR, hexString);
    }

    /**
     * 更新可见的页面文本
     */
    private void updateVisibleText(){
        //1.重置RecyclerView的Adapter
        textPagerAdapter = null;
        //2.重新展示字体
        BookChapterInfoModel currentChapterInfo = chapterInfoList.get(chapterInfoIndex);
        // Dropping the adapter above makes showChapterInfoPage build a new TextPagerAdapter, which
        // takes the font size in its constructor; the chapter itself stays the same.
        // chapterInfoList must already be loaded, since it is indexed here.
        String chapterInfoName = jUtil.getChapterInfoName(currentChapterInfo);
        showChapterInfoPage(chapterInfoName);
    }

    /**
     * 图书当前页点击事件
     */
    private void textPagerAdapterClickListener(String bookPageFlipModel) {
        // Vertical mode wires the tap-to-menu, next, previous and directory views of the scrolling
        // layout.
        if (bookPageFlipModel != null && Integer.parseInt(bookPageFlipModel) == 1) {
            binding.bookSlideTextView.setOnClickListener(null);
            binding.bookSlideTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBookPageAnimationLayout();
                }
            });
            binding.bookSlideNextChapterButton.setOnClickListener(null);
            //点击下一章
            binding.bookSlideNextChapterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nextChapter();
                }
            });
            binding.bookSlidePreviousChapterLayout.setOnClickListener(null);
            //点击上一章
            binding.bookSlidePreviousChapterLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    previousChapter();
                }
            });
            binding.bookSlideDirectoryLayout.setOnClickListener(null);
            //点击目录
            binding.bookSlideDirectoryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //弹出目录
                    popChapterViewPager = new XPopup.Builder(BookPageFlipActivity.this)
                            .hasShadowBg(false)
                            .isDestroyOnDismiss(true)
                            .isViewMode(true)
                            .asCustom(popBookChapterInfoViewPager)
                            .show();
                }
            });
        }
        // Horizontal mode sets the item tap on the adapter, so it does nothing until
        // showChapterInfoPage has created one; that is why it is called right after the adapter is
        // made.
        if (bookPageFlipModel != null && Integer.parseInt(bookPageFlipModel) == 2) {
            if (textPagerAdapter != null) {
                textPagerAdapter.setOnItemClickListener(null);
                textPagerAdapter.setOnItemClickListener(new TextPagerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        System.out.println("[...]:当前页=" + position+","+view.getId());
                        //显示布局和菜单
                        showBookPageAnimationLayout();
                    }
                });
            }
        }

    }

    /**
     * 图书上一章
     */
    private void previousChapter() {
        // Stops at index 0 with a toast; otherwise steps back one chapter and loads it.
        if (chapterInfoIndex > 0) {
            chapterInfoIndex--;
            BookChapterInfoModel previousChapterInfo = chapterInfoList.get(chapterInfoIndex);
            System.out.println("当前章节="+previousChapterInfo.getChapterOrder());
            readChapterContent(previousChapterInfo);
        }else {
            Toast.makeText(BookPageFlipActivity.this, "第一章了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 图书下一章
     */
    private void nextChapter() {
        // Stops at the last index with a toast, which is also what happens when the final
        // chapter's last page is reached by scrolling.
        if (chapterInfoIndex < chapterInfoList.size() - 1) {
            chapterInfoIndex++;
            BookChapterInfoModel nextChapterInfo = chapterInfoList.get(chapterInfoIndex);
            System.out.println("当前章节="+nextChapterInfo.getChapterOrder());
            readChapterContent(nextChapterInfo);
        }else {
            Toast.makeText(BookPageFlipActivity.this, "最后一章了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示弹窗提示
     */
    private void looperAlert(final String title,final String msg,long millis){
        System.out.println("[...]:looperAlert="+msg);
        // Posting through a main-looper Handler lets background callbacks call this method. Every
        // call shown passes 0 ms, so the alert is simply queued.
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The loading popup is dismissed first so it does not sit over the alert, and
                // confirming the alert closes the reader.
                loadingPopup.dismiss();
                new XPopup.Builder(BookPageFlipActivity.this).asConfirm(title, msg,new OnConfirmListener(){
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                }).show();
            }
        }, millis);
    }

    /**
     * 设置亮度
     */
    private void setBrightnessProgress(int brightnessProgress) {
        // Set the brightness of this window.
        // Supplied as a floating point value, between 0.0 and 1.0
        WindowManager.LayoutParams lp  = getWindow().getAttributes();
        // The progress is divided by 255: the default of 50 gives about 0.196 of full brightness.
        lp.screenBrightness = brightnessProgress/255f;
        getWindow().setAttributes(lp);
    }

    //接收目录页面传递
    @Override
    public void onChapterClick(BookChapterInfoModel model) {
        //关闭目录
        popChapterViewPager.dismiss();
        //获取当前索引
        chapterInfoIndex = model.getChapterOrder()-1;
        // getChapterOrder is taken as one-based, so order 1 maps to index 0; this relies on the
        // list being in chapter order.
        BookChapterInfoModel currentChapterInfo = chapterInfoList.get(chapterInfoIndex);
        System.out.println("[...]:当前章节信息="+JSON.toJSONString(currentChapterInfo));
        readChapterContent(currentChapterInfo);
    }

}
