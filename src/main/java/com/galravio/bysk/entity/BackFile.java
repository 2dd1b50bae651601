/*
 * Public-field holder for a result: text fields plus a list of ListFile entries, each giving one
 * file's channel, time range, media codes, size, device and name.
 */
package com.galravio.bysk.entity;

import java.util.List;

public class BackFile {

    public String status;
    public String info;
    public String session;
    public String records;
    public String recordFileSize;
    public List<ListFile> listFile;

    public class ListFile implements Cloneable{

        public int channel;
        public long begintime;
        public long endtime;
        public int datatype;
        public int codetype;
        public int storgetype;
        public int alarmSign;
        public long filesize;
        public String device;
        public String fileName;

        /**
         * Shallow copy through Object.clone. Every field is a primitive or a String, so the copy
         * shares no mutable state, though as an inner class it keeps the same outer BackFile.
         */
        @Override
        public Object clone() {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
