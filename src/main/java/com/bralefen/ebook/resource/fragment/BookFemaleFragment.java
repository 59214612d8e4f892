/*
 * Shows a paged list of books from the "GENDER-0" category, posted for to the book_classify_t
 * endpoint each time initResumeData runs. requestFemaleBook builds the request body from
 * pageIndex. Its OkHttp callback parses the reply with JUtils and passes the book list to
 * bookFemaleRunOnUiThread. For the first page, that method fills femaleBooksList, binds the
 * adapter and wires item clicks and load-more; later pages go to the adapter's updateData. Pulling
 * up raises pageIndex and repeats the request. A transport failure shows books from AF.listStorage
 * instead, and an expired-signature reply clears AF.accessToken and sends the same request again.
 */
package com.bralefen.ebook.resource.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.MeltaBex.app.databinding.FragmentBookFemaleBinding;
import com.alibaba.fastjson.JSON;
import com.bralefen.ebook.resource.activity.BookPageFlipActivity;
import com.bralefen.ebook.resource.adapter.BooksComprehensiveAdapter;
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

public class BookFemaleFragment extends BaseFragment {

    private FragmentBookFemaleBinding binding;

    /**
     * Backing list given to the adapter on the first page. Item clicks index into it, and
     * onDestroy empties it.
     */
    private List<BookInfoModel> femaleBooksList = new ArrayList<>();
    private BooksComprehensiveAdapter booksFemaleAdapter;

    /**
     * Rebuilt on each initResumeData call. requestFailure only shows it while it is dismissed, so
     * a second error arriving during the 2000 ms wait adds no second dialog.
     */
    private BasePopupView loadingPopup;

    /**
     * 1-based page sent as "page". Only the load-more listener changes it: 1 becomes 2 before the
     * second request, and nothing here lowers it again.
     */
    private int pageIndex = 1;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // 初始化 viewBinding
        binding = FragmentBookFemaleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the list empty again, the next result to arrive takes the size() == 0 branch in
        // bookFemaleRunOnUiThread and rebinds the adapter.
        femaleBooksList.clear();
    }


    @Override
    protected void initResumeData() {
        System.out.println("[...]:" + "----------------BookFemaleFragment.onResume----------------");
        // Must exist before any request, because requestFailure reads its isDismiss state.
        loadingPopup = new XPopup.Builder(getContext()).asLoading();
        requestFemaleBook();
    }


    /******************************************************************
     * 分类列表
     *******************************************************************/
    private void requestFemaleBook() {

        // page_size is fixed at 10. With pageIndex 3 the body carries "page":3 and "page_size":
        // 10.
        String requestJson = "{\"book_title\": \"\",\"classify_name\":\"GENDER-0\",\"page\":" + pageIndex + ",\"page_size\": 10}";

        System.out.println("[...]:" + "requestFemaleBook");
        System.out.println(requestJson);

        String url = "http://api.bookservice.example:18083/book_classify_t";

        OkHttpUtils.postRequest(getActivity(), url, requestJson, new OkHttpUtils.OkHttpCallback() {
            @Override
            public void onSuccess(String jsonStr) {
                System.out.println("[...]:" + "requestFemaleBook SUCCESS=" + jsonStr);
                BookInfoWrapperModel bookInfoWrapper = new JUtils().parseJsonToBookInfoWrapper(jsonStr);
                System.out.println(JSON.toJSONString(bookInfoWrapper));
                // Only a status of 500 with exactly this error text counts as an expired token.
                // requestFailure("") then just stops the refresh animations, the token is cleared,
                // and the same page is requested again.
                if (bookInfoWrapper.getStatus() == 500 && "Signature has expired.".equals(bookInfoWrapper.getError())) {
                    System.out.println("[...]:" + "***Security token has expired***." + bookInfoWrapper.getStatus() + "," + bookInfoWrapper.getError());
                    requestFailure("");
                    AF.accessToken = null;
                    requestFemaleBook();
                } else {
                    // Any other reply is taken as data. A null data list leads to the "Error
                    // parsing JSON data" dialog instead of a list update.
                    List<BookInfoModel> otherList = bookInfoWrapper.getData();
                    if (otherList != null) {
                        System.out.println("[...]:" + "otherList.0" + "：" + otherList.size());
                        bookFemaleRunOnUiThread(otherList);
                    } else {
                        requestFailure("Error parsing JSON data");
                    }
                }
            }

            @Override
            public void onFailure(IOException e) {
                System.out.println("[...]:" + "requestFemaleBook Network Error=" + e.getMessage());
                // On a transport failure the list is filled from locally stored book info, so the
                // screen still shows books.
                List<BookInfoModel> femaleBookList = AF.listStorage.getRandomBookInfo(getContext(), AF.local_store_book_Info);
                bookFemaleRunOnUiThread(femaleBookList);
            }
        });

    }

    @Override
    protected View getContentView() {
        return null;
    }

    /**
     * Applies a page of books on the UI thread. A null list shows the parsing error dialog, and
     * every path ends by stopping the load-more and refresh animations.
     */
    private void bookFemaleRunOnUiThread(List<BookInfoModel> otherList) {
        // A reply that arrives after the fragment has left its activity is dropped.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            if (otherList != null) {
                // An empty backing list means nothing has been shown yet. The page is copied in,
                // the adapter is created only once and attached, and listeners are set. Otherwise
                // the page goes to updateData.
                if (femaleBooksList.size() == 0) {
                    femaleBooksList.addAll(otherList); // 更新列表
                    if (booksFemaleAdapter == null) {
                        booksFemaleAdapter = new BooksComprehensiveAdapter(getContext(), femaleBooksList);
                    }
                    binding.femaleBooksRecyclerView.setAdapter(booksFemaleAdapter); //设置适配器
                    booksFemaleAdapterListener();
                } else {
                    booksFemaleAdapter.updateData(otherList); // 更新数据
                }

            } else {
                requestFailure("Error parsing JSON data");
            }
            binding.bookFemaleRefreshLayout.finishLoadMore();
            binding.bookFemaleRefreshLayout.finishRefresh();
        });
    }

    private void booksFemaleAdapterListener() {
        booksFemaleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                System.out.println(position);
                // position is looked up in femaleBooksList, the list the adapter was built with.
                // The book travels to BookPageFlipActivity as the "bookInfo" extra.
                BookInfoModel bookInfo = femaleBooksList.get(position);
                System.out.println("[...]:" + "bookInfo=" + JSON.toJSONString(bookInfo));
                Intent intent = new Intent(getActivity(), BookPageFlipActivity.class);
                intent.putExtra("bookInfo", bookInfo);
                startActivity(intent);
            }
        });

        // Pull-down refresh is off, so only pulling up past the end triggers a request, for the
        // next page.
        binding.bookFemaleRefreshLayout.setEnableRefresh(false);
        //上拉加载
        binding.bookFemaleRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex = pageIndex + 1;
                requestFemaleBook();
                System.out.println("[...]:" + "pageIndex=" + pageIndex);
            }
        });
    }


    /**
     * Always stops both refresh animations. A non-empty msg also shows the loading popup, then
     * after 2000 ms swaps it for a "Network Error" confirm dialog carrying msg; an empty msg shows
     * nothing.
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
        binding.bookFemaleRefreshLayout.finishLoadMore();
        binding.bookFemaleRefreshLayout.finishRefresh();
    }

    /**
     * The view comes from the binding in onCreateView, so no layout id is given here.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void init(View view) {

    }

}
