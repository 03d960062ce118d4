/*
 * Response for fetching ratings: a count, a list of EvaluateEntity reviews, and the current user's
 * own rating entry. Plain accessors set and return each value unchanged.
 */
package com.torbetro.hunanyaoxue.response;

import com.torbetro.common.wrapper.request.BaseResponseEntity;
import com.torbetro.hunanyaoxue.entitys.EvaluateEntity;

import java.util.List;

public class GetGradeResponse extends BaseResponseEntity{

	/**
	 * Stored apart from list, so nothing here keeps it equal to the list size.
	 */
	private int count;
	private List<EvaluateEntity> list;// 评论列表
	private EvaluateEntity myself;// 我要评分信息

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<EvaluateEntity> getList() {
		return list;
	}

	public void setList(List<EvaluateEntity> list) {
		this.list = list;
	}

	public EvaluateEntity getMyself() {
		return myself;
	}

	public void setMyself(EvaluateEntity myself) {
		this.myself = myself;
	}

}
