/*
 * Collects and submits user feedback. The radio group keeps viewModel.lianxiType in step with the
 * chosen contact method. The submit button copies the content and contact text from their views
 * into the view model when clicked, then calls feedback.
 */
package com.dorrivik.trip.app.ui.mine.activity

import android.text.TextUtils
import android.widget.RadioGroup
import android.widget.TextView

import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.mine.viewmodel.FeedBackViewModel
import com.dorrivik.trip.app.util.AbStrUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.databinding.ActivityFeedbackBinding

class FeedBackActivity : BaseActivity<ActivityFeedbackBinding, FeedBackViewModel>() {

    override fun init() {
        initTitle("意见反馈")

        findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { group, i ->
            run {
                var viewModel = getViewModel()
                if (viewModel != null) {
                    // Phone maps to "1" and WeChat to "2". Any other checked id leaves lianxiType
                    // as it was.
                    if (i == R.id.rbPhone) {
                        viewModel.lianxiType = "1"
                    } else if (i == R.id.rbWeChat) {
                        viewModel.lianxiType = "2"
                    }
                }
            }
        }

        findViewById<TextView>(R.id.btn_enter).setOnClickListener {
            var viewModel = getViewModel()
            if (viewModel != null) {
                // The text is read from the view on each click rather than through data binding,
                // so the view model only sees it at submit time.
                viewModel.feed = (AbStrUtil.etTostr(findViewById(R.id.et_content)))

                if (TextUtils.isEmpty(viewModel.feed)) {
                    ToastUtil.showTopSnackBar(this, "请描述您遇到的问题...")
                    return@setOnClickListener
                }

                // The contact text is copied without a check, so it may be blank when feedback is
                // called; only the description is required.
                viewModel.lianxi = (AbStrUtil.etTostr(findViewById(R.id.etPhone)))

                viewModel.feedback().bindLifeCycle(this)
                    .subscribe({
                    }, { toastFailure(it) })
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun getBaseViewModel(): FeedBackViewModel = FeedBackViewModel()

}
