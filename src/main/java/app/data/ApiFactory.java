package app.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.utils.ApiConfig;
import com.dallarel.android.util.error.NoConnectivityException;
import com.fasterxml.jackson.databind.ObjectMapper;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Builds the app's REST client: Retrofit on OkHttp, replies read by Jackson, calls returned as
 * RxJava 2 observables, against the base URL of {@link ApiConfig}. A request made while the device
 * has no network fails with {@link NoConnectivityException}. The system property short.link.url
 * (set by the start command and the tests) sends the calls to the short-link service's host there.
 */
public final class ApiFactory {

    private ApiFactory() {
    }

    public static ApiService createApi(Context context) {
        final Context appContext = context.getApplicationContext();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    if (!isOnline(appContext)) throw new NoConnectivityException();
                    return chain.proceed(chain.request());
                })
                .addInterceptor(chain -> {
                    HttpUrl to = HttpUrl.parse(System.getProperty("short.link.url", ""));
                    HttpUrl url = chain.request().url();
                    if (to == null || !url.host().equals("firebasedynamiclinks.googleapis.com")) {
                        return chain.proceed(chain.request());
                    }
                    url = url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
                    return chain.proceed(chain.request().newBuilder().url(url).build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(ApiConfig.getBaseUrl())
                .client(client)
                .addConverterFactory(JacksonConverterFactory.create(new ObjectMapper()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static ApiService createApiService(Context context) {
        return createApi(context);
    }

    private static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
