/*
 * Shows a paged list of books fetched from a search service and opens the ranking, serialize,
 * completed, classify and reader screens from it. initResumeData builds the loading popup, sends
 * the first request and wires the navigation buttons. requestComprehensiveBook posts the page
 * request and passes parsed books to bookComprehensiveRunOnUiThread, or passes locally stored
 * books when the data is missing or the request fails. While comprehensiveBooksList is empty,
 * results are added to it directly and the adapter is attached; after that, pages go through the
 * adapter's updateData. Load-more raises pageIndex and requests again.
 */
package com.bralefen.ebook.resource.fragment

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.MeltaBex.app.databinding.FragmentBookComprehensiveBinding
import com.alibaba.fastjson.JSON
import com.bralefen.ebook.resource.activity.BookPageFlipActivity
import com.bralefen.ebook.resource.activity.ClassifyActivity
import com.bralefen.ebook.resource.activity.FullActivity
import com.bralefen.ebook.resource.activity.RankingActivity
import com.bralefen.ebook.resource.adapter.BooksComprehensiveAdapter
import com.bralefen.ebook.resource.adapter.OnItemClickListener
import com.bralefen.ebook.resource.model.BookInfoModel
import com.bralefen.ebook.resource.uitls.JUtils
import com.bralefen.ebook.resource.uitls.OkHttpUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.io.IOException

class BookComprehensiveFragment : BaseFragment() {

    private lateinit var loadingPopup: BasePopupView
    private lateinit var binding: FragmentBookComprehensiveBinding
    /**
     * The adapter and the item click handler both use this same list instance, and its size being
     * zero is what marks a first load.
     */
    private var comprehensiveBooksList: MutableList<BookInfoModel> = mutableListOf()
    /**
     * Sent as "page" in every request; it starts at 1 and the load-more listener raises it by one
     * before each further request.
     */
    private var pageIndex = 1
    /**
     * Built on first access, so the adapter exists only after bookComprehensiveRunOnUiThread first
     * needs it, and it wraps the same list object that the click handler indexes.
     */
    private val booksComprehensiveAdapter: BooksComprehensiveAdapter by lazy {
        BooksComprehensiveAdapter(
            context, comprehensiveBooksList
        )
    }

    override fun getContentView(): View {
        binding = FragmentBookComprehensiveBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        comprehensiveBooksList.clear()
    }

    override fun getLayoutId(): Int {
        TODO("Not yet implemented")
    }

    override fun init(view: View?) {
        TODO("Not yet implemented")
    }

    override fun initResumeData() {
        super.initResumeData()

        // Must be set before requestComprehensiveBook runs, because requestFailure reads this
        // lateinit field and would throw if it were unset.
        loadingPopup = XPopup.Builder(context).asLoading()
        requestComprehensiveBook()
        binding.bookComprehensiveRankingLayout.setOnClickListener {
            val intent = Intent(context, RankingActivity::class.java)
            startActivity(intent)
        }

        // The serialize and completed buttons open the same activity and differ only in the
        // constant put under "is_full".
        binding.bookComprehensiveSerializeLayout.setOnClickListener {//is_full
            val intent = Intent(context, FullActivity::class.java)
            intent.putExtra("is_full", FullActivity.SERIALIZE)
            startActivity(intent)
        }

        binding.bookComprehensiveCompletedLayout.setOnClickListener {//is_full
            val intent = Intent(context, FullActivity::class.java)
            intent.putExtra("is_full", FullActivity.COMPLETE)
            startActivity(intent)
        }

        binding.bookComprehensiveClassifyLayout.setOnClickListener {
            val intent = Intent(context, ClassifyActivity::class.java)
            startActivity(intent)
        }

    }

