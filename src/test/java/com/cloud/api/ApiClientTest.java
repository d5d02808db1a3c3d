/*
 * Exercises ApiClient over a real socket against a StubServer started fresh for each test, with a
 * signed-in token cached before every test. Each test subscribes through await, which pumps the
 * main looper until the call completes or fails, and then checks the value or the error type:
 * parsed lists, a null value for calls without data, ApiException with the server's message,
 * ServerException on an HTTP 500, and paging by last record id.
 */
package com.cloud.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cloud.api.bean.ParkRecordInfo;
import com.cloud.api.bean.PlateInfo;
import com.cloud.api.exception.ApiException;
import com.cloud.api.exception.ServerException;
import com.cloud.api.response.PageResult;
import com.hikvision.park.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;

/**
 * ApiClient against the server stand-in over a real socket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {

    private StubServer server;
    private ApiClient client;

    @Before
    public void setUp() throws Exception {
        // A new server per test keeps seeded data and recorded state such as the last SMS code
        // from leaking between tests; the client is pointed at its base URL before any call.
        server = new StubServer().start(0);
        Application app = RuntimeEnvironment.getApplication();
        client = ApiClient.getInstance(app);
        client.setBaseUrl(server.getBaseUrl());
        // The token issued by the server is saved in the cache, where the client picks it up for
        // signed-in calls; wrongTokenIsRefusedWithTheServersMessage overwrites it to show the
        // effect.
        CacheManager.getInstance(app).saveToken(server.signIn("13800138000"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Subscribes and idles the main looper until the call ends; returns {value, error}. */
    private static Object[] await(Observable<?> call) throws InterruptedException {
        // Slot 0 holds the last value, slot 1 the error, and slot 2 becomes true on either error
        // or completion, so it marks the end of the call.
        Object[] result = new Object[3];
        call.subscribe(value -> result[0] = value, error -> {
            result[1] = error;
            result[2] = true;
        }, () -> result[2] = true);
        // Up to 1000 rounds of 10 ms, about 10 seconds; each round idles the main looper so that
        // answers posted there are delivered. The assert after the loop fails if the call never
        // ended.
        for (int i = 0; i < 1000 && result[2] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(true, result[2]);
        return result;
    }

    @Test
    public void plateListReturnsTheSeededPlates() throws Exception {
        Object[] result = await(client.getPlateList());
        assertNull(result[1]);
        @SuppressWarnings("unchecked")
        PlateInfo first = ((PageResult<PlateInfo>) result[0]).getList().get(0);
        assertEquals("闽H12345", first.getPlateNo());
        assertEquals(1, first.getIsDefault().intValue());
        assertEquals(2, ((PageResult<?>) result[0]).getList().size());
    }

    @Test
    public void voidCallEmitsNull() throws Exception {
        Object[] result = await(client.getVerificationCode("13800138000"));
        assertNull(result[1]);
        // A call without data completes with null as its value rather than with an error.
        assertNull(result[0]);
        assertEquals(6, server.getLastSmsCode().length());
    }

    @Test
    public void wrongTokenIsRefusedWithTheServersMessage() throws Exception {
        CacheManager.getInstance(RuntimeEnvironment.getApplication()).saveToken("not-a-token");
        Object[] result = await(client.getPlateList());
        assertTrue(result[1] instanceof ApiException);
        assertEquals("Please sign in first", ((ApiException) result[1]).getErrorMessage());
    }

    @Test
    public void serverFailureGivesServerException() throws Exception {
        server.failNext(500);
        assertTrue(await(client.getAppConfigInfo(null))[1] instanceof ServerException);
    }

    @Test
    public void parkRecordsArePagedByLastId() throws Exception {
        @SuppressWarnings("unchecked")
        PageResult<ParkRecordInfo> first = (PageResult<ParkRecordInfo>) await(client.getParkRecordList(3, 0, 20))[0];
        // 25 type-3 records exist: the first page returns 20 with hasNext 1, and the second,
        // started after the 20th row's id, returns the remaining 5 with hasNext 0. Ids fall from
        // page to page, so records come highest id first.
        assertEquals(20, first.getList().size());
        assertEquals(1, first.getHasNext().intValue());
        Integer lastId = first.getList().get(19).getRecordId();
        @SuppressWarnings("unchecked")
        PageResult<ParkRecordInfo> second = (PageResult<ParkRecordInfo>) await(client.getParkRecordList(3, lastId, 20))[0];
        assertEquals(5, second.getList().size());
        assertEquals(0, second.getHasNext().intValue());
        assertTrue(second.getList().get(0).getRecordId() < lastId);
    }
}
