/*
 * Renders the answer options of one question and keeps their selected flags in the adapter's data
 * list. bind draws each option's icon and text colour from its question type and flag, and
 * installs a click handler on the row. The click handler updates the flags: types 1 and 3 allow
 * one selection at a time, and type 2 toggles each option on its own. After each change it reports
 * the clicked index to answerQuestionImageOnClick and redraws all rows.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.inteface.AnswerQuestionImageOnClick;
import com.torbetro.hunanyaoxue.bean.AnswerJugdeBean;
import com.torbetro.hunanyaoxue.view.BaseRecyclerAdapter;

public class AnswerQuestionAdapter extends BaseRecyclerAdapter<AnswerJugdeBean> {
    private int type;
    AnswerQuestionImageOnClick answerQuestionImageOnClick;

    public AnswerQuestionAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_answer_question, parent, false);
        return new AnswerHolder(view);
    }

    /**
     * Must be set before any row is clicked for types 1 to 3, because the click handler calls it
     * without a null check.
     */
    public void setAnswerQuestionClickLineer(AnswerQuestionImageOnClick answerQuestionImageOnClick) {
        this.answerQuestionImageOnClick = answerQuestionImageOnClick;
    }

    public class AnswerHolder extends BaseRecyclerHolder<AnswerJugdeBean> {
        ImageView imgview;
        TextView tvQuestion;
        LinearLayout itemLay;

        public AnswerHolder(View itemView) {
            super(itemView, new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int type, Object... extra) {
                }
            });
            imgview = itemView.findViewById(R.id.img_select);
            tvQuestion = itemView.findViewById(R.id.tv_question);
            itemLay = itemView.findViewById(R.id.itemLay);
        }

        @Override
        public void bind(Context context, int position, AnswerJugdeBean answerJugdeBean) {
            // Flagged options get color_05C495 text, the others color_FF6666. Types 1 and 3 use
            // the single icons, type 2 uses the double-select icon or shape, and other types leave
            // the icon unchanged.
            if (answerJugdeBean.getType() == 1) {
                if (answerJugdeBean.isFlag()) {
                    imgview.setBackgroundResource(R.mipmap.icon_single_s);
                    tvQuestion.setTextColor(context.getResources().getColor(R.color.color_05C495));
                } else {
                    imgview.setBackgroundResource(R.mipmap.icon_single);
                    tvQuestion.setTextColor(context.getResources().getColor(R.color.color_FF6666));
                }

            } else if (answerJugdeBean.getType() == 2) {
                if (answerJugdeBean.isFlag()) {
                    imgview.setBackgroundResource(R.mipmap.icon_double_select);
                    tvQuestion.setTextColor(context.getResources().getColor(R.color.color_05C495));
                } else {
                    imgview.setBackgroundResource(R.drawable.shape_double_select);
                    tvQuestion.setTextColor(context.getResources().getColor(R.color.color_FF6666));
                }

            } else if (answerJugdeBean.getType() == 3) {
                if (answerJugdeBean.isFlag()) {
                    tvQuestion.setTextColor(context.getResources().getColor(R.color.color_05C495));
                    imgview.setBackgroundResource(R.mipmap.icon_single_s);
                } else {
                    imgview.setBackgroundResource(R.mipmap.icon_single);
                    tvQuestion.setTextColor(context.getResources().getColor(R.color.color_FF6666));
                }
            }
            tvQuestion.setText(answerJugdeBean.getQuestion());

            itemLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured at bind time; notifyDataSetChanged rebinds
                    // every row, so the captured value is refreshed after each change.
                    switch (answerJugdeBean.getType()) {
                        case 1:
                            // Clears every other option and toggles the clicked one. With option 0
                            // selected, clicking option 2 leaves only 2 selected; clicking 2 again
                            // leaves none.
                            for (int i = 0; i < data.size(); i++) {
                                if (position == i) {
                                    data.get(i).setFlag(!data.get(i).isFlag());
                                } else {
                                    data.get(i).setFlag(false);
                                }

                            }
                            answerQuestionImageOnClick.imgOnClick(position);
                            notifyDataSetChanged();
                            return;
                        case 2:
                            // Toggles only the clicked option, so several options can be selected
                            // together.
                            data.get(position).setFlag(!data.get(position).isFlag());
                            answerQuestionImageOnClick.imgOnClick(position);
                            notifyDataSetChanged();
                            return;
                        case 3:
                            for (int i = 0; i < data.size(); i++) {
                                if (position == i) {
                                    data.get(i).setFlag(!data.get(i).isFlag());
                                } else {
                                    data.get(i).setFlag(false);
                                }
                            }
                            answerQuestionImageOnClick.imgOnClick(position);
                            notifyDataSetChanged();
                            return;
                        default:
                            return;
                    }
                }
            });
        }
    }

}
