/*
 * Holds the debug switch as a compile-time constant on this interface.
 */
package com.galravio.bysk.comm;

/**
 * Contants接口
 *
 */
public interface IContants {

    boolean IS_DEBUG = true;

}
