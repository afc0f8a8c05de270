/*
 * Makes a plain object follow a hosting activity or fragment. bind(activity) or bind(fragment)
 * records the store owner, context and ViewModelProviders, moves the delegate's own lifecycle to
 * CREATED, and observes the host so that its start, stop and destroy call visible, invisible and
 * unbind. Child delegates added with bindDelegate inherit that state and get the same calls after
 * the parent's own hook. Subclasses react in the four on-hooks and fetch view models through
 * getViewModel.
 */
package com.sollerel.base

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

open class BaseViewDelegate : LifecycleOwner {

    companion object {
        private const val TAG = "BaseViewDelegate"
    }

    enum class ViewModelContext {
        ACTIVITY, FRAGMENT
    }

    private var activityScopeVMProvider: ViewModelProvider? = null
    private var fragmentScopeVMProvider: ViewModelProvider? = null

    /**
     * Subclasses may override this: returning FRAGMENT while bound to an activity makes
     * getViewModel throw, and returning ACTIVITY inside a fragment yields view models shared
     * through the activity.
     */
    open val viewModelContext: ViewModelContext
        get() {
            return currentViewModelContext
        }

    private var currentViewModelContext = ViewModelContext.ACTIVITY

    val viewModelStoreOwner: ViewModelStoreOwner?
        get() {
            return storeOwner
        }

    private var storeOwner: ViewModelStoreOwner? = null

    /**
     * This is a set, so adding the same child twice keeps one entry, although the child's bind
     * still runs again.
     */
    private val boundDelegates = HashSet<BaseViewDelegate>()

    /**
     * Set by bind(fragment), bind(activity) or a parent's bindDelegate; plain bind() leaves it
     * unset, so reading context or calling getString before then throws.
     */
    private lateinit var mContext: Context

    val context: Context get() = mContext

    private val mRegistry by lazy {
        LifecycleRegistry(this)
    }

    override fun getLifecycle(): Lifecycle {
        return mRegistry
    }

    /**
     * Throws a NullPointerException before binding or after unbind, because unbind nulls both
     * providers.
     */
    private fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T {
        return activityScopeVMProvider!!.get(modelClass)
    }

    private fun <T : ViewModel> getFragmentScopeViewModel(modelClass: Class<T>): T {
        return fragmentScopeVMProvider!!.get(modelClass)
    }

    protected fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        return when (viewModelContext) {
            ViewModelContext.ACTIVITY -> {
                getActivityScopeViewModel(modelClass)
            }
            ViewModelContext.FRAGMENT -> {
                // the actually bound owner, not the overridable scope, decides whether a fragment is attached
                if (currentViewModelContext == ViewModelContext.ACTIVITY) {
                    throw RuntimeException("can't identify which fragment is attached, only activity scope available")
                }
                getFragmentScopeViewModel(modelClass)
            }
        }
    }


    /**
     * True only in CREATED, that is after bind or invisible; it is false once visible (RESUMED)
     * and after unbind (DESTROYED).
     */
    fun hasBind(): Boolean {
        return mRegistry.currentState == Lifecycle.State.CREATED
    }

    fun isVisible(): Boolean {
        return mRegistry.currentState == Lifecycle.State.RESUMED
    }

    fun bindDelegate(delegate: BaseViewDelegate) {
        // Scope, owner, providers and context are copied before the child's bind, so its onBind
        // can already fetch view models.
        delegate.currentViewModelContext = currentViewModelContext
        delegate.storeOwner = storeOwner
        delegate.activityScopeVMProvider = activityScopeVMProvider
        delegate.fragmentScopeVMProvider = fragmentScopeVMProvider
        delegate.mContext = mContext
        delegate.bind()
        // A child that joins a parent already shown is brought straight to visible so that the two
        // match.
        boundDelegates.add(delegate)
        if (isVisible()) {
            delegate.visible()
        }
    }

    /**
     * The child's own unbind also unbinds and forgets its children.
     */
    open fun unbindDelegate(delegate: BaseViewDelegate) {
        delegate.unbind()
        boundDelegates.remove(delegate)
    }

    fun bind() {
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        onBind()
    }

    fun bind(fragment: Fragment) {
        currentViewModelContext = ViewModelContext.FRAGMENT
        storeOwner = fragment
        // The context is the hosting activity even for a fragment; requireActivity throws if the
        // fragment is not attached.
        mContext = fragment.requireActivity()
        // Fragment-scoped models live in the fragment's store, and activity-scoped ones live in
        // the activity's store, shared with anything else that uses it.
        fragmentScopeVMProvider = ViewModelProvider(fragment)
        activityScopeVMProvider = ViewModelProvider(fragment.requireActivity())
        bind()
        // Registered after bind, so onBind runs first; a host that is already started replays
        // ON_START to this new observer, which makes the delegate visible at once.
        fragment.lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                visible()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                invisible()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                unbind()
            }

        })
    }

    fun bind(activity: FragmentActivity) {
        currentViewModelContext = ViewModelContext.ACTIVITY
        storeOwner = activity
        mContext = activity
        activityScopeVMProvider = ViewModelProvider(activity)
        bind()
        activity.lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                visible()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                invisible()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                unbind()
            }

        })
    }

    /**
     * Start then resume moves the registry to RESUMED, the state isVisible checks; this delegate's
     * onVisible runs before its children's.
     */
    fun visible() {
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        onVisible()
        boundDelegates.forEach {
            it.visible()
        }
    }

    fun invisible() {
        // Pause then stop returns the registry to CREATED, so hasBind is true again.
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        onInvisible()
        boundDelegates.forEach {
            it.invisible()
        }
    }

    fun unbind() {
        // Providers are cleared before onUnbind, so calling getViewModel there throws.
        this.storeOwner = null
        this.activityScopeVMProvider = null
        this.fragmentScopeVMProvider = null
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        onUnbind()
        boundDelegates.forEach {
            it.unbind()
        }
        boundDelegates.clear()
    }

    open fun onBind() {}
    open fun onUnbind() {}
    open fun onVisible() {}
    open fun onInvisible() {}

    fun getString(id: Int): String = context.getString(id)

}
