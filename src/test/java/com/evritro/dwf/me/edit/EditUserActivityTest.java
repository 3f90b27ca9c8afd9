package com.evritro.dwf.me.edit;

import static com.evritro.dwf.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evritro.dwf.Backend;
import com.evritro.dwf.R;
import com.evritro.dwf.base.Constant;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditUserActivityTest {

    private EditUserActivity activity;

    @Before
    public void openWithAFreshBackend() throws Exception {
        Backend.start();
        activity = Robolectric.setupActivity(EditUserActivity.class);
        await(() -> activity.mtvNick.length() > 0);
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void awaitText(final TextView view, final String text) throws InterruptedException {
        await(() -> view.getText().toString().equals(text));
    }

    private void chooseItem(String expected, int index) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(expected, dialog.getListView().getAdapter().getItem(index));
        shadowOf(dialog).clickOnItem(index);
    }

    @Test
    public void opensWithTheStoredProfile() {
        assertEquals("编辑资料", activity.mtvTitle.getText().toString());
        assertEquals("小明", activity.mtvNick.getText().toString());
        assertEquals("男", activity.mtvChoseSex.getText().toString());
        assertEquals("1995-06-18", activity.mtvChoseAge.getText().toString());
        assertEquals("大学本科", activity.mtvChoseEducation.getText().toString());
        assertEquals("工程师", activity.mtvChoseJob.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void editsTheNick() throws Exception {
        click(R.id.tv_input_nick);
        assertEquals(View.VISIBLE, activity.metNick.getVisibility());
        assertEquals(View.VISIBLE, activity.mtvSubmitNick.getVisibility());
        assertEquals(View.GONE, activity.mtvNick.getVisibility());
        assertEquals("小明", activity.metNick.getText().toString());
        activity.metNick.setText("阿花");
        click(R.id.tv_submit_nick);
        awaitText(activity.mtvNick, "阿花");
        assertEquals(View.VISIBLE, activity.mtvNick.getVisibility());
        assertEquals(View.GONE, activity.metNick.getVisibility());
    }

    @Test
    public void aRefusedNickShowsTheMessageAndChangesNothing() throws Exception {
        click(R.id.tv_input_nick);
        activity.metNick.setText(" ");
        click(R.id.tv_submit_nick);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("昵称不能为空，且不超过16个字", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", activity.mtvNick.getText().toString());
    }

    @Test
    public void choosesTheSex() throws Exception {
        click(R.id.lay_chose_sex);
        chooseItem("女", 1);
        awaitText(activity.mtvChoseSex, "女");
    }

    @Test
    public void choosesTheBirthDate() throws Exception {
        click(R.id.lay_chose_date);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2001, 1, 3);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitText(activity.mtvChoseAge, "2001-02-03");
    }

    @Test
    public void choosesTheEducation() throws Exception {
        click(R.id.lay_chose_edu);
        assertEquals(7, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        chooseItem("硕士研究生", 5);
        awaitText(activity.mtvChoseEducation, "硕士研究生");
    }

    @Test
    public void choosesTheJobFromTheAsset() throws Exception {
        click(R.id.lay_chose_job);
        assertEquals(8, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        chooseItem("学生", 0);
        awaitText(activity.mtvChoseJob, "学生");
    }

    @Test
    public void uploadsThePickedPortrait() throws Exception {
        click(R.id.lay_chose_img);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/1");
        shadowOf(activity.getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        await(() -> ((BitmapDrawable) activity.mivHead.getDrawable()).getBitmap().getWidth() == 7);

        // The portrait is stored: the screen opened again shows it.
        final EditUserActivity reopened = Robolectric.setupActivity(EditUserActivity.class);
        await(() -> ((BitmapDrawable) reopened.mivHead.getDrawable()).getBitmap().getWidth() == 7);
    }

    @Test
    public void backFinishesTheScreen() {
        click(R.id.iv_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnreachableServerEndsInShowError() throws Exception {
        Constant.Base_Url = "http://localhost:1/";
        ShadowToast.reset();
        Robolectric.setupActivity(EditUserActivity.class);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
