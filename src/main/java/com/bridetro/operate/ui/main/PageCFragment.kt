/*
 * A settings page that shows summaries of the group-adding and message-sharing parameters held in
 * AutoHelper, opens popups to edit them, and handles account display and logout. The summaries are
 * re-read from AutoHelper on every resume and again after a popup saves. Login state comes from a
 * LoginViewModel scoped to this fragment.
 */
package com.bridetro.operate.ui.main

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.viewModels
import com.bridetro.operate.ability.AutoHelper
import com.bridetro.operate.base.MyFragment
import com.bridetro.operate.databinding.FragmentPageCBinding
import com.bridetro.operate.service.LoginService
import com.bridetro.operate.vm.LoginViewModel
import com.sollerel.util.DialogUtils
import com.sollerel.widget.AddGroupSettingPopup
import com.sollerel.widget.ShareMsgSettingPopup

class PageCFragment : MyFragment<FragmentPageCBinding>() {
    companion object {
        fun newInstance() = PageCFragment()
    }

    override fun initView() {
        super.initView()
        mBinding.rlSettingGroup.setOnClickListener {
            val mPopup = AddGroupSettingPopup(requireContext())
            // Saving in the popup refreshes the summary at once, without waiting for the next
            // resume.
            mPopup.setCallback(object : AddGroupSettingPopup.ConfigSaveCall {
                override fun onSubmit() {
                    refreshConfig()
                }
            })
            DialogUtils.getInstance()?.showCustomDialog("add_setting", requireContext(), mPopup)
        }
        mBinding.rlSettingShare.setOnClickListener {
            val mPopup = ShareMsgSettingPopup(requireContext())
            mPopup.setCallback(object : ShareMsgSettingPopup.ConfigSaveCall {
                override fun onSubmit() {
                    refreshConfig()
                }
            })
            DialogUtils.getInstance()?.showCustomDialog("share_setting", requireContext(), mPopup)
        }
        mBinding.tvSettingExit.setOnClickListener {
            // Logout runs only when the login value is true; a false or null value does nothing.
            if (loginViewModel.loginLiveData.value == true) {
                loginViewModel.logout()
            }
        }
        mBinding.rlSettingWechat.setOnClickListener {
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Only a true login value writes the account text; a false value leaves the previous text
        // in place.
        loginViewModel.loginLiveData.observeKt { s ->
            if (s!!) {
                mBinding.tvAccount.text = LoginService.access
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reading here shows values that changed while this page was not visible.
        refreshConfig()
        refreshWechatConfig()
    }

    private val loginViewModel by viewModels<LoginViewModel>()

    @SuppressLint("SetTextI18n")
    fun refreshConfig() {
        // For example, an addGroupPeriod of 5 and an addGroupInterval of 3 give "加5，延3".
        mBinding.tvGroupConfig.text = "加${AutoHelper.addGroupPeriod}，延${AutoHelper.addGroupInterval}"
        mBinding.tvShareConfig.text = "发${AutoHelper.shareMsgPeriod}，延${AutoHelper.shareMsgInterval}，循${AutoHelper.shareMsgLoop}"
    }

    private fun refreshWechatConfig() {
        val mId = AutoHelper.wechatId
        // A null or empty id both clears the text and hides the view.
        if (mId.isNullOrEmpty()) {
            mBinding.tvWechatId.text = ""
            mBinding.tvWechatId.visibility = View.GONE
        } else {
            mBinding.tvWechatId.text = "微信号："+mId
            mBinding.tvWechatId.visibility = View.VISIBLE
        }
        val mSet = AutoHelper.wechatGroupSet
        // For example, a set of 3 groups shows "3 个群" above the update prompt; a null or empty set
        // shows only the prompt.
        if (!mSet.isNullOrEmpty()) {
            mBinding.tvWechatInfo.text = mSet.size.toString() + " 个群\n(点击更新)"
        } else {
            mBinding.tvWechatInfo.text = "(点击更新)"
        }
    }
}
