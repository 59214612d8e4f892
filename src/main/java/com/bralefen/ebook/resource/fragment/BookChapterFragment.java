/*
 * Shows a book's chapter list and forwards a tapped chapter to a ChapterEventListener. On every
 * resume the list is read from a per-book file in the app's files directory. When that file is
 * missing, the list is first fetched from the chapter endpoint, written to the file on the UI
 * thread, and then read back, so the adapter is always filled from the file. The book and listener
 * come either from the two-argument constructor or, after the system recreates the fragment, from
 * the "bookInfo" argument and the host activity.
 */
package com.bralefen.ebook.resource.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.MeltaBex.app.R;
import com.MeltaBex.app.databinding.FragmentBookChapterBinding;
import com.alibaba.fastjson.JSON;
import com.bralefen.ebook.resource.adapter.BookChapterAdapter;
import com.bralefen.ebook.resource.adapter.OnItemClickListener;
import com.bralefen.ebook.resource.model.BookChapterInfoModel;
import com.bralefen.ebook.resource.model.BookInfoModel;
import com.bralefen.ebook.resource.uitls.ChapterEventListener;
import com.bralefen.ebook.resource.uitls.JUtils;
import com.bralefen.ebook.resource.uitls.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class BookChapterFragment extends BaseFragment {
    private FragmentBookChapterBinding binding;
    private JUtils jUtil = new JUtils();
    private BookInfoModel bookInfo;
    private List<BookChapterInfoModel> bookChapterInfoList = null;
    private BookChapterAdapter bookChapterAdapter = null;
    private ChapterEventListener chapterInterface;

    /**
     * Used when the system restores the fragment: the book then comes from the arguments, and the
     * host activity takes the chapter clicks.
     */
    public BookChapterFragment() {
    }

    /**
     * A book passed here skips the argument lookup in onResume; the listener receives every
     * chapter tap.
     */
    public BookChapterFragment(BookInfoModel bookInfo,ChapterEventListener chapterInterface) {
        this.bookInfo = bookInfo;
        this.chapterInterface = chapterInterface;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBookChapterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("[...]:BookChapterFragment.onDestroy");
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("[...]:----------------BookInfoFragment.onResume----------------");
        // A null book means the no-argument constructor was used; the host activity must then
        // implement ChapterEventListener, or the cast throws ClassCastException.
        if (bookInfo == null) {
            bookInfo = (BookInfoModel) getArguments().getSerializable("bookInfo");
            chapterInterface = (ChapterEventListener) getActivity();
        }
        // JUtils derives the file name from the book, so each book caches its own chapter list,
        // and a cached file is reused on later resumes without any network call.
        String fileName = jUtil.getChapterFileName(bookInfo);
        System.out.println("[...]:chapterFileName=" + fileName);
        File localFile = new File(getContext().getFilesDir(), fileName);
        if (localFile.exists()) {
            System.out.println("[...]:localFile.getPath=" + localFile.getPath());
            readChapterInfo(fileName);
        } else {
            requestBookChapter(fileName);
        }

        binding.chapterCount.setText("共" + bookInfo.getBiChapterCount() + "章");
        // A biIsFull of 0 labels the book as still being serialized, in a red tone; any other
        // value labels it finished, in a green tone.
        if (bookInfo.getBiIsFull() == 0) {
            binding.bookClassName.setText("连载中");
            binding.bookClassName.setTextColor(0xFFF0706F);
        } else {
            binding.bookClassName.setText("已完结");
            binding.bookClassName.setTextColor(0xFF5CB0A9);
        }
        //批量修改样式
        DividerItemDecoration divider = new DividerItemDecoration(binding.bookChapterInfoListRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        // onResume runs on every return to the screen, so the divider is added only when the list
        // has no decoration yet; otherwise dividers would stack.
        if (binding.bookChapterInfoListRecyclerView.getItemDecorationCount() == 0) binding.bookChapterInfoListRecyclerView.addItemDecoration(divider);
    }

    ///////////////////////////////////////////////
    ///						网路请求				///
    ///////////////////////////////////////////////
    private void requestBookChapter(final String chapterFileName) {
        String requestBody;
        // Both paging fields are sent as -1; for book id 42 the body is {"book_id": 42,"page":
        // -1,"page_size": -1}.
        requestBody = "{" + "\"book_id\"" + ": " +
                bookInfo.getBiId() + "," + "\"page\": " +
                -1 + "," + "\"page_size\": " +
                -1 + "}";
        String url = "http://api.reader.example:18080/book_chapter";

        OkHttpUtils.postRequest(getActivity(), url, requestBody, new OkHttpUtils.OkHttpCallback() {
            @Override
            public void onSuccess(String response) {
                System.out.println("[...]:POST请求成功：" + response);
                List<BookChapterInfoModel> parsedData = new JUtils().parseJsonToBookChapterInfo(response);
                // A null parse result ends the callback without touching the UI, so no file is
                // written and the next resume sends the request again.
                if (parsedData == null) {
                    System.out.println("Loading exception,Error parsing JSON data");
                    return;
                }
                //空值检查: 在尝试执行操作之前， 检查 getActivity() 是否返回null。
                if (isAdded() && getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                AF.listStorage.saveBookChapterInfoToFile(getContext(), chapterFileName, parsedData);
                            } catch (IOException e) {
                                System.out.println("[...]:IOException=" + e.getMessage());
                            }
                            // This runs even when saving threw, so the list is read from whatever
                            // file exists; a failed read is only logged.
                            readChapterInfo(chapterFileName);
                        }
                    });
                }

            }

            @Override
            public void onFailure(IOException e) {
                System.out.println("[...]:requestBookChapter Network Error=" + e.getMessage());
            }
        });
        System.out.println("[...]:requestBookChapter=" + Thread.currentThread().getName());
    }

    ///////////////////////////////////////////////////
    //		读取文件中的信息					//
    ///////////////////////////////////////////////////
    private void readChapterInfo(final String chapterFileName) {
        try {
            bookChapterInfoList = AF.listStorage.getBookChapterInfoListFromFile(getContext(), chapterFileName);
            System.out.println("[...]:readChapterInfo="+chapterFileName);
        } catch (IOException e) {
            System.out.println("[...]:IOException=" + e.getMessage());
        }

        // The adapter is built from the first non-empty list only; later reads replace
        // bookChapterInfoList, rebind that same adapter and register the click listener again.
        if (bookChapterInfoList != null && bookChapterInfoList.size() > 0) {
            if (bookChapterAdapter == null) {
                bookChapterAdapter = new BookChapterAdapter(getContext(), bookChapterInfoList);
            }
            binding.bookChapterInfoListRecyclerView.setAdapter(bookChapterAdapter);
            bookChapterAdapterListener();
        } else {
            System.out.println("Loading exception,Get the chapter information error");
        }
    }

    private void bookChapterAdapterListener() {
        bookChapterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                System.out.println(position);
                // The position is looked up in the field's current list, which is the one from the
                // latest file read.
                BookChapterInfoModel bookChapterInfoModel=bookChapterInfoList.get(position);
                System.out.println("[...]:bookChapterInfoModel="+JSON.toJSONString(bookChapterInfoModel));
                chapterInterface.onChapterClick(bookChapterInfoModel);
            }
        });

    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void init(View view) {

    }
}
