/*
 * Runs a book search screen where typed keywords, history tags and load-more all lead into
 * execBookSearch. execBookSearch records new keywords, then either posts a paged JSON request or,
 * with no network, calls searchBookInfo, and passes the books to booksSearchUpdate. Search history
 * is kept in MMKV under "search_history" as a JSON array of strings, and updateHistory copies it
 * into flowList, which the tag layout reads through flowAdapter. pageIndex and keyword are shared
 * state: each new search sets pageIndex to 1 first, load-more increments it, and booksSearchUpdate
 * reads it to choose between replacing and appending results.
 */
package com.bralefen.ebook.resource.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import android.content.Intent

import com.MeltaBex.app.R
import com.MeltaBex.app.databinding.ActivitySearchBinding
import com.alibaba.fastjson2.JSON
import com.alibaba.fastjson2.JSONArray
import com.alibaba.fastjson2.JSONObject
import com.gyf.immersionbar.ImmersionBar
import com.bralefen.ebook.resource.model.BookInfoModel
import com.bralefen.ebook.resource.model.BookInfoWrapperModel
import com.bralefen.ebook.resource.uitls.JUtils
import com.bralefen.ebook.resource.uitls.MyApplication
import com.bralefen.ebook.resource.uitls.OkHttpUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.tencent.mmkv.MMKV
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.obvara.easy.adapter.BooksSearchAdapter
import com.obvara.easy.adapter.HotBooksAdapter

import java.io.IOException

class SearchActivity : BaseActivity() {

    private lateinit var binding: ActivitySearchBinding

    private var flowAdapter: TagAdapter<String>? = null
    /**
     * Newest-first keyword history behind flowAdapter; updateHistory rebuilds it from MMKV, so any
     * change must be saved to MMKV before updateHistory runs or it is lost.
     */
    private val flowList = mutableListOf<String>()

    private val jUtil = JUtils()

    private val hotBooksList = mutableListOf<BookInfoModel>()
    /**
     * Results from every page loaded so far; this same list is submitted to booksSearchAdapter, so
     * it is cleared on page 1 and appended to on later pages.
     */
    private val searchBookInfoList: MutableList<BookInfoModel> = ArrayList<BookInfoModel>()

    /**
     * Page number sent in the request, starting at 1; set to 1 before every new search and
     * incremented once per load-more.
     */
    private var pageIndex: Int = 1
    private var keyword: String = ""
    /**
     * Stays true after the first window focus, so the keyboard is opened only once per activity
     * instance.
     */
    private var showKeyboard = false

    private var searchHistory: String = ""

    override fun onResume() {
        super.onResume()
        println("[...]:----------------SearchActivity.onResume----------------")
    }

    override fun onPause() {
        super.onPause()
        println("[...]:----------------SearchActivity.onPause----------------")
        getAF().fragmentItem = 1
    }

    override fun onDestroy() {
        super.onDestroy()
        (application as MyApplication).removeActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only logs when another instance is already registered; this one is registered anyway,
        // and onDestroy removes it again.
        if ((application as MyApplication).isActivityExist(SearchActivity::class.java)) {
            println("[...]:找到已销毁 SearchActivity")
        }
        (application as MyApplication).addActivity(this)

        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //透明状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(true) //状态栏文字和图标颜色——黑色
            .statusBarColor(R.color.default_title)
            .titleBar(binding.topView)
            .navigationBarEnable(false)
            .init()

        initView()

        initData()

        // loadingPopup is lateinit and looperAlert dismisses it, so it must be assigned here
        // before any search callback can fail.
        loadingPopup = XPopup.Builder(this).asLoading()

        binding.searchRankingTextview.setOnClickListener({
            startActivity(Intent(this, RankingActivity::class.java))
        })
    }

