/*
 * Callback that AnswerQuestionAdapter fires with the index of the clicked option.
 */
package com.torbetro.hunanyaoxue.activity.inteface;

public interface AnswerQuestionImageOnClick  {
    void imgOnClick(int position);
}