    private fun requestComprehensiveBook() {
        // Title and classify are sent empty and each page holds 10 books, so with pageIndex 3 the
        // body carries "page":3.
        val inputJsonString =
            """{"book_title": "","classify_name": "","page":$pageIndex,"page_size": 10}"""
        println("[...]:requestComprehensiveBook")
        println(inputJsonString)

        OkHttpUtils.postRequest(activity, "http://api.ebook.example:18083/book_search_t", inputJsonString,
            object : OkHttpUtils.OkHttpCallback {
                override fun onSuccess(response: String) {
                    println("[...]:requestComprehensiveBook SUCCESS=$response")
                    val bookInfoWrapper = JUtils().parseJsonToBookInfoWrapper(response)
                    println(JSON.toJSONString(bookInfoWrapper))

                    // Expired token: clear it and request again
                    if (bookInfoWrapper.status == 500 && "Signature has expired." == bookInfoWrapper.error) {
                        println(
                            "[...]:***Security token has expired***." + bookInfoWrapper.status + "," + bookInfoWrapper.error
                        )
                        requestFailure("")
                        AF.accessToken = null
                        requestComprehensiveBook()
                        return
                    }

                    // Books are shown first, and the storage write runs on its own thread so it
                    // does not hold up this callback.
                    bookInfoWrapper.data?.let { otherList ->
                        println("[...]:otherList.0：" + otherList.size)
                        bookComprehensiveRunOnUiThread(otherList)
                        Thread {
                            AF.listStorage.persistBookInfo(
                                context,
                                otherList,
                                AF.local_store_book_Info
                            )
                        }.start()
                    } ?: run {
                        // A reply without data is shown as random stored books, so the list still
                        // fills.
                        println("[...]:Parse data is empty")
                        val otherList =
                            AF.listStorage.getRandomBookInfo(context, AF.local_store_book_Info)
                        bookComprehensiveRunOnUiThread(otherList)
                    }
                }

                override fun onFailure(e: IOException) {
                    // A network failure uses the same stored-book fallback as a reply with no
                    // data.
                    val bookList =
                        AF.listStorage.getRandomBookInfo(context, AF.local_store_book_Info)
                    bookComprehensiveRunOnUiThread(bookList)
                }
            }
        )
    }


    /**
     * Both branches post to the main looper before touching views. Both loading indicators are
     * finished each time, whichever branch runs.
     */
    private fun bookComprehensiveRunOnUiThread(otherList: List<BookInfoModel>) {
        runOnUiThread(Runnable {
            if (comprehensiveBooksList.size == 0) {
                comprehensiveBooksList.addAll(otherList)
                binding.comprehensiveBooksRecyclerView.adapter = booksComprehensiveAdapter
                booksComprehensiveAdapterListener()
            } else {
                booksComprehensiveAdapter.updateData(otherList)
            }

            binding.bookComprehensiveRefreshLayout.finishLoadMore()
            binding.bookComprehensiveRefreshLayout.finishRefresh()
        })
    }

    private fun booksComprehensiveAdapterListener() {
        booksComprehensiveAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                println(position)
                // The position indexes the shared list, so it assumes the adapter shows the same
                // items in the same order.
                val bookInfo = comprehensiveBooksList[position]
                println(
                    "[...]:bookInfo=" + com.alibaba.fastjson2.JSON.toJSONString(bookInfo)
                )

                val intent =
                    Intent(context, BookPageFlipActivity::class.java)
                // The model goes into the intent as an extra, so BookInfoModel has to match a
                // putExtra overload, such as Serializable or Parcelable.
                intent.putExtra("bookInfo", bookInfo)
                startActivity(intent)
            }
        })

        // Pull-to-refresh is turned off, so only load-more can start another request.
        binding.bookComprehensiveRefreshLayout.setEnableRefresh(false)
        binding.bookComprehensiveRefreshLayout.setOnLoadMoreListener {
            pageIndex++
            requestComprehensiveBook()
            println("[...]:pageIndex=" + pageIndex)
        }
    }

    private fun requestFailure(errorMessage: String) {
        // The dialog path runs only when the popup is not already showing: the loading popup stays
        // up for 2000 ms, then gives way to a confirm dialog with the message.
        if (errorMessage.isNotEmpty()) {
            if (loadingPopup.isDismiss) {
                loadingPopup.show()
                Handler(Looper.getMainLooper()).postDelayed({
                    loadingPopup.dismiss()
                    XPopup.Builder(context)
                        .asConfirm("Network Error", errorMessage,
                            { }).show()
                }, 2000)
            }
        }
        // These run for every message, empty or not, so the indicators always stop.
        binding.bookComprehensiveRefreshLayout.finishLoadMore()
        binding.bookComprehensiveRefreshLayout.finishRefresh()
    }

    private fun runOnUiThread(runnable: Runnable) {
        // Posts to the main looper instead of running the task at once, so even on the main thread
        // the task runs later.
        Handler(Looper.getMainLooper()).post(runnable)
    }

    override fun onResume() {
        super.onResume()
        println("[...]:----------------BookComprehensiveFragment.onResume----------------")
    }
}
