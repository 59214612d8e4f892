/*
 * Shows a paged book ranking in one of three modes chosen by the "type" argument: overall, male or
 * female. requestRankingBook picks the endpoint and book_id for the mode, posts the page request,
 * and passes the parsed books to bookRankingRunOnUiThread. The first non-empty page becomes a
 * fresh copy list with a new BooksRankingAdapter. Later pages go to updateData, and an empty page
 * only shows a toast. Pulling up raises pageIndex and requests again. Transport failures fall back
 * to locally stored books, and an expired-signature reply clears AF.accessToken and retries.
 */
package com.bralefen.ebook.resource.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.MeltaBex.app.databinding.FragmentRankingBinding;
import com.alibaba.fastjson.JSON;
import com.bralefen.ebook.resource.activity.BookPageFlipActivity;
import com.bralefen.ebook.resource.adapter.BooksRankingAdapter;
import com.bralefen.ebook.resource.adapter.OnItemClickListener;
import com.bralefen.ebook.resource.model.BookInfoModel;
import com.bralefen.ebook.resource.model.BookInfoWrapperModel;
import com.bralefen.ebook.resource.uitls.JUtils;
import com.bralefen.ebook.resource.uitls.OkHttpUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜
 */
public class BookRankingFragment extends BaseFragment {

    private FragmentRankingBinding binding;

    /**
     * Replaced by a copy of the first page and shared with the adapter. Item clicks look books up
     * here by position.
     */
    private List<BookInfoModel> rankingBooksList = new ArrayList<>();
    private BooksRankingAdapter booksRankingAdapter;

    private BasePopupView loadingPopup;

    /**
     * 1-based page number; each load-more adds one before the request is built.
     */
    private int pageIndex = 1;

    /**
     * Starts as COMPREHENSIVE and is overwritten in initResumeData whenever arguments are set.
     */
    private String rankingType = COMPREHENSIVE;

    /**
     * Values meant for the "type" argument. requestRankingBook compares only against MALE and
     * FEMALE, so any other value, COMPREHENSIVE included, selects the overall ranking.
     */
    public static String COMPREHENSIVE = "comprehensive";
    public static String MALE = "male";
    public static String FEMALE = "female";

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // 初始化 viewBinding
        binding = FragmentRankingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Each call builds a new loading popup, reads the ranking type and requests the current
     * pageIndex.
     */
    @Override
    protected void initResumeData() {

        System.out.println("[...]:" + "----------------BookRankingFragment.onResume----------------");
        loadingPopup = new XPopup.Builder(getContext()).asLoading();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A bundle without "type" yields "", which matches neither MALE nor FEMALE and so also
            // gives the overall ranking.
            rankingType = bundle.getString("type", "");
            System.out.println("[...]:" + "rankingType=" + rankingType);
        }

