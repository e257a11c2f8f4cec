/*
 * Holds one process-wide Retrofit instance and hands out lazily created service proxies that all
 * share it. A request passes through one interceptor, which fails fast without network, adds the
 * session token header, and logs the url. Gson then parses the response, and the RxJava adapter
 * wraps it in an Observable. Each service is created on the first call to its getter and reused
 * after that.
 */
package com.obnevio.shared.api.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.shared.api.endpoints.AddressService;
import com.obnevio.shared.api.endpoints.BankService;
import com.obnevio.shared.api.endpoints.CashService;
import com.obnevio.shared.api.endpoints.GoodsService;
import com.obnevio.shared.api.endpoints.ProfitService;
import com.obnevio.shared.api.endpoints.ShopService;
import com.obnevio.shared.util.AppSession;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services of the shop side (api.shop.example): orders, addresses, bank cards,
 * withdrawals, profit and goods. Built like ApiManager's: lenient Gson, RxJava 1 call adapter,
 * the tokenCode header on every request and NoNetworkException when offline. The callers pass
 * absolute urls, so the base url only completes the builder.
 */
public class ApiClient {
    private static final String TAG = ApiClient.class.getSimpleName();

    /**
     * Set once under the class lock in getInstance and never cleared.
     */
    private static ApiClient instance;

    /**
     * Read on every request by the interceptor, so the connectivity check is live, not cached at
     * build time.
     */
    private final LiveNetworkMonitor networkMonitor;
    /**
     * Shared by all six services, so they use the same client, interceptor, timeouts and
     * converter.
     */
    private final Retrofit retrofit;

    /**
     * Null until their getter first runs. After that each proxy is reused.
     */
    private ShopService shopService;
    private AddressService addressService;
    private BankService bankService;
    private CashService cashService;
    private ProfitService profitService;
    private GoodsService goodsService;

    /**
     * Created on first use; later contexts are not used.
     */
    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context);
        }
        return instance;
    }

    private ApiClient(Context context) {
        networkMonitor = new LiveNetworkMonitor(context);
        // Lenient parsing accepts slightly malformed JSON that strict Gson would reject.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        // The base url is required by the builder, but the endpoint interfaces use @Url, and
        // absolute urls there replace it.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.shop.example/ayzk/")
                .client(buildHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    private OkHttpClient buildHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp needs the same trust manager that backs the socket factory, so one instance is
        // passed to both.
        X509TrustManager trustManager = SslUtils.createTrustManager();
        builder.sslSocketFactory(SslUtils.createSslSocketFactory(trustManager), trustManager);
        builder.hostnameVerifier(new SslUtils.SystemHostnameVerifier());
        // An application interceptor, so it runs once per call before OkHttp connects.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The call fails with NoNetworkException before any connection is attempted, and
                // the subscriber sees it as an error.
                if (!networkMonitor.isNetworkAvailable()) {
                    throw new NoNetworkException();
                }
                // The token is read per request, so one saved after login applies at once.
                Request request = chain.request().newBuilder()
                        .addHeader("tokenCode", AppSession.getToken())
                        .build();
                // Logs the url only, not headers, so the token is not printed.
                LogUtil.verbose(TAG, "request:" + request.url());
                return chain.proceed(request);
            }
        });
        // Applied separately to connect, write and read, so a stalled call can wait up to 60
        // seconds in each phase.
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        return builder.build();
    }

    /**
     * Synchronized so that two threads cannot each create a proxy. Every getter below follows the
     * same pattern.
     */
    public synchronized ShopService getShopService() {
        if (shopService == null) {
            shopService = retrofit.create(ShopService.class);
        }
        return shopService;
    }

    public synchronized AddressService getAddressService() {
        if (addressService == null) {
            addressService = retrofit.create(AddressService.class);
        }
        return addressService;
    }

    public synchronized BankService getBankService() {
        if (bankService == null) {
            bankService = retrofit.create(BankService.class);
        }
        return bankService;
    }

    public synchronized CashService getCashService() {
        if (cashService == null) {
            cashService = retrofit.create(CashService.class);
        }
        return cashService;
    }

    public synchronized ProfitService getProfitService() {
        if (profitService == null) {
            profitService = retrofit.create(ProfitService.class);
        }
        return profitService;
    }

    public synchronized GoodsService getGoodsService() {
        if (goodsService == null) {
            goodsService = retrofit.create(GoodsService.class);
        }
        return goodsService;
    }
}
