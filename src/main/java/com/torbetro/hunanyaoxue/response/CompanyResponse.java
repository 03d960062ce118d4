package com.torbetro.hunanyaoxue.response;

import com.torbetro.hunanyaoxue.entitys.CompanyEntity;

/**
 * One company (drugstore) of a list, with its address.
 */
public class CompanyResponse extends CompanyEntity {

    /**
     * The only field added here. Everything else comes from CompanyEntity.
     */
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
