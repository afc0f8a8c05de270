/*
 * Shows a refreshable list of groups filtered by keyword, tag, sort order and city, and toggles
 * the group-joining auto task. User actions in initView only post values into GroupViewModel
 * LiveData; the observers registered in initEvent react by reloading the list with
 * getGroupList(true), so most reloads go through one path. Location lookup posts the city, whose
 * observer updates the labels and reloads when the TongCheng filter is active. A false login state
 * sends the user to LoginActivity and finishes the host activity.
 */
package com.bridetro.operate.ui.main

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bridetro.operate.R
import com.bridetro.operate.ability.AutoHelper
import com.bridetro.operate.base.MyFragment
import com.bridetro.operate.data.AutoTaskType
import com.bridetro.operate.data.BraveGroupsDto
import com.bridetro.operate.databinding.FragmentPageABinding
import com.bridetro.operate.helper.AttachmentHelper
import com.bridetro.operate.ui.login.LoginActivity
import com.bridetro.operate.util.PermissionUtil
import com.bridetro.operate.util.QRUtil
import com.bridetro.operate.util.location.ZMapSDK
import com.bridetro.operate.vd.GroupListViewDelegate
import com.bridetro.operate.vm.GroupViewModel
import com.bridetro.operate.vm.LoginViewModel
import com.sollerel.util.DialogUtils
import com.scwang.smart.refresh.header.ClassicsHeader
import kotlinx.coroutines.launch

class PageAFragment : MyFragment<FragmentPageABinding>() {

    private lateinit var groupListVD: GroupListViewDelegate
    private val groupViewModel by viewModels<GroupViewModel>()
    private val loginViewModel by viewModels<LoginViewModel>()

    companion object {
        fun newInstance(): PageAFragment {
            return PageAFragment()
        }
    }


