package com.fendavan.javajob.web.http.api.bean.vehicle;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆树中的组织（getvehicletree）；count/normalCount 由客户端计算
 */
public class OrgansBean {
    private String id;
    private String orgShortName;
    private int count;
    private int normalCount;
    private List<OrgansBean> organ = new ArrayList<>();
    private List<VehiclesBean> vehicle = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getOrgShortName() {
        return orgShortName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getNormalCount() {
        return normalCount;
    }

    public void setNormalCount(int normalCount) {
        this.normalCount = normalCount;
    }

    public List<OrgansBean> getOrgan() {
        return organ;
    }

    public List<VehiclesBean> getVehicle() {
        return vehicle;
    }
}
