/*
 * Adds an application property that returns the Application itself.
 */
package com.sollerel.base.ktx

import android.app.Application

val Application.application : Application
    get() = this
