/*
 * Checks single rules of the private space, each from a prepared state rather than the full walk:
 * the password keyboard, album renaming and deletion, which pictures an album lists, selection and
 * deletion in edit mode, and how picked videos are stored. Album and picture rows are inserted
 * straight through the DAOs, and album and openAlbum build that state. The click, enter and item
 * helpers come from PrivateSpaceJobTest, which also drops the stored database session before every
 * test.
 */
package com.yy.measuretool.activity;

import static com.yy.measuretool.activity.PrivateSpaceJobTest.click;
import static com.yy.measuretool.activity.PrivateSpaceJobTest.enter;
import static com.yy.measuretool.activity.PrivateSpaceJobTest.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import app.common.base.utils.DbManager;

import com.cgvfd.binatvideo.R;
import com.yy.base.utils.SpUtils;
import com.yy.measuretool.dbentity.PhotoListItemEntity;
import com.yy.measuretool.dbentity.PrivateSpaceEntity;
import com.yy.measuretool.dialog.BottomDialog;
import com.yy.measuretool.greendaodb.PhotoListItemEntityDao;
import com.yy.measuretool.greendaodb.PrivateSpaceEntityDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The rules the private space rests on: password entry, album names, album contents. */
@RunWith(RobolectricTestRunner.class)
public class PrivateSpaceRulesTest {
    PrivateSpaceEntityDao albums;
    PhotoListItemEntityDao photos;

    @Before
    public void setUp() throws Exception {
        // The session is reset before the DAOs are fetched, so they belong to this test's
        // database.
        PrivateSpaceJobTest.resetDb();
        albums = DbManager.getInstance().getDaoSession().getPrivateSpaceEntityDao();
        photos = DbManager.getInstance().getDaoSession().getPhotoListItemEntityDao();
    }

    @Test
    public void keyboardTakesFourDigitsAndMismatchedPasswordsCanBeRetried() {
        // Built without extras, the screen starts out in the set-password step.
        InputPassActivity input = Robolectric.buildActivity(InputPassActivity.class).setup().get();
        // OK with three digits does nothing; the fourth completes the first entry.
        enter(input.inputKeyboard, "123");
        // OK after three digits leaves the screen on the first step.
        assertEquals(input.getString(R.string.qingshezhimima), input.passTitle.getText().toString());
        click(input.findViewById(R.id.input_iv_four));
        click(input.findViewById(R.id.input_iv_ok));
        assertEquals(input.getString(R.string.zaicishurumima), input.passTitle.getText().toString());
        // A fifth digit is ignored and delete takes back the last: 5,6,7,9,(1),del,8 is 5678.
        for (int id : new int[]{R.id.input_iv_five, R.id.input_iv_six, R.id.input_iv_seven, R.id.input_iv_nine,
                R.id.input_iv_one, R.id.input_iv_delete, R.id.input_iv_eight}) {
            // The order leaves 5678 as the second entry, which differs from 1234.
            click(input.findViewById(id));
        }
        click(input.findViewById(R.id.input_iv_ok));
        // The mismatch shows a toast and stores nothing under preferenceKey.
        assertEquals(input.getString(R.string.liangcimimabixuyizhi), ShadowToast.getTextOfLatestToast());
        assertEquals("", SpUtils.getString(input.preferenceKey, ""));
        // The first entry is kept, so entering it once more sets the password.
        enter(input.inputKeyboard, "1234");
        // Nothing needed resetting after the mismatch, since the kept first entry 1234 still waits
        // for its match.
        assertFalse(SpUtils.getString(input.preferenceKey, "").isEmpty());
        BottomDialog confirm = (BottomDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.contentTv.getText().toString().contains("1234"));
    }

