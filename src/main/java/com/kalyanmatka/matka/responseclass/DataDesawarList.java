/*
 * Gson target for the Desawar games reply. Fields are matched to JSON keys by name, and a missing
 * key leaves null, or false for play. Callers read getData().getGames() without checks.
 */
package com.kalyanmatka.matka.responseclass;

import java.util.List;

/**
 * The Gali Desawar reply: its games in data.
 */
public class DataDesawarList {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<GaliDesawarGame> games;

        public List<GaliDesawarGame> getGames() {
            return games;
        }

        public static class GaliDesawarGame {
            private String name;
            private String result;
            private String openTime;
            private String closeTime;
            /**
             * A primitive, so it is false when the key is absent.
             */
            private boolean play;

            public String getName() {
                return name;
            }

            public String getResult() {
                return result;
            }

            public String getOpenTime() {
                return openTime;
            }

            public String getCloseTime() {
                return closeTime;
            }

            public boolean isPlay() {
                return play;
            }
        }
    }
}
