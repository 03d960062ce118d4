/*
 * Custom title bar view that, outside the layout editor, inflates the title layout into an inner
 * LinearLayout. It keeps references to the left click area and icon, the centre text, the right
 * text button and click area, a message area and a spinner. Setters then change text, icons,
 * visibility and listeners on those inner views; BaseFragmentActivity, for example, wires back
 * navigation through setLeftBtnOnClick.
 */
package com.torbetro.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.torbetro.common.R;

public class Title extends RelativeLayout {

	private Context mContext = null;
	private RelativeLayout mLayout = null;
	private RelativeLayout mTltleLeftClick = null;
	private RelativeLayout mLayoutall = null;
	private RelativeLayout mTltleRightClick = null;
	private ImageView mTitleLeftButton = null;
	private TextView mTitleRightButton = null;
	private TextView mTitleText = null;
	private Spinner title_spinner;
	/**
	 * This is the only constructor, so the view is built from XML or with an AttributeSet.
	 */
	public Title(Context context, AttributeSet attrs) {
		super(context, attrs);
		createTitle(context);
	}
    /**
     * Stores the context that initView uses to get the layout inflater.
     */
    public void createTitle(Context context){
		this.mContext = context;
		initView();
	}

	public TextView getRightView(){
		return mTitleRightButton;
	}


	private void initView() {
        //得到填充器
		LayoutInflater mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// In the layout editor nothing is inflated, so every view field stays null and any setter
		// would throw there.
		if(!isInEditMode()){
            //要填充的布局文件
		    mLayout = (RelativeLayout) mLayoutInflater.inflate(R.layout.title, null);
		    mLayoutall = (RelativeLayout) mLayout.findViewById(R.id.title_right_message_btn);
		    mTltleLeftClick = (RelativeLayout) mLayout.findViewById(R.id.title_left_click);
		    mTitleLeftButton = (ImageView) mLayout.findViewById(R.id.title_left_button);
		    mTitleRightButton = (TextView) mLayout.findViewById(R.id.title_right_button);
		    mTitleText = (TextView) mLayout.findViewById(R.id.titletext);
		    title_spinner = (Spinner) mLayout.findViewById(R.id.title_spinner);
		    // These empty listeners make each area clickable with no action until a setter
		    // replaces them.
		    mLayoutall.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
		    mTitleText.setOnClickListener(new OnClickListener() {
		    	@Override
		    	public void onClick(View v) {
		    	}
		    });
		    mTltleLeftClick.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		    mTltleRightClick = (RelativeLayout) mLayout.findViewById(R.id.title_right_click);
		    mTltleRightClick.setOnClickListener(new OnClickListener()
		    {
				@Override
				public void onClick(View v) {

				}
			});

            //用一个LinearLayout来作为父view，通过addView来添加布局
		    LinearLayout titleView = new LinearLayout(mContext);
		    // The title layout was inflated with no parent, so it gets the LinearLayout's default
		    // wrap-content params.
		    titleView.addView(mLayout);
			addView(titleView);
		}
	}

	public void setText(int resId) {
        mTitleText.setText(resId);
	}
	public void setText(String str)
    {
		mTitleText.setText(str);
	}
	public void setTextOnClick(OnClickListener listener)
    {
		mTitleText.setOnClickListener(listener);
	}

	public void setmLayoutallOnClick(OnClickListener listener)
    {
		mLayoutall.setOnClickListener(listener);
	}
	public void setLeftBtnOnClick(OnClickListener listener)
    {
		mTltleLeftClick.setOnClickListener(listener);
	}
	public void setRightBtnOnClick(OnClickListener listener)
    {
		mTltleRightClick.setOnClickListener(listener);
	}
	public void setLeftButtonIcon(int resid)
    {
		mTitleLeftButton.setImageResource(resid);
	}
	public void setRightButtonIcon(int resid)
    {
		// Sets the background rather than an icon, so text from setRightButtonText is drawn on top
		// of it.
		mTitleRightButton.setBackgroundResource(resid);
	}
	public void setRightButtonText(String str)
    {
		mTitleRightButton.setText(str);
	}
	public void setRightButtonVisible(int visible) {
		// Expects View.VISIBLE, View.INVISIBLE or View.GONE.
		mTitleRightButton.setVisibility(visible);
	}

	public void setTitleSpinnerVisibility(int visible){
	    title_spinner.setVisibility(visible);
	}

	public void setTitleSpinnerOnClickListener(final OnClickListener listener){
	    // A Spinner refuses click listeners, so the tap is taken from its touches; returning false
	    // lets the spinner still open its list.
	    title_spinner.setOnTouchListener(new OnTouchListener() {
	        @Override
	        public boolean onTouch(View v, MotionEvent event) {
	            if (event.getAction() == MotionEvent.ACTION_UP) {
	                // Fires on each ACTION_UP, passing the spinner as the clicked view.
	                listener.onClick(v);
	            }
	            return false;
	        }
	    });
	 }
	
	public Spinner getSpinner(){
		return title_spinner;
	}
}
