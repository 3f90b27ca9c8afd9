/*
 * Gives every screen the loading dialog and error toast that a presenter drives through IBaseView.
 */
package com.evritro.dwf.base;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

/**
 * Base of the screens: a loading dialog while a request runs and a message when it fails.
 */
public class BaseActivity extends AppCompatActivity implements IBaseView {

    private ProgressDialog mLoading;

    @Override
    public void showLoadingView() {
        // The dialog is created on first use and kept, so repeated requests reuse the same dialog.
        if (mLoading == null) {
            mLoading = new ProgressDialog(this);
            mLoading.setMessage("加载中...");
        }
        mLoading.show();
    }

    @Override
    public void dismissLoadingView() {
        // Does nothing when no request has shown the dialog yet.
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    @Override
    public void showError() {
        // Dismisses first, so the error toast is not left behind a dialog that is still showing.
        dismissLoadingView();
        Toast.makeText(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
