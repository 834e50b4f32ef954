/*
 * Callbacks the presenter uses to refresh totals and rows.
 */
package com.evlaria.contract;

public interface CleanView {
	
	void updateCleanButton();
    void updateTotalView();
    void notifyItemChanged(int index);
    void notifyItemInserted(int index);
    void onScanComplete();
}
