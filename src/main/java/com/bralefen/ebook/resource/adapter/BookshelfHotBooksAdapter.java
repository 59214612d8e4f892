/*
 * ViewPager PagerAdapter that builds one page per BookInfoModel, showing cover, name, category
 * name, intro and a read count derived from the book id. instantiateItem inflates the page, adds
 * it to the container and returns the view itself as the page key. destroyItem undoes this and
 * cancels the cover load. A tap on a page calls the PageClickListener with that page's position.
 */
package com.bralefen.ebook.resource.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.MeltaBex.app.R;
import com.bumptech.glide.Glide;
import com.bralefen.ebook.resource.model.BookInfoModel;
import com.bralefen.ebook.resource.uitls.JUtils;
import com.bralefen.ebook.resource.uitls.PageClickListener;

import java.util.List;

public class BookshelfHotBooksAdapter extends PagerAdapter {
    private Context context;
    private List<BookInfoModel> bookInfoList;
    private PageClickListener pageClickListener;
    private JUtils jUtil = new JUtils();

    public BookshelfHotBooksAdapter(Context context, List<BookInfoModel> bookInfoList) {
        this.context = context;
        this.bookInfoList = bookInfoList;
    }

    // Setter 方法，设置回调函数
    public void setPageClickListener(PageClickListener pageClickListener) {
        this.pageClickListener = pageClickListener;
    }

    @Override
    public int getCount() {
        // The page count follows the current list size; the list is stored, not copied.
        return bookInfoList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view, so identity comparison is enough
        // to match them.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // 使用 inflater 加载每个页面的 XML 布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_books, container,false);

        // 获取 XML 布局中的控件 ID
        ImageView imageView = view.findViewById(R.id.book_bookPic);
        TextView bookNameTextView = view.findViewById(R.id.book_name);
        TextView bookClassNameTextView = view.findViewById(R.id.book_class_name);
        TextView bookIntroTextView = view.findViewById(R.id.book_intro);
        TextView bookHotNumTextView = view.findViewById(R.id.book_hot_num);

        // 设置页面的数据
        BookInfoModel currentItem = bookInfoList.get(position);

        jUtil.glideShowBookImage(context, imageView, currentItem.getBiBookPic(),currentItem.getBiName(),276,368);

        bookNameTextView.setText(currentItem.getBiName());
        // This page shows the category name from getBcName, whereas the list adapters show a
        // serial or completed status.
        bookClassNameTextView.setText(currentItem.getBcName());
        bookIntroTextView.setText(currentItem.getBiIntro());
        bookHotNumTextView.setText(jUtil.getHotNum(currentItem.getBiId())+"万人阅读");

        // 为整个 View 设置点击事件
        view.setOnClickListener(v -> {
            // The listener field is read when the tap happens, so a listener set after the page
            // was built still receives taps.
            if (pageClickListener != null) {
                pageClickListener.onPageClick(position);  // 触发回调
            }
        });

        // 将视图添加到容器中
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned for this position.
        View view = (View) object;

        // 从容器中移除 view
        container.removeView(view);

        // 清除 view 中的图片
        ImageView imageView = view.findViewById(R.id.book_bookPic);
        // Clearing the image view stops any pending Glide load for this page's cover.
        Glide.with(view.getContext()).clear(imageView);

        // 将视图从容器中移除
        container.removeView(view);

        // 清除 Glide 的引用，避免内存泄漏
        Glide.with(context).clear(imageView);
    }
}
