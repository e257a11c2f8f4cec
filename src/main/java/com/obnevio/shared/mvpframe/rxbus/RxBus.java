/*
 * Process-wide event bus keyed by tag. Each register call makes a fresh PublishSubject under the
 * tag, and post pushes content into every subject under that tag. unregister removes one subject
 * and drops the tag when none remain. Changes to the map happen under the instance lock, while
 * post emits outside it.
 */
package com.obnevio.shared.mvpframe.rxbus;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.subjects.Subject;

/**RxBus是一个全局唯一的实例对象
 * 允许在多个Activity之间通过RxBus传递消息，并通过Observable订阅
 * 允许我们在一组Subject中接收和发送事件，而不用关系事件是来自于Activity还是Fragment。
 * 使我们能够将不同的事件分发给不同的Subject以达到隔离的目的。
 * */
public class RxBus {
    private static RxBus instance;
    /**
     * Tags are compared by equals and hashCode; each list is changed only inside synchronized
     * methods.
     */
    private ConcurrentHashMap<Object, List<Subject>> subjectsByTag = new ConcurrentHashMap<>();

    public static synchronized RxBus getInstance(){
        if (instance==null){
            instance = new RxBus();
        }
        return instance;
    }

    private RxBus() {}

    //注册事件源 添加观察者并返回一个Rxbus被观察者
    public synchronized <T> Observable<T> register(@NonNull Object tag){
        // Example: register("login") twice gives two subjects in one list, so post("login", user)
        // reaches both subscribers.
        List<Subject> subjectList=subjectsByTag.get(tag);
        if (null==subjectList){
            subjectList=new ArrayList<>();
            subjectsByTag.put(tag,subjectList);
        }
        // A PublishSubject delivers only to current subscribers, so content posted before
        // subscribing is lost.
        Subject<T,T> subject= rx.subjects.PublishSubject.create();
        subjectList.add(subject);
        return subject;
    }

    //取消事件源的注册
    public synchronized RxBus unregister(@NonNull Object tag, @NonNull Observable<?> observable){
        if (null==observable){
            return getInstance();
        }
        List<Subject> subjects=subjectsByTag.get(tag);
        if (null!=subjects){
            // Removes by equality, so only the exact observable that register returned is taken
            // out.
            subjects.remove(observable);
            if (isCollectionEmpty(subjects)){
                subjectsByTag.remove(tag);
            }
        }
        // Returned so calls can be chained.
        return getInstance();
    }

    //对订阅了tag的观察者们发送事件
    public void post(@NonNull Object tag, @NonNull Object content){
        List<Subject> subjects;
        synchronized (this) {
            List<Subject> registered = subjectsByTag.get(tag);
            // The list is copied under the lock and emitted outside it. A subscriber that
            // registers or unregisters during delivery therefore neither waits on the lock nor
            // changes the list being walked.
            subjects = registered == null ? null : new ArrayList<>(registered);
        }
        if (!isCollectionEmpty(subjects)){
            for (Subject subject:subjects){
                subject.onNext(content);
            }
        }
    }

    //判断订阅者是否为空
    public static  boolean isCollectionEmpty(Collection<Subject> collection){
        return null==collection||collection.isEmpty();
    }
}
