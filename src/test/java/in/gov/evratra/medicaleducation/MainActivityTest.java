/*
 * Drives the whole app through MainActivity in Robolectric. Each test starts on the Home screen
 * and acts through small helpers that click views by id, select navigation tabs, send back-key
 * pairs or taps. After each action the helper runs the main looper, because fragment transactions
 * commit asynchronously, and the test then inspects the fragment in content_frame and the action
 * bar title. Network state is faked through the shadow ConnectivityManager, WebView loads are read
 * back from the WebView's shadow, and image checks poll until Glide has set a drawable.
 */
package in.gov.evratra.medicaleducation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A fresh activity for each test, built by start before it runs.
     */
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the pending HomeFragment transaction, so content() is already set when a
        // test begins.
        idle();
    }

    @Test
    public void startShowsHomeWithRowsImageAndGallery() throws Exception {
        assertTrue(content() instanceof HomeFragment);
        assertEquals(activity.getString(R.string.name_home), title());
        LinearLayout rows = activity.findViewById(R.id.lv_home);
        // Home rows carry the view ids 1 to 14, and click and the other tests use these ids as row
        // numbers.
        for (int id = 1; id <= 14; id++) {
            assertNotNull(rows.findViewById(id).findViewById(R.id.tv_simple_list));
        }
        // The list holds 28 children, twice the 14 text rows, so tests find rows by id rather than
        // by child position.
        assertEquals(28, rows.getChildCount());
        waitForImage((ImageView) activity.findViewById(R.id.iv_home));
        ViewPager pager = activity.findViewById(R.id.pager_home);
        assertEquals(3, pager.getAdapter().getCount());
        // Only the pager's first child is checked for a loaded image.
        waitForImage((ImageView) pager.getChildAt(0));
    }

    @Test
    public void homePagerMovesOnByItself() throws Exception {
        ViewPager pager = activity.findViewById(R.id.pager_home);
        // Polls for up to about 10 s of real time, 100 rounds of 100 ms, because the page change
        // comes from a timer thread and not from the looper alone.
        for (int i = 0; i < 100 && pager.getCurrentItem() == 0; i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(1, pager.getCurrentItem());

        // Leaving Home stops the timer that moves its gallery.
        Set<Thread> others = timers();
        tab(R.id.navigation_sections);
        tab(R.id.navigation_home);
        Set<Thread> home = timers();
        // Timer threads that already existed are removed, so exactly one new timer must belong to
        // the Home screen shown again.
        home.removeAll(others);
        assertEquals(1, home.size());
        tab(R.id.navigation_sections);
        Thread timer = home.iterator().next();
        // join waits up to 2 s for that timer thread to end once Home has been replaced.
        timer.join(2000);
        assertFalse(timer.isAlive());
    }

    @Test
    public void eachTabReplacesContentWithItsScreen() {
        int[] tabs = { R.id.navigation_sections, R.id.navigation_colleges, R.id.navigation_customers,
                R.id.navigation_gallery, R.id.navigation_home };
        Class<?>[] screens = { SectionsFragment.class, CollegesFragment.class, CustomersFragment.class,
                GalleryFragment.class, HomeFragment.class };
        int[] titles = { R.string.name_sections, R.string.name_colleges, R.string.name_customers,
                R.string.name_gallery, R.string.name_home };
        // Tabs are selected in sequence without returning Home in between, so most steps replace a
        // non-Home screen; the last step returns to Home.
        for (int i = 0; i < tabs.length; i++) {
            tab(tabs[i]);
            assertEquals(screens[i], content().getClass());
            assertEquals(activity.getString(titles[i]), title());
        }
    }

    @Test
    public void homeRowsOpenTheirScreensAndBackReturnsHome() throws Exception {
        // A one-element array, because the anonymous callback can change the contents of a final
        // local but not the local itself.
        final int[] homes = { 0 };
        // The false flag registers for top-level fragments only, so fragments nested as children
        // are not counted.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentCreated(FragmentManager manager, Fragment fragment, Bundle state) {
                        homes[0] += fragment instanceof HomeFragment ? 1 : 0;
                    }
                }, false);
        Class<?>[] screens = { AboutFragment.class, MinistersFragment.class, CMFragment.class, MMSFragment.class,
                RMSFragment.class, AimFragment.class, TargetFragment.class, ValuesFragment.class, WebFragment.class,
                WebFragment.class, PapersFragment.class, WebFragment.class, DevelopersFragment.class, WebFragment.class };
        // Expected ImageView counts per row in row order: row 2 shows four, rows 3 to 5 one each,
        // row 13 two, all others none.
        int[] images = { 0, 4, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 2, 0 };
        for (int row = 1; row <= 14; row++) {
            String text = ((TextView) activity.findViewById(R.id.lv_home).findViewById(row)
                    .findViewById(R.id.tv_simple_list)).getText().toString();
            click(R.id.lv_home, row);
            Fragment screen = content();
            assertEquals(screens[row - 1], screen.getClass());
            assertEquals(text, title());
            List<ImageView> shown = images(screen.getView(), new ArrayList<ImageView>());
            assertEquals(images[row - 1], shown.size());
            for (ImageView image : shown) {
                waitForImage(image);
            }
            // Reset just before back, so the counter holds only the Home screens this one back
            // press creates; any count other than 1 fails.
            homes[0] = 0;
            back();
            assertTrue("back from row " + row, content() instanceof HomeFragment);
            assertEquals("Home screens built by one back press on row " + row, 1, homes[0]);
        }
    }

    @Test
    public void textScreensShowTheirOwnText() {
        // Home rows 1, 6 and 8 open the About, Aim and Values screens, paired by index with their
        // strings.
        int[] rows = { 1, 6, 8 };
        int[] texts = { R.string.text_about, R.string.text_aim, R.string.text_values };
        for (int i = 0; i < rows.length; i++) {
            click(R.id.lv_home, rows[i]);
            assertEquals(activity.getString(texts[i]),
                    ((TextView) activity.findViewById(R.id.tv_target)).getText().toString());
            // Returning Home through the tab puts lv_home back on screen so the next row can be
            // clicked.
            tab(R.id.navigation_home);
        }
        // Row 7 opens TargetFragment itself, whose text is checked only by its opening characters.
        click(R.id.lv_home, 7);
        assertTrue(((TextView) activity.findViewById(R.id.tv_target)).getText().toString().startsWith("\u2022आयुक्त"));
    }

    @Test
    public void collegeRowsLoadTheirUrlOnlineAndToastOffline() {
        // While online, rows 9 and 10 each open a WebFragment whose WebView loads a fixed URL.
        click(R.id.lv_home, 9);
        assertEquals("https://medical.evratra.gov.in/1105/Hospitals-and-Medical-Colleges", loaded(content()));
        tab(R.id.navigation_home);
        click(R.id.lv_home, 10);
        assertEquals("https://medical.evratra.gov.in/1120/Locate-College-and-Hospitals", loaded(content()));
        tab(R.id.navigation_home);

        // With no active network, a click shows a toast and leaves Home in place instead of
        // opening a page.
        offline();
        click(R.id.lv_home, 9);
        assertEquals(activity.getString(R.string.connect_to_internet), ShadowToast.getTextOfLatestToast());
        assertTrue(content() instanceof HomeFragment);
        // A network that is there but not connected counts as offline too.
        connectivity().setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // Reset so the toast check sees only this click's toast and not the one from row 9.
        ShadowToast.reset();
        click(R.id.lv_home, 10);
        assertEquals(activity.getString(R.string.connect_to_internet), ShadowToast.getTextOfLatestToast());
        assertTrue(content() instanceof HomeFragment);
    }

    @Test
    public void contactAndDisclaimerShowTheAppsTextOffline() {
        // Offline on purpose: rows 12 and 14 must still show their text, because WebFragment loads
        // it as data rather than fetching a URL.
        offline();
        click(R.id.lv_home, 12);
        assertEquals(activity.getString(R.string.contact), data(content()));
        tab(R.id.navigation_home);
        click(R.id.lv_home, 14);
        assertEquals(activity.getString(R.string.disclaimer), data(content()));
    }

    @Test
    public void developersShowFourPagesWithImages() throws Exception {
        click(R.id.lv_home, 13);
        assertEquals("डेव्हलपर्स", title());
        ViewPager pager = activity.findViewById(R.id.viewpager_devs);
        assertEquals(4, pager.getAdapter().getCount());
        int[] ids = { R.id.first_devs, R.id.second_devs, R.id.third_devs, R.id.fourth_devs };
        for (int i = 0; i < ids.length; i++) {
            // Pages are switched without smooth scrolling and the looper is idled, so each page's
            // fragment is built before its image is awaited.
            pager.setCurrentItem(i, false);
            idle();
            waitForImage((ImageView) pager.findViewById(ids[i]));
        }
    }

    @Test
    public void listRowsOpenTheirLinksOnlineAndToastOffline() {
        // The arrays are read in parallel: the Sections and Customers tabs both use lv_sections,
        // and the Home tab reaches lv_papers through row 11 in openList.
        int[] tabs = { R.id.navigation_sections, R.id.navigation_customers, R.id.navigation_home };
        int[] lists = { R.id.lv_sections, R.id.lv_sections, R.id.lv_papers };
        String[] urls = { "https://medical.evratra.gov.in/1134/Councils",
                "https://medical.evratra.gov.in/1137/Right-to-Information",
                "https://medical.evratra.gov.in/1151/Downloads?Doctype=c9ed8f33-10b6-4fae-99b8-c769de03ffc0" };
        // Row ids per list, paired by index with the expected URLs and titles.
        int[] rows = { 6, 1, 4 };
        String[] titles = { "परिषद", "माहितीचा अधिकार", "डाउनलोड" };
        for (int i = 0; i < tabs.length; i++) {
            openList(tabs[i]);
            click(lists[i], rows[i]);
            assertTrue(content() instanceof CustomersLinkFragment);
            assertEquals(urls[i], loaded(content()));
            assertEquals(titles[i], title());
        }
        // Offline, the same clicks show a toast, and the list that was showing stays in
        // content_frame as the same instance.
        offline();
        for (int i = 0; i < tabs.length; i++) {
            openList(tabs[i]);
            Fragment list = content();
            ShadowToast.reset();
            click(lists[i], rows[i]);
            assertEquals(activity.getString(R.string.connect_to_internet), ShadowToast.getTextOfLatestToast());
            // Fragment equality is identity, so this shows that no transaction replaced the list.
            assertEquals(list, content());
        }
    }

    @Test
    public void collegesTabShowsTwoTitledPagesLoadingTheirUrls() {
        tab(R.id.navigation_colleges);
        ViewPager pager = activity.findViewById(R.id.viewpager_colleges);
        assertEquals("बघा", pager.getAdapter().getPageTitle(0));
        assertEquals("शोधा", pager.getAdapter().getPageTitle(1));
        // The two pages are child fragments of the colleges screen, so they are found through its
        // child manager and not the activity's.
        List<Fragment> pages = content().getChildFragmentManager().getFragments();
        assertEquals(2, pages.size());
        assertEquals("https://medical.evratra.gov.in/1105/Hospitals-and-Medical-Colleges", loaded(pages.get(0)));
        assertEquals("https://medical.evratra.gov.in/1120/Locate-College-and-Hospitals", loaded(pages.get(1)));
    }

    @Test
    public void backOnALinkPageReturnsToTheListThatOpenedIt() {
        int[] tabs = { R.id.navigation_sections, R.id.navigation_customers, R.id.navigation_home };
        int[] lists = { R.id.lv_sections, R.id.lv_sections, R.id.lv_papers };
        Class<?>[] screens = { SectionsFragment.class, CustomersFragment.class, PapersFragment.class };
        for (int i = 0; i < tabs.length; i++) {
            openList(tabs[i]);
            // Row 2 of each list opens a link page, and back must then return to the list screen
            // that opened it.
            click(lists[i], 2);
            back();
            assertEquals(screens[i], content().getClass());
        }
        // On the colleges tab, back must replace the screen with a new CollegesFragment, which
        // assertNotSame tells apart from the old one.
        tab(R.id.navigation_colleges);
        Fragment colleges = content();
        back();
        assertEquals(CollegesFragment.class, content().getClass());
        assertNotSame(colleges, content());
    }

    @Test
    public void galleryThumbnailsPickAPhotoAndSingleTapsToggleFullScreen() throws Exception {
        tab(R.id.navigation_gallery);
        ViewPager pager = activity.findViewById(R.id.pager_gallery);
        ((ViewGroup) activity.findViewById(R.id.ll_thumbs)).getChildAt(2).performClick();
        // Clicking the third thumbnail moves the pager to page 2, the same index.
        assertEquals(2, pager.getCurrentItem());

        View main = activity.findViewById(R.id.ll_gallery_main);
        View strip = activity.findViewById(R.id.ll_gallery);
        View navigation = activity.findViewById(R.id.navigation);
        // The first tap switches to full screen, giving a black background, a gone strip and an
        // invisible navigation bar; the second tap restores all three.
        tap(pager);
        assertEquals(activity.getResources().getColor(R.color.black), ((ColorDrawable) main.getBackground()).getColor());
        assertEquals(View.GONE, strip.getVisibility());
        assertEquals(View.INVISIBLE, navigation.getVisibility());
        tap(pager);
        assertEquals(activity.getResources().getColor(R.color.white), ((ColorDrawable) main.getBackground()).getColor());
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(View.VISIBLE, navigation.getVisibility());
    }

    private void idle() {
        // Runs the tasks queued on the main looper, such as fragment commits, without advancing
        // its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment content() {
        // The fragment currently in the activity's content container; child fragments inside it
        // are not returned here.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private String title() {
        return activity.getSupportActionBar().getTitle().toString();
    }

    private void tab(int id) {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(id);
        idle();
    }

    /** Opens a list from its tab, or Documents (home row 11) from the Home tab. */
    private void openList(int tab) {
        tab(tab);
        if (tab == R.id.navigation_home) {
            click(R.id.lv_home, 11);
        }
    }

    private void click(int list, int row) {
        // Rows are found by view id inside the list, so row is an id, not a child index.
        activity.findViewById(list).findViewById(row).performClick();
        idle();
    }

    private void back() {
        // Both down and up are sent because WebFragment acts only on ACTION_UP of the back key.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at one point form a single tap; idling for 1 s lets any
        // delayed gesture callbacks run before the test checks the views.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private ShadowConnectivityManager connectivity() {
        return shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    private void offline() {
        // A null active network is how these tests model having no connection at all.
        connectivity().setActiveNetworkInfo(null);
    }

    private String loaded(Fragment fragment) {
        // Reads the WebView's last URL from its Robolectric shadow; the page is never fetched.
        return shadowOf((WebView) fragment.getView().findViewById(R.id.web)).getLastLoadedUrl();
    }

    private String data(Fragment fragment) {
        // For pages loaded as data, the shadow records the HTML string passed to
        // loadDataWithBaseURL.
        return shadowOf((WebView) fragment.getView().findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Depth-first walk that adds every ImageView under view to found and returns that same list.
     */
    private static List<ImageView> images(View view, List<ImageView> found) {
        if (view instanceof ImageView) {
            found.add((ImageView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                images(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static Set<Thread> timers() {
        Set<Thread> timers = new HashSet<Thread>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its thread Timer- followed by a number by default, which is
            // how timer threads are told apart from others.
            if (thread.getName().startsWith("Timer-")) {
                timers.add(thread);
            }
        }
        return timers;
    }

    private void waitForImage(ImageView image) throws InterruptedException {
        // Up to 100 rounds of 20 ms real sleep plus 20 ms of looper time, so Glide's background
        // load can finish and post its result; the assert then fails if no drawable arrived.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertNotNull(image.getDrawable());
    }
}
