/*
 * Models a response of an integer code, a message string and a nested DataBean of per-user values,
 * which in turn holds a nested EditionBean. Data moves only through setters and getters at each
 * level: an outer setData, then DataBean's setEdition, each storing the reference it is given. A
 * reader therefore steps down through getData().getEdition() and must guard each step, since
 * either returns null until set. None of the classes compute, convert or validate anything.
 */
package com.norronex.bean;

public class MyInfoBean {


    private DataBean data;
    private int code;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Static, so it is created without a MyInfoBean instance; every field but sign_status is a
     * String, so any numeric use of one, such as total_profit, needs parsing by the caller.
     */
    public static class DataBean {
        private String active;
        /**
         * sign_status is the only int here, so unlike its String siblings it reads 0, not null,
         * when never set.
         */
        private int sign_status;
        private String term;
        /**
         * YC and YDC keep their upper-case spelling, and their accessors getYC, setYC, getYDC and
         * setYDC match that text exactly.
         */
        private String YC;
        private String total_profit;
        private String team;
        private String vip_icon;
        private String nickname;
        private String headimg;
        private String YDC;
        private String tuijian;
        private String currency_reading;
        private String public_logo;
        private String vip;
        private String vip_rank;
        /**
         * Held by reference: setEdition stores the object itself, so later changes to the passed
         * EditionBean show through getEdition.
         */
        private EditionBean edition;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getActive() {
            return active;
        }

        public void setActive(String active) {
            this.active = active;
        }

        public int getSign_status() {
            return sign_status;
        }

        public void setSign_status(int sign_status) {
            this.sign_status = sign_status;
        }

        public String getTeam() {
            return team;
        }

        public void setTeam(String team) {
            this.team = team;
        }

        public String getTotal_profit() {
            return total_profit;
        }

        public void setTotal_profit(String total_profit) {
            this.total_profit = total_profit;
        }

        public String getCurrency_reading() {
            return currency_reading;
        }

        public void setCurrency_reading(String currency_reading) {
            this.currency_reading = currency_reading;
        }



        public String getVip_icon() {
            return vip_icon;
        }

        public void setVip_icon(String vip_icon) {
            this.vip_icon = vip_icon;
        }

        public String getTuijian() {
            return tuijian;
        }

        public void setTuijian(String tuijian) {
            this.tuijian = tuijian;
        }


        public String getTerm() {
            return term;
        }

        public void setTerm(String term) {
            this.term = term;
        }

        public String getVip() {
            return vip;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }

        public String getVip_rank() {
            return vip_rank;
        }

        public void setVip_rank(String vip_rank) {
            this.vip_rank = vip_rank;
        }

        public String getPublic_logo() {
            return public_logo;
        }

        public void setPublic_logo(String public_logo) {
            this.public_logo = public_logo;
        }

        public String getYC() {
            return YC;
        }

        public void setYC(String YC) {
            this.YC = YC;
        }

        public String getYDC() {
            return YDC;
        }

        public void setYDC(String YDC) {
            this.YDC = YDC;
        }
        public EditionBean getEdition() {
            return edition;
        }

        public void setEdition(EditionBean edition) {
            this.edition = edition;
        }

        /**
         * Nested static inside DataBean, so its full name is MyInfoBean.DataBean.EditionBean; its
         * two strings are stored and returned unchanged.
         */
        public static class EditionBean {

            private String edition_name;
            private String an_link_name;

            public String getEdition_name() {
                return edition_name;
            }

            public void setEdition_name(String edition_name) {
                this.edition_name = edition_name;
            }

            public String getAn_link_name() {
                return an_link_name;
            }

            public void setAn_link_name(String an_link_name) {
                this.an_link_name = an_link_name;
            }
        }
    }

}
