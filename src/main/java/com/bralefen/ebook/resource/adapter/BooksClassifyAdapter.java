/*
 * Lists books with cover, name, intro, serial state and a reader figure, using the item_hot_books
 * layout and HotBooksViewHolder. The constructor keeps the caller's list. updateData appends to it
 * and cleanData empties it, each followed by a full redraw, so replacing the contents takes
 * cleanData followed by updateData. Cover images are cleared with Glide when rows are recycled.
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

public class BooksClassifyAdapter extends RecyclerView.Adapter<HotBooksViewHolder> {
    private OnItemClickListener listener;
    private JUtils jUtil = new JUtils();
    private Context context;
    private List<BookInfoModel> bookInfoList;

    public BooksClassifyAdapter(Context context, List<BookInfoModel> bookInfoList) {
        this.context = context;
        this.bookInfoList = bookInfoList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    /**
     * Empties the shared list, so the caller's list is emptied too, and the log then prints its
     * size, 0.
     */
    public void cleanData(){
        bookInfoList.clear();
        notifyDataSetChanged();
        System.out.println("[...]:cleanData="+bookInfoList.size());
    }

    /**
     * Adds to whatever is already shown; it does not clear first.
     */
    public void updateData(List<BookInfoModel> newData) {
        bookInfoList.addAll(newData);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HotBooksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hot_books, parent, false);
        // The listener in use when a holder is created is the one that holder keeps.
        return new HotBooksViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull HotBooksViewHolder holder, int position) {
        BookInfoModel bookInfo = bookInfoList.get(position);
        holder.bookName.setText(bookInfo.getBiName());
        holder.bookName.setTextColor(0xFF333333);

        holder.bookIntro.setText(bookInfo.getBiIntro());
        holder.bookIntro.setTextColor(0xFF666666);

        // getBiIsFull 0 gives the red 连载中 tag, and any other value, not only 1, gives the green
        // 已完结 tag. Both branches set text, text colour and background, so a recycled row never
        // keeps the other state.
        if (bookInfo.getBiIsFull() == 0){
            holder.bookClassName.setText("连载中");
            holder.bookClassName.setTextColor(0xFFF0706F);
            holder.bookClassName.setBackgroundColor(0xFFFFF3F2);
        }else{
            holder.bookClassName.setText("已完结");
            holder.bookClassName.setTextColor(0xFF5CB0A9);
            holder.bookClassName.setBackgroundColor(0xFFE2FFFC);
        }
        // The reader figure comes from jUtil.getHotNum given only the book id, followed by the
        // 万人阅读 suffix.
        holder.bookHotNum.setText(jUtil.getHotNum(bookInfo.getBiId())+"万人阅读");
        holder.bookHotNum.setTextColor(0xFFE79A63);
        // 图片展示
        jUtil.glideShowBookImage(context,holder.bookBookPic,bookInfo.getBiBookPic(),bookInfo.getBiName(),276,368);
    }

    @Override
    public int getItemCount() {
        return bookInfoList.size();
    }

    @Override
    public void onViewRecycled(@NonNull HotBooksViewHolder holder) {
        super.onViewRecycled(holder);
        // 停止加载动画，清除已加载的图片
        Glide.with(context).clear(holder.bookBookPic);
    }
}
