package com.misanix.overman.widget.areapickerview;

import java.util.List;

/**
 * One province of the region tree in assets/region.json: value is the region code, label the
 * name, children its cities, each with its areas.
 */
public class AddressBean {

    String value;
    String label;
    List<CityBean> children;

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    public static class CityBean {
        String value;
        String label;
        List<AreaBean> children;

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }

        public List<AreaBean> getChildren() {
            return children;
        }

        public static class AreaBean {
            String value;
            String label;

            public String getValue() {
                return value;
            }

            public String getLabel() {
                return label;
            }
        }
    }
}
