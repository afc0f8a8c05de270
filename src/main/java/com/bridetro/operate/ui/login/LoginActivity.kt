/*
 * Shows a username and password login screen, with the username prefilled from the view model's
 * stored last access. Tapping the login button checks that both fields are non-empty and then
 * calls loginByPassword in a coroutine tied to the activity's lifecycle. On success the activity
 * opens the main screen and finishes itself; on an ApiError it toasts the returned message.
 */
package com.bridetro.operate.ui.login

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.bridetro.operate.api.retrofit.HttpResult
import com.bridetro.operate.base.MyActivity
import com.bridetro.operate.databinding.ActivityLoginBinding
import com.bridetro.operate.ui.main.MainActivity
import com.bridetro.operate.vm.LoginViewModel
import kotlinx.coroutines.launch

class LoginActivity : MyActivity<ActivityLoginBinding>() {

    private val loginViewModel: LoginViewModel by viewModels()

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    override fun initView() {
        super.initView()


        mBinding.login.setOnClickListener {
            login()
        }
    }

    override fun initData() {
        super.initData()
        // Fills the username field before the user types, so a returning user only needs the
        // password.
        mBinding.username.setText(loginViewModel.getLastAccess())
    }

    override fun initEvent() {
        super.initEvent()
    }

    private fun login() {
        val username = mBinding.username.text.toString()
        val password = mBinding.password.text.toString()

        // Only exactly empty strings are rejected; text made of spaces passes this check and is
        // sent to the request.
        if (username.isEmpty() || password.isEmpty()) {
            ToastUtils.showLong("Account 和 Password 不能为空")
            return
        }

        // lifecycleScope cancels this coroutine if the activity is destroyed, so the navigation
        // below never runs on a dead activity.
        lifecycleScope.launch {
            val result = loginViewModel.loginByPassword(username, password)
            if (result is HttpResult.Success) {
                showToast("登录成功")
                MainActivity.launch(this@LoginActivity)
                // Finishing after launching MainActivity removes the login screen from the back
                // stack, so Back does not return to it.
                finish()
            } else if (result is HttpResult.ApiError) {
                showToast(result.message)
            }
        }
    }


}
