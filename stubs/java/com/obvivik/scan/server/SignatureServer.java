/*
 * Local stand-in for the server the scanner downloads its signature database from (the address is
 * the setting R.string.signature_database_zip_url, pointed at this machine). It serves
 * GET /db/virusdatabase.zip: a zip archive holding the given signature database file under the
 * name "virusdatabase", built when the server starts. Started by the tests (and the start command).
 */
package com.obvivik.scan.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class SignatureServer implements AutoCloseable {
    public static final int PORT = 8767;

    private final HttpServer server;
    private final byte[] archive;
    /** How many archives were served. */
    public final AtomicInteger downloads = new AtomicInteger();

    private SignatureServer(File database) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("virusdatabase"));
            zip.write(Files.readAllBytes(database.toPath()));
            zip.closeEntry();
        }
        archive = bytes.toByteArray();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/db/virusdatabase.zip", this::serveArchive);
        server.start();
    }

    /** Serves the given database file zipped on 127.0.0.1:{@link #PORT}. */
    public static SignatureServer start(File database) throws IOException {
        return new SignatureServer(database);
    }

    private void serveArchive(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!"GET".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/zip");
            exchange.sendResponseHeaders(200, archive.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(archive);
            }
            downloads.incrementAndGet();
        }
    }

    private boolean closed;

    @Override
    public synchronized void close() {
        if (!closed) {
            closed = true;
            server.stop(0);
        }
    }
}
