/*
 * Exercises com.flurry.sdk classes directly under Robolectric, one behaviour per test, through
 * their public members. The tests cover a timed event around an activity's start and stop, and
 * block upload against a local HttpServer in which a failed block is kept and later resent. They
 * also check that messages wait until a downstream has started, and cover a list serializer round
 * trip, storage paths, and published instant-app and app-state results. Waits on background work
 * use queues and latches bounded at ten seconds.
 */
package com.flurry.sdk;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.*;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class SdkFragmentsTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        b.a(context);
    }

    /** Waits until every task handed to the task's executor so far has run. */
    private static void drain(f task) throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        task.b(new dy() {
            @Override
            public void a() {
                done.countDown();
            }
        });
        // The ten-second limit makes a stuck executor fail the assertion instead of hanging the
        // test.
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    private static <T> T next(BlockingQueue<T> queue) throws InterruptedException {
        // poll returns null after ten seconds instead of blocking forever, so a missing item shows
        // up as a failed comparison with null.
        return queue.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void screenVisitIsATimedEvent() {
        dk tracker = new dk(RuntimeEnvironment.getApplication());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create().start();
        // Captured right after start, this is the value that the start event is expected to carry
        // as its parameter.
        long start = tracker.b.d;
        assertTrue(tracker.b.f);
        controller.stop();
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("FlurryAgent");
        assertEquals(2, events.size());
        // the parameters' names are hidden (""), so each value replaces the one before it
        assertEquals("logEvent Activity {=" + start + "} timed=true", events.get(0).msg);
        String ended = events.get(1).msg;
        assertTrue(ended, ended.startsWith("endTimedEvent Activity {="));
        assertTrue(Long.parseLong(ended.replaceAll("\\D", "")) >= 0);
        assertFalse(tracker.b.f);
    }

    @Test
    public void uploadDropsTheBlockOn200AndKeepsItOnError() throws Exception {
        final AtomicInteger status = new AtomicInteger(200);
        final BlockingQueue<byte[]> received = new LinkedBlockingQueue<>();
        // Port 0 lets the OS pick a free port, which is read back from getAddress for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler records each request body, read through dl.a, and answers with whatever
        // status is currently set, sending no body.
        server.createContext("/", exchange -> {
            received.add(new dl().a(exchange.getRequestBody()));
            exchange.sendResponseHeaders(status.get(), -1);
            exchange.close();
        });
        server.start();
        final String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/blocks";
        final BlockingQueue<String> outcomes = new LinkedBlockingQueue<>();
        bn uploader = new bn("store", "uploader") {
            @Override
            protected void a(int responseCode, String message, String blockKey) {
                outcomes.add("error " + responseCode);
            }

            @Override
            protected String d() {
                return url;
            }
        };
        uploader.a(new bm() {
            @Override
            public void a() {
                outcomes.add("sent");
            }

            @Override
            public void b() {
                outcomes.add("failed");
            }
        });
        try {
            uploader.a(new byte[] {1, 2, 3}, "key", "1");
            assertTrue(Arrays.equals(new byte[] {1, 2, 3}, next(received)));
            assertEquals("sent", next(outcomes));
            drain(uploader);
            assertTrue(uploader.j.c.isEmpty());

            // With 500, the same block is expected to reach the server, report the error code and
            // then failed, and leave one entry in uploader.j.c under "key2", the key "key"
            // followed by the id "2".
            status.set(500);
            uploader.a(new byte[] {4, 5}, "key", "2");
            assertTrue(Arrays.equals(new byte[] {4, 5}, next(received)));
            assertEquals("error 500", next(outcomes));
            assertEquals("failed", next(outcomes));
            drain(uploader);
            assertEquals(1, uploader.j.c.get("key2").size());
            String kept = uploader.j.c.get("key2").get(0);
            // bo.b(kept).a() is expected to be non-null while the block is kept, and null after it
            // has been sent.
            assertNotNull(bo.b(kept).a());

            status.set(200);
            // uploader.b() with no arguments is expected to resend the kept block, which the
            // server now accepts.
            uploader.b();
            assertTrue(Arrays.equals(new byte[] {4, 5}, next(received)));
            assertEquals("sent", next(outcomes));
            drain(uploader);
            assertTrue(uploader.j.c.isEmpty());
            assertNull(bo.b(kept).a());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void pipeQueuesUntilItsChainHasStarted() throws Exception {
        final List<String> handedOn = new CopyOnWriteArrayList<>();
        final BlockingQueue<fl> downstreamStarts = new LinkedBlockingQueue<>();
        // The downstream records each start listener it gets and the text of each message passed
        // to its c, answering fk.a_2.a there.
        fk downstream = new fk() {
            @Override
            public void a(fl listener) {
                downstreamStarts.add(listener);
            }

            @Override
            public fk.a_2 b(jh message) {
                return fk.a_2.b;
            }

            @Override
            public void b() {
            }

            @Override
            public fk.a_2 c(jh message) {
                handedOn.add(message.e());
                return fk.a_2.a;
            }
        };
        fp pipe = new fp("pipe", downstream) {
            @Override
            protected void a(jh message) {
                d(message);
            }
        };
        // Before pipe.a, c answers fk.a_2.b and that message is never handed on; after pipe.a, c
        // answers fk.a_2.c while the downstream has not yet signalled its start.
        assertEquals(fk.a_2.b, pipe.c(new jh("before start")));
        final CountDownLatch started = new CountDownLatch(1);
        pipe.a(started::countDown);
        assertEquals(fk.a_2.c, pipe.c(new jh("one")));
        assertEquals(fk.a_2.c, pipe.c(new jh("two")));
        assertTrue(handedOn.isEmpty());
        // Calling a() on the listener the downstream received completes the start; only then do
        // the two queued messages arrive, in order, and the pipe's own start callback fire.
        next(downstreamStarts).a();
        assertTrue(started.await(10, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("one", "two"), handedOn);
    }

    @Test
    public void listSerializerWritesAndReadsBack() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writes a three-item list that includes an empty item, and expects a new instance to read
        // the same list back, so the empty item must survive.
        new do_<>(bp.text).a(out, Arrays.asList("a", "bc", ""));
        assertEquals(Arrays.asList("a", "bc", ""), new do_<>(bp.text).a(new ByteArrayInputStream(out.toByteArray())));
    }

    @Test
    public void storagePathsLieUnderTheStorageDirectory() {
        String dir = context.getFilesDir() + File.separator;
        assertTrue(fd.b().startsWith(dir));
        assertTrue(fd.d().startsWith(dir));
        assertTrue(fd.a());
        assertTrue(fd.b(context.getFilesDir().getPath()));
        assertFalse(fd.b(""));
    }

    @Test
    public void instantAppStateIsPublished() throws Exception {
        an activities = new an();
        al instantApp = new al(activities);
        az appStates = new az();
        bg detector = new bg(appStates, instantApp);
        aa session = new aa(instantApp);
        BlockingQueue<ak> states = new LinkedBlockingQueue<>();
        BlockingQueue<bf> results = new LinkedBlockingQueue<>();
        instantApp.a(states::add);
        detector.a(results::add);

        instantApp.b();
        ak state = next(states);
        assertFalse(state.a);
        assertNull(state.b);

        // An am event wrapping a built activity is expected to publish another state and record
        // the activity's class name in instantApp.j.
        activities.a(new am(am.a_2.a, Robolectric.buildActivity(Activity.class).get()));
        assertNotNull(next(states));
        assertEquals(Activity.class.getName(), instantApp.j);

        // Each ay pushed into appStates is expected to yield one bf on the detector's listener: a
        // true a for ba.a and a false a for ba.b.
        appStates.a(new ay(ba.a));
        bf result = next(results);
        assertTrue(result.a);
        assertFalse(result.b.a);
        appStates.a(new ay(ba.b));
        assertFalse(next(results).a);
        drain(session);
        assertFalse(session.k.a);
    }
}
