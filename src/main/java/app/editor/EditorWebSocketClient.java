/*
 * Runs a WebSocket client connection for an editor session and turns the editor's JSON requests
 * into ViewCrawler handler messages. connectBlocking starts run on a new thread and waits on
 * openLatch; run opens or reuses the socket, sends the upgrade handshake, starts the writer and
 * then feeds received bytes to the WebSocketImpl engine, which does the framing and protocol
 * state. Outgoing data goes through the engine, whole via send or fragment by fragment via
 * sendFrame. onClose releases both latches, interrupts the writer, closes the socket and posts
 * message 8 to the handler. The uri, engine and both latches must be set before connectBlocking is
 * called.
 */
package app.editor;

import android.os.Message;

import com.mixpanel.android.viewcrawler.ViewCrawler;

import com.mixpanel.android.util.MPLog;
import com.google.android.gms.measurement.internal.i0_2;
import com.mixpanel.android.java_websocket.exceptions.InvalidDataException;
import com.mixpanel.android.java_websocket.exceptions.InvalidHandshakeException;

import util.ToStringHelper;

import com.mixpanel.android.java_websocket.drafts.Draft;
import com.mixpanel.android.java_websocket.framing.FramedataImpl1;
import com.mixpanel.android.java_websocket.framing.Framedata;
import com.mixpanel.android.java_websocket.framing.Framedata.Opcode;
import com.mixpanel.android.java_websocket.handshake.HandshakeImpl1Client;
import com.mixpanel.android.java_websocket.client.WebSocketClient.WebsocketWriteThread;
import com.mixpanel.android.java_websocket.WebSocket;
import com.mixpanel.android.java_websocket.WebSocketAdapter;
import com.mixpanel.android.java_websocket.WebSocketImpl;
import com.mixpanel.android.java_websocket.WebSocket.READYSTATE;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.channels.NotYetConnectedException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

import com.mixpanel.android.viewcrawler.EditorConnection;
import com.mixpanel.android.viewcrawler.EditorConnection.Editor;

/**
 * The read loop runs on its own thread and a WebsocketWriteThread on another. Subclasses must be
 * Editor, because onClose and handleEditorMessage cast this to it.
 */
public abstract class EditorWebSocketClient extends WebSocketAdapter implements Runnable, WebSocket {
    /**
     * Optional extra handshake headers, added after Host; null means none.
     */
    public Map<String, String> headers;
    public CountDownLatch closeLatch;
    /**
     * Milliseconds passed to Socket.connect; 0 means no timeout.
     */
    public int connectTimeout;
    public WebSocketImpl engine;
    public InputStream input;
    /**
     * Awaited by connectBlocking; onClose counts it down, so a failed connection still wakes the
     * caller.
     */
    public CountDownLatch openLatch;
    public OutputStream output;
    public Proxy proxy;
    public Socket socket;
    /**
     * Non-null marks the client as used: it holds the reader thread from connectBlocking, then the
     * writer thread once run starts it.
     */
    public Thread thread;
    public URI uri;

    public final int getDefaultPort() {
        int port = this.uri.getPort();
        if (port == -1) {
            String scheme = this.uri.getScheme();
            if ("wss".equals(scheme)) {
                return 443;
            }
            if ("ws".equals(scheme)) {
                return 80;
            }
            throw new RuntimeException("unkonow scheme".concat(scheme));
        }
        return port;
    }

