/*
 * Shows the apprentice summary inside its host activity: onCreateView binds the views, wires up
 * the records list and asks the presenter for the summary, and showDescInfo fills every view from
 * the reply. The records list mDatas is shared with the adapter, which is refreshed by clearing
 * and refilling that same list. The code view is the source for the QR bitmaps, the shared texts
 * and the clipboard, so those actions use whatever the last reply set. Loading and error feedback
 * are forwarded to the host activity, which must be a BaseActivity.
 */
package com.evritro.dwf.qxz.desc;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.evritro.dwf.R;
import com.evritro.dwf.base.BaseActivity;
import com.evritro.dwf.entity.been.DescInfoItemBeen;
import com.evritro.dwf.entity.request.BaseRequest;
import com.evritro.dwf.entity.result.DescInfoResult;
import com.evritro.dwf.utils.ResultUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The apprentice summary: counts, incomes, level, invite code with its QR code, the records, and
 * the ways to share them. DescInfoPresent loads it as it does for DescInfoActivity.
 */
public class DescDetailFragment extends Fragment implements IDescInfoView {

    @BindView(R.id.sv_content)
    NestedScrollView mSV;
    @BindView(R.id.tv_valid_desc_count)
    TextView mtvValidDescCount;
    @BindView(R.id.tv_total_desc_count)
    TextView mtvTotalDescCount;
    @BindView(R.id.tv_desc_desc_count)
    TextView mtvDescDescCount;
    @BindView(R.id.tv_desc_income)
    TextView mtvDescIncome;
    @BindView(R.id.tv_income_from_desc)
    TextView mtvIncomeFromDesc;
    @BindView(R.id.tv_income_from_desc_desc)
    TextView mtvIncomeFromDescDesc;
    @BindView(R.id.tv_today_desc_num)
    TextView mtvTodayDescNum;
    @BindView(R.id.tv_code)
    TextView mtvCode;
    @BindView(R.id.rcy_doc)
    RecyclerView mRecyDoc;
    @BindView(R.id.tv_level)
    TextView mtvLevel;
    @BindView(R.id.tv_award_per_valid_tip)
    TextView mtvAwardPrevalidTip;
    @BindView(R.id.tv_share_money)
    TextView mtvShareMoney;
    @BindView(R.id.lay_share_body)
    View mShareBody;
    @BindView(R.id.tv_total_desc_income)
    TextView mtvTotalDeescIncome;
    @BindView(R.id.tv_share_type_4_code)
    TextView mtvShareType4Code;
    @BindView(R.id.iv_code)
    ImageView mivCode;
    @BindView(R.id.iv_share_type_4_code_one)
    ImageView mivShareType4CodeOne;
    @BindView(R.id.iv_share_type_4_code_two)
    ImageView mivShareType4CodeTwo;
    @BindView(R.id.cb_show_rule)
    CheckBox mCbRule;
    @BindView(R.id.tv_rule_title)
    TextView mtvRuleTitle;
    @BindView(R.id.iv_look_rule_detail)
    ImageView mivRuleDetail;
    @BindView(R.id.tv_look_rule_detail)
    TextView mtvLookRuleDetail;
    @BindView(R.id.tv_rule_detail)
    TextView mtvRuleDetail;

    DescInfoPresent mPresent;

    /**
     * Owned here and handed to the adapter; it must be changed in place, never replaced, or the
     * adapter would keep showing the old list.
     */
    List<DescInfoItemBeen> mDatas = new ArrayList<>();

    DescInfoRecordAdapter mAdapter;

