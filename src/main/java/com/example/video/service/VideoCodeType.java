/*
 * Integer codes for two video quality levels, HD and SD.
 */
package com.example.video.service;

public interface VideoCodeType {
    //HD
    int HD = 0;
    // SD
    int SD = 1;
}
