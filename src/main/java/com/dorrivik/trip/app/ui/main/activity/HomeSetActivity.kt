/*
 * Builds a quick-settings screen whose controls start from the shared StaticUtil values and local
 * preferences, and then send each change to the server, to preferences or over EventBus. The
 * location and phone-sharing switches update StaticUtil and the panel visibility at once, then
 * call updateAssSwitch, which uses revertAssSwitch to put the switch back if the request fails.
 * The reverting flag keeps that rollback from sending a second request. The view model loads the
 * rule list, and tapping an adapter item records it in the selection fields before asking the view
 * model to select it. Screens opened with request code 101 cause a rule reload when they return
 * result code 100.
 */
package com.dorrivik.trip.app.ui.main.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView

import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.base.BaseModel
import com.dorrivik.trip.app.customview.InputDialog
import com.dorrivik.trip.app.event.HomeTitleEvent
import com.dorrivik.trip.app.http.BaseCallback
import com.dorrivik.trip.app.http.OkHttpHelper
import com.dorrivik.trip.app.http.Url
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.main.viewmodel.HomeSetViewModel
import com.dorrivik.trip.app.ui.mine.activity.AddRuleActivity
import com.dorrivik.trip.app.ui.mine.activity.RuleValuationActivity
import com.dorrivik.trip.app.ui.mine.activity.UpLoadSkmActivity
import com.dorrivik.trip.app.util.SharePrefUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.StringUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.databinding.ActivityHomeSetBinding

import kotlinx.android.synthetic.main.activity_home_set.*

import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.EventBus

import java.util.HashMap

/**
 * 快捷设置
 */
class HomeSetActivity : BaseActivity<ActivityHomeSetBinding, HomeSetViewModel>(), View.OnClickListener {

    override fun getLayoutId() = R.layout.activity_home_set

    override fun getBaseViewModel(): HomeSetViewModel? {
        return HomeSetViewModel()
    }

