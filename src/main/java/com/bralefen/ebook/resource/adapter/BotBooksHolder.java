/*
 * Plain holder of a book's name, intro, class-name text views and cover image view.
 */
package com.bralefen.ebook.resource.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class BotBooksHolder {
    public TextView bookName;
    public TextView bookIntro;
    public TextView bookClassName;
    public ImageView bookBookPic;
}
