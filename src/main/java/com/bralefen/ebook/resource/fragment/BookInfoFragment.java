/*
 * Shows the details of one book: chapter count, a hot number from JUtils.getHotNum, a word count
 * formatted by formatNumberToWan, an ongoing-or-finished label and the intro. The book is passed
 * to the constructor. When the no-argument constructor was used, onResume reads it from the
 * "bookInfo" serializable argument, and onResume refills every view each time it runs.
 */
package com.bralefen.ebook.resource.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.MeltaBex.app.databinding.FragmentBookInfoBinding;
import com.bralefen.ebook.resource.model.BookInfoModel;
import com.bralefen.ebook.resource.uitls.JUtils;

public class BookInfoFragment extends BaseFragment {

    private FragmentBookInfoBinding binding;

    private BookInfoModel bookInfo;

    private JUtils jUtil = new JUtils();

    /**
     * Used when the system restores the fragment: the book then comes from the arguments.
     */
    public BookInfoFragment() {
    }

    /**
     * Keeps the given book, so onResume never needs to read the arguments.
     */
    public BookInfoFragment(BookInfoModel bookInfo) {
       this.bookInfo = bookInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // 初始化 viewBinding
        binding = FragmentBookInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("[...]:" + "BookInfoFragment.onDestroy");
    }


    @Override
    public void onResume() {
        super.onResume();
        System.out.println("[...]:" + "----------------BookInfoFragment.onResume----------------");
        // The arguments are read only when no book came through the constructor; getArguments must
        // then hold a "bookInfo" entry.
        if (bookInfo == null) bookInfo = (BookInfoModel) getArguments().getSerializable("bookInfo");
        //热度
        String hotNum = jUtil.getHotNum(bookInfo.getBiId());
        binding.chapterCount.setText(String.valueOf(bookInfo.getBiChapterCount()));
        binding.bookHotNum.setText(hotNum);
        binding.bookWords.setText(jUtil.formatNumberToWan(bookInfo.getBiWords()));

        // biIsFull 0 shows "连载中" (ongoing); any other value shows "已完结" (finished). Each state has
        // its own text and background colours.
        if(bookInfo.getBiIsFull() == 0){
            binding.bookClassName.setText("连载中");
            binding.bookClassName.setTextColor(0xFFF0706F);
            binding.bookClassName.setBackgroundColor(0XFFFFF3F2);
        }else{
            binding.bookClassName.setText("已完结");
            binding.bookClassName.setTextColor(0xFF5CB0A9);
            binding.bookClassName.setBackgroundColor(0xFFE2FFFC);
        }

        // String.valueOf turns a null intro into the text "null" instead of throwing.
        binding.bookIntro.setText(String.valueOf(bookInfo.getBiIntro()));
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    public void init(View view) {

    }
}
