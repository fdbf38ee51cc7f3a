// Part of the backend stand-in's harness: Picasso loads through OkHttp, not java.net.URL, so this
// sets Picasso's singleton to one whose OkHttp client sends every *.example host to the stand-in
// over plain http (call after Backend.start()).
package backend;

import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.net.URL;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Wraps Picasso's downloader in an OkHttp client whose interceptor swaps the scheme, host and port
 * of matching requests and passes other hosts through unchanged.
 */
public final class BackendPicasso {

    private BackendPicasso() {
    }

    /** Sets Picasso's singleton; call it before anything uses Picasso.get(), which fixes the singleton. */
    public static void install(Context context) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            if (!Backend.isExample(request.url().host())) return chain.proceed(request);
            int port = new URL(System.getProperty(Backend.API_URL_PROPERTY)).getPort();
            HttpUrl url = request.url().newBuilder().scheme("http").host("127.0.0.1").port(port).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }).build();
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(context).downloader(new OkHttp3Downloader(client)).build());
        } catch (IllegalStateException alreadySet) {
            // Picasso keeps its first singleton for the JVM; the port is read per request, so it still routes.
        }
    }
}
