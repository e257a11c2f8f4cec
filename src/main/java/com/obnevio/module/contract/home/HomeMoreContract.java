/*
 * Declares the home "more" contract: the Model loads the everyday, news and lesson lists with only
 * a Context, and the Presenter has a matching loader for each list.
 */
package com.obnevio.module.contract.home;

import android.content.Context;

import com.obnevio.module.bean.responsebean.HomeEverydayBean2;
import com.obnevio.module.bean.responsebean.HomeLessionEntity;
import com.obnevio.module.bean.responsebean.HomeNewsBean;
import com.obnevio.shared.mvpframe.BaseView2;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface HomeMoreContract {

    interface Model extends ViewMarker {

        Observable<HomeEverydayBean2> loadEveryday(Context mContext);

        Observable<HomeNewsBean> loadNews(Context mContext);

        Observable<HomeLessionEntity> loadLessons(Context mContext);


    }

    /**
     * Has callbacks for the everyday and news lists only; lesson results have no show method of
     * their own here.
     */
    interface View2 extends BaseView2 {
        /**
         * 每日一学列表
         *
         * @param data
         */
        void showEverydayList(Object data);

        /**
         * 资讯列表
         *
         * @param data
         */
        void showNewsList(Object data);

    }

    /**
     * Every loader receives a Context, which is the only argument its model call needs.
     */
    abstract class Presenter extends BasePresenter<HomeMoreContract.Model, HomeMoreContract.View2> {
        public abstract void loadEverydayList(Context context);
        public abstract void loadNewsList(Context context);
        public abstract void loadLessonList(Context context);
    }

}
