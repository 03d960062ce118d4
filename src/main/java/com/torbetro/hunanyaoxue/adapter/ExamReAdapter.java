/*
 * Shows one exam question per row with its options in a nested list, and collects answers as the
 * user moves through. Three lists share indices with the question data: lists holds each
 * question's options and their selected flags, childList holds one answer map per question, and
 * listClearSelect holds the picked indices of multi-select questions. btnList holds per-question
 * flags that choose which navigation buttons and labels a row shows. Clicking sets a flag on the
 * neighbouring question and asks the host, through GetAnswerOnClick, to move. The constructor
 * sizes childList and listClearSelect from lists, and setGetAnswerOnClick must be called before
 * any button is clicked.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.inteface.AnswerQuestionImageOnClick;
import com.torbetro.hunanyaoxue.bean.AnswerButtonBean;
import com.torbetro.hunanyaoxue.bean.AnswerJugdeBean;
import com.torbetro.hunanyaoxue.bean.ExamBean;
import com.torbetro.hunanyaoxue.view.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 练习recycle类
 * 其中initchildList()是初始化childList，listClearSelect  防空指针
 * <p>
 * childList 用来存储每题答案，map的键 id 为题目id，answer 为所选选项
 * <p>
 * 传递给父级fragment当前answerList
 */
public class ExamReAdapter extends BaseRecyclerAdapter<ExamBean.ExamDetailBean.ExamDetailDataBean> {
    /**
     * Per-question navigation flags, read in bind in a fixed order: first, next, previous at index
     * 0, previous, last. The first flag that matches wins.
     */
    List<AnswerButtonBean> btnList;
    List<List<AnswerJugdeBean>> lists;//二维数组包含所有选项
    /**
     * Adapter position of the most recently bound holder. getAnswerList builds its answer for this
     * question.
     */
    int Position;//当前下标
    GetAnswerOnClick getAnswerOnClick;//按钮状态激活接口

    List<HashMap> list = new ArrayList<>();

    /**
     * One map per question: id is the question id, and answer is an option index, a joined index
     * string or -1. A map stays empty until the question is answered or marked.
     */
    List<HashMap> childList = new ArrayList<>();//存放每题答案集合

    /**
     * Each entry is an option index followed by ';', one for each option currently picked in a
     * multi-select question.
     */
    List<List<String>> listClearSelect = new ArrayList<>();//清楚选项的时候用到 多选


    public class ExamReHolder extends BaseRecyclerHolder<ExamBean.ExamDetailBean.ExamDetailDataBean> implements AnswerQuestionImageOnClick {

        RecyclerView recyclerView;//题目套题
        TextView tvQuestion;//题目

        AnswerQuestionAdapter answerQuestionAdapter;//选项adapter
        Button btn_prioves, btn_next;//上一页下一页
        List<AnswerJugdeBean> answerList;//每题选项集合


        public ExamReHolder(View itemView) {
            super(itemView, new OnItemClickListener() {
                @Override
                public void onItemClick(View holderView, int position, int itemId, Object... args) {

                }
            });
            recyclerView = (RecyclerView) itemView.findViewById(R.id.questionRecycleview);
            tvQuestion = (TextView) itemView.findViewById(R.id.tv_question);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(manager);
            answerQuestionAdapter = new AnswerQuestionAdapter(context);

            btn_prioves = (Button) itemView.findViewById(R.id.btn_answer_previous);
            btn_next = (Button) itemView.findViewById(R.id.btn_answer_OK);
            answerList = new ArrayList<>();
        }

