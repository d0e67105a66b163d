/*
 * Opens the merchant offers screen from the home page's more entry and checks its two filter tabs.
 * The region tab opens a panel of region names from the server, with its button turning red while
 * open and grey once a second click closes it; the category tab lists category names. The detail
 * screen is then built directly from a bean read out of a Parcel, and its commit button claims the
 * offer.
 */
package com.pellebex.redpacketrain.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;
import android.support.v4.content.ContextCompat;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.module.main.view.MainActivity;
import com.pellebex.redpacketrain.module.main.view.MerchantActivity;
import com.pellebex.redpacketrain.module.main.view.MerchantBean;
import com.pellebex.redpacketrain.module.main.view.MerchantDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J4: merchant offers, with region and category filters from the stand-in, and claiming one. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MerchantTest extends AppTest {

    @Test
    public void filtersComeFromTheServerAndAnOfferIsClaimed() {
        AppContext.currentUser = null;
        MainActivity main = launcher();
        // The more entry is waited for until shown, not merely present, before it is clicked.
        waitFor(() -> main.findViewById(R.id.merchant_more) != null && main.findViewById(R.id.merchant_more).isShown());
        main.findViewById(R.id.merchant_more).performClick();
        MerchantActivity merchants = next(main, MerchantActivity.class);
        assertEquals("商家优惠", ((TextView) merchants.findViewById(R.id.title)).getText().toString());
        RadioButton region = merchants.findViewById(R.id.btn1);
        // The click sits inside the wait, so it is repeated until the region names appear; the
        // loop stops on the first click that shows them.
        waitFor(() -> {
            click(merchants.findViewById(R.id.tab1));
            return texts().contains("天河区");
        });
        assertTrue(texts().contains("越秀区"));
        // The open panel colours the region button red; the next click closes it and turns it back
        // to grey.
        assertEquals(ContextCompat.getColor(merchants, R.color.red), region.getCurrentTextColor());
        click(merchants.findViewById(R.id.tab1));
        assertFalse(texts().contains("天河区"));
        assertEquals(ContextCompat.getColor(merchants, R.color.gray_text), region.getCurrentTextColor());

        click(merchants.findViewById(R.id.tab2));
        assertTrue(texts(), texts().contains("餐饮") && texts().contains("购物"));

        // The detail screen is started with a hand-built intent, since the list rows are not used
        // to open it.
        Intent details = new Intent(RuntimeEnvironment.getApplication(), MerchantDetailsActivity.class);
        details.putExtra("MerchantBean", offer());
        MerchantDetailsActivity detail = Robolectric.buildActivity(MerchantDetailsActivity.class, details).setup().get();
        assertEquals("满100减20", ((TextView) detail.findViewById(R.id.name)).getText().toString());
        detail.findViewById(R.id.commit).performClick();
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
    }

    /** An offer as the list hands it to the detail screen (the bean is made only from a Parcel). */
    private static MerchantBean offer() {
        Parcel parcel = Parcel.obtain();
        // The writes follow the order and types the bean's CREATOR reads; a write out of order
        // would shift every field after it.
        parcel.writeString("1");
        parcel.writeString("满100减20");
        parcel.writeInt(R.mipmap.counp_img01);
        parcel.writeString("餐饮");
        parcel.writeByte((byte) 0);
        // Rewinds to the start, so the CREATOR reads from the first written string, not from the
        // end of the data.
        parcel.setDataPosition(0);
        MerchantBean bean = MerchantBean.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return bean;
    }
}
