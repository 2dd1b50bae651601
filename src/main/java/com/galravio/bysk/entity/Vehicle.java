/*
 * Public-field holder. DataService sends terminalNo as the device and matches type to choose
 * protocolType and channel.
 */
package com.galravio.bysk.entity;

public class Vehicle {

    public String plate;
    public String terminalNo;
    public int isAcc;
    public String type;
    public int sosocar;
    public int vehicleState;
    public int state;
    public int vid;
    public String token;
    public int ACC;
    public int vehicleId;
    public int groupId;
}
