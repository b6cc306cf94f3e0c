package com.norronex.bean;

import java.util.List;

public class Top10Bean {

    private DataBean data;
    private int code;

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

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int id;
            private String title;
            private String contents;
            private List<TerritoryBean> territory;
            private String grade;
            private String coverpic;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContents() {
                return contents;
            }

            public void setContents(String contents) {
                this.contents = contents;
            }

            public List<TerritoryBean> getTerritory() {
                return territory;
            }

            public void setTerritory(List<TerritoryBean> territory) {
                this.territory = territory;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getCoverpic() {
                return coverpic;
            }

            public void setCoverpic(String coverpic) {
                this.coverpic = coverpic;
            }

            public static class TerritoryBean {

                private String attribute_name;

                public String getAttribute_name() {
                    return attribute_name;
                }

                public void setAttribute_name(String attribute_name) {
                    this.attribute_name = attribute_name;
                }
            }
        }
    }
}
