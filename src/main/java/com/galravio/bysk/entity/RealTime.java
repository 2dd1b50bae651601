/*
 * Wraps a single Vehicle in the public field map_car.
 */
package com.galravio.bysk.entity;

public class RealTime {

    public Vehicle map_car;

}
