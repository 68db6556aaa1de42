/*
 * Collects tracking payloads reported by StatisticHelper into an in-memory, newest-first list for
 * display. After registerUploadListener, each uploaded batch arrives in onTrackingsUploaded. There
 * every object is stripped of the configured filter keys, wrapped with a fold flag, prepended to
 * records and pushed to the one registered NoteListUpdateListener. Filter keys apply only to
 * batches that arrive after setFilterKeys.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.track;

import android.text.TextUtils;

import com.torsavex.awesome.growing2.StatisticHelper;
import com.torsavex.awesome.growing2.listener.UploadListener;
import com.torsavex.awesome.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackInfoManager  implements UploadListener {

  private          NoteListUpdateListener    listener;
  private final    List<JSONObject>          records    = new ArrayList<>();
  private    		 List<String>              filterKeys;

    public static TrackInfoManager getInstance() {
        return Inner.getInstance();
    }

    private static class Inner {
        private static final TrackInfoManager instance = new TrackInfoManager();

        static TrackInfoManager getInstance() {
            return instance;
        }
    }

  private TrackInfoManager() {
  }

  /**
   * Removes every non-empty filter key from the object in place and returns the same instance.
   * org.json get throws for an absent key, and that is caught, so missing keys are skipped.
   */
  private JSONObject removeFilteredKeys(JSONObject jsonObject) {

            if (jsonObject == null || EmptyUtil.isEmpty(filterKeys)) {
                return jsonObject;
            }

            for (String key : filterKeys) {

                if (TextUtils.isEmpty(key)) {
                    continue;
                }

                try {

                    if (jsonObject.get(key) != null) {
                        jsonObject.remove(key);
                    }
                } catch (JSONException ignore) {
                }

            }

            return jsonObject;
    }

    @Override
    public void onTrackingsUploaded(JSONArray jsonArray) {
    	
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject item = new JSONObject();

                    JSONObject siglePayload = jsonArray.optJSONObject(i);
                    
                    item.putOpt("key_data", removeFilteredKeys(siglePayload));
                    item.putOpt("key_fold", "0");

                    // optJSONObject yields null for entries that are not objects, and those are
                    // dropped. Prepending in array order puts the last entry first: for [a, b] the
                    // list becomes [b, a, older...].
                    if (siglePayload != null) {

                        records.add(0, item);
                        if (listener != null) {
                          listener.onNoteUpdated(item);
                        }
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }

        }

    }

	  public List<JSONObject> getRecords() {
		  // Returns the live list rather than a copy, so callers see later insertions.
		  return records;
	  }

	public void registerUploadListener() {
		StatisticHelper.getInstance().setUploadListener(this);
	}

	public void setListener(NoteListUpdateListener listener) {
		this.listener = listener;
	}

	public void setFilterKeys(List<String> keys) {

            // Each call replaces the previous keys. Null or empty input leaves an empty list,
            // which turns filtering off.
            filterKeys = new ArrayList<>();

            if (EmptyUtil.isEmpty(keys)) {
                return;
            }

            filterKeys.addAll(keys);
    }

	public void removeListener(NoteListUpdateListener listener) {
		// Empties the single listener slot.
		this.listener = null;
	}

	public interface NoteListUpdateListener {

		void onNoteUpdated(JSONObject jsonObject);

	}

}
