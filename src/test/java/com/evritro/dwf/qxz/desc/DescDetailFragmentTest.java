package com.evritro.dwf.qxz.desc;

import static com.evritro.dwf.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.evritro.dwf.Backend;
import com.evritro.dwf.MainActivity;
import com.evritro.dwf.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DescDetailFragmentTest {

    private MainActivity activity;

    private DescDetailFragment fragment;

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Before
    public void openMainActivity() throws Exception {
        activity = Robolectric.setupActivity(MainActivity.class);
        fragment = (DescDetailFragment) activity.getSupportFragmentManager().getFragments().get(0);
        await(() -> fragment.mtvCode.length() > 0);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent sharedIntent(int id) {
        click(id);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return chooser;
    }

    private static String qrText(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(
                bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void showsTheSummaryOfTheBackend() throws Exception {
        assertEquals("3", text(R.id.tv_valid_desc_count));
        assertEquals("4", text(R.id.tv_total_desc_count));
        assertEquals("3", text(R.id.tv_desc_desc_count));
        assertEquals("0", text(R.id.tv_today_desc_num));
        assertEquals("3.20", text(R.id.tv_desc_income));
        assertEquals("徒弟贡献：22.30", text(R.id.tv_income_from_desc));
        assertEquals("徒孙贡献：8.50", text(R.id.tv_income_from_desc_desc));
        assertEquals("30.80", text(R.id.tv_total_desc_income));
        assertEquals("白银师父", text(R.id.tv_level));
        assertEquals("0.30", text(R.id.tv_share_money));
        assertEquals("DWF8K2Q", text(R.id.tv_code));
        assertEquals("DWF8K2Q", text(R.id.tv_share_type_4_code));
        assertEquals("DWF8K2Q", qrText(fragment.mivCode));
        assertEquals("DWF8K2Q", qrText(fragment.mivShareType4CodeOne));
        assertEquals("DWF8K2Q", qrText(fragment.mivShareType4CodeTwo));
        assertEquals(4, fragment.mRecyDoc.getAdapter().getItemCount());
        assertEquals("丽丽", fragment.mDatas.get(3).getNick());
    }

    @Test
    public void bothCountRowsOpenTheDetails() {
        for (int id : new int[]{R.id.lay_total_desc_count, R.id.lay_valid_desc_count}) {
            click(id);
            assertEquals(DescInfoActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void copiesTheCode() {
        click(R.id.lay_copy_code);
        ClipboardManager clipboard =
                (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("DWF8K2Q", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邀请码已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savesTheTappedCardsAsPictures() {
        for (int id : new int[]{R.id.lay_share_qr_one, R.id.tv_save_share_type_2}) {
            ShadowToast.reset();
            click(id);
            String toast = ShadowToast.getTextOfLatestToast();
            assertTrue(toast, toast.startsWith("已保存到"));
            assertNotNull(BitmapFactory.decodeFile(toast.substring(4)));
        }
    }

    @Test
    public void sharesThroughTheShareSheet() {
        Intent normal = sharedIntent(R.id.lay_share_weichat);
        assertTrue(normal.<Intent>getParcelableExtra(Intent.EXTRA_INTENT)
                .getStringExtra(Intent.EXTRA_TEXT).contains("DWF8K2Q"));
        assertEquals("朋友圈", sharedIntent(R.id.btn_share_2).getStringExtra(Intent.EXTRA_TITLE));
        assertTrue(sharedIntent(R.id.lay_go_share_income).<Intent>getParcelableExtra(
                Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("30.80"));
        assertTrue(sharedIntent(R.id.lay_share_ad).<Intent>getParcelableExtra(
                Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("0.30"));
    }

    @Test
    public void theLevelRowOpensAndClosesTheRules() {
        click(R.id.tv_level);
        assertTrue(fragment.mCbRule.isChecked());
        assertEquals(View.VISIBLE, fragment.mtvRuleDetail.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.mSV.getScrollY() > 0);
        click(R.id.lay_rule_tips);
        assertEquals(View.GONE, fragment.mtvRuleDetail.getVisibility());
    }

    @Test
    public void theIncomeTipShowsAndHidesTheBreakdown() {
        click(R.id.tv_desc_desc_income_tip_more);
        assertEquals(View.VISIBLE, fragment.mtvIncomeFromDesc.getVisibility());
        assertEquals(View.VISIBLE, fragment.mtvIncomeFromDescDesc.getVisibility());
        click(R.id.iv_desc_desc_income_tip_more);
        assertEquals(View.GONE, fragment.mtvIncomeFromDesc.getVisibility());
        assertEquals(View.GONE, fragment.mtvIncomeFromDescDesc.getVisibility());
    }
}
