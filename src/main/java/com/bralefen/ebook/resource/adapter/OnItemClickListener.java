/*
 * Callback that receives the adapter position of a tapped row.
 */
package com.bralefen.ebook.resource.adapter;

public interface OnItemClickListener {
    void onItemClick(int position);
}
