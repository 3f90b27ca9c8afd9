/*
 * Drives the profile editor: it loads the profile on creation, lets the user pick or type each
 * value, and posts the value through the presenter. Every request body is the serialized
 * BaseRequest with at most one key added by params. Setter replies go through reloadWhenStored,
 * which fetches the profile again, so the rows show the backend's copy rather than what the user
 * entered; only the portrait reply is shown directly. The presenter is attached in onCreate and
 * detached in onDestroy, which also cancels requests still pending.
 */
package com.evritro.dwf.me.edit;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evritro.dwf.R;
import com.evritro.dwf.base.BaseActivity;
import com.evritro.dwf.entity.request.BaseRequest;
import com.evritro.dwf.entity.result.BaseResult;
import com.evritro.dwf.entity.result.JobResult;
import com.evritro.dwf.entity.result.UploadPortraitResult;
import com.evritro.dwf.entity.result.UserInfoResult;
import com.evritro.dwf.utils.FileUtils;
import com.evritro.dwf.utils.ResultUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Locale;

/**
 * Screen that edits the profile. Each choice is sent through EditUserPresent; once the backend
 * accepts it, the screen shows what is stored: the profile loaded again, or the portrait that the
 * upload's reply gives back.
 */
public class EditUserActivity extends BaseActivity implements IEditView {