    @Test
    public void renamingToATakenNameIsRefusedAndDeletingKeepsOtherAlbums() {
        PrivateSpaceEntity trip = album("Trip"), home = album("Home");
        photos.insert(new PhotoListItemEntity(null, trip.getId(), false, "/x/trip.jpg"));
        photos.insert(new PhotoListItemEntity(null, home.getId(), false, "/x/home.jpg"));
        PrivateSpaceActivity space = Robolectric.buildActivity(PrivateSpaceActivity.class).setup().get();
        // Two albums plus the create tile.
        assertEquals(3, space.adapter.getData().size());
        // Only Home gets a folder here, so the rename check below runs against a real directory.
        new File(space.spaceDir, "Home").mkdir();

        click(item(space.psRlv, 1).findViewById(R.id.ps_item_menu));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bottom_rename));
        BottomDialog rename = (BottomDialog) ShadowDialog.getLatestDialog();
        rename.etPhotoName.setText("Trip");
        click(rename.tvCreate);
        // Trip is taken by another album, so the rename is refused and the Home row and folder
        // stay as they were.
        assertEquals(space.getString(R.string.wenjianjiayicunzai), ShadowToast.getTextOfLatestToast());
        assertEquals("Home", albums.load(home.getId()).getAddress());
        assertTrue(new File(space.spaceDir, "Home").isDirectory());

        click(item(space.psRlv, 0).findViewById(R.id.ps_item_menu));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bottom_delete));
        // Deleting Trip removes only its own picture row; Home's row and folder stay.
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dia_deleteaffirm));
        assertNull(albums.load(trip.getId()));
        assertEquals(1, photos.loadAll().size());
        assertEquals(home.getId(), photos.loadAll().get(0).getGroupId());
        assertTrue(new File(space.spaceDir, "Home").isDirectory());
        // The create tile, bound to a recycled album row, shows no menu.
        assertEquals(View.GONE, item(space.psRlv, 1).findViewById(R.id.ps_item_menu).getVisibility());
    }

    @Test
    public void anAlbumListsOnlyItsOwnPicturesAndACancelledPickAddsNone() {
        PrivateSpaceEntity trip = album("Trip"), home = album("Home");
        photos.insert(new PhotoListItemEntity(null, trip.getId(), false, "/x/1.jpg"));
        photos.insert(new PhotoListItemEntity(null, trip.getId(), false, "/x/2.jpg"));
        photos.insert(new PhotoListItemEntity(null, home.getId(), false, "/x/3.jpg"));

        // Trip lists only the two pictures with its group id, not the one that belongs to Home.
        assertEquals(2, openAlbum(trip).plRcv.getAdapter().getItemCount());
        PhotoListActivity empty = openAlbum(album("Empty"));
        assertEquals(0, empty.plRcv.getAdapter().getItemCount());
        // An album with no pictures hides the edit button.
        assertEquals(View.GONE, empty.psEditTv.getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(empty.findViewById(R.id.pl_add));
        Intent pick = shadowOf(empty).getNextStartedActivityForResult().intent;
        // A cancelled pick delivers no data; the picture count stays at 3 and the edit button
        // stays hidden.
        shadowOf(empty).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals(3, photos.loadAll().size());
        assertEquals(View.GONE, empty.psEditTv.getVisibility());
    }

    @Test
    public void selectAllCountsForTheCheckButtonsAndDeletingEndsEditMode() {
        PrivateSpaceEntity trip = album("Trip");
        for (int i = 1; i <= 4; i++) {
            photos.insert(new PhotoListItemEntity(null, trip.getId(), false, "/x/" + i + ".jpg"));
        }
        PhotoListActivity list = openAlbum(trip);
        click(list.psEditTv);
        click(list.findViewById(R.id.pl_all_check_ll));
        // With all four selected, unchecking one turns the select-all button to check_n, and
        // checking it again turns it back to check_s.
        click(item(list.plRcv, 0).findViewById(R.id.pl_rv_check));
        assertEquals(R.mipmap.check_n, shadowOf(list.plAllCheck.getBackground()).getCreatedFromResId());
        click(item(list.plRcv, 0).findViewById(R.id.pl_rv_check));
        assertEquals(R.mipmap.check_s, shadowOf(list.plAllCheck.getBackground()).getCreatedFromResId());

        // This click clears the selection, so the delete below removes only position 0.
        click(list.findViewById(R.id.pl_all_check_ll));
        click(item(list.plRcv, 0).findViewById(R.id.pl_rv_check));
        click(list.findViewById(R.id.pl_delete));
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dia_deleteaffirm));
        assertEquals(3, photos.loadAll().size());
        click(list.psEditTv);
        // The delete ended edit mode, so this click enters it again and shows the bottom bar.
        assertEquals(View.VISIBLE, list.plBottomRl.getVisibility());

        // Two of three checked go, with no one listening too.
        list.adapter.setCheckStatusListener(null);
        click(item(list.plRcv, 0).findViewById(R.id.pl_rv_check));
        click(item(list.plRcv, 1).findViewById(R.id.pl_rv_check));
        // With no listener set, deleteBtn still removes both checked pictures, and one row is left
        // in the database and on screen.
        list.adapter.deleteBtn();
        assertEquals(1, photos.loadAll().size());
        assertEquals(1, list.plRcv.getAdapter().getItemCount());
    }

    @Test
    public void aPickedVideoKeepsItsThumbnailInTheAlbumAndOneWithoutAFrameIsLeftOut() throws Exception {
        PrivateSpaceEntity trip = album("Trip");
        PhotoListActivity list = openAlbum(trip);
        File folder = new File(list.currentDirPath);
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File bad = new File(cache, "bad.mp4"), good = new File(cache, "good.mp4"), picture = new File(cache, "a.jpg");
        ClipData picked = ClipData.newRawUri("", Uri.fromFile(bad));
        for (File file : new File[]{bad, good, picture}) {
            Files.write(file.toPath(), file.getName().getBytes());
            // bad.mp4 is written but left out of the ClipData, whose first item is already
            // bad.mp4, so the result picks bad, good and a.jpg once each.
            if (file != bad) {
                picked.addItem(new ClipData.Item(Uri.fromFile(file)));
            }
        }
        // Only good.mp4 has a frame in the shadow retriever, so bad.mp4 yields no thumbnail.
        ShadowMediaMetadataRetriever.addFrame(good.getPath(), 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent result = new Intent();
        result.setClipData(picked);
        click(list.findViewById(R.id.pl_add));
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);

        // bad.mp4 is neither copied nor stored; good.mp4 and a.jpg are, and the folder holds
        // exactly one .jpeg thumbnail, the one for good.mp4.
        assertEquals(2, photos.loadAll().size());
        assertFalse(new File(folder, "bad.mp4").exists());
        assertTrue(new File(folder, "good.mp4").isFile() && new File(folder, "a.jpg").isFile());
        assertEquals(1, folder.list((dir, name) -> name.endsWith(".jpeg")).length);
    }

    @Test
    public void lookScreenClosesWithoutAnItemAndPlaysAVideoItem() {
        // Without the photo_entity_item extra the screen finishes at once.
        assertTrue(Robolectric.buildActivity(LookVideoAndImageActivity.class).setup().get().isFinishing());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookVideoAndImageActivity.class)
                .putExtra("photo_entity_item", new PhotoListItemEntity(1L, 1L, true, "/x/clip.jpeg"));
        LookVideoAndImageActivity look = Robolectric.buildActivity(LookVideoAndImageActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, look.lookVideo.getVisibility());
        assertEquals(View.GONE, look.lookImg.getVisibility());
    }

    PrivateSpaceEntity album(String name) {
        // The name goes into the address field, which the screens show and use as the folder name;
        // insert gives the entity its id.
        PrivateSpaceEntity entity = new PrivateSpaceEntity(null, "", name, "");
        albums.insert(entity);
        return entity;
    }

    PhotoListActivity openAlbum(PrivateSpaceEntity album) {
        // The album's folder is made under filesDir from its address, and its path goes to the
        // screen along with the album.
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), album.getAddress());
        folder.mkdirs();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoListActivity.class)
                .putExtra("PRIVATE_SPACE_ID", album).putExtra("currentDirPathKey", folder.getPath());
        return Robolectric.buildActivity(PhotoListActivity.class, intent).setup().get();
    }
}
