/*
 * Builds the personal-centre screen: it loads the user profile through MineViewModel, shows the
 * stored phone number and routes taps on its menu entries to other activities. One shared onClick
 * handles most views and refuses every tap unless StaticUtil.isSignIn passes. The profile is
 * requested in init(), again in each onResume(), and after PersonInfoActivity returns on request
 * code 1. toLogin() wipes the stored session and restarts at SignInActivity, and a bike-navigation
 * path chains engine initialisation, route planning and the guide screen.
 */
package com.dorrivik.trip.app.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.baidu.mapapi.bikenavi.BikeNavigateHelper
import com.baidu.mapapi.bikenavi.adapter.IBEngineInitListener
import com.baidu.mapapi.bikenavi.adapter.IBRoutePlanListener
import com.baidu.mapapi.bikenavi.model.BikeRoutePlanError
import com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam
import com.baidu.mapapi.model.LatLng
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.entrance.SignInActivity
import com.dorrivik.trip.app.ui.main.activity.AccountActivity
import com.dorrivik.trip.app.ui.main.activity.BNaviGuideActivity
import com.dorrivik.trip.app.ui.main.activity.BalanceDetailsActivity
import com.dorrivik.trip.app.ui.main.activity.OpenMemberActivity
import com.dorrivik.trip.app.ui.mine.viewmodel.MineViewModel
import com.dorrivik.trip.app.util.AppManager
import com.dorrivik.trip.app.util.SharePrefUtil
import com.dorrivik.trip.app.util.SharedPreferencesUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.StatusBarUtil
import com.dorrivik.trip.databinding.ActivityMineBinding

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_mine.*

class MineActivity : BaseActivity<ActivityMineBinding, MineViewModel>() , View.OnClickListener{
    override fun getBaseViewModel(): MineViewModel {
        return MineViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mine
    }

    override fun init() {
        setShowWhiteStatusBar(false)
        // On API levels above 19 the status bar is made immersive, and view_staus is made visible
        // and given its height by StatusBarUtil; on older levels it keeps its layout visibility.
        if (Build.VERSION.SDK_INT > 19) {
            StatusBarUtil.immersiveStatusBar(this@MineActivity, 0f);
            view_staus.visibility = View.VISIBLE
            StatusBarUtil.setStutaViewHeight(this@MineActivity, view_staus);
        }

        viewModel?.let { model ->
            model.bind = binding
            model.init()

            model.getMine().bindLifeCycle(this).subscribe(Consumer {

            },Consumer {
                toastFailure(it)
            })

            // tv_phone is filled from StaticUtil.phone right away, not from the getMine()
            // response, so it shows whatever value is held at this moment.
            tv_phone.text = StaticUtil.phone
        }

        llWallet.setOnClickListener(this)
        // The back arrow has its own listener, so it works without the sign-in check that onClick
        // applies.
        ic_back.setOnClickListener {
            finish()
        }
        iv_header.setOnClickListener(this)

        tv_order.setOnClickListener(this)
        llHead.setOnClickListener(this)
        iv_setup.setOnClickListener(this)
        tv_service.setOnClickListener(this)
        tv_rule.setOnClickListener(this)
        tv_style.setOnClickListener(this)
        tv_extension.setOnClickListener(this)
        tv_joinin.setOnClickListener(this)
        bg.setOnClickListener(this)
        tv_open.setOnClickListener(this)
        tv_ChangePsw.setOnClickListener(this)
        btn_enter.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Refetches the profile each time the screen returns to the foreground; with a null
        // viewModel the safe calls skip the request.
        viewModel?.getMine()?.bindLifeCycle(this)?.subscribe(Consumer {

        },Consumer {
            toastFailure(it)
        })
    }

    // Starts the bike navigation engine; only on success does it go on to routePlanWithParam(),
    // while a failure is just logged.
    fun initBike() {
        BikeNavigateHelper.getInstance()
                .initNaviEngine(this@MineActivity, object : IBEngineInitListener {
                    override fun engineInitSuccess() {
                        Log.d("initBike", "引擎初始化成功")
                        routePlanWithParam()
                    }

                    override fun engineInitFail() {
                        Log.d("initBike", "引擎初始化失败")
                    }
                })
    }

