/*
 * Holds one Data record of strings. DataService.videoFileSearch joins time with startTime and
 * endTime, and reads ChannelSelection as the channel.
 */
package com.galravio.bysk.entity;

public class Search {

    public Data data;


    public static class Data {

        public String token;
        public String typeValue;
        public String fileValue;
        public String ChannelSelection;
        public String time;
        public String startTime;
        public String endTime;
        public String startoff;
    }
}
