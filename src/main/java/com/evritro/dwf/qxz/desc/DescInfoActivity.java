/*
 * Screen that lists DescInfoItemBeen records together with a total count and a valid count. On
 * creation it binds its views, attaches an adapter to an empty list and asks DescInfoPresent to
 * fetch the data. The presenter reports back through showDescInfo, which replaces the list
 * contents and the two counts. onDestroy detaches the view from the presenter.
 */
package com.evritro.dwf.qxz.desc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.evritro.dwf.R;
import com.evritro.dwf.base.BaseActivity;
import com.evritro.dwf.entity.been.DescInfoItemBeen;
import com.evritro.dwf.entity.request.BaseRequest;
import com.evritro.dwf.entity.result.DescInfoResult;
import com.evritro.dwf.utils.ResultUtil;

import java.util.ArrayList;
import java.util.List;

public class DescInfoActivity extends BaseActivity implements IDescInfoView {

    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.tv_total_desc_count)
    TextView mtvTotalDescCount;
    @BindView(R.id.tv_valid_desc_count)
    TextView mtvValidDescCount;
    @BindView(R.id.recy_record)
    RecyclerView mRecy;

    DescInfoPresent mPresent;

    /**
     * The same list instance is handed to the adapter. It is changed in place and never
     * reassigned, so the adapter sees each update once notified.
     */
    List<DescInfoItemBeen> mDatas;

    DescInfoRecordAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desc_info);
        ButterKnife.bind(this);
        init();
    }

    /**
     * attachView must run before getDescInfo, because the presenter calls
     * getView().showLoadingView() first thing.
     */
    private void init() {
        mtvTitle.setText("徒弟详情");
        mDatas = new ArrayList<>();
        mAdapter = new DescInfoRecordAdapter(this, mDatas);
        mRecy.setLayoutManager(new LinearLayoutManager(this));
        mRecy.setAdapter(mAdapter);
        mPresent = new DescInfoPresent();
        mPresent.attachView(this);
        // The request body is a BaseRequest serialized to JSON. The presenter turns it back into a
        // string map for the API call.
        mPresent.getDescInfo(JSON.toJSONString(new BaseRequest()));
    }

    @Override
    protected void onDestroy() {
        // A reply that arrives after this finds no view.
        mPresent.detachView();
        super.onDestroy();
    }

    /**
     * Launches this screen from any Context with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DescInfoActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    public void showDescInfo(DescInfoResult result) {
        // Nothing on screen changes unless ResultUtil.checkCode returns true for the result.
        if (ResultUtil.checkCode(this, result)) {
            // The list is cleared and then refilled, so each reply replaces earlier rows rather
            // than appending to them. If items is null, the list stays empty.
            mDatas.clear();
            List<DescInfoItemBeen> descInfoItemBeen = result.getData().getItems();
            if (descInfoItemBeen != null) {
                mDatas.addAll(descInfoItemBeen);
            }
            mAdapter.notifyDataSetChanged();
            // Concatenating with "" turns each count into a String, so it is shown as text.
            mtvTotalDescCount.setText(result.getData().getTotalDesc() + "");
            mtvValidDescCount.setText(result.getData().getValidDesc() + "");
        }
    }
}
