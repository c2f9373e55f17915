/*
 * Tests how the RTSP client handles responses by feeding it text lines through a DispatchTask of
 * kind 18 and reading what it writes to an in-memory stream. Each reply call first sends a request
 * through the client's sender, so there is an outstanding sequence number. It then clears the
 * output and answers with that number, and the test checks both the bytes the client wrote in
 * reaction and the calls that reached the shared listener. The listener puts failure causes (or
 * the message when there is no cause), SDP descriptions and playback start data into one events
 * list, so the indexes in the assertions follow call order.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import auth.UserInfo;
import collect.ArrayFrozenMap;
import collect.FrozenList;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import playback.SessionListener;
import rtsp.*;
import services.ServiceHolder;

@RunWith(RobolectricTestRunner.class)
public class RtspMessageTest {
    final List<Object> events = new ArrayList<>();
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final SessionListener listener = new SessionListener() {
        public void onFailure(String message, Throwable cause) { events.add(cause == null ? message : cause); }
        public void onDescription(ServiceHolder d) { events.add(d.extra); }
        public void onPlaybackStarted(long us, FrozenList timings) { events.add(us); events.add(timings); }
    };
    /**
     * The same listener serves both listener parameters, and the writer targets out, so everything
     * the client sends can be read back as text.
     */
    final StreamClient client = new StreamClient(listener, listener, "ua", Uri.parse("rtsp://h/s"), new MessageWriter(out));

    private void feed(String... lines) {
        // The lines are wrapped in a frozen list and handed with the client to kind 18, which
        // parses them as one incoming message.
        new DispatchTask(18, new ServiceHolder(0, client, null), FrozenList.copyOf(Arrays.asList(lines))).run();
    }

    // Sends a request, answers it with the status and lines; returns what the client wrote then.
    private String reply(int method, int status, String... lines) {
        client.sender.send(client.sender.buildRequest(method, null, ArrayFrozenMap.create(1, new Object[]{"Transport", "RTP/AVP;unicast"}, null), client.uri));
        // Clearing here drops the request just sent, so the returned text holds only what the
        // client wrote in answer to the response.
        out.reset();
        // The sender's number has already moved past the request, so number - 1 is that request's
        // CSeq. A trailing empty string in lines ends the headers.
        List<String> all = new ArrayList<>(List.of("RTSP/1.0 " + status + " X", "CSeq: " + (client.sender.number - 1)));
        all.addAll(Arrays.asList(lines));
        feed(all.toArray(new String[0]));
        return out.toString();
    }

    private String error() {
        // Used after a step that is expected to fail; it reads the newest event as an exception.
        return ((Exception) events.get(events.size() - 1)).getMessage();
    }

    @Test
    public void optionsDescribeAndSetup() {
        // The OPTIONS request went out with CSeq 0. A Public header listing DESCRIBE makes the
        // client follow with a DESCRIBE at CSeq 1 that asks for SDP.
        assertTrue(reply(4, 200, "Public: OPTIONS, DESCRIBE", "").startsWith("DESCRIBE rtsp://h/s RTSP/1.0\r\nUser-Agent: ua\r\nCSeq: 1\r\nAccept: application/sdp\r\n"));
        // Without DESCRIBE in Public, the client writes nothing and reports the plain message
        // instead.
        assertEquals("", reply(4, 200, "Public: OPTIONS, SETUP", ""));
        assertEquals("DESCRIBE not supported.", events.remove(0));
        reply(2, 200, "", "v=0", "s=x");
        // The lines after the empty one form the SDP body, which reaches onDescription as a map
        // from each key to its values.
        assertEquals("{v=[0], s=[x]}", events.remove(0).toString());
        reply(2, 200, "", "v=0", "bad");
        assertEquals("Malformed SDP line: bad", ((Exception) events.remove(0)).getCause().getMessage());

        client.pendingTracks.add(Uri.parse("rtsp://h/s/t1"));
        // Sequence numbers so far run from 0 to 5, so the SETUP for the pending track goes out as
        // CSeq 6. The timeout of 30 seconds is kept as 30000 milliseconds, and the state becomes
        // 1.
        String sent = reply(10, 200, "Session: abc;timeout=30", "Transport: RTP/AVP/TCP", "");
        assertEquals(List.of(1, "abc", 30000L), List.of(client.state, client.sessionId, client.timeoutMs));
        assertTrue(sent, sent.startsWith("SETUP rtsp://h/s/t1 RTSP/1.0\r\nUser-Agent: ua\r\nCSeq: 6\r\nSession: abc\r\nTransport: RTP/AVP/TCP;"));
        reply(10, 200, "Transport: RTP/AVP/TCP", "");
        // A SETUP answer without a Session header fails.
        assertTrue(error().endsWith("Missing mandatory session or transport header"));
    }

    @Test
    public void playKeepsAliveAndPause() {
        client.state = 1;
        // npt=5- becomes 5000000 microseconds, and the relative url t1 resolves against the
        // session URI. The state becomes 2 and the keep-alive interval is 30000 ms.
        reply(6, 200, "Range: npt=5-", "RTP-Info: url=t1;seq=3;rtptime=9", "");
        TrackTiming timing = (TrackTiming) ((List) events.get(1)).get(0);
        assertEquals(List.of(5000000L, "rtsp://h/s/t1", 3L, 9L, 2, 30000L),
                List.of(events.get(0), timing.uri.toString(), timing.sequenceNumber, timing.rtpTimestamp, client.state, client.keepAlive.intervalMs));
        out.reset();
        // Advancing the main looper by that interval makes the keep-alive send an OPTIONS request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30000));
        assertTrue(out.toString().startsWith("OPTIONS rtsp://h/s RTSP/1.0"));
        reply(6, 200, "RTP-Info: seq=1", "");
        // Without a Range header the start time is 0, and an RTP-Info entry with no url gives no
        // timings.
        assertEquals(List.of(0L, List.of()), events.subList(2, 4));
        reply(5, 200, "");
        // PAUSE returns the client to state 1.
        assertEquals(1, client.state);
    }

    @Test
    public void redirectsAuthAndErrors() {
        // A Basic challenge with no stored credentials is reported as an error instead of being
        // retried.
        reply(2, 401, "WWW-Authenticate: Basic realm=\"r\"", "");
        assertEquals("DESCRIBE 401", error());
        // A redirect resends DESCRIBE to the Location and keeps the user info from that Location
        // as credentials.
        assertTrue(reply(2, 302, "Location: rtsp://u:p@n/x", "").startsWith("DESCRIBE rtsp://u:p@n/x RTSP/1.0"));
        assertEquals("u", client.credentials.username);
        reply(2, 301, "");
        assertEquals("Redirection without new location.", events.get(1));
        reply(2, 401, "");
        assertEquals("Missing WWW-Authenticate header in a 401 response.", ((Exception) events.get(2)).getCause().getMessage());
        // With credentials stored, a Digest challenge is answered by resending with an
        // Authorization header built from the realm, the nonce and the redirected URI.
        String retried = reply(2, 401, "WWW-Authenticate: Digest realm=\"r\", nonce=\"n\"", "");
        assertTrue(retried, retried.contains("\r\nAuthorization: Digest username=\"u\", realm=\"r\", nonce=\"n\", uri=\"rtsp://u:p@n/x\", response=\""));
        // A Basic challenge is still reported as a failure even though credentials are now stored.
        reply(2, 401, "WWW-Authenticate: Basic realm=\"r\"", "");
        assertEquals("DESCRIBE 401", error());

        // A 461 answer to SETUP is reported as UdpTransportException, while a 461 answer to
        // OPTIONS is not.
        reply(10, 461, "");
        assertTrue(events.get(4) instanceof UdpTransportException);
        reply(4, 461, "");
        assertFalse(events.get(5) instanceof UdpTransportException);
        reply(2, 404, "");
        assertEquals("DESCRIBE 404", error());
        reply(4, 200, "Public: OPTIONS, FETCH", "");
        assertTrue(error().endsWith("Unknown RTSP method: FETCH"));
        // Eight events mean the successful redirect and the Digest retry reported nothing.
        assertEquals(8, events.size());
    }

    @Test
    public void unknownCseqDroppedAndServerRequestRefused() {
        // A response whose CSeq matches no sent request is dropped, with no event and no output.
        feed("RTSP/1.0 200 OK", "CSeq: 9", "");
        assertTrue(events.isEmpty() && out.size() == 0);
        client.sender.number = 5;
        // A request from the server is refused with 405, echoing its CSeq. The sender's number
        // then moves to one past that CSeq, here from 5 to 8.
        feed("GET_PARAMETER rtsp://h/s RTSP/1.0", "CSeq: 7", "");
        assertEquals("RTSP/1.0 405 Method Not Allowed\r\nUser-Agent: ua\r\nCSeq: 7\r\n\r\n", out.toString());
        assertEquals(8, client.sender.number);
    }

    @Test
    public void writeFailureReachesClient() {
        StreamClient broken = new StreamClient(listener, listener, "ua", Uri.parse("rtsp://h/s"), new MessageWriter(new OutputStream() {
            public void write(int b) throws IOException { throw new IOException("connection reset"); }
        }));
        // A write that throws while sending reaches the listener as a failure carrying that
        // IOException.
        broken.sender.send(broken.sender.buildRequest(4, null, ArrayFrozenMap.create(0, new Object[0], null), broken.uri));
        assertEquals("connection reset", error());
    }
}
