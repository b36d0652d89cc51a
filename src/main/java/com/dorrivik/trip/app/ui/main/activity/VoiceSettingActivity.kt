/*
 * Lets the user choose voice announcements for order start and order end, each either a normal
 * voice or a custom text, and sends the choice to the server. init loads the saved flags and texts
 * from SharePrefUtil into four switches and two text views, then attaches listeners. Each switch
 * change or dialog confirm calls setVoiceSetting, which reads the whole current UI state, checks
 * it and posts it through the view model. Local preferences are rewritten only when the reply's
 * result is "0". checkStart and checkEnd stop the normal and custom voice for the same event from
 * both being on.
 */
package com.dorrivik.trip.app.ui.main.activity

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.dialog.VoiceSettingPopDialog
import com.dorrivik.trip.app.ui.main.viewmodel.VoiceSettingViewModel
import com.dorrivik.trip.app.util.SharePrefUtil
import com.dorrivik.trip.app.util.StringUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.databinding.ActivityVoiceSettingBinding

import io.reactivex.functions.Consumer

import org.json.JSONObject

class VoiceSettingActivity : BaseActivity<ActivityVoiceSettingBinding, VoiceSettingViewModel>(),
    View.OnClickListener {

    /**
     * These fields mirror the four switch states. init loads them from preferences and the
     * listeners update them, while setVoiceSetting reads the switches themselves rather than these
     * fields.
     */
    var isStart = false
    var isEnd = false
    var isCustomStart = false
    var isCustomEnd = false


    override fun getBaseViewModel(): VoiceSettingViewModel {
        return VoiceSettingViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_voice_setting
    }

    override fun init() {
        initTitle("语音播报设置")
        isStart = SharePrefUtil.getBoolean(this,"normalStartOrderRemind",false)
        isEnd = SharePrefUtil.getBoolean(this,"normalEndOrderRemind",false)
        isCustomStart = SharePrefUtil.getBoolean(this,"customStartOrderRemind",false)
        isCustomEnd = SharePrefUtil.getBoolean(this,"customEndOrderRemind",false)
        val tvCustomStart = SharePrefUtil.getString(this,"customStartOrderRemindContent","")
        val tvCustomEnd = SharePrefUtil.getString(this,"customEndOrderRemindContent","")
        // The switches are set before initListener runs, so restoring the saved state fires no
        // change listener and sends no request when the screen opens.
        findViewById<Switch>(R.id.switchNormalStart).setChecked(isStart)
        findViewById<Switch>(R.id.switchNormalEnd).setChecked(isEnd)
        findViewById<Switch>(R.id.switchCustomStart).setChecked(isCustomStart)
        findViewById<Switch>(R.id.switchCustomEnd).setChecked(isCustomEnd)
        // Saved texts default to "", and a view's text is replaced only when something was saved,
        // so a blank setting leaves the layout's own text in place.
        if (!StringUtil.isEmpty(tvCustomStart)) findViewById<TextView>(R.id.tvCustomStart).apply { text = tvCustomStart}
        if (!StringUtil.isEmpty(tvCustomEnd)) findViewById<TextView>(R.id.tvCustomEnd).apply { text = tvCustomEnd}
        initListener()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tvCustomStartUpdate).setOnClickListener(this)
        findViewById<TextView>(R.id.tvCustomEndUpdate).setOnClickListener(this)
        // Example: normal start is on and the user turns custom start on. The custom listener runs
        // checkStart("2"), which unchecks normal start. Normal start's listener then sets isStart
        // to false, its checkStart("1") finds nothing to do, and setVoiceSetting sends normal "0"
        // and custom "1". Control then returns to the custom listener, which sends the same values
        // again.
        findViewById<Switch>(R.id.switchNormalStart).setOnCheckedChangeListener { buttonView, isChecked ->
            isStart = isChecked
            // The switch already holds this state, so this call changes nothing and does not fire
            // the listener a second time.
            findViewById<Switch>(R.id.switchNormalStart).setChecked(isStart)
            checkStart("1",findViewById<Switch>(R.id.switchNormalStart),findViewById<Switch>(R.id.switchCustomStart))
            setVoiceSetting(findViewById<Switch>(R.id.switchNormalStart),findViewById<Switch>(R.id.switchNormalEnd),findViewById<Switch>(R.id.switchCustomStart),findViewById<TextView>(R.id.tvCustomStart),findViewById<Switch>(R.id.switchCustomEnd),findViewById<TextView>(R.id.tvCustomEnd))
        }
        findViewById<Switch>(R.id.switchNormalEnd).setOnCheckedChangeListener { buttonView, isChecked ->
            isEnd = isChecked
            findViewById<Switch>(R.id.switchNormalEnd).setChecked(isEnd)
            // Beyond unchecking the other switch, checkEnd stores the cleared flag in preferences
            // at once, before any server reply.
            checkEnd("1",findViewById<Switch>(R.id.switchNormalEnd),findViewById<Switch>(R.id.switchCustomEnd))
            setVoiceSetting(findViewById<Switch>(R.id.switchNormalStart),findViewById<Switch>(R.id.switchNormalEnd),findViewById<Switch>(R.id.switchCustomStart),findViewById<TextView>(R.id.tvCustomStart),findViewById<Switch>(R.id.switchCustomEnd),findViewById<TextView>(R.id.tvCustomEnd))
        }
        findViewById<Switch>(R.id.switchCustomStart).setOnCheckedChangeListener { buttonView, isChecked ->
            isCustomStart = isChecked
            findViewById<Switch>(R.id.switchCustomStart).setChecked(isCustomStart)
            checkStart("2",findViewById<Switch>(R.id.switchNormalStart),findViewById<Switch>(R.id.switchCustomStart))
            setVoiceSetting(findViewById<Switch>(R.id.switchNormalStart),findViewById<Switch>(R.id.switchNormalEnd),findViewById<Switch>(R.id.switchCustomStart),findViewById<TextView>(R.id.tvCustomStart),findViewById<Switch>(R.id.switchCustomEnd),findViewById<TextView>(R.id.tvCustomEnd))
        }
        findViewById<Switch>(R.id.switchCustomEnd).setOnCheckedChangeListener { buttonView, isChecked ->
            isCustomEnd = isChecked
            findViewById<Switch>(R.id.switchCustomEnd).setChecked(isCustomEnd)
            checkEnd("2",findViewById<Switch>(R.id.switchNormalEnd),findViewById<Switch>(R.id.switchCustomEnd))
            setVoiceSetting(findViewById<Switch>(R.id.switchNormalStart),findViewById<Switch>(R.id.switchNormalEnd),findViewById<Switch>(R.id.switchCustomStart),findViewById<TextView>(R.id.tvCustomStart),findViewById<Switch>(R.id.switchCustomEnd),findViewById<TextView>(R.id.tvCustomEnd))
        }
    }


    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tvCustomStartUpdate -> {
                // The dialog is prefilled with the current trimmed text and shown centred on
                // mRootView, 200 px lower. On confirm, the new text is shown and sent at once. It
                // reaches preferences only after the server accepts it.
                VoiceSettingPopDialog.Builder(this)
                    .setType("1")
                    .setContent(findViewById<TextView>(R.id.tvCustomStart).text.toString().trim())
                    .setOnConfirmClickListener(object : VoiceSettingPopDialog.OnConfirmClickListener {
                        override fun onConfirm(voice: String, type: String) {
                            findViewById<TextView>(R.id.tvCustomStart).apply { text = voice }
                            setVoiceSetting(findViewById<Switch>(R.id.switchNormalStart),findViewById<Switch>(R.id.switchNormalEnd),findViewById<Switch>(R.id.switchCustomStart),findViewById<TextView>(R.id.tvCustomStart),findViewById<Switch>(R.id.switchCustomEnd),findViewById<TextView>(R.id.tvCustomEnd))
                        }
                    })
                    .create()
                    .showAtLocation(findViewById<LinearLayout>(R.id.mRootView), Gravity.CENTER, 0, 200)

            }
            R.id.tvCustomEndUpdate -> {
                VoiceSettingPopDialog.Builder(this)
                    .setType("2")
                    .setContent(findViewById<TextView>(R.id.tvCustomEnd).text.toString().trim())
                    .setOnConfirmClickListener(object : VoiceSettingPopDialog.OnConfirmClickListener {
                        override fun onConfirm(voice: String, type: String) {
                            findViewById<TextView>(R.id.tvCustomEnd).apply { text = voice}
                            setVoiceSetting(findViewById<Switch>(R.id.switchNormalStart),findViewById<Switch>(R.id.switchNormalEnd),findViewById<Switch>(R.id.switchCustomStart),findViewById<TextView>(R.id.tvCustomStart),findViewById<Switch>(R.id.switchCustomEnd),findViewById<TextView>(R.id.tvCustomEnd))
                        }
                    })
                    .create()
                    .showAtLocation(findViewById<LinearLayout>(R.id.mRootView), Gravity.CENTER, 0, 200)
            }
        }
    }
    

    /**
     * fromType "1" means the normal switch changed and "2" means the custom one. The switch that
     * changed wins and the other is unchecked, which fires that switch's own listener. Nothing is
     * written to preferences here.
     */
    private fun checkStart(fromType: String, mSwitchNormalStart: Switch, mSwitchCustomStart: Switch) { // 切换 普通语音 自定义语音
        if ("1"==fromType) {
            if (mSwitchNormalStart.isChecked() && mSwitchCustomStart.isChecked()) {
                mSwitchCustomStart.setChecked(false)
            }
        }
        if ("2"==fromType) {
            if (mSwitchCustomStart.isChecked() && mSwitchNormalStart.isChecked()) {
                mSwitchNormalStart.setChecked(false)
            }
        }
    }

    /**
     * Same rule as checkStart, for the end event. It also clears the matching field and saves
     * false to preferences right away, so that flag stays cleared even if the following request
     * fails or is never sent.
     */
    private fun checkEnd(fromType: String, mSwitchNormalEnd: Switch, mSwitchCustomEnd: Switch) { // 切换 普通语音 自定义语音
        if ("1"==fromType) {
            if (mSwitchNormalEnd.isChecked() && mSwitchCustomEnd.isChecked()) {
                mSwitchCustomEnd.setChecked(false)
                isCustomEnd = false
                SharePrefUtil.saveBoolean(this,"customEndOrderRemind",false)
            }
        }
        if ("2"==fromType) {
            if (mSwitchCustomEnd.isChecked() && mSwitchNormalEnd.isChecked()) { mSwitchNormalEnd.setChecked(false)
                isEnd = false
                SharePrefUtil.saveBoolean(this,"normalEndOrderRemind",false)
            }
        }
    }

    /**
     * The request is built from the live switch and text states: each switch becomes "1" or "0",
     * and each text is trimmed. The argument order passed to setVoice puts each custom text before
     * its own flag.
     */
    private fun setVoiceSetting(mSwitchNormalStart: Switch,mSwitchNormalEnd:Switch,mSwitchCustomStart:Switch,mTvCustomStart:TextView,mSwitchCustomEnd:Switch,mTvCustomEnd:TextView) {
        val  normalStartOrderRemind = if(mSwitchNormalStart.isChecked()) "1" else "0"
        val  normalEndOrderRemind = if(mSwitchNormalEnd.isChecked()) "1" else "0"
        val  customStartOrderRemind = if (mSwitchCustomStart.isChecked()) "1" else "0"
        val  customStartOrderRemindContent = mTvCustomStart.getText().toString().trim()
        val  customEndOrderRemind = if (mSwitchCustomEnd.isChecked()) "1" else "0"
        val  customEndOrderRemindContent = mTvCustomEnd.getText().toString().trim()
        // A custom voice that is on but has blank text stops here with a toast. No request is sent
        // and preferences stay unchanged, yet the switch stays checked on screen. Reopening the
        // screen therefore shows the last saved state.
        if ("1"==customStartOrderRemind && StringUtil.isEmpty(customStartOrderRemindContent)) {
            ToastUtil.showToast("自定义开始语音内容需要添加")
            return
        }
        if ("1"==customEndOrderRemind && StringUtil.isEmpty(customEndOrderRemindContent)) {
            ToastUtil.showToast("自定义结束语音内容需要添加")
            return
        }
        // bindLifeCycle ties the request to this activity, and errors go to toastFailure. The
        // values captured above are the ones saved on success, so switches moved while the request
        // is pending do not change what gets stored for it.
        viewModel?.setVoice(normalStartOrderRemind,normalEndOrderRemind,customStartOrderRemindContent,customStartOrderRemind,customEndOrderRemindContent,customEndOrderRemind)
            ?.bindLifeCycle(this)
            ?.subscribe(object : Consumer<String?> {
                override fun accept(result: String?) {
                    // persist locally only once the server accepted the settings
                    if ("0"==JSONObject(result).getString("result")) {
                        // Any result other than "0" leaves the stored settings untouched and shows
                        // no message.
                        SharePrefUtil.saveBoolean(this@VoiceSettingActivity,"normalStartOrderRemind","1"==normalStartOrderRemind)
                        SharePrefUtil.saveBoolean(this@VoiceSettingActivity,"normalEndOrderRemind","1"==normalEndOrderRemind)
                        SharePrefUtil.saveBoolean(this@VoiceSettingActivity,"customStartOrderRemind","1"==customStartOrderRemind)
                        SharePrefUtil.saveBoolean(this@VoiceSettingActivity,"customEndOrderRemind","1"==customEndOrderRemind)
                        SharePrefUtil.saveString(this@VoiceSettingActivity,"customStartOrderRemindContent",customStartOrderRemindContent)
                        SharePrefUtil.saveString(this@VoiceSettingActivity,"customEndOrderRemindContent",customEndOrderRemindContent)
                    }
                }
            }, Consumer { throwable -> toastFailure(throwable) })
    }
}
