/*
 * Mutable data holder of string fields, each defaulting to empty, so it can be built with no
 * arguments and filled in later.
 */
package com.fendavan.qiaoyin.home.newfun.main

data class Qyjgxx(
    var id: String = "",
    var orgCompany: String = "",
    var orgShortName: String = "",
    var projectid: String = "",
    var projectname: String = "",
    var regionid: String = "",
    var regionname: String = ""
)
