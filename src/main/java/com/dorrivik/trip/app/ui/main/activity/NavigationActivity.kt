/*
 * Runs the in-trip navigation screen: it attaches the Baidu map to map_container, adds a
 * GuideFragment, and lets the driver adjust the order's distance and waiting time and switch a
 * midway-wait mode. Each adjustment changes shared static counters
 * (GaoDeLocationService.customKilometre, StaticUtil.customeWaitingTime and waitingTime) and then
 * calls viewModel.refresh() to redraw. When the order's rule model does not allow a direct edit,
 * the click records its direction in type and calls reviseMileage. That method asks the server
 * first and applies the same change only on a "0" result. The stop button flips
 * StaticUtil.endCountService between 1 and 2, saves it and notifies the server through the view
 * model.
 */
package com.dorrivik.trip.app.ui.main.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.base.BaseModel
import com.dorrivik.trip.app.http.BaseCallback
import com.dorrivik.trip.app.http.OkHttpHelper
import com.dorrivik.trip.app.http.Url
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.service.GaoDeLocationService
import com.dorrivik.trip.app.ui.main.fragment.GuideFragment
import com.dorrivik.trip.app.ui.main.model.OrderRuleModel
import com.dorrivik.trip.app.ui.main.viewmodel.NavigationViewModel
import com.dorrivik.trip.app.util.SharePrefUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.StaticUtil.customeWaitingTime
import com.dorrivik.trip.app.util.StaticUtil.ifTimeKm
import com.dorrivik.trip.app.util.StaticUtil.waitingTime
import com.dorrivik.trip.databinding.ActivityNavigationBinding
import java.util.HashMap
import okhttp3.Request
import okhttp3.Response

class NavigationActivity : BaseActivity<ActivityNavigationBinding, NavigationViewModel>(), View.OnClickListener {

    // 0: km +, 1: km -, 2: time +, 3: time -
    var type: Int= 0

