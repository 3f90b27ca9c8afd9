/*
 * Builds each records row as one line of text, reading each record by position from the list its
 * caller owns.
 */
package com.evritro.dwf.qxz.desc;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritro.dwf.R;
import com.evritro.dwf.entity.been.DescInfoItemBeen;

import java.util.List;

/**
 * Shows the list it is given, one apprentice record a row. The owner changes the list and calls
 * notifyDataSetChanged.
 */
public class DescInfoRecordAdapter extends RecyclerView.Adapter<DescInfoRecordAdapter.Holder> {

    private final Context mContext;

    private final List<DescInfoItemBeen> mDatas;

    public DescInfoRecordAdapter(Context context, List<DescInfoItemBeen> datas) {
        mContext = context;
        // Keeps the reference it is given, not a copy, so the owner's changes are seen.
        mDatas = datas;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout's root must be a TextView; the holder keeps it as the row's only text
        // target.
        return new Holder((TextView) LayoutInflater.from(mContext)
                .inflate(R.layout.item_desc_record, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DescInfoItemBeen item = mDatas.get(position);
        // The fields are joined with double spaces; for example, a valid record with 3 apprentices
        // and income 1.5 ends with 有效  徒弟3  贡献1.5元.
        holder.mtvRecord.setText(item.getNick() + "  " + item.getTime() + "  "
                + (item.isValid() ? "有效" : "未激活") + "  徒弟" + item.getDescCount()
                + "  贡献" + item.getIncome() + "元");
    }

    @Override
    public int getItemCount() {
        // The size is read from the shared list each time, so it follows the owner's changes.
        return mDatas.size();
    }

    /**
     * Static nested holder that keeps the one TextView each row writes to.
     */
    static class Holder extends RecyclerView.ViewHolder {

        final TextView mtvRecord;

        Holder(TextView itemView) {
            super(itemView);
            mtvRecord = itemView;
        }
    }
}
