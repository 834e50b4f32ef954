/*
 * Actions a junk-cleaning screen can ask its presenter for.
 */
package com.evlaria.contract;

public interface CleanPresenter {
	
	void loadData();
	void startCleaning();
    void unsubscribe();
    void addAdvancedGroups();
    void setItemChecked(boolean checked, int position);
}
