package com.evlaria.junk;

import com.evlaria.data.JunkCategory;

/**
 * Feeds each scanned category to the presenter. An error ends the scan the same way completion
 * does.
 */
final class JunkSubscriber extends io.reactivex.e.b_2<JunkCategory> {
	final JunkCleanPresenter presenter;

    JunkSubscriber(JunkCleanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a() {
        presenter.view.onScanComplete();
    }

    @Override
    public void e(JunkCategory item) {
    	presenter.handleScanResult(item);
    }

    @Override
    public void b(Throwable e) {
    	e.printStackTrace();
        // After logging, the view is told the scan finished, so it never waits on a failed scan.
        a();
    }
}
