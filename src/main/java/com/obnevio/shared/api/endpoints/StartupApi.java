/*
 * Two GETs, one decoding a token entity and one decoding start data, both from a caller-built url
 * and both returned as RxJava Observables.
 */
package com.obnevio.shared.api.endpoints;

import com.obnevio.module.bean.responsebean.Appsysnrblogin_testToken;
import com.obnevio.module.bean.responsebean.GetStartDataEntity;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Startup / splash API — token & initialization data.
 */
public interface StartupApi {

    @GET
    Observable<Appsysnrblogin_testToken> fetchToken(@Url String url);
    @GET
    Observable<GetStartDataEntity> fetchStartData(@Url String url);
}
