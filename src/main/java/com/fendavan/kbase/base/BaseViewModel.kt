/*
 * Base view model that keeps a lazily created LiveData for error messages, which subclasses can
 * write and which getErrormsg exposes.
 */
package com.fendavan.kbase.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Description: 基类viewmodel
 */
open class BaseViewModel : ViewModel() {

    protected val error_msg: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    fun getErrormsg(): MutableLiveData<String> {
        return error_msg
    }


}
