package com.torbetro.hunanyaoxue.bean;

/**
 * The /api/User/getMyInfo reply. Screens bind its data section (DataBean) and read the user
 * part: real name, avatar URL, work unit (space) and licence type name.
 */
public class GetPersonInfoBean {

    /**
     * Holds only the user part; getUser is null until setUser or the binder fills it.
     */
    public static class DataBean {

        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Every field is text; a key the reply leaves out stays null, so check before showing it.
         */
        public static class UserBean {
            /**
             * realName : 张三
             * imgUrl : http://127.0.0.1:8080/files/a.png
             * space : 湖南省人民医院
             * typeName : 执业药师
             */

            private String realName;
            /**
             * A full address, as in the sample above, not a file id.
             */
            private String imgUrl;
            private String space;
            private String typeName;

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getSpace() {
                return space;
            }

            public void setSpace(String space) {
                this.space = space;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }
    }
}
