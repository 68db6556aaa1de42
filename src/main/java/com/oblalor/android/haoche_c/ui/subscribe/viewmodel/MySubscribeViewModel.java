/*
 * Loads two kinds of data for a user's subscription screen: a page of subscription entries, and a
 * single entry requested with a map of posted fields. Each load method passes its own LiveData to
 * a repository, which fills it with a Resource wrapper. Observers registered through the matching
 * observe method, bound to a LifecycleOwner, then receive it. Update and delete come from
 * BaseSubscribeViewModel.
 */
package com.oblalor.android.haoche_c.ui.subscribe.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.subscribe.model.MySubscribeListRepository;
import com.oblalor.android.haoche_c.ui.subscribe.model.SubscribePostListRepository;
import com.oblalor.android.network.model.MySubscribeModel;
import com.cylavik.android.network.Model;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import java.util.List;
import java.util.Map;

public class MySubscribeViewModel extends BaseSubscribeViewModel {

    /**
     * Each loadMySubscribeList result overwrites the previous value, so an observer sees only the
     * latest page and must keep earlier pages itself.
     */
    private MutableLiveData<Resource<Model<List<MySubscribeModel>>>> mySubscribeListResult = new MutableLiveData<>();
    private MySubscribeListRepository mySubscribeListRepository = new MySubscribeListRepository();

    private MutableLiveData<Resource<Model<MySubscribeModel>>> subscribePostResult = new MutableLiveData<>();
    private SubscribePostListRepository subscribePostRepository = new SubscribePostListRepository();

    public MySubscribeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The map is handed to the repository as is, so which keys are required is decided there.
     */
    public void loadSubscribePosts(Map<String, String> posts) {
        subscribePostRepository.requestSubscribePostList(subscribePostResult, posts);
    }

    /**
     * Both arguments are Strings, so the caller converts the page number, for example page 2
     * passed as "2".
     */
    public void loadMySubscribeList(String condition, String pageNum) {
        mySubscribeListRepository.requestMySubscribeList(mySubscribeListResult, condition, pageNum);
    }

    public void observeSubscribePostResult(LifecycleOwner owner, BaseObserver<Resource<Model<MySubscribeModel>>> observer) {
        subscribePostResult.observe(owner, observer);
    }

    public void observeMySubscribeList(LifecycleOwner owner, BaseObserver<Resource<Model<List<MySubscribeModel>>>> observer) {
        mySubscribeListResult.observe(owner, observer);
    }
}
