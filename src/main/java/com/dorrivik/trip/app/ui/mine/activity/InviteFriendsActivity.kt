/*
 * Shows the invite-friends screen: it loads the user's promotion data through
 * InviteFriendsViewModel and lets the share button open ShareDialog. The link that is shared is
 * built from that loaded data.
 */
package com.dorrivik.trip.app.ui.mine.activity

import android.widget.TextView
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.dialog.ShareDialog
import com.dorrivik.trip.app.ui.mine.viewmodel.InviteFriendsViewModel
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.databinding.ActivityInviteFriendsBinding

/**
 *邀请好友
 */
class InviteFriendsActivity : BaseActivity<ActivityInviteFriendsBinding, InviteFriendsViewModel>() {

    override fun getLayoutId() = R.layout.activity_invite_friends

    override fun getBaseViewModel() = InviteFriendsViewModel()

    override fun init() {
        initTitle("邀请好友")

        viewModel?.apply {
            bind = binding
            myPromote().bindLifeCycle(this@InviteFriendsActivity).subscribe({

            }, { toastFailure(it) })
        }

        findViewById<TextView>(R.id.tv_share).setOnClickListener {
            // The share link is StaticUtil.shareUrl with viewModel.qrcode appended, so it uses
            // whatever qrcode holds when the button is tapped.
            ShareDialog.show(this, StaticUtil.shareUrl + viewModel!!.qrcode, "代驾宝详情描述", "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // ShareDialog is reached only through static calls: show runs on tap, and diss runs here
        // after super.onDestroy().
        ShareDialog.diss()
    }
}
