/*
 * One Robolectric test walks through the points mall opened from the home page. It checks the list
 * order and the counters, narrows the list through the three-level category menu, and checks that
 * a goods row starts DetailsActivity with flags 3. Before each check it waits on the screen text,
 * because the list is filled after the activity starts.
 */
package com.pellebex.redpacketrain.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.module.main.view.MainActivity;
import com.pellebex.redpacketrain.module.pointsmall.CopyPointsMallActivity;
import com.pellebex.redpacketrain.module.product.view.DetailsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** J33: the points mall from the home page: goods by popularity, the category filter, a goods opens its details. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PointsMallTest extends AppTest {

    @Test
    public void browseFilterAndOpenGoods() {
        MainActivity main = launcher();
        click(main.findViewById(R.id.points_mall));
        CopyPointsMallActivity mall = next(main, CopyPointsMallActivity.class);
        RecyclerView list = mall.findViewById(R.id.recycler_view);
        waitFor(() -> texts(mall).contains("无线鼠标"));
        // Runs settle() after the last item appears, so the order check reads a list that has
        // finished laying out.
        settle();

        // most exchanged first
        String texts = texts(mall);
        assertTrue(texts, texts.indexOf("蓝牙耳机") < texts.indexOf("充电宝") && texts.indexOf("充电宝") < texts.indexOf("保温杯"));
        assertTrue(texts, texts.contains("300人兑换") && texts.contains("199积分"));

        // 分类 › 数码 › 手机配件 › 耳机 leaves the earphones only
        tap(list.findViewById(R.id.classify));
        tap(text("数码"));
        tap(text("手机配件"));
        tap(text("耳机"));
        // The power bank disappearing is the sign that the filter has been applied. The next check
        // confirms that the earphones remain and the mouse is gone.
        waitFor(() -> !texts(mall).contains("充电宝"));
        texts = texts(mall);
        assertTrue(texts, texts.contains("蓝牙耳机") && !texts.contains("无线鼠标"));

        click(row(list, "蓝牙耳机"));
        Intent details = started(mall, DetailsActivity.class);
        // getIntExtra returns 0 when the extra is missing, so 3 here shows that the mall really
        // set flags.
        assertEquals(3, details.getIntExtra("flags", 0));
    }
}
