/*
 * Debug screen that lists the IM debug records held by IDebugService, one row per record showing
 * its content and extra text. startActivity opens it from any context. initViews sets up the title
 * bar and a vertical list, fetches the records once and hands them to ImDebugAdapter. The title
 * back button closes the activity.
 */
package com.torsavex.beetle.mp.etl.developer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.IDebugService;
import com.torsavex.beetle.mp.cbl.common.base.GZBaseActivity;
import com.torsavex.beetle.mp.etl.developer.databinding.MpActivityDriverImBinding;
import com.torsavex.beetle.mp.etl.developer.databinding.MpActivityDriverItemImBinding;
import com.torsavex.beetle.mp.etl.developer.databinding.MpDebugPageTitleLayoutBinding;

import java.util.List;

public class DriverImActivity extends GZBaseActivity implements View.OnClickListener {

    private MpActivityDriverImBinding mBinding;
    private MpDebugPageTitleLayoutBinding mTitleLayoutBinding;
    private List<IDebugService.ImDebugModel> mList;


    /**
     * Starting an activity from a context that is not an Activity, such as the application
     * context, needs FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
     */
    public static void startActivity( Context context){
        Intent intent = new Intent( context,DriverImActivity.class);
        if (!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity( intent);
    }

    @Override
    protected void initViews( Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView( R.layout.mp_activity_driver_im);
        StatusBarUtil.setStatusBarTranslucent( this);
        // mBinding comes from DataBindingUtil on the same layout, and the title include and the
        // list below are reached through it.
        mBinding = DataBindingUtil.setContentView( this,R.layout.mp_activity_driver_im);
        mBinding.setOnClickListener( this);
        // The included title view is bound separately so its text and click listener can be set;
        // both action views are hidden because this page has no title action.
        mTitleLayoutBinding = DataBindingUtil.bind( mBinding.title.getRoot());
        mTitleLayoutBinding.setOnClickListener( this);
        mTitleLayoutBinding.setTitleText( "代驾Im消息");
        mTitleLayoutBinding.tvAction.setVisibility(View.GONE);
        mTitleLayoutBinding.ivAction.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager( this);
        manager.setOrientation( RecyclerView.VERTICAL);
        mBinding.recyclerView.setLayoutManager( manager);

        // The records are fetched once, when the views are created.
        mList = Common.getService( IDebugService.class).getImDebugModels();
        ImDebugAdapter adapter = new ImDebugAdapter( this);
        mBinding.recyclerView.setAdapter( adapter);
        adapter.setData( mList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick( View v) {
        // Only the title back button is handled; it closes the activity.
        if( v.getId() == R.id.btn_title_back){
            finish();
        }
    }

    class ImDebugAdapter extends SingleTypeAdapter<IDebugService.ImDebugModel>{

        public ImDebugAdapter( Context ctx) {
            super( ctx, R.layout.mp_activity_driver_item_im);
        }

        @Override
        protected void convert( ViewHolder holder, IDebugService.ImDebugModel item, int position) {
            final MpActivityDriverItemImBinding binding = (MpActivityDriverItemImBinding) holder.getBinding();
            // A row with no binding or no record is left unchanged.
            if( binding == null || item == null ){
                return;
            }
            binding.setContent( item.content );
            binding.setExtra( item.extra);
            // Applies the new values at once so a recycled row does not briefly show the previous
            // record.
            binding.executePendingBindings();
        }
    }
}
