package com.fendavan.javajob.web.http.api.bean.authorize;

import java.io.Serializable;

/**
 * 可授权人员（放入 Bundle 传递，需 Serializable）
 */
public class AuthorizePersonalBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
