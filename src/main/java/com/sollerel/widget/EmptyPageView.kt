/*
 * Provides a ConstraintLayout that inflates the empty-state binding layout into itself when
 * constructed and exposes that binding as mBinding.
 */
package com.sollerel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bridetro.operate.databinding.ZLayoutItemEmptyBinding

class EmptyPageView : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    lateinit var mBinding: ZLayoutItemEmptyBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Passing this with true attaches the inflated views as children of this view.
        mBinding = ZLayoutItemEmptyBinding.inflate(LayoutInflater.from(context), this, true)

    }
}
