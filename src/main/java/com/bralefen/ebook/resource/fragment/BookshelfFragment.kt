/*
 * Builds a bookshelf screen that loads two book lists over HTTP POST, a hot-books pager and a
 * recommended-books grid, and opens BookPageFlipActivity for whichever item is tapped.
 * initResumeData creates the loading popup and starts both requests through loadData. Each
 * OkHttpUtils callback parses the response or falls back to AF.listStorage data, then posts its
 * view work to the main looper through runOnUiThread. The two list fields are shared by the
 * network callbacks, the adapters and the click handlers, and both pull-to-refresh and load-more
 * re-run the recommended request. The binding must be inflated in getContentView before any of the
 * view methods run.
 */
package com.bralefen.ebook.resource.fragment

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.MeltaBex.app.databinding.FragmentBookshelfBinding
import com.alibaba.fastjson2.JSON
import com.bralefen.ebook.resource.activity.BookPageFlipActivity
import com.bralefen.ebook.resource.activity.SearchActivity
import com.bralefen.ebook.resource.adapter.BookCoverAdapter
import com.bralefen.ebook.resource.adapter.BookshelfHotBooksAdapter
import com.bralefen.ebook.resource.adapter.OnItemClickListener
import com.bralefen.ebook.resource.model.BookInfoModel
import com.bralefen.ebook.resource.uitls.JUtils
import com.bralefen.ebook.resource.uitls.OkHttpUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.io.IOException

