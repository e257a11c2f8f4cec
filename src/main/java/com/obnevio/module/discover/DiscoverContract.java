/*
 * Defines the discover module's MVP contract: Model declares each network call as an RxJava
 * Observable of a response bean, and Presenter binds that Model to View through BasePresenter.
 * View2 and DiscoverView only extend View and add no methods, so every view variant takes the same
 * presenter type.
 */
package com.obnevio.module.discover;

import android.content.Context;

import com.obnevio.module.bean.KnowledgeData;
import com.obnevio.module.bean.LecturerEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.BeautyListEntity;
import com.obnevio.module.bean.responsebean.CourseIntroduceEntity;
import com.obnevio.module.bean.responsebean.CoursecatalogEntity;
import com.obnevio.module.bean.responsebean.GetBarndEntity;
import com.obnevio.module.bean.responsebean.GetappcoursetypeEntity;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.DataView;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface DiscoverContract {

    interface Model extends ViewMarker {

        Observable<LecturerEntity> getLecturer(Context context);

        /**
         * DiscoverModel sends id as lecturerId and orderItem as the encoded courseTitle query
         * value, and treats a courseTypeId of "-1" as no type filter.
         */
        Observable<CourseIntroduceEntity> getCourseIntroduce(Context context, String id, String orderItem, String courseTypeId);

        Observable<CoursecatalogEntity> getCourseCatalog(Context context, String courseId);

        Observable<GetappcoursetypeEntity> getCourseType(Context context);

        /**
         * In DiscoverModel, key names a JSON field that is set to "1" alongside courseId.
         */
        Observable<BaseSimpleEntity>updateCourse(Context context,String key,String courseId);

        Observable<BaseSimpleEntity>updateLookCount(Context context,String homeBookId);

        Observable<BaseSimpleEntity>updateImgLookCount(Context context,String bookImgId);

        Observable<BeautyListEntity>getBeautyList(Context context,String course_title,int page);

        Observable<GetBarndEntity> getBarnd(Context context,String barnd);

        Observable<KnowledgeData> getVideoType(Context context,String barndId);

    }

    interface View extends DataView {
    }

    interface View2 extends View {
    }

    interface DiscoverView extends View {
    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }
}
