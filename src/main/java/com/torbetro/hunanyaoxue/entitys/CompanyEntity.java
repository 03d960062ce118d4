/*
 * A store list row whose id is an int, unlike the string ids of the beans. CompanyResponse extends
 * it with an address.
 */
package com.torbetro.hunanyaoxue.entitys;

/**
 * One company of the store list.
 */
public class CompanyEntity {

    private int companyId;
    private String company;
    private String imgUrl;

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
