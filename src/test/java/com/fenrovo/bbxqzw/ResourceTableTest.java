/*
 * Robolectric tests check the generated resource table against the packaged resources. Every field
 * of each nested R class must map back to its own type and name. Four layouts must inflate and
 * hold their listed view ids, and the notification layout must do so again through RemoteViews.
 * The manifest's label and icon must match named resources.
 */
package com.fenrovo.bbxqzw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceTableTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdResolvesToItsNameAndType() throws Exception {
        Resources res = app.getResources();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // A null receiver reads the static field's int value, which is the resource id.
                int id = field.getInt(null);
                // The expected text for R.id.loading is "id/loading", so a field whose id resolves
                // to a different type or entry fails with both names shown.
                assertEquals(type.getSimpleName() + "/" + field.getName(),
                        res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
            }
        }
    }

    @Test
    public void layoutsInflateWithTheirViews() {
        // Each row starts with a layout id, followed by the view ids that layout must contain.
        int[][] layouts = {
            {R.layout.tb_munion_aditem, R.id.ad_image},
            {R.layout.tb_munion_adview, R.id.promoter_frame, R.id.progress_frame, R.id.status_msg, R.id.loading},
            {R.layout.umeng_common_download_notification, R.id.umeng_common_icon_view,
                R.id.umeng_common_notification_controller, R.id.umeng_common_rich_notification_continue,
                R.id.umeng_common_rich_notification_cancel, R.id.umeng_common_notification,
                R.id.umeng_common_title, R.id.umeng_common_progress_text, R.id.umeng_common_progress_bar},
            {R.layout.umeng_update_dialog, R.id.umeng_update_frame, R.id.umeng_update_wifi_indicator,
                R.id.umeng_update_id_close, R.id.umeng_update_content, R.id.umeng_update_id_check,
                R.id.umeng_update_id_ok, R.id.umeng_update_id_cancel, R.id.umeng_update_id_ignore},
        };
        for (int[] layout : layouts) {
            ViewGroup parent = new FrameLayout(app);
            // Attaching to the parent makes the layout's root view searchable, including its own
            // id.
            LayoutInflater.from(app).inflate(layout[0], parent, true);
            assertHoldsViews(parent, layout);
        }
        // Row 2 is the notification layout, which is inflated a second time through the
        // RemoteViews apply path.
        int[] notification = layouts[2];
        assertHoldsViews(new RemoteViews(app.getPackageName(), notification[0])
                .apply(app, new FrameLayout(app)), notification);
    }

    /**
     * The loop starts at index 1 because index 0 holds the layout id, not a view id.
     */
    private static void assertHoldsViews(View root, int[] layout) {
        for (int i = 1; i < layout.length; i++) {
            assertNotNull(root.findViewById(layout[i]));
        }
    }

    @Test
    public void manifestNamesLabelAndIcon() {
        assertEquals(app.getString(R.string.app_name),
                app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
        // The manifest icon is stored as a resource id, so it is compared directly with the
        // drawable constant.
        assertEquals(R.drawable.ic_launcher_logo, app.getApplicationInfo().icon);
    }
}
