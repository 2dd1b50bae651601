package com.fendavan.javajob.web.http.desparate.api.clock;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构人员树节点（事件处理选人，event 169）: 机构, 下级机构和机构的人员
 */
public class PersonalParentBean {
    private String id;
    private String name;
    private List<PersonalParentBean> organs = new ArrayList<>();
    private List<PersonalBean> personlist = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<PersonalParentBean> getOrgans() {
        return organs;
    }

    public List<PersonalBean> getPersonlist() {
        return personlist;
    }
}
