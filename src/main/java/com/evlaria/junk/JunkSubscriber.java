/*
 * Forwards each scanned category to the presenter's handleScanResult, and ends both normal
 * completion and errors with the view's onScanComplete.
 */
package com.evlaria.junk;

import com.evlaria.data.JunkCategory;

import io.reactivex.subscribers.DisposableSubscriber;

final class JunkSubscriber extends DisposableSubscriber<JunkCategory> {
	final JunkCleanPresenter presenter;

    JunkSubscriber(JunkCleanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        presenter.view.onScanComplete();
    }

    @Override
    public void onNext(JunkCategory item) {
    	presenter.handleScanResult(item);
    }

    @Override
    public void onError(Throwable e) {
    	e.printStackTrace();
        // An error still ends the scan, after its stack trace is printed.
        onComplete();
    }
}
