/*
 * Subclasses supply createBinding. onCreateView keeps the binding and context, onViewCreated calls
 * setupImage and then bindRetryAction, and onDestroyView clears the binding, so the screen's views
 * are only reachable between those two calls.
 */
package com.mivatia.base.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** A screen whose views come from its binding: made in onCreateView, set up once the view exists, dropped with it. */
abstract class BaseBindingFragment<B : ViewBinding> : Fragment() {
    var mBinding: B? = null
    var mContext: Context? = null

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView, while mBinding is
     * null.
     */
    val binding: B
        get() = mBinding!!

    abstract fun createBinding(inflater: LayoutInflater): B

    open fun setupImage(savedInstanceState: Bundle?) {}

    open fun bindRetryAction() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContext = requireContext()
        mBinding = createBinding(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupImage(savedInstanceState)
        bindRetryAction()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This lets the old view hierarchy be freed while the fragment itself lives on, for
        // example on the back stack.
        mBinding = null
    }
}
