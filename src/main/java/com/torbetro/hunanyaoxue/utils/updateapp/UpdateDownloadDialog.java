/*
 * Shows a non-cancelable progress dialog for a download. show builds the window and finds its
 * progress bar and two text views. updateProgress then fills them with the byte count, a
 * one-decimal percentage and readable sizes. show must run before updateProgress or dismiss,
 * because the dialog and views exist only after initDialog.
 */
package com.torbetro.hunanyaoxue.utils.updateapp;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;

import java.text.DecimalFormat;

public class UpdateDownloadDialog {

	private AlertDialog mDialog;
	private Context mContext;

	private ProgressBar mProgressBar;
	private TextView mProgressTv;
	private TextView mTotalTv;

	public UpdateDownloadDialog(Context context) {
		mContext = context;
	}

	public void show() {
		if (mDialog == null) {
			initDialog();
		}

	}

	private void initDialog() {
		mDialog = new AlertDialog.Builder(mContext, R.style.Theme_Dialog)
				.create();
		mDialog.show();
		mDialog.getWindow().setContentView(R.layout.update_download_dialog);
		mDialog.setCancelable(false);
		mDialog.setCanceledOnTouchOutside(false);
		
		View decorView = mDialog.getWindow().getDecorView();
		mProgressBar = (ProgressBar) decorView
				.findViewById(R.id.update_download_progress_pb);
		mProgressTv = (TextView) decorView
				.findViewById(R.id.update_download_persent_tv);
		mTotalTv = (TextView) decorView
				.findViewById(R.id.update_download_total_tv);
	}

	public void updateProgress(int current, int total) {
		// A max still at 100 is taken as unset, so it is replaced with total. For current 512 and
		// total 2048 the percent text reads 25.0%. total must be above zero.
		if (mProgressBar.getMax() == 100) {
			mProgressBar.setMax(total);
		}
		mProgressBar.setProgress(current);
		mProgressTv
				.setText(String.format("%.1f%%", ((float) current) / total * 100));
		mTotalTv.setText(String.format("%s / %s", getDataSize(current),
				getDataSize(total)));
	}

	public void dismiss() {
		mDialog.dismiss();
	}

	/**
	 * Uses 1024-based units: 500 gives 500bytes, 1536 gives 1.50KB and 3145728 gives 3.00MB.
	 */
	private String getDataSize(long size) {
		DecimalFormat formater = new DecimalFormat("####.00");
		if (size < 1024) {
			return size + "bytes";
		} else if (size < 1024 * 1024) {
			float kbsize = size / 1024f;
			return formater.format(kbsize) + "KB";
		} else if (size < 1024 * 1024 * 1024) {
			float mbsize = size / 1024f / 1024f;
			return formater.format(mbsize) + "MB";
		} else if (size < 0) {
			float gbsize = size / 1024f / 1024f / 1024f;
			return formater.format(gbsize) + "GB";
		} else {
			return "size: error";
		}
	}

}
