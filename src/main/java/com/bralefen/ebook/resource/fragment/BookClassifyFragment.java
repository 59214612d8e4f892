/*
 * Pages through books ten per request, either from a ranking chosen by the "type" argument or from
 * a classification set through requestClassifyBook. The first resume loads the ranking at the
 * current pageIndex. classifyName records which mode is active, and the load-more listener uses it
 * to repeat the matching request with the next pageIndex. Both requests funnel their results into
 * bookClassifyRunOnUiThread, which builds the adapter on the first non-empty page and hands later
 * pages to updateData. An expired-token response clears AF.accessToken and resends the request; a
 * network failure falls back to locally stored books.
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
import com.bralefen.ebook.resource.adapter.BooksClassifyAdapter;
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

public class BookClassifyFragment extends BaseFragment {
    private FragmentRankingBinding binding;
    private List<BookInfoModel> classifyBooksList = new ArrayList<>();
    private BooksClassifyAdapter booksClassifyAdapter;
    /**
     * This is the 1-based page sent in every request; only onLoadMore and setPageIndex change it,
     * so switching mode does not reset it.
     */
    private int pageIndex = 1;
    public static String COMPREHENSIVE = "comprehensive";
    public static String MALE = "male";
    public static String FEMALE = "female";

    private String rankingType = COMPREHENSIVE;
    /**
     * Null means ranking mode; a non-null name makes load-more call requestClassifyBook.
     */
    private String classifyName = null;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Returns to ranking mode and empties both the fragment's list and the adapter. The adapter
     * object is kept, so the next results go through updateData rather than the first-page branch.
     * This requires the adapter to exist, meaning a first page must have loaded.
     */
    public void cleanAdapterData() {
        this.classifyName = null;
        classifyBooksList.clear();
        booksClassifyAdapter.cleanData();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRankingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        classifyName =null;
    }

    private BasePopupView loadingPopup;

    @Override
    protected void initResumeData() {
        System.out.println("[...]:----------------BookRankingFragment.onResume----------------");
        // Built on the first resume. requestFailure needs it to exist.
        loadingPopup = new XPopup.Builder(getContext()).asLoading();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A bundle without "type" yields an empty string, which matches neither MALE nor
            // FEMALE and so selects the overall ranking; with no bundle at all, the COMPREHENSIVE
            // default stays.
            rankingType = bundle.getString("type", "");
            System.out.println("[...]:rankingType=" + rankingType);
        }
        requestRankingBook();
    }

    ///////////////////////////////////////////////
    ///						网路请求				///
    ///////////////////////////////////////////////
    public void requestClassifyBook(String classifyName) {
        // Storing the name switches load-more to classification requests. For "Fantasy" on page 2
        // the body is {"book_title": "","classify_name": "Fantasy","page": 2,"page_size": 10}.
        this.classifyName = classifyName;
        String requestBody;
        requestBody = "{" + "\"book_title\": \"\"," + "\"classify_name\": \"" + this.classifyName + "\"," +
                "\"page\": " + pageIndex + "," +
                "\"page_size\": 10" +
                "}";
        System.out.println("[...]:requestClassifyBook");
        System.out.println(requestBody);
        String url = "http://api.reader.example:18083/book_classify_t";
        OkHttpUtils.postRequest(getActivity(), url, requestBody, new OkHttpUtils.OkHttpCallback() {
            @Override
            public void onSuccess(String response) {
                System.out.println("[...]:requestClassifyBook SUCCESS=" + response);
                BookInfoWrapperModel bookInfoWrapper = new JUtils().parseJsonToBookInfoWrapper(response);
                System.out.println(JSON.toJSONString(bookInfoWrapper));
                // Only status 500 together with this exact error text counts as an expired token.
                // requestFailure with an empty message just stops the refresh animations, and the
                // request is then sent again with the token cleared and the same classification.
                if (bookInfoWrapper.getStatus() == 500 && "Signature has expired.".equals(bookInfoWrapper.getError())) {
                    System.out.println("[...]:***Security token has expired***." + bookInfoWrapper.getStatus() + "," + bookInfoWrapper.getError());
                    requestFailure("");
                    AF.accessToken = null;
                    requestClassifyBook(BookClassifyFragment.this.classifyName);
                } else {
                    List<BookInfoModel> otherList = bookInfoWrapper.getData();
                    if (otherList != null) {
                        System.out.println("[...]:otherList.0：" + otherList.size());
                        bookClassifyRunOnUiThread(otherList);
                    } else {
                        // A response without a data list is reported through the delayed error
                        // dialog.
                        requestFailure("Error parsing JSON data");
                    }

                }
            }

            @Override
            public void onFailure(IOException e) {
                System.out.println("[...]:requestClassifyBook Network Error=" + e.getMessage());
                // On network failure, random locally stored books are shown instead.
                List<BookInfoModel> parsedData = AF.listStorage.getRandomBookInfo(getContext(), AF.local_store_book_Info);
                // 将新数据添加到列表
                bookClassifyRunOnUiThread(parsedData);
            }
        });
    }

    public void requestRankingBook() {
        // The gender endpoint takes the gender in book_id: 1 for MALE and 0 for FEMALE. Every
        // other type keeps book_id -1 and is sent to the overall ranking endpoint instead. For
        // FEMALE on page 3 the body is {"book_id":0,"page": 3,"page_size": 10}.
        String requestBody = "{" +
                "\"book_id\":-1,"+
                "\"page\": " + pageIndex + "," +
                "\"page_size\": 10" +
                "}";
        String url = "http://api.reader.example:18080/book_ranking_gender_t";
        if (MALE.equals(rankingType)) {
            requestBody = "{" +
                    "\"book_id\":1,"+
                    "\"page\": " + pageIndex + "," +
                    "\"page_size\": 10" +
                    "}";
        } else if (FEMALE.equals(rankingType)) {
            requestBody = "{" +
                    "\"book_id\":0,"+
                    "\"page\": " + pageIndex + "," +
                    "\"page_size\": 10" +
                    "}";
        } else {
            url = "http://api.reader.example:18080/book_ranking_t";
        }
        System.out.println("[...]:requestRankingBook=" + requestBody);

        OkHttpUtils.postRequest(getActivity(), url, requestBody, new OkHttpUtils.OkHttpCallback() {
            @Override
            public void onSuccess(String response) {
                System.out.println("[...]:requestRankingBook SUCCESS=" + response);
                BookInfoWrapperModel bookInfoWrapper = new JUtils().parseJsonToBookInfoWrapper(response);
                System.out.println(JSON.toJSONString(bookInfoWrapper));
                if (bookInfoWrapper.getStatus() == 500 && "Signature has expired.".equals(bookInfoWrapper.getError())) {
                    System.out.println("[...]:***Security token has expired***." + bookInfoWrapper.getStatus() + "," + bookInfoWrapper.getError());
                    requestFailure("");
                    AF.accessToken = null;
                    // Uses the same expiry handling as requestClassifyBook, resending the ranking
                    // with the current pageIndex.
                    requestRankingBook();
                } else {
                    List<BookInfoModel> otherList = bookInfoWrapper.getData();
                    if (otherList != null) {
                        System.out.println("[...]:otherList.0：" + otherList.size());
                        bookClassifyRunOnUiThread(otherList);
                    } else {
                        requestFailure("Error parsing JSON data");
                    }

                }
            }

            @Override
            public void onFailure(IOException e) {
                System.out.println("[...]:requestRankingBook Network Error=" + e.getMessage());
                List<BookInfoModel> parsedData = AF.listStorage.getRandomBookInfo(getContext(), AF.local_store_book_Info);
                // 将新数据添加到列表
                bookClassifyRunOnUiThread(parsedData);
            }
        });
    }

    private void bookClassifyRunOnUiThread(List<BookInfoModel> parsedData) {
        //空值检查: 在尝试执行操作之前， 检查 getActivity() 是否返回null。
        if (getActivity() == null) {
            // Without an activity, runOnUiThread cannot be used. Only the failure path runs, with
            // no dialog, since there is no screen left to show it on.
            requestFailure("");
            return;
        }

        getActivity().runOnUiThread(() -> {
            // Server data is null-checked before this call, so null here can only come from the
            // local fallback; it opens the error dialog. An empty page only shows a "no more data"
            // toast and leaves the list as it is.
            if (parsedData == null) {
                requestFailure("Error parsing JSON data");
            } else {
                System.out.println("[...]:bookClassifyRunOnUiThread="+parsedData.size()+","+classifyBooksList.size()+","+booksClassifyAdapter);
                //当不再有数据时调用当前
                if (parsedData.size() == 0) {
                    // 显示一个 Toast 消息
                    Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else if (classifyBooksList.size() == 0 && booksClassifyAdapter == null) {
                    //显示第一页数据，分类页面
                    classifyBooksList = new ArrayList<>(parsedData);
                    // On the first non-empty page, the list is a copy of that page and the adapter
                    // is built on it. The click and load-more listeners are registered only here,
                    // so load-more is unavailable until this branch has run.
                    booksClassifyAdapter = new BooksClassifyAdapter(getContext(), classifyBooksList);
                    binding.rankingRecyclerView.setAdapter(booksClassifyAdapter);
                    booksClassifyAdapterListener();

                } else {
                    //更新数据适配器
                    booksClassifyAdapter.updateData(parsedData);

                }

            }
            // Both spinners are always stopped, so the layout can trigger another load-more.
            binding.rankingRefreshLayout.finishLoadMore();
            binding.rankingRefreshLayout.finishRefresh();
        });
    }

    private void booksClassifyAdapterListener() {
        booksClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                System.out.println(position);
                //传递book_info object数据到页面
                BookInfoModel bookInfoModel = classifyBooksList.get(position);
                System.out.println("[...]:onItemClick=" + position);
                // The tapped book is taken from classifyBooksList and passed under the "bookInfo"
                // key, the same key BookChapterFragment reads from its arguments.
                Intent intent = new Intent(getActivity(), BookPageFlipActivity.class);
                intent.putExtra("bookInfo", bookInfoModel);
                startActivity(intent);
            }
        });

        // Pull-to-refresh is off; only pull-up paging is active.
        binding.rankingRefreshLayout.setEnableRefresh(false);
        //设置上拉加载更多侦听器
        binding.rankingRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the first pull-up after page 1 asks
                // for page 2; a failed request does not step it back.
                pageIndex++;
                if (classifyName != null) {
                    requestClassifyBook(classifyName);
                } else {
                    requestRankingBook();
                }
                System.out.println("[...]:pageIndex=" + pageIndex);
            }
        });
    }

    private void requestFailure(String msg) {
        // An empty message skips the dialogs entirely. A non-empty one is ignored while the
        // loading popup is still up, so a failure arriving in that window adds no second dialog.
        if (msg.length() > 0 && loadingPopup.isDismiss()) {
            loadingPopup.show();
            // 延迟关闭 LoadingPopup
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After 2000 ms the loading popup closes and a confirm dialog titled "Network
                    // Error" shows the message; its confirm callback is empty.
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
            }, 2000); // 2秒后执行
        }
        // This runs for every message, including an empty one, so the refresh layout does not stay
        // in its loading state after a failure.
        binding.rankingRefreshLayout.finishLoadMore();
        binding.rankingRefreshLayout.finishRefresh();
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
