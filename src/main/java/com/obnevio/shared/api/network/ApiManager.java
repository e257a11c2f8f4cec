/*
 * Builds Retrofit clients for the app's endpoint interfaces and routes every request through
 * connectivity checks, a session header and response logging. getInstance keeps one ApiManager
 * whose LiveNetworkMonitor is shared by both interceptors. Each getter goes through createService,
 * which makes a fresh lenient Gson, OkHttpClient and Retrofit for the fixed base URL. In
 * buildHttpClient the log interceptor runs first as an application interceptor. After OkHttp
 * connects, the token interceptor adds the tokenCode header from AppSession, so the token is read
 * at send time rather than when the service was built.
 */
package com.obnevio.shared.api.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.shared.api.endpoints.ApiService;
import com.obnevio.shared.api.endpoints.AddressOrderApi;
import com.obnevio.shared.api.endpoints.BankCardApi;
import com.obnevio.shared.api.endpoints.DeviceApi;
import com.obnevio.shared.api.endpoints.DiscoveryApi;
import com.obnevio.shared.api.endpoints.FormSubmitApi;
import com.obnevio.shared.api.endpoints.HomeApi;
import com.obnevio.shared.api.endpoints.MainApi;
import com.obnevio.shared.api.endpoints.MallApi;
import com.obnevio.shared.api.endpoints.MessageApi;
import com.obnevio.shared.api.endpoints.ShoppingCarApi;
import com.obnevio.shared.api.endpoints.StartupApi;
import com.obnevio.shared.api.endpoints.TeamApi;
import com.obnevio.shared.api.endpoints.WalletApi;
import com.obnevio.shared.api.endpoints.WelfareCardApi;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {
    private final static String TAG = ApiManager.class.getSimpleName();

    private static String token = "";
    private static ApiManager instance;
    private LiveNetworkMonitor networkMonitor;

    private static FormSubmitApi formSubmitApi;
    private static MainApi mainApi;
    private static StartupApi startupApi;
    private static BankCardApi bankCardApi;
    private static MallApi mallApi;
    private static ShoppingCarApi shoppingCarApi;
    private static TeamApi teamApi;
    private static MessageApi messageApi;
    private static DeviceApi deviceApi;
    private static AddressOrderApi addressOrderApi;
    private static ApiService apiService;
    private static WalletApi walletApi;
    private static WelfareCardApi welfareCardApi;
    private HomeApi homeApi;

    /**
     * Overwritten by every createService call, so it holds only the most recently built Retrofit;
     * services already returned keep their own.
     */
    private static Retrofit retrofit;
    private static DiscoveryApi discoveryApi;

    /**
     * The first caller's context decides the network monitor. Later calls return the same object
     * and ignore their argument.
     */
    public static ApiManager getInstance(Context context) {
        if (null == instance) {
            instance = new ApiManager(context);
        }
        return instance;
    }

    /**
     * LiveNetworkMonitor keeps only the application context, so passing an Activity here does not
     * hold that Activity.
     */
    private ApiManager(Context context) {
        this.networkMonitor = new LiveNetworkMonitor(context);
    }

    /**
     * While formSubmitApi is null, each call returns a new service with its own Retrofit and
     * OkHttpClient. The getters below follow the same pattern.
     */
    public FormSubmitApi getFormSubmitApi() {
        if (formSubmitApi == null) {
            return createService(FormSubmitApi.class, true);
        }
        return formSubmitApi;
    }


    public MainApi getMainApi() {
        if (mainApi == null) {
            return createService(MainApi.class, true);
        }
        return mainApi;
    }


    public StartupApi getStartupApi() {
        if (startupApi == null) {
            return createService(StartupApi.class, true);
        }
        return startupApi;
    }




    public BankCardApi getBankCardApi() {
        if (bankCardApi == null) {
            return createService(BankCardApi.class, true);
        }
        return bankCardApi;
    }

    public MallApi getMallApi() {
        if (mallApi == null) {
            return createService(MallApi.class, true);
        }
        return mallApi;
    }

    public TeamApi getTeamApi() {
        if (teamApi == null) {
            return createService(TeamApi.class, true);
        }
        return teamApi;
    }

    public MessageApi getMessageApi() {
        if (messageApi == null) {
            return createService(MessageApi.class, true);
        }
        return messageApi;
    }

    public DeviceApi getDeviceApi() {
        if (deviceApi == null) {
            return createService(DeviceApi.class, true);
        }
        return deviceApi;
    }

    public AddressOrderApi getAddressOrderApi() {
        if (addressOrderApi == null) {
            return createService(AddressOrderApi.class, true);
        }
        return addressOrderApi;
    }

    public WalletApi getWalletApi() {
        if (walletApi == null) {
            return createService(WalletApi.class, true);
        }
        return walletApi;
    }

    public ApiService getApiService() {
        if (apiService == null) {
            return createService(ApiService.class, true);
        }
        return apiService;
    }

    public WelfareCardApi getWelfareCardApi() {
        if (welfareCardApi == null) {
            return createService(WelfareCardApi.class, true);
        }
        return welfareCardApi;
    }

    public HomeApi getHomeApi() {
        if (homeApi == null) {
            return createService(HomeApi.class, true);
        }
        return homeApi;
    }

    public DiscoveryApi getDiscoveryApi() {
        if (discoveryApi == null) {
            return createService(DiscoveryApi.class, true);
        }
        return discoveryApi;
    }

    public ShoppingCarApi getShoppingCarApi() {
        if (shoppingCarApi == null) {
            return createService(ShoppingCarApi.class, true);
        }
        return shoppingCarApi;
    }


    private <T> T createService(Class<T> clazz, boolean isNeedToken) {

        // setLenient lets Gson accept JSON it would otherwise reject, such as unquoted names or
        // single-quoted strings. This one instance both parses replies and serializes @Body
        // values.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // The RxJava adapter wraps each call as an rx.Observable, matching the return types the
        // endpoint interfaces declare.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/app/")
                .client(buildHttpClient(isNeedToken))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        return retrofit.create(clazz);
    }

    /**
     * Each call builds a new OkHttpClient with its own connection pool, so services from different
     * getter calls share no connections.
     */
    private OkHttpClient buildHttpClient(boolean isNeedToken) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        if (builder == null) {
            LogUtils.debug(TAG, "okHttpClient is null");
        }
        X509TrustManager trustManager = SslUtils.createTrustManager();
        builder.sslSocketFactory(SslUtils.createSslSocketFactory(trustManager), trustManager);
        builder.hostnameVerifier(new SslUtils.SystemHostnameVerifier());

        // 添加Token的拦截
        Interceptor tokenInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // This interceptor is added as a network interceptor, so it runs only once OkHttp
                // holds a connection. With no active network it throws NoNetworkException before
                // chain.proceed, and the request is never written.
                boolean isConnected = networkMonitor.isNetworkAvailable();
                LogUtils.debug(TAG,"okHttpClient one Is connetcted !" + isConnected);
                if (!isConnected) {
                    LogUtils.debug(TAG,"okHttpClient NoNetworkException:");
                    throw new NoNetworkException();
                }

                // The header value is fetched from AppSession on every request, so a changed token
                // applies to the next call without rebuilding the client. The log line below
                // prints chain.request(), which is the request before this header was added.
                Request request = chain.request().newBuilder()
                        .addHeader("tokenCode", AppSession.getToken())
                        .build();
                LogUtils.debug(TAG,"okHttpClient request:" + chain.request());
                return chain.proceed(request);
            }
        };

        // 添加 Log Intercept
        Interceptor logInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // As an application interceptor this runs once per call, before any connection is
                // opened. No network here means NoNetworkException before OkHttp dials out.
                boolean isConnected = networkMonitor.isNetworkAvailable();
                LogUtil.debug("NetWotk State:", "two Is connetcted !" + isConnected);
                if (!isConnected) {
                    throw new NoNetworkException();
                }

                Request request = chain.request();
                Response response = chain.proceed(request);
                // Requesting Long.MAX_VALUE bytes makes okio read the whole body into its buffer,
                // so large bodies are held fully in memory. The log reads a clone of the buffer,
                // which leaves the original intact for the Gson converter. The text is decoded as
                // UTF-8 whatever charset the response declares.
                BufferedSource source = response.body().source();
                source.request(Long.MAX_VALUE);
                okio.Buffer buffer = source.buffer();
                Charset charset = Charset.forName("UTF-8");
                LogUtil.verbose("RESPONE_JSON", buffer.clone().readString(charset));
                LogUtil.verbose("REQUEST_URL", request.toString());
                return response;
            }
        };
        // The log interceptor runs once per call. The token interceptor, added below with
        // addNetworkInterceptor, runs for each network request, including each redirect hop, so
        // the header is added to every hop.
        builder.addInterceptor(logInterceptor);

        // Each limit is 60 seconds: for opening the connection, for writing the request, and for
        // each read of the reply.
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);

        builder.addNetworkInterceptor(tokenInterceptor);
        return builder.build();
    }


}
