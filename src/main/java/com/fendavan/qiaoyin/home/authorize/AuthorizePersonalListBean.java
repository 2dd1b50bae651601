/*
 * Wraps a list of AuthorizePersonalBean in a Serializable class through a package-private field.
 */
package com.fendavan.qiaoyin.home.authorize;

import com.fendavan.javajob.web.http.api.bean.authorize.AuthorizePersonalBean;

import java.io.Serializable;
import java.util.List;

public class AuthorizePersonalListBean implements Serializable {
     List<AuthorizePersonalBean> personalBeanList;
}
