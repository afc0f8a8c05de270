/*
 * An empty common base that the app's view models can extend.
 */
package com.sollerel.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
