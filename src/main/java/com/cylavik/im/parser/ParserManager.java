/*
 * Routes pushed messages to handlers by command id. A lazily created singleton keeps a SparseArray
 * that maps each cmdId to one IParser. Handlers must be registered before dispatchMessage runs,
 * which looks up message.cmdId and passes message.data to the matching parser.
 */
package com.cylavik.im.parser;

import android.util.SparseArray;

import com.cylavik.im.wrapper.remote.PushMessage;
import com.tencent.mars.xlog.Log;

import java.util.HashSet;
import java.util.Set;

public class ParserManager {

    private static final String TAG = ParserManager.class.getSimpleName();
    private final SparseArray<IParser> parsers = new SparseArray<>();

    private ParserManager() {
        init();
    }

    public static ParserManager getInstance(){
        return Holder.INSTANCE;
    }

    private static final class Holder {
        private static final ParserManager INSTANCE = new ParserManager();
    }

    public void clear() {
        this.parsers.clear();
    }

    /**
     * 注册 ParserClient
     */
    public void registerParser(IParser parser) {
        if (parser != null) {
            int cmdId = parser.getCmdId();
            // A later parser with the same cmdId replaces the earlier one.
            this.parsers.put(cmdId, parser);
        }
    }

    /**
     * 获取 ParserClient 所有的 cmdId
     */
    public Set<Integer> getCmdIds() {
        Set<Integer> set = new HashSet<>();
        for(int i = 0, size = this.parsers.size();i < size;++i) {
            set.add(this.parsers.keyAt(i));
        }
        return set;
    }

    /**
     * 通过 cmdId 获取 ParserClient
     */
    public <T extends IParser> T getParser(int cmdId) {
        // The cast is unchecked, so asking for the wrong IParser subtype fails with
        // ClassCastException where the result is assigned.
        return (T) this.parsers.get(cmdId);
    }

    public boolean dispatchMessage(PushMessage message){
        //每个业务实现 IParser 接口, 分别接收消息
        if (this.parsers.size() < 1) {
            // With no parsers registered, the exception is only logged; dispatch still goes on and
            // simply finds no parser.
            try {
                throw new IllegalArgumentException("please register message parser");
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                Log.printErrStackTrace(TAG ,e, "");
            }
        }

        IParser parser = getParser(message.cmdId);
        if (parser != null) {
            parser.parseData(message.data);
        }

        // Returns true in every case, whether or not a parser was found; the result of parseData
        // is ignored.
        return true;
    }

    private void init(){
    }
}
