/*
 * Holds one review record: a score with its text, the reviewer's id, name and image, and a
 * creation time. It is a plain bean with no base class and no logic. The field names copy the
 * sample keys, which show score as a small integer and create_time possibly empty.
 */
package com.torbetro.hunanyaoxue.entitys;

public class EvaluateEntity {
    /**
     * grade_id : 4
     * u_id : 6
     * score : 4
     * evaluate : 好厉害的老师
     * create_time :
     */

    private int grade_id;
    private int u_id;
    /**
     * Whole number, like the score EvaluateDialog hands to its OnSubmitListener.
     */
    private int score;
    private String evaluate;
    /**
     * Stored as raw text and may be empty, as in the sample.
     */
    private String create_time;
    private String u_name;
    private String image_url;

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public int getU_id() {
        return u_id;
    }

    public void setU_id(int u_id) {
        this.u_id = u_id;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getU_name() {
        return u_name;
    }

    public void setU_name(String u_name) {
        this.u_name = u_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