    /**
     * Kept so that onDestroyView can release the view bindings.
     */
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_desc_detail, container, false);
        // A fragment's views are bound against the inflated root, not the activity, and the
        // unbinder is kept so the bindings can be dropped when the view goes away.
        mUnbinder = ButterKnife.bind(this, view);
        // The adapter gets the same list instance, so later changes to mDatas appear after
        // notifyDataSetChanged.
        mAdapter = new DescInfoRecordAdapter(getContext(), mDatas);
        mRecyDoc.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyDoc.setAdapter(mAdapter);
        // A new presenter is made each time the view is created, so a recreated view starts its
        // own request.
        mPresent = new DescInfoPresent();
        mPresent.attachView(this);
        // Sends the bare BaseRequest with nothing added.
        mPresent.getDescInfo(JSON.toJSONString(new BaseRequest()));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detach first, so a late reply cannot reach views that unbind is about to clear.
        mPresent.detachView();
        mUnbinder.unbind();
        super.onDestroyView();
    }

    /**
     * The three feedback calls are forwarded to the host; each cast assumes the host is a
     * BaseActivity, as MainActivity is.
     */
    @Override
    public void showLoadingView() {
        ((BaseActivity) getActivity()).showLoadingView();
    }

    @Override
    public void dismissLoadingView() {
        ((BaseActivity) getActivity()).dismissLoadingView();
    }

    @Override
    public void showError() {
        ((BaseActivity) getActivity()).showError();
    }

    @Override
    public void showDescInfo(DescInfoResult result) {
        // A rejected reply leaves every view as it was.
        if (!ResultUtil.checkCode(getContext(), result)) {
            return;
        }
        DescInfoResult.Data data = result.getData();
        // Appending an empty string turns the int into text; passing the int by itself would be
        // read as a resource id.
        mtvValidDescCount.setText(data.getValidDesc() + "");
        mtvTotalDescCount.setText(data.getTotalDesc() + "");
        mtvDescDescCount.setText(data.getDescDescCount() + "");
        mtvTodayDescNum.setText(data.getTodayDescNum() + "");
        mtvDescIncome.setText(data.getDescIncome());
        mtvIncomeFromDesc.setText("徒弟贡献：" + data.getIncomeFromDesc());
        mtvIncomeFromDescDesc.setText("徒孙贡献：" + data.getIncomeFromDescDesc());
        mtvTotalDeescIncome.setText(data.getTotalDescIncome());
        mtvLevel.setText(data.getLevel());
        mtvShareMoney.setText(data.getShareMoney());
        // The code is set here and read back from this view by every share and copy action.
        mtvCode.setText(data.getCode());
        mtvShareType4Code.setText(data.getCode());
        // One bitmap, encoded once, serves all three code images.
        Bitmap qr = createQrCode(data.getCode());
        mivCode.setImageBitmap(qr);
        mivShareType4CodeOne.setImageBitmap(qr);
        mivShareType4CodeTwo.setImageBitmap(qr);
        // Clears and refills the shared list instead of assigning a new one, so the adapter's
        // reference stays valid; a null item list leaves it empty.
        mDatas.clear();
        if (data.getItems() != null) {
            mDatas.addAll(data.getItems());
        }
        // Full refresh: the adapter reads the size and every row again.
        mAdapter.notifyDataSetChanged();
    }

    private Bitmap createQrCode(String text) {
        // Side of the square in pixels; for example, 240 gives a pixel array of 57,600 entries.
        int size = 240;
        try {
            // The matrix is requested at the bitmap's size, so each matrix cell becomes one pixel.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Row-major layout: pixel (x, y) sits at y * size + x, so (3, 1) lands at
                    // index 243, the order createBitmap expects.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // On failure the three images receive null and show nothing.
            return null;
        }
    }

    private void share(CharSequence title, String text) {
        // ACTION_SEND with plain text lets any app that accepts text receive the message; the
        // chooser shows the title and asks which app to use each time.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, title));
    }

    private String inviteText() {
        // Uses whatever text the code view holds at the time of the tap.
        return "一起来赚钱吧！注册时填写我的邀请码：" + mtvCode.getText();
    }

    @OnClick({R.id.tv_level, R.id.tv_award_per_valid_tip, R.id.iv_look_rule_detail,
            R.id.tv_look_rule_detail, R.id.lay_rule_tips})
    void goLevel() {
        // The checkbox holds the open state; each tap flips it, and the rule text follows.
        mCbRule.setChecked(!mCbRule.isChecked());
        mtvRuleDetail.setVisibility(mCbRule.isChecked() ? View.VISIBLE : View.GONE);
        if (mCbRule.isChecked()) {
            // The scroll is posted so it runs after the rule text, now visible, has been laid out
            // and getTop returns its real position.
            mSV.post(new Runnable() {
                @Override
                public void run() {
                    mSV.scrollTo(0, mtvRuleDetail.getTop());
                }
            });
        }
    }

    @OnClick({R.id.lay_valid_desc_count, R.id.lay_total_desc_count})
    void goDescInfo() {
        // Both count rows open the same list screen.
        DescInfoActivity.start(getContext());
    }

    @OnClick(R.id.lay_share_ad)
    void goShareByAD() {
        share("分享赚钱", "分享就能赚" + mtvShareMoney.getText() + "元！我的邀请码：" + mtvCode.getText());
    }

    @OnClick({R.id.tv_desc_desc_income_tip_more, R.id.iv_desc_desc_income_tip_more})
    void goIncomeInfo() {
        // Both income lines share one state, read from the first line, so in this code they always
        // toggle together.
        int visibility = mtvIncomeFromDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        mtvIncomeFromDesc.setVisibility(visibility);
        mtvIncomeFromDescDesc.setVisibility(visibility);
    }

    @OnClick(R.id.lay_share_weichat)
    void shareNormal() {
        share("分享", inviteText());
    }

    @OnClick(R.id.lay_go_share_income)
    void shareIncome() {
        share("晒收入", "我已从徒弟那里赚了" + mtvTotalDeescIncome.getText() + "元！我的邀请码："
                + mtvCode.getText());
    }

    @OnClick(R.id.lay_copy_code)
    void copyCode() {
        ClipboardManager clipboard =
                (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is only a description; the text copied is the code as displayed.
        clipboard.setPrimaryClip(ClipData.newPlainText("code", mtvCode.getText()));
        Toast.makeText(getContext(), "邀请码已复制", Toast.LENGTH_SHORT).show();
    }

    /**
     * Draws the tapped card into a PNG file in the app's pictures folder.
     */
    @OnClick({R.id.lay_share_qr_one, R.id.lay_share_qr_two})
    void saveBitmap(View view) {
        // The bitmap matches the tapped view's laid-out size, and draw copies the view's current
        // look into it.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The app-specific pictures folder needs no storage permission, and the time in
        // milliseconds makes each save a new file name.
        File file = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value; 100 is passed only because the call
            // requires one.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(getContext(), "已保存到" + file.getPath(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.btn_share_1, R.id.btn_share_2, R.id.btn_share_3, R.id.btn_share_4,
            R.id.btn_share_5})
    void goShareType(View view) {
        // Each button's own label becomes the chooser title; the message is the same invite text
        // for all five.
        share(((TextView) view).getText(), inviteText());
    }

    @OnClick(R.id.tv_save_share_type_2)
    void saveShareType2() {
        // Reuses the card saver for the share body view, which is not one of the cards that
        // trigger it by tap.
        saveBitmap(mShareBody);
    }
}
