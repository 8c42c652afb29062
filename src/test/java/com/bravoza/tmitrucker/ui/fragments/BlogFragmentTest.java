/*
 * Exercises the blog screen: search filtering, opening a post in the web view and returning with
 * back, paging that asks for more posts when the list is scrolled to its last row, and the image
 * shown when a search finds nothing. The helpers read the adapter's row count and whether the post
 * web view is visible, which the tests take as the sign that a post is open.
 */
package com.bravoza.tmitrucker.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoza.stubserver.StubServer;
import com.bravoza.tmitrucker.ui.activities.MainActivity;

import org.junit.Test;

public class BlogFragmentTest extends SignedInTest {

    private int rows() {
        return ((RecyclerView) app.view("rvBlog")).getAdapter().getItemCount();
    }

    private boolean postShown() {
        return app.view("wbBlog").getVisibility() == View.VISIBLE;
    }

    private void search(String text) {
        app.type("search", text);
        app.click("imgSearch");
    }

    @Test
    public void listSearchOpenAndBack() {
        open("navBlog");
        assertEquals("Blog", app.text("title"));
        // The first page holds ten rows, and "winter" narrows them to one post, whose URL ends
        // with its id.
        assertEquals(10, rows());
        search("winter");
        assertEquals(1, rows());
        assertEquals("Winter driving tips", app.text("txtTitle"));
        app.row("rvBlog", 0, false);
        assertTrue(postShown());
        assertTrue(shadowOf((WebView) app.view("wbBlog")).getLastLoadedUrl().endsWith("/blog/3"));
        app.back();
        assertFalse(postShown());
        assertTop(MainActivity.class);
        // Back closes the post but keeps the filtered list of one row rather than reloading the
        // first page.
        assertEquals(1, rows());
    }

    /** The next page, not asked offline and failed once on the network, comes on a later scroll. */
    @Test
    public void offlineOrFailedPageComesLater() {
        open("navBlog");
        app.online(false);
        // Row 9 is the last row of the first page, so scrolling there asks for the next page;
        // offline, a dialog appears and its positive button dismisses it.
        app.scroll("rvBlog", 9);
        app.click("button1");
        app.online(true);
        int port = app.server.port();
        app.server.stop(); // the request fails on the network
        // Scrolling to the top and down again repeats the paging request, which fails with the
        // server stopped, so the count stays at ten.
        app.scroll("rvBlog", 0);
        app.scroll("rvBlog", 9);
        assertEquals(10, rows());
        // The new server on the same port is given the old users data so the session still holds;
        // the next scroll to the end adds two rows, making 12.
        StubServer again = StubServer.start(port);
        try {
            again.data().add("users", app.server.data().get("users"));
            app.scroll("rvBlog", 0);
            app.scroll("rvBlog", 9);
            assertEquals(12, rows());
        } finally {
            again.stop();
        }
    }

    @Test
    public void pagingEmptySearchAndHeaderBack() {
        open("navBlog");
        ((RecyclerView) app.view("rvBlog")).scrollToPosition(9);
        app.pump();
        assertEquals(12, rows());

        // With 12 rows loaded, index 11 is the last post.
        app.row("rvBlog", 11, false);
        DrawerLayout drawer = (DrawerLayout) app.view("drawerLayout");
        // While a post is open the drawer stays locked closed, and the menu icon acts as back,
        // closing the post and unlocking the drawer.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.START));
        app.click("imgMenu");
        assertFalse(postShown());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(Gravity.START));

        search("no such post");
        assertEquals(0, rows());
        assertEquals(View.VISIBLE, app.view("imgNoData").getVisibility());
        // An empty search restores the first ten rows and hides the no-data image again.
        search("");
        assertEquals(10, rows());
        assertEquals(View.GONE, app.view("imgNoData").getVisibility());
    }
}
