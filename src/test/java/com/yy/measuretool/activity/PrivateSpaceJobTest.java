/*
 * Walks the private space end to end as a user would, from the main screen's tab through setting
 * and checking a password, making and renaming an album, adding and opening pictures, and deleting
 * pictures and then the album. Before every test, setUp drops the stored database session and
 * grants the storage permissions the picker needs. The static helpers click, enter and item drive
 * views and run the main looper after each step, and PrivateSpaceRulesTest reuses them;
 * nextStarted and picture depend on this test's app field.
 */
package com.yy.measuretool.activity;

import static com.yy.yy_edit_video.VideoTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.base.utils.DbManager;

import com.cgvfd.binatvideo.R;
import com.yy.measuretool.dbentity.PhotoListItemEntity;
import com.yy.measuretool.dbentity.PrivateSpaceEntity;
import com.yy.measuretool.dialog.BottomDialog;
import com.yy.measuretool.fragment.EncryptionFragment;
import com.yy.measuretool.fragment.VideoPlayFragment;
import com.yy.measuretool.view.KeyboardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/** Private space as a new user meets it: password, albums, pictures, deletion. */
@RunWith(RobolectricTestRunner.class)
public class PrivateSpaceJobTest {
    /**
     * Indexed by digit value, so enter can map '7' to DIGITS[7], which is input_iv_seven.
     */
    static final int[] DIGITS = {R.id.input_iv_zero, R.id.input_iv_one, R.id.input_iv_two, R.id.input_iv_three,
            R.id.input_iv_four, R.id.input_iv_five, R.id.input_iv_six, R.id.input_iv_seven, R.id.input_iv_eight, R.id.input_iv_nine};
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        resetDb();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The app keeps one database session; each test has a new application and data folder. */
    static void resetDb() throws Exception {
        // Clears DbManager's private static instance field by reflection, so the session from an
        // earlier test's application is not carried into this one.
        java.lang.reflect.Field instance = DbManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void passwordAlbumsAndPictures() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.binding.playTab);
        // The private space entry sits in the first child fragment of the main screen's second
        // fragment.
        EncryptionFragment encryption = (EncryptionFragment) ((VideoPlayFragment) main.fragments[1]).fragments.get(0);
        click(encryption.rootView.findViewById(R.id.open_private));
        // The intent is kept, since the password screen is built from it twice: once to set the
        // password and once to check it.
        Intent inputPw = nextStarted(InputPassActivity.class);

        // Set 1234 twice; the second dialog confirms and opens the private space.
        InputPassActivity input = Robolectric.buildActivity(InputPassActivity.class, inputPw).setup().get();
        assertEquals(input.getString(R.string.qingshezhimima), input.passTitle.getText().toString());
        enter(input.inputKeyboard, "1234");
        assertEquals(input.getString(R.string.zaicishurumima), input.passTitle.getText().toString());
        enter(input.inputKeyboard, "1234");
        // The second matching entry shows a BottomDialog whose text repeats the chosen password;
        // nothing is started until it is confirmed.
        BottomDialog confirm = (BottomDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.contentTv.getText().toString().contains("1234"));
        assertNull(shadowOf(app).getNextStartedActivity());
        click(confirm.tvCreate);
        nextStarted(PrivateSpaceActivity.class);
        // Confirming the dialog both opens the private space and finishes the password screen.
        assertTrue(input.isFinishing());

        // Coming back: 1111 is refused, 1234 lets in.
        input = Robolectric.buildActivity(InputPassActivity.class, inputPw).setup().get();
        // With a password stored, the same intent now shows the qingshurumima title instead of
        // qingshezhimima.
        assertEquals(input.getString(R.string.qingshurumima), input.passTitle.getText().toString());
        enter(input.inputKeyboard, "1111");
        // A wrong password only shows a toast; the screen stays open for another try.
        assertEquals(input.getString(R.string.mimacuowuqingchongxinshuru), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        enter(input.inputKeyboard, "1234");
        Intent spaceIntent = nextStarted(PrivateSpaceActivity.class);

        // Albums: create Trip; an empty name and a second Trip are refused; rename to Travel.
        PrivateSpaceActivity space = Robolectric.buildActivity(PrivateSpaceActivity.class, spaceIntent).setup().get();
        // With no albums, the adapter holds only the create-album tile.
        assertEquals(1, space.adapter.getData().size());
        // The add button refuses to pick pictures while there is no album to put them in.
        click(space.findViewById(R.id.ps_add_iv)); // no album to add to yet
        assertEquals(space.getString(R.string.qingxinachuangjianxiangce), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        createAlbum(space, "Trip");
        ImageView cover = item(space.psRlv, 0).findViewById(R.id.ps_item_img); // a new album shows the placeholder
        // The placeholder may load asynchronously, so the test waits until the image view has a
        // drawable.
        waitFor(() -> cover.getDrawable() != null);
        createAlbum(space, "");
        assertEquals(space.getString(R.string.xiangcemingbunengweikong), ShadowToast.getTextOfLatestToast());
        createAlbum(space, "Trip");
        assertEquals(space.getString(R.string.wenjianjiayicunzai), ShadowToast.getTextOfLatestToast());
        List<PrivateSpaceEntity> albums = space.entityDao.loadAll();
        // The refused empty and duplicate names added no rows, so only Trip is stored, with a
        // folder of the same name under spaceDir.
        assertEquals(1, albums.size());
        assertTrue(new File(space.spaceDir, "Trip").isDirectory());

        click(item(space.psRlv, 0).findViewById(R.id.ps_item_menu));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bottom_rename));
        BottomDialog rename = (BottomDialog) ShadowDialog.getLatestDialog();
        rename.etPhotoName.setText("Travel");
        click(rename.tvCreate);
        PrivateSpaceEntity album = space.entityDao.loadAll().get(0);
        // An album's name is kept in its address field, and a rename moves the folder, so the old
        // Trip folder no longer exists.
        assertEquals("Travel", album.getAddress());
        File folder = new File(space.spaceDir, "Travel");
        assertTrue(folder.isDirectory());
        assertFalse(new File(space.spaceDir, "Trip").exists());
        assertEquals("Travel", ((android.widget.TextView) item(space.psRlv, 0).findViewById(R.id.ps_item_name)).getText().toString());