        @Override
        public void bind(Context context, final int position, ExamBean.ExamDetailBean.ExamDetailDataBean bean) {
            // Position is set on every bind, so it follows the last row bound, not necessarily the
            // one on screen.
            Position = getPosition();
            tvQuestion.setText(bean.getDesc());

            // Because of this order, a question carrying several flags gets the first matching
            // layout. The first-question case hides the previous button and labels the other as
            // submitting the paper.
            if (btnList.get(position).isFirst()) {//如果是第一道题
                btn_prioves.setVisibility(View.GONE);
                btn_next.setText("交卷");
            } else if (btnList.get(position).isNext()) {
                btn_prioves.setVisibility(View.VISIBLE);
                btn_next.setText("下一题");
            } else if (btnList.get(position).isPrivous() && position == 0) {
                btn_prioves.setVisibility(View.GONE);
                btn_next.setText("下一题");
            } else if (btnList.get(position).isPrivous()) {
                btn_prioves.setVisibility(View.VISIBLE);
                btn_next.setText("下一题");
            } else if (btnList.get(position).isLast()) {
                btn_prioves.setVisibility(View.VISIBLE);
                btn_next.setText("提交答案");
            }

            recyclerView.setAdapter(answerQuestionAdapter);
            answerList = AnswerJugdeBean.getList(bean.getOptions(), bean.getType());

            // The options shown, and their selected flags, come from this question's entry in
            // lists, which the unanswered check later scans.
            answerQuestionAdapter.setData(lists.get(position));
            answerQuestionAdapter.setAnswerQuestionClickLineer(this);


            // Marks the previous question with the previous flag, then asks the host to move back.
            btn_prioves.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == 1) {
                        btnList.get(position - 1).setPrivous(true);
                        getAnswerOnClick.btnOnClickPrivous(position);
                    } else if (position > 0 && position < data.size()) {
                        btnList.get(position - 1).setPrivous(true);
                        getAnswerOnClick.btnOnClickPrivous(position);
                    } else if (position == data.size() - 1) {
                        btnList.get(position - 1).setPrivous(true);//上一页的index管理当前
                    }
                }
            });

            btn_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Type 2 answers are built when leaving the page. Indices are prepended, so
                    // picks "0;" then "2;" give "2;0;", and the last character is cut to give
                    // "2;0". With no picks the answer is an empty string.
                    if (lists.get(getPosition()).get(0).getType() == 2) {
                        String s = "";
                        for (int i = 0; i < listClearSelect.get(getPosition()).size(); i++) {
                            s = listClearSelect.get(getPosition()).get(i) + s;
                            if (i == listClearSelect.get(getPosition()).size() - 1) {
                                s = s.substring(0, s.length() - 1);
                            }
                        }
                        childList.get(getPosition()).put("id", ExamReAdapter.this.data.get(getPosition()).getId());
                        childList.get(getPosition()).put("answer", s);
                    }


                    // The second-to-last question flags the next one as last, so it shows the
                    // submit label. The last question submits, and any other index flags the next
                    // question as next.
                    if (position == data.size() - 2) {//下一页按键
                        btnList.get(position + 1).setLast(true);//下一页的index管理当前
                        getAnswerOnClick.btnOnClickNext(position);
                    } else if(position == data.size() - 1) {

                        // Any question with no flagged option gets answer -1 before the whole
                        // childList goes to the host. A question with no options gets no entry at
                        // all.
                        for (int i = 0; i < lists.size(); i++) {
                            for (int j = 0; j < lists.get(i).size(); j++) {
                                if (lists.get(i).get(j).isFlag()) {
                                    break;
                                } else {
                                    if (j == lists.get(i).size() - 1) {
                                        childList.get(i).put("id", ExamReAdapter.this.data.get(i).getId());
                                        childList.get(i).put("answer", -1);
                                        break;
                                    }
                                }
                            }
                        }

                        getAnswerOnClick.getAnsweronOnClickList(childList);
                    }else if(position<data.size()-1&&position>-1){
                        btnList.get(position + 1).setNext(true);//下一页的index管理当前
                        getAnswerOnClick.btnOnClickNext(position);
                    }
                }
            });
        }

        @Override
        public void imgOnClick(int pos) {
            Log.e("Answer", "过来的Pos下标" + pos);

            for (int j = 0; j < lists.get(getPosition()).size(); j++) {
                // Types 1 and 3 store the tapped index as the answer only while that option is
                // flagged. Unflagging leaves the earlier answer in the map until the unanswered
                // check replaces it.
                if (lists.get(getPosition()).get(j).getType() == 1 || lists.get(getPosition()).get(j).getType() == 3) {
                    if (lists.get(getPosition()).get(pos).isFlag()) {//点击的position选中
                        childList.get(getPosition()).put("id", data.get(getPosition()).getId());
                        childList.get(getPosition()).put("answer", pos);
                        break;
                    }

                } else {//多题答案集合
                    // Multi-select adds "index;" when the option is flagged and removes it
                    // otherwise, so the pick list mirrors the current flags.
                    if (lists.get(getPosition()).get(pos).isFlag()) {//多题
                        listClearSelect.get(getPosition()).add(pos + ";");
                        break;
                    } else {
                        if (listClearSelect.get(getPosition()).contains(pos + ";")) {
                            listClearSelect.get(getPosition()).remove(pos + ";");
                        }
                        lists.get(getPosition()).size();
                    }
                }
            }
        }
    }

    /**
     * Builds the multi-select answer for Position the same way the next button does, marks
     * unanswered questions with -1, and returns the childList field itself. lists must not be
     * empty, since Position starts at 0 and is read before anything else.
     */
    public List<HashMap> getAnswerList() {


        if (lists.get(Position).get(0).getType() == 2) {
            String s = "";
            for (int i = 0; i < listClearSelect.get(Position).size(); i++) {
                s = listClearSelect.get(Position).get(i) + s;
                if (i == listClearSelect.get(Position).size() - 1) {
                    s = s.substring(0, s.length() - 1);//去掉最后一个;号
                }
            }
            childList.get(Position).put("id", data.get(Position).getId());
            childList.get(Position).put("answer", s);
        }
        //未作答的题目答案记为-1
        for (int i = 0; i < lists.size(); i++) {

            for (int j = 0; j < lists.get(i).size(); j++) {

                if (lists.get(i).get(j).isFlag()) {
                    break;
                } else {
                    if (j == lists.get(i).size() - 1) {
                        childList.get(i).put("id", data.get(i).getId());
                        childList.get(i).put("answer", -1);
                        break;
                    }
                }
            }
        }


        return childList;
    }

    /**
     * Appends one empty answer map and one empty pick list per question. It appends rather than
     * resets.
     */
    public void initchildList() {
        for (int i = 0; i < lists.size(); i++) {
            HashMap map = new HashMap();
            childList.add(map);
            List<String> list = new ArrayList<>();
            listClearSelect.add(list);
        }
    }

    /**
     * btnList is raw-typed and must hold AnswerButtonBean entries, one per question, in the same
     * order as lists and the question data set later.
     */
    public ExamReAdapter(List btnList, List<List<AnswerJugdeBean>> lists, Context context) {
        super(context);
        this.btnList = btnList;
        this.lists = lists;
        initchildList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_questionrc_layout, parent, false);
        return new ExamReHolder(view);
    }

    /**
     * Host callbacks: move forward or back from the given position, or receive the answer maps on
     * final submit.
     */
    public interface GetAnswerOnClick {
        void btnOnClickNext(int position);//子view释放 激活下一页

        void btnOnClickPrivous(int position); //子view释放 激活上一页

        void getAnsweronOnClickList(List<HashMap> list); //子view释放 获取answerList
    }

    public void setGetAnswerOnClick(GetAnswerOnClick getAnswerOnClick) {
        this.getAnswerOnClick = getAnswerOnClick;
    }
}
