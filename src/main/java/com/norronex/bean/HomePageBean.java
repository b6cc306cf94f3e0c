/*
 * Holds one channel's home page in a single reply. data carries lists for the icons, banner, two
 * quick strips, VIP books and the man and woman type names, plus a map of areas. The areas arrive
 * as a JSON object rather than an array, so they are read into a Map keyed by area name. The
 * CategoryBean values lack their area field until a caller copies the key into it. Banner and both
 * quick strips share the same two fields, ad_code and ad_link, yet stay separate types.
 */
package com.norronex.bean;

import java.util.List;
import java.util.Map;

/**
 * The home page of one channel.
 */
public class HomePageBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * area is a JSON object whose keys name the areas. ad_code holds an image URL.
     */
    public static class DataBean {

        private List<IconBean> icon;
        private List<BannerBean> banner;
        /**
         * A key missing from the JSON has no entry in this map, so get returns null for it.
         */
        private Map<String, CategoryBean> area;
        private List<Quick1Bean> quick1;
        private List<Quick2Bean> quick2;
        private List<VipBean> vip;
        private List<ManTypeBean> manType;
        private List<WomanTypeBean> womanType;

        public List<IconBean> getIcon() {
            return icon;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public Map<String, CategoryBean> getArea() {
            return area;
        }

        public List<Quick1Bean> getQuick1() {
            return quick1;
        }

        public List<Quick2Bean> getQuick2() {
            return quick2;
        }

        public List<VipBean> getVip() {
            return vip;
        }

        public List<ManTypeBean> getManType() {
            return manType;
        }

        public List<WomanTypeBean> getWomanType() {
            return womanType;
        }

        public static class IconBean {

            /**
             * IconBean has ad_name and ad_code but no ad_link, unlike the banner and quick-strip
             * types in this class.
             */
            private String ad_name;
            private String ad_code;

            public String getAd_name() {
                return ad_name;
            }

            public String getAd_code() {
                return ad_code;
            }
        }

        public static class BannerBean {

            private String ad_code;
            private String ad_link;

            public String getAd_code() {
                return ad_code;
            }

            public String getAd_link() {
                return ad_link;
            }
        }

        public static class Quick1Bean {

            private String ad_code;
            private String ad_link;

            public String getAd_code() {
                return ad_code;
            }

            public String getAd_link() {
                return ad_link;
            }
        }

        public static class Quick2Bean {

            private String ad_code;
            private String ad_link;

            public String getAd_code() {
                return ad_code;
            }

            public String getAd_link() {
                return ad_link;
            }
        }

        public static class VipBean {

            /**
             * VipBean ids are strings, while the ids in LikeBean and NovelDetailBean are ints, so
             * passing one where the other is expected needs a conversion.
             */
            private String id;
            private String title;
            private String coverpic;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCoverpic() {
                return coverpic;
            }
        }

        /**
         * ManTypeBean and WomanTypeBean each hold only a name; they are kept as two types so each
         * list parses into its own class.
         */
        public static class ManTypeBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        public static class WomanTypeBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
