/*
 * Gives activities shared helpers. One reads a drama JSON extra from the launching intent into a
 * map on AppFacade, and another hands that map to a pause slot; a third starts the AppLog
 * analytics SDK for returning users, and the last two search or rank books loaded from a local
 * store file. All shared state lives on the object returned by AppFacade.getInstance, so
 * intentSend has to run before intentSendToActivity for the latter to see a new map. The book
 * helpers depend on AF.listStorage and AF.local_store_book_Info.
 */
package com.bralefen.ebook.resource.activity

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson2.JSONObject
import com.bytedance.applog.AppLog
import com.bytedance.applog.IDataObserver
import com.bytedance.applog.InitConfig
import com.bytedance.applog.alink.IALinkListener
import com.bralefen.ebook.resource.model.BookInfoModel
import com.bralefen.ebook.resource.uitls.AppFacade
import com.bralefen.ebook.resource.uitls.DateUtil
import com.tencent.mmkv.MMKV
import java.io.IOException

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Each activity fetches this object once and exposes it to subclasses through getAF.
     */
    private val AF = AppFacade.getInstance()
    private val dtUtil = DateUtil()
    protected fun getAF() = AF
    protected fun getDtUtil() = dtUtil

    protected fun intentSend(){
        System.out.println("[...]:----------------intentSend----------------")
        // A missing extra becomes the literal string "null" through the template, which is why the
        // check below compares against "null".
        val drama = "${intent.getStringExtra("drama")}"
        System.out.println("[...]:drama.0=${drama}")
        if(drama != null && drama.isNotEmpty() && drama != "null") {
            System.out.println("[...]:drama.1=${drama.length}")
            //把字符串转换成json对象，JSONObject
            val jso = JSONObject.parseObject(drama)
            System.out.println("[...]:jso=$jso")
            // Each call with a usable extra builds a fresh map, so keys from an earlier drama
            // never linger; when there is no extra, the old map is left in place.
            AF.DPVideoSend = HashMap<String, String>()
            // The string template turns a null value into "null", so an absent key is stored as
            // the string "null".
            AF.DPVideoSend.put("drama_id", "${jso.get("drama_id")}")
            AF.DPVideoSend.put("title", "${jso.get("title")}")
            AF.DPVideoSend.put("cover_image", "${jso.get("cover_image")}")
            AF.DPVideoSend.put("status", "${jso.get("status")}")
            AF.DPVideoSend.put("index", "${jso.get("index")}")
            AF.DPVideoSend.put("total", "${jso.get("total")}")
            AF.DPVideoSend.put("desc", "${jso.get("desc")}")
            System.out.println("[...]:AF.DPVideoSend=${AF.DPVideoSend}")
        }
    }

    protected fun intentSendToActivity(){
        System.out.println("[...]:----------------intentSendToActivity----------------")
        System.out.println("[...]:DPVideoSend=${AF.DPVideoSend}")
        // Only a non-null map is carried over, so DPVideoPause keeps its previous value when
        // intentSend never stored one.
        if (AF.DPVideoSend != null){
            AF.DPVideoPause = AF.DPVideoSend
        }
    }

    protected fun initOceanEngine(){
        // The flag defaults to false when it was never written, so a first launch is treated as a
        // new user.
        AF.oldUser = MMKV.defaultMMKV().decodeBool("oldUser",false)
        System.out.println("[...]:oldUser=${AF.oldUser}")
        // Returning here skips all SDK setup, so this method never initializes or starts AppLog
        // for new users.
        if (AF.oldUser == false){
            //新用户不初始化 AppLog
            return
        }
        //初始化 AppLog
        var config = InitConfig("YOUR_APP_ID", "bytesfield")
        // These switches turn off collection of IMEI, MAC, Android ID, ICCID and operator info,
        // while GAID, automatic event tracking and logging stay on.
        config.setUriConfig(0)
        config.setImeiEnable(false)
        config.setAutoTrackEnabled(true)
        config.setLogEnable(true)
        config.setMacEnable(false)
        config.setAndroidIdEnabled(false)
        config.setIccIdEnabled(false)
        config.setGaidEnabled(true)
        config.setOperatorInfoEnabled(false)
        // Auto start is off, so the explicit AppLog.start after init is what begins reporting.
        config.setAutoStart(false)
        config.setEnablePlay(true)
        AppLog.setEncryptAndCompress(true)
        config.enableDeferredALink();
        AppLog.init(this, config, this)
        AppLog.setHeaderInfo("csj_attribution", 1)
        AppLog.start()
        // Both callbacks are empty, so deferred link and attribution results arrive but are not
        // used.
        AppLog.setALinkListener(object : IALinkListener {
            override fun onALinkData(data: Map<String, String>?, exception: Exception?) {
            }
            override fun onAttributionData(data: Map<String, String>?, exception: java.lang.Exception?) {
            }
        })
        // Only the remote-ID and A/B config callbacks of this observer do anything, and what they
        // do is console logging.
        AppLog.addDataObserver(object : IDataObserver {
            override fun onIdLoaded(did: String, installId: String, ssid: String) {
            }
            override fun onRemoteIdGet(
                success: Boolean,
                did: String?,
                ssid: String,
                utdid: String,
                openudid: String,
                bdAnyId: String,
                cookieStr: String
            ) {
                System.out.println("[...]:onRemoteIdGet=${AppLog.getDid()}")
            }

            override fun onRemoteConfigGet(success: Boolean, remoteConfig: org.json.JSONObject?) {}

            override fun onRemoteAbConfigGet(success: Boolean, abConfig: org.json.JSONObject) {
                System.out.println("[...]:onRemoteAbConfigGet=${abConfig}")

            }

            override fun onAbVidsChange(previous: String, current: String) {}
        })

        System.out.println("[...]:----------------initOceanEngine----------------")
    }


    /**
     * Returns one page of books whose name or category contains bookTitle. A failed read logs the
     * IOException and, like a null result, yields an empty list.
     */
    protected fun searchBookInfo(context: Context?,
                                 bookTitle:String,
                                 currentPage : Int,
                                 pageSize : Int
    ) : MutableList<BookInfoModel>{
        val list = mutableListOf<BookInfoModel>()
        var booksLocal :Set<BookInfoModel>? = null
        try {
            booksLocal = AF.listStorage.getBookInfoListFromFile(context,AF.local_store_book_Info)
        }catch (e: IOException){
            System.out.println("[...]:searchBookInfo.IOException=${e.message}")
            e.printStackTrace()
        }
        // 转换为List
        if (booksLocal != null) {
            val bookInfos = ArrayList(booksLocal)
            // 过滤包含关键字的书籍信息
            val pattern = ".*${Regex.escape(bookTitle)}.*"
            // Escaping makes bookTitle match literally, and the surrounding .* turn a whole-string
            // match into a contains test; an empty bookTitle matches every book.
            val filteredBookInfos = bookInfos.filter {
                val nameMatches = Regex(pattern).matches(it.biName)
                val categoryMatches = Regex(pattern).matches(it.bcName)
                nameMatches || categoryMatches
            }

            // 分页
            val startIndex = (currentPage - 1) * pageSize
            val endIndex = startIndex + pageSize
            // Pages count from 1. Page 2 with pageSize 10 gives indices 10 to 20, and with 15
            // matches subList(10, 15) returns the last five; a start at or past the end gives an
            // empty page.
            val pagedBookInfoList = if (startIndex < filteredBookInfos.size) {
                filteredBookInfos.subList(startIndex, minOf(endIndex, filteredBookInfos.size))
            } else {
                emptyList()
            }

            list.addAll(pagedBookInfoList)
        }
        return list
    }

    /**
     * Returns up to ten books, newest biUpdateTime first, from the same store file that
     * searchBookInfo reads. When fewer than ten books are stored, all of them are returned, and a
     * read failure yields an empty list.
     */
    protected fun hotBooksToBookInfo(context: Context?):MutableList<BookInfoModel>{
        val list = mutableListOf<BookInfoModel>()
        var booksLocal :Set<BookInfoModel>? = null
        try {
            booksLocal = AF.listStorage.getBookInfoListFromFile(context,AF.local_store_book_Info)
        }catch (e: IOException){
            System.out.println("[...]:searchBookInfo.IOException=${e.message}")
            e.printStackTrace()
        }
        // 转换为List
        if (booksLocal != null) {
            val bookInfos = ArrayList(booksLocal)
            // sortedByDescending is stable, so books with equal biUpdateTime keep the set's
            // iteration order.
            val latestBooks = bookInfos.sortedByDescending {
                it.biUpdateTime
            }.take(10)
            list.addAll(latestBooks)
        }
        return list
    }



}
