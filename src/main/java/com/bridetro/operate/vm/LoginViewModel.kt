/*
 * Exposes login state as a Boolean LiveData kept in step with the login service. The current state
 * is posted on creation, and later login and logout events arrive through a registered callback,
 * while login and logout requests are forwarded to the service.
 */
package com.bridetro.operate.vm

import androidx.lifecycle.MutableLiveData
import com.bridetro.operate.api.retrofit.HttpResult
import com.bridetro.operate.data.LoginData
import com.bridetro.operate.service.LoginService
import com.sollerel.base.BaseViewModel
import com.sollerel.base.ServiceManager

class LoginViewModel : BaseViewModel() {
    /**
     * Resolved on first use, which happens in init.
     */
    private val loginService by lazy { ServiceManager.getService<LoginService>() }
    val loginLiveData = MutableLiveData<Boolean>()

    private val loginServiceCallback = object : LoginService.ServiceCallback {
        override fun onLogin() {
            loginLiveData.postValue(true)
        }

        override fun onLogout() {
            loginLiveData.postValue(false)
        }
    }

    init {
        loginService.addCallback(loginServiceCallback)
        loginLiveData.postValue(loginService.checkIfLogin())
    }

    fun getLastAccess(): String {
        return loginService.getLastAccess()
    }

    suspend fun loginByPassword(
        account: String,
        password: String,
    ): HttpResult<LoginData.LoginResp> = loginService.login(account, password)

    fun logout() {
        loginService.logout()
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters so the service stops posting to this ViewModel after it is cleared.
        loginService.removeCallback(loginServiceCallback)
    }
}
