/*
 * The recommended company sits under the company key and is null when the reply has none. Check
 * getCompany() before reading the nickname or logo.
 */
package com.torbetro.hunanyaoxue.response;

import com.torbetro.common.wrapper.request.BaseResponseEntity;

/**
 * Reply of /api/company/getRecommend: the company recommended to the user.
 */
public class GetRecommendResponse extends BaseResponseEntity {

    private CompanyBean company;

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    /**
     * Static nested, so fastjson can build it on its own. Its fields keep the reply's snake_case
     * names, and that is how they are matched.
     */
    public static class CompanyBean {

        private String user_nickname;
        private String logo_url;

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }
    }
}
