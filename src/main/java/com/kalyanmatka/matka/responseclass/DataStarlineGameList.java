/*
 * Holds the Starline reply in three levels: the reply holds one Data, Data holds the list of
 * games, and each StarlineGame carries a name, a result and a play flag.
 */
package com.kalyanmatka.matka.responseclass;

import java.util.List;

/**
 * The Starline reply: its games in data.
 */
public class DataStarlineGameList {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Null unless set from outside; getGames returns the list itself.
         */
        private List<StarlineGame> games;

        public List<StarlineGame> getGames() {
            return games;
        }

        public static class StarlineGame {
            private String name;
            private String result;
            /**
             * Defaults to false when never set.
             */
            private boolean play;

            public String getName() {
                return name;
            }

            public String getResult() {
                return result;
            }

            public boolean isPlay() {
                return play;
            }
        }
    }
}
