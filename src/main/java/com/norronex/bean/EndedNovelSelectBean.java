/*
 * Holds the filter options for the finished-books list. nove_type is a list of id and name pairs,
 * and charge_type is an object with three fixed keys. A Java field cannot be named "1", so Gson's
 * SerializedName binds each numeric key to a field named with a leading underscore and dollar
 * sign.
 */
package com.norronex.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The filters of the finished-books list.
 */
public class EndedNovelSelectBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<NoveTypeBean> nove_type;
        private ChargeTypeBean charge_type;

        public List<NoveTypeBean> getNove_type() {
            return nove_type;
        }

        public ChargeTypeBean getCharge_type() {
            return charge_type;
        }

        public static class NoveTypeBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * The JSON keys are "1", "2" and "3".
         */
        public static class ChargeTypeBean {

            /**
             * Only these three keys are bound, so Gson ignores any other key in charge_type while
             * parsing.
             */
            @SerializedName("1")
            private String _$1;
            @SerializedName("2")
            private String _$2;
            @SerializedName("3")
            private String _$3;

            public String get_$1() {
                return _$1;
            }

            public void set_$1(String _$1) {
                this._$1 = _$1;
            }

            public String get_$2() {
                return _$2;
            }

            public void set_$2(String _$2) {
                this._$2 = _$2;
            }

            public String get_$3() {
                return _$3;
            }

            public void set_$3(String _$3) {
                this._$3 = _$3;
            }
        }
    }
}
