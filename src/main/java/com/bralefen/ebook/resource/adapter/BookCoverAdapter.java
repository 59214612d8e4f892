/*
 * Shows book covers with name and category in a RecyclerView. The list passed to the constructor
 * is held as-is, and updateData clears and refills that same list, so the caller sees the change.
 * Covers load through JUtils.glideShowBookImage and are cleared with Glide when a row is recycled.
 */
package com.bralefen.ebook.resource.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.MeltaBex.app.R;
import com.bumptech.glide.Glide;
import com.bralefen.ebook.resource.model.BookInfoModel;
import com.bralefen.ebook.resource.uitls.JUtils;

import java.util.List;

public class BookCoverAdapter extends RecyclerView.Adapter<BookCoverViewHolder> {
    private OnItemClickListener listener;
    private JUtils jUtil = new JUtils();
    private Context context;
    private List<BookInfoModel> bookInfoList;

    public BookCoverAdapter(Context context, List<BookInfoModel> bookInfoList) {
        this.context = context;
        this.bookInfoList = bookInfoList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    // 用新数据替换全部数据
    public void updateData(List<BookInfoModel> newData) {
        // Because the list is cleared first, newData must not be the same list object as
        // bookInfoList, or the refill would add nothing.
        bookInfoList.clear();
        bookInfoList.addAll(newData);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BookCoverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_book_cover, parent, false);
        // The holder keeps the listener it is given here, so setting a listener later does not
        // reach holders that already exist.
        return new BookCoverViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull BookCoverViewHolder holder, int position) {
        BookInfoModel bookInfo = bookInfoList.get(position);
        holder.bookName.setText(bookInfo.getBiName());
        holder.bookClassName.setText(bookInfo.getBcName());
        // 图片展示
        jUtil.glideShowBookImage(context,holder.bookBookPic,bookInfo.getBiBookPic(),bookInfo.getBiName(),320,480);
    }

    @Override
    public int getItemCount() {
        return bookInfoList.size();
    }

    @Override
    public void onViewRecycled(@NonNull BookCoverViewHolder holder) {
        super.onViewRecycled(holder);
        // 停止加载动画，清除已加载的图片
        Glide.with(context).clear(holder.bookBookPic);
    }
}
