/*
 * RecyclerView adapter for a ranking list that works like the full-books adapter. Each row shows a
 * coloured 1-based rank, name, intro, a plain status badge with its own background colour, a read
 * count and a cover. Taps reach the listener through HotBooksViewHolder, which receives the
 * listener when it is created. updateData appends to the list given to the constructor and then
 * redraws every row.
 */
package com.bralefen.ebook.resource.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.MeltaBex.app.R;
import com.bumptech.glide.Glide;
import com.bralefen.ebook.resource.model.BookInfoModel;
import com.bralefen.ebook.resource.uitls.JUtils;

import java.util.List;

public class BooksRankingAdapter extends RecyclerView.Adapter<HotBooksViewHolder> {
    private Context context;
    private List<BookInfoModel> bookInfoList;
    private OnItemClickListener listener;
    private JUtils jUtil = new JUtils();

    public BooksRankingAdapter(Context context,  List<BookInfoModel> bookInfoList) {
        this.context = context;
        this.bookInfoList = bookInfoList;
    }

    // 设置点击事件监听器
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void updateData(List<BookInfoModel> newData) {
        // Data is appended, never replaced, so repeated loads such as later pages accumulate in
        // order; passing a list already shown duplicates its rows.
        this.bookInfoList.addAll(newData);
        notifyDataSetChanged();
        // Logs how many entries the latest call added, not the new total.
        System.out.println("[...]:updateData="+newData.size());
    }

    @Override
    public HotBooksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建item布局并实例化ViewHolder
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ranking_books, parent, false);
        // Later listener changes do not reach holders that already exist, because each one keeps
        // the listener it was built with.
        return new HotBooksViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(HotBooksViewHolder holder, int position) {
        // 设置item上面的数据
        BookInfoModel book = bookInfoList.get(position);
        holder.rankingIndex.setText(jUtil.formattedNumber(position + 1));
        // 获取当前序号
        int current = position + 1;

        // 根据序号设置不同颜色
        if (current == 1) {
            // The first three ranks get distinct colours, and every rank from 4 on shares the
            // default dark grey.
            holder.rankingIndex.setTextColor(0xFFD20E0E);  // 第一名的颜色
        } else if (current == 2) {
            holder.rankingIndex.setTextColor(0xFFF96715);  // 第二名的颜色
        } else if (current == 3) {
            holder.rankingIndex.setTextColor(0xFF9D671B);  // 第三名的颜色
        } else {
            holder.rankingIndex.setTextColor(0xFF333333);  // 其他名次的颜色
        }
        holder.bookName.setText(book.getBiName());
        holder.bookName.setTextColor(0xFF333333);

        holder.bookIntro.setText(book.getBiIntro());
        holder.bookIntro.setTextColor(0xFF666666);

        // A value of 0 means serialising; any other value selects the completed badge with its own
        // text and background colours.
        if(book.getBiIsFull()==0){
            holder.bookClassName.setText("连载中");
            holder.bookClassName.setTextColor(0xFFF0706F);
            holder.bookClassName.setBackgroundColor(0xFFFFF3F2);
        }else{
            holder.bookClassName.setText("已完结");
            holder.bookClassName.setTextColor(0xFF5CB0A9);
            holder.bookClassName.setBackgroundColor(0xFFE2FFFC);
        }

        holder.bookHotNum.setText(jUtil.getHotNum(book.getBiId())+"万人阅读");
        holder.bookHotNum.setTextColor(0xFFE79A63);

        jUtil.glideShowBookImage(context, holder.bookBookPic, book.getBiBookPic(),book.getBiName(),276,368);

    }

    @Override
    public int getItemCount() {
        // 返回item数量
        return bookInfoList.size();
    }

    @Override
    public void onViewRecycled(HotBooksViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels the cover request of a recycled row so a slow image cannot show up in a row
        // rebound to another book.
        Glide.with(context).clear(holder.bookBookPic);
    }
}
