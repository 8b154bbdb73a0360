/*
 * Runs the launch screen: it fetches update info through the presenter, then either shows an
 * update dialog or tries a full-screen splash ad before routing to the main page. initData starts
 * the presenter, whose LiveData observer calls setAppUdateInfo, and that method queues a delayed
 * MSG_GO_MAIN as a fallback and loads the ad. The ad callbacks and handleMsg share mForceGoMain,
 * so once an ad outcome is known the fallback message is ignored. Each route onward goes through
 * jumpToMain, which opens /app/main and finishes this screen when the route arrives.
 */
package com.zalmelin.lipstick.ui.splash

import android.os.Bundle
import android.os.Message
import android.support.annotation.MainThread
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.zalmelin.common.base.BaseActivity
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.config.AdHelper
import com.zalmelin.lipstick.databinding.ActivitySplashBinding
import com.zalmelin.lipstick.model.AndroidUpdateInfo
import com.zalmelin.lipstick.plugin.Analytics
import com.zalmelin.lipstick.utils.UpdateChecker
import com.zalmelin.lipstick.utils.WeakHandler
import com.zalmelin.lipstick.widget.dialog.UpdateApkDialog
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.tbruyelle.rxpermissions2.RxPermissions

class SplashActivity : BaseActivity<SplashPresenter, ActivitySplashBinding>(), WeakHandler.IHandler, SplashContract.SplashView {

    private val TAG = "SplashActivity"

    /**
     * Delivers MSG_GO_MAIN back to handleMsg; the pending message is cleared in jumpToMain and
     * again when an ad loads.
     */
    private val mHandler = WeakHandler(this)
    private var mForceGoMain: Boolean = false //强制调到主页，例如已经显示了广告，此时广告超时，需结束启动页

    private var mHasLoaded: Boolean = false

    // 开屏广告加载超时时间
    private val AD_TIME_OUT = 2000

    private val MSG_GO_MAIN = 1

    var androidUpdateInfo : AndroidUpdateInfo? = null

    private var mTTAdNative: TTAdNative? = null

    override val contentId: Int
        get() = R.layout.activity_splash

    override fun initData(savedInstanceState: Bundle?) {
        // 若被带到前台（FLAG_ACTIVITY_BROUGHT_TO_FRONT）则直接结束
        if (0 != intent.flags and android.content.Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) {
            finish()
            return
        }

        // The permission result is not used here, and the startup steps below go on whether or not
        // it is granted.
        RxPermissions(this)
                .request(android.Manifest.permission.READ_PHONE_STATE)
                .subscribe()

        // init registers the observer that turns the update response into setAppUdateInfo, and
        // only after that is the request sent.
        presenter.init()
        presenter.requestUpdateAppinfo()

    }


    override fun onStop() {
        super.onStop()
    }
    
    /**
     * 加载广告
     */
    private fun loadSplashAd() {
        // With ads disabled nothing is loaded, and the MSG_GO_MAIN queued in setAppUdateInfo moves
        // on after AD_TIME_OUT, 2000 ms.
        if (!AdHelper.adsEnabled) {
            return
        }

        val adSlot: AdSlot = AdSlot
                .Builder()
                .setCodeId("816122401")
                .setSupportDeepLink(true) // 开屏 可设置
                .setImageAcceptedSize(1080, 1920)
                .build()

        // mTTAdNative is assigned in setAppUdateInfo just before this call; the SDK gets the same
        // 2000 ms timeout as the fallback message.
        mTTAdNative?.loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
            @MainThread
            override fun onError(code: Int, message: String) {
                // 加载出错，直接跳转主页面
                Log.d(TAG, message)
                mForceGoMain = true
                jumpToMain()
            }

            @MainThread
            override fun onTimeout() {
                // 开屏广告加载超时回调
                mForceGoMain = true
                jumpToMain()
            }

            @MainThread
            override fun onSplashAdLoad(ad: TTSplashAd?) {
                // 广告加载成功回调
                mForceGoMain = true // 防止倒计时加载广告取消了之后，仍然执行
                // Dropping the fallback lets the ad stay up past 2000 ms; after this, navigation
                // comes from the ad listener set below.
                mHandler.removeCallbacksAndMessages(null)

                ad?.let {
                    // 获取SplashView
                    val splashView = it.splashView
                    // Clears the container first so only this ad view is shown.
                    binding.splashContainer.removeAllViews()
                    // 把SplashView 添加到ViewGroup中
                    binding.splashContainer.addView(splashView)

                    it.setSplashInteractionListener(object: TTSplashAd.AdInteractionListener {
                        override fun onAdClicked(view: View, type: Int) {
                            Analytics.onEvent(this@SplashActivity, "clickfullscreen")

                        }

                        override fun onAdSkip() {
                            jumpToMain()
                        }

                        override fun onAdTimeOver() {
                            jumpToMain()
                        }

                        override fun onAdShow(view: View, type: Int) {
                        }
                    })

                }

            }
        }, AD_TIME_OUT)
    }

    /**
     * 跳转主页面
     */
    fun jumpToMain() {
        // Clears a queued MSG_GO_MAIN so a second navigation is not started. The splash finishes
        // once the route arrives, and a later ad callback then starts none either.
        if (isFinishing) return
        mHandler.removeCallbacksAndMessages(null)
        ARouter.getInstance().build("/app/main")
                .navigation(this, object: NavCallback(){
                    override fun onArrival(postcard: Postcard) {
                        finish()
                    }

                })
    }

    override fun handleMsg(msg: Message?) {
        when (msg?.what) {
            // Ignored once an ad callback has set mForceGoMain, so the fallback cannot cut a shown
            // ad short or start a second route.
            MSG_GO_MAIN -> if (!mForceGoMain) jumpToMain()
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun setAppUdateInfo(androidUpdateInfo: AndroidUpdateInfo?) {
        this.androidUpdateInfo = androidUpdateInfo
        // When an update is needed only the dialog is shown; nothing in this branch leads on to
        // the main page.
        if (UpdateChecker.needUpdate(androidUpdateInfo, true)) {
            // 需要弹更新
            UpdateApkDialog.newInstance(androidUpdateInfo!!).show(supportFragmentManager, "")

        } else {
            // 不需要更新：加载广告，超时后跳转主页面
            mTTAdNative = AdHelper.getAdManager().createAdNative(this)
            // Queued before loadSplashAd so the 2000 ms fallback exists even when ads are disabled
            // and loadSplashAd returns at once.
            mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT.toLong())
            loadSplashAd()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun isStatusLight(): Boolean {
        return false
    }

}
