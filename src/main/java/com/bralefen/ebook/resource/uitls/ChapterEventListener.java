/*
 * Callback that receives the chapter record chosen in a chapter list.
 */
package com.bralefen.ebook.resource.uitls;

import com.bralefen.ebook.resource.model.BookChapterInfoModel;

public interface ChapterEventListener {
    void onChapterClick(BookChapterInfoModel bookChapterInfoModel);
}
