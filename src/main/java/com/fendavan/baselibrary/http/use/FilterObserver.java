package com.fendavan.baselibrary.http.use;

import android.widget.Toast;

import com.fendavan.baselibrary.BaseApplication;
import com.fendavan.baselibrary.http.visit.event.CommonEvent;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 请求结果观察者: 成功交给 onSuccess, 失败提示服务器或网络的消息并发出 404 事件
 */
public abstract class FilterObserver<T> extends DisposableObserver<T> {

    protected abstract void onSuccess(T bean);

    protected void onLoading(Disposable d) {
    }

    @Override
    protected void onStart() {
        onLoading(this);
    }

    protected void onFail(ExceptionHandle.ResponseThrowable throwable) {
        String msg = throwable.getMessage();
        msg = msg.substring(msg.indexOf("_") + 1);
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new CommonEvent(404, msg));
    }

    @Override
    public void onNext(T bean) {
        onSuccess(bean);
    }

    @Override
    public void onError(Throwable e) {
        onFail(ExceptionHandle.handleException(e));
    }

    @Override
    public void onComplete() {
    }
}
