/*
 * Robolectric tests of the album gallery. They cover a timeline loaded by pull-to-refresh, a
 * full-screen preview that saves and shares photos, tagging a photo, searching by tag from the
 * drawer, the tag manager, and paging through the timeline. homeWithBaby starts UpdateService by
 * hand from the intent HomeActivity asked for and keeps its controller, which the @After method
 * destroys once no update is running. addPhoto writes a solid red or blue JPEG under the storage
 * root and calls album/addPics directly. timeline() adds tags and two such photos, then refreshes.
 * A colour check tells saved photos apart, and shownPhoto waits until the pager's pages have
 * loaded.
 */
package com.aldanor.baby.ui.fragment.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.aldanor.baby.AppRule;
import com.aldanor.baby.Flows;
import com.aldanor.baby.R;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.greendao.ALBUM_TIME_LINE;
import com.aldanor.baby.db.localdao.AlbumListDao;
import com.aldanor.baby.network.bean.PicInfoBean;
import com.aldanor.baby.network.bean.TagBean;
import com.aldanor.baby.network.si.album.timeline.AlbumTimeLineResponseData;
import com.aldanor.baby.network.si.tag.add.SITagAdd;
import com.aldanor.baby.network.si.tag.add.TagAddRequestData;
import com.aldanor.baby.network.si.album.addpics.AlbumAddPicsRequestData;
import com.aldanor.baby.network.si.album.addpics.SIAlbumAddPics;
import com.aldanor.baby.service.UpdateService;
import com.aldanor.baby.service.UpdateServiceBusiness;
import com.aldanor.baby.ui.activity.gallerypreview.GalleryPreviewActivity;
import com.aldanor.baby.ui.activity.home.HomeActivity;
import com.aldanor.baby.ui.activity.searchphotobytag.SearchPhotoByTagActivity;
import com.aldanor.baby.ui.activity.tagmanager.TagManagerActivity;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.aldanor.baby.ui.fragment.addtaginpreviewphoto.AddTagInPreviewPhotoFragment;
import com.aldanor.baby.ui.fragment.previewphoto.PreviewPhotoFragment;
import com.aldanor.baby.ui.fragment.searchbytag.SearchTagListAdapter;
import com.aldanor.ssyjutil.util.GsonUtil;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.imageio.ImageIO;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class AlbumJobsTest {

    @Rule
    public AppRule app = new AppRule();

    private ServiceController<UpdateService> mUpdateService;

    @After
    public void stopService() {
        if (mUpdateService != null) {
            // An update still under way would answer into the next test.
            AppRule.waitFor("the update to end", () -> !UpdateServiceBusiness.isUpdating);
            mUpdateService.destroy();
        }
    }

    /** Signs up, makes a baby and starts the update service that HomeActivity asks for. */
    private HomeActivity homeWithBaby(String phone) {
        HomeActivity home = Flows.signUp(app, phone, "secret1", "妈妈");
        Flows.createBaby(app, home, "豆豆");
        // The shadow application records the started service instead of running it. Its action and
        // its resolution through the package manager must both name UpdateService.
        Intent started = shadowOf(AppRule.app()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), started.getAction());
        ResolveInfo service = AppRule.app().getPackageManager().resolveService(started, 0);
        assertEquals(UpdateService.class.getName(), service.serviceInfo.name);
        // Robolectric does not run a started service by itself, so it is built from the recorded
        // intent, created and given startCommand with flags 0 and start id 1.
        mUpdateService = Robolectric.buildService(UpdateService.class, started).create().startCommand(0, 1);
        return home;
    }

    /**
     * A photo of the current baby with the given tags (red for a.jpg, else blue), stored where
     * the OSS stand-in keeps uploads and added to the album.
     */
    private void addPhoto(String key, long uploadId, List<TagBean> tags) throws Exception {
        // The photo is written where the server keeps uploaded keys, under the bucket folder;
        // mkdirs makes the key's nested folders.
        File file = new File(System.getProperty("baby.oss.root"), "your-oss-bucket/" + key);
        file.getParentFile().mkdirs();
        // A 40 by 30 image in one solid colour, so blue() can tell a.jpg from b.jpg after JPEG
        // compression.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D paint = image.createGraphics();
        paint.setColor(key.endsWith("a.jpg") ? java.awt.Color.RED : java.awt.Color.BLUE);
        paint.fillRect(0, 0, 40, 30);
        ImageIO.write(image, "jpg", file);
        PicInfoBean pic = new PicInfoBean();
        pic.setAddress(key);
        pic.setTag_list(tags);
        AlbumAddPicsRequestData data = new AlbumAddPicsRequestData();
        data.setBaby_id(Long.parseLong(LocalState.getBabyId(AppRule.app())));
        data.setUpload_id(uploadId);
        // Each call adds one picture, sent as a JSON list string. Photos sent with the same upload
        // id land in one feed: timeline() uses 11 for both and gets one feed of two photos.
        data.setTotal_num(1);
        data.setPic_list(GsonUtil.getInstance().getGson().toJson(Collections.singletonList(pic)));
        AtomicBoolean added = new AtomicBoolean();
        // An error is rethrown as an AssertionError; success sets the flag that the next line
        // waits for.
        new SIAlbumAddPics(AppRule.app(), data).addPics().subscribe(r -> added.set(true), e -> { throw new AssertionError(e); });
        AppRule.waitFor("album/addPics", added::get);
    }

    /** The user pulls the gallery down past the refresh threshold and lets go. */
    private static void pullToRefresh(HomeActivity home) {
        View box = home.findViewById(R.id.grvb_box);
        long t = SystemClock.uptimeMillis();
        // Down at y 50, then twelve moves from y 100 to 650 in steps of 50, then up at 650. Event
        // times rise with y, so the gesture is a 600-pixel pull over 700 ms.
        box.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 100; y <= 650; y += 50) {
            box.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        box.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 650, 0));
        AppRule.idle();
    }

    /** A pull-to-refresh whose album/timeLine and baby/tagList answers have been handled. */
    private void refreshAndSettle(HomeActivity home) {
        int requests = app.server.requestCount();
        pullToRefresh(home);
        // Waits until the server has seen at least the two refresh requests and the update flag is
        // down, then gives their answers time to be handled.
        AppRule.waitFor("the refresh", () -> app.server.requestCount() >= requests + 2 && !UpdateServiceBusiness.isUpdating);
        settle();
    }

    /** Lets requests under way reach the stand-in and their answers be handled. */
    private static void settle() {
        // Nothing marks the end of answers still on their way, so this waits a fixed 300 ms of
        // wall-clock time.
        long end = System.currentTimeMillis() + 300;
        AppRule.waitFor("the answers", () -> System.currentTimeMillis() > end);
    }

    private static RecyclerView gallery(HomeActivity home) {
        return (RecyclerView) home.findViewById(R.id.orv_gallery_list);
    }

    @Test
    public void theTimelineShowsTheAlbumAfterAPullToRefresh() throws Exception {
        HomeActivity home = timeline("13900000070", false);
        // One stored timeline row: both photos share upload id 11.
        assertEquals(1, AlbumListDao.getAlbumItems(Long.parseLong(LocalState.getBabyId(AppRule.app()))).size());
        // Position 1 is the feed; position 0 is the list's head.
        RecyclerView photos = (RecyclerView) Flows.item(gallery(home), 1).findViewById(R.id.rv_photo_list);
        assertEquals(2, photos.getAdapter().getItemCount());
    }

    /**
     * From the launcher to the timeline of a baby with the given tags, whose album holds one feed
     * of two photos; the second carries the tags when tagged is set.
     */
    private HomeActivity timeline(String phone, boolean tagged, String... tags) throws Exception {
        HomeActivity home = homeWithBaby(phone);
        List<TagBean> made = new ArrayList<TagBean>();
        // Tags are added one at a time. Each wait ends when made has index + 1 entries, so made
        // keeps the order of tags. Example: 散步 then 公园 waits for sizes 1 and 2.
        for (String tag : tags) {
            TagAddRequestData data = new TagAddRequestData();
            data.setBaby_id(LocalState.getBabyId(AppRule.app()));
            data.setTag_type("1");
            data.setTag_name(tag);
            new SITagAdd(AppRule.app(), data).addTag().subscribe(r -> made.add(r.getData()), e -> { throw new AssertionError(e); });
            AppRule.waitFor("tag/add", () -> made.size() == 1 + Arrays.asList(tags).indexOf(tag));
        }
        addPhoto("upload/album/t/a.jpg", 11, new ArrayList<TagBean>());
        // Only b.jpg, the second photo, gets the tags.
        addPhoto("upload/album/t/b.jpg", 11, tagged ? made : new ArrayList<TagBean>());
        pullToRefresh(home);
        // Head, the one feed and the footer.
        AppRule.waitFor("the feed", () -> gallery(home).getAdapter().getItemCount() == 3);
        return home;
    }

    /** Opens the photo of the timeline's first feed at the index, full-screen. */
    private GalleryPreviewActivity open(HomeActivity home, int index) {
        RecyclerView photos = (RecyclerView) Flows.item(gallery(home), 1).findViewById(R.id.rv_photo_list);
        return open(home, photos, index, 2);
    }

    /** Taps the photo at the index of a photo grid; the preview shows it among count photos. */
    private GalleryPreviewActivity open(Activity from, RecyclerView photos, int index, int count) {
        Flows.item(photos, index).findViewById(R.id.sdv_photo).performClick();
        GalleryPreviewActivity preview = (GalleryPreviewActivity) Flows.startedNext(app, from, GalleryPreviewActivity.class);
        ViewPager pager = (ViewPager) preview.findViewById(R.id.vp_gallery_preview);
        // Waits for the pager to hold count pages, sit on the tapped index and show a loaded
        // photo.
        AppRule.waitFor("the photo", () -> pager.getAdapter().getCount() == count && pager.getCurrentItem() == index
                && shownPhoto(pager) != null);
        return preview;
    }

    /**
     * The PhotoView of the page the pager shows, once UIL has loaded the photos of every page it
     * holds.
     */
    private static View shownPhoto(ViewPager pager) {
        View shown = null;
        // The pager keeps neighbouring pages as children too. A null result until every held
        // page's photo is visible means a page switch finds its photo already loaded.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            View photo = page.findViewById(R.id.pv_baby_photo);
            if (photo.getVisibility() != View.VISIBLE) {
                return null;
            }
            // Children are not kept in adapter order, so each page is matched through the position
            // stored in its layout params.
            if (position(page) == pager.getCurrentItem()) {
                shown = photo;
            }
        }
        return shown;
    }

    /** The adapter position of a pager page (kept in its layout params). */
    private static int position(View page) {
        try {
            // ViewPager.LayoutParams keeps the adapter position in a non-public field, read here
            // by reflection.
            java.lang.reflect.Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            return position.getInt(page.getLayoutParams());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void pickFromMenu(GalleryPreviewActivity preview, int itemId) {
        Flows.click(preview, R.id.iv_show_menu);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Invokes the menu's click listener with the item found by id, instead of tapping the
        // shown popup.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        AppRule.idle();
    }

    @Test
    public void aPhotoOpensFullScreenAndIsSavedAndSharedToWeChat() throws Exception {
        GalleryPreviewActivity preview = open(timeline("13900000071", false), 1);

        pickFromMenu(preview, R.id.save_photo);
        // Everything from the first '/' of the toast on is taken as the saved file's path.
        String saved = Flows.lastToast().substring(Flows.lastToast().indexOf('/'));
        assertTrue(saved, new File(saved).length() > 0);
        assertTrue("the second photo, blue", blue(saved));
        // The newest broadcast asks the media scanner to scan exactly the saved path.
        Intent scan = shadowOf(AppRule.app()).getBroadcastIntents().get(shadowOf(AppRule.app()).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(saved, scan.getData().getPath());
        ViewPager pager = (ViewPager) preview.findViewById(R.id.vp_gallery_preview);
        // Page 0 holds a.jpg, so the second save must not be blue.
        pager.setCurrentItem(0);
        AppRule.waitFor("the first photo", () -> shownPhoto(pager) != null);
        pickFromMenu(preview, R.id.save_photo);
        assertFalse("the first photo, red", blue(Flows.lastToast().substring(Flows.lastToast().indexOf('/'))));

        // The request sent so far is kept so the wait below ends when a new request object
        // appears.
        SendMessageToWX.Req before = WXAPIFactory.getLastSent();
        pickFromMenu(preview, R.id.share);
        GridView targets = findGrid(preview.getWindow().getDecorView());
        assertEquals(2, targets.getAdapter().getCount());
        // Target 1 of the share grid sends to the timeline scene.
        targets.performItemClick(targets.getAdapter().getView(1, null, targets), 1, 1);
        AppRule.waitFor("the share", () -> WXAPIFactory.getLastSent() != before);
        SendMessageToWX.Req sent = WXAPIFactory.getLastSent();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.scene);
        // The title joins the parent's nickname and the baby's name.
        assertEquals("妈妈分享了豆豆的照片", sent.message.title);
        assertTrue(sent.message.thumbData.length > 0);
    }

    /** Whether a saved photo shows blue (b.jpg) rather than red (a.jpg) where it starts. */
    private static boolean blue(String saved) throws java.io.IOException {
        // Reads the pixel at (1, 1) as RGB: the low byte is blue and bits 16 to 23 are red.
        // Example: pure red, 0xFFFF0000, gives blue 0 and red 255, so false. Comparing the two
        // tolerates the shift that JPEG compression causes.
        int corner = ImageIO.read(new File(saved)).getRGB(1, 1);
        return (corner & 0xFF) > (corner >> 16 & 0xFF);
    }

    private static GridView findGrid(View view) {
        // Depth-first search of the view tree; returns the first GridView met, or null when there
        // is none.
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView grid = findGrid(((ViewGroup) view).getChildAt(i));
                if (grid != null) {
                    return grid;
                }
            }
        }
        return null;
    }

    /** The tag names of the photo at the index in the stored timeline. */
    private static List<String> storedTags(int index) {
        List<String> names = new ArrayList<String>();
        // A refresh drops the rows before it stores the new ones.
        List<ALBUM_TIME_LINE> rows = AlbumListDao.getAlbumItems(Long.parseLong(LocalState.getBabyId(AppRule.app())));
        // A refresh can land between deleting the old rows and storing the new ones; an empty
        // result lets the caller's wait try again.
        if (rows.isEmpty()) {
            return names;
        }
        // The first stored row is the timeline's only feed; the index picks a photo in its
        // pic_list.
        String feed = rows.get(0).getFeed_info();
        for (TagBean tag : GsonUtil.getInstance().getGson().fromJson(feed, AlbumTimeLineResponseData.DataEntity.FeedsListEntity.class)
                .getFeed_info().getPic_list().get(index).getTag_list()) {
            names.add(tag.getName());
        }
        return names;
    }

    private static String tagText(RecyclerView list, int position) {
        return ((TextView) Flows.item(list, position).findViewById(R.id.tv_tag_name)).getText().toString();
    }

    @Test
    public void tagAPhotoWithASuggestedTagAndANewOne() throws Exception {
        HomeActivity home = timeline("13900000072", false, "散步");
        GalleryPreviewActivity preview = open(home, 1);
        ViewPager pager = (ViewPager) preview.findViewById(R.id.vp_gallery_preview);
        RecyclerView tags = (RecyclerView) ((View) shownPhoto(pager).getParent()).findViewById(R.id.rv_tag_list);
        // With no tags, the list holds only its add entry, which the click below opens.
        assertEquals(1, tags.getAdapter().getItemCount());
        Flows.item(tags, 0).performClick();
        AppRule.waitFor("the add-tag page", () ->
                preview.getSupportFragmentManager().findFragmentById(R.id.fl_base) instanceof AddTagInPreviewPhotoFragment);

        RecyclerView suggested = (RecyclerView) preview.findViewById(R.id.rv_suggest_tag);
        // The suggestions offer the baby's existing tag.
        assertEquals("散步", tagText(suggested, 0));
        Flows.item(suggested, 0).performClick();
        Flows.type(preview, R.id.et_tag, "公园");
        Flows.click(preview, R.id.bt_add);
        RecyclerView selected = (RecyclerView) preview.findViewById(R.id.rv_selected_tag);
        AppRule.waitFor("the new tag", () -> selected.getAdapter().getItemCount() == 2);
        Flows.click(preview, R.id.tv_right);
        AppRule.waitFor("the preview with its tags", () ->
                preview.getSupportFragmentManager().findFragmentById(R.id.fl_base) instanceof PreviewPhotoFragment
                        && shownPhoto(pager) != null);
        RecyclerView shown = (RecyclerView) ((View) shownPhoto(pager).getParent()).findViewById(R.id.rv_tag_list);
        assertEquals(3, shown.getAdapter().getItemCount());
        // The tag list holds the two tags, existing one first, then the add entry.
        assertEquals(Arrays.asList("散步", "公园"), Arrays.asList(tagText(shown, 0), tagText(shown, 1)));

        // The server keeps them on that photo: a refreshed timeline brings them back.
        Flows.click(preview, R.id.iv_back);
        app.returnTo(home);
        pullToRefresh(home);
        AppRule.waitFor("the tagged photo", () -> storedTags(1).size() == 2);
        // After the refresh, the server's timeline carries both tags on the tagged photo and none
        // on the other.
        assertEquals(Arrays.asList("散步", "公园"), storedTags(1));
        assertEquals(Collections.emptyList(), storedTags(0));
    }

    @Test
    public void searchTheAlbumByATagFromTheDrawerAndOpenAResult() throws Exception {
        // b.jpg carries both tags, so a search for either one finds one photo.
        HomeActivity home = timeline("13900000073", true, "散步", "公园");
        Flows.click(home, R.id.iv_search);
        RecyclerView tags = (RecyclerView) home.findViewById(R.id.rv_tag_list);
        AppRule.waitFor("the baby's tags", () -> tags.getAdapter().getItemCount() == 2);
        // The drawer's tag order is not fixed, so the row of 公园 is looked up.
        Flows.item(tags, "公园".equals(tagText(tags, 0)) ? 0 : 1).performClick();
        Flows.click(home, R.id.tv_ok);
        SearchPhotoByTagActivity search = (SearchPhotoByTagActivity) Flows.startedNext(app, home, SearchPhotoByTagActivity.class);
        RecyclerView found = (RecyclerView) search.findViewById(R.id.rv_photo_list);
        AppRule.waitFor("the photo found", () -> found.getAdapter().getItemCount() == 1);

        GalleryPreviewActivity preview = open(search, found, 0, 1);
        RecyclerView photoTags = (RecyclerView) ((View) shownPhoto((ViewPager) preview.findViewById(R.id.vp_gallery_preview))
                .getParent()).findViewById(R.id.rv_tag_list);
        // The found photo shows its two tags plus the add entry.
        assertEquals(3, photoTags.getAdapter().getItemCount());
    }

    private static List<String> tagNames(RecyclerView list) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(tagText(list, i));
        }
        return names;
    }

    @Test
    public void manageTheBabysTagsFromTheDrawer() {
        HomeActivity home = homeWithBaby("13900000074");
        Flows.click(home, R.id.iv_search);
        Flows.click(home, R.id.iv_tag_manager);
        TagManagerActivity manager = (TagManagerActivity) Flows.startedNext(app, home, TagManagerActivity.class);
        RecyclerView tags = (RecyclerView) manager.findViewById(R.id.rv_tag_list);
        Flows.type(manager, R.id.et_add, "散步");
        Flows.click(manager, R.id.tv_add);
        AppRule.waitFor("the first tag", () -> tags.getAdapter().getItemCount() == 1);
        Flows.type(manager, R.id.et_add, "公园");
        Flows.click(manager, R.id.tv_add);
        AppRule.waitFor("the second tag", () -> tags.getAdapter().getItemCount() == 2);

        // The order from the server is not fixed, so the row to delete is found by name.
        int walk = tagNames(tags).indexOf("散步");
        Flows.item(tags, walk).findViewById(R.id.iv_del).performClick();
        AppRule.idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        AppRule.waitFor("the deletion", () -> tags.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("公园"), tagNames(tags));

        Flows.click(manager, R.id.iv_left);
        app.returnTo(home);
        RecyclerView drawer = (RecyclerView) home.findViewById(R.id.rv_tag_list);
        // The drawer already shows the change on return, before any refresh.
        assertEquals(Collections.singletonList("公园"), tagNames(drawer));
        // The server keeps the same set: the drawer follows baby/tagList after a refresh.
        refreshAndSettle(home);
        assertEquals(Collections.singletonList("公园"), tagNames(drawer));
    }

    @Test
    public void anEmptyTagNameIsCaughtBeforeTagAdd() {
        HomeActivity home = homeWithBaby("13900000075");
        Flows.click(home, R.id.iv_search);
        Flows.click(home, R.id.iv_tag_manager);
        TagManagerActivity manager = (TagManagerActivity) Flows.startedNext(app, home, TagManagerActivity.class);
        // The request count is taken before the click, so the check below shows that the empty
        // name sent nothing.
        int requests = app.server.requestCount();
        Flows.click(manager, R.id.tv_add);
        assertEquals(app.string(R.string.add_tag_add_empty_tag_name_warn), Flows.lastToast());
        // Gives any request that might have been sent time to arrive before the count is compared.
        settle();
        assertEquals(requests, app.server.requestCount());
    }

    @Test
    public void aSearchWhoseChosenTagWasClearedByAReloadIsCaughtByTheAppsCheck() throws Exception {
        HomeActivity home = timeline("13900000076", true, "散步");
        Flows.click(home, R.id.iv_search);
        RecyclerView tags = (RecyclerView) home.findViewById(R.id.rv_tag_list);
        AppRule.waitFor("the baby's tags", () -> tags.getAdapter().getItemCount() == 1);
        Flows.item(tags, 0).performClick();
        assertTrue(home.findViewById(R.id.tv_ok).isEnabled());
        // A refresh reloads the drawer's tags and clears the choice; the button is disabled.
        pullToRefresh(home);
        // The reload is done once the drawer's adapter holds no selected tag.
        AppRule.waitFor("the reloaded tags", () -> ((SearchTagListAdapter) tags.getAdapter()).getSelectedBeans().isEmpty());
        assertFalse(home.findViewById(R.id.tv_ok).isEnabled());
        Flows.click(home, R.id.tv_ok);
        assertEquals(app.string(R.string.search_by_tag_null_warn), Flows.lastToast());
        // The disabled button, clicked anyway, shows the warning toast and starts no search.
        assertEquals(null, shadowOf(home).peekNextStartedActivity());
    }

    @Test
    public void loadMoreStopsAfterAPageShorterThanUpdateSize() throws Exception {
        HomeActivity home = homeWithBaby("13900000077");
        // Each photo has its own upload id, so there are UPDATE_SIZE + 5 feeds. All of them write
        // the same key.
        for (int i = 1; i <= UpdateServiceBusiness.UPDATE_SIZE + 5; i++) {
            addPhoto("upload/album/t/a.jpg", i, new ArrayList<TagBean>());
        }
        pullToRefresh(home);
        // head, a first page of UPDATE_SIZE feeds, the loading footer
        AppRule.waitFor("the first page", () -> gallery(home).getAdapter().getItemCount() == UpdateServiceBusiness.UPDATE_SIZE + 2);
        // The user scrolls to the end of the list: the gallery asks for more.
        RecyclerView list = gallery(home);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Looking up the last item lays it out, which is what makes the gallery ask for the next
        // page.
        Flows.item(list, list.getAdapter().getItemCount() - 1);
        // ...and gets the 5 older feeds, then the end of the list
        AppRule.waitFor("the second page", () -> list.getAdapter().getItemCount() == UpdateServiceBusiness.UPDATE_SIZE + 5 + 2);
        assertEquals(GalleryPhotoItemData.ItemType.NO_MORE_ITEM,
                ((GalleryPhotoAdapter) list.getAdapter()).getGalleryPhotoItemData().get(list.getAdapter().getItemCount() - 1).getItemType());
        AppRule.waitFor("the update to end", () -> !UpdateServiceBusiness.isUpdating);

        int requests = app.server.requestCount();
        // A load-more order sent straight on the bus after the end is reached makes no new
        // request.
        EventBus.getDefault().post(UpdateService.UpdateServiceOrder.LOAD_MORE_GALLERY);
        settle();
        assertEquals(requests, app.server.requestCount());
    }
}