    /**
     * Builds the client upgrade request from uri and headers and hands it to the engine to be
     * written out.
     */
    private void sendHandshake() throws InvalidHandshakeException {
        URI uri = this.uri;
        String path = uri.getPath();
        String query = uri.getQuery();
        if (path == null || path.length() == 0) {
            path = "/";
        }
        String resource = query != null ? ToStringHelper.concat(path, "?", query) : path;
        int defaultPort = getDefaultPort();
        String str = uri.getHost() + (defaultPort != 80 ? i0_2.o(":", defaultPort) : "");
        HandshakeImpl1Client handshake = new HandshakeImpl1Client();
        handshake.setResourceDescriptor(resource);
        handshake.put("Host", str);
        Map<String, String> headers = this.headers;
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                handshake.put(entry.getKey(), entry.getValue());
            }
        }
        this.engine.startHandshake(handshake);
    }

    @Override
    public final void writeFrame(Framedata frame) {
        this.engine.writeFrame(frame);
    }

    @Override
    public final InetSocketAddress getSocketAddress() {
        return this.engine.getSocketAddress();
    }

    /**
     * Asks the engine for a normal close (1000) only once a thread exists, but always waits on
     * closeLatch, so before connecting it blocks until onClose runs.
     */
    public void closeBlocking() throws InterruptedException {
        if (this.thread != null) {
            this.engine.close(1000, "", false);
        }
        this.closeLatch.await();
    }

    /**
     * One-shot: a second call throws because thread is already set. Returns true only if the
     * engine is OPEN when openLatch is released, so a close during connect returns false.
     */
    public boolean connectBlocking() throws InterruptedException {
        if (this.thread != null) {
            throw new IllegalStateException("WebSocketClient objects are not reuseable");
        }
        Thread thread = new Thread(this);
        this.thread = thread;
        thread.start();
        this.openLatch.await();
        return this.engine.readyState == READYSTATE.OPEN;
    }

    public abstract void onError(Exception exc);

    public final void onClose(int code, String reason) {
        // Both latches are released first so threads blocked in connectBlocking or closeBlocking
        // wake even if the teardown below fails.
        this.openLatch.countDown();
        this.closeLatch.countDown();
        Thread thread = this.thread;
        if (thread != null) {
            // Once run has started the writer, thread refers to the WebsocketWriteThread thread, so this
            // interrupts the writer.
            thread.interrupt();
        }
        try {
            Socket socket = this.socket;
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            // A failure to close the socket is reported but does not stop the close notification
            // below.
            onError(e);
        }
        EditorConnection consumedUiEvent = ((Editor) this).editorConnection;
        MPLog.i("MixpanelAPI.EditorCnctn", "WebSocket closed. Code: " + code + ", reason: " + reason + "\nURI: " + consumedUiEvent.uri);
        ViewCrawler dispatcher = (ViewCrawler) ((ViewCrawler) consumedUiEvent.callback).a;
        Message message = dispatcher.handler.obtainMessage(8);
        dispatcher.handler.sendMessage(message);
    }

    /**
     * Dispatches by the "type" field: device_info_request posts 4 with no payload;
     * snapshot_request 2, change_request 3, event_binding_request 6, clear_request 10 and
     * tweak_request 11 post the parsed JSON as obj. Unknown types are ignored; invalid JSON or a
     * missing type raises JSONException, which is only logged.
     */
    public final void handleEditorMessage(String str) {
        Editor editorClient = (Editor) this;
        MPLog.i("MixpanelAPI.EditorCnctn", "Received message from editor:\n" + str);
        try {
            JSONObject json = new JSONObject(str);
            String type = json.getString("type");
            EditorConnection consumedUiEvent = editorClient.editorConnection;
            if (type.equals("device_info_request")) {
                ViewCrawler dispatcher = (ViewCrawler) ((ViewCrawler) consumedUiEvent.callback).a;
                Message message = dispatcher.handler.obtainMessage(4);
                dispatcher.handler.sendMessage(message);
                return;
            }
            if (type.equals("snapshot_request")) {
                ViewCrawler dispatcher = (ViewCrawler) ((ViewCrawler) consumedUiEvent.callback).a;
                Message message = dispatcher.handler.obtainMessage(2);
                message.obj = json;
                dispatcher.handler.sendMessage(message);
                return;
            }
            if (type.equals("change_request")) {
                ViewCrawler dispatcher = (ViewCrawler) ((ViewCrawler) consumedUiEvent.callback).a;
                Message message = dispatcher.handler.obtainMessage(3);
                message.obj = json;
                dispatcher.handler.sendMessage(message);
                return;
            }
            if (type.equals("event_binding_request")) {
                ViewCrawler dispatcher = (ViewCrawler) ((ViewCrawler) consumedUiEvent.callback).a;
                Message message = dispatcher.handler.obtainMessage(6);
                message.obj = json;
                dispatcher.handler.sendMessage(message);
            } else if (type.equals("clear_request")) {
                ViewCrawler dispatcher = (ViewCrawler) ((ViewCrawler) consumedUiEvent.callback).a;
                Message message = dispatcher.handler.obtainMessage(10);
                message.obj = json;
                dispatcher.handler.sendMessage(message);
            } else if (type.equals("tweak_request")) {
                ViewCrawler dispatcher = (ViewCrawler) ((ViewCrawler) consumedUiEvent.callback).a;
                Message message = dispatcher.handler.obtainMessage(11);
                message.obj = json;
                dispatcher.handler.sendMessage(message);
            }
        } catch (JSONException e) {
            MPLog.d("MixpanelAPI.EditorCnctn", "Bad JSON received:" + str, e);
        }
    }

    /**
     * Sends one fragment of a message, with draft.continuousOpcode carrying state between calls.
     * Example: TEXT with fin false sends a TEXT frame and keeps TEXT as state; the next TEXT with
     * fin true sends CONTINUOUS and resets the state to null, ready for a new message.
     */
    public final void sendFrame(Opcode opcode, ByteBuffer byteBuffer, boolean fin) {
        WebSocketImpl engine = this.engine;
        Draft draft = engine.draft;
        if (opcode != Opcode.BINARY) {
            Opcode text = Opcode.TEXT;
            if (opcode != text && opcode != text) {
                throw new IllegalArgumentException("Only Opcode.BINARY or  Opcode.TEXT are allowed");
            }
        }
        // While an earlier fragment is still open, this frame continues it.
        if (draft.continuousOpcode != null) {
            draft.continuousOpcode = Opcode.CONTINUOUS;
        } else {
            draft.continuousOpcode = opcode;
        }
        FramedataImpl1 frame = new FramedataImpl1(draft.continuousOpcode);
        try {
            frame.setPayload(byteBuffer);
        } catch (InvalidDataException e) {
            // Payload validation errors reach the caller as an unchecked exception.
            throw new RuntimeException(e);
        }
        frame.fin = fin;
        if (fin) {
            draft.continuousOpcode = null;
        } else {
            draft.continuousOpcode = opcode;
        }
        engine.sendFrames(Collections.singletonList(frame));
    }

    @Override // java.lang.Runnable
    public final void run() {
        WebSocketImpl engine = this.engine;
        try {
            // A socket supplied beforehand is reused if still open; a closed one aborts the run,
            // and an unbound one is connected here.
            Socket socket = this.socket;
            if (socket == null) {
                this.socket = new Socket(this.proxy);
            } else if (socket.isClosed()) {
                throw new IOException();
            }
            if (!this.socket.isBound()) {
                this.socket.connect(new InetSocketAddress(this.uri.getHost(), getDefaultPort()), this.connectTimeout);
            }
            this.input = this.socket.getInputStream();
            this.output = this.socket.getOutputStream();
            sendHandshake();
        } catch (Exception e) {
            // Any setup failure, the handshake included, is reported and closes the engine with
            // code -1; no writer thread is started.
            onError(e);
            engine.closeConnection(-1, e.getMessage(), false);
            return;
        }
        // The writer starts only after the handshake has been handed to the engine.
        Thread thread = new Thread(new WebsocketWriteThread(this));
        this.thread = thread;
        thread.start();
        ArrayList defaultDrafts = WebSocketImpl.DEFAULT_DRAFTS;
        // Each read decodes only the bytes actually read, wrapped without copying the 16384-byte
        // buffer.
        byte[] buffer = new byte[16384];
        // Feed incoming bytes to the engine until the connection is closed or the stream ends.
        try {
            while (this.engine.readyState != READYSTATE.CLOSED) {
                int read = this.input.read(buffer);
                if (read == -1) {
                    break;
                }
                engine.decode(ByteBuffer.wrap(buffer, 0, read));
            }
            // A clean end of stream and an IOException are both handed to the engine as end of
            // stream; a RuntimeException from decoding closes with 1006 instead.
            engine.handleEndOfStream();
        } catch (IOException e) {
            engine.handleEndOfStream();
        } catch (RuntimeException e) {
            onError(e);
            engine.closeConnection(1006, e.getMessage(), false);
        }
    }

    /**
     * All three send overloads leave to the engine whether the connection is open, as the
     * NotYetConnectedException in their signatures allows.
     */
    @Override
    public void send(String str) throws NotYetConnectedException {
        this.engine.send(str);
    }

    @Override
    public void send(byte[] bytes) throws NotYetConnectedException {
        this.engine.send(bytes);
    }

    @Override
    public void send(ByteBuffer byteBuffer) throws IllegalArgumentException, NotYetConnectedException {
        this.engine.send(byteBuffer);
    }
}
