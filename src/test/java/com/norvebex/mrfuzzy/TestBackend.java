package com.norvebex.mrfuzzy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * A test's backend: serves one document under one path on 127.0.0.1:80, where stubs/hosts sends
 * app-backend.example. Other paths answer 404.
 */
class TestBackend implements AutoCloseable {

	private final HttpServer server;

	TestBackend(String path, String document) throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext(path, exchange -> {
			byte[] body = document.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	@Override
	public void close() {
		server.stop(0);
	}

	/** Idles the main looper until the condition holds, as a loader's result arrives there. */
	static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