    override fun init() {
        initTitle("快捷设置")
        findViewById<TextView>(R.id.tv_right).setOnClickListener(this)
        tv_clear.setOnClickListener(this)
        flenter.setOnClickListener(this)
        tvPhone.setOnClickListener(this)
        tvJjgz.setOnClickListener(this)
        tvSkm.setOnClickListener(this)

        findViewById<TextView>(R.id.tvSkm1).setOnClickListener(this)

        tv_save.setOnClickListener(this)

        // The fee and the shared phone number are read once here from StaticUtil; after this, only
        // updatePhone refreshes the number label.
        tvUpdateFee.setText("(" + StaticUtil.updateFee + "元/单)")
        findViewById<TextView>(R.id.tvPhone).setText("修改共享电话号(${StaticUtil.associate})")
        // The phone panel shows only while the location flag is "1", and the phone label also
        // needs assSwitch to be "1", so both flags must be "1" for tvPhone to appear.
        if (StaticUtil.locationSwitch == "1") {
            findViewById<Switch>(R.id.switchLocationBtn).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.tv_locationRemind).setVisibility(View.VISIBLE)
            llPhone.setVisibility(View.VISIBLE)
            if (StaticUtil.assSwitch == "1") {
                findViewById<TextView>(R.id.tvPhone).setVisibility(View.VISIBLE)
            } else {
                findViewById<TextView>(R.id.tvPhone).setVisibility(View.GONE)
            }
        } else {
            llPhone.setVisibility(View.GONE)
            findViewById<TextView>(R.id.tvPhone).setVisibility(View.GONE)
        }
        // The initial state is set before the listener is attached, so this setChecked sends no
        // request.
        findViewById<Switch>(R.id.switchLocationBtn).setChecked(StaticUtil.locationSwitch == "1")
        findViewById<Switch>(R.id.switchLocationBtn).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                llPhone.setVisibility(View.VISIBLE)
                StaticUtil.locationSwitch = "1"
                updateAssSwitch("1", "1")
                if (StaticUtil.assSwitch == "1") {
                    findViewById<TextView>(R.id.tvPhone).setVisibility(View.VISIBLE)
                } else {
                    findViewById<TextView>(R.id.tvPhone).setVisibility(View.GONE)
                }
            } else {
                llPhone.setVisibility(View.GONE)
                findViewById<TextView>(R.id.tvPhone).setVisibility(View.GONE)
                StaticUtil.locationSwitch = "0"
                updateAssSwitch("1", "0")
            }
        }
        findViewById<Switch>(R.id.switchPhoneBtn).setChecked(StaticUtil.assSwitch == "1")
        // Type "2" refers to the phone-sharing switch; the local flag and label change before the
        // server answers.
        findViewById<Switch>(R.id.switchPhoneBtn).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                findViewById<TextView>(R.id.tvPhone).setVisibility(View.VISIBLE)
                StaticUtil.assSwitch = "1"
                updateAssSwitch("2", "1")
            } else {
                findViewById<TextView>(R.id.tvPhone).setVisibility(View.GONE)
                StaticUtil.assSwitch = "0"
                updateAssSwitch("2", "0")
            }
        }
        // The distance reminder is kept only in local preferences, defaults to on and is not sent
        // to the server.
        findViewById<Switch>(R.id.switchDistanceBtn).setChecked(SharePrefUtil.getBoolean(this, "distanceRemind", true))
        findViewById<Switch>(R.id.switchDistanceBtn).setOnCheckedChangeListener { buttonView, isChecked ->
            SharePrefUtil.saveBoolean(this, "distanceRemind", isChecked)
        }
        // Title text and visibility are loaded from preferences; changes are posted as a
        // HomeTitleEvent carrying the trimmed text and the switch state.
        findViewById<EditText>(R.id.et_title).setText(SharePrefUtil.getString(this, "title", ""))
        findViewById<Switch>(R.id.switchTitle).setChecked(SharePrefUtil.getBoolean(this, "showTitle", true))
        findViewById<Switch>(R.id.switchTitle).setOnCheckedChangeListener { buttonView, isChecked ->
            findViewById<Switch>(R.id.switchTitle).setChecked(isChecked)
            EventBus.getDefault().post(HomeTitleEvent(et_title.text.toString().trim(), isChecked))
        }
        // The binding is handed to the view model before its init runs; the rule load only reports
        // failures, because its result is not used here.
        viewModel?.run {
            bind = binding
            init()
            getRule().bindLifeCycle(this@HomeSetActivity).subscribe({

            }, {
                toastFailure(it)
            })
            adapter.setMyListener { item, position ->
                if (item.state == "1")
                    return@setMyListener
                // The selection is stored on the activity before selectRule runs, so it holds the
                // tapped item even if the request fails.
                selectRulePosition = position
                selectRuleId = item.mbid
                selectRuleName = item.mbname
                selectRule(selectRuleId, selectRuleName, position).subscribe({

                }, {
                    toastFailure(it)
                })
            }
        }
        // The order-style radio group is handled by RadioCheckListener, which uses this activity
        // for its views and view model.
        radio.setOnCheckedChangeListener(RadioCheckListener(this))
    }

    /**
     * Sends the switch state; if the server call fails, the switch, local flag and UI go back to
     * the previous state and a notice is shown.
     */
    fun updateAssSwitch(type: String, switch: String) {
        // setChecked in revertAssSwitch fires the switch listener again, which calls this method;
        // returning while reverting stops the rollback from posting a second request.
        if (reverting) return
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["cmd"] = "updateAssSwitch"
        hashMap["uid"] = StaticUtil.uid
        hashMap["type"] = type
        hashMap["a_switch"] = switch
        OkHttpHelper.getInstance().post_json(this, Url.THE_SERVER_URL, hashMap, object : BaseCallback<BaseModel>() {
            override fun onBeforeRequest(request: Request) {
            }

            override fun onFailure(request: Request, e: Exception) {
                // A network failure and a server error both reverse the switch; a successful
                // response changes nothing further.
                revertAssSwitch(type, switch)
            }

            override fun onResponse(response: Response) {
            }

            override fun onSuccess(response: Response, successModel: BaseModel) {
            }

            override fun onError(response: Response, errorCode: Int, e: Exception) {
                revertAssSwitch(type, switch)
            }
        })
    }

    /**
     * Example: the phone switch is turned on, giving type "2" and switch "1". On failure,
     * switchPhoneBtn is set to false, its listener sets assSwitch to "0" and hides tvPhone, and
     * its updateAssSwitch call returns early.
     */
    private fun revertAssSwitch(type: String, switch: String) {
        ToastUtil.showTopSnackBar(this, "设置失败")
        reverting = true
        findViewById<Switch>(if (type == "1") R.id.switchLocationBtn else R.id.switchPhoneBtn).setChecked(switch != "1")
        // The listener runs inside setChecked, so clearing the flag afterwards lets later user
        // toggles send requests again.
        reverting = false
    }

    /**
     * The stored number and its label change only after the server accepts it; failures are silent
     * and leave the old number shown.
     */
    fun updatePhone(newphone: String) {
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["cmd"] = "updatePhone"
        hashMap["uid"] = StaticUtil.uid
        hashMap["type"] = "1"
        hashMap["newphone"] = newphone
        OkHttpHelper.getInstance().post_json(this, Url.THE_SERVER_URL, hashMap, object : BaseCallback<BaseModel>() {
            override fun onBeforeRequest(request: Request) {
            }

            override fun onFailure(request: Request, e: Exception) {
            }

            override fun onResponse(response: Response) {
            }

            override fun onSuccess(response: Response, successModel: BaseModel) {
                StaticUtil.associate = newphone
                findViewById<TextView>(R.id.tvPhone).setText("修改共享电话信息(${StaticUtil.associate})")
            }

            override fun onError(response: Response, errorCode: Int, e: Exception) {
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.flenter -> {
                finish()
            }
            R.id.tvJjgz -> {
                MyApplication.openActivity(this, RuleValuationActivity::class.java)
            }
            // tv_clear, tv_right and both collection-code entries use request code 101, so
            // returning from either screen with result 100 reloads the rules.
            R.id.tv_clear, R.id.tv_right -> {
                MyApplication.openActivityForResult(this, AddRuleActivity::class.java, 101)
            }
            R.id.tvPhone -> {//修改共享电话号
                InputDialog(this, "手机号", "修改显示手机号", object : InputDialog.OnConfirmListener {
                    override fun onConfirm(etText: String) {
                        if (!StringUtil.isMobile(etText)) {
                            ToastUtil.showTopSnackBar(this@HomeSetActivity, "手机号格式不正确")
                        } else {
                            updatePhone(etText)
                        }
                    }
                }).show()
            }
            R.id.tvSkm, R.id.tvSkm1 -> {//上传收款码
                MyApplication.openActivityForResult(this, UpLoadSkmActivity::class.java, 101)
            }
            R.id.tv_save -> {//首页标题显示
                EventBus.getDefault().post(HomeTitleEvent(et_title.text.toString().trim(), switchTitle.isChecked()))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 100 reloads the rules, for request 101 or 102; any other result leaves
        // the list as it is.
        if (requestCode == 101 && resultCode == 100) {
            viewModel!!.getRule().bindLifeCycle(this).subscribe({

            }, {
                toastFailure(it)
            })
        } else if (requestCode == 102 && resultCode == 100) {
            viewModel!!.getRule().bindLifeCycle(this).subscribe({

            }, {
                toastFailure(it)
            })
        }
    }

    /**
     * Set only by the adapter listener; -1 means no rule has been picked on this screen yet.
     */
    private var selectRulePosition = -1
    private var selectRuleId = ""
    private var selectRuleName = ""
    /**
     * True only while revertAssSwitch is changing a switch, so the updateAssSwitch call from the
     * listener is skipped.
     */
    private var reverting = false
}
