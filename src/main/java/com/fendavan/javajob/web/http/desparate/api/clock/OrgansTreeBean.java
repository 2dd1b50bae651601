package com.fendavan.javajob.web.http.desparate.api.clock;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织人员树中的组织；count 由客户端计算
 */
public class OrgansTreeBean {
    private String id;
    private String name;
    private String orgName;
    private int count;
    private List<OrgansTreeBean> organs = new ArrayList<>();
    private List<PersonalBean> personlist = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOrgName() {
        return orgName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<OrgansTreeBean> getOrgans() {
        return organs;
    }

    public List<PersonalBean> getPersonlist() {
        return personlist;
    }
}