    private fun initView() {

        //点软盘中的搜索图标时触发
        binding.searchEd.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME search action is consumed and returns true; other actions return
                // false and are left to the system. Blank input shows a toast instead of
                // searching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (binding.searchEd.text.isNullOrBlank()) {
                        Toast.makeText(this@SearchActivity, "请输入关键字", Toast.LENGTH_SHORT).show()
                    } else {
                        keyword = binding.searchEd.text.toString().trim()
                        pageIndex = 1
                        execBookSearch(true)
                    }
                    return true
                } else {
                    return false
                }
            }
        })
        // Applies the same checks as the keyboard search action, so both entry points start a
        // fresh page-1 search with the trimmed text.
        binding.searchTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (binding.searchEd.text.isNullOrBlank()) {
                    Toast.makeText(this@SearchActivity, "请输入关键字", Toast.LENGTH_SHORT).show()
                } else {
                    keyword = binding.searchEd.text.toString().trim()
                    pageIndex = 1
                    execBookSearch(true)
                }
            }
        })

        //flowLayout
        flowAdapter = object : TagAdapter<String>(flowList) {
            override fun getView(parent: FlowLayout, position: Int, t: String?): View {
                var tvItem = layoutInflater.inflate(
                    R.layout.item_flow,
                    parent,
                    false
                ) as TextView
                // A null or blank tag keeps the text from the item layout.
                t?.let {
                    if (!t.isNullOrBlank()) {
                        tvItem.text = t
                    }
                }
                tvItem.setOnClickListener {
                    //点击了流式布局
                }
                return tvItem
            }
        }
        binding.flowLayout.setAdapter(flowAdapter)

        // Copies the tapped tag into the input box and runs a fresh search, which moves that tag
        // to the front of history; returning true marks the click as handled.
        binding.flowLayout.setOnTagClickListener { view, position, parent ->
            keyword = flowList[position]
            binding.searchEd.setText(keyword)
            pageIndex = 1
            execBookSearch(true)
            true
        }

        binding.hotRecycler.adapter = hotBooksAdapter

        binding.searchRecyclerView.adapter = booksSearchAdapter
        binding.searchRefreshLayout.setEnableRefresh(false)//不使用下拉刷新
        binding.searchRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageIndex advances before the call, and execBookSearch() defaults isRefresh to
                // false, so history is left unchanged and the new page is appended.
                pageIndex++
                execBookSearch()
                println("[...]:pageIndex=$pageIndex")
            }
        })

        //返回按钮
        binding.back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        // 清空搜索历史记录
        binding.clearHistory.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                XPopup.Builder(this@SearchActivity)
                    .asConfirm("确认清除搜索记录吗？", "清除后此前的搜索记录都会消失哦~", "再想想", "确定",
                        {
                            // With the key removed, updateHistory reads the empty default and
                            // hides the history section.
                            MMKV.defaultMMKV().remove("search_history")
                            updateHistory()
                        }, null, false).show()

            }
        })

        // 热门搜索
        hotBooksAdapter.setOnItemClickListener { adapter, view, position ->
            startBookPageFlipActivity(hotBooksList[position])
        }

        // position indexes searchBookInfoList, the same list last submitted to this adapter.
        booksSearchAdapter.setOnItemClickListener { adapter, view, position ->
            startBookPageFlipActivity(searchBookInfoList[position])
        }

        // 输入框为空时隐藏清除按钮
        binding.searchEd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Hides the clear button whenever the input is empty, including after clearEd
                // empties it.
                if (p0 == null || p0.isEmpty()) {
                    binding.clearEd.visibility = View.GONE
                } else {
                    binding.clearEd.visibility = View.VISIBLE
                }
            }
        })
        //清除输入框
        binding.clearEd.setOnClickListener {
            binding.searchEd.setText("")
        }
    }

    private fun startBookPageFlipActivity(bookInfo: BookInfoModel) {
        println("[...]:bookInfo=" + JSON.toJSONString(bookInfo))
        val intent = Intent(this@SearchActivity, BookPageFlipActivity::class.java)
        // putExtra with an object compiles only because BookInfoModel is Serializable or
        // Parcelable.
        intent.putExtra("bookInfo", bookInfo)
        startActivity(intent)
    }

    private fun initData() {
        updateHistory()//更新搜索历史

        getHotBooks()//获取热点书籍
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // showKeyboard stops later focus gains, such as returning from BookPageFlipActivity,
            // from reopening the keyboard.
            if (!showKeyboard) {
                showKeyboard = true
                binding.searchEd.requestFocus()
                jUtil.showSoftKeyboard(binding.searchEd)
            }
        }
    }

    /**
     * With isRefresh true the keyword is moved to the front of flowList, removing any earlier copy
     * so each keyword appears once. The list is then saved to MMKV as JSON and reloaded. Example:
     * history [a, b] searched for b becomes [b, a].
     */
    private fun execBookSearch(isRefresh: Boolean = false) {
        jUtil.hideSoftKeyboard(binding.searchEd)
        // Showing the results panel also makes onBackPressed hide it instead of leaving.
        binding.searchRefreshLayout.visibility = View.VISIBLE
        if (isRefresh) {
            //加到搜索历史开头
            if (flowList.contains(keyword)) {
                flowList.remove(keyword)
            }
            flowList.add(0, keyword)

            //存入MMKV
            val mmkv = MMKV.defaultMMKV()
            mmkv.encode("search_history", JSONObject.toJSONString(flowList))

            updateHistory()

        }


        // These local copies fix the values placed in the request body at call time;
        // booksSearchUpdate later reads the pageIndex field itself.
        val keyword: String = keyword
        val pageIndex: Int = pageIndex
        if (jUtil.isNetworkAvailable(this)) {
            // 关键字经 JSON 转义后拼入请求体
            val json = "{\"book_title\": " + JSON.toJSONString(keyword) +
                    ",\"classify_name\": \"\",\"page\":" + pageIndex + ",\"page_size\": 10}"

            // For keyword abc on page 2 the body is {"book_title": "abc","classify_name":
            // "","page":2,"page_size": 10}. booksSearchUpdate switches to the UI thread itself, so
            // these callbacks may call it from any thread.
            OkHttpUtils.postRequest(this@SearchActivity,
                "http://api.bookservice.example:18083/book_search_t",
                json,
                object : OkHttpUtils.OkHttpCallback {
                    override fun onSuccess(response: String) {
                        println("[...]:book_search_t SUCCESS=$response")
                        val bookInfoWrapperModel: BookInfoWrapperModel =
                            JUtils().parseJsonToBookInfoWrapper(response)
                        println(com.alibaba.fastjson.JSON.toJSONString(bookInfoWrapperModel))
                        // On status 500 with exactly this error text, the token is cleared and the
                        // same keyword and page are requested again with isRefresh false, so
                        // history is not updated a second time.
                        if (bookInfoWrapperModel.status == 500 && "Signature has expired." == bookInfoWrapperModel.error) {
                            println(
                                "[...]:***Security token has expired***." + bookInfoWrapperModel.status + "," +
                                        bookInfoWrapperModel.error
                            )
                            //清除access_token
                            getAF().accessToken = null
                            execBookSearch(false)
                        } else {
                            val data = bookInfoWrapperModel.data
                            // A reply without a data array is handled like an empty page.
                            if (data != null) {
                                println("[...]:otherList.0：" + data.size)
                                booksSearchUpdate(data)
                            } else booksSearchUpdate(emptyList())
                        }
                    }

                    override fun onFailure(e: IOException) {
                        println("[...]:SearchBooks Network Error=" + e.message)
                        // A delay of 0 still posts to the main looper, so the popup is built on
                        // the UI thread; confirming it finishes the activity.
                        looperAlert("Loading exception", e.message.toString(), 0L)
                    }
                })
        } else {
            // Without network the same keyword and page go to searchBookInfo with page size 10,
            // and its list is shown the same way as a server reply.
            searchBookInfo(
                this@SearchActivity,
                keyword,
                pageIndex,
                10
            ).let { booksSearchUpdate(it) }
        }
    }

    /**
     * Lazy so the adapters are created on first use in initView; hotBooksAdapter is built around
     * hotBooksList itself.
     */
    private val hotBooksAdapter: HotBooksAdapter by lazy { HotBooksAdapter(hotBooksList) }
    private val booksSearchAdapter: BooksSearchAdapter by lazy { BooksSearchAdapter() }

    /**
     * Runs its work on the UI thread because it changes views and the adapter's list. Example:
     * page 1 with 10 books replaces the results, and page 2 with 10 more brings them to 20.
     */
    private fun booksSearchUpdate(bookInfoList: List<BookInfoModel>) {
        runOnUiThread {
            println("[...]:execBookSearch：" + bookInfoList + Thread.currentThread().name)
            // An empty first page clears the previous keyword's results. A later empty page leaves
            // the shown results as they are. Both show a toast.
            if (bookInfoList.size == 0) {
                if (pageIndex == 1) {
                    searchBookInfoList.clear()
                    booksSearchAdapter.submitList(null)
                }
                Toast.makeText(this@SearchActivity, "没有更多数据了", Toast.LENGTH_SHORT).show()
            } else {
                if (pageIndex == 1) {
                    searchBookInfoList.clear()
                }
                for (p in bookInfoList) {
                    searchBookInfoList.add(p)
                }
                booksSearchAdapter.submitList(null)//先置空再提交，强制刷新列表
                booksSearchAdapter.submitList(searchBookInfoList)
            }
            // Both finish calls run on every path, including empty pages, so the load-more
            // indicator always stops.
            binding.searchRefreshLayout.finishLoadMore()
            binding.searchRefreshLayout.finishRefresh()
        }
    }

    private lateinit var loadingPopup: BasePopupView
    private fun looperAlert(title: String, msg: String, delayMillis: Long) {
        Handler(Looper.getMainLooper()).postDelayed({
            loadingPopup.dismiss()
            XPopup.Builder(this@SearchActivity).asConfirm(
                title,
                msg
            ) {
                finish()
            }.show()
        }, delayMillis)
    }

    /**
     * Appends instead of replacing, so a second call would duplicate the hot list; initData is its
     * only caller here.
     */
    private fun getHotBooks() {
        val list = hotBooksToBookInfo(this@SearchActivity)
        hotBooksList.addAll(list)
        hotBooksAdapter.submitList(null)//先置空再提交，强制刷新列表
        hotBooksAdapter.submitList(hotBooksList)
    }

    private fun updateHistory() {
        /**
         * 从MMKV读取搜索历史
         */
        val mmkv = MMKV.defaultMMKV()
        // A missing key decodes to the empty default, which takes the branch that hides the
        // history section.
        searchHistory = mmkv.decodeString("search_history", "").toString()
        flowList.clear()
        if (searchHistory.isNotEmpty()) {
            val list =
                JSONArray.parseArray(searchHistory, String::class.java)
            flowList.addAll(list)
            // Only the non-empty branch notifies flowAdapter; when history is empty the whole
            // section is hidden instead.
            flowAdapter?.notifyDataChanged()
            binding.searchHistoryLayout.visibility = View.VISIBLE
        } else {
            binding.searchHistoryLayout.visibility = View.GONE
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first hides the results panel shown by execBookSearch; a back press while the panel
        // is hidden leaves the activity.
        if (binding.searchRefreshLayout.visibility == View.VISIBLE) {
            binding.searchRefreshLayout.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }
}
