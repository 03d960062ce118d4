/*
 * Bound from the menu reply through its setters, then read by the grid through its getters: a
 * numeric id, an icon address and a display name.
 */
package com.torbetro.hunanyaoxue.response;

import com.torbetro.common.wrapper.request.BaseResponseEntity;

/**
 * One entry of the course menu grid (/api/course/getappmenus).
 */
public class AppMenusResponse extends BaseResponseEntity {

    /**
     * An int, so a missing id reads as 0 rather than null.
     */
    private int id;
    private String icon;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
