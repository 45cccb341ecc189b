// Stand-in for the app's server: answers Constant's count URLs on localhost:8080 from a
// properties file of USER.news and USER.rewards counts, and {"err":…} for other users.
import com.sun.net.httpserver.HttpServer;
import java.io.FileReader;
import java.net.InetSocketAddress;
import java.util.Properties;

public class CountServer {

	public static void main(String[] args) throws Exception {
		Properties counts = new Properties();
		counts.load(new FileReader(args[0]));
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
		server.createContext("/", exchange -> {
			// "/news_count?user_id=U" asks for U.news
			String kind = exchange.getRequestURI().getPath().replaceAll("^/|_count$", "");
			String count = counts.getProperty(exchange.getRequestURI().getQuery().replace("user_id=", "") + "." + kind);
			byte[] body = (count == null ? "{\"err\":\"unknown user\"}" : "{\"" + kind + "\":\"" + count + "\"}").getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}
}
