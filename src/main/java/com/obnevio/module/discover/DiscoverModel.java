/*
 * Builds request URLs and JSON bodies for the discover module and hands each to the main API from
 * ApiManager, returning its Observable of the response bean. Read calls put their parameters in
 * the query string; the count and course updates post a small JSON object with an application/json
 * UTF-8 body. No state is shared between calls other than the log tag; each method fetches
 * ApiManager.getInstance(context) itself, so calls need no set order.
 */
package com.obnevio.module.discover;

import android.content.Context;
import android.net.Uri;

import com.obnevio.module.bean.KnowledgeData;
import com.obnevio.module.bean.LecturerEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.BeautyListEntity;
import com.obnevio.module.bean.responsebean.CourseIntroduceEntity;
import com.obnevio.module.bean.responsebean.CoursecatalogEntity;
import com.obnevio.module.bean.responsebean.GetBarndEntity;
import com.obnevio.module.bean.responsebean.GetappcoursetypeEntity;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.util.LogUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * 发现模块模型
 */

public class DiscoverModel implements DiscoverContract.Model {
    /**
     * Log tag used for the endpoint debug lines of the read calls.
     */
    private static final String TAG = DiscoverModel.class.getCanonicalName();
    @Override
    public Observable<GetBarndEntity> getBarnd(Context context, String barnd) {
        String endPoint="https://api.example/app/appbarnd/getbarnd";
        return ApiManager.getInstance(context).getMainApi().getBarnd(endPoint);
    }

    @Override
    public Observable<KnowledgeData> getVideoType(Context context,String barndId) {
        // barndId is appended as given, so the caller must pass a value already fit for a query
        // string.
        String endPoint="https://api.example/app/appvideoType/videType?barndMargessId="+barndId;
        return ApiManager.getInstance(context).getMainApi().getKnowledgeData(endPoint);
    }

    @Override
    public Observable<BaseSimpleEntity> updateLookCount(Context context, String homeBookId) {
        String endPoint="https://api.example/app/apphomebook/updatelookcnt";
        // The id is spliced into a fixed template, so homeBookId "42" gives {"homeBookId":"42"}.
        String json= "{\"homeBookId\":\""+homeBookId+"\"}";
        LogUtils.debug("body", "body: "+json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // This counter goes through sendRawBody, while the image counter and updateCourse share
        // submitRaw.
        return ApiManager.getInstance(context).getMainApi().sendRawBody(endPoint,body);
    }

    @Override
    public Observable<BaseSimpleEntity> updateImgLookCount(Context context, String bookImgId) {
        String endPoint="https://api.example/app/apphomebook/updateimglookcnt";
        String json= "{\"bookImgId\":\""+bookImgId+"\"}";
        LogUtils.debug("body", "body: "+json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Same body shape as the home book counter, e.g. bookImgId "9" gives {"bookImgId":"9"},
        // but sent through submitRaw.
        return ApiManager.getInstance(context).getMainApi().submitRaw(endPoint,body);
    }

    @Override
    public Observable<LecturerEntity> getLecturer(Context context) {
        String endPoint="https://api.example/app/applecturer/getlecturer";
        LogUtils.debug(TAG, "endPoint:"+endPoint);
        return ApiManager.getInstance(context).getMainApi().getLecturer(endPoint);
    }

    @Override
    public Observable<CourseIntroduceEntity> getCourseIntroduce(Context context, String lecturerId,String orderItem, String courseTypeId) {
        // "-1" means no course type filter
        if("-1".equals(courseTypeId))courseTypeId="";
        // typeId is always sent; after the "-1" rewrite it is just empty, e.g. lecturerId "3",
        // orderItem "a b", courseTypeId "-1" give ?lecturerId=3&courseTitle=a%20b&typeId=. Only
        // the title goes through Uri.encode.
        String endPoint="https://api.example/app/appcourseintroduce/getcourse"+ "?lecturerId=" + lecturerId + "&courseTitle=" + Uri.encode(orderItem)
                + "&typeId=" + courseTypeId;
        LogUtils.debug(TAG, "endPoint:"+endPoint);
        return ApiManager.getInstance(context).getMainApi().getCourseIntroduce(endPoint);
    }

    @Override
    public Observable<CoursecatalogEntity> getCourseCatalog(Context context, String courseId) {
        // courseId is concatenated into the query as given, with no encoding.
        String endPoint= "https://api.example/app/appcoursecatalog/getcourse"+"?courseId="+courseId;
        LogUtils.debug(TAG, "endPoint:"+endPoint);
        return ApiManager.getInstance(context).getMainApi().getCourseCatalog(endPoint);
    }

    @Override
    public Observable<GetappcoursetypeEntity> getCourseType(Context context) {
        String endPoint="https://api.example/app/appcoursetype/gettype";
        LogUtils.debug(TAG, "endPoint:"+endPoint);
        return ApiManager.getInstance(context).getMainApi().getAppCourseType(endPoint);
    }

    @Override
    public Observable<BaseSimpleEntity> updateCourse(Context context,String key,String courseId) {
        String endPoint="https://api.example/app/appcourseintroduce/updatecourse";
        // key becomes a second field name with the string value "1", so key "k" and courseId "7"
        // give {"courseId":"7","k": "1"}.
        String json= "{\"courseId\":\""+courseId+"\",\""+key+"\": \"1\"}";
        LogUtils.debug("updatecourse", " updatecourse body: "+json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiManager.getInstance(context).getMainApi().submitRaw(endPoint,body);
    }

    @Override
    public Observable<BeautyListEntity> getBeautyList(Context context, String course_title, int page) {
        // page is written in decimal after the encoded title, so "x y" and page 2 give
        // ?courseTitle=x%20y&page=2.
        String endPoint="https://api.example/app/appnubl/gnlg"+"?courseTitle="+Uri.encode(course_title)+"&page="+page;
        LogUtils.debug(TAG, "endPoint:"+endPoint);
        return ApiManager.getInstance(context).getMainApi().getBeautyList(endPoint);
    }
}
