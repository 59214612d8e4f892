/*
 * Shows a bottom sheet for one book: a header with cover, name, author and update time, and a
 * tabbed pager whose first page holds book details and whose second holds the chapter list, which
 * opens selected. The book and chapter listener arrive through the constructor and are handed to
 * the fragments. onCreate finds every view the other methods use, so it must run before them.
 * onShow applies the page background color read from shared preferences again each time the sheet
 * appears, so a color saved while it was hidden is picked up.
 */
package com.bralefen.ebook.resource.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.MeltaBex.app.R;
import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.bralefen.ebook.resource.adapter.BookChapterInfoAdapter;
import com.bralefen.ebook.resource.model.BookInfoModel;
import com.bralefen.ebook.resource.uitls.AppFacade;
import com.bralefen.ebook.resource.uitls.ChapterEventListener;
import com.bralefen.ebook.resource.uitls.JUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;

public class PopBookChapterInfoViewPager extends BottomPopupView{

    private Context context;
    private ViewPager viewPager;

    private BookInfoModel bookInfo;

    private ChapterEventListener chapterInterface;


    private JUtils jUtil = new JUtils();

    //tab名称
    private String[] titles = {"详情", "目录"};

    //Fragment数据
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private BookChapterInfoAdapter bookChapterInfoAdapter;

    private SlidingTabLayout slidingTabLayout;

    private ImageView bookBookPic;
    private TextView bookName, bookAuthor, bookUpdateTime;

    private AppBarLayout appBarLayout;


    /**
     * Only stores its arguments; onCreate reads bookInfo's fields directly, so the book must be
     * non-null by then.
     */
    public PopBookChapterInfoViewPager(Context context, BookInfoModel bookInfo, ChapterEventListener chapterInterface) {
        super(context);
        this.context = context;
        this.bookInfo = bookInfo;
        this.chapterInterface = chapterInterface;
    }

    //自己定制弹窗
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_book_chapter_info_view_pager;
    }

    @Override
    protected void onCreate(){
        super.onCreate();

        // findViewById returns null for an id missing from the layout given by getImplLayoutId,
        // and the calls below would then throw.
        viewPager = findViewById(R.id.pop_book_chapter_info_viewPager);
        slidingTabLayout = findViewById(R.id.pop_book_chapter_info_sliding_tab);

        bookBookPic = findViewById(R.id.book_bookPic);
        bookName = findViewById(R.id.book_name);
        bookAuthor = findViewById(R.id.book_author);
        bookUpdateTime = findViewById(R.id.book_update_time);
        appBarLayout = findViewById(R.id.book_chapter_info_appbarlayout);

        System.out.println("[...]:PopBookChapterInfoViewPager.bookInfo="+JSON.toJSONString(bookInfo));
        jUtil.glideShowBookImage(context,bookBookPic,bookInfo.getBiBookPic(),bookInfo.getBiName(),184,250);
        bookName.setText(bookInfo.getBiName());
        // A null author or update time shows as the text null after the label, because string
        // concatenation turns null into "null".
        bookAuthor.setText("作者："+bookInfo.getBiAuthor());
        bookUpdateTime.setText("更新时间："+bookInfo.getBiUpdateTime());


        initFragmentsAndTabs();
        setBackgroundColor();
    }

    /**
     * Paints the header bar, tab strip and pager with one ARGB color; the null checks let it run
     * before onCreate has found the views, and any view not yet found is skipped.
     */
    public void setNewBackgroundColor(int color){
        if(appBarLayout!=null)
            appBarLayout.setBackgroundColor(color);
        if(slidingTabLayout!=null)
            slidingTabLayout.setBackgroundColor(color);
        if(viewPager!=null)
            viewPager.setBackgroundColor(color);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("[...]:PopBookChapterInfoViewPager.onDestroy");
    }

    //当前页面显示
    @Override
    protected void onShow() {
        super.onShow();
        setBackgroundColor();
    }

    /**
     * A null value means no color was saved, and the layout colors stay. Color.parseColor accepts
     * forms like "#FF0000", which turns all three views red, and throws IllegalArgumentException
     * on a string it cannot parse.
     */
    private void setBackgroundColor(){
        String backgroundColor = AppFacade.getInstance().listStorage.
                getSharedPreferences(context,"book-page-flip-background-color");
        System.out.println("[...]:onShow="+backgroundColor);
        if(backgroundColor!=null)
            setNewBackgroundColor(Color.parseColor(backgroundColor));
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    // 设置最大高度为屏幕高度85%
    @Override
    protected int getMaxHeight() {
        // On a 2000 px tall screen the sheet is capped at 1700 px; the int cast drops any
        // fraction.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .85f);
    }

    private void initFragmentsAndTabs(){
        System.out.println("[...]:initFragmentsAndTabs="+fragments.isEmpty());
        // Fragments are built only while the list is empty, so a repeated call reuses the same two
        // instances instead of appending more that would no longer line up with the two titles.
        if(fragments.isEmpty()){

            // The book goes in both through the constructor and the argument bundle;
            // putSerializable works because BookInfoModel implements Serializable.
            BookInfoFragment bookInfoFragment = new BookInfoFragment(bookInfo);
            Bundle infoBundle = new Bundle();
            infoBundle.putString("text", "123");
            infoBundle.putSerializable("bookInfo", bookInfo);
            bookInfoFragment.setArguments(infoBundle);
            // List order must match titles: index 0 is details, index 1 the chapter list.
            fragments.add(bookInfoFragment);

            BookChapterFragment bookChapterFragment = new BookChapterFragment(bookInfo, chapterInterface);
            Bundle chapterBundle = new Bundle();
            chapterBundle.putString("text", "456");
            chapterBundle.putSerializable("bookInfo", bookInfo);
            bookChapterFragment.setArguments(chapterBundle);
            fragments.add(bookChapterFragment);

        }

        // The popup's context must be a FragmentActivity; any other context makes this cast throw
        // ClassCastException.
        FragmentActivity fragmentActivity = (FragmentActivity) getContext();

        //绑定ViewPager
        slidingTabLayout.setViewPager(viewPager, titles, fragmentActivity, fragments);

        //绑定适配器
        bookChapterInfoAdapter = new BookChapterInfoAdapter(fragmentActivity.getSupportFragmentManager(),fragments);

        viewPager.setAdapter(bookChapterInfoAdapter);
        // Index 1 opens on the chapter list tab.
        viewPager.setCurrentItem(1);
    }
}
