package com.fendavan.baselibrary.location;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 定时器: 在主线程上延时后按周期回调
 */
public class RxTimer {
    private Disposable disposable;

    public void intervalBig(long delay, long period, TimeUnit unit, final RxAction action) {
        disposable = Observable.interval(delay, period, unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action::action);
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public interface RxAction {
        void action(long number);
    }
}