class BookshelfFragment : BaseFragment() {
    private lateinit var binding: FragmentBookshelfBinding
    private lateinit var loadingPopup: BasePopupView
    /**
     * Replaced wholesale by the callbacks rather than mutated, so the click handler reads whatever
     * list the field holds when the tap happens.
     */
    private var hotBooksList = mutableListOf<BookInfoModel>()
    private var recommendedBooksList = mutableListOf<BookInfoModel>()
    /**
     * The lazy adapters capture the list object the field refers to at their first access;
     * hotBooksRunOnUiThread touches this adapter only after hotBooksList has been set, so it
     * receives the fetched list.
     */
    private val bookshelfHotBooksAdapter by lazy { BookshelfHotBooksAdapter(context, hotBooksList) }
    private val bookCoverAdapter by lazy { BookCoverAdapter(context, recommendedBooksList) }
    override fun getContentView(): View {
        binding = FragmentBookshelfBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Clearing the lists on destroy means an empty recommendedBooksList makes
     * recommendedBooksRunOnUiThread take its first-load branch on the next load.
     */
    override fun onDestroy() {
        super.onDestroy()
        hotBooksList.clear()
        recommendedBooksList.clear()
    }

    override fun getLayoutId(): Int {
        TODO("Not yet implemented")
    }

    override fun init(view: View) {
        TODO("Not yet implemented")
    }

    override fun initResumeData() {
        super.initResumeData()
        // Created here because requestFailure reads it, so it must exist before any request
        // callback can run.
        loadingPopup = XPopup.Builder(context).asLoading()
        loadData()
        binding.bookshelfRefreshLayout.setOnRefreshListener(OnRefreshListener { refreshLayout: RefreshLayout? ->
            requestRecommendedBooks()
        })
    }

    private fun requestHotBooks() {
        OkHttpUtils.postRequest(activity, "http://api.ebook.example:18080/hot_books_t", "{\"token\":\"\"}", object : OkHttpUtils.OkHttpCallback {
            override fun onSuccess(response: String) {
                println("[...]:HotBooks SUCCESS=$response")
                val jUtil = JUtils()
                // The response is parsed twice: this list feeds the pager, while the wrapper below
                // is only printed.
                hotBooksList = jUtil.parseJsonToBookInfo(response)

                val model = jUtil.parseJsonToBookInfoWrapper(response)
                println(model)
                hotBooksRunOnUiThread()
            }

            override fun onFailure(e: IOException) {
                println("[...]:HotBooks Network Error=$e")
                // On a network error, random stored books fill the pager so it still has content
                // offline.
                hotBooksList = AF.listStorage.getRandomBookInfo(
                    context, AF.local_store_book_Info
                )
                hotBooksRunOnUiThread()
            }
        })
    }

    /**
     * View changes must happen on the main thread, and the callbacks may arrive on another thread.
     * The loading indicator is hidden in both branches.
     */
    private fun hotBooksRunOnUiThread() {
        runOnUiThread(Runnable {
            if (hotBooksList == null) {
                // 解析失败
                requestFailure("Error parsing JSON data")
            } else {
                binding.hotBooksViewPager.adapter = bookshelfHotBooksAdapter
                bookshelfHotBooksAdapterClickListener()
            }
            hotBooksShowContent()
        })
    }

    private fun bookshelfHotBooksAdapterClickListener() {
        // position indexes hotBooksList as it is at tap time, and the book is passed under the
        // extra key "bookInfo", which the launched activity reads.
        bookshelfHotBooksAdapter.setPageClickListener { position: Int ->
            println(position)
            val bookInfo = hotBooksList[position]
            println("[...]:bookInfo=" + JSON.toJSONString(bookInfo))
            val intent = Intent(context, BookPageFlipActivity::class.java)
            intent.putExtra("bookInfo", bookInfo)
            startActivity(intent)
        }
    }

    private fun requestRecommendedBooks() {
        OkHttpUtils.postRequest(activity, "http://api.ebook.example:18080/recommended_books_t", "{\"token\":\"\"}", object : OkHttpUtils.OkHttpCallback {
            override fun onSuccess(response: String) {
                println("[...]:HotBooks SUCCESS=$response")
                val model = JUtils().parseJsonToBookInfoWrapper(response)
                println(com.alibaba.fastjson.JSON.toJSONString(model))
                // A status of 500 with exactly this error text counts as an expired token. The
                // token is cleared, the spinner is stopped through requestFailure with an empty
                // message (so no dialog appears), and the same request is sent again; nothing else
                // from this response is used.
                if (model.status == 500 && "Signature has expired." == model.error) {
                    println("[...]:***Security token has expired***." + model.status + "," + model.error)
                    requestFailure("")
                    AF.accessToken = null
                    requestRecommendedBooks()
                    return
                }
                val bookInfoModels = model.data

                // Locally stored bookshelf entries are appended after the server's books. If data
                // is null, the safe call skips the append and the check below shows the error
                // view.
                val localList = AF.listStorage.getBookshelfToLocal(context)
                bookInfoModels?.addAll(localList)

                if (bookInfoModels == null || bookInfoModels.isEmpty()) {
                    runOnUiThread(Runnable {
                        requestFailure("Error parsing JSON data")
                        bookshelfShowError()
                    })
                } else {
                    recommendedBooksRunOnUiThread(bookInfoModels)
                }
            }

            override fun onFailure(e: IOException) {
                println("[...]:RecommendedBooks Network Error=$e")
                // The offline path mirrors the success path, combining random stored books with
                // the local bookshelf, so the grid shows an error only when both are empty.
                val bookInfoModels = AF.listStorage.getRandomBookInfo(
                    context, AF.local_store_book_Info
                )

                val localList = AF.listStorage.getBookshelfToLocal(context)
                bookInfoModels.addAll(localList)

                if (bookInfoModels == null || bookInfoModels.isEmpty()) {
                    // 解析失败
                    runOnUiThread(Runnable {
                        requestFailure("Error parsing JSON data")
                        bookshelfShowError()
                    })
                } else {
                    recommendedBooksRunOnUiThread(bookInfoModels)
                }
            }
        })
        println("[...]:Thread.2=" + Thread.currentThread().name)
    }

    /**
     * The first load (list empty) stores a copy and attaches the adapter plus its click and
     * load-more listeners; later loads hand the new list to updateData. Example: a first call with
     * 10 books sets the field to those 10, and a refresh returning 12 books then takes the else
     * branch.
     */
    private fun recommendedBooksRunOnUiThread(otherList: List<BookInfoModel>) {
        runOnUiThread(Runnable {
            if (recommendedBooksList.isEmpty()) {
                recommendedBooksList = otherList.toMutableList()
                binding.recommendedBooksRecyclerView.adapter = bookCoverAdapter
                bookCoverAdapterClickListener()
            } else {
                bookCoverAdapter.updateData(otherList)
            }
            // Both finish calls are made because this method serves pull-to-refresh and load-more
            // alike, and the layout keeps its spinner until told to stop.
            binding.bookshelfRefreshLayout.finishLoadMore()
            binding.bookshelfRefreshLayout.finishRefresh()
            bookshelfShowContent()
        })
    }

    private fun bookCoverAdapterClickListener() {
        bookCoverAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                println(position)
                val bookInfo: BookInfoModel = recommendedBooksList[position]
                println("[...]:bookInfo=" + JSON.toJSONString(bookInfo))
                val intent: Intent = Intent(context, BookPageFlipActivity::class.java)
                intent.putExtra("bookInfo", bookInfo)
                startActivity(intent)
            }
        })
        // Load-more is attached only after the first successful load, and each trigger re-requests
        // the whole recommended list.
        binding.bookshelfRefreshLayout.setOnLoadMoreListener(OnLoadMoreListener { refreshLayout: RefreshLayout? ->
            requestRecommendedBooks()
        })
    }

    /**
     * 处理请求失败的情况
     */
    private fun requestFailure(msg: String) {
        // An empty message only stops the refresh layout. A non-empty message shows the loading
        // popup for 2 seconds, then a confirm dialog with the message. The isDismiss check keeps a
        // second failure from starting another popup while one is already showing.
        if (msg.isNotEmpty()) {
            if (loadingPopup.isDismiss()) {
                loadingPopup.show()
                Handler(Looper.getMainLooper()).postDelayed({ // 使用主线程的Looper

                    loadingPopup.dismiss()
                    // 创建请求失败的对话框
                    XPopup.Builder(context)
                        .asConfirm("Network Error", msg) {
                        }.show()
                }, 2000) // 延时2秒执行
            }
        }
        // Runs whatever the message, so a failed refresh or load-more never leaves its spinner
        // running.
        binding.bookshelfRefreshLayout.finishLoadMore()
        binding.bookshelfRefreshLayout.finishRefresh()
    }

    /**
     * Always posts rather than running directly, so even a call made on the main thread runs
     * later, after the current message.
     */
    private fun runOnUiThread(runnable: Runnable) {
        Handler(Looper.getMainLooper()).post(runnable)
    }

    override fun initResumeEvent() {
        super.initResumeEvent()
        // Tapping the search card opens SearchActivity.
        binding.bookshelfSearchCardLayout.setOnClickListener(View.OnClickListener { v: View? ->
            val intent = Intent(context, SearchActivity::class.java)
            startActivity(intent)
        })
    }

    override fun onResume() {
        super.onResume()
        println("[...]:----------------BookshelfFragment.onResume----------------")
    }

    /**
     * Both requests start together and share the single progress view and error text, so whichever
     * callback updates the view last decides what stays visible.
     */
    private fun loadData() {
        hotBooksShowLoading()
        bookshelfShowLoading()
    }

    fun hotBooksShowLoading() {
        // 显示加载指示器
        binding.bookshelfLoadingProgress.setVisibility(View.VISIBLE)
        binding.bookshelfLoadErrorText.setVisibility(View.GONE)
        requestHotBooks()
    }

    fun bookshelfShowLoading() {
        // 显示加载指示器
        binding.bookshelfLoadingProgress.setVisibility(View.VISIBLE)
        binding.bookshelfLoadErrorText.setVisibility(View.GONE)
        requestRecommendedBooks()
    }

    fun bookshelfShowError() {
        // 显示错误视图
        binding.bookshelfLoadingProgress.setVisibility(View.GONE)
        binding.bookshelfLoadErrorText.setVisibility(View.VISIBLE)
        // Tapping the error text retries only the recommended list, not the hot books.
        binding.bookshelfLoadErrorText.setOnClickListener(View.OnClickListener { v: View? ->
            bookshelfShowLoading()
        })
    }

    fun bookshelfShowContent() {
        // 显示主要内容
        binding.bookshelfLoadingProgress.setVisibility(View.GONE)
        binding.bookshelfLoadErrorText.setVisibility(View.GONE)
    }

    /**
     * Unlike bookshelfShowContent, this leaves the error text alone, so a recommended-list error
     * stays visible after the hot books arrive.
     */
    fun hotBooksShowContent() {
        // 显示主要内容
        binding.bookshelfLoadingProgress.setVisibility(View.GONE)
    }
}
