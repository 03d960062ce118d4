package com.torbetro.hunanyaoxue.utils.areapicker;

import java.util.List;

/**
 * One entry of assets/region.json: a province, city or area with its code and its children.
 */
public class AddressBean {
    private String label;
    private String value;
    /**
     * Null or empty for a leaf; AreaPickerView treats both as having no deeper level.
     */
    private List<AddressBean> children;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public List<AddressBean> getChildren() {
        return children;
    }
}
