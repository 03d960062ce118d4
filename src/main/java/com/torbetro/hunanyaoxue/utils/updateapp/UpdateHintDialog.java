/*
 * Shows the update prompt with the reply's title and text and reports the user's choice to an
 * OnUpdateActionListener. The dialog is built lazily on the first show. Nothing is built while the
 * activity is null or finishing. For a forced update it cannot be cancelled or closed with Back.
 */
package com.torbetro.hunanyaoxue.utils.updateapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;

public class UpdateHintDialog implements View.OnClickListener {

	private AlertDialog mDialog;
	private Activity mActivity;

	private Button mOkBtn;
	private Button mCancelBtn;
	private TextView mTitleTv;
	private TextView mContentTv;

	private UpdateInfoBean mUpdateInfo;
	private OnUpdateActionListener mListener;

	public UpdateHintDialog(Activity activity, UpdateInfoBean updateInfo) {
		mActivity = activity;
		mUpdateInfo = updateInfo;
	}

	private void initDialog() {
		if (mActivity == null || mActivity.isFinishing()) {
			return;
		}

		mDialog = new AlertDialog.Builder(mActivity, R.style.Theme_Dialog).create();
		mDialog.show();
		mDialog.getWindow().setContentView(R.layout.update_hint_dialog);

		onInitViews();
		onInitListeners();
		onInitData();
	}
	public void onInitViews() {
		View view = mDialog.getWindow().getDecorView();
		mTitleTv = (TextView) view.findViewById(R.id.update_hint_title_tv);
		mContentTv = (TextView) view.findViewById(R.id.update_hint_content_tv);
		mOkBtn = (Button) view.findViewById(R.id.update_hint_ok_btn);
		mCancelBtn = (Button) view.findViewById(R.id.update_hint_cancel_btn);
	}

	public void onInitListeners() {
		mOkBtn.setOnClickListener(this);
		mCancelBtn.setOnClickListener(this);
	}

	public void onInitData() {
		mTitleTv.setText(mUpdateInfo.up_title);
		mContentTv.setText(mUpdateInfo.up_content);

		if (mUpdateInfo.isForceUpdate()) {
			mDialog.setCancelable(false);
			mDialog.setCanceledOnTouchOutside(false);
			mCancelBtn.setVisibility(View.GONE);
			// Back is consumed and passed to the activity, so the dialog stays up while the
			// activity handles the key.
			mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
						mActivity.onBackPressed();
						return true;
					}
					return false;
				}
			});
		}
	}


	@Override
	public void onClick(View v) {
		// The dialog is dismissed before the listener runs, whichever button was pressed. Without
		// a listener, a click only closes it.
		mDialog.dismiss();
		switch (v.getId()) {
			case R.id.update_hint_ok_btn:
				if (mListener != null) {
					mListener.doUpdate();
				}
				break;
			case R.id.update_hint_cancel_btn:
				if (mListener != null) {
					mListener.cancelUpdate();
				}
				break;

		}
	}

	public void show() {
		
		if ( mDialog == null )
			initDialog();
		
		// initDialog returns early for a null or finishing activity, leaving mDialog null.
		if ( mDialog == null )
			return;
		
		// A dialog already showing is not shown again, and an existing dialog is not reshown once
		// its activity is finishing.
		if (!mDialog.isShowing() && !mActivity.isFinishing()) {
			mDialog.show();
		}
		
	}
	
	/**
	 * Needs an earlier show that created the dialog.
	 */
	public void dismiss() {
		mDialog.dismiss();
	}

	public void setListener(OnUpdateActionListener listener) {
		mListener = listener;
	}

	public interface OnUpdateActionListener {
		public void doUpdate();

		public void cancelUpdate();
	}
}
