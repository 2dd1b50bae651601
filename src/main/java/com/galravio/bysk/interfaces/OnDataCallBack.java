/*
 * Receives one text message, such as a split JSON string or an empty string.
 */
package com.galravio.bysk.interfaces;

public interface OnDataCallBack {
    public void onData(String msg);
}
