package com.torbetro.hunanyaoxue.bean;

/**
 * Featured courses of the course tab; is_buy arrives as text here.
 */
public class SelectCourseBean {

    public static class SelectCourseDetailsBean extends CourseMoudleBean.CourseItem {
        /**
         * Text, unlike the int is_buy of MyExamBean and MyOrderBean; compare it as a string.
         */
        private String is_buy;

        public String getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }
    }
}
