/*
 * Public-field holder for an availability flag, version strings and path strings.
 */
package com.galravio.bysk.entity;

public class Version {
    public boolean available;
    public String version;
    public String path;//下载地址
    public String unzipPath;
    public String downloadPath;
    public String minVersion;

}
