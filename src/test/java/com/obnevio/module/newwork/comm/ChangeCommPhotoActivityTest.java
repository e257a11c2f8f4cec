/*
 * Walks the store album from the workbench. It opens the album and checks that the empty list
 * still shows the add tile as its footer. It then feeds a picked picture through the pick and crop
 * results by hand, and waits for the uploaded photo to appear with a server path. Finally it
 * deletes that photo through the confirm dialog.
 */
package com.obnevio.module.newwork.comm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.MainActivity;
import com.obnevio.module.bean.responsebean.CommPhotoEntity;
import com.obnevio.module.user.SelectPersonPicActivity;
import com.obnevio.testing.DevicePictures;
import com.obnevio.testing.Screens;
import com.obnevio.testing.WorkSupport;
import com.yalantis.ucrop.UCrop;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store's album (工作 → 切换 → 企业相册) lists its photos, adds one and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class ChangeCommPhotoActivityTest {

    @Test
    public void theAlbumListsTheStorePhotosAndShowsAnAddedOne() throws Exception {
        WorkSupport.signInOwner("13820000033", "美丽人生");
        MainActivity main = WorkSupport.openWorkbench();
        Screens.click(main.findViewById(R.id.tv_top_change));
        BusinessInformationSettingActivity settings = Screens.next(main, BusinessInformationSettingActivity.class);
        Screens.click(settings.findViewById(R.id.rl_bussiness_photos));
        // A one-element array lets the lambda given to Screens.answered store the opened screen,
        // since a lambda can only capture effectively final locals.
        ChangeCommPhotoActivity[] album = new ChangeCommPhotoActivity[1];
        Screens.answered("appupimg/select", () -> album[0] = Screens.next(settings, ChangeCommPhotoActivity.class));
        RecyclerView list = album[0].findViewById(R.id.rv);
        Screens.settle();
        // no photos yet: the add tile follows the list
        assertEquals(0, Screens.rows(list));
        // The footer counted here is the add tile, which shows even when the list has no rows.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getFooterLayoutCount());

        // Creates the picture file that the picker's result will point to.
        File picked = DevicePictures.take("room.jpg", 0xa0c0e0);
        Screens.click(album[0].findViewById(R.id.ratio_iv_foot));
        // The picker result is delivered by hand to the album's request for
        // SelectPersonPicActivity, with the file's URI as the uri extra.
        shadowOf(album[0]).receiveResult(Screens.started(album[0], SelectPersonPicActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("uri", Uri.fromFile(picked).toString()));
        // The album then starts a UCrop screen; the picked file is copied to its output URI, after
        // creating the parent folders, so the crop result points at a real file.
        Intent crop = shadowOf(album[0]).getNextStartedActivity();
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        new File(cropped.getPath()).getParentFile().mkdirs();
        Files.copy(picked.toPath(), new File(cropped.getPath()).toPath());
        shadowOf(album[0]).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        Screens.waitForRows(list, 1);
        // The added photo's path must start with the RegStore upload folder on the file host.
        assertTrue(((CommPhotoEntity.DataBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getPath()
                .startsWith("http://files.oss.example/RegStore/"));

        // a deleted photo leaves the album
        Screens.clickRow(list, 0, R.id.tv_delete);
        Screens.answered("appupimg/delete", () -> Screens.clickInDialog("确定"));
        Screens.waitForRows(list, 0);
    }
}
