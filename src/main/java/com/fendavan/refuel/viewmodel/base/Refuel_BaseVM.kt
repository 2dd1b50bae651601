package com.fendavan.refuel.viewmodel.base

import com.fendavan.kbase.base.BaseViewModel

/**
 *  ViewModel的基类
 *
 */
open class Refuel_BaseVM : BaseViewModel() {
}