    /**
     * 发起骑行导航算路
     */
    fun routePlanWithParam() {
        // Start and end points are fixed coordinates rather than the user's position.
        val sNode = LatLng(40.047416, 116.312143)
        val eNode = LatLng(40.048424, 116.313513)

        val mStartNode =
                BikeNaviLaunchParam().stPt(sNode).endPt(eNode).vehicle(0)
        BikeNavigateHelper.getInstance()
                .routePlanWithParams(mStartNode, object : IBRoutePlanListener {
                    override fun onRoutePlanStart() {}
                    // Opens BNaviGuideActivity only after a successful plan, using
                    // viewModel!!.activity as the context; plan start and failure are ignored.
                    override fun onRoutePlanSuccess() {
                        MyApplication.openActivity(viewModel!!.activity, BNaviGuideActivity::class.java)
                    }

                    override fun onRoutePlanFail(error: BikeRoutePlanError) {}
                })
    }

    // Clears the session from StaticUtil, from the SharedPreferencesUtil.NAME file via a
    // synchronous commit, and from the uid and is_login keys through SharePrefUtil. Only after
    // that are all activities tracked by AppManager finished and SignInActivity opened from this
    // one.
    fun toLogin() {
        StaticUtil.uid = ""
        StaticUtil.phone = ""
        val sharedPreferences = getSharedPreferences(SharedPreferencesUtil.NAME, Context.MODE_PRIVATE)
        sharedPreferences.edit().putString("uid", "").putString("phone", "").commit()
        SharePrefUtil.saveString(this@MineActivity, "uid", "")
        SharePrefUtil.saveBoolean(this@MineActivity, "is_login", false)
        AppManager.finishAllActivity()
        finish()
        MyApplication.openActivity(this@MineActivity, SignInActivity::class.java)
    }

    override fun onClick(v: View?) {
        // Every click routed here, including the logout button, is dropped when isSignIn returns
        // false.
        if(!StaticUtil.isSignIn(this@MineActivity)){
            return
        }
        when (v?.id) {
            R.id.btn_enter -> {
                toLogin()
            }
            R.id.iv_setup -> {
                MyApplication.openActivity(this@MineActivity, SetUpActivity::class.java)
            }
            R.id.tv_service -> {
                MyApplication.openActivity(this@MineActivity, ServiceActivity::class.java)
            }
            R.id.tv_rule -> {
                MyApplication.openActivity(this@MineActivity, RuleValuationActivity::class.java)
            }
            R.id.tv_style -> {
                MyApplication.openActivity(this@MineActivity, OrderStyleActivity::class.java)
            }
            R.id.tv_extension -> {
                MyApplication.openActivity(this@MineActivity, InviteFriendsActivity::class.java)
            }
            R.id.tv_joinin -> {
                MyApplication.openActivity(this@MineActivity, JoinActivity::class.java)
            }
            R.id.bg -> {
                MyApplication.openActivity(this@MineActivity, BalanceDetailsActivity::class.java)
            }
            R.id.tv_order -> {
                MyApplication.openActivity(this@MineActivity, MyOrderActivity::class.java)
            }
            R.id.llHead -> {
                // Opens sign-in only when no uid is held; otherwise tapping the head area does
                // nothing.
                if(TextUtils.isEmpty(StaticUtil.uid)){
                    MyApplication.openActivity(this@MineActivity, SignInActivity::class.java)
                }
            }
            // The editor opens only once a profile model is loaded; it travels as a Serializable
            // under the key "model", and request code 1 is what onActivityResult waits for.
            R.id.iv_header -> {
                //修改用户信息
                viewModel?.mineModel?.let {mineModel->
                    var bundle = Bundle()
                    bundle.putSerializable("model",mineModel)

                    MyApplication.openActivityForResult(this@MineActivity,PersonInfoActivity::class.java,bundle,1)
                }
            }
            R.id.llWallet -> {
                MyApplication.openActivity(this@MineActivity, AccountActivity::class.java)
            }
            R.id.tv_open->{
                MyApplication.openActivity(this@MineActivity, OpenMemberActivity::class.java)
            }
            R.id.tv_ChangePsw->{
                MyApplication.openActivity(this@MineActivity, ChangePassActivity::class.java)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1 triggers a reload; resultCode is not checked, so returning from the
        // editor by any means refetches the profile and rereads StaticUtil.phone.
        if(requestCode == 1){
            //刷新数据
            viewModel?.let { model ->
                model.getMine().bindLifeCycle(this).subscribe(Consumer {

                },Consumer {
                    toastFailure(it)
                })
                tv_phone.text = StaticUtil.phone
            }
        }
    }

    // Delivering a new intent to this activity finishes every activity AppManager tracks.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AppManager.finishAllActivity()
    }
}
