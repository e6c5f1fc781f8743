/*
 * Holds the wallet history reply in three levels: the reply holds one Data, Data holds the list of
 * statements, and each Statement carries a message, a status, a type, the points and a creation
 * time. Every value is kept as a String, exactly as it was set.
 */
package com.kalyanmatka.matka.responseclass;

import java.util.List;

/**
 * The wallet history reply: its statements in data.
 */
public class DataWalletHistory {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Statement> statements;

        public List<Statement> getStatements() {
            return statements;
        }

        public static class Statement {
            /**
             * All five fields are Strings, so points is not parsed here; anything numeric or
             * signed is worked out by the code that reads it.
             */
            private String transMsg;
            private String transStatus;
            private String transType;
            private String points;
            private String createdAt;

            public String getTransMsg() {
                return transMsg;
            }

            public String getTransStatus() {
                return transStatus;
            }

            public String getTransType() {
                return transType;
            }

            public String getPoints() {
                return points;
            }

            public String getCreatedAt() {
                return createdAt;
            }
        }
    }
}
