/*
 * Runs the app's launch screen and decides, from stored flags and launch data, whether to show a
 * full-screen splash ad before moving on to MainActivity or just finishing. onCreate registers the
 * activity and calls execInit. execInit either goes to execAd, which starts a progress timer and a
 * delayed ad load, or goes straight to startIntent. New users first get a consent popup from
 * onWindowFocusChanged, and accepting it starts execAd. The ad path reaches startIntent on load
 * failure, ad close, skip, the countdown button, or the progress timer ending with no ad rendered.
 * The flow shares state through getAF() (resultKey, oldUser, the loaded ad) and adShowing.
 */
package com.bralefen.ebook.resource.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.MeltaBex.app.MainActivity
import com.MeltaBex.app.R
import com.MeltaBex.app.databinding.ActivitySplashBinding
import com.alibaba.fastjson2.JSONObject
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.gyf.immersionbar.ImmersionBar
import com.bralefen.ebook.resource.uitls.CSJSplashAdEventListener
import com.bralefen.ebook.resource.uitls.JUI
import com.bralefen.ebook.resource.uitls.MyApplication
import com.bralefen.ebook.resource.uitls.SplashAdListener
import com.bralefen.ebook.resource.uitls.UIUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.johnwa.spannabletext.ITextListener
import com.johnwa.spannabletext.SpannableText
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.tencent.mmkv.MMKV

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Implements ITextListener for the two links in the consent text. It implements
 * CSJSplashAdEventListener for the skip and countdown events, which arrive through the
 * SplashAdListener that is given this activity.
 */
class SplashActivity : BaseActivity(), ITextListener, CSJSplashAdEventListener {

    private lateinit var binding: ActivitySplashBinding
    /**
     * Becomes true only in onSplashRenderSuccess. The progress timer's completion reads it, so a
     * rendered ad is not cut off at about 5.9 s.
     */
    private var adShowing = false
    /**
     * Holds the progress-timer subscription. It is disposed in onDestroy, so completion cannot
     * call startIntent after the activity is gone.
     */
    private var disposable: Disposable? = null
    private val jUI = JUI()
    /**
     * Set once and never reset, so the consent popup appears at most once per activity instance
     * even though window focus changes many times.
     */
    private var isPopShowing = false
    private var mCSJSplashAdListener: TTAdNative.CSJSplashAdListener? = null
    private var mCSJSplashInteractionListener: CSJSplashAd.SplashAdListener? = null
    /**
     * Stays null until execAd looks it up. The !! uses in onSplashRenderSuccess and
     * addClosedButton depend on execAd having run first.
     */
    private var mSplashContainer: LinearLayout? = null
    private var mSplashView: FrameLayout? = null

