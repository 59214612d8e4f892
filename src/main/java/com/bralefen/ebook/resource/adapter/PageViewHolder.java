/*
 * Holds the page_text_view TextView of a page item, looked up once so binding need not search the
 * layout again.
 */
package com.bralefen.ebook.resource.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.MeltaBex.app.R;

public class PageViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public PageViewHolder(View view) {
        super(view);
        textView = view.findViewById(R.id.page_text_view);
    }
}
