/*
 * Renders a ranked hot-books list with two row kinds. The first three positions use a header
 * layout with rank badges and a larger cover, while later positions use a compact layout with a
 * heat count. Both item types are registered in init, and onItemViewType picks one per position,
 * so a type constant must match between the two. Covers load through JUtils and are cleared from
 * recycled rows.
 */
package com.obvara.easy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.MeltaBex.app.R
import com.MeltaBex.app.databinding.ItemHotDefaultBinding
import com.MeltaBex.app.databinding.ItemHotHeaderBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.bralefen.ebook.resource.model.BookInfoModel
import com.bralefen.ebook.resource.uitls.JUtils

class HotBooksAdapter(list: MutableList<BookInfoModel>) : BaseMultiItemAdapter<BookInfoModel>(list) {

    /**
     * Shared by both bind listeners below, which capture it from the adapter.
     */
    private val jUtil = JUtils()

    companion object {
        // These values only need to differ from each other; they link onItemViewType's result to
        // the listener registered through addItemType.
        private const val DEFAULT_TYPE = 5
        private const val HEADER_TYPE = 6
    }

    init {
        addItemType(HEADER_TYPE, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<BookInfoModel, HeaderVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HeaderVH {
                return HeaderVH(
                    ItemHotHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
                )
            }

            override fun onBind(holder: HeaderVH, position: Int, item: BookInfoModel?) {
                // A null item returns before any view is touched, so the row keeps its old
                // contents.
                item ?: return
                holder.viewBinding.title.text = item.biName
                if (item.biIsFull == 0) {
                    holder.viewBinding.bookClassName.text = "连载中"
                    // The Long hex literals become ARGB colors with full alpha through toInt(), as
                    // in the default rows.
                    holder.viewBinding.bookClassName.setTextColor(0xfff0706f.toInt())
                    holder.viewBinding.bookClassName.setBackgroundColor(0xfffff3f2.toInt())
                } else {
                    holder.viewBinding.bookClassName.text = "已完结"
                    holder.viewBinding.bookClassName.setTextColor(0xff5cb0a9.toInt())
                    holder.viewBinding.bookClassName.setBackgroundColor(0xffe2fffc.toInt())
                }


                // Only positions 0 to 2 reach this listener, so these branches cover every header.
                // Position 1, for example, shows "2" on bg_hot_2.
                when (position) {
                    0 -> {
                        holder.viewBinding.ranking.text = "1"
                        holder.viewBinding.ranking.setBackgroundResource(R.mipmap.bg_hot_1)
                    }

                    1 -> {
                        holder.viewBinding.ranking.text = "2"
                        holder.viewBinding.ranking.setBackgroundResource(R.mipmap.bg_hot_2)
                    }

                    2 -> {
                        holder.viewBinding.ranking.text = "3"
                        holder.viewBinding.ranking.setBackgroundResource(R.mipmap.bg_hot_3)
                    }
                }

                // Header covers load at 320x480, larger than the 276x368 used for default rows.
                jUtil.glideShowBookImage(context, holder.viewBinding.bookBookPic, item.biBookPic, item.biName, 320, 480)
            }

        }).addItemType(DEFAULT_TYPE, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<BookInfoModel, ItemVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                return ItemVH(
                    ItemHotDefaultBinding.inflate(LayoutInflater.from(context), parent, false)
                )
            }

            override fun onBind(holder: ItemVH, position: Int, item: BookInfoModel?) {
                // Same null handling as the header rows: nothing is changed for a null item.
                item ?: return
                holder.viewBinding.bookName.text = item.biName
                if (item.biIsFull == 0) {
                    holder.viewBinding.bookClassName.text = "连载中"
                    holder.viewBinding.bookClassName.setTextColor(0xfff0706f.toInt())
                    holder.viewBinding.bookClassName.setBackgroundColor(0xfffff3f2.toInt())
                } else {
                    holder.viewBinding.bookClassName.text = "已完结"
                    holder.viewBinding.bookClassName.setTextColor(0xff5cb0a9.toInt())
                    holder.viewBinding.bookClassName.setBackgroundColor(0xffe2fffc.toInt())
                }
                // The heat count is derived from biId alone, so the same book shows the same
                // figure in this list and in search results.
                holder.viewBinding.bookHotNum.text = "${jUtil.getHotNum(item.biId)}万人阅读"

                jUtil.glideShowBookImage(context, holder.viewBinding.bookBookPic, item.biBookPic, item.biName, 276, 368)
            }

            // Marks default rows as full-span items for the adapter's span handling; header rows
            // keep the listener's default.
            override fun isFullSpanItem(itemType: Int): Boolean = true
        }).onItemViewType { position, _ ->
            // The first three items are shown as ranked headers
            if (position < 3) {
                HEADER_TYPE
            } else {
                DEFAULT_TYPE
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // The holder may be a HeaderVH or an ItemVH, so the cover is found by its shared
        // book_bookPic id rather than through a cast. A row without that view is skipped.
        val imageView = holder.itemView.findViewById<ImageView>(R.id.book_bookPic)
        if (imageView != null) {
            Glide.with(context).clear(imageView)
        }
    }

    /**
     * Keeps the generated binding so onBind can reach views directly without lookups.
     */
    class HeaderVH(val viewBinding: ItemHotHeaderBinding) : RecyclerView.ViewHolder(viewBinding.root)
    class ItemVH(val viewBinding: ItemHotDefaultBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
