package com.evritro.dwf.qxz.desc;

import static com.evritro.dwf.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evritro.dwf.Backend;
import com.evritro.dwf.R;
import com.evritro.dwf.base.Constant;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DescInfoActivityTest {

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void showsTheRecordsAndCountsOfTheBackend() throws Exception {
        Backend.start();
        final DescInfoActivity activity = Robolectric.setupActivity(DescInfoActivity.class);
        await(() -> activity.mAdapter.getItemCount() == 4);
        assertEquals("徒弟详情", activity.mtvTitle.getText().toString());
        assertEquals("4", activity.mtvTotalDescCount.getText().toString());
        assertEquals("3", activity.mtvValidDescCount.getText().toString());
        assertEquals("阿强", activity.mDatas.get(0).getNick());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aReplyAfterTheScreenIsDestroyedChangesNothing() throws Exception {
        Backend.start();
        DescInfoActivity activity = Robolectric.buildActivity(DescInfoActivity.class).setup()
                .destroy().get();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.mDatas.size());
    }

    @Test
    public void aRefusedReplyShowsItsMessageAndChangesNothing() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":401,\"msg\":\"请先登录\"}"));
        Constant.Base_Url = server.url("/").toString();
        final DescInfoActivity activity = Robolectric.setupActivity(DescInfoActivity.class);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.mAdapter.getItemCount());
        assertEquals("", activity.mtvTotalDescCount.getText().toString());
        server.shutdown();
    }

    @Test
    public void anUnreachableServerOrAnUnreadableReplyEndsInShowError() throws Exception {
        Constant.Base_Url = "http://localhost:1/";
        Robolectric.setupActivity(DescInfoActivity.class);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ShadowToast.reset();
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("<html>"));
        Constant.Base_Url = server.url("/").toString();
        Robolectric.setupActivity(DescInfoActivity.class);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        server.shutdown();
    }
}
