/*
 * Caches the views of one ranking row, including the rank index, and forwards taps to the
 * OnItemClickListener given at construction with the row's position. BooksRankingAdapter creates
 * these holders and fills their fields when binding.
 */
package com.bralefen.ebook.resource.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.MeltaBex.app.R;

public class HotBooksViewHolder extends RecyclerView.ViewHolder {
    public ImageView bookBookPic;
    public TextView bookName;
    public TextView bookIntro;
    public TextView bookClassName;
    public TextView bookHotNum;
    public TextView rankingIndex;

    public HotBooksViewHolder(View view, OnItemClickListener listener) {
        super(view);
        bookBookPic = view.findViewById(R.id.book_bookPic);
        bookName = view.findViewById(R.id.book_name);
        bookIntro = view.findViewById(R.id.book_intro);
        bookClassName = view.findViewById(R.id.book_class_name);
        bookHotNum = view.findViewById(R.id.book_hot_num);
        rankingIndex = view.findViewById(R.id.ranking_index_textview);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken at tap time rather than at bind time, so it reflects any
                // inserts or removals before the tap.
                int position = getBindingAdapterPosition();
                // Skips the callback when no listener was supplied or the holder currently has no
                // bound position.
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(position);
                }
            }
        });
    }
}
