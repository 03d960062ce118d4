/*
 * Response carrying the details of one live session: its id, cover image string, live name and
 * remark, plus the lecturer and the teacher's id, portrait and description. Each field has a plain
 * getter and setter that stores or returns the value unchanged, with no checks or defaults. Every
 * accessor is named after its snake_case field, so renaming a field means renaming its getter and
 * setter too. The cover and portrait values are held only as strings here.
 */
package com.torbetro.hunanyaoxue.response;

import com.torbetro.common.wrapper.request.BaseResponseEntity;

public class GetLiveInfoResponse extends BaseResponseEntity{

	private int id;
	private String cover_info_img;
	private int teacher_id;
	private String livename;
	private String remark;
	private String lecturer;
	private String teacher_portrait;
	private String teacher_description;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCover_info_img() {
		return cover_info_img;
	}

	public void setCover_info_img(String cover_info_img) {
		this.cover_info_img = cover_info_img;
	}

	public int getTeacher_id() {
		return teacher_id;
	}

	public void setTeacher_id(int teacher_id) {
		this.teacher_id = teacher_id;
	}

	public String getLivename() {
		return livename;
	}

	public void setLivename(String livename) {
		this.livename = livename;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getLecturer() {
		return lecturer;
	}

	public void setLecturer(String lecturer) {
		this.lecturer = lecturer;
	}

	public String getTeacher_portrait() {
		return teacher_portrait;
	}

	public void setTeacher_portrait(String teacher_portrait) {
		this.teacher_portrait = teacher_portrait;
	}

	public String getTeacher_description() {
		return teacher_description;
	}

	public void setTeacher_description(String teacher_description) {
		this.teacher_description = teacher_description;
	}

}
