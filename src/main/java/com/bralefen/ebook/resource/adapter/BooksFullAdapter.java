/*
 * RecyclerView adapter that renders a list of BookInfoModel entries as numbered rows: a 1-based
 * index coloured for the first three places, name, intro, a status line with word count, a read
 * count and a cover image loaded through JUtils. onCreateViewHolder hands the current listener to
 * each FullBooksViewHolder, which reports taps by adapter position. The adapter keeps the list
 * passed to its constructor rather than a copy, so updateData grows that same list, which must
 * therefore be mutable.
 */
package com.bralefen.ebook.resource.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.MeltaBex.app.R;
import com.bumptech.glide.Glide;
import com.bralefen.ebook.resource.model.BookInfoModel;
import com.bralefen.ebook.resource.uitls.JUtils;

import java.util.List;

public class BooksFullAdapter extends RecyclerView.Adapter<FullBooksViewHolder> {
    private Context context;
    private List<BookInfoModel> bookInfoList;
    private JUtils jUtil = new JUtils();
    private OnItemClickListener listener;

    public BooksFullAdapter(Context context,  List<BookInfoModel> bookInfoList ) {
        this.context = context;
        this.bookInfoList = bookInfoList;
    }

    // 设置点击事件监听器
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void updateData(List<BookInfoModel> newData) {
        this.bookInfoList.addAll(newData);
        notifyDataSetChanged();
    }

    @Override
    public FullBooksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建item布局并实例化ViewHolder
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_full_books, parent, false);
        // The listener is captured when the holder is created, so setOnItemClickListener must be
        // called before rows are built for those rows to report taps.
        return new FullBooksViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(FullBooksViewHolder holder, int position) {
        // 设置item上面的数据
        BookInfoModel book = bookInfoList.get(position);
        // The shown index is position plus one, so the row at position 0 displays
        // formattedNumber(1).
        holder.fullIndex.setText(jUtil.formattedNumber(position + 1));
        // 获取当前序号
        int current = position + 1;

        // 根据序号设置不同颜色
        if (current == 1) {
            holder.fullIndex.setTextColor(0xFFD20E0E);  // 第一名的颜色
        } else if (current == 2) {
            holder.fullIndex.setTextColor(0xFFF96715);  // 第二名的颜色
        } else if (current == 3) {
            holder.fullIndex.setTextColor(0xFF9D671B);  // 第三名的颜色
        } else {
            holder.fullIndex.setTextColor(0xFF333333);  // 其他名次的颜色
        }
        holder.bookName.setText(book.getBiName());
        holder.bookName.setTextColor(0xFF333333);

        holder.bookIntro.setText(book.getBiIntro());
        holder.bookIntro.setTextColor(0xFF666666);

        // Only a value of 0 counts as serialising; any other value, such as 1 or 2, takes the
        // completed branch.
        if(book.getBiIsFull()==0){
            holder.bookClassName.setText("连载中·"+jUtil.formatNumberToWan(book.getBiWords())+"万字");
            holder.bookClassName.setTextColor(0xFFF0706F);
        }else{
            holder.bookClassName.setText("已完结·"+jUtil.formatNumberToWan(book.getBiWords())+"万字");
            holder.bookClassName.setTextColor(0xFF5CB0A9);
        }

        // The read count comes from getHotNum applied to the book id, not from a field of the
        // model.
        holder.bookHotNum.setText(jUtil.getHotNum(book.getBiId())+"万人阅读");
        holder.bookHotNum.setTextColor(0xFFE79A63);

        jUtil.glideShowBookImage(context, holder.bookBookPic, book.getBiBookPic(),book.getBiName(),276,368);

    }

    @Override
    public int getItemCount() {
        // 返回item数量
        return bookInfoList.size();
    }

    @Override
    public void onViewRecycled(FullBooksViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing the Glide request cancels any pending load, so a late cover cannot land in this
        // holder after it is rebound to another book.
        Glide.with(context).clear(holder.bookBookPic);
    }
}
