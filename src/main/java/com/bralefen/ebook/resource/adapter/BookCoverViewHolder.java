/*
 * Holds the cover image, name, category and featureHotBook views of one cover row, and sends a tap
 * on the row to the listener with its current adapter position.
 */
package com.bralefen.ebook.resource.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.MeltaBex.app.R;

public class BookCoverViewHolder extends RecyclerView.ViewHolder {
    public ImageView bookBookPic;
    public TextView bookName;
    public TextView bookClassName;

    public TextView featureHotBook;

    public BookCoverViewHolder(@NonNull View itemView, OnItemClickListener listener) {
        super(itemView);
        bookBookPic = itemView.findViewById(R.id.book_bookPic);
        bookName = itemView.findViewById(R.id.book_name);
        bookClassName = itemView.findViewById(R.id.book_class_name);
        featureHotBook = itemView.findViewById(R.id.feature_hot_book);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens; a null listener or NO_POSITION, as
                // during layout changes, ignores the tap.
                int position = getBindingAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(position);
                }
            }
        });

    }
}