    /**
     * Each call builds a new NavigationViewModel; state held across calls must live in viewModel,
     * not here.
     */
    override fun getBaseViewModel(): NavigationViewModel = NavigationViewModel()
    override fun getLayoutId(): Int = R.layout.activity_navigation
    /**
     * The launching intent must carry "startlatlng", "endlatlng" and "model" extras; the !! and
     * the cast throw if any is missing. The extras are stored in the view model before its own
     * init() runs, so that init can use them.
     */
    override fun init() {
        viewModel?.run {
            bind = binding
            binding.viewmodel = this
            statlatlng = intent.getParcelableExtra("startlatlng")!!
            endLatlng = intent.getParcelableExtra("endlatlng")!!
            ruleModel = intent.getSerializableExtra("model") as OrderRuleModel
            init()
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_stop).setOnClickListener(this)
        findViewById<TextView>(R.id.distance).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_gongli).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTimeAdd).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTimeReduce).setOnClickListener(this)
        // The label follows the saved mode: 1 offers "midway waiting" (the action that starts
        // waiting), and any other value shows "waiting" on an orange background.
        if (StaticUtil.endCountService==1){
            findViewById<TextView>(R.id.tv_stop).text="中途等待"
            findViewById<TextView>(R.id.tv_stop).setBackgroundResource(R.drawable.bg_rect_main_3dp)
        }else{
            findViewById<TextView>(R.id.tv_stop).text="等待中"
            findViewById<TextView>(R.id.tv_stop).setBackgroundResource(R.drawable.bg_orange3)
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            com.baidu.navisdk.embed.R.id.distance -> {
                //公里+1
                if (StaticUtil.ifTimeKm!="0"){
                    return
                }
                // If "distanceRemind" is stored as false, this button and the other three adjust
                // buttons do nothing; an absent key counts as true.
                if (SharePrefUtil.getBoolean(this, "distanceRemind", true)) {
                    type=0
                    // isfree "0" with useUpdate "1" edits locally at once; every other combination
                    // goes through reviseMileage and waits for the server.
                    if (viewModel!!.ruleModel.dataObject.isfree == "0"){
                        if (viewModel!!.ruleModel.dataObject.useUpdate == "1"){
                            // One step is 1000 units, e.g. 2500 becomes 3500.
                            GaoDeLocationService.customKilometre = GaoDeLocationService.customKilometre +1000
                            viewModel?.refresh()
                        }else{
                            if (viewModel!!.ruleModel.dataObject.freetimes != "0"){
                                reviseMileage()
                            }else{
                                reviseMileage()
                            }
                        }
                    }else{
                        reviseMileage()
                    }
                }
            }

            R.id.tv_gongli -> {
                //公里 - 1
                if (SharePrefUtil.getBoolean(this, "distanceRemind", true)) {
                    type=1
                    if (viewModel!!.ruleModel.dataObject.isfree == "0"){
                        if (viewModel!!.ruleModel.dataObject.useUpdate == "1"){
                            // Keeps the counter from going negative: at 800 the decrement is
                            // skipped, but refresh still runs.
                            if (GaoDeLocationService.customKilometre>=1000) {
                                GaoDeLocationService.customKilometre = GaoDeLocationService.customKilometre -1000
                            }
                            viewModel?.refresh()
                        }else{
                            if (viewModel!!.ruleModel.dataObject.freetimes != "0"){
                                reviseMileage()
                            }else{
                                reviseMileage()
                            }
                        }
                    }else{
                        reviseMileage()
                    }
                }
            }
            R.id.tvTimeAdd -> {
                //时间 +
                if (ifTimeKm!="0"){
                    return
                }
                if (SharePrefUtil.getBoolean(this, "distanceRemind", true)) {
                    type=2
                    if (viewModel!!.ruleModel.dataObject.isfree == "0"){
                        if (viewModel!!.ruleModel.dataObject.useUpdate == "1"){
                            // Each step moves both counters together, e.g. 2 and 240 become 3 and
                            // 360.
                            customeWaitingTime+=1
                            waitingTime += 120
                            viewModel?.refresh()
                        }else{
                            if (viewModel!!.ruleModel.dataObject.freetimes != "0"){
                                reviseMileage()
                            }else{
                                reviseMileage()
                            }
                        }
                    }else{
                        reviseMileage()
                    }
                }
            }
            R.id.tvTimeReduce -> {
                //时间 -
                if (SharePrefUtil.getBoolean(this, "distanceRemind", true)) {
                    type=3
                    if (viewModel!!.ruleModel.dataObject.isfree == "0"){
                        if (viewModel!!.ruleModel.dataObject.useUpdate == "1"){
                            // At zero nothing changes and no refresh happens. The server paths
                            // also check this in most branches, and the success callback checks
                            // again before subtracting.
                            if (customeWaitingTime>0){
                                customeWaitingTime-=1
                                waitingTime -= 120
                                viewModel?.refresh()
                            }
                        }else{
                            if (viewModel!!.ruleModel.dataObject.freetimes != "0"){
                                if (customeWaitingTime>0){
                                    reviseMileage()
                                }
                            }else{
                                reviseMileage()
                            }
                        }
                    }else{
                        if (customeWaitingTime>0){
                            reviseMileage()
                        }
                    }
                }
            }
            // Each tap toggles the mode and updates the label before the server replies. It then
            // saves the new value under "endCountService", so the mode can be restored later.
            R.id.tv_stop -> {
                //停靠
                if (StaticUtil.endCountService==1){
                    //中途等待 进入等待状态
                    StaticUtil.endCountService=2
                    findViewById<TextView>(R.id.tv_stop).text="等待中"
                    findViewById<TextView>(R.id.tv_stop).setBackgroundResource(R.drawable.bg_orange3)
                    viewModel?.run {
                        // Success is ignored and errors are only toasted; the local mode and label
                        // stay switched even if the request fails.
                        midwayWaiting().bindLifeCycle(this@NavigationActivity)
                            .subscribe({ }, { throwable ->
                                toastFailure(
                                    throwable
                                )
                            }
                            )
                    }
                }else{
                    //等待中 进入中途等待状态
                    StaticUtil.endCountService=1
                    findViewById<TextView>(R.id.tv_stop).text="中途等待"
                    findViewById<TextView>(R.id.tv_stop).setBackgroundResource(R.drawable.bg_rect_main_3dp)
                    viewModel?.run {
                        // Handled the same way as midwayWaiting: the mode is already back to 1
                        // whatever the result.
                        endWaiting().bindLifeCycle(this@NavigationActivity)
                            .subscribe({ }, { throwable ->
                                toastFailure(
                                    throwable
                                )
                            }
                            )
                    }
                }
                //本地化
                SharePrefUtil.saveInt(this, "endCountService", StaticUtil.endCountService);

            }
            else -> {
            }
        }
    }

    /**
     * Posts cmd "reviseMileage", the order number and StaticUtil.uid as JSON to
     * Url.THE_SERVER_URL; a null orderNum throws before any request is made. Only a success with
     * result "0" changes anything; other results, errors and failures are dropped silently.
     */
    fun reviseMileage() {
        val cmd = "reviseMileage"
        val params = HashMap<String, Any>()
        params["cmd"] = cmd
        params["orderno"] = viewModel?.ruleModel?.dataObject?.orderNum!!
        params["uid"] = StaticUtil.uid
        OkHttpHelper.getInstance()
            .post_json(
                this,
                Url.THE_SERVER_URL,
                params,
                object : BaseCallback<BaseModel>() {
                    override fun onBeforeRequest(request: Request?) {}
                    override fun onSuccess(response: Response?, response2: BaseModel) {
                        if ("0" == response2.result) {
                            // From now on, clicks with isfree "0" take the local path and skip the
                            // server.
                            viewModel!!.ruleModel.dataObject.useUpdate = "1"

                            // Repeats the local change for the button recorded in type, with the
                            // same limits as onClick.
                            if (type==0){
                                GaoDeLocationService.customKilometre = GaoDeLocationService.customKilometre +1000
                            }else if (type==1){
                                if (GaoDeLocationService.customKilometre>=1000) {
                                    GaoDeLocationService.customKilometre = GaoDeLocationService.customKilometre -1000
                                }
                            }else if (type==2){
                                customeWaitingTime+=1
                                waitingTime += 120
                            }else if (type==3){
                                if (customeWaitingTime>0){
                                    customeWaitingTime-=1
                                    waitingTime -= 120
                                }
                            }
                            viewModel?.refresh()
                        }
                    }

                    override fun onResponse(response: Response?) {}
                    override fun onError(response: Response?, errorCode: Int, e: Exception?) {}
                    override fun onFailure(request: Request?, e: Exception?) {}
                })
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // findViewById needs the content view to be in place once super.onCreate returns. The cast
        // throws if map_container is absent or is not a FrameLayout.
        BaiduNaviManagerFactory.getMapManager().attach((findViewById<View>(R.id.map_container) as FrameLayout))
        // On recreation the fragment manager restores the existing GuideFragment, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) initFragment()
    }

    private fun initFragment() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val fragment = GuideFragment()
        transaction.add(R.id.fragment_container, fragment, "RouteResult")
        transaction.commit()
    }

    /**
     * Returns false without calling super, so the activity's default key handling is skipped;
     * iv_back's finish() is the on-screen way out.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Redraws from the static counters each time the screen comes back to the foreground.
        viewModel?.refresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy(), which drops the view model.
        viewModel?.unRegisterBroadcastReceiver()
        super.onDestroy()
        // Runs after super.onDestroy() and releases the navigator's route result manager once the
        // activity is torn down.
        BaiduNaviManagerFactory.getRouteResultManager().onDestroy()
    }
}
