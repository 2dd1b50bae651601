/*
 * Public-field holder of account values. DataService reads name and sid from it when building
 * request strings.
 */
package com.galravio.bysk.entity;

public class User {
    public String name;
    public String corpName;
    public int checkGroup;
    public int accountType;
    public String customCode;
    public int parentId;
    public String password;
    public String phone;
    public String sid;
    public int userId;
    public int money;

}