        requestRankingBook();
    }


    /******************************************************************
     * 排行榜列表
     *******************************************************************/
    public void requestRankingBook() {

        // Default request: book_id -1 on book_ranking_t. "male" switches to book_id 1 and "female"
        // to book_id 0, both on book_ranking_gender_t. For example, female with pageIndex 2 posts
        // book_id 0, page 2, page_size 10.
        String requestJson = "{\"book_id\":-1,\"page\": " + pageIndex + ",\"page_size\": 10}";
        String url = "http://api.bookservice.example:18080/book_ranking_t";

        if (MALE.equals(rankingType)) {
            requestJson = "{\"book_id\":1,\"page\": " + pageIndex + ",\"page_size\": 10}";
            url = "http://api.bookservice.example:18080/book_ranking_gender_t";
        } else if (FEMALE.equals(rankingType)) {
            requestJson = "{\"book_id\":0,\"page\": " + pageIndex + ",\"page_size\": 10}";
            url = "http://api.bookservice.example:18080/book_ranking_gender_t";
        }

        System.out.println("[...]:" + "requestRankingBook=" + requestJson);

        OkHttpUtils.postRequest(getActivity(), url, requestJson, new OkHttpUtils.OkHttpCallback() {
            @Override
            public void onSuccess(String jsonStr) {
                System.out.println("[...]:" + "requestRankingBook SUCCESS=" + jsonStr);
                BookInfoWrapperModel bookInfoWrapper = new JUtils().parseJsonToBookInfoWrapper(jsonStr);
                System.out.println(JSON.toJSONString(bookInfoWrapper));
                // An expired-signature reply (status 500 with that exact error) clears the token
                // and re-sends the same page. The empty message only stops the refresh animations.
                if (bookInfoWrapper.getStatus() == 500 && "Signature has expired.".equals(bookInfoWrapper.getError())) {
                    System.out.println("[...]:" + "***Security token has expired***." + bookInfoWrapper.getStatus() + "," + bookInfoWrapper.getError());
                    requestFailure("");
                    AF.accessToken = null;
                    requestRankingBook();
                } else {
                    // A null data list shows the parsing error dialog; otherwise the books go on
                    // to the UI update.
                    List<BookInfoModel> otherList = bookInfoWrapper.getData();
                    if (otherList != null) {
                        System.out.println("[...]:" + "otherList.0" + "：" + otherList.size());
                        bookRankingRunOnUiThread(otherList);
                    } else {
                        requestFailure("Error parsing JSON data");
                    }
                }
            }

            @Override
            public void onFailure(IOException e) {
                System.out.println("[...]:" + "requestRankingBook Network Error=" + e.getMessage());
                // On a transport failure, books from local storage stand in for the ranking.
                List<BookInfoModel> rankingBookList = AF.listStorage.getRandomBookInfo(getContext(), AF.local_store_book_Info);
                bookRankingRunOnUiThread(rankingBookList);
            }
        });

    }


    /**
     * Applies a ranking page on the UI thread. Null shows the parsing error dialog, an empty page
     * shows a no-more-data toast, and every path then stops both refresh animations.
     */
    private void bookRankingRunOnUiThread(List<BookInfoModel> otherList) {
        // A reply that arrives after the fragment has left its activity is dropped.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            if (otherList != null) {
                System.out.println("[...]:" + "bookRankingRunOnUiThread=" + otherList.size()
                        + "," + rankingBooksList.size() + "," + booksRankingAdapter);
                // An empty page changes neither the list nor pageIndex, so the next pull-up asks
                // for the following page number.
                if (otherList.size() == 0) {
                    Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    // First page only when the list is empty and no adapter exists. The list is
                    // replaced by a copy of the page and a new adapter is bound to it, with
                    // listeners. After that, every page goes to updateData.
                    if (rankingBooksList.size() == 0 && booksRankingAdapter == null) {
                        rankingBooksList = new ArrayList<>(otherList); // 更新列表
                        booksRankingAdapter = new BooksRankingAdapter(getContext(), rankingBooksList);
                        binding.rankingRecyclerView.setAdapter(booksRankingAdapter); //设置适配器
                        booksRankingAdapterListener();
                    } else {
                        booksRankingAdapter.updateData(otherList); // 更新数据
                    }
                }
            } else {
                requestFailure("Error parsing JSON data");
            }
            binding.rankingRefreshLayout.finishLoadMore();
            binding.rankingRefreshLayout.finishRefresh();
        });
    }

    private void booksRankingAdapterListener() {
        booksRankingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                System.out.println(position);
                // The clicked book is read from rankingBooksList and passed to
                // BookPageFlipActivity as the "bookInfo" extra.
                BookInfoModel bookInfo = rankingBooksList.get(position);
                System.out.println("[...]:" + "bookInfo=" + JSON.toJSONString(bookInfo));
                System.out.println("[...]:" + "onItemClick=" + position);
                Intent intent = new Intent(getActivity(), BookPageFlipActivity.class);
                intent.putExtra("bookInfo", bookInfo);
                startActivity(intent);
            }
        });

        // Pull-down refresh is off; pulling up raises pageIndex and requests the next page for the
        // same ranking type.
        binding.rankingRefreshLayout.setEnableRefresh(false);
        //上拉加载
        binding.rankingRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex = pageIndex + 1;
                requestRankingBook();
                System.out.println("[...]:" + "pageIndex=" + pageIndex);
            }
        });
    }


    /**
     * Always stops both refresh animations. A non-empty msg with the popup dismissed shows the
     * loading popup, then after 2000 ms a "Network Error" confirm dialog with msg; an empty msg
     * shows nothing.
     */
    private void requestFailure(String msg) {
        if (msg.length() > 0 && loadingPopup.isDismiss()) {
            loadingPopup.show();
            // 使用 Handler 延迟任务
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingPopup.dismiss();
                    new XPopup.Builder(getContext())
                            .asConfirm("Network Error", msg,
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                        }
                                    })
                            .show();
                }
            }, 2000); // 延迟
        }
        binding.rankingRefreshLayout.finishLoadMore();
        binding.rankingRefreshLayout.finishRefresh();
    }

    /**
     * The layout comes from the binding inflated in onCreateView, so no layout id or content view
     * is returned.
     */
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