    override fun onDestroy() {
        super.onDestroy()
        (application as MyApplication).removeActivity(this)   //移除Activity对象
        jUI.stopAndClearAnimation()
        disposable?.dispose()
        // Tears down the mediation manager of the stored ad and clears the shared reference, so a
        // later splash starts without an old ad.
        if (getAF().mCsjSplashAd != null && getAF().mCsjSplashAd!!.mediationManager != null) {
            println("[...]:----------------SplashActivity.onDestroy----------------")
            getAF().mCsjSplashAd!!.mediationManager.destroy()
            getAF().mCsjSplashAd=null
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as MyApplication).apply {
            // Only logs when an instance is already registered. The new one is still added, and
            // checkActivityStack later counts these entries.
            if (isActivityExist(SplashActivity::class.java)) println("[...]:找到已销毁 SplashActivity")
            addActivity(this@SplashActivity)                            //添加对象
        }
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this /*活动内部*/).statusBarDarkFont(false /*深色字体*/)
            .apply { titleBar(binding.topView).navigationBarEnable(false).init() }    //沉浸式状态栏
        //----------------------------------------------------------------------------------------//
        binding.logoMinText.text = "花椒小说 1.0.0"
        println("[...]:----------------SplashActivity.onCreate----------------")
        // Runs once per creation. For a new user it does nothing, and the flow waits for the
        // consent popup instead.
        execInit()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        println("[...]:----------------SplashActivity.onSaveInstanceState----------------")
    }

    private fun execInit() {
        println("[...]:----------------SplashActivity.execInit.0----------------")
        /**1、获取启动类型*/
        getAF().resultKey = intent.getIntExtra("result_key", 0)
        // Read from MMKV each time, so a consent given earlier in this activity (encoded in the
        // popup) is seen on later launches.
        getAF().oldUser = MMKV.defaultMMKV().decodeBool("oldUser",false)
        println("[...]:resultKey=${getAF().resultKey}")
        println("[...]:appToBackground=${getAF().appToBackground}")
        println("[...]:appRunMode=${getAF().appRunMode}")
        /**2、启动时间间隔*/
        val timeSeconds = getDtUtil().getTimeSeconds()
        // This throws if ad_timestamp was never set. The difference is compared to playInterval in
        // the notification branch.
        val secondsSinceAd = timeSeconds - getAF().ad_timestamp!!
        // Example: ad_timestamp 1000 and timeSeconds 1400 give 400, which passes the notification
        // branch only if playInterval is below 400.
        println("[...]:----------------SplashActivity.execInit.1----------------")
        println("[...]:----------------${getAF().ad_timestamp},${timeSeconds}=$secondsSinceAd----------------")
        /**3、开始执行广告任务*/
        println("[...]:oldUser=${getAF().oldUser}")
        // Branches are checked in order, and each one requires oldUser. appRunMode 100 shows an ad
        // without any interval check. 999 needs the interval to have passed, and the third branch
        // needs resultKey 1 together with appToBackground 1.
        if (getAF().appRunMode == 100 && getAF().oldUser==true) {       //第一次启动进入
            println("[...]:第一次启动进入")
            execAd()
        }
        else if (secondsSinceAd > getAF().playInterval && getAF().appRunMode == 999 && getAF().oldUser==true) {       //通知栏进入
            println("[...]:通知栏进入")
            execAd()
        }
        else if (getAF().resultKey == 1 && getAF().appToBackground == 1 && getAF().oldUser==true) {      //从桌面图标和任务栏进入
            println("[...]:从桌面图标和任务栏进入")
            execAd()
        }
        else if (getAF().oldUser==true) {      //普通进入
            println("[...]:普通进入")
            startIntent()
        } else {
            // New users fall through to here. onWindowFocusChanged shows the consent popup, and
            // its accept actions start execAd themselves.
            println("[...]:没有条件，不执行")
        }
    }

    private fun execAd() {
        // Starts the progress timer first, so the screen has a fallback exit even if the ad load
        // below never calls back.
        requestAd()
        println("[...]:oldUser=${getAF().oldUser}")
        if (getAF().oldUser) LiveEventBus.get<Boolean>("init").post(true)
        mSplashContainer = findViewById(R.id.splash_ad_linearLayout)
        mSplashView = findViewById(R.id.splash_ad_frameLayout)
        // Clears earlier ad configuration before the new load is scheduled.
        getAF().myApp.removeAds()           //删除以前的广告配置
        // The load starts 2000 ms after execAd and may wait up to 3500 ms, so 5500 ms at most.
        // If the 5940 ms progress fallback has already left the splash, no ad is loaded.
        Handler(Looper.getMainLooper()).postDelayed({
            // Skipped once the activity is finishing, for example after startIntent has already
            // run.
            if (!isFinishing) loadAndShowSplashAd()
        }, 2000L)
        println("[...]:delayMillis=2000")
    }

    private fun loadAndShowSplashAd() {
        println("[...]:----------------loadAndShowSplashAd----------------")
        // An anonymous subclass carries the mediation splash request info. The slot below is sized
        // to the full screen in pixels, as reported by UIUtils.
        val mediationSplashInfo = object : MediationSplashRequestInfo(
            "pangle",
            "YOUR_SLOT_ID",
            "YOUR_APP_ID",
            ""
        ) {}
        val screenWidthInPx = UIUtils.getScreenWidthInPx(this)
        val screenHeightInPx = UIUtils.getScreenHeightInPx(this)

        println("[...]:----------------${screenWidthInPx}:${screenHeightInPx}----------------")
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_CODE_ID")   // 请替换实际广告位ID
            .setImageAcceptedSize(screenWidthInPx, screenHeightInPx)  // 严格使用实测尺寸
            .setMediationAdSlot(MediationAdSlot.Builder()
                .setMediationSplashRequestInfo(mediationSplashInfo)
                .build())
            .build()

        val adNative = TTAdSdk.getAdManager().createAdNative(this)
        // 设置监听器
        initListeners()
        adNative.loadSplashAd(adSlot, mCSJSplashAdListener, 3500)
        println("[...]:ad_i:=3500")
    }

    // 监听器初始化
    private fun initListeners() {
        // Only the override methods are SDK callbacks. The parameterless onSplashLoadSuccess below
        // is a plain member of the object.
        mCSJSplashAdListener = object : TTAdNative.CSJSplashAdListener {
            fun onSplashLoadSuccess(){
                println("[...]:splash load success")
            }

            override fun onSplashLoadFail(csjAdError: CSJAdError) {
                println("[...]:splash load fail, errCode: " + csjAdError.getCode()
                        + ", errMsg: " + csjAdError.getMsg())

                // A load failure leaves the splash right away instead of waiting for the progress
                // timer.
                startIntent()
            }

            // 关键回调：视图就绪时显示广告
            override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {
                println("[...]:----------------onSplashRenderSuccess----------------")
                // Stored in shared state so onDestroy can later destroy its mediation manager.
                getAF().mCsjSplashAd = csjSplashAd
                println(getAF().mCsjSplashAd)
                // 容器可见性控制（防闪烁）
                mSplashContainer!!.visibility = View.VISIBLE
                // This listener is replaced at the end of the callback by SplashAdListener
                // wrapping this activity. The skip and countdown hooks below come through that
                // wrapper.
                csjSplashAd.setSplashAdListener(mCSJSplashInteractionListener)

                // 获取视图并添加到容器
                val splashView = csjSplashAd.splashView
                // A view that already has a parent cannot be added to another ViewGroup, so the ad
                // view is detached before it goes into mSplashView.
                UIUtils.removeFromParent(splashView)
                mSplashView!!.removeAllViews()
                mSplashView!!.addView(splashView)

                // From here the timer no longer leaves the splash. Leaving depends on close, skip
                // or the countdown button.
                adShowing = true
                // 交互监听设置
                csjSplashAd.setSplashAdListener(SplashAdListener(this@SplashActivity, false))
            }

            override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd?) {
                // Serialises the loaded ad object to JSON only for logging.
                println("[...]:onSplashLoadSuccess${JSONObject.toJSONString(csjSplashAd)}")
            }

            // Only logs, so adShowing stays false. When the progress timer completes about 5.94 s
            // after execAd, it calls startIntent.
            override fun onSplashRenderFail(csjSplashAd: CSJSplashAd, csjAdError: CSJAdError) {
                println("[...]:splash render fail, errCode: " + csjAdError.getCode()
                        + ", errMsg: " + csjAdError.getMsg())

            }
        }

        // 交互监听（所有版本通用）
        mCSJSplashInteractionListener = object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {
                println("[...]:splash show")
            }

            override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {
                println("[...]:splash click")
            }

            override fun onSplashAdClose(csjSplashAd: CSJSplashAd, i: Int) {
                println("[...]:splash close")
                // Closing the ad continues to the next screen through the same exit as the other
                // paths.
                startIntent()
            }
        }
    }

    fun startIntent() {
        println("[...]:----------------SplashActivity.startIntent----------------")
        println(getAF().mCsjSplashAd)
            // resultKey 0 opens MainActivity, and 2 opens nothing. Any other value is normalised
            // to 1 and opens MainActivity only when checkActivityStack finds a single registered
            // activity.
            if (getAF().resultKey == 0) {
                println("[...]:----------------SplashActivity.startActivity.0----------------")
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            }
            else if (getAF().resultKey == 2) {
                println("[...]:----------------SplashActivity.startActivity.2----------------")
            }
            else {
                println("[...]:----------------SplashActivity.startActivity.1----------------")
                getAF().resultKey = 1
                println("[...]:resultKey=${getAF().resultKey}")
                checkActivityStack()            //检查activity栈
            }
        // Runs on every branch, so with resultKey 2 the splash simply closes and uncovers whatever
        // activity is beneath it.
        finish()
        println("[...]:currentActivity=${(application as MyApplication).activityStack.size}")
        println("[...]:currentActivity=${(application as MyApplication).currentActivity()}")
    }

    fun checkActivityStack() {
        println("[...]:----------------autoStartActivity----------------")
        val activityStack = (application as MyApplication).activityStack
        val activityCount = activityStack.size
        println("[...]:activityCount=${activityCount}")
        println("[...]:currentActivity=${(application as MyApplication).currentActivity()}")
        // Example: after a cold launch, only this splash is registered, so the count is 1 and
        // MainActivity is started. With more activities alive, finishing the splash returns to
        // them.
        if (activityCount == 1)
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))    // 栈中只有一个 Activity，启动目标 Activity
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Checks MMKV rather than getAF().oldUser. Once either accept path encodes true, the popup
        // is not offered again.
        if (!isPopShowing && MMKV.defaultMMKV().decodeBool("oldUser",false) != true) {
            isPopShowing = true
            val newUserPopupView = XPopup.Builder(this@SplashActivity)
                .hasStatusBarShadow(true) // 启用状态栏阴影
                .isCoverSoftInput(true)
                .hasShadowBg(true) // 弹窗背景阴影
                .isRequestFocus(false)
                .dismissOnTouchOutside(false)
                .asCustom(object : CenterPopupView(this@SplashActivity) {
                    override fun getImplLayoutId(): Int {
                        return R.layout.pop_new_user
                    }

                    override fun onCreate() {
                        super.onCreate()
                        // 在这里设置你的弹窗逻辑及弹窗样式
                        // 例如：设置标题、内容等
                        val content = findViewById<TextView>(R.id.content)
                        val contentPermissions = findViewById<TextView>(R.id.content_permissions)
                        val no = findViewById<TextView>(R.id.no)
                        val yes = findViewById<TextView>(R.id.yes)
                        // The link texts map to the tokens "xy" and "ys", which come back through
                        // onClickText when a link is tapped.
                        val text = SpannableText(this@SplashActivity, this@SplashActivity)
                        text.setParam(
                            "　　尊敬的用户，欢迎您注册成为本应用用户,在注册前请您仔细阅读《用户协议》及《隐私政策》" +
                                    "了解我们对您使用我们APP制定的规则,您个人信息的处理以及申请权限的目的和使用范围。\n" +
                                    "　　经您确认后,本用户协议和隐私权政策即在您和本应用之间产生法律效力。请您务必在注册之前认真阅读全部服务协议内容，" +
                                    "如有任何疑问，可向本应用客服咨询。",
                            "《用户协议》",
                            "《隐私政策》",
                            "xy",
                            "ys"
                        )
                        text.setTargetStyle(android.R.color.holo_blue_dark, false)
                        text.setTextView(content)
                        contentPermissions.text = "获取：存储、电话等权限，是为了存储您的剧集解锁信息。"
                        no.setOnClickListener {
                            dismiss()
                            // Asks for confirmation before leaving. The first lambda is the
                            // confirm action and repeats the acceptance steps of the yes button,
                            // and the second lambda finishes the activity.
                            XPopup.Builder(context)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .isDestroyOnDismiss(true) // 在弹窗消失时销毁弹窗
                                .asConfirm("","不同意将无法使用我们的产品和服务并会退出App","不同意并退出", "同意并使用",
                                    {
                                        dismiss() // 用户同意
                                        // The flag is stored and set before execAd so that execAd
                                        // posts "init". execInit does not run again, so the ad flow
                                        // is started directly here.
                                        MMKV.defaultMMKV().encode("oldUser", true)
                                        // The in-memory flag must be true before execAd, or execAd
                                        // would skip posting "init".
                                        getAF().oldUser = true
                                        // Sets up the ad SDK only after consent, before execAd
                                        // schedules the ad load.
                                        getAF().myApp.initTTAD()
                                        execAd()
                                        println("[...]:----------------newUserPopupView.yes.1----------------")
                                    },
                                    {
                                        this@SplashActivity.finish()
                                    }, false
                                )
                                .show()
                        }
                        yes.setOnClickListener {
                            dismiss()
                            // Stores the consent so later launches take the old-user branches in
                            // execInit.
                            MMKV.defaultMMKV().encode("oldUser", true)
                            getAF().oldUser = true
                            getAF().myApp.initTTAD()
                            // execInit does not run again, so the ad flow and its progress timer
                            // are started here directly.
                            execAd()
                            println("[...]:----------------newUserPopupView.yes.0----------------")
                        }
                    }
                })
            newUserPopupView.show()
        }
    }

    override fun onClickText(url: String?) {
        if (url != null) {
            // Any non-null tag other than "xy" opens type 2, and a null tag does nothing.
            if (url == "xy")
                toWeb(1)
            else
                toWeb(2)
        }
    }

    private fun toWeb(type: Int) {
        // WebActivity reads the "type" extra: 1 for the "xy" link, 2 for any other.
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("type", type)
        startActivity(intent)
    }

    fun requestAd() {
        // Emits 1 through 100, one every 60 ms with no initial delay, so the last value (100)
        // arrives at 99 × 60 = 5940 ms. Each value is written directly to the progress bar.
        disposable = Flowable.intervalRange(1L, 100L, 0L, 60L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())           // 在后台线程执行定时操作
            .observeOn(AndroidSchedulers.mainThread())  // 在主线程更新UI
            .doOnNext { l ->
                binding.splashAdProgressBar.progress = l.toInt()
            }
            .doOnComplete {
                // 约6秒后自动触发
                println("[...]:adShowing=$adShowing")
                println("[...]:----------------doOnComplete----------------")
                // startIntent is skipped only when an ad has rendered. Otherwise the timer itself
                // is the exit.
                if (!adShowing) {
                    startIntent()
                }
            }
            .doOnCancel {
                // 清理资源时触发
                println("[...]:----------------doOnCancel----------------")
            }
            .subscribe()
        // Runs on the main thread right after subscribing, while the timer ticks on the io
        // scheduler and updates the UI on the main thread.
        println("[...]:----------------requestAd----------------")
    }

    override fun onResume() {
        super.onResume()
        println("[...]:----------------SplashActivity.onResume----------------")
        // The JUI animation follows the activity's visible lifecycle. onDestroy stops and clears
        // it for good.
        jUI.resumeAnimation()
    }

    override fun onPause() {
        super.onPause()
        println("[...]:----------------SplashActivity.onPause----------------")
        jUI.pauseAnimation()
    }

    override fun CSJSplashClickSkip(ad: CSJSplashAd) {
        println("[...]:----------------CSJSplashClickSkip----------------")
        // Skipping the ad leaves through the same startIntent as a close.
        startIntent()
    }

    override fun CSJSplashCountDownOver(ad: CSJSplashAd) {
        println("[...]:----------------CSJSplashCountDownOver----------------")
        // When the ad's countdown ends, a manual close button is added instead of leaving
        // automatically.
        addClosedButton()
    }

    private fun addClosedButton() {
        println("[...]:----------------addClosedButton----------------")
        // A full-size overlay, so the button can be aligned to the top-right corner over the ad
        // view.
        val relativeLayout = RelativeLayout(this).apply {
            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        }

        // Both the callback given to JUI and the click listener below call startIntent, so either
        // route leaves the splash.
        val countdownButton = jUI.getCountdownButton(this) { startIntent() }
        val buttonParams = jUI.getLayoutParams(this, 150, 150).apply {
            // Top margin 140 and end margin 50 place the 150×150 button below the status bar area
            // at the right edge.
            setMargins(0, 140, 50, 0)
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
            addRule(RelativeLayout.ALIGN_PARENT_END)
        }

        countdownButton.layoutParams = buttonParams
        relativeLayout.addView(countdownButton)
        countdownButton.setOnClickListener { startIntent() }
        // Added after the ad view, so the overlay draws on top of it. This relies on execAd having
        // set mSplashView.
        mSplashView!!.addView(relativeLayout)
        println("[...]:layoutParams=${buttonParams}")
        println("[...]:----------------relativeLayout----------------")
    }

}
