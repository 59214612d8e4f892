/*
 * Looks up the views of one full-books row once and turns a tap on the row into an
 * OnItemClickListener call with the row's current adapter position. BooksFullAdapter creates it
 * and fills the public fields in onBindViewHolder.
 */
package com.bralefen.ebook.resource.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.MeltaBex.app.R;

public class FullBooksViewHolder extends RecyclerView.ViewHolder {
    public TextView fullIndex;
    public ImageView bookBookPic;
    public TextView bookName;
    public TextView bookIntro;
    public TextView bookClassName;
    public TextView bookHotNum;

    public FullBooksViewHolder(View view, OnItemClickListener listener) {
        super(view);
        fullIndex = view.findViewById(R.id.full_index_textview);
        bookBookPic = view.findViewById(R.id.book_bookPic);
        bookName = view.findViewById(R.id.book_name);
        bookIntro = view.findViewById(R.id.book_intro);
        bookClassName = view.findViewById(R.id.book_class_name);
        bookHotNum = view.findViewById(R.id.book_hot_num);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it stays correct after items shift.
                int position = getBindingAdapterPosition();
                // NO_POSITION is returned while the holder is not bound to an adapter position;
                // such taps are dropped, as they are when no listener was given.
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(position);
                }
            }
        });
    }
}
