package com.dallarel.android.core.mvvm

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.dallarel.android.BR

/**
 * Subclasses supply a layout and a view model. createBinding is usable only after onCreate.
 */
abstract class BaseMvvmActivity<out V : ViewModel, T : ViewDataBinding> : BaseActivity() {

    private var viewModel: V? = null
    private lateinit var _viewDataBinding: T
    /** The binding that onCreate made; subclasses take it after super.onCreate. */
    protected fun createBinding(): T = _viewDataBinding

    protected abstract fun createViewModel(): V
    @LayoutRes
    protected abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after BaseActivity.onCreate, so setupViews has already run before the binding
        // exists.
        initBinding()
    }

    private fun initBinding() {
        _viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // Keeps an existing view model, so createViewModel runs once per activity instance.
        viewModel = viewModel ?: createViewModel()
        _viewDataBinding.setVariable(BR.viewModel, viewModel)
        // Applies the view model to the views now rather than on the next frame.
        _viewDataBinding.executePendingBindings()
    }

    override fun setupViews() {}
}
