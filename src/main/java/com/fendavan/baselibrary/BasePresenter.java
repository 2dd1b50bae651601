package com.fendavan.baselibrary;

/**
 * 基础Presenter
 */
public class BasePresenter<V> {
}
