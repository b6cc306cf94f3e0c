/*
 * Holds the sign-in state: code, status and a DayBean with log, rank and the week's per-day
 * values. Gson's @SerializedName maps the numeric JSON keys "0" and "1" to "7" onto fields named
 * _$0 and _$1 to _$7, since a Java field name cannot be a bare number.
 */
package com.norronex.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Sign-in state. status 0 means the user may sign today.
 */
public class SignBean {

    private DayBean day;
    private int code;
    private int status;

    /**
     * Null when the reply has no day object, so check it before calling get_$0.
     */
    public DayBean getDay() {
        return day;
    }

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The week is under the key "0".
     */
    public static class DayBean {

        private String log;
        private String rank;
        /**
         * Without this annotation the key "0" would match no field and _$0 would stay null after
         * parsing.
         */
        @SerializedName("0")
        private _$0Bean _$0;

        public String getLog() {
            return log;
        }

        public String getRank() {
            return rank;
        }

        public _$0Bean get_$0() {
            return _$0;
        }

        /**
         * The week object and its day values are the only fields here with setters, so they alone
         * can be changed after parsing.
         */
        public void set_$0(_$0Bean _$0) {
            this._$0 = _$0;
        }

        /**
         * The JSON keys are "1" to "7", one per day: 0 not signed, 1 signed, 2 pending.
         */
        public static class _$0Bean {

            /**
             * A day missing from the JSON keeps the int default 0, which reads the same as not
             * signed.
             */
            @SerializedName("1")
            private int _$1;
            @SerializedName("2")
            private int _$2;
            @SerializedName("3")
            private int _$3;
            @SerializedName("4")
            private int _$4;
            @SerializedName("5")
            private int _$5;
            @SerializedName("6")
            private int _$6;
            /**
             * "7" is the last key mapped; Gson skips unknown keys, so any further day in the reply
             * is dropped.
             */
            @SerializedName("7")
            private int _$7;

            public int get_$1() {
                return _$1;
            }

            public void set_$1(int _$1) {
                this._$1 = _$1;
            }

            public int get_$2() {
                return _$2;
            }

            public void set_$2(int _$2) {
                this._$2 = _$2;
            }

            public int get_$3() {
                return _$3;
            }

            public void set_$3(int _$3) {
                this._$3 = _$3;
            }

            public int get_$4() {
                return _$4;
            }

            public void set_$4(int _$4) {
                this._$4 = _$4;
            }

            public int get_$5() {
                return _$5;
            }

            public void set_$5(int _$5) {
                this._$5 = _$5;
            }

            public int get_$6() {
                return _$6;
            }

            public void set_$6(int _$6) {
                this._$6 = _$6;
            }

            public int get_$7() {
                return _$7;
            }

            public void set_$7(int _$7) {
                this._$7 = _$7;
            }
        }
    }
}
