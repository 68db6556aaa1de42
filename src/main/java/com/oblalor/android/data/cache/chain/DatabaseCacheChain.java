/*
 * Writes wrapper models into the database cache on a pool thread, and it does not forward saves to
 * any next link. Before the insert, each model's expire time is turned from a relative value into
 * an absolute time in seconds. Models that are disabled and carry no positive expire time are
 * dropped from the list. Removal works the other way round: this link only works out what to
 * remove and hands that to the next link.
 */
package com.oblalor.android.data.cache.chain;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.data.cache.db.CacheDatabaseHelper;
import com.oblalor.android.data.cache.model.AbsDetailBaseModel;
import com.oblalor.android.data.cache.model.CompactDetailModel;
import com.oblalor.android.data.cache.model.WrapperDetailModel;
import com.oblalor.android.data.task.PriorityScheduler;

import java.util.Iterator;
import java.util.List;

/**
 * 把模型数据写入到数据库缓存
 */
public class DatabaseCacheChain implements ICacheChain {

    private static final String TAG = DatabaseCacheChain.class.getSimpleName();

    private ICacheChain nextChain;

    @Override
    public void setNextChain(ICacheChain nextChain) {
        this.nextChain = nextChain;
    }

    @Override
    public boolean save(List<? extends AbsDetailBaseModel> wrapperList, Object... collection) {
        if (EmptyUtil.isEmpty(wrapperList)) {
            return false;
        }
        // The insert runs asynchronously, so true only means the work was queued. The boolean from
        // writeToDatabase is discarded.
        PriorityScheduler.getPool().execute(() -> saveInBackground(wrapperList));
        return true;
    }

    private void saveInBackground(List wrapperList) {
        writeToDatabase(wrapperList);
    }

    @Override
    public boolean remove(List<String> keys, Object... collection) {
        if (EmptyUtil.isEmpty(keys)) {
            // With no keys, the database deletes by its own condition and that call's result goes
            // to the next link as its key list. Otherwise the keys pass straight through
            // unchanged.
            return nextChain.remove(CacheDatabaseHelper.getInstance(Common.getInstance().getApplicationContext()).deleteDetailByCondition());
        } else {
            return nextChain.remove(keys);
        }
    }

    private boolean writeToDatabase(List<WrapperDetailModel> wrapperList) {
        if (EmptyUtil.isEmpty(wrapperList)) {
            return false;
        }

        // 为每个实体设置过期时间
        Iterator<WrapperDetailModel> iterator = wrapperList.iterator();
        while (iterator.hasNext()) {
            WrapperDetailModel model = iterator.next();
            CompactDetailModel compactDetail = model.getCompactDetail();
            if (compactDetail == null) {
                continue;
            }

            int expireTimeFromServer = compactDetail.getExpireTime();
            // 如果未开启缓存 && 实体未设置缓存时间 -> 不写入数据库
            if (!model.isEnabled() && expireTimeFromServer <= 0) {
                // Removing through the iterator changes the list the caller passed in, so anything
                // else holding that same list also loses these models.
                iterator.remove();
                continue;
            }

            // 当前时间 + 缓存有效时间 -> 绝对过期时间
            int expireTime = expireTimeFromServer + (int) (System.currentTimeMillis() / 1000);
            // Example: a server value of 3600 with the clock at 1,000,000 seconds gives 1,003,600.
            // A disabled model with a positive value is still kept and converted.
            compactDetail.setExpireTime(expireTime);
        }

        return CacheDatabaseHelper.getInstance(Common.getInstance().getApplicationContext()).insertOrUpdate(wrapperList);
    }
}