    /**
     * Request code for the image picker; onActivityResult ignores results tagged with any other
     * code.
     */
    private static final int REQUEST_IMAGE = 1;

    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.iv_head)
    ImageView mivHead;
    @BindView(R.id.tv_input_nick)
    TextView mtvNick;
    @BindView(R.id.iv_nick_icon)
    ImageView mivNick;
    @BindView(R.id.et_nick)
    EditText metNick;
    @BindView(R.id.tv_submit_nick)
    TextView mtvSubmitNick;
    @BindView(R.id.tv_chose_sex)
    TextView mtvChoseSex;
    @BindView(R.id.tv_chose_year)
    TextView mtvChoseAge;
    @BindView(R.id.tv_chose_education)
    TextView mtvChoseEducation;
    @BindView(R.id.tv_chose_job)
    TextView mtvChoseJob;

    EditUserPresent mPresent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user);
        // Binding must follow setContentView, since it looks the annotated views up in the
        // inflated layout, and must come before any use of them, such as setting the title.
        ButterKnife.bind(this);
        mtvTitle.setText("编辑资料");
        mPresent = new EditUserPresent();
        // Attach before the first request, so its reply has a view to reach.
        mPresent.attachView(this);
        loadUserInfo();
    }

    @Override
    protected void onDestroy() {
        // Detach before the activity is torn down, so replies that arrive late are dropped instead
        // of touching destroyed views.
        mPresent.detachView();
        super.onDestroy();
    }

    private void loadUserInfo() {
        // Sends the serialized BaseRequest alone, with no profile value added.
        mPresent.getUserEditInfoData(JSON.toJSONString(new BaseRequest()));
    }

    /**
     * The default request with one profile value added.
     */
    private String params(String key, String value) {
        // toJSON turns the bean into a JSONObject so that a key can be added; for example,
        // params("sex", "男") gives the base request's JSON with a sex entry, and put replaces any
        // entry already under that key.
        JSONObject params = (JSONObject) JSON.toJSON(new BaseRequest());
        params.put(key, value);
        return params.toJSONString();
    }

    /**
     * Once the backend accepts a value, the profile is loaded again to show what it stored.
     */
    private void reloadWhenStored(BaseResult result) {
        // Only a reply that checkCode accepts triggers the reload; otherwise the rows keep what
        // they showed before.
        if (ResultUtil.checkCode(this, result)) {
            loadUserInfo();
        }
    }

    /**
     * The two pairs always get opposite visibilities, so exactly one mode of the nick row is
     * visible.
     */
    private void showNickRow(boolean editing) {
        mtvNick.setVisibility(editing ? View.GONE : View.VISIBLE);
        mivNick.setVisibility(editing ? View.GONE : View.VISIBLE);
        metNick.setVisibility(editing ? View.VISIBLE : View.GONE);
        mtvSubmitNick.setVisibility(editing ? View.VISIBLE : View.GONE);
    }

    private void showPortrait(String portrait) {
        // Empty or null text keeps the current image instead of decoding nothing.
        if (!TextUtils.isEmpty(portrait)) {
            byte[] bytes = Base64.decode(portrait, Base64.DEFAULT);
            // decodeByteArray returns null for bytes that are not an image, and setting null
            // clears the view.
            mivHead.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showUserEditView(UserInfoResult userInfoResult) {
        // The fields are copied only after checkCode accepts the reply; then the row leaves
        // editing mode, so a nick that was just stored shows as text again.
        if (ResultUtil.checkCode(this, userInfoResult)) {
            UserInfoResult.Data data = userInfoResult.getData();
            mtvNick.setText(data.getNick());
            mtvChoseSex.setText(data.getSex());
            mtvChoseAge.setText(data.getBirth());
            mtvChoseEducation.setText(data.getEducation());
            mtvChoseJob.setText(data.getJob());
            showPortrait(data.getPortrait());
            showNickRow(false);
        }
    }

    @Override
    public void showUploadPortraitResult(UploadPortraitResult result) {
        if (ResultUtil.checkCode(this, result)) {
            // The stored portrait comes in the reply itself, so no profile reload is needed.
            showPortrait(result.getPortrait());
        }
    }

    @Override
    public void showSetEduResult(BaseResult baseResult) {
        // All five setter replies share one path: once the value is accepted, the profile is
        // loaded again.
        reloadWhenStored(baseResult);
    }

    @Override
    public void showSetJobResult(BaseResult baseResult) {
        reloadWhenStored(baseResult);
    }

    @Override
    public void showSetSexResult(BaseResult baseResult) {
        reloadWhenStored(baseResult);
    }

    @Override
    public void showSetBirthResult(BaseResult baseResult) {
        reloadWhenStored(baseResult);
    }

    @Override
    public void showSetNickResult(BaseResult baseResult) {
        reloadWhenStored(baseResult);
    }

    @Override
    public void showEducationInfo(final String[] items) {
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Picking a row sends that label at once; items is final so the listener can read
                // it.
                mPresent.setEducation(params("education", items[which]));
            }
        }).show();
    }

    @Override
    public void showJobData(JobResult jobResult) {
        // Converts the list into the array the dialog needs; an empty list gives a dialog with no
        // rows.
        final String[] items = jobResult.getJobs().toArray(new String[0]);
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresent.setJob(params("job", items[which]));
            }
        }).show();
    }

    @OnClick(R.id.tv_input_nick)
    void showEditNick() {
        // Seeds the input with the nick now shown, so the user edits it rather than typing it
        // again.
        metNick.setText(mtvNick.getText());
        showNickRow(true);
    }

    @OnClick(R.id.tv_submit_nick)
    void setNick() {
        // The text is sent as typed, even when empty; the row leaves editing mode only when the
        // reloaded profile arrives.
        mPresent.setNick(params("nick", metNick.getText().toString()));
    }

    @OnClick(R.id.lay_chose_sex)
    void choseSex() {
        // These two labels are the only sex values this screen ever sends.
        final String[] items = {"男", "女"};
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresent.setSex(params("sex", items[which]));
            }
        }).show();
    }

    @OnClick(R.id.lay_chose_date)
    void choseDatePicker() {
        // The picker opens on today's date, not on the stored birth date.
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker counts months from 0, hence month + 1; for example, month 2 with day
                // 5 becomes -03-05. Locale.US keeps the digits ASCII whatever the device locale
                // is.
                mPresent.setBirth(params("birth", String.format(Locale.US, "%d-%02d-%02d",
                        year, month + 1, dayOfMonth)));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.lay_chose_edu)
    void choseEducation() {
        mPresent.getEducationData();
    }

    @OnClick(R.id.lay_chose_job)
    void choseJob() {
        mPresent.getJobData();
    }

    @OnClick(R.id.lay_chose_img)
    void choseImg() {
        // ACTION_PICK with an image type lets a gallery app return the chosen picture as a content
        // Uri.
        startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_IMAGE);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and a missing result Intent.
        if (requestCode != REQUEST_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        // try-with-resources closes the stream even when reading or encoding fails.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            // NO_WRAP gives the Base64 text as a single line with no line breaks, ready to go into
            // one form field.
            mPresent.uploadPortrait(params("portrait",
                    Base64.encodeToString(FileUtils.readBytes(in), Base64.NO_WRAP)));
        } catch (IOException e) {
            // openInputStream signals an unreadable Uri with FileNotFoundException, which is an
            // IOException, so that case also lands here.
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
        }
    }
}
