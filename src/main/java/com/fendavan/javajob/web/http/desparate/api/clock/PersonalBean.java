package com.fendavan.javajob.web.http.desparate.api.clock;

/**
 * 组织树中的人员
 */
public class PersonalBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
