/*
 * Builds the requests for the knowledge section: paged course lists, optionally filtered by
 * company, the course type list, a JSON update for one course, and banners by brand. The list and
 * type requests carry the session token as tokenCode, but their log lines leave it out. The update
 * posts a JSON body built by hand.
 */
package com.obnevio.module.model.home;

import android.content.Context;

import com.obnevio.module.bean.FindKnowledgeHomeListEntity;
import com.obnevio.module.bean.FindKnowledgeSeltypeEntity;
import com.obnevio.module.bean.UpdateFindKnowledgeEntity;
import com.obnevio.module.bean.responsebean.FindInstumentFirstEntity;
import com.obnevio.module.contract.home.FindKnowledgeContract;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.AppSession;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class FindKnowledgeModel implements FindKnowledgeContract.Model {
    private static final String TAG = FindKnowledgeModel.class.getSimpleName();

    /**
     * pageNum is sent as pageNums, unlike page in the other lists. The token is read from
     * AppSession per call.
     */
    @Override
    public Observable<FindKnowledgeHomeListEntity> loadKnowledgeList(Context context, String typeId, int pageNum) {
        String endPoint = "https://api.example/ayzk/appcourseintroduce/getcourse"
                + "?typeId=" + typeId + "&pageNums=" + pageNum + "&tokenCode=" + AppSession.getToken();
        LogUtils.debug(TAG, "getFindKnowledgeHomeList typeId:" + typeId + " pageNums:" + pageNum);

        return ApiManager.getInstance(context).getHomeApi().fetchKnowledgeHomeList(endPoint);
    }

    @Override
    public Observable<FindKnowledgeHomeListEntity> loadKnowledgeListByType(Context context, String typeId, String companyId, int pageNum) {
        // companyId sits between typeId and pageNums. A null companyId is sent as the text null
        // rather than being left out.
        String endPoint = "https://api.example/ayzk/appcourseintroduce/getcourse"
                + "?typeId=" + typeId  + "&companyId=" + companyId + "&pageNums=" + pageNum + "&tokenCode=" + AppSession.getToken();
        LogUtils.debug(TAG, "getFindKnowledgeHomeList2 typeId:" + typeId + " companyId:" + companyId + " pageNums:" + pageNum);

        return ApiManager.getInstance(context).getHomeApi().fetchKnowledgeHomeList(endPoint);
    }

    @Override
    public Observable<FindKnowledgeSeltypeEntity> loadKnowledgeTypes(Context context) {
        String endPoint = "https://api.example/ayzk/appcoursetype/gettype"
                + "?tokenCode=" + AppSession.getToken();
        // Only the path is logged, so the token added above stays out of the log.
        LogUtils.debug(TAG, "endPoint: appcoursetype/gettype");

        return ApiManager.getInstance(context).getHomeApi().fetchKnowledgeSelType(endPoint);
    }


    @Override
    public Observable<UpdateFindKnowledgeEntity> updateKnowledge(Context context, String courseId,
                                                                 String collectTime, String token, int identity) {
        // The values are placed inside quotes without escaping. So that the body stays valid JSON,
        // courseId and collectTime must not contain double quotes or backslashes. For example, 12
        // and a plain time string give {"courseId":"12","collectTime":"..."}.
        String string = "{\"courseId\":\"" + courseId + "\",\"collectTime\":\"" + collectTime + "\"}";
        // The body is declared as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), string);


        String endPoint = "https://api.example/ayzk/appcourseintroduce/updatecourse";
        LogUtils.debug("getcardtransfer", "getcardtransfer:" + endPoint);

        return ApiManager.getInstance(context).getHomeApi().updateFindKnowledge(endPoint, body);
    }

    @Override
    public Observable<FindInstumentFirstEntity> loadKnowledgeFirst(Context context, String brandsId) {
        // This reuses the instrument banner fetch and its FindInstumentFirstEntity, but the lookup
        // key is brandsId, not typeId.
        String getBannerEndPoint = "https://api.example/ayzk/appbrandsbanner/getbannerlist" + "?brandsId=" + brandsId;
        LogUtils.debug("endPoint", "appbrandsbanner/getbannerlist=" + getBannerEndPoint);

        return ApiManager.getInstance(context).getHomeApi().fetchInstrumentFirst(getBannerEndPoint);
    }
}
