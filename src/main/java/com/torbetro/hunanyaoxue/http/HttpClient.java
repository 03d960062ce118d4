/*
 * Builds one process-wide Retrofit instance on OkHttp and creates service proxies from it. The
 * constructor sets up a 100 MB disk cache, 30-second timeouts, BASIC logging, an in-memory cookie
 * store keyed by host, and Gson that writes nulls and skips final, transient and static fields.
 * REWRITE_CACHE_CONTROL_INTERCEPTOR is registered as both an application and a network
 * interceptor. Offline requests are forced onto the cache, and response caching headers are
 * rewritten. The url given to the first getIns call fixes the base URL for all later services.
 */
package com.torbetro.hunanyaoxue.http;

import com.torbetro.hunanyaoxue.HNYXApplication;
import com.torbetro.hunanyaoxue.utils.NetUtil;
import com.torbetro.hunanyaoxue.utils.SDCardUtils;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient {
    private static HttpClient mInstance;

    /**
     * Holds one cookie list per host; the cookies of each response replace that host's earlier
     * list.
     */
    public static HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

    static Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // FORCE_CACHE makes OkHttp answer only from the cache, giving a 504 response when
            // nothing suitable is stored.
            if (!NetUtil.checkNet(HNYXApplication.getContext())) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }
            Response response = chain.proceed(request);
            // Connectivity is checked again after the call returns, so the header chosen reflects
            // the state at that moment.
            if (NetUtil.checkNet(HNYXApplication.getContext())) {
                response = response.newBuilder()
                        .header("Cache-Control", "Cache-Control:public,max-age=0")
                        .removeHeader("Pragma")
                        .build();
            } else {
                // 60*60*24*28 = 2,419,200 seconds, letting cached responses be served up to four
                // weeks stale.
                int maxStale = 60 * 60 * 24 * 28;
                response = response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build();
            }
            return response;
        }
    };
    private Retrofit singleton;
    public static HttpClient getIns(String url) {
        // Not synchronized, and once an instance exists the url argument is ignored.
        if (mInstance == null) {
            mInstance = new HttpClient(url);
        }
        return mInstance;
    }


    private HttpClient(String url) {
        //设置拦截器
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        File cacheFile = SDCardUtils.getCacheFile(HNYXApplication.getContext());
        //设置http缓存目录和大小
        Cache cache = new Cache(cacheFile, 100 * 1024 * 1024);

        // As a network interceptor the rewrite shapes the headers the cache stores; as an
        // application interceptor it also rewrites what callers receive, including responses
        // served from the cache.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addNetworkInterceptor(REWRITE_CACHE_CONTROL_INTERCEPTOR)
                .addInterceptor(REWRITE_CACHE_CONTROL_INTERCEPTOR)
                .addInterceptor(interceptor)
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        cookieStore.put(url.host(), cookies);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies = cookieStore.get(url.host());
                        // Hosts with no saved cookies get an empty list rather than null.
                        return cookies != null ? cookies : new ArrayList<Cookie>();
                    }
                })
                .cache(cache)
                .build();
       singleton = new Retrofit.Builder()
                .baseUrl(url)
                //使用RxJava
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                //默认使用Gson来转换json
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder()
                                .serializeNulls()
                                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                                .create()
                ))
                .client(client)
                .build();
    }

    public <T> T createService(Class<T> service) {
        return singleton.create(service);
    }
}
