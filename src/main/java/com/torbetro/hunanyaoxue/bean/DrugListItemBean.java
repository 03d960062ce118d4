/*
 * One drug row in a list, which also inherits the fields of BaseResponseEntity.
 */
package com.torbetro.hunanyaoxue.bean;

import com.torbetro.common.wrapper.request.BaseResponseEntity;

import java.io.Serializable;

public class DrugListItemBean extends BaseResponseEntity implements Serializable {

    public String name;
    public String imgUrl;
    public String manufacturer;
    public String price;
    public String medicine;
    /**
     * same_ids is held as a single string, not as a list.
     */
    public String same_ids;
    public String id;

}
