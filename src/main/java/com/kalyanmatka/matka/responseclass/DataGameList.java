/*
 * Holds the market list reply: the outer object wraps a list in data, and each Data entry carries
 * one market's name, result, open and close times, chart link and two flags. Nothing here assigns
 * a field, so every value is set from outside and read back only through the getters.
 */
package com.kalyanmatka.matka.responseclass;

import java.util.ArrayList;

/**
 * The market list reply: one Data per market.
 */
public class DataGameList {
    /**
     * Null unless set from outside, since no code here assigns it; getData returns this same list,
     * not a copy.
     */
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {
        private String name;
        private String result;
        private String open_time;
        private String close_time;
        private String chart_url;
        /**
         * Primitive flags default to false when never set.
         */
        private boolean market_open;
        private boolean play;

        public String getName() {
            return name;
        }

        public String getResult() {
            return result;
        }

        public String getOpen_time() {
            return open_time;
        }

        public String getClose_time() {
            return close_time;
        }

        public String getChart_url() {
            return chart_url;
        }

        public boolean isMarket_open() {
            return market_open;
        }

        public boolean isPlay() {
            return play;
        }
    }
}
