/*
 * Posts a product review with a photo from the gallery. The test writes a real PNG into the cache
 * directory and registers Gallery as the MediaStore provider, so the photo picker lists it. It
 * picks the photo, hands the picker's result back to the orders screen by hand, and submits.
 * Gallery.path must be set before the picker queries, because every row the provider returns
 * points at it. At the end the server must hold the comment and an uploaded image, and order 5
 * must have status 5.
 */
package com.pellebex.redpacketrain.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.ui.photopicker.PhotoPickerActivity;
import com.pellebex.redpacketrain.module.orders.view.OrdersActivity;
import com.pellebex.redpacketrain.server.Data;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** J31: Mine › to review › 评价: stars, text and a photo from the gallery; the photo goes up, then the review. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReviewTest extends AppTest {

    /** The phone's gallery: MediaStore answering one picture. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before the provider is queried; the DATA column returns it.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Answers any query with one row over the requested columns: the file path for DATA,
            // tea.png for DISPLAY_NAME and 1 for every other column.
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                String column = projection[i];
                row[i] = MediaStore.Images.Media.DATA.equals(column) ? path
                        : MediaStore.Images.Media.DISPLAY_NAME.equals(column) ? "tea.png" : 1;
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * Writes change nothing: insert returns null, and delete and update below report zero
         * rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void reviewWithPhoto() throws Exception {
        // The file must exist and hold real PNG bytes, since the size of the upload is checked
        // later.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/tea.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 30 ARGB bitmap compressed to PNG gives a small valid image; the NATIVE
            // graphics mode makes compress write real bytes.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.path = photo.getAbsolutePath();
        // Registering under MediaStore.AUTHORITY routes the picker's MediaStore queries to
        // Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);

        signIn();
        OrdersActivity orders = fromMine(R.id.appraisal, OrdersActivity.class);
        // The appraisal entry lands on the status 4 list, where 茶叶礼盒 waits for a review.
        waitFor(() -> row(OrdersTest.ordersOf(orders, 4), "茶叶礼盒") != null);
        click(withText(row(OrdersTest.ordersOf(orders, 4), "茶叶礼盒"), "评价"));
        waitFor(() -> text("发表评价") != null);

        ((EditText) orders.findViewById(R.id.review_content)).setText("很好用");
        click(text("添加图片"));
        // The picker is started for a result, so the test takes its intent and plays both sides
        // itself.
        ShadowActivity.IntentForResult pick = shadowOf(orders).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(4, pick.intent.getIntExtra("max_select_count", 0));
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick.intent).setup().get();
        GridView grid = picker.findViewById(R.id.grid);
        // The grid holds two items once loaded, and the photo is picked at position 1.
        waitFor(() -> grid.getAdapter().getCount() == 2);
        grid.performItemClick(null, 1, 0);
        click(picker.findViewById(R.id.btnDone));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's result is delivered to the orders screen by hand, together with the request
        // intent it was started with.
        shadowOf(orders).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        settle();

        click(text("提交"));
        // The review counts as sent once the server has order 5 at status 5.
        waitFor(() -> Data.num(OrdersTest.order(5), "orderStatus") == 5);
        JsonArray comments = server.list("goodsComments");
        JsonObject comment = comments.get(comments.size() - 1).getAsJsonObject();
        assertEquals("很好用", Data.str(comment, "comment"));
        assertEquals(5, Data.num(comment, "goodsId"));
        // No star was tapped, so a rank of 5 is what the review sends untouched.
        assertEquals(5, Data.num(comment, "commentRank"));
        assertEquals(1, comment.getAsJsonArray("commentImgsStr").size());
        // The first recorded upload has a nonzero size, so the PNG bytes reached the server.
        assertTrue(Data.num(server.list("commentUploads").get(0).getAsJsonObject(), "size") > 0);
        // The review page closes and the order leaves the to-review list.
        waitFor(() -> text("发表评价") == null && row(OrdersTest.ordersOf(orders, 4), "茶叶礼盒") == null);
    }
}