        // Open the album and add two pictures through the picker.
        click(item(space.psRlv, 0));
        PhotoListActivity photos = Robolectric.buildActivity(PhotoListActivity.class, nextStarted(PhotoListActivity.class)).setup().get();
        click(photos.findViewById(R.id.pl_add));
        // Runs anything the click's handlers posted before the picker request is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(photos).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File a = picture("a.jpg"), b = picture("b.png");
        Intent picked = new Intent();
        // Both picked files travel in one ClipData, the form a multiple selection takes; the label
        // plays no part.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(a));
        clip.addItem(new ClipData.Item(Uri.fromFile(b)));
        picked.setClipData(clip);
        // Delivers the picker's result to the album screen as if the user had chosen the two
        // files.
        shadowOf(photos).receiveResult(pick, Activity.RESULT_OK, picked);

        assertTrue(new File(folder, "a.jpg").isFile() && new File(folder, "b.png").isFile());
        List<PhotoListItemEntity> rows = DbManager.getInstance().getDaoSession().getPhotoListItemEntityDao().loadAll();
        assertEquals(2, rows.size());
        // The album's name field is set to the path of the picture added last, b.png.
        assertEquals(album.getId(), rows.get(1).getGroupId());
        assertEquals(new File(folder, "b.png").getAbsolutePath(), space.entityDao.load(album.getId()).getName());
        // The list shows both new pictures without being reopened.
        assertEquals(2, photos.plRcv.getAdapter().getItemCount());

        // Open a picture.
        click(item(photos.plRcv, 0).findViewById(R.id.card_view));
        LookVideoAndImageActivity look = Robolectric.buildActivity(LookVideoAndImageActivity.class, nextStarted(LookVideoAndImageActivity.class)).setup().get();
        assertEquals(View.VISIBLE, look.lookImg.getVisibility());
        // Position 0 is the first picture, a.jpg, and it opens in the image view.
        assertEquals(new File(folder, "a.jpg").getAbsolutePath(), look.photoItem.getPath());

        // Edit, select all, delete.
        click(photos.psEditTv);
        click(photos.findViewById(R.id.pl_all_check_ll));
        click(photos.findViewById(R.id.pl_delete));
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dia_deleteaffirm));
        // Select-all and the confirmed delete empty the list, the folder and the picture rows.
        assertEquals(0, photos.plRcv.getAdapter().getItemCount());
        assertFalse(new File(folder, "a.jpg").exists() || new File(folder, "b.png").exists());
        assertEquals(0, DbManager.getInstance().getDaoSession().getPhotoListItemEntityDao().loadAll().size());

        // Delete the album with its rows and folder.
        click(item(space.psRlv, 0).findViewById(R.id.ps_item_menu));
        Dialog menu = ShadowDialog.getLatestDialog();
        click(menu.findViewById(R.id.bottom_delete));
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        click(sure.findViewById(R.id.dia_deleteaffirm));
        // Deleting the album removes its row, its picture rows and its folder, and leaves the
        // adapter with only the create tile.
        assertEquals(0, space.entityDao.loadAll().size());
        assertEquals(0, DbManager.getInstance().getDaoSession().getPhotoListItemEntityDao().loadAll().size());
        assertFalse(folder.exists());
        assertEquals(1, space.adapter.getData().size());
        // Both the menu and the confirmation are closed once the delete is done.
        assertFalse(menu.isShowing() || sure.isShowing());
    }

    /** Taps the create-album tile (always last) and submits the name. */
    static void createAlbum(PrivateSpaceActivity space, String name) {
        // The create tile is always the last adapter position, whatever number of albums there
        // are.
        click(item(space.psRlv, space.adapter.getData().size() - 1));
        BottomDialog dialog = (BottomDialog) ShadowDialog.getLatestDialog();
        dialog.etPhotoName.setText(name);
        click(dialog.tvCreate);
    }

    static void enter(KeyboardView keyboard, String pin) {
        // Every character must be a digit from 0 to 9, because its code minus '0' indexes DIGITS;
        // OK is pressed after the digits.
        for (char c : pin.toCharArray()) {
            click(keyboard.findViewById(DIGITS[c - '0']));
        }
        click(keyboard.findViewById(R.id.input_iv_ok));
    }

    static View item(RecyclerView list, int position) {
        // Runs pending work, then lays the list out in a fixed 480 by 1600 window, so view holders
        // exist for the rows that fit; a position outside that window has no holder.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(View view) {
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails the test here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    Intent nextStarted(Class<?> activity) {
        // Takes the next started intent off the application's queue and fails unless it names the
        // expected activity.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    File picture(String name) throws IOException {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file's content is just its own name, enough for it to be copied and checked.
            out.write(name.getBytes());
        }
        return file;
    }
}
