package com.fendavan.javajob.web.http.desparate.api.login;

import com.fendavan.javajob.web.http.api.bean.UserRight;

import java.io.Serializable;
import java.util.List;

/**
 * 登录返回的用户信息
 */
public class LoginDataBean implements Serializable {
    private String id;
    private String loginid;
    private String username;
    private String password;
    private String telNum;
    private String orgId;
    private int isadmin;
    private boolean isreg;
    private List<UserRight> positionRight;

    public String getId() {
        return id;
    }

    public String getLoginid() {
        return loginid;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getTelNum() {
        return telNum;
    }

    public String getOrgId() {
        return orgId;
    }

    public int getIsadmin() {
        return isadmin;
    }

    public boolean isIsreg() {
        return isreg;
    }

    public List<UserRight> getPositionRight() {
        return positionRight;
    }
}
