/*
 * Tests the place search screen: the static autocompleteUrl builder, the result list that follows
 * the typed text, and the Apply button that returns the picked place. search() types and then
 * waits 600 ms, and the row counts rely on the request and list update finishing within that time.
 */
package com.bravoza.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bravoza.tmitrucker.tools.AppTest;

import org.junit.Test;

public class SearchActivityTest extends AppTest {

    private int rows() {
        return ((RecyclerView) app.view("list_search")).getAdapter().getItemCount();
    }

    private void search(String text) {
        app.type("search_edt", text);
        app.waitFor(600);
    }

    @Test
    public void queryTakesThePlaceOfTheConstantsPlaceholder() {
        // The query is form-encoded, with the apostrophe as %27, the ampersand as %26 and spaces
        // as +, and the key is appended as given.
        assertEquals(app.server.googleUrl() + "maps/api/place/autocomplete/json?input=O%27Hare+%26+co&language=en&key=K",
                SearchActivity.autocompleteUrl("O'Hare & co", "K"));

        // The arg_search_title extra becomes the screen title.
        app.launch(SearchActivity.class, new Intent().putExtra("arg_search_title", "SOURCE"));
        assertEquals("SOURCE", app.text("title"));
        search("o'hare international");
        // The fake server's places give 1, 7 and 0 matches for these three queries.
        assertEquals(1, rows());
        search("Chicago");
        assertEquals(7, rows());
        search("Nowhere");
        assertEquals(0, rows());
    }

    @Test
    public void applyReturnsOnlyAPickedPlace() {
        SearchActivity search = app.launch(SearchActivity.class, new Intent());
        // Apply with nothing picked shows a prompt and leaves the screen open.
        app.click("txtApply");
        assertEquals("Please search for a place and pick it from the list.", dialogMessage());
        app.click("button1");

        search("midway");
        app.row("list_search", 0, false);
        assertEquals("Midway International Airport, Chicago, IL", app.text("txtSelectAddress"));
        app.click("txtApply");
        assertTrue(search.isFinishing());
        // The result carries the picked address under arg_address and its LatLng under
        // arg_latlong, and no dialog is left behind.
        Intent result = org.robolectric.Shadows.shadowOf(search).getResultIntent();
        assertEquals("Midway International Airport, Chicago, IL", result.getStringExtra("arg_address"));
        assertEquals(41.7868, ((com.google.android.gms.maps.model.LatLng) result.getParcelableExtra("arg_latlong")).latitude, 1e-9);
        assertNull(app.dialog());
    }
}
