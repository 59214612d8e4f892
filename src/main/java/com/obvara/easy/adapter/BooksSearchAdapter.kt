/*
 * Binds search results to item_books_search rows. Each BookInfoModel supplies the cover, name,
 * serial status, a heat count and an intro, and the cover is loaded through JUtils at a fixed
 * 276x368. When a row is recycled its Glide request is cleared, so a late image load does not land
 * in a reused row.
 */
package com.obvara.easy.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.MeltaBex.app.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.bralefen.ebook.resource.model.BookInfoModel
import com.bralefen.ebook.resource.uitls.JUtils

class BooksSearchAdapter : BaseQuickAdapter<BookInfoModel, QuickViewHolder>() {

    private val jUtil = JUtils()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_books_search, parent)
    }

    /**
     * A null item leaves the row untouched, so it keeps whatever the recycled holder last showed.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BookInfoModel?) {
        item?.let {
            val ivBookPic = holder.getView<ImageView>(R.id.book_bookPic)

            jUtil.glideShowBookImage(context, ivBookPic, item.biBookPic, item.biName, 276, 368)

            holder.setText(R.id.book_name, item.biName)
            // Only biIsFull == 0 picks the first status text and colors; any other value, such as
            // 1 or 2, gets the second.
            if (item.biIsFull == 0) {
                holder.setText(R.id.book_class_name, "连载中")
                // The hex literals exceed Int range and so are Long; toInt() keeps the low 32 bits
                // as an ARGB color with full alpha.
                holder.setTextColor(R.id.book_class_name, 0xfff0706f.toInt())
                holder.setBackgroundColor(R.id.book_class_name, 0xfffff3f2.toInt())
            } else {
                holder.setText(R.id.book_class_name, "已完结")
                holder.setTextColor(R.id.book_class_name, 0xff5cb0a9.toInt())
                holder.setBackgroundColor(R.id.book_class_name, 0xffe2fffc.toInt())
            }
            // The count comes from getHotNum using only the book id, followed by a fixed suffix.
            holder.setText(R.id.book_hot_num, "${jUtil.getHotNum(item.biId)}万人阅读")
            holder.setText(R.id.book_intro, item.biIntro)

        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // The cast holds because onCreateViewHolder only ever creates QuickViewHolder instances.
        val imageView = (holder as QuickViewHolder).getView<ImageView>(R.id.book_bookPic)
        Glide.with(context).clear(imageView)
    }

}