    override fun initView() {
        // The delegate owns the RecyclerView; its callback turns load-more into a page request and
        // item taps into a QR popup for that group.
        groupListVD = GroupListViewDelegate(
            mBinding.recycler,
            callback = object : GroupListViewDelegate.VDCallBack {
                override fun onLoadMore() {
                    // Passes false, while every refresh path in this fragment passes true.
                    groupViewModel.getGroupList(false)
                }

                /**
                 * 扫码入群
                 */
                override fun onItemClick(view: View, bean: BraveGroupsDto) {
                    // 弹出窗口显示二维码
                    DialogUtils.getInstance()?.showQrImagePop(requireContext(),bean.groupName, bean.groupCodeUrl)
                }
            }
        ).also { it.bind(this) }

        mBinding.refreshLayout.setRefreshHeader(ClassicsHeader(mContext))
        mBinding.refreshLayout.setEnableRefresh(true)
        // Load-more is off on the refresh layout, so paging comes only from the delegate's
        // onLoadMore.
        mBinding.refreshLayout.setEnableLoadMore(false)

        mBinding.refreshLayout.setOnRefreshListener {
            groupViewModel.getGroupList(true)
            // The header is closed at once, without waiting for the request to finish.
            it.finishRefresh()
        }

        //// 搜索相关
        mBinding.tvCity.setOnClickListener {
            getGpsLocation()
        }

        // 搜索按钮点击或键盘回车
        mBinding.btnSearch.setOnClickListener {
            // The keyword observer in initEvent does the reload, and LiveData dispatches each
            // post, so searching the same text again still refreshes.
            groupViewModel.keywordLiveData.postValue(mBinding.etSearch.text.toString())
        }

        // Returning true consumes the action; returning false lets other keys pass through to the
        // default handling.
        mBinding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            ) {
                groupViewModel.keywordLiveData.postValue(mBinding.etSearch.text.toString())
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
        })

        //// 排序相关
        mBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbAll) {
                // Each filter change reaches the filterTagLiveData observer, which decides whether
                // a location lookup is needed first.
                groupViewModel.filterTagLiveData.postValue(GroupViewModel.FilterTag.ALL)
            } else if (checkedId == R.id.rbTongCheng) {
                groupViewModel.filterTagLiveData.postValue(GroupViewModel.FilterTag.TongCheng)
            } else if (checkedId == R.id.rbBairen) {
                groupViewModel.filterTagLiveData.postValue(GroupViewModel.FilterTag.BaiRen)
            } else if (checkedId == R.id.rbBaoma) {
                groupViewModel.filterTagLiveData.postValue(GroupViewModel.FilterTag.BaoMa)
            }
        }
        mBinding.tvOrder.setOnClickListener {
            // A null value counts as not sorted, so the first tap sets true and shows ic_order_2.
            if (groupViewModel.sortLiveData.value == true) {
                mBinding.ivOrder.setImageResource(R.drawable.ic_order_1)
                groupViewModel.sortLiveData.postValue(false)
            } else {
                mBinding.ivOrder.setImageResource(R.drawable.ic_order_2)
                groupViewModel.sortLiveData.postValue(true)
            }
        }

        //// 开启群任务
        mBinding.btnAuto.setOnClickListener {
            // The branch keys off the label that setButtonBusy wrote in onResume or below, so a
            // running task is detected by its button text.
            if (mBinding.btnAuto.text == "停止") {
                AutoHelper.stopTask()
                QRUtil.clearQRInAlbum()
                AttachmentHelper.setButtonBusy(mBinding.btnAuto, false, "启动")
            } else {
                // A non-empty task list leads to no action in this branch.
                if (groupViewModel.getAddGroupTask().isEmpty()) {
                    showToast("暂无加群任务")
                }
            }
        }
    }

    override fun initEvent() {
        loginViewModel.loginLiveData.observeKt {
            if (!it) {
                // Finishing the activity removes this screen from the back stack after login is
                // opened.
                LoginActivity.launch(requireContext())
                requireActivity().finish()
            }
        }
        groupViewModel.keywordLiveData.observe(this) {
            groupViewModel.getGroupList(true)
        }
        groupViewModel.filterTagLiveData.observeKt {
            if (it == GroupViewModel.FilterTag.TongCheng) {
                // With no city yet, getGpsLocation posts one and the cityLiveData observer
                // reloads, so no reload is done here.
                if (groupViewModel.cityLiveData.value.isNullOrEmpty()) {
                    getGpsLocation()
                } else {
                    groupViewModel.getGroupList(true)
                }
            } else {
                groupViewModel.getGroupList(true)
            }
        }
        groupViewModel.sortLiveData.observeKt {
            groupViewModel.getGroupList(true)
        }
        groupViewModel.cityLiveData.observeKt {
            // The located city replaces the TongCheng radio label and the city text; a null city
            // from a lookup is shown as-is.
            mBinding.rbTongCheng.text = it
            mBinding.tvCity.text = it
            // 如果是同城筛选，刷新列表
            if (groupViewModel.filterTagLiveData.value == GroupViewModel.FilterTag.TongCheng) {
                groupViewModel.getGroupList(true)
            }
        }
    }


    override fun initData() {
        groupViewModel.getGroupList(true)
        // The city that this lookup posts triggers a second reload only when TongCheng is already
        // selected.
        getGpsLocation()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each return to the screen so the list and the auto-task button match the
        // current state.
        groupViewModel.getGroupList(true)
        if (AutoHelper.autoMode == AutoTaskType.ADD_GROUP) {
            AttachmentHelper.setButtonBusy(mBinding.btnAuto, true, "停止")
        } else {
            AttachmentHelper.setButtonBusy(mBinding.btnAuto, false, "启动")
        }
    }

    /**
     * 获取定位权限，并且定位当前城市
     */
    private fun getGpsLocation() {
        // The SDK is initialised on every lookup, before the coroutine runs.
        ZMapSDK.init(requireContext())
        lifecycleScope.launch {
            // The permission is only checked, not requested; without it the lookup stops after a
            // toast.
            if (!PermissionUtil.checkLocationPermission(requireContext())) {
                showToast("没有定位权限")
                return@launch
            }
            val location = ZMapSDK.getCurrentLocation()
            // Code 0 posts the city, code 12 asks for the GPS switch to be turned on, and any
            // other code is shown in the failure toast.
            when (location.errorCode) {
                0 -> {
                    showToast("定位成功")
                    groupViewModel.cityLiveData.postValue(location.detail?.city)
                }
                12 -> {
                    showToast("请打开GPS开关后重试")
                }
                else -> {
                    showToast("定位失败：${location.errorCode}")
                }
            }
        }
    }

}
