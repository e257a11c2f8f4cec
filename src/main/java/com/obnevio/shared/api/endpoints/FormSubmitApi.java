package com.obnevio.shared.api.endpoints;

import java.util.HashMap;

import com.obnevio.module.demo.DemoResult;

import rx.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Generic form submission.
 * Submits form parameters via HashMap.
 */
public interface FormSubmitApi {

    /**
     * Submit generic form data as form fields.
     * Usage:
     * <pre>
     *   HashMap<String, Object> params = new HashMap<>();
     *   params.put("key", "value");
     *   formSubmitApi.postForm(url, params) → Observable<DemoResult>
     * </pre>
     *
     * @param url      the endpoint URL
     * @param fieldMap form fields as HashMap
     */
    @FormUrlEncoded
    @POST
    Observable<DemoResult> postForm(@Url String url, @FieldMap HashMap<String, Object> fieldMap);
}
