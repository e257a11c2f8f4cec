/*
 * Declares the knowledge screen contract. The Model loads knowledge types, a first-tier brand
 * entity, and paged lists with or without a companyId, and it sends an update that carries an int
 * identity. View2 shows types and lists, and the Presenter loads lists, types and banners and
 * forwards updates.
 */
package com.obnevio.module.contract.home;

import android.content.Context;

import com.obnevio.module.bean.FindKnowledgeHomeListEntity;
import com.obnevio.module.bean.FindKnowledgeSeltypeEntity;
import com.obnevio.module.bean.UpdateFindKnowledgeEntity;
import com.obnevio.module.bean.responsebean.FindInstumentFirstEntity;
import com.obnevio.shared.mvpframe.BaseView2;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface FindKnowledgeContract {
    interface Model extends ViewMarker {
        Observable<FindKnowledgeSeltypeEntity> loadKnowledgeTypes(Context mContext);
        /**
         * Returns the same FindInstumentFirstEntity as the instrument and prefecture first-tier
         * loaders, keyed here by brandsId.
         */
        Observable<FindInstumentFirstEntity> loadKnowledgeFirst(Context mContext, String brandsId);
        Observable<FindKnowledgeHomeListEntity> loadKnowledgeList(Context mContext, String typeId, int pageNum);
        /**
         * Same as loadKnowledgeList, with companyId inserted between typeId and pageNum.
         */
        Observable<FindKnowledgeHomeListEntity> loadKnowledgeListByType(Context mContext, String typeId, String companyId, int pageNum);
        /**
         * courseId, collectTime and token are all Strings, so their order is not
         * compiler-checked.
         */
        Observable<UpdateFindKnowledgeEntity> updateKnowledge(Context mContext, String courseId, String collectTime, String token, int identity);
    }

    interface View2 extends BaseView2 {
        void showKnowledgeTypes(Object data);
        void showKnowledgeList(Object data);
    }

    abstract class Presenter extends BasePresenter<FindKnowledgeContract.Model, FindKnowledgeContract.View2> {
        public abstract void loadHomeList(String type, int id);
        public abstract void loadUserInfo(String type, String id, int page);
        public abstract void loadSeltype();
        /**
         * Takes a Context, three Strings named cmId, title and content, and an int state. These
         * names differ from the model's courseId, collectTime, token and identity, so match the
         * arguments by meaning.
         */
        public abstract void updateKnowledge(Context context,String cmId,String title,String content, int state);
        public abstract void loadBanner(Context context, String type);
    }
}
