/*
 * Declares the find page contract. The Model pages lessons, news and goods by an int page number,
 * each as an rx Observable of its entity. View2 shows the lesson and news lists as untyped
 * Objects, and the Presenter's three getters take a Context and an int tag.
 */
package com.obnevio.module.contract.find;

import android.content.Context;

import com.obnevio.module.bean.responsebean.FindGoodsEntity;
import com.obnevio.module.bean.responsebean.FindLessionEntity;
import com.obnevio.module.bean.responsebean.FindNewsEntity;
import com.obnevio.shared.mvpframe.BaseView2;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface FindPageContract {

    interface Model extends ViewMarker {
        /**
         * All three lists are paged by pageNum.
         */
        Observable<FindLessionEntity> loadLessons(Context mContext, int pageNum);
        Observable<FindNewsEntity> loadNews(Context mContext, int pageNum);
        Observable<FindGoodsEntity> loadGoods(Context mContext, int pageNum);


    }

    /**
     * Only lessons and news have callbacks here; goods results have no show method of their own in
     * this interface.
     */
    interface View2 extends BaseView2 {



        /**
         *  首页加载课程列表
         * @param data
         */
        void showLessonList(Object data);


        /**
         * 加载新闻列表方法
         * @param data
         */
        void showNewsList(Object data);

    }

    abstract class Presenter extends BasePresenter<FindPageContract.Model, FindPageContract.View2> {
        public abstract void getFindGoods(Context mContext, int tag);
        public abstract void getNews(Context mContext, int tag);
        public abstract void getLession(Context mContext, int tag);
    }

}
