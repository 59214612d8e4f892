/*
 * Callback that reports a tapped page by its position.
 */
package com.bralefen.ebook.resource.uitls;

public interface PageClickListener {
    void onPageClick(int position);
}
