package com.evlaria.data.source;

import com.evlaria.data.JunkCategory;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.schedulers.Schedulers;

/**
 * The target app's folders, scanned one rule at a time off the main thread.
 */
public class JunkRepository {
    private static final JunkRepository instance = new JunkRepository();

    /**
     * Type and path (under external storage) of each rule: 0 junk, 1 picture, 2 audio, 3 video,
     * 4 file. "********" stands for each 32-character account folder, "/*.ext" for the folder's
     * files ending in .ext.
     */
    private static final Object[][] RULES = {
            {0, "tencent/MicroMsg/xlog"},
            {0, "tencent/MicroMsg/CheckResUpdate"},
            {0, "tencent/MicroMsg/********/sns"},
            {1, "tencent/MicroMsg/********/image2"},
            {1, "tencent/MicroMsg/WeiXin/*.jpg"},
            {2, "tencent/MicroMsg/********/voice2"},
            {3, "tencent/MicroMsg/********/video"},
            {3, "tencent/MicroMsg/WeiXin/*.mp4"},
            {4, "tencent/MicroMsg/Download"},
    };

    public static JunkRepository getInstance() {
        return instance;
    }

    public Flowable<JunkCategory> observeJunk() {
        return Flowable.create(this::scanRules, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io());
    }

    private void scanRules(FlowableEmitter<JunkCategory> emitter) {
        for (Object[] rule : RULES) {
            JunkCategory category = new JunkCategory((String) rule[1], (Integer) rule[0]);
            category.scanTargets();
            emitter.onNext(category);
        }
        emitter.onComplete();
    }
}
