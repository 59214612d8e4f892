/*
 * RecyclerView adapter that shows one string per page, with a page counter and a text size set
 * from a string. fontSize is static, so every constructor call changes it for all instances. It is
 * read only when holders are created, so holders that already exist keep their older size.
 * updateData refills the same list object and redraws. A tap on a page calls the nested listener
 * with the view and position.
 */
package com.bralefen.ebook.resource.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.MeltaBex.app.R;

import java.util.List;

public class TextPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> pagesList;
    /**
     * Must parse as an integer: holders call Integer.parseInt on it, so a value such as "24" gives
     * 24sp and non-numeric text throws.
     */
    private static String fontSize = "24";
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // 定义点击事件回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public TextPagerAdapter(List<String> pagesList, String fontSize) {
        this.pagesList = pagesList;
        TextPagerAdapter.fontSize = fontSize;
    }

    public void updateData(List<String> pages) {
        // Clearing before adding means that passing the adapter's own list as pages leaves it
        // empty.
        pagesList.clear();
        pagesList.addAll(pages);
        notifyDataSetChanged();  // 通知数据更新
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_page, parent, false);
        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextViewHolder textViewHolder = (TextViewHolder) holder;
        textViewHolder.pageTextView.setText(pagesList.get(position));
        // The denominator excludes one entry: with 5 strings, position 0 reads 1/4.
        textViewHolder.pageNumberText.setText((position + 1) + "/" + (pagesList.size() - 1));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The position is captured when the row is bound; notifyDataSetChanged in
                    // updateData rebinds every row, so it is refreshed then.
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return pagesList == null ? 0 : pagesList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last index returns 1: with 5 pages, position 4 is type 1 and positions 0 to 3
        // are type 0, so RecyclerView pools the last page's holder apart from the others.
        if (position + 1 == pagesList.size()) {
            return 1; // 最后一页
        } else {
            return 0; // 普通页
        }
    }

    // 普通阅读页面的 ViewHolder
    static class TextViewHolder extends RecyclerView.ViewHolder {
        TextView pageTextView;
        TextView pageNumberText;

        TextViewHolder(View itemView) {
            super(itemView);
            pageTextView = itemView.findViewById(R.id.page_text_view);
            pageNumberText = itemView.findViewById(R.id.page_number_text);
            pageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(fontSize));
        }
    }

    // 最后一页的 ViewHolder
    static class LastPageViewHolder extends RecyclerView.ViewHolder {
        TextView lastPageTextView;
        LastPageViewHolder(View itemView) {
            super(itemView);
            lastPageTextView = itemView.findViewById(R.id.last_page_text_view);
            lastPageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(fontSize));
        }
    }
}
