/*
 * Screen that lists backend environments as radio rows and writes the choice back through
 * HostChangedManager. onCreate inflates the layout, binds the back, save and clear buttons, and
 * fills hosts from the manager's stored list. When nothing is stored, it uses four built-in
 * defaults with online checked. Tapping a row leaves only that row checked; save hands the same
 * list to saveHost, clear wipes the stored list, and each button closes the screen.
 */
package tech.cylavik.component.internetenvsetting;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.torsavex.awesome.apmcapture.hook.TraceActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SelectHostActivity extends Activity {
    private ImageView backView;
    private ListView listView;
    private Button saveHost;
    private Button clearHost;
    /**
     * The adapter gets this same list object, so radio taps change the very records that save
     * passes to the manager.
     */
    private List<HostEntity> hosts = new ArrayList<>();
    private ListAdapter adapter;
    /**
     * Built once in the static initializer and reused for every onCreate join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private View.OnClickListener onClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_save) {
                // The toast is only a warning: saving still happens, and saveHost then checks a
                // record itself.
                boolean ret = hasSelectHost();
                if (!ret) {
                    Toast.makeText(SelectHostActivity.this, "请选择一个HOST进行保存!", Toast.LENGTH_LONG).show();
                }
                HostChangedManager.getInstance().saveHost(hosts);
                finish();
            } else if (id == R.id.btn_clear) {
                // Drops the stored list, so the next time the screen opens it shows the defaults
                // again.
                HostChangedManager.getInstance().cleanHost();
                finish();
            } else if (id == R.id.iv_back) {
                finish();
            }
        }
    };

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SelectHostActivity.java", SelectHostActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "tech.cylavik.component.internetenvsetting.SelectHostActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 32);
    }

    /**
     * The increment and the finally-decrement keep cflowCounter balanced even if the body throws.
     * Order matters: setContentView must come before initView's findViewById calls, and initView
     * must set listView before displayHosts uses it.
     */
    static final void onCreate_aroundBody0(SelectHostActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        TraceActivity.cflowCounter.inc();
        try {
            activity.super$onCreate(savedInstanceState);
            activity.setContentView(R.layout.activity_select_host);
            activity.initView();
            activity.displayHosts();
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    // AspectJ-woven entry: the original body runs in onCreate_aroundBody0, directly or through the trace advice
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When TraceActivity.cflowCounter.isValid() is false, the body runs inside
        // TraceActivity.traceActivity through the closure; otherwise it runs directly.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity trace = TraceActivity.getInstance();
                // The element order must match the indices that SelectHostActivity$AjcClosure1.run
                // reads.
                Object[] args = {this, savedInstanceState, joinPoint};
                trace.traceActivity(new SelectHostActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
                return;
            }
            onCreate_aroundBody0(this, savedInstanceState, joinPoint);
        } catch (Throwable undeclared$) {
            // rethrow$ throws any Throwable, checked ones included, without wrapping it.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rebuilds hosts on each call and installs a new adapter. Defaults shown here are not stored
     * until the user taps save.
     */
    private void displayHosts() {
        hosts.clear();
        List<HostEntity> hostEntities = HostChangedManager.getInstance().loadCache();
        if (hostEntities == null || hostEntities.size() == 0) {
            // 初始化的时候默认问online
            hostEntities = initDefault();
        }
        hosts.addAll(hostEntities);
        adapter = new ListAdapter(hosts);
        listView.setAdapter(adapter);
    }

    /**
     * Hosts come from the manager's built-in defaults, not from storage, and only the ONLINE entry
     * starts checked.
     */
    private List<HostEntity> initDefault() {
        List<HostEntity> entitys = new ArrayList<>();
        entitys.add(new HostEntity(HostChangedManager.ENV_TEST, "test", HostChangedManager.getInstance().getHost(HostChangedManager.ENV_TEST), false));
        entitys.add(new HostEntity(HostChangedManager.ENV_PRE, "pre", HostChangedManager.getInstance().getHost(HostChangedManager.ENV_PRE), false));
        entitys.add(new HostEntity(HostChangedManager.ENV_STUB, "stub", HostChangedManager.getInstance().getHost(HostChangedManager.ENV_STUB), false));
        entitys.add(new HostEntity(HostChangedManager.ENV_ONLINE, "online", HostChangedManager.getInstance().getHost(HostChangedManager.ENV_ONLINE), true));
        return entitys;
    }

    private void initView() {
        backView = (ImageView) findViewById(R.id.iv_back);
        listView = (ListView) findViewById(R.id.listView);
        saveHost = (Button) findViewById(R.id.btn_save);
        clearHost = (Button) findViewById(R.id.btn_clear);
        saveHost.setOnClickListener(onClicked);
        backView.setOnClickListener(onClicked);
        clearHost.setOnClickListener(onClicked);
    }

    static class ViewHolder {
        RadioButton mRadioButton;
        EditText mEditText;
    }

    final class ListAdapter extends BaseAdapter {
        private final List<HostEntity> data;

        public ListAdapter(List<HostEntity> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data != null ? data.size() : 0;
        }

        @Override
        public HostEntity getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a recycled row through its tagged ViewHolder, and inflates and tags a new row
         * only when none is given.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(SelectHostActivity.this).inflate(R.layout.layout_host_item, null);
                viewHolder = new ViewHolder();
                viewHolder.mRadioButton = (RadioButton) convertView.findViewById(R.id.radio);
                viewHolder.mEditText = (EditText) convertView.findViewById(R.id.edit_host);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            HostEntity item = getItem(position);
            bindData(viewHolder, item);
            return convertView;
        }

        /**
         * The click listener is set again on every bind, so a recycled row always acts on its
         * current item.
         */
        private void bindData(ViewHolder viewHolder, final HostEntity item) {
            viewHolder.mRadioButton.setChecked(item.checked);
            viewHolder.mRadioButton.setText(item.name);
            viewHolder.mEditText.setText(item.host);
            viewHolder.mRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every flag is cleared first, so the toggle always ends true. Example:
                    // tapping the already-checked online row clears it, then sets it back, and it
                    // stays the only checked row.
                    resetAllItems();
                    item.checked = !item.checked;
                    notifyDataSetChanged();
                }
            });
        }

        private void resetAllItems() {
            if (data != null && data.size() > 0) {
                Iterator<HostEntity> iterator = data.iterator();
                while (iterator.hasNext()) {
                    iterator.next().checked = false;
                }
            }
        }
    }

    /**
     * Reads the activity's own list rather than calling the manager, so it reflects unsaved taps.
     */
    public boolean hasSelectHost() {
        for (HostEntity item : hosts) {
            if (item.checked) {
                return true;
            }
        }
        return false;
    }

    /**
     * Throws the given Throwable as an unchecked type, so onCreate can pass it on without
     * declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static onCreate body access to Activity.onCreate for this instance.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
