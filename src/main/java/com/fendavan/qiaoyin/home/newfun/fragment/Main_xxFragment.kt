/*
 * Declares the same file-private argument keys as the other fragment file.
 */
package com.fendavan.qiaoyin.home.newfun.fragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
