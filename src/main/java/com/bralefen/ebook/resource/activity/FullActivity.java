/*
 * Shows one paged book ranking, either the serialized list or the completed list as picked by the
 * "is_full" extra, and opens BookPageFlipActivity for a tapped book. onCreate sets the title and
 * classifyName, then asks for page 1 through requestFullBook, which posts classifyName and
 * pageIndex as JSON. A parsed list goes to fullBooksRunOnUiThread. The first time, it fills
 * fullList and attaches the adapter, its click handler and the load-more listener; after that it
 * hands each page to the adapter. Load-more raises pageIndex and requests again, and failures end
 * in requestFailure, which stops the refresh layout and may show an error dialog.
 */
package com.bralefen.ebook.resource.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.MeltaBex.app.R;
import com.MeltaBex.app.databinding.ActivityFullBinding;
import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.bralefen.ebook.resource.adapter.BooksFullAdapter;
import com.bralefen.ebook.resource.adapter.OnItemClickListener;
import com.bralefen.ebook.resource.model.BookInfoModel;
import com.bralefen.ebook.resource.model.BookInfoWrapperModel;
import com.bralefen.ebook.resource.uitls.JUtils;
import com.bralefen.ebook.resource.uitls.MyApplication;
import com.bralefen.ebook.resource.uitls.OkHttpUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FullActivity extends BaseActivity {
    private ActivityFullBinding binding;
    /**
     * onCreate compares the "is_full" extra only against SERIALIZE, so any other value, COMPLETE
     * included, picks the completed list.
     */
    public static String SERIALIZE = "serialize";
    public static String COMPLETE = "complete";

    private BooksFullAdapter booksFullAdapter;
    /**
     * The click handler looks up tapped rows here by adapter position, so this list's order has to
     * match what the adapter shows.
     */
    private List<BookInfoModel> fullList = new ArrayList<>();
    private BasePopupView loadingPopup;
    /**
     * Page number sent as "page", starting at 1; load-more adds one before each request, and a
     * response with null data takes it back.
     */
    private int pageIndex=1;
    /**
     * Sent as "classify_name": FULL-0 for the serialized list and FULL-1 otherwise, set in
     * onCreate before the first request.
     */
    private String classifyName = "FULL-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The existence check below only prints a log line; addActivity registers this instance
        // either way.
        MyApplication application = (MyApplication) getApplication();
        // 使用方法来检查 FullActivity 是否存在
        if (application.isActivityExist(FullActivity.class)) {
            System.out.println("[...]:找到已销毁 FullActivity");
        }
        application.addActivity(this);

        binding = ActivityFullBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.default_title)
                .titleBar(binding.topView)
                .navigationBarEnable(false)
                .init();

        // 返回
        binding.fullBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A single loading popup is built once and reused, and requestFailure only shows it while
        // it is dismissed.
        loadingPopup = new XPopup.Builder(this).asLoading();

        // The caller must put "is_full" in the intent, because its toString() is compared here;
        // "serialize" gives the 连载榜 title and FULL-0.
        if (getIntent().getSerializableExtra("is_full").toString().equals(SERIALIZE)){
            binding.fullNameTextview.setText("连载榜");
            classifyName = "FULL-0";
        }else{
            binding.fullNameTextview.setText("完本榜");
            classifyName = "FULL-1";
        }
        // Only page 1 is fetched from here; later pages come from the load-more listener, which is
        // registered once the first list arrives.
        requestFullBook();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 重新获取数据
    private void requestFullBook() {
        String url = "http://api.ebook.example:18083/book_classify_t";
        // The body is built by concatenation, so with FULL-0 on page 2 it reads {"book_title":
        // "","classify_name":"FULL-0","page":2,"page_size": 10}. classifyName must therefore hold
        // no quote characters.
        String jsonBody = "{\"book_title\": \"\"," +
                "\"classify_name\":\"" + classifyName + "\"," +
                "\"page\":" + pageIndex + "," +
                "\"page_size\": 10}";
        OkHttpUtils.postRequest(this,url,jsonBody,new OkHttpUtils.OkHttpCallback() {
            @Override
            public void onSuccess(String response) {
                System.out.println("[...]:requestFullBook SUCCESS="+response);
                BookInfoWrapperModel bookInfoWrapper = new JUtils().parseJsonToBookInfoWrapper(response);
                System.out.println(JSON.toJSONString(bookInfoWrapper));
                // An expired signature (status 500 with exactly that error text) drops the cached
                // access token and repeats the same request for the same page. requestFailure("")
                // here only stops the loading indicators and shows no dialog.
                if (bookInfoWrapper.getStatus() == 500 && "Signature has expired.".equals(bookInfoWrapper.getError())) {
                    System.out.println("[...]:***Security token has expired***." + bookInfoWrapper.getStatus() + "," + bookInfoWrapper.getError());
                    requestFailure("");
                    getAF().accessToken = null;
                    requestFullBook();
                }else {
                    List<BookInfoModel> books = bookInfoWrapper.getData();
                    if (books != null) {
                        System.out.println("[...]:otherList.0：" + books.size());
                        fullBooksRunOnUiThread(books);
                    } else {
                        // The failed page is asked for again by the next load-more.
                        pageIndex--;
                        requestFailure("Error parsing JSON data");
                    }
                }
            }

            @Override
            public void onFailure(IOException e) {
                System.out.println("[...]:requestFullBook Network Error="+e.getMessage());
                // On a network error the screen shows books from
                // getAF().listStorage.getRandomBookInfo over local_store_book_Info instead of an
                // error, and pageIndex keeps its raised value.
                List<BookInfoModel> otherList = getAF().listStorage.getRandomBookInfo(FullActivity.this,getAF().local_store_book_Info);
                fullBooksRunOnUiThread(otherList);
            }
        });
    }
    // 在 UI 线程展示书籍列表
    private void fullBooksRunOnUiThread(List<BookInfoModel> bookInfoList){
        // 添加更新 UI 的代码
        runOnUiThread(() -> {
            if (bookInfoList == null) {
                requestFailure("Error parsing JSON data");
            }else {
                // The first non-null result creates the adapter over fullList, which the click
                // handler indexes too. An empty first result leaves fullList empty, so the next
                // result takes this branch again and fills the same list.
                if (fullList.size() == 0){
                    fullList.addAll(bookInfoList);
                    if (booksFullAdapter == null){
                        booksFullAdapter = new BooksFullAdapter(this,fullList);
                    }
                    binding.fullRecyclerView.setAdapter(booksFullAdapter);
                    booksFullAdapterListener();
                }else{
                    // Once fullList holds items, each later page goes only through the adapter's
                    // updateData.
                    booksFullAdapter.updateData(bookInfoList);
                }
            }
            // These run on every path, so whichever indicator started the request is ended,
            // including after an empty page.
            binding.fullRefreshLayout.finishLoadMore();
            binding.fullRefreshLayout.finishRefresh();
        });
    }

    // 封面适配器监听器
    private void booksFullAdapterListener(){
        booksFullAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                System.out.println(position);
                BookInfoModel bookInfo = fullList.get(position);
                System.out.println("[...]:bookInfo="+JSON.toJSONString(bookInfo));
                Intent intent = new Intent(FullActivity.this,BookPageFlipActivity.class);
                // The chosen BookInfoModel travels as the "bookInfo" extra, so it must be a type
                // putExtra accepts, Serializable or Parcelable.
                intent.putExtra("bookInfo",bookInfo);
                startActivity(intent);
            }
        });
        // Pull-to-refresh is switched off, so load-more is the only way to ask for another page.
        binding.fullRefreshLayout.setEnableRefresh(false);
        binding.fullRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                requestFullBook();
                System.out.println("[...]:pageIndex=" + pageIndex);
            }
        });
    }
    /**
     * An empty msg only ends the loading indicators. A non-empty one shows the loading popup for
     * 2000 ms, then replaces it with a "Network Error" confirm dialog holding msg. If the popup is
     * already showing, nothing more is shown for this failure.
     */
    private void requestFailure(String msg) {
        if (msg.length() > 0) {
            if (loadingPopup.isDismiss()) {
                loadingPopup.show();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingPopup.dismiss();
                        // 显示提示框
                        new XPopup.Builder(FullActivity.this)
                                .asConfirm("Network Error", msg,
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                            }
                                        })
                                .show();
                    }
                }, 2000);
            }
        }
        binding.fullRefreshLayout.finishLoadMore();
        binding.fullRefreshLayout.finishRefresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
