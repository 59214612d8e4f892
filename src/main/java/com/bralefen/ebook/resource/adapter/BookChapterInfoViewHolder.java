/*
 * Holds the five text views of one chapter row and forwards a tap on the row to the listener with
 * the row's adapter position.
 */
package com.bralefen.ebook.resource.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.MeltaBex.app.R;

public class BookChapterInfoViewHolder extends RecyclerView.ViewHolder {
    public TextView chapterOrder;
    public TextView chapterName;
    public TextView chapterWords;
    public TextView readingTime;
    public TextView haveRead;
    public BookChapterInfoViewHolder(@NonNull View itemView, OnItemClickListener listener) {
        super(itemView);
        chapterOrder = itemView.findViewById(R.id.chapter_order);
        chapterName = itemView.findViewById(R.id.chapter_name);
        chapterWords = itemView.findViewById(R.id.chapter_words);
        readingTime = itemView.findViewById(R.id.reading_time);
        haveRead = itemView.findViewById(R.id.have_read);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it stays correct after inserts. A tap is
                // dropped when the listener is null or the position is NO_POSITION during a layout
                // change.
                int position = getBindingAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(position);
                }
            }
        });
    }
}
