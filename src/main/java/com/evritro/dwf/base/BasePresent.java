/*
 * Base of the presenters, generic over the view interface that each screen implements.
 */
package com.evritro.dwf.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds a presenter's view and the requests it has started. detachView drops both, so a reply
 * that arrives later finds no view.
 */
public class BasePresent<V extends IBaseView> {

    private V mView;

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
        // clear unsubscribes the current requests but leaves the composite usable, unlike
        // unsubscribe, so the presenter can be attached again and start new requests.
        mSubscriptions.clear();
    }

    /**
     * Returns null before attachView and after detachView.
     */
    public V getView() {
        return mView;
    }

    protected void addSubscription(Subscription subscription) {
        mSubscriptions.add(subscription);
    }
}
