/*
 * Public-field holder pairing an int flag with an inner Obj that carries a Vehicle and a raw,
 * untyped list.
 */
package com.galravio.bysk.entity;

import java.util.List;

public class Device {

    public int flag;
    public Obj obj;

    public class Obj {

        public int listSize;
        public Vehicle dvehicleInfo;
        public List driverList;

    }

}
