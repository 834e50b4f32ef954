/*
 * Runs a junk scan and its cleanup. loadData subscribes a JunkSubscriber to the repository's
 * stream on the main thread, and handleScanResult adds each category's bytes to the shared
 * ScanCache totals and fills the row list, which is the cache's own items list. Type 0 categories
 * merge into one junk group created at rows 0 and 1. Types 1 to 4 become child rows of the
 * picture, audio, video and file groups, which addAdvancedGroups must have created first.
 * startCleaning deletes files on an io thread and posts row and total changes back to the main
 * thread.
 */
package com.evlaria.junk;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evlaria.R;
import com.evlaria.application.App;
import com.evlaria.contract.CleanPresenter;
import com.evlaria.contract.CleanView;
import com.evlaria.data.JunkCategory;
import com.evlaria.data.JunkFile;
import com.evlaria.data.junk.CleanItem;
import com.evlaria.data.junk.ContentItem;
import com.evlaria.data.junk.ScanCache;
import com.evlaria.data.junk.SectionItem;
import com.evlaria.data.junk.SpaceItem;
import com.evlaria.data.source.JunkRepository;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class JunkCleanPresenter implements CleanPresenter {

	final CleanView view;
	private DisposableSubscriber<JunkCategory> subscription;
	/**
	 * Holds every type 0 category received, so cleaning can call deleteAll on each.
	 */
	private List<JunkCategory> scannedItems = new ArrayList<JunkCategory>();
	private List<MultiItemEntity> items;
	private ScanCache summary;
	private Context context;

	public JunkCleanPresenter(CleanView cleanView) {
		this.context = App.getContext();
		this.view = cleanView;
		this.summary = ScanCache.getInstance();
        // This is the same list object as the cache's items, so rows added here are also seen
        // through the cache.
        this.items = this.summary.items;
        this.summary.reset();
	}

	@Override
	public void unsubscribe() {
		if (subscription != null && !subscription.isDisposed()) {
			subscription.dispose();
			// On the subscriber shown here, onComplete() reports scan completion to the view.
			subscription.onComplete();
		}
	}
	
	@Override
    public void loadData() {
        // Kept in a field so that unsubscribe can dispose of it.
        subscription = new JunkSubscriber(this);
        JunkRepository.getInstance().observeJunk().observeOn(AndroidSchedulers.mainThread()).subscribe(subscription);
    }
    
    @Override
    public void startCleaning() {
        // Subscribing with no handlers only triggers cleanSelected. subscribeOn moves the file
        // deletion off the main thread.
        Flowable.create(this::cleanSelected, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).subscribe();
    }
    
    /**
     * Runs the deletion pass off the main thread; nothing is sent through the emitter.
     */
    void cleanSelected(FlowableEmitter emitter) {
    	updateGroups();
    }
    
    final void handleScanResult(JunkCategory category) {
        long size = category.size;
        // A new category starts selected, so both the total and the selected size grow by its
        // bytes.
        summary.totalSize += size;
        summary.selectedSize += size;
        view.updateTotalView();
        view.updateCleanButton();
        switch (category.type) {
        case 0: // junk files
            scannedItems.add(category);
            if (summary.junkItem == null) {
                addJunkGroupHeader();
            }
            summary.junkItem.loaded = true;
            // count holds bytes, not a number of files. Categories of 100 and 50 bytes leave the
            // junk group at count 150 and size 150.
            summary.junkItem.count += category.size;
            summary.junkItem.size += category.size;
            // Rows are looked up by object, because the header inserts shift later positions.
            view.notifyItemChanged(items.indexOf(summary.junkItem));
            break;
        case 1:
            addFilesToGroup(category, summary.pictureItem, true);
            break;
        case 2:
            addFilesToGroup(category, summary.audioItem, true);
            break;
        case 3:
            addFilesToGroup(category, summary.videoItem, true);
            break;
        case 4:
            addFilesToGroup(category, summary.fileItem, true);
            break;
        default:
            break;
        }
    }
    
    private void updateGroups() {
    	// The junk group is cleaned only when it exists, is checked, and at least one type 0
    	// category has arrived.
    	boolean hasJunk = summary.junkItem != null && summary.junkItem.checked && scannedItems.size() > 0;
    	if (hasJunk) {
            // Captured here on the io thread; the posted task subtracts this amount from both
            // totals.
            long selectedSize = summary.junkItem.count;
            for (JunkCategory item : scannedItems) {
                item.deleteAll();
            }
            // The rows and totals are the ones that the main thread draws, so they change there.
            // Index 0 is the header that addJunkGroupHeader inserted; the group itself is then
            // removed as an object.
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                items.remove(0);
                this.items.remove(summary.junkItem);
                summary.totalSize -= selectedSize;
                summary.selectedSize -= selectedSize;
            });
        }
    	deleteChildFiles(summary.pictureItem);
    	deleteChildFiles(summary.videoItem);
    	deleteChildFiles(summary.audioItem);
    	deleteChildFiles(summary.fileItem);
    }
    
    @Override
    public void setItemChecked(boolean checked, int position) {
        // position must hold a ContentItem row. Unchecking sets its selected size to 0, and
        // checking restores count.
        ContentItem group = (ContentItem) items.get(position);
        group.checked = checked;
        group.size = checked ? group.count : 0;
        if (TextUtils.equals(group.title, context.getString(R.string.junk_files))) {
            updateTotal(checked, group.count);
        } else {
            // Only children whose flag differs are changed and counted. With children of 10 bytes
            // (checked) and 20 bytes (unchecked), checking the group adds 20, not 30.
            for (CleanItem child : group.children) {
                if (child.checked != checked) {
                    child.checked = checked;
                    updateTotal(checked, child.size);
                }
            }
        }
    }
    
    @Override
    public void addAdvancedGroups() {
    	// Appends, in order, a section title, then the picture, video, audio and file groups, each
    	// followed by a spacer row.
    	items.add(new SectionItem(context.getString(R.string.advanced_cleaning)));
        summary.pictureItem = new ContentItem(R.mipmap.picture, context.getString(R.string.picture), 0L, true);
        items.add(summary.pictureItem);
        items.add(new SpaceItem());
        summary.videoItem = new ContentItem(R.mipmap.video, context.getString(R.string.video), 0L, true);
        items.add(summary.videoItem);
        items.add(new SpaceItem());
        summary.audioItem = new ContentItem(R.mipmap.audio, context.getString(R.string.audio), 0L, true);
        items.add(summary.audioItem);
        items.add(new SpaceItem());
        summary.fileItem = new ContentItem(R.mipmap.file, context.getString(R.string.file), 0L, true);
        items.add(summary.fileItem);
        items.add(new SpaceItem());
    }
    
    private void addJunkGroupHeader() {
        this.items.add(0, new SectionItem(context.getString(R.string.recommended)));
        view.notifyItemInserted(0);
        summary.junkItem = new ContentItem(R.mipmap.garbage, context.getString(R.string.junk_files), 0L, true);
        this.items.add(1, summary.junkItem);
        view.notifyItemInserted(1);
    }
    
    private void addFilesToGroup(JunkCategory category, ContentItem group, boolean checked) {
        group.loaded = true;
        group.count += category.size;
        // count takes every byte found, while size takes only the bytes of checked children. Each
        // file becomes a child row with its own flag.
        if (checked) {
            group.size += category.size;
        }
        for (JunkFile junkFile: category.files) {
            CleanItem child = new CleanItem();
            child.name = junkFile.getName();
            child.size = junkFile.size;
            child.checked = checked;
            child.path = junkFile.path;
            group.children.add(child);
        }
        view.notifyItemChanged(items.indexOf(group));
    }
    
    private void updateTotal(boolean add, long value) {
        if (add) {
            summary.selectedSize += value;
        } else {
            summary.selectedSize -= value;
        }
    }
    
    private void deleteChildFiles(ContentItem group) {
    	// Runs on the io thread. Removing through the iterator avoids a
    	// ConcurrentModificationException while walking the children.
    	ListIterator<CleanItem> iterator = group.children.listIterator();
    	while(iterator.hasNext()){
    		CleanItem child = iterator.next();
    		if(child.checked){
    			File file = new File(child.path);
    			// A child leaves the list and the totals only when File.delete reports success;
    			// otherwise it stays as it was.
    			if (file.delete()) {
    				// The totals are shown on the main thread, so they change there.
    				AndroidSchedulers.mainThread().scheduleDirect(() -> subtractSize(group, child.size));
    				iterator.remove();
                }
    		}
    	}
    }
    
    private void subtractSize(ContentItem group, long value) {
        // All four counters drop together. A group at count 300 and size 300 that loses a 100-byte
        // child ends at 200 and 200, and both totals fall by 100.
        group.count -= value;
        group.size -= value;
        summary.totalSize -= value;
        summary.selectedSize -= value;
    }
}
