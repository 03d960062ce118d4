package com.torbetro.common.wrapper.request;

import java.util.List;

/**
 * A reply bound by ResponseProcessor. When the reply's data is an array, the bound elements are
 * in getArrayList() and the other fields stay unset.
 */
public class BaseResponseEntity {

    /**
     * Set only when the reply's data is an array; null otherwise.
     */
    private List<?> arrayList;

    public List<?> getArrayList() {
        return arrayList;
    }

    public void setArrayList(List<?> arrayList) {
        this.arrayList = arrayList;
    }
}
