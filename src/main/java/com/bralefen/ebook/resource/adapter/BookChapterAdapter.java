/*
 * Lists a book's chapters in a RecyclerView, showing the chapter number, the name without its
 * leading chapter number, and the word count. The constructor keeps the caller's list itself, and
 * updateData appends to it, so the caller's list grows too. Taps reach the listener through
 * BookChapterInfoViewHolder.
 */
package com.bralefen.ebook.resource.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.MeltaBex.app.R;
import com.bralefen.ebook.resource.model.BookChapterInfoModel;

import java.util.List;

public class BookChapterAdapter extends RecyclerView.Adapter<BookChapterInfoViewHolder> {
    private OnItemClickListener listener;
    private Context context;
    private List<BookChapterInfoModel> bookChapterInfoList;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Appends rather than replaces, then redraws the whole list.
     */
    public void updateData(List<BookChapterInfoModel> newData) {
        bookChapterInfoList.addAll(newData);
        notifyDataSetChanged();
    }

    public BookChapterAdapter(Context context, List<BookChapterInfoModel> bookInfoList) {
        this.context = context;
        this.bookChapterInfoList = bookInfoList;
    }

    @NonNull
    @Override
    public BookChapterInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chapter, parent, false);
        // The listener is captured when the holder is created, so setOnItemClickListener must run
        // before rows are first laid out.
        return new BookChapterInfoViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull BookChapterInfoViewHolder holder, int position) {
        BookChapterInfoModel bookChapterInfo = bookChapterInfoList.get(position);
        holder.chapterOrder.setText("第" + bookChapterInfo.getChapterOrder() + "章");
        // Removes every "第<digits>章" plus the spaces after it, so "第12章 开端" is shown as "开端"
        // beside the "第12章" built from getChapterOrder.
        String processedChapterName = bookChapterInfo.getChapterName().replaceAll("第\\d+章\\s*", "");
        holder.chapterName.setText(processedChapterName);
        holder.chapterWords.setText(bookChapterInfo.getChapterWords() + "字");
        // Both fields are blanked on each bind, so a recycled row never keeps older text.
        holder.readingTime.setText("");
        holder.haveRead.setText("");
    }

    @Override
    public int getItemCount() {
        return bookChapterInfoList.size();
    }
}
