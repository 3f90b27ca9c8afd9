/*
 * Callbacks a presenter uses to drive loading and error feedback; both the activities and the
 * summary fragment implement it.
 */
package com.evritro.dwf.base;

/**
 * What every screen offers its presenter while a request runs.
 */
public interface IBaseView {

    void showLoadingView();

    void dismissLoadingView();

    /**
     * Tells the user that a request failed; the loading view is gone afterwards.
     */
    void showError();
}
