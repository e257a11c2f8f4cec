/*
 * Gathers the home-screen Retrofit calls: banners, news, stores, lessons, tab types, a set of
 * instrument lists, prefecture lists and tools, morning text, subscriptions and a raw-text read,
 * plus two JSON POSTs for a settlement upload and a knowledge update. Every method takes its full
 * url through @Url, so relative urls resolve against the Retrofit base URL and the caller must
 * build any query. Nothing is held between calls; each returns an RxJava Observable of the decoded
 * reply.
 */
package com.obnevio.shared.api.endpoints;

import com.obnevio.module.bean.FindInformationHomeListEntity;
import com.obnevio.module.bean.FindInformationSeltypeEntity;
import com.obnevio.module.bean.FindKnowledgeHomeListEntity;
import com.obnevio.module.bean.FindKnowledgeSeltypeEntity;
import com.obnevio.module.bean.FindPrefectureInformationEntity;
import com.obnevio.module.bean.FindTalenterHomeListEntity;
import com.obnevio.module.bean.FindTalenterSeltypeEntity;
import com.obnevio.module.bean.SettledEntity;
import com.obnevio.module.bean.UpLoadDPZCEntity;
import com.obnevio.module.bean.UpdateFindKnowledgeEntity;
import com.obnevio.module.bean.responsebean.BannerEntity;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.bean.responsebean.FindInstrumentEntity;
import com.obnevio.module.bean.responsebean.FindInstrumentSecondEntity;
import com.obnevio.module.bean.responsebean.FindInstrumentThirdEntity;
import com.obnevio.module.bean.responsebean.FindInstumentFirstEntity;
import com.obnevio.module.bean.responsebean.FindStoreEntity;
import com.obnevio.module.bean.responsebean.FindStoreEntity2;
import com.obnevio.module.bean.responsebean.HomeEverydayBean2;
import com.obnevio.module.bean.responsebean.HomeLessionEntity;
import com.obnevio.module.bean.responsebean.HomeNewsBean;
import com.obnevio.module.bean.responsebean.HomeTabTypeEntity;
import com.obnevio.module.bean.responsebean.MorningtextEntity;
import com.obnevio.module.bean.responsebean.PrefectureHomeToolsEntity;
import com.obnevio.module.bean.responsebean.StorePreviewDetailEntity;
import com.obnevio.module.bean.responsebean.SubscribeEntity;

import okhttp3.RequestBody;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface HomeApi {

    // 获取Banner列表
    @GET
    Observable<BannerEntity> fetchBanners(@Url String url);

    /**
     * The Retrofit converter turns the UpLoadDPZCEntity into the body, and the declared
     * Content-Type replaces that body's media type; the reply decodes into SettledEntity.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<SettledEntity> submitSettled(@Url String url, @Body UpLoadDPZCEntity body);

    /**
     * Unlike submitSettled, takes a ready okhttp3 RequestBody, so the caller serializes the data;
     * the header still fixes the Content-Type that is sent, whatever media type the caller gave
     * the body.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<UpdateFindKnowledgeEntity> updateFindKnowledge(@Url String url, @Body RequestBody body);

    // ── GET ──────────────────────────────────────────────────────────────────

    @GET
    Observable<HomeEverydayBean2> fetchEverydayList(@Url String url);

    // 获取新闻列表
    @GET
    Observable<HomeNewsBean> fetchNewsList(@Url String url);

    // 获取门店列表信息
    @GET
    Observable<FindStoreEntity> fetchStoreList(@Url String url);

    // 获取门店列表
    @GET
    Observable<FindStoreEntity2> fetchStoreListAlt(@Url String url);

    // 获取门店预览详情
    @GET
    Observable<StorePreviewDetailEntity> fetchStorePreviewDetail(@Url String url);

    // 获取课程列表
    @GET
    Observable<HomeLessionEntity> fetchLessonList(@Url String url);

    // 获取 Tab 碎片类型
    @GET
    Observable<HomeTabTypeEntity> fetchTabTypes(@Url String url);

    // ── Instrument ──────────────────────────────────────────────────────────

    @GET
    Observable<FindInstumentFirstEntity> fetchInstrumentFirst(@Url String url);

    /**
     * The instrument calls differ only in reply type; the url alone sets which level or list the
     * server returns.
     */
    @GET
    Observable<FindInstrumentSecondEntity> fetchInstrumentSecond(@Url String url);

    @GET
    Observable<FindInstrumentEntity> fetchInstrumentList(@Url String url);

    @GET
    Observable<FindInstrumentThirdEntity> fetchInstrumentThird(@Url String url);

    // ── Prefecture ──────────────────────────────────────────────────────────

    @GET
    Observable<FindPrefectureInformationEntity> fetchPrefectureInformation(@Url String url);

    /**
     * Talenter, information and knowledge each come as a pair of GETs, a HomeList call and a
     * SelType call, and all their parameters travel in the url.
     */
    @GET
    Observable<FindTalenterHomeListEntity> fetchTalenterHomeList(@Url String url);

    @GET
    Observable<FindTalenterSeltypeEntity> fetchTalenterSelType(@Url String url);

    @GET
    Observable<FindInformationHomeListEntity> fetchInformationHomeList(@Url String url);

    @GET
    Observable<FindInformationSeltypeEntity> fetchInformationSelType(@Url String url);

    @GET
    Observable<FindKnowledgeHomeListEntity> fetchKnowledgeHomeList(@Url String url);

    @GET
    Observable<FindKnowledgeSeltypeEntity> fetchKnowledgeSelType(@Url String url);

    /**
     * Decodes into PrefectureHomeToolsEntity; like the other prefecture calls it is a plain GET.
     */
    @GET
    Observable<PrefectureHomeToolsEntity> fetchPrefectureHomeTools(@Url String url);

    // ── Morning text, base status, subscribe, raw text ───────────────────

    @GET
    Observable<MorningtextEntity> fetchMorningText(@Url String url);

    /**
     * Decodes into the shared BaseEntity that the address and bank card calls also use.
     */
    @GET
    Observable<BaseEntity> fetchBaseStatus(@Url String url);

    @GET
    Observable<SubscribeEntity> fetchSubscribe(@Url String url);

    /**
     * Asks for the body as a String rather than an entity, so it works only when the Retrofit
     * instance has a converter able to produce String; the caller parses the text itself.
     */
    @GET
    Observable<String> getKeyData(@Url String url);

    // 卡项首页轮播图（与 fetchInstrumentFirst 同一返回类型）
    @GET
    Observable<FindInstumentFirstEntity> getBannerList(@Url String url);
}
