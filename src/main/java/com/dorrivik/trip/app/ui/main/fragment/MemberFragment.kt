/*
 * Shows member information from MemberViewModel and links to the membership and agreement screens.
 * init hands the binding to the view model and gives the layout its mineModel, then wires three
 * click listeners: tv_open and the bg image both open OpenMemberActivity, and tvXy opens
 * WebViewActivity with the same flag and title the recharge page uses. onStart requests member
 * data again on every start and surfaces only failures.
 */
package com.dorrivik.trip.app.ui.main.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseFragment
import com.dorrivik.trip.app.customview.RoundImageView
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.entrance.WebViewActivity
import com.dorrivik.trip.app.ui.main.activity.OpenMemberActivity
import com.dorrivik.trip.app.ui.main.viewmodel.MemberViewModel
import com.dorrivik.trip.databinding.FragmetMemberBinding

class MemberFragment : BaseFragment<FragmetMemberBinding, MemberViewModel>() {

    override fun getBaseViewModel(): MemberViewModel {
        return MemberViewModel()//这里不为空
    }

    override fun loadData() {

    }

    override fun init() {

        getViewModel()?.run {
            bind = getBinding()
            // The layout holds the mineModel object set here, and the getMine request in onStart
            // is issued after this on each start.
            getBinding().setModel(mineModel)
        }

        requireView().findViewById<TextView>(R.id.tv_open)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    MyApplication.openActivity(
                        activity as Context,
                        OpenMemberActivity::class.java
                    )
                }
            })

        // Same target as tv_open, so both the image and the button lead to one screen.
        requireView().findViewById<RoundImageView>(R.id.bg)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    MyApplication.openActivity(
                        activity as Context,
                        OpenMemberActivity::class.java
                    )
                }
            })
        requireView().findViewById<TextView>(R.id.tvXy)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    var bundle = Bundle()
                    bundle.putInt("flag", 101)
                    bundle.putString("title", "协议说明")
                    MyApplication.openActivity(
                        activity as Context,
                        WebViewActivity::class.java,
                        bundle
                    )
                }
            })
    }

    /**
     * The success callback is empty; only errors reach toastFailure, and bindLifeCycle ties the
     * request to this fragment.
     */
    override fun onStart() {
        super.onStart()
        getViewModel()?.getMine()
            ?.bindLifeCycle(this@MemberFragment)?.subscribe({

            }, { err ->
                toastFailure(err)
            })
    }

    override fun getLayoutId() = R.layout.fragmet_member

}
