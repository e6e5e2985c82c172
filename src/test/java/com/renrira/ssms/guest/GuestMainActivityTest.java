/*
 * Checks the guest dashboard against Host's stub server and stored data. It covers the greeting
 * and the menu grid, where each menu tap leads, the one-second guard against a second tap, and
 * logout, both when every cached session ends and when the server refuses one.
 */
package com.renrira.ssms.guest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.*;
import android.widget.*;

import com.renrira.ssms.*;
import com.renrira.ssms.app.helper.*;
import com.renrira.ssms.service.*;
import com.renrira.ssms.util.*;

import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.time.*;
import java.util.ArrayList;
import java.util.Arrays;

public class GuestMainActivityTest extends Host {
    private GuestMainActivity dashboard;

    @Before
    public void launch() {
        // setup runs create, start and resume, so the dashboard is fully shown before each test.
        dashboard = Robolectric.buildActivity(GuestMainActivity.class).setup().get();
    }

    @Test
    public void greetsTheBranchAndShowsTheMenus() {
        assertEquals("logged in as guest user !", dashboard.getSupportActionBar().getSubtitle());
        assertEquals("WELCOME TO Bal Bharti", ((TextView) dashboard.findViewById(R.id.welcome_message)).getText().toString());
        GridView grid = dashboard.findViewById(R.id.quick_menu_list_rv);
        // Position 7 is the eighth menu in Host's MENUS, "Sign in".
        assertEquals("Sign in", ((TextView) grid.getAdapter().getView(7, null, grid)).getText().toString());
    }

    @Test
    public void eachTapReachesItsTargetAndASecondTapWithinASecondIsIgnored() {
        GridView grid = dashboard.findViewById(R.id.quick_menu_list_rv);
        var seen = new ArrayList<String>();
        for (int i = 0; i < 9; i++) {
            ShadowToast.reset();
            // Taps menu i and then, at once, menu (i+1) mod 9, so the second tap falls within a
            // second of the first; for example, i = 8 taps Results and then Pay Fees.
            grid.performItemClick(null, i, i);
            grid.performItemClick(null, (i + 1) % 9, 0);
            Intent intent = shadowOf(dashboard).getNextStartedActivity();
            // Records what the first tap did: the browser address, or the started screen's short
            // class name with its menu_name extra, or, when nothing started, the latest toast.
            seen.add(intent == null ? ShadowToast.getTextOfLatestToast()
                    : intent.getData() != null ? intent.getData().toString() : intent.getComponent().getShortClassName() + " " + intent.getStringExtra("menu_name"));
            // Moving the main looper's clock on by one second lets the next pass's first tap
            // count.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Circulars has no url parameter and so gives a toast; Results, of kind COMING_SOON,
        // starts nothing and shows no toast, so it records null and leaves the dialog checked
        // below.
        assertEquals(Arrays.asList(dashboard.getString(R.string.fee_url), "https://school.example/homework", "Link is not defined",
                dashboard.getString(R.string.website_url), dashboard.getString(R.string.facebook_url), dashboard.getString(R.string.youtube_url),
                dashboard.getString(R.string.instagram_url), ".LoginActivity Sign in", null), seen);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logoutEndsEveryCachedSessionAndOpensLogin() throws Exception {
        logout();
        await(dashboard::isFinishing);
        assertTrue(CacheHelper.getUserList(dashboard).isEmpty());
        assertTrue(PreferencesUtil.get(dashboard).getAll().isEmpty());
        assertEquals(".LoginActivity", shadowOf(dashboard).getNextStartedActivity().getComponent().getShortClassName());
        for (String token : new String[]{"guest-token", "parent-token"}) {
            // The stub server refuses any later call made with a token that was logged out.
            assertFalse(ServiceLoader.createService(AppService.class).castes("mobile", token).execute().body().isStatus());
        }
    }

    @Test
    public void aRefusedLogoutStopsTheChainAndKeepsTheDashboard() throws Exception {
        // The parent, second in the cache, gets a token that the stub server refuses at logout.
        PreferencesUtil.get(dashboard).edit().putString("users", USERS.replace("parent-token", "ended-token")).commit();
        logout();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(dashboard.isFinishing());
        assertEquals("Your session has ended, please sign in again", ShadowToast.getTextOfLatestToast());
        // The guest, first in the list, was logged out and removed, so the refused user is now at
        // index 0.
        assertEquals("ended-token", CacheHelper.getUserList(dashboard).get(0).getToken());
        // The chain stopped before the end, so the preferences were not cleared.
        assertTrue(PreferencesUtil.get(dashboard).contains("user"));
    }

    private void logout() {
        // Idling the main looper first lets the dashboard's pending work finish before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.findViewById(R.id.logout_view_txt).performClick();
    }
}
