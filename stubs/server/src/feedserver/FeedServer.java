/*
 * Replacement for the outside servers the app names: the centre's feed servers (times, offers,
 * shops, vacancies, news), the Facebook page feed, the Twitter API (HTTPS), the Flickr photo feed
 * and its images, and the push server (CommonUtilities.SERVER_URL). It makes up no answer: a GET
 * answers the file <folder>/<host>/<path>[?<query>] (a path ending in "/" names the file
 * "index.xml" in that folder), 404 when there is none; a POST appends its body and a newline to
 * <folder>/<host>/<path>, so push registrations are recorded.
 * The app's JVM reaches it through -Djdk.net.hosts.file=stubs/server/hosts. HTTPS uses the JVM's
 * default SSLContext, so the server is started with -Djavax.net.ssl.keyStore and
 * -Djavax.net.ssl.keyStorePassword (a keystore whose certificate names api.twitter.com).
 * Start: java [-Djavax.net.ssl.keyStore=... -Djavax.net.ssl.keyStorePassword=...]
 *        stubs/server/src/feedserver/FeedServer.java [folder [httpPort [httpsPort]]]
 */
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;

public class FeedServer implements HttpHandler {

	private static final Map<String, String> CONTENT_TYPES = Map.of("xml", "text/xml", "php", "text/xml",
			"gne", "text/xml", "rss", "text/xml", "json", "application/json", "jpg", "image/jpeg", "png", "image/png");

	private final File folder;
	private final ExecutorService executor = Executors.newFixedThreadPool(4);
	private final List<HttpServer> servers = new ArrayList<HttpServer>();

	private FeedServer(File folder) {
		this.folder = folder;
	}

	/**
	 * Serves folder over HTTP on 127.0.0.1:httpPort and, when httpsPort > 0, over HTTPS on
	 * 127.0.0.1:httpsPort.
	 */
	public static FeedServer start(File folder, int httpPort, int httpsPort) throws IOException {
		FeedServer feedServer = new FeedServer(folder);
		feedServer.serve(HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0));
		if (httpsPort > 0) {
			HttpsServer httpsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 0);
			try {
				httpsServer.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
			} catch (NoSuchAlgorithmException e) {
				throw new IOException(e);
			}
			feedServer.serve(httpsServer);
		}
		return feedServer;
	}

	private void serve(HttpServer server) {
		server.createContext("/", this);
		server.setExecutor(executor);
		server.start();
		servers.add(server);
	}

	public void stop() {
		for (HttpServer server : servers) {
			server.stop(0);
		}
		executor.shutdown();
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":[0-9]+$", "").toLowerCase();
		URI uri = exchange.getRequestURI();
		String path = uri.getPath().endsWith("/") ? uri.getPath() + "index.xml" : uri.getPath();
		if (exchange.getRequestMethod().equals("POST")) {
			File file = new File(new File(folder, host), path);
			file.getParentFile().mkdirs();
			InputStream in = exchange.getRequestBody();
			OutputStream out = new FileOutputStream(file, true);
			in.transferTo(out);
			out.write('\n');
			out.close();
			exchange.sendResponseHeaders(200, -1);
		} else {
			File file = new File(new File(folder, host), uri.getRawQuery() == null ? path : path + "?" + uri.getRawQuery());
			if (file.isFile()) {
				byte[] body = Files.readAllBytes(file.toPath());
				exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
		}
		exchange.close();
	}

	private static String contentType(String name) {
		String extension = name.replaceFirst("\\?.*", "").replaceFirst(".*\\.", "");
		return CONTENT_TYPES.getOrDefault(extension, "application/octet-stream");
	}

	public static void main(String[] args) throws IOException {
		File folder = new File(args.length > 0 ? args[0] : "stubs/server/feeds");
		int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : 80;
		int httpsPort = args.length > 2 ? Integer.parseInt(args[2]) : 443;
		start(folder, httpPort, httpsPort);
		System.out.println("Feed server up: " + folder + " on http://127.0.0.1:" + httpPort
				+ (httpsPort > 0 ? " and https://127.0.0.1:" + httpsPort : ""));
	}
}
