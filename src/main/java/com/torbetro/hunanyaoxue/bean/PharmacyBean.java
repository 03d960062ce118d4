/*
 * Holds one pharmacy as plain get/set pairs that fastjson fills from either reply. All four fields
 * are strings, companyId included, so ids are compared as text.
 */
package com.torbetro.hunanyaoxue.bean;

/**
 * A pharmacy (/api/Drugs/getCompany, /api/Drugs/companyInfo): id, name, address and picture.
 */
public class PharmacyBean {

    private String companyId;
    private String company;
    private String address;
    /**
     * Address of the pharmacy's picture; null when the reply leaves the key out.
     */
    private String imgUrl;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
