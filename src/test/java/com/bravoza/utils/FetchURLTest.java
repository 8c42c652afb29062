package com.bravoza.utils;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;

import java.util.List;

public class FetchURLTest {

    private static void assertPoint(double lat, double lng, LatLng p) {
        assertEquals(lat, p.latitude, 1e-9);
        assertEquals(lng, p.longitude, 1e-9);
    }

    @Test
    public void polylineDecodesSignedDeltasInFiveBitChunks() {
        // The worked example of Google's encoded polyline format: each point is a delta on the one before.
        List<LatLng> points = FetchURL.decodePolyline("_p~iF~ps|U_ulLnnqC_mqNvxq`@");
        assertEquals(3, points.size());
        assertPoint(38.5, -120.2, points.get(0));
        assertPoint(40.7, -120.95, points.get(1));
        assertPoint(43.252, -126.453, points.get(2));

        // One chunk each ('?' is 0), the smallest steps either way, and nothing at all.
        points = FetchURL.decodePolyline("??@A");
        assertPoint(0, 0, points.get(0));
        assertPoint(-0.00001, 0.00001, points.get(1));
        assertEquals(0, FetchURL.decodePolyline("").size());
    }
}
