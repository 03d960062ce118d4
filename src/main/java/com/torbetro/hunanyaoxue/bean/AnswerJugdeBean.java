package com.torbetro.hunanyaoxue.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One option of a practice question: its text, the question type (1 single, 2 multiple, 3 true or
 * false) and whether it is chosen.
 */
public class AnswerJugdeBean {
    private String question;
    private int type;
    private boolean flag;

    /** The options of one question, none chosen. */
    public static List<AnswerJugdeBean> getList(List<String> options, int type) {
        // Null options give an empty list, not null.
        List<AnswerJugdeBean> list = new ArrayList<>();
        if (options != null) {
            for (String option : options) {
                // flag starts false, so every option begins unchosen and all share the same type.
                AnswerJugdeBean bean = new AnswerJugdeBean();
                bean.question = option;
                bean.type = type;
                list.add(bean);
            }
        }
        return list;
    }

    public String getQuestion() {
        return question;
    }

    public int getType() {
        return type;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Setting one option does not clear the others, even for single-choice questions.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
